/*
 * Binding factory that builds a new ContextService on each get call, from the Context its provider
 * supplies at that moment.
 */
package app.factories;

import android.content.Context;

import di.factory.BindingFactory;
import di.inject.ValueProvider;

public final class ContextFactory implements BindingFactory {
    private final ValueProvider contextProvider;

    public ContextFactory(ValueProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(ValueProvider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ContextService newInstance(Context context) {
        return new ContextService(context);
    }

    @Override
    public ContextService get() {
        // The provider's value is cast to Context, so a wrongly typed binding fails here with
        // ClassCastException.
        return newInstance((Context) contextProvider.get());
    }
}
