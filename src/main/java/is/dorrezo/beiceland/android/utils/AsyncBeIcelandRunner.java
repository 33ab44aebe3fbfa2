/*
 * Runs server calls for Facebook login and live-location favorites on new background threads and
 * reports through a RequestListener; it also turns a Facebook profile JSON into an FbInfo. Both
 * network methods build a Bundle of parameters and send it as a GET via Utils.openUrl to a path
 * under the configured server URL. The raw response string goes to the listener together with the
 * caller's state object. Listener methods run on the background thread, not on the calling thread.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class AsyncBeIcelandRunner {
    private SimpleDateFormat fromFb = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat toBe = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Logs the Facebook user in on the server from a background thread.
     *
     * @param state    The object that needs to be returned in the callback
     * @param listener Callback interface that will be called on request completion
     */
    public void fbLogin(final Context context, final FbInfo state, final RequestListener listener) {
        // Each call starts its own thread; an exception from the request, or from the listener's
        // onComplete, ends up in onException with the same state.
        new Thread() {
            @Override
            public void run() {
                try {
                    String url = AppConf.getServerUrl(context) + "fbLogin.json";

                    Bundle b = new Bundle();
                    b.putString("name", state.getName());
                    b.putString("email", state.getEmail());
                    b.putString("country", state.getCountry());
                    b.putString("birthDate", state.getBirthDate());
                    b.putString("fbToken", state.getFbToken());
                    b.putString("fbId", state.getFbId());

                    String response = Utils.openUrl(url, "GET", b, context);
                    listener.onComplete(response, state);
                } catch (Exception e) {
                    listener.onException(e, state);
                }
            }
        }.start();
    }

    public void liveFavorite(final Context context, final Long locationId, final SharedPreferences mPrefs, final boolean add,
                             final RequestListener listener) {
        new Thread() {

            @Override
            public void run() {
                try {
                    // Without a stored access token no request is sent, and the listener gets
                    // onBeIcelandError with the location id as state.
                    String beToken = mPrefs.getString("be_access_token", null);
                    if (beToken == null) {
                        listener.onBeIcelandError(new BeIcelandError("Failed to add to favorites"), locationId);
                    } else {

                        String url = AppConf.getServerUrl(context) + "addlivefav.json";

                        Bundle b = new Bundle();
                        b.putString("locationId", locationId.toString());
                        b.putString("token", beToken);
                        // add is sent as the text "true" or "false".
                        b.putString("add", Boolean.toString(add));

                        String response = Utils.openUrl(url, "GET", b, context);
                        // Here, and in both error paths, the state handed back is the location id.
                        listener.onComplete(response, locationId);
                    }
                } catch (Exception e) {
                    listener.onException(e, locationId);
                }
            }
        }.start();
    }

    /**
     * The first missing key or bad date stops parsing and is only printed. Fields set before that
     * point stay set and the rest stay unset, so the returned FbInfo is never null but may be
     * partial.
     */
    public FbInfo parseFbMe(String jsonMe) {
        FbInfo fbInfo = new FbInfo();
        JSONObject result;
        try {
            result = new JSONObject(jsonMe);
            fbInfo.setFbId(result.getString("id"));
            fbInfo.setName(result.getString("name"));
            fbInfo.setEmail(result.getString("email"));
            fbInfo.setBirthDate(result.getString("birthday"));
            if (fbInfo.getBirthDate() != null) {
                // The birthday is reparsed from MM/dd/yyyy and rewritten as dd.MM.yyyy, which
                // swaps month and day and uses dots.
                fbInfo.setBirthDate(toBe.format(fromFb.parse(fbInfo.getBirthDate())));
            }
            // The country is the name inside the nested location object.
            fbInfo.setCountry(result.getJSONObject("location").getString("name"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fbInfo;
    }

    /**
     * Callback contract for both network methods; state is the object the method was given, handed
     * back unchanged.
     */
    public static interface RequestListener {
        public void onComplete(String response, Object state);

        public void onBeIcelandError(BeIcelandError e, Object state);

        public void onException(Exception e, Object state);

    }


}
