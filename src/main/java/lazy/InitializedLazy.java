/*
 * A Lazy whose value is supplied up front. getValue returns the constructor argument,
 * isInitialized always reports true, and toString prints "null" for a null value.
 */
package lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override // lazy.Lazy
    public Object getValue() {
        return this.value;
    }

    @Override // lazy.Lazy
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
