/*
 * Generic callback through which loaded data of type T, or an error, reaches the UI.
 */
package is.dorrezo.daytourslibrary.android;

public interface DayToursUIInterFace<T> {
    void updateUI(T data);

    void onError(Throwable error);
}
