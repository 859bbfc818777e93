/*
 * Turns Firebase Cloud Messaging callbacks into system notifications that reopen the app's
 * AppActivity with the message body in the intent extras. onMessageReceived takes the message id,
 * title and body, passes them to sendNotification, then logs an analytics event with the id
 * through PluginMgr. onNewToken stores a refreshed registration token in the Cocos2d-x key-value
 * store, but only once the game activity exists. getToken is a static helper that fetches the
 * current token asynchronously and only logs it. The channel id and icon are looked up by resource
 * name through PackageReflection each time a notification is shown.
 */
package com.es.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.es.analytis.PluginMgr;
import com.es.utils.BaseConfig;
import com.es.utils.PackageReflection;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.cocos2dx.lib.Cocos2dxHelper;

public class EleFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgService";

    public EleFirebaseMessagingService() {
    }

    /**
     * The request is asynchronous and the listener runs later, so nothing is returned to the
     * caller. The token is only logged here; unlike onNewToken, it is not stored.
     */
    public static void getToken() {

        // Get token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                try {

                    String token = task.getResult();

                    // Log
                    Log.d(TAG, token);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageID, String title, String messageBody) {

        Class activityClass = null;

        try {
            // The launch target is resolved by name as the application package plus
            // ".AppActivity", so the activity must live in the package that matches the
            // application id. If the class cannot be found, no notification is shown for this
            // message.
            activityClass = Class.forName(this.getPackageName() + ".AppActivity");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "", e);
            return;
        }

        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The body always travels under "remote_msg". The message id is added under "id" only when
        // BaseConfig.IS_HOLA is true.
        bundle.putString("remote_msg", messageBody);

        if (BaseConfig.IS_HOLA) {
            bundle.putString("id", messageID);
        }

        intent.putExtras(bundle);
        // Request code 0 and one fixed intent shape mean every notification shares one
        // PendingIntent slot; FLAG_UPDATE_CURRENT gives it the latest message's extras and
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The same channel id is used for the builder and for the channel created below, so on
        // Android O and later the notification lands in that channel.
        String channelId = PackageReflection.getRClassStringRes("default_notification_channel_id");
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(PackageReflection.getRClassMipmapRes("ic_launcher"))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setLights(0xFF0000FF, 1, 1)
                        .setDefaults(1)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists adds no second channel, so running
            // this on every message keeps a single channel. On these versions the channel's
            // IMPORTANCE_DEFAULT governs the notification instead of the builder's PRIORITY_HIGH.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Every notification uses id 0, so a new message replaces the one still showing and only
        // the latest is visible.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Stores the token under the "FCMToken" key once the game activity exists.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // A token that arrives before the game activity exists is dropped here, not queued.
        if (Cocos2dxHelper.getActivity() != null) {
            Cocos2dxHelper.setStringForKey("FCMToken", token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        String mid = remoteMessage.getMessageId();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // A message with no notification payload still produces a notification, with this fixed
        // title and an empty body. When a payload is present, its title or body can be null and is
        // passed on as is.
        String title = "Bingo";
        String msg = "";
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            msg = remoteMessage.getNotification().getBody();
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        sendNotification(mid, title, msg);

        // The analytics event is logged after the notification has been posted.
        PluginMgr.holaLogEvent("T0H", mid);
    }

    @Override
    public void onNewToken(String token) {
        // Firebase calls this when a registration token is issued or rotated.
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }
}
