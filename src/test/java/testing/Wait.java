package testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public final class Wait {
    private Wait() {
    }

    /**
     * Lets the main looper, with its clock, and the app's own threads run until the condition
     * holds; fails after 15 seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Checked only after the condition, so a condition that holds at the deadline still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the main looper's clock 100 ms each turn, so posted and delayed messages
            // run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The pause gives the SDKs' own threads time to work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
