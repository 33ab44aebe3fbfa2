package dorrezo.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Properties;

/**
 * Resolves and caches a device identifier, the app version and an app token. The static caches are
 * shared by the whole process, and each lasts until the process ends.
 */
public class DeviceIds {

    private static final String DORREZO_ID_PREFERENCES = "DorrezoId";


    /**
     * Holds the result of getOpenUDID. It stays null until the first lookup, or after
     * clearOpenUdidFromMemory.
     */
    private static String sOpenUDID = null;
    private static String sAppVersion = null;
    private static String sAppToken = null;

    /**
     * Check if the context is not null, and then try to read the Android ID
     *
     * @param context
     * @return Android ID
     */
    public static synchronized String getAndroidID(Context context) {
        // Returns null for a null context, a lookup that throws, or a rejected value, so callers
        // can fall back to another source.
        String androidId = null;
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            // The two fixed values and any ID shorter than 15 characters count as no ID.
            if (androidId != null && (androidId.equals("9774d56d682e549c") || androidId.equals("0000000000000000") || androidId.length() < 15)) {
                androidId = null;
            }
        }
        return androidId;
    }

    /**
     * Only a non-null versionName is cached. When the lookup fails or the context is null, "a0.1"
     * is returned and the next call tries again.
     */
    public static synchronized String getVersion(Context context) {
        if (sAppVersion != null) {
            return sAppVersion;
        } else {
            try {
                sAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
            }
            if (sAppVersion != null) {
                return sAppVersion;
            } else {
                return "a0.1";
            }
        }
    }

    /**
     * This method loads the value for {@link #sOpenUDID}
     * For doing so, following steps are taken:
     * <p/>
     * 1. Try to get value from memory. If present, we got it from disk already, thus return it
     * 2. Try to get Android ID as identifier, if possible
     * 3. Try to load it from external storage (shared between different packages)
     * 4. Try to load from shared preferences (shared between versions of same package, but different packages
     * 5. Generate a new UDID in case it's not created before and store it
     */
    public static synchronized String getOpenUDID(Context context) {

        // Try getting open UDID from memory. If it's impossible, try to get from disk
        if (sOpenUDID != null) {
            return sOpenUDID;
        }


        // Try to get new identifier from Android ID
        sOpenUDID = getAndroidID(context);
        // An Android ID is returned without being stored, so later runs depend on it still being
        // valid.
        if (sOpenUDID != null) {
            Log.d("DeviceId", "Open UDID is set to Android ID: " + sOpenUDID);
            return sOpenUDID;
        }


        // Try to get the identifier from external storage
        sOpenUDID = getSdCardUdid(context);
        if (sOpenUDID != null) {
            Log.d("DeviceId", "Open UDID from external storage: " + sOpenUDID);
            return sOpenUDID;
        }

        // Try to get it from SharedPreferences
        sOpenUDID = getPreferencesUdid(context);
        if (sOpenUDID != null) {
            Log.d("DeviceId", "Open UDID from SharedPreferences: " + sOpenUDID);
            return sOpenUDID;
        }

        // In case it fails, we generate it because the user hasn't either Android ID, SharedPref or External storage
        sOpenUDID = getGeneratedUdid();
        Log.d("DeviceId", "Generated Open UDID: " + sOpenUDID);
        // Once generated we store it
        storeOpenUDID(context, sOpenUDID);
        return sOpenUDID;
    }

    /**
     * Generates a UDID based on a SecureRandom
     *
     * @return UDID based on SecureRandom
     */
    static String getGeneratedUdid() {
        SecureRandom random = new SecureRandom();
        // This gives 64 random bits in hex with leading zeros dropped, so the length varies from 1
        // to 16 digits. For example, 2^60 - 1 prints as fifteen "f" digits.
        return new BigInteger(64, random).toString(16);
    }

    /**
     * Returns null for a null context or when nothing was stored under "openudid".
     */
    static String getPreferencesUdid(Context context) {
        String udid = null;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(DORREZO_ID_PREFERENCES, Context.MODE_PRIVATE);
            udid = preferences.getString("openudid", null);
        }
        return udid;
    }

    /**
     * Loads udid from external storage. Returns null if not present or not readable
     */
    static String getSdCardUdid(Context context) {
        String udid = null;
        if (context != null && isExternalStorageReadable(context)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/dorrezo", "deviceidentifier.properties");


            if (file.exists()) {
                Properties properties = new Properties();
                try (FileInputStream in = new FileInputStream(file)) {
                    properties.load(in);

                    udid = properties.getProperty("openudid");
                    // A stored value of 15 characters or fewer is treated as absent, and the
                    // lookup falls through to shared preferences.
                    if (udid == null || udid.length() <= 15) {
                        udid = null;
                    }


                } catch (IOException ioe) {
                    // An unreadable file is deleted, and the method still returns null.
                    Log.e("DeviceId", "Error loading properties from file " + file.getAbsolutePath(), ioe);

                    if (file.delete()) {
                        System.out.println(file.getName() + " deleted.");
                    } else {
                        System.out.println("Delete of " + file.getName() + " failed.");
                    }
                }
            }
        }

        return udid;
    }

    /**
     * Stores the UDID in external storage (if permission was granted) and in shared preferences
     */
    static void storeOpenUDID(Context context, String udid) {
        // With a null context, nothing is stored in either place.
        if (context != null) {
            // Without the permission, or with media not mounted, the file is skipped; preferences
            // are still written.
            if (isExternalStorageWritable(context)) {
                File folder = new File(Environment.getExternalStorageDirectory() + "/dorrezo");
                if (!folder.exists()) {
                    // The mkdir result is ignored. If the folder is missing, opening the stream
                    // throws an IOException, which is logged below.
                    folder.mkdir();
                }

                File file = new File(folder, "deviceidentifier.properties");

                Properties properties = new Properties();
                properties.setProperty("openudid", udid);

                try (FileOutputStream out = new FileOutputStream(file)) {
                    properties.store(out, "ID used to uniquely identify device. DO NOT DELETE.");
                } catch (IOException ioe) {
                    Log.e("DeviceId", "Error writing properties to file " + file.getAbsolutePath(), ioe);
                }
            }

            SharedPreferences preferences = context.getSharedPreferences(DORREZO_ID_PREFERENCES, Context.MODE_PRIVATE);
            // commit() writes synchronously, so the value is on disk before this method returns.
            preferences.edit().putString("openudid", udid).commit();

        }
    }

    /**
     * Writes preferences only. A token already cached in sAppToken is left unchanged.
     */
    public static void storeToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(DORREZO_ID_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString("apptoken", token).commit();
    }

    /**
     * Returns null for a null context. The first non-null stored token is cached for the life of
     * the process.
     */
    public static String getToken(Context context) {
        String token = null;

        if (context != null) {
            if (sAppToken == null) {

                SharedPreferences preferences = context.getSharedPreferences(DORREZO_ID_PREFERENCES, Context.MODE_PRIVATE);
                String ret = preferences.getString("apptoken", null);
                if (ret != null) sAppToken = ret;
            }
            token = sAppToken;
        }
        return token;
    }

    /**
     * Removes only the stored token; a copy already cached in sAppToken stays.
     */
    public static void removeToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DORREZO_ID_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().remove("apptoken").commit();
    }

    static boolean isExternalStorageWritable(Context context) {
        return context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED && isSdCardMounted();
    }

    static boolean isExternalStorageReadable(Context context) {
        // Also passes when the media is mounted read-only.
        return context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED &&
                (isSdCardMountedReadOnly() || isSdCardMounted());
    }

    static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    static boolean isSdCardMountedReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    /**
     * The next getOpenUDID call resolves the ID again from its sources.
     */
    static void clearOpenUdidFromMemory() {
        sOpenUDID = null;
    }

}
