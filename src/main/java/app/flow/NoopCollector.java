/*
 * Single shared collector whose emit returns Unit.INSTANCE at once, without suspending or using
 * the value or continuation.
 */
package app.flow;

import f6.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * <b>Noop</b> {@link FlowCollector} that ignores every emitted value.
 */
public final class NoopCollector implements FlowCollector {

    public static final NoopCollector INSTANCE = new NoopCollector();

    private NoopCollector() {
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
