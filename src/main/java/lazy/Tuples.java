/*
 * pairOf builds a Kotlin Pair that keeps its two arguments in order.
 */
package lazy;

import kotlin.Pair;

public abstract class Tuples {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
