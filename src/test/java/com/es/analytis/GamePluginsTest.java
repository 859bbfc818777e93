/*
 * Drives the game's plug-in layer in a Robolectric app process and checks what reaches the native
 * game side and the outside trackers. Each test builds a GameActivity or starts the analytics
 * plug-in, acts through a plug-in entry point, then waits before asserting. The assertions read
 * NativeGame's recorded calls, shared preferences, tracker receivers, Firebase's logged events or
 * the event server of ServerRule. Work posted to the main looper is only seen after the looper is
 * idled. Uploads to the server happen off the test thread and are polled with Wait.until.
 */
package com.es.analytis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.ads.sdk.RewardVideoAds;
import com.es.GameActivity;
import com.es.utils.JNIBridge;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaltavik.sdk.ALYAnalysis;

import net.aihelp.AIHelpSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import nativegame.NativeGame;
import testing.AppProcessRunner;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class GamePluginsTest {
    /**
     * Gives each test the event server whose received keys are checked through
     * serverRule.server.eventKeys().
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the analytics plug-in with the app's product and channel, as the launcher does. */
    private void startHola() {
        HolaLog.getInstance().init(app, "party_tour", "google_play");
        // The user id is only set once initialisation has finished, so callers that log events
        // wait for it first.
        Wait.until(() -> ALYAnalysis.getUserId() != null);
    }

    @Test
    public void theInstallReferrerIsKeptForTheGameAndHandedToTheTrackers() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The same base intent is used twice: first with a referrer extra, then bare, so the
        // second broadcast shows what happens when the extra is missing.
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        // The referrer is sent URL-encoded; %3D is '=' and %26 is '&', so the game side is
        // expected to see utm_source=google-play&utm_medium=organic.
        app.sendBroadcast(new Intent(install).putExtra("referrer", "utm_source%3Dgoogle-play%26utm_medium%3Dorganic"));
        // Broadcasts are delivered on the main looper, so no receiver has run until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=google-play&utm_medium=organic", JNIBridge.getReferrer());
        // The source is the utm_source value taken from the decoded referrer.
        assertEquals("google-play", JNIBridge.getSource());
        assertEquals(JNIBridge.getReferrer(), app.getSharedPreferences(CustomInstallReceiver.KKP_GAME_PREFERENCE, 0)
                .getString(CustomInstallReceiver.KEY_REFERRER, null));
        // Google Analytics' receiver gets the broadcast once, and Adjust's receiver keeps the
        // referrer still encoded, exactly as it was sent.
        assertEquals(1, CampaignTrackingReceiver.getReceived().size());
        assertEquals("utm_source%3Dgoogle-play%26utm_medium%3Dorganic", AdjustReferrerReceiver.getReferrer());

        // a referrer broadcast without a referrer clears the kept one
        app.sendBroadcast(install);
        shadowOf(Looper.getMainLooper()).idle();
        // The cleared referrer reads as an empty string through JNIBridge but as absent in
        // preferences, so the key is removed rather than stored as empty.
        assertEquals("", JNIBridge.getReferrer());
        assertNull(app.getSharedPreferences(CustomInstallReceiver.KKP_GAME_PREFERENCE, 0)
                .getString(CustomInstallReceiver.KEY_REFERRER, null));
    }

    @Test
    public void theGamesEventsAndLoginsReachAnalyticsAndFirebase() {
        startHola();
        // The same event name and value go to both the analytics plug-in and Firebase; Firebase is
        // checked at once, the server only after polling.
        PluginMgr.holaLogEvent("T0A", "5");
        PluginMgr.firebaseLogEvent("T0A", "5");
        Map<String, Object> login = new HashMap<>();
        login.put("platform", "Facebook");
        login.put("uid", "player-1");
        HolaLog.getInstance().holaLoginEvent(login);

        // Firebase's logged event carries the name under "event" and the value under "value".
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().stream()
                .anyMatch(event -> "T0A".equals(event.getString("event")) && "5".equals(event.getString("value"))));
        // Uploads are asynchronous, so the test polls until both the logged event and the login
        // event keyed _aly_login have arrived.
        Wait.until(() -> serverRule.server.eventKeys().containsAll(Arrays.asList("T0A", "_aly_login")));
    }

    @Test
    public void aRewardedVideoLoadedAndShownReachesTheGame() throws InterruptedException {
        startHola();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        // Two rounds; each waits for the i-th load, shows once, then waits for the 3*i-th result,
        // because one show yields three results: displayed, reward and closed.
        for (int i = 1; i <= 2; i++) {
            // the ad reloads after its close, and the game hears of each load and each show
            int shows = i;
            Wait.until(() -> count("nativeOnRewardedVideoLoadSuccess") >= shows);
            Thread.sleep(1000); // the wrapper refuses a show within a second of the last
            RewardVideoAds.getInstance(game).show("level_end");
            // For i = 2 this waits for 6 results: three from the first show and three from the
            // second.
            Wait.until(() -> count("nativeOnAdmobResult") >= 3 * shows);
        }
        List<Object> show = Arrays.asList(
                Arrays.asList("nativeOnAdmobResult", AdsStateEnum.DISPLAYED, "rewardVideo"),
                Arrays.asList("nativeOnAdmobResult", AdsStateEnum.HAS_REWARD, "rewardVideo"),
                Arrays.asList("nativeOnAdmobResult", AdsStateEnum.CLOSED, "rewardVideo"));
        // The expected list is the three-result sequence repeated, so an extra, missing or
        // reordered result fails the equality.
        List<Object> twice = new ArrayList<>(show);
        twice.addAll(show);
        // Only nativeOnAdmobResult calls are compared; the load notifications are filtered out.
        assertEquals(twice, NativeGame.calls().stream()
                .filter(call -> call.get(0).equals("nativeOnAdmobResult")).collect(Collectors.toList()));
    }

    /**
     * Counts recorded native calls with the given name; each recorded call is a list whose first
     * element is the method name.
     */
    private static long count(String name) {
        return NativeGame.calls().stream().filter(call -> call.get(0).equals(name)).count();
    }

    @Test
    public void customerSupportServesThePlayerAndTellsTheGameItsUnreadMessages() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Queues one message for the player, so the first fetch reports one unread.
        AIHelpSupport.receiveMessage();

        PluginAIHelp.getInstance().fetchUnreadMsgCount();
        // The unread count reaches the game through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The count is passed to the game as a string, not a number.
        assertEquals(Arrays.asList("1"), NativeGame.last("nativeAiHelpUnreadMsgCountData"));

        PluginAIHelp support = PluginAIHelp.getInstance();
        support.loginWithUserId("u7");
        HashMap<String, Object> info = new HashMap<>();
        info.put("level", 12);
        support.updateUserInfo(info);
        support.setLanguage("fr");
        support.show("faq_12");
        // Each value is read back where the support library keeps it, so the plug-in must pass all
        // four through as given.
        assertEquals(Arrays.asList("u7", info, "fr", "faq_12"), Arrays.asList(AIHelpSupport.userId(),
                AIHelpSupport.userInfo(), AIHelpSupport.language(), AIHelpSupport.openedEntry()));
        // opening the desk reads its messages
        support.fetchUnreadMsgCount();
        shadowOf(Looper.getMainLooper()).idle();
        // After show opened the desk, the same fetch now gives zero.
        assertEquals(Arrays.asList("0"), NativeGame.last("nativeAiHelpUnreadMsgCountData"));
        support.cleanUserInfo();
        // cleanUserInfo must leave an empty map, since isEmpty would throw on null.
        assertTrue(AIHelpSupport.userInfo().isEmpty());
    }
}
