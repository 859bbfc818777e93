/*
 * createInitialized wraps an already available value in an InitializedLazy.
 */
package lazy;

import J5.k_2;

class LazyFactory extends k_2 {
    public LazyFactory() {
    }

    public static Lazy createInitialized(Object value) {
        return new InitializedLazy(value);
    }
}
