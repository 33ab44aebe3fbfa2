package is.dorrezo.beiceland.android.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.filter.Filter;

/**
 * The app's shared helpers.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final String TRACKER_ID = "UA-00000001-1";
    private static final String PREFERENCES = "BeIceland";
    private static final String FACEBOOK_TOKEN = "fb_token";

    /** The filter that FilterActivity last set. */
    public static Filter filter = new Filter();

    private static Context applicationContext;

    /** Answers of the background calls. */
    public interface RequestListener {
        void onComplete(String response);

        void onException(Exception e);
    }

    /** The application context, which MainActivity sets when it starts. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Calls url with the bundle's values as a URL-encoded query (a list value repeats its key;
     * null values are left out) and returns the body. Throws on a network failure or an HTTP error.
     */
    public static String openUrl(String url, String method, Bundle params, Context ctx) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                Iterable<?> values = value instanceof Collection ? (Collection<?>) value : java.util.Collections.singleton(value);
                for (Object v : values) {
                    if (v != null) {
                        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                                .append('=').append(URLEncoder.encode(v.toString(), "UTF-8"));
                    }
                }
            }
        }
        String address = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** The image size suffix for this screen's width, as PNG. */
    public static String getImageSuffix(Context context) {
        return "_" + imageWidth(context) + ".png";
    }

    /** The image size suffix for this screen's width, as JPEG. */
    public static String getImageSuffixJpg(Context context) {
        return "_" + imageWidth(context) + ".jpg";
    }

    private static int imageWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels <= 480 ? 480 : metrics.widthPixels <= 720 ? 720 : 1080;
    }

    /** The device's last known position from GPS or the network, or null when there is none. */
    public static Location getLastKnownLocations(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** The map pin of a place: the offer pin for places with an offer, else its category's. */
    public static int getMapIcon(Long categoryId, Long subCategoryId, boolean offer) {
        if (offer) {
            return R.drawable.pin_offer;
        }
        switch (categoryId == null ? 0 : categoryId.intValue()) {
            case 1:
                return R.drawable.pin_sleep;
            case 2:
                return R.drawable.pin_eat;
            case 3:
                return R.drawable.pin_discover;
            case 5:
                return R.drawable.pin_enjoy;
            case 6:
                return R.drawable.pin_shop;
            case 7:
                return R.drawable.pin_needs;
            default:
                return R.drawable.pindetail;
        }
    }

    /** A date as "dd.MM.yyyy" in the given zone. */
    public static String getFormattedDate(Date date, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    /** Sends a screen view to analytics. */
    public static void sendViewTrackerBeIceland(String screenPath, Context context) {
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(TRACKER_ID);
        tracker.setScreenName(screenPath);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /** Sends an event of a screen to analytics. */
    public static void SendTrackerBeIceland(String screen, Context context, String category, String action, String label) {
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(TRACKER_ID);
        tracker.setScreenName(screen);
        Map<String, String> event = new HashMap<>();
        event.put("&t", "event");
        event.put("&ec", category);
        event.put("&ea", action);
        event.put("&el", label);
        tracker.send(event);
    }

    public static void displayMessage(Context context, int titleRes, String message) {
        displayMessage(context, context.getString(titleRes), message);
    }

    /** Shows a message with an OK button. */
    public static void displayMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A load's message; a load that ends after its screen has closed tells no one. */
    public static void displayContextMessage(Context context, int titleRes, String message) {
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing()) {
            return;
        }
        displayMessage(context, titleRes, message);
    }

    /** The Facebook token kept in the preferences, or "" when there is none. */
    public static String getFacebookToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(FACEBOOK_TOKEN, "");
    }

    public static void setFacebookToken(Context context, String token) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(FACEBOOK_TOKEN, token).commit();
    }

    /** Reads the Graph "me" answer into what fbLogin.json takes. */
    public static FbInfo parseFbMe(String jsonMe) {
        Log.d(TAG, "Facebook me: " + jsonMe);
        return new AsyncBeIcelandRunner().parseFbMe(jsonMe);
    }
}
