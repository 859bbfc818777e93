/*
 * Collector that hands each emitted value and continuation to a delegate's F method.
 */
package app.flow;

import e6.s_2;

import f6.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * {@link FlowCollector} that passes every value on to its delegate.
 */
public final class ForwardingCollector implements FlowCollector {
    private final s_2 delegate;

    public ForwardingCollector(s_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // When F returns the very object that O5.b_2.f() gives, by identity, that object is passed
        // back unchanged; any other result becomes Unit.INSTANCE.
        Object result = this.delegate.F(o, continuation);
        return result == O5.b_2.f() ? result : Unit.INSTANCE;
    }
}
