/*
 * Binding factory that builds a RepositoryService from a Repository and a CoroutineContext, each
 * pulled from its provider on every get call, so each call yields a new service.
 */
package app.factories;

import app.data.Repository;

import di.factory.BindingFactory;
import di.inject.ValueProvider;

import kotlin.coroutines.CoroutineContext;

public final class RepositoryFactory implements BindingFactory {
    private final ValueProvider repositoryProvider;
    private final ValueProvider contextProvider;

    public RepositoryFactory(ValueProvider repositoryProvider, ValueProvider contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static RepositoryFactory create(ValueProvider repositoryProvider, ValueProvider contextProvider) {
        return new RepositoryFactory(repositoryProvider, contextProvider);
    }

    /**
     * Same construction as get, for callers that already hold both values.
     */
    public static RepositoryService newInstance(Repository repository, CoroutineContext context) {
        return new RepositoryService(repository, context);
    }

    @Override
    public RepositoryService get() {
        // Both provider values are cast to their expected types, so a wrongly typed binding throws
        // ClassCastException here.
        return newInstance((Repository) repositoryProvider.get(), (CoroutineContext) contextProvider.get());
    }
}
