package app.flow;

import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Rethrows the exception unless its b field is the very object passed as owner.
 */
public abstract class AbortFlowUtil {
    public static final void rethrowIfForeign(AbortFlowException abortFlowException, Object owner) {
        if (abortFlowException.b != owner) {
            throw abortFlowException;
        }
    }
}
