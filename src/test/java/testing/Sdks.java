package testing;

import android.app.Activity;
import android.content.Context;

import com.ads.sdk.SdkCore;
import com.zaltavik.sdk.ALYAnalysis;

import java.util.concurrent.atomic.AtomicReference;

import init.InitializationCallback;

public final class Sdks {
    private Sdks() {
    }

    /**
     * Starts the analytics SDK with the app's product and channel; its answer: the user id, or
     * "fail: " and the reason.
     */
    public static String initAnalytics(Context context) {
        // Set from the SDK's callback thread and read by the test thread.
        AtomicReference<String> answer = new AtomicReference<>();
        ALYAnalysis.init(context, "party_tour", "google_play", new ALYAnalysis.TasdkinitializdListener() {
            @Override
            public void onSuccess(String userId) {
                answer.set(userId);
            }

            @Override
            public void onFail(String message) {
                // The prefix lets callers tell a failure from a user id.
                answer.set("fail: " + message);
            }
        });
        // Blocks for up to 15 seconds; a callback that never comes fails the test.
        Wait.until(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Starts the ad SDK as the game does, after the analytics SDK; its answer: "success", or
     * "fail: " and the reason.
     */
    public static String initAds(Activity activity) {
        AtomicReference<String> answer = new AtomicReference<>();
        SdkCore.init(activity, new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                answer.set("success");
            }

            @Override
            public void onInitializationFail(String message) {
                answer.set("fail: " + message);
            }
        });
        Wait.until(() -> answer.get() != null);
        return answer.get();
    }
}
