/*
 * Google Play Games sign-in for the Cocos2d-x game. setActivity must run first: it binds the
 * sign-in client to the activity and starts a silent check that sets loginStatus. login either
 * signs in interactively or, if the session is already authenticated, goes straight to
 * requestData. requestData starts two independent requests, one for a server auth code and one for
 * the current player id. Each request records a status and calls checkRequestData when it
 * finishes. Only after both finish is the outcome sent to native code on the GL thread: a JSON
 * object with both values on success, or "failed".
 */
package com.es.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.es.utils.JNIBridge;
import com.es.utils.PackageReflection;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class LoginGoogleImpl extends LoginGoogle {


    private String TAG = "login_google";

    private Activity activity;

    private GamesSignInClient mGoogleSignInClient;

    private boolean loginStatus;

    private String playerId;
    private String serverAuthToken;

    /**
     * Each status is 1 while the request is in flight, 2 after success and 0 after failure. Both
     * fields start at 0.
     */
    private int requestPlayerIdStatus;
    private int requestServerTokenStatus;


    /**
     * 检查请求之后的数据计算是否返回状态
     */
    private void checkRequestData() {

        // The first request to finish returns here, so the second one decides the outcome. For
        // example, if the token succeeds (2) while the player request is still pending (1),
        // nothing happens yet; if the player request then fails (0), loginFailed runs.
        if (requestPlayerIdStatus == 1 || requestServerTokenStatus == 1) {
            return;
        }

        // Success requires both requests to be at 2.
        if (requestServerTokenStatus == 0 || requestPlayerIdStatus == 0) {
            loginFailed();
        } else {
            loginSuccess();
        }
    }


    @Override
    public void checkLogin() {
        Log.d(TAG, "checkLogin");

        // A session already known to be authenticated skips the check.
        if (loginStatus) return;

        // mGoogleSignInClient is only assigned in setActivity, which is why setActivity calls this
        // method itself.
        mGoogleSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                Log.d(TAG, "check login success");
                loginStatus = true;
            } else {
                loginStatus = false;
                Log.d(TAG, "check login failed");
            }
        });
    }

    private void loginFailed() {
        Log.d(TAG, "loginFailed: google login");
        // Native callbacks are posted to the Cocos2d-x GL thread rather than called from the task
        // callback thread.
        Cocos2dxHelper.runOnGLThread(() -> {
            JNIBridge.nativeGoogleLoginFailed("failed");
        });
    }

    private void loginSuccess() {
        Log.d(TAG, "loginSuccess: google login");

        Map<String, String> map = new HashMap<>();
        map.put("serverAuthToken", serverAuthToken);
        map.put("playerId", playerId);
        // The native side receives a JSON object with the keys "serverAuthToken" and "playerId".
        String json = new Gson().toJson(map);
        Cocos2dxHelper.runOnGLThread(() -> {
            JNIBridge.nativeGoogleLoginSuccess(json);
        });
    }

    @Override
    public void init(Context context) {
        Log.d(TAG, "init");
        // The Play Games SDK has to be initialised before its clients are used.
        PlayGamesSdk.initialize(context);
    }

    @Override
    public void login() {
        Log.d(TAG, "login");

        // When the session is already authenticated, no sign-in UI is shown and both values are
        // fetched again on every login call.
        if (loginStatus) {
            requestData();
            return;
        }


        // A failed interactive sign-in is reported at once, without fetching any data.
        mGoogleSignInClient.signIn().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                Log.d(TAG, "login success");
                loginStatus = true;
                requestData();
            } else {
                Log.d(TAG, "login failed");
                loginStatus = false;
                loginFailed();
            }
        });


    }

    private void requestData() {
        // 请求 serverAuthToken
        requestAuthonToken();
        // The second request starts without waiting for the first, so their completions can arrive
        // in either order; checkRequestData handles both orders.
        requestPlayerId();
    }

    private void requestPlayerId() {
        // The status is set to in flight before the call, so that a completion of the token
        // request cannot conclude the login early.
        requestPlayerIdStatus = 1;

        PlayGames.getPlayersClient(activity)
                .getCurrentPlayer()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        requestPlayerIdStatus = 2;
                        playerId = task.getResult().getPlayerId();
                        Log.d(TAG, "requestPlayerId: " + playerId);
                    } else {
                        requestPlayerIdStatus = 0;
                    }

                    checkRequestData();
                });
    }

    private void requestAuthonToken() {
        requestServerTokenStatus = 1;
        // The server client id comes from the string resource named "oauth_client_id".
        String serverClientId = PackageReflection.getRClassStringRes("oauth_client_id");
        boolean forceRefreshToken = false;
        mGoogleSignInClient.requestServerSideAccess(serverClientId, forceRefreshToken)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        requestServerTokenStatus = 2;
                        serverAuthToken = task.getResult();
                        Log.d(TAG, "serverAuthToken: " + serverAuthToken);
                    } else {
                        requestServerTokenStatus = 0;
                    }

                    checkRequestData();
                });
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        mGoogleSignInClient = PlayGames.getGamesSignInClient(activity);

        checkLogin();
    }

    @Override
    public void waitCheck(Activity activity, Runnable runnable) {
        // Builds its own sign-in client from the given activity, so it does not depend on
        // setActivity. The runnable runs after the check whether the check succeeds or fails.
        PlayGames.getGamesSignInClient(activity).isAuthenticated()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                        Log.d(TAG, "waitCheck success");
                        loginStatus = true;
                    } else {
                        Log.d(TAG, "waitCheck failed");
                        loginStatus = false;
                    }

                    runnable.run();
                });
    }
}
