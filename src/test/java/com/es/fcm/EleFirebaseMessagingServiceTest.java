/*
 * Checks that a push message received by EleFirebaseMessagingService becomes a notification whose
 * tap reopens the running game with the message's id. It also checks that a new token is stored
 * for the game. The test sets up analytics and a GameActivity, then drives the service directly
 * with RemoteMessage objects. It reads the posted notification and its pending intent, and replays
 * that intent into AppActivity marked as not task root. It then polls the event server for the
 * events sent along the way.
 */
package com.es.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.es.GameActivity;
import com.es.utils.PackageReflection;
import com.google.firebase.messaging.RemoteMessage;
import com.quaviro.tour.party.crazy.free.AppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testing.AppProcessRunner;
import testing.Sdks;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class EleFirebaseMessagingServiceTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void aMessageOpensTheRunningGameWithItsIdAndANewTokenIsKept() {
        // Analytics is initialised first so the events logged on the tap have somewhere to go.
        Sdks.initAnalytics(RuntimeEnvironment.getApplication());
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        EleFirebaseMessagingService service = Robolectric.setupService(EleFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage("sender-1", "msg-7", Collections.emptyMap(),
                new RemoteMessage.Notification("Bonus", "Free coins")));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The channel id comes from a string resource read by name, and the channel must exist,
        // since from Android 8 a notification needs a registered channel.
        assertEquals(PackageReflection.getRClassStringRes("default_notification_channel_id"), shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertEquals("Free coins", shadowOf(shown).getContentText());
        // The saved intent is what a tap would start: AppActivity with the notification body under
        // remote_msg and the message id under id.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Free coins", open.getStringExtra("remote_msg"));
        assertEquals("msg-7", open.getStringExtra("id"));

        // the tap launches AppActivity into the running task, which hands the id to the game: T0I
        ActivityController<AppActivity> tap = Robolectric.buildActivity(AppActivity.class, open);
        // Not being task root means the game is already running, so AppActivity is expected to
        // finish straight away.
        shadowOf(tap.get()).setIsTaskRoot(false);
        tap.create();
        assertTrue(tap.get().isFinishing());
        // Both events come from the tap and are uploaded asynchronously, hence the polling.
        Wait.until(() -> serverRule.server.eventKeys().containsAll(Arrays.asList("T0H", "T0I")));

        service.onNewToken("token-1");
        // The token is stored in Cocos2dxPrefsFile, the same preferences file other tests read
        // game values from.
        assertEquals("token-1", game.getSharedPreferences("Cocos2dxPrefsFile", 0).getString("FCMToken", null));

        // a second message opens with its own text and id
        service.onMessageReceived(new RemoteMessage("sender-1", "msg-8", Collections.emptyMap(),
                new RemoteMessage.Notification("Bonus", "More coins")));
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Reads the newest notification's intent, which must carry the second message's extras
        // rather than those of the first.
        Intent second = shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
        assertEquals("More coins", second.getStringExtra("remote_msg"));
        assertEquals("msg-8", second.getStringExtra("id"));
    }
}
