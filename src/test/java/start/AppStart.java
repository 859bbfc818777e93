package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.ads.sdk.RewardVideoAds;
import com.es.GameActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaviro.tour.party.crazy.free.AppActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import nativegame.NativeGame;
import server.AnalyticsServer;
import testing.AppProcessRunner;

/**
 * The app's start, not a test: in Robolectric, its host, with the stand-in analytics server
 * running, it launches AppActivity from the launcher, lets its start-up queue run, follows its
 * intent into GameActivity, shows the rewarded video once it is loaded, as the game does, and
 * prints what reached the stand-ins.
 */
@RunWith(AppProcessRunner.class)
public class AppStart {

    /**
     * Runs the class through JUnit so AppProcessRunner sets up the Robolectric sandbox, which a
     * plain main method does not have.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when start passed; the traces of any failures are printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Lets the main looper and the app's threads run until the condition holds or the time is up. */
    private static void run(long millis, BooleanSupplier until) throws InterruptedException {
        // Unlike Wait.until, running out of time is not an error: the run goes on and prints what
        // it got.
        long end = System.currentTimeMillis() + millis;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void start() throws Exception {
        AnalyticsServer server = AnalyticsServer.start();
        System.out.println("analytics server: " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AppActivity.class);
        ActivityController<AppActivity> launcher = Robolectric.buildActivity(AppActivity.class, launch).setup();
        // Up to 15 seconds for the start-up queue to finish the launcher.
        run(15000, launcher.get()::isFinishing);
        Intent toGame = shadowOf(launcher.get()).getNextStartedActivity();
        System.out.println("launcher handed over: " + toGame);
        // The launcher is taken down before the game starts, as on a device.
        launcher.pause().stop().destroy();

        // The game starts from the intent the launcher handed over, extras included.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, toGame).setup().get();
        // The video is shown only after its load callback reached the native side, as the game
        // does.
        run(15000, () -> NativeGame.last("nativeOnRewardedVideoLoadSuccess") != null);
        RewardVideoAds.getInstance(game).show("level_end");
        // The condition never holds, so this always runs the full 5 seconds and lets the show and
        // its callbacks play out.
        run(5000, () -> false);

        System.out.println("native calls:");
        for (List<Object> call : NativeGame.calls()) {
            System.out.println("  " + call);
        }
        System.out.println("analytics users: " + server.users());
        System.out.println("analytics installs: " + server.installs());
        System.out.println("analytics events: " + server.eventKeys());
        System.out.println("Firebase events: " + FirebaseAnalytics.getInstance(game).getLoggedEvents());
        System.out.println("Facebook app events: " + AppEventsLogger.getLoggedEvents());
        System.out.println("Adjust events: " + Adjust.getEvents().size());
        server.stop();
    }
}
