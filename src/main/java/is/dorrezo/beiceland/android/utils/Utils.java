package is.dorrezo.beiceland.android.utils;

import android.content.Context;

/**
 * The app's shared helpers.
 */
public class Utils {
    private static Context applicationContext;

    /** The application context, which MainActivity sets when it starts. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
