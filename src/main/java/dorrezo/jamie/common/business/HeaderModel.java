/*
 * Holds values a client app sends in HTTP request headers, whose header names are the constants
 * declared here, together with a UserSession. getPlatform works out the platform from the
 * User-Agent text alone, and toString lists every field.
 */
package dorrezo.jamie.common.business;

import dorrezo.jamie.common.internal.UserSession;

public class HeaderModel {
    public static final String HEADER_MODEL = "jamie-app-model";
    public static final String USER_AGENT = "User-Agent";
    public static final String APP_DEVICE = "jamie-app-device";
    public static final String APP_VERSION = "jamie-app-version";
    public static final String APP_TOKEN = "jamie-token";
    public static final String APP_ID = "jamie-app-id";

    public String userAgent;
    public String appDevice;
    public String appVersion;
    public String appId;
    public String appToken;
    public UserSession appUser;

    /**
     * Uppercases the agent so matching ignores case, then checks ANDROID before IOS, so a text
     * containing both counts as Android. E.g. "MyApp (android)" gives ANDROID, and a null agent or
     * one containing neither word gives UNKNOWN.
     */
    public AppPlatform getPlatform() {
        if (userAgent != null) {
            String os = userAgent.toUpperCase();
            if (os.contains(AppPlatform.ANDROID.toString())) {
                return AppPlatform.ANDROID;
            }
            else if (os.contains(AppPlatform.IOS.toString())) {
                return AppPlatform.IOS;
            }
        }
        return AppPlatform.UNKNOWN;
    }

    @Override
    public String toString() {
        return "HeaderModel{" +
                "userAgent='" + userAgent + '\'' +
                ", appDevice='" + appDevice + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appId='" + appId + '\'' +
                ", appToken='" + appToken + '\'' +
                ", appUser=" + appUser +
                '}';
    }
}
