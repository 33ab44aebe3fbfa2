package is.dorrezo.flybuslibrary.android.api;

import retrofit2.CallAdapter;

/**
 * Adapts calls to RxJava Observables with readable errors, as the day-tour client's factory does.
 */
public class RxErrorHandlingCallAdapterFactory {
    public static CallAdapter.Factory create() {
        return is.dorrezo.daytourslibrary.android.api.RxErrorHandlingCallAdapterFactory.create();
    }
}
