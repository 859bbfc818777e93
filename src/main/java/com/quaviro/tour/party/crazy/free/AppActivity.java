/*
 * Entry activity that starts the app's SDKs and then hands off to GameActivity. When it is not the
 * task root and Cocos2dxHelper returns a game activity, onCreate hands non-launcher extras to that
 * activity and finishes at once. Otherwise onCreate fills a queue of startup steps, which
 * runNextTask posts one per main-thread message and continues past failures. The last step
 * forwards the launch intent, then each intent queued by onNewIntent in the meantime, to
 * GameActivity and finishes this activity.
 */
package com.quaviro.tour.party.crazy.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.es.GameActivity;
import com.es.analytis.HolaLog;
import com.es.analytis.PluginAdjust;
import com.es.analytis.PluginAdsSDK;
import com.es.analytis.PluginAppsFlyer;
import com.es.analytis.PluginMgr;
import com.es.facebook.FBHandler;
import com.es.fcm.EleFirebaseMessagingService;
import com.es.utils.BaseConfig;
import com.es.utils.MetaInfo;
import com.es.utils.PackageReflection;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Activity {
    private static final String logTag = "AppActivity";

    /**
     * Created while the activity is constructed on the main thread, so every queued step runs on
     * the main looper.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Startup steps, taken front first by runNextTask; onCreate fills it and its last entry
     * forwards to the game.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Non-launcher intents that arrive before forwarding; they are replayed in arrival order after
     * the launch intent.
     */
    private final List<Intent> pendingIntents = new ArrayList<>();

    private void activateFacebookApp() {
        AppEventsLogger.activateApp(this.getApplication());
    }

    private static void setHolaCustomerId() {
        HolaLog.getInstance().setCustomerId(MetaInfo.getAndroidID());
    }

    private void initHola(String productId, String channelId) {
        HolaLog.getInstance().init(getApplicationContext(), productId, channelId);
    }

    private void fetchHolaOpenId() {
        HolaLog.getInstance().getOpenId(getApplicationContext());
    }

    private static void appsFlyerLoginEvent() {
        PluginAppsFlyer.getInstance().loginEvent();
    }

    private static void disableFacebookAutoLog() {
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }

    /**
     * A non-null saved-state bundle replaces the launch intent's extras; data and action are
     * copied only when present.
     */
    private void forwardIntentToGame(Bundle bundle) {
        Intent pendingIntent = getIntent();
        Intent gameIntent = new Intent(this, GameActivity.class);

        if (pendingIntent.getData() != null) {
            gameIntent.setData(pendingIntent.getData());
        }
        if (pendingIntent.getAction() != null) {
            gameIntent.setAction(pendingIntent.getAction());
        }
        if (bundle != null) {
            gameIntent.putExtras(bundle);
        } else if (pendingIntent.getExtras() != null) {
            gameIntent.putExtras(pendingIntent.getExtras());
        }

        startActivity(gameIntent);
        // Suppresses the transition animation for the hand-off.
        overridePendingTransition(0, 0);

        // Each queued intent starts its own GameActivity launch; the list is then cleared before
        // this activity finishes.
        for (Intent queuedIntent : pendingIntents) {
            Intent forwarded = new Intent(this, GameActivity.class);
            if (queuedIntent.getData() != null) {
                forwarded.setData(queuedIntent.getData());
            }
            if (queuedIntent.getAction() != null) {
                forwarded.setAction(queuedIntent.getAction());
            }
            if (queuedIntent.getExtras() != null) {
                forwarded.putExtras(queuedIntent.getExtras());
            }
            startActivity(forwarded);
        }
        pendingIntents.clear();
        finish();
    }

    // Runs the queued startup tasks one after another, each in its own message.
    private void runNextTask() {
        // An empty queue ends the chain; by then the final step has already finished the activity.
        if (pendingTasks.size() <= 0) return;
        Runnable next = pendingTasks.remove(0);
        // Posting with a 1 ms delay instead of running inline lets the looper handle other
        // messages between steps and keeps the call stack flat.
        mainHandler.postDelayed(() -> runTaskSafely(next), 1L);
    }

    /**
     * The finally block advances the chain even when a step throws an Exception, so one failing
     * SDK step does not block the hand-off to the game.
     */
    private void runTaskSafely(Runnable task) {
        try {
            task.run();
        } catch (Exception exception) {
            Log.e(logTag, exception.getMessage(), exception);
        } finally {
            runNextTask();
        }
    }

    private void initFacebookSdk() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    private void initFbHandler() {
        FBHandler.getInstance().init(getApplication());
    }

    private static void logHolaStartEvent() {
        PluginMgr.holaLogEvent("T01");
    }

    private static void logFirebaseStartEvent() {
        PluginMgr.firebaseLogEvent("T01");
    }

    /**
     * Without Play services, Firebase init, the token request and the permission prompt are all
     * skipped.
     */
    private void initPushNotifications() {
        if (!isPlayServicesAvailable()) return;
        FirebaseApp.initializeApp(getApplicationContext());
        EleFirebaseMessagingService.getToken();
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 101 is the one onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, 
                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
            }
        }
    }

    private void forwardLaunchIntent(Bundle bundle) {
        forwardIntentToGame(bundle);
    }

    private void initAdsSdk() {
        PluginAdsSDK.getInstance().init(getApplicationContext());
    }

    private static void adjustLoginEvent() {
        PluginAdjust.getInstance().loginEvent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A second launch on top of an existing task: when a game activity is registered with
        // Cocos2dxHelper, the intent goes to it and startup is not run again; with none
        // registered, full startup follows.
        if (!isTaskRoot()) {
            GameActivity rootActivity = (GameActivity) Cocos2dxHelper.getActivity();
            if (rootActivity != null) {
                Intent intent = getIntent();
                // A plain launcher tap (MAIN plus LAUNCHER) only brings the game forward; any
                // other intent passes its extras to the game.
                if (!intent.hasCategory("android.intent.category.LAUNCHER")
                        || !"android.intent.action.MAIN".equals(intent.getAction())) {
                    rootActivity.processBundleData(intent.getExtras());
                }
                finish();
                return;
            }
        }
        try {
            // Immersive sticky fullscreen with hidden navigation bar.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        } catch (NullPointerException e) {
            Log.e(logTag, "hideVirtualButton", e);
        }

        // Steps run in exactly this order, with the Facebook setup first and the hand-off to the
        // game last.
        pendingTasks.add(this::initFacebookSdk);
        pendingTasks.add(this::initFbHandler);
        pendingTasks.add(this::initAdsSdk);
        pendingTasks.add(AppActivity::adjustLoginEvent);
        pendingTasks.add(this::activateFacebookApp);
        if (BaseConfig.IS_HOLA) {
            // The resource strings are read now, during onCreate, and captured by the initHola
            // lambda below.
            String packageName = getPackageName();
            String productId = PackageReflection.getRClassStringRes("avidly_product_id");
            String channelId = PackageReflection.getRClassStringRes("avidly_channel_id");
            // Packages whose name contains amazon set the Android ID as the customer ID before
            // Hola is initialized.
            if (packageName.contains("amazon")) {
                pendingTasks.add(AppActivity::setHolaCustomerId);
            }
            pendingTasks.add(() -> initHola(productId, channelId));
            pendingTasks.add(this::fetchHolaOpenId);
            pendingTasks.add(AppActivity::appsFlyerLoginEvent);
            pendingTasks.add(AppActivity::disableFacebookAutoLog);
        }
        pendingTasks.add(AppActivity::logHolaStartEvent);
        pendingTasks.add(AppActivity::logFirebaseStartEvent);
        pendingTasks.add(this::initPushNotifications);
        // Final step; bundle is the saved state passed to onCreate, null on a fresh launch.
        pendingTasks.add(() -> forwardLaunchIntent(bundle));
        // Starts the chain; onCreate returns before any step has run.
        runNextTask();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Same filter as onCreate: a plain launcher tap is dropped and any other intent is queued
        // for replay.
        if (!newIntent.hasCategory("android.intent.category.LAUNCHER")
                || !"android.intent.action.MAIN".equals(newIntent.getAction())) {
            pendingIntents.add(newIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 101, sent by initPushNotifications, are looked at.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
            }
        }
    }

    /**
     * Any status other than SUCCESS, such as missing or outdated services, counts as unavailable.
     */
    public boolean isPlayServicesAvailable() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(getApplicationContext());
        return status == ConnectionResult.SUCCESS;
    }
}
