package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for Facebook's login: a login gives the app a token of the user signed into the
 * Facebook app, and is cancelled when nobody is. setSignedInUser is the test's own call.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static JSONObject signedInUser;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** Signs a user into the Facebook app, or out with a null id. */
    public static void setSignedInUser(String id, String name, String email) {
        try {
            signedInUser = id == null ? null : new JSONObject().put("id", id).put("name", name).put("email", email);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject signedInUser() {
        return signedInUser;
    }

    /**
     * The callback manager is ignored here; Facebook routes the result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedInUser == null) {
                callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), signedInUser.optString("id"));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult());
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
