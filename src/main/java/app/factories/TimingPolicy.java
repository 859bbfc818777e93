/*
 * Settings a timing policy exposes: a suspending readiness wait, an enabled flag, a delay and a
 * scale.
 */
package app.factories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TimingPolicy {
    Object awaitReady(Continuation continuation);

    Boolean isEnabled();

    kotlin.time.b_2 getDelay();

    Double getScale();

    public abstract static class Defaults {
        /**
         * Returns Unit.INSTANCE at once, ignoring both arguments, so a caller finishes without
         * suspending.
         */
        public static Object doNothing(final TimingPolicy timingPolicy, final Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
