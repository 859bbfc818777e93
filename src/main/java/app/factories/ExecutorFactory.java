/*
 * Binding factory for RemoteRequestService. It holds five providers and, on each get call, pulls a
 * coroutine context, an identity task source, a repository and a request executor from four of
 * them. The fifth is passed as a LazyValue, so a new service comes out of every call.
 */
package app.factories;

import app.data.Repository;
import app.identity.IdentityTaskSource;

import di.factory.BindingFactory;
import di.factory.LazyProviders;
import di.inject.ValueProvider;
import di.lazy.LazyValue;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorFactory implements BindingFactory {
    /**
     * Providers are kept in constructor order, and get reads them in that same order.
     */
    private final ValueProvider contextProvider;
    private final ValueProvider clientProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider executorProvider;
    private final ValueProvider eventProvider;

    public ExecutorFactory(ValueProvider contextProvider, ValueProvider clientProvider, ValueProvider repositoryProvider, ValueProvider executorProvider, ValueProvider eventProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.eventProvider = eventProvider;
    }

    public static ExecutorFactory create(ValueProvider contextProvider, ValueProvider clientProvider, ValueProvider repositoryProvider, ValueProvider executorProvider, ValueProvider eventProvider) {
        return new ExecutorFactory(contextProvider, clientProvider, repositoryProvider, executorProvider, eventProvider);
    }

    /**
     * Builds the service directly from ready values; get routes provider output through here, so
     * both paths build the service the same way.
     */
    public static RemoteRequestService newInstance(CoroutineContext context, IdentityTaskSource client, Repository repository, RequestExecutor executor, LazyValue event) {
        return new RemoteRequestService(context, client, repository, executor, event);
    }

    @Override
    public RemoteRequestService get() {
        // The first four values are cast to their expected types, so a wrongly typed binding
        // throws ClassCastException here. The event provider is not read directly;
        // LazyProviders.lazy wraps it into the LazyValue the service receives.
        return newInstance((CoroutineContext) contextProvider.get(), (IdentityTaskSource) clientProvider.get(), (Repository) repositoryProvider.get(),
                (RequestExecutor) executorProvider.get(), LazyProviders.lazy(eventProvider));
    }
}
