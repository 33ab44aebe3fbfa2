/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the "me" request answers on the main thread with
 * the local user's profile as the Graph API shapes it, limited to the fields asked.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = answer();
                callback.onCompleted(answer, new GraphResponse(answer.toString()));
            }
        });
    }

    private JSONObject answer() {
        try {
            // In this stub a missing or unknown token gives an error object as the callback's
            // JSON; the real SDK passes a null object and reports the error on the response
            // instead.
            if (accessToken == null || !accessToken.getToken().equals(com.facebook.login.LoginManager.LOCAL_USER_TOKEN)) {
                return new JSONObject().put("error", new JSONObject().put("message", "Invalid OAuth access token.").put("code", 190));
            }
            JSONObject profile = new JSONObject()
                    .put("id", com.facebook.login.LoginManager.LOCAL_USER_ID)
                    .put("name", "Local User")
                    .put("email", "local.user@example.com")
                    .put("gender", "female")
                    .put("birthday", "01/31/1990")
                    .put("location", new JSONObject().put("id", "1001").put("name", "Reykjavik, Iceland"));
            String fields = parameters.getString("fields");
            if (fields == null) {
                return new JSONObject().put("id", profile.get("id")).put("name", profile.get("name"));
            }
            JSONObject asked = new JSONObject();
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    asked.put(name, profile.get(name));
                }
            }
            return asked;
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
