package app.flow;

import e6.BufferOverflow;

import f6.h_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusibleFlow extends h_2 {
    /**
     * Fuses this flow with the given context, capacity and overflow strategy.
     */
    h_2 fuseWith(CoroutineContext coroutineContext, int capacity, BufferOverflow overflow);

    /**
     * Fills in the default arguments selected by {@code mask} before calling {@code fuseWith}.
     */
    abstract class DefaultImpls {

        /**
         * Bit 1 of mask gives the empty context, bit 2 gives capacity -3 and bit 4 gives SUSPEND.
         * For example, mask 6 keeps the given context and defaults the other two. A non-null o
         * always throws.
         */
        public static h_2 fuseWith(FusibleFlow instance, CoroutineContext coroutineContext, int capacity, BufferOverflow overflow, int mask, Object o) {
            if (o != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");

            return instance.fuseWith(
                    (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
        }
    }
}
