/*
 * The cause is reachable only through its field, because get and fold see just the wrapped
 * context's elements.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries a throwable and delegates everything else to another context.
 */
public final class ThrowableCoroutineContext implements CoroutineContext {
    private final CoroutineContext context;
    public final Throwable cause;

    public ThrowableCoroutineContext(Throwable cause, CoroutineContext context) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    /**
     * minusKey and plus return the wrapped context's results, so the cause is not carried into the
     * returned context.
     */
    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
