/*
 * Shared zero-length Continuation array, so callers need not allocate a new empty one.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils {

    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}
