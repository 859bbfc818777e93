package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * {@link Continuation} that ignores every result and uses the empty coroutine context.
 */
final class EmptyContinuation implements Continuation {

    /**
     * A singleton; resumeWith discards every result.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    private static final CoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        // Always the empty context, so no dispatcher, job or other element is visible to callers.
        return CONTEXT;
    }

    @Override
    public void resumeWith(Object o) {
    }
}
