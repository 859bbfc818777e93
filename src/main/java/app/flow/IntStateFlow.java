/*
 * Replays one value to new collectors, keeps the newest on overflow, and is seeded with
 * initialState in the constructor.
 */
package app.flow;

import e6.BufferOverflow;

import f6.E_2;
import f6.N_2;

/**
 * Flow holding an integer value.
 */
final class IntStateFlow extends E_2 implements N_2 {
    public IntStateFlow(int initialState) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        this.d(initialState);
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) this.L()).intValue();
        }
    }

    /**
     * Adds {@code increment} to the current value.
     */
    public final boolean addToValue(int increment) {
        synchronized (this) {
            // The read and the write share one lock, so concurrent adds on this instance are not
            // lost. A value of 5 with an increment of 3 passes 8 to d, whose result is returned.
            // Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE.
            return this.d(((Number) this.L()).intValue() + increment);
        }
    }
}
