/*
 * Exercises the Facebook bridge that the game calls through FBManager: login and logout, event
 * logging, invites and shares, each reporting back through named native calls. setUp builds a
 * GameActivity and initialises FBHandler with its application before every test. signIn sets the
 * user the next login returns and waits for nativeLoginSuccess, so steps that need a session come
 * after it. The same calls made before signIn are expected to fail.
 */
package com.es.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.es.GameActivity;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import nativegame.NativeGame;
import testing.AppProcessRunner;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class FBManagerTest {
    private GameActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        FBHandler.getInstance().init(game.getApplication());
    }

    private void signIn() {
        // The user set here is what login hands back; its id, name and email each reach the game
        // as a nativeInsertInfo call.
        LoginManager.setSignedInUser("fb-1", "Ann", "ann@example.com");
        FBManager.login();
        Wait.until(() -> NativeGame.last("nativeLoginSuccess") != null);
    }

    @Test
    public void loginGivesTheGameTheTokenAndTheUsersFields() {
        assertFalse(FBManager.isLogin());
        signIn();

        assertTrue(FBManager.isLogin());
        assertTrue(NativeGame.calls().contains(Arrays.asList("nativeInsertInfo", "email", "ann@example.com")));
        assertTrue(NativeGame.calls().contains(Arrays.asList("nativeInsertInfo", "name", "Ann")));
        assertTrue(NativeGame.calls().contains(Arrays.asList("nativeInsertInfo", "id", "fb-1")));
        FBManager.logout();
        assertFalse(FBManager.isLogin());
    }

    @Test
    public void loginWithNobodySignedInIsCancelled() {
        // With no user set, login ends as cancelled and that reason is passed to the game.
        FBManager.login();

        Wait.until(() -> NativeGame.last("nativeLoginFailed") != null);
        assertEquals("User Cancelled", NativeGame.last("nativeLoginFailed").get(0));
    }

    @Test
    public void eventsAndPurchasesAreLogged() {
        FBManager.facebookLogEvent("level_up", "{\"level\":5}");
        // A bingo_purchase event carries price, currency, id and type as JSON; it is logged to
        // Facebook as fb_mobile_purchase and also yields an Adjust revenue event.
        FBManager.facebookLogEvent("bingo_purchase", "{\"price\":\"1.99\",\"currency\":\"USD\",\"id\":\"gems\",\"type\":\"inapp\"}");

        assertEquals(Arrays.asList("level_up", "fb_mobile_purchase"), AppEventsLogger.getLoggedEvents());
        // The last Adjust event is the purchase: 1.99 parsed from the price string, with USD as
        // its currency.
        AdjustEvent revenue = Adjust.getEvents().get(Adjust.getEvents().size() - 1);
        assertEquals(1.99, revenue.getRevenue(), 1e-9);
        assertEquals("USD", revenue.getCurrency());
    }

    @Test
    public void invitesAndSharesReachTheGame() throws Exception {
        // Before signIn, an invite fails and reports through nativeSendMessageFailed.
        FBManager.inviteFriends("Party", "Come play", "1,2");
        Wait.until(() -> NativeGame.last("nativeSendMessageFailed") != null);

        signIn();
        FBManager.inviteFriends("Party", "Come play", "1,2");
        Wait.until(() -> NativeGame.last("nativeSendInviteSuccess") != null);
        // On success the recipient id list is handed back unchanged.
        assertEquals("1,2", NativeGame.last("nativeSendInviteSuccess").get(0));

        // A share with a link and the other fields empty still succeeds.
        FBManager.shareToFriends("", "Party", "", "https://party.example/invite", "", "");
        Wait.until(() -> NativeGame.last("nativeSendMessageSuccess") != null);
    }

    @Test
    public void anImageFromTheGamesFilesIsShared() throws Exception {
        // The image sits under res in the files directory, but the share call names only win.png,
        // so the share must find it there by file name.
        File image = new File(game.getFilesDir(), "res/win.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG is written so the shared file can be decoded as an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Before sign-in the image share fails, as the invite did.
        FBManager.shareToFriendsImage("", "Party", "", "", "win.png", "");
        Wait.until(() -> NativeGame.last("nativeSendMessageFailed") != null);

        signIn();
        FBManager.shareToFriendsImage("", "Party", "", "", "win.png", "");
        Wait.until(() -> NativeGame.last("nativeSendMessageSuccess") != null);
    }
}
