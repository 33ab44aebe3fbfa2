package is.dorrezo.beiceland.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.LocalServer;

/** Starts the local server and waits for the app's background work, as a person would wait for a screen. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void startServer() throws Exception {
        LocalServer.ensureRunning();
    }

    /** A GET to the local server; the body. */
    public static String get(String pathAndQuery) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL("http://127.0.0.1:18080/" + pathAndQuery).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Logs a Facebook user in on the local server, as fbLogin.json does for the app; the app token. */
    public static String serverLogin(String fbId) throws Exception {
        return new org.json.JSONObject(get("fbLogin.json?fbId=" + fbId)).getString("token");
    }

    /** Runs the main thread's work until the condition holds (background calls run on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // AsyncTasks run one at a time, so work that an earlier screen queued may come first.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Clicks a view as a person would, and answers the screen it started (null if none). */
    public static android.content.Intent clickAndGetStarted(android.app.Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a list shows, row by row (each row's TextViews joined by " | "). */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(texts(row));
        }
        return rows;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
