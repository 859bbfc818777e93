/*
 * Coroutine subclass of B_2 that overrides b0 so that a child's cancellation is absorbed instead
 * of being passed on to W.
 */
package app.flow;

import h6.B_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

final class ChildAwareCoroutine extends B_2 {
    public ChildAwareCoroutine(CoroutineContext parentContext, Continuation uCont) {
        super(parentContext, uCont);
    }

    @Override
    public boolean b0(Throwable cause) {
        // a ChildCancelledException counts as handled
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        // Any other cause, including null, goes to the inherited W, whose result is returned.
        return this.W(cause);
    }
}
