/*
 * Checks Google Play Games sign-in as the game starts it through JNIBridge.googleLogin: with a
 * signed-in player the game gets JSON holding the player id and a non-empty server auth token, and
 * without one it gets the string failed.
 */
package com.es.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.es.GameActivity;
import com.es.utils.JNIBridge;
import com.google.android.gms.games.PlayGames;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import nativegame.NativeGame;
import testing.AppProcessRunner;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class GoogleLoginTest {
    @Test
    public void aSignedInPlayerGivesTheGameItsIdAndServerAuthToken() throws Exception {
        // Set before the activity is built, so the player is in place when login runs.
        PlayGames.setSignedInPlayer("player-7");
        Robolectric.buildActivity(GameActivity.class).setup();

        JNIBridge.googleLogin();
        Wait.until(() -> NativeGame.last("nativeGoogleLoginSuccess") != null);
        // The success payload is a single JSON string argument.
        JSONObject login = new JSONObject((String) NativeGame.last("nativeGoogleLoginSuccess").get(0));
        assertEquals("player-7", login.getString("playerId"));
        assertTrue(login.getString("serverAuthToken").length() > 0);
    }

    @Test
    public void withoutAPlayerTheLoginFails() {
        Robolectric.buildActivity(GameActivity.class).setup();

        JNIBridge.googleLogin();
        Wait.until(() -> NativeGame.last("nativeGoogleLoginFailed") != null);
        assertEquals("failed", NativeGame.last("nativeGoogleLoginFailed").get(0));
    }
}
