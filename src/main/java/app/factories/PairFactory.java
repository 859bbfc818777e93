/*
 * Binding factory that builds a CombinedTimingPolicy from two TimingPolicy providers, making a new
 * instance on each get call.
 */
package app.factories;

import di.factory.BindingFactory;
import di.inject.ValueProvider;

public final class PairFactory implements BindingFactory {
    private final ValueProvider firstProvider;
    private final ValueProvider secondProvider;

    public PairFactory(ValueProvider firstProvider, ValueProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory create(ValueProvider firstProvider, ValueProvider secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static CombinedTimingPolicy newInstance(TimingPolicy first, TimingPolicy second) {
        return new CombinedTimingPolicy(first, second);
    }

    @Override
    public CombinedTimingPolicy get() {
        // The first provider's policy is passed first and the second second; a value that is not a
        // TimingPolicy throws ClassCastException.
        return newInstance((TimingPolicy) firstProvider.get(), (TimingPolicy) secondProvider.get());
    }
}
