/*
 * Reads device, locale, time zone and network facts through static methods that keep no state of
 * their own. Methods given a Context query system services or resources through it. The wifi
 * lookup first checks its permission through isPermissionGranted. The other methods read Build,
 * Locale or TimeZone directly.
 */
package dorrezo.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import is.dorrezo.android.utils.StringUtils;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
    /**
     * Check whether the app has the proper permission
     *
     * @param context The application context
     * @param permission The permission to check
     *
     * @return The permission status
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        // Checks this process's own pid and uid, so the answer reflects this app's grants.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Rejects null, empty and a fixed set of placeholder strings; any other value passes, however
     * short.
     */
    private static boolean isIDValid(String ID) {
        return ID != null && ID.length() != 0 && !ID.equals("000000000000000") && !ID.equals("0") && !ID.equals("unknown");
    }

    /*
     * Carrier Name
     */
    public static String getCarrier(Context context) {
        TelephonyManager tmanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String carrier = tmanager.getNetworkOperatorName();

        // Falls back to an empty string, so this method never returns null.
        return (null != carrier) ? carrier : "";
    }

    /*
     * Locale
     */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /*
     * OS System Name
     */
    public static String getSystemName() {
        return "Android OS";
    }

    /*
     * OS Version
     */
    public static String getOSVersionName() {
        return android.os.Build.VERSION.RELEASE;
    }

    /*
     * Current Language
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /*
     * MAC Address
     */
    public static String getMacAddressSha1(Context context) {
        String macsha1 = null;
        String macaddress = null;

        // Without ACCESS_WIFI_STATE the lookup is skipped and null is returned, so callers must
        // handle null.
        if (isPermissionGranted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            macaddress = manager.getConnectionInfo().getMacAddress();

            macsha1 = StringUtils.sha1(macaddress);
        }

        return  macsha1;
    }

    public static int getAPILevel() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int getDeviceType(Context context) {
        int deviceType = 0;

        // Masks screenLayout down to its size bits and compares them with the large size bucket.
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        // The extra-large comparison runs only at GINGERBREAD or later; on older levels it counts
        // as false.
        boolean xlargeScreen = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD)?
                ((context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) : false;

        // Type 1 marks large or extra-large screens; every other size keeps the default 0.
        if (xlargeScreen || largeScreen) {
            deviceType = 1;
        }

        return deviceType;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static String getTimeZone(){
        // Passing false asks for the standard-time name, so the label ignores daylight saving.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static int getTimeZoneOffset(){
        // The raw offset is in milliseconds and excludes daylight saving. For example, UTC+05:30
        // is 19800000 ms, returned as 19800.
        return TimeZone.getDefault().getRawOffset()/1000;
    }
}
