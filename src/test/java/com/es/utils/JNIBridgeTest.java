/*
 * Covers JNIBridge's device and system helpers that the native game calls: device, app, storage
 * and memory readings, network changes, notification settings, sharing, clipboard, mail and SMS.
 * Each test builds a GameActivity and sets device state through Robolectric shadows. It then calls
 * the bridge and checks the return value, the native call NativeGame recorded, or the intent the
 * game started. Calls whose effect is posted to the main thread are followed by idle() before
 * checking.
 */
package com.es.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.es.GameActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import nativegame.NativeGame;
import testing.AppProcessRunner;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class JNIBridgeTest {
    private GameActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper, which is where the bridge's callbacks to the game
     * are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGameReadsTheDeviceTheAppAndTheirSizes() throws Exception {
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // getMetaInfo returns JSON with the package name, a sysinfo object of Build fields and the
        // Android id under android.
        JSONObject meta = new JSONObject(JNIBridge.getMetaInfo());
        assertEquals(game.getPackageName(), meta.getString("packagename"));
        assertEquals(Build.MODEL, meta.getJSONObject("sysinfo").getString("MODEL"));
        assertEquals("a1b2c3", meta.getString("android"));

        // Registers 100 total, 50 free and 40 available blocks; the bridge reports total and
        // available blocks times the block size, so the free count is not used.
        ShadowStatFs.registerStats(game.getFilesDir(), 100, 50, 40);
        assertEquals(String.valueOf(100L * ShadowStatFs.BLOCK_SIZE), JNIBridge.getTotalStorageSize());
        assertEquals(String.valueOf(40L * ShadowStatFs.BLOCK_SIZE), JNIBridge.getAvailableStorageSize());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available; both come back as decimal strings of bytes.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(String.valueOf(4L << 30), JNIBridge.getTotalMemorySize());
        assertEquals(String.valueOf(1L << 30), JNIBridge.getAvailableMemorySize());

        assertEquals("android", JNIBridge.getDevicePlatform());
        // Once this system feature is present the platform reads as pc instead of android.
        shadowOf(game.getPackageManager()).setSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE", true);
        assertEquals("pc", JNIBridge.getDevicePlatform());
        Locale.setDefault(Locale.JAPAN);
        // The country comes from the default locale, so Japan gives JP.
        assertEquals("JP", JNIBridge.getDefaultCountry());

        JNIBridge.prepareAdsID();
        // The ads id is prepared asynchronously, so the test polls until the bridge reports it
        // ready.
        Wait.until(JNIBridge::isAdsIDReady);
    }

    @Test
    public void networkChangesAfterTheFirstReadingReachTheGame() {
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first network callback registered with ConnectivityManager when the activity
        // was set up.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        // the first reading only sets the state
        callback.onAvailable(null);
        idle();
        assertNull(NativeGame.last("nativeOnNetworkON"));
        // A loss is reported to the game even before initNetwork, with no arguments.
        callback.onLost(null);
        idle();
        assertEquals(Arrays.asList(), NativeGame.last("nativeOnNetworkOFF"));

        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // initNetwork returns 2 for a mobile connection and 1 for any other type.
        assertEquals(active.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1, JNIBridge.initNetwork("", 0));
        callback.onAvailable(null);
        idle();
        // After initNetwork, a regained network is reported as 2 when metered and 1 when not.
        assertEquals(Arrays.asList(connectivity.isActiveNetworkMetered() ? 2 : 1), NativeGame.last("nativeOnNetworkON"));
    }

    @Test
    public void notificationSettingsShareClipboardMailAndSmsReachTheirApps() {
        JNIBridge.getNotifyState();
        idle();
        // The state goes out through dispatchCustomEvent as an event name plus an empty payload;
        // notifications start enabled.
        assertEquals(Arrays.asList("NOTIFY_STATE_ON", ""), NativeGame.last("dispatchCustomEvent"));
        shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        JNIBridge.getNotifyState();
        idle();
        assertEquals(Arrays.asList("NOTIFY_STATE_OFF", ""), NativeGame.last("dispatchCustomEvent"));
        JNIBridge.toNotifySetting();
        // Opens the app's own notification settings page, named by the package extra.
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(game.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        JNIBridge.shareText("join my party");
        idle();
        // shareText starts a chooser, so the text is on the intent wrapped inside it.
        Intent share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("join my party", share.getStringExtra(Intent.EXTRA_TEXT));
        JNIBridge.copyTextToClipboard("code-42");
        idle();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        JNIBridge.sendEmail("help@party.example", "Hi", "My coins");
        Intent email = shadowOf(game).getNextStartedActivity();
        // The mail intent uses the message/rfc822 type and puts the address first in an array, as
        // EXTRA_EMAIL expects.
        assertEquals("message/rfc822", email.getType());
        assertEquals("help@party.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("My coins", email.getStringExtra(Intent.EXTRA_TEXT));
        JNIBridge.sendSMS("come play");
        Intent sms = shadowOf(game).getNextStartedActivity();
        // An smsto: URI with no number leaves the recipient to the user; the text goes in
        // sms_body.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("come play", sms.getStringExtra("sms_body"));
    }

    @Test
    public void withoutAnAppForItTheGameSaysSo() {
        // With activity checking on, starting an intent no app handles throws, and the bridge
        // shows a toast instead.
        shadowOf(game.getApplication()).checkActivities(true);
        JNIBridge.sendSMS("come play");
        idle();
        assertEquals("There is no message app.", ShadowToast.getTextOfLatestToast());
    }
}
