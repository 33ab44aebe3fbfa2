/*
 * Reads key-value settings from a properties asset chosen by build flavor. The asset is loaded
 * once, on the first lookup, and every later lookup is answered from memory, with a
 * caller-supplied default for absent keys.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.util.Log;

import is.dorrezo.beiceland.android.BuildConfig;

import java.io.InputStream;
import java.util.Properties;

/**
 * WebServer configuration class. Used to find out the server URL and any other configuration
 * values.
 */
public class AppConf {

    /**
     * Becomes true after the first load attempt, whether or not that attempt succeeded.
     */
    private static boolean initialized_ = false;
    private static final Properties configuration_ = new Properties();
    private static final String DEFAULT_SERVER_URL = "http://";

    /**
     * Maps each built-in setting to its property key in the asset file.
     */
    private enum ConfigKey {
        SERVER_URL ("server.url"),
        MAP_URL ("map.url"),
        FACEBOOK_ID("facebook.id");

        private final String key;

        private ConfigKey(String k) {
            this.key = k;
        }
    }

    static public String getValue(Context context, String key, String default_value) {
        return getConfigValue(context, key, default_value);
    }

    static public String getServerUrl(Context context) {
        return getConfigValue(context, ConfigKey.SERVER_URL.key, DEFAULT_SERVER_URL);
    }

    static public String getMapUrl(Context context) {
        return getConfigValue(context, ConfigKey.MAP_URL.key, DEFAULT_SERVER_URL);
    }

    static public String getFacebookId(Context ctx) {
        return getConfigValue(ctx, ConfigKey.FACEBOOK_ID.key, "");
    }

    /**
     * Only the first call pays for the load, and it reads the asset through the application
     * context.
     */
    private static String getConfigValue(Context ctx, String config_key, String default_value) {
        if (!initialized_) {
            initConfiguration(ctx.getApplicationContext());
        }
        return configuration_.getProperty(config_key, default_value);
    }

    /**
     * The flag is checked again under the lock, so a caller that was waiting on the lock does not
     * load the file a second time.
     */
    private static synchronized void initConfiguration(Context appCtx) {
        if (!initialized_) {
            try {
                // Here the flavor is compared case-sensitively; "prod" reads config.properties and
                // every other flavor reads configStage.properties.
                if (BuildConfig.FLAVOR.equals("prod")) {
                    try (InputStream is = appCtx.getAssets().open("config.properties")) {
                        configuration_.load(is);
                    }
                } else {
                    try (InputStream is = appCtx.getAssets().open("configStage.properties")) {
                        configuration_.load(is);
                    }
                }
            } catch (Throwable t) {
                // A missing or unreadable asset is only logged; the flag still becomes true below,
                // so the load is not retried and keys that were not loaded return their defaults.
                Log.e("AppConf", "Failed to load application configuration", t);
            } finally {
                initialized_ = true;
            }
        }
    }
}
