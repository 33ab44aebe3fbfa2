/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): a login always succeeds for the one local
 * user. As with the real SDK, the result comes back through the activity's onActivityResult, which
 * hands it to the CallbackManager that the activity registered its callback with.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;

public class LoginManager {
    /** The request code a login result comes back with. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** The one local user: its id and the token a login gives it. */
    public static final String LOCAL_USER_ID = "1000001";
    public static final String LOCAL_USER_TOKEN = "local-facebook-token-1000001";
    private static final long SIXTY_DAYS = 60L * 24 * 60 * 60 * 1000;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(LOCAL_USER_TOKEN, LOCAL_USER_ID,
                new Date(System.currentTimeMillis() + SIXTY_DAYS)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent());
                } catch (ReflectiveOperationException e) {
                    throw new FacebookException(e.toString());
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
