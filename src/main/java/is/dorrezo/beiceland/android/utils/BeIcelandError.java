package is.dorrezo.beiceland.android.utils;

/**
 * An error of the app's own server calls.
 */
public class BeIcelandError extends Exception {
    public BeIcelandError(String message) {
        super(message);
    }
}
