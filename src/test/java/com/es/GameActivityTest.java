/*
 * Starts GameActivity under Robolectric and checks its wiring. Billing's result listener is
 * registered with the engine, a network callback is held while the activity lives and released on
 * destroy, a start event is logged and sensor landscape is requested. Activity results reach
 * engine listeners before plug-in listeners. A second test covers the permission check, the
 * privacy dialog and how permission results are passed to the native game.
 */
package com.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.es.analytis.PluginMgr;
import com.es.billing.BillingManager;
import com.es.billing.Manager;
import com.es.utils.MetaInfo;
import com.es.utils.PackageReflection;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nativegame.NativeGame;
import testing.AppProcessRunner;

@RunWith(AppProcessRunner.class)
public class GameActivityTest {

    @Test
    public void theGameStartsItsPlugInsHandsOnResultsAndLetsGoWhenDestroyed() {
        List<String> seen = new CopyOnWriteArrayList<>();
        PluginMgr.addListener(new PluginMgr.PluginListener() {
            @Override
            public void onResume() {
                seen.add("resume");
            }

            @Override
            public void onPause() {
                seen.add("pause");
            }

            @Override
            public void onDestroy() {
                seen.add("destroy");
            }

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // Records the call and returns true, as List.add does.
                return seen.add("plug-in result " + requestCode);
            }
        });
        // Registered before the activity is built, so it receives the activity's results too.
        Cocos2dxHelper.addOnActivityResultListener((requestCode, resultCode, data) -> seen.add("engine result " + requestCode));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);

        assertTrue(Cocos2dxHelper.getOnActivityResultListeners().contains(BillingManager.getInstance().getResultListener()));
        // Exactly one network callback is registered while the activity is alive.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        assertTrue(FirebaseAnalytics.getInstance(game).getLoggedEvents().stream()
                .anyMatch(event -> "T0G".equals(event.getString("event"))));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());

        // The request code reaches both the engine listener and the plug-in listener, engine
        // first.
        game.onActivityResult(64206, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // resume comes from setup, and pause and destroy from the controller; the listener has no
        // stop hook, so stop leaves no entry.
        assertEquals(Arrays.asList("resume", "engine result 64206", "plug-in result 64206", "pause", "destroy"), seen);
        // Destroy unregisters the network callback.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void thePermissionCheckAndThePrivacyNoticeAnswerTheGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(Manager.hasPermissionInAndroid());

        // The dialog is posted to the main looper, so the looper is idled before the dialog is
        // read.
        Manager.showUserPrivacy();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(PackageReflection.getRClassStringRes("privacy_title"),
                ((TextView) privacy.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(PackageReflection.getRClassStringRes("privacy_tips"),
                ((TextView) privacy.findViewById(android.R.id.message)).getText().toString());
        // The native after-privacy call comes only once the dialog is dismissed.
        assertNull(NativeGame.last("nativeAfterShowPrivacy"));
        privacy.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(NativeGame.last("nativeAfterShowPrivacy"));

        String[] phoneState = {"android.permission.READ_PHONE_STATE"};
        // A granted result (0) passes the IMEI to the game under the imei key and allows
        // permission with 1.
        game.onRequestPermissionsResult(GameActivity.REQUEST_CODE_ASK_PERMISSIONS, phoneState, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("imei", MetaInfo.getIMEI()), NativeGame.last("nativeSetStringForKey"));
        assertEquals(Arrays.asList(1), NativeGame.last("nativeAllowPermission"));
        // a cancelled request has no results, and counts as refused
        game.onRequestPermissionsResult(GameActivity.REQUEST_CODE_ASK_PERMISSIONS, phoneState, new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // It reaches the game as 0.
        assertEquals(Arrays.asList(0), NativeGame.last("nativeAllowPermission"));
    }
}
