/*
 * Checks the launcher activity's start-up. It starts GameActivity with the launch intent's extras
 * and passes on intents that arrive meanwhile, then finishes. The test also confirms that start-up
 * initialised Facebook, logged T01 to Firebase and registered an analytics user.
 */
package com.quaviro.tour.party.crazy.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.es.GameActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.AppProcessRunner;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class AppActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * A launcher intent aimed at AppActivity, as the home screen would send.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AppActivity.class);
    }

    @Test
    public void theStartUpQueueRunsThenHandsTheLaunchAndLaterIntentsToTheGame() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class,
                launcher().putExtra("id", "msg-1")).create();
        AppActivity launcher = controller.get();
        // Sent while start-up may still be running; it is started only after the game's own launch
        // intent.
        launcher.onNewIntent(new Intent("party.OPEN").putExtra("id", "msg-2"));
        // Finishing marks the end of start-up, by which time both intents have been started.
        Wait.until(launcher::isFinishing);
        // Robolectric hands back the most recently started intent first.
        Intent queued = shadowOf(launcher).getNextStartedActivity();
        assertEquals("party.OPEN", queued.getAction());
        assertEquals("msg-2", queued.getStringExtra("id"));
        Intent game = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("msg-1", game.getStringExtra("id"));

        assertTrue(FacebookSdk.isInitialized());
        assertTrue(FirebaseAnalytics.getInstance(launcher).getLoggedEvents().stream()
                .anyMatch(event -> "T01".equals(event.getString("event"))));
        // The analytics user id arrives asynchronously.
        Wait.until(() -> ALYAnalysis.getUserId() != null);
    }
}
