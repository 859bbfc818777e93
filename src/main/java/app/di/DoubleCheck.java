package app.di;

import inject.Provider;
import lazy.Lazy;

/**
 * 
 * {@link Provider} implementation that memoizes the value returned from a
 * delegate.
 * 
 * <p>
 * Uses the Double-Check Lock pattern with a volatile field to ensure the value
 * is never initialized twice.
 */
public final class DoubleCheck implements Provider, Lazy {

	/**
	 * A private sentinel no provider can return, so a null result is cached like any other value.
	 */
	private static final Object UNINITIALIZED = new Object();

	private volatile Provider provider;
	private volatile Object instance = UNINITIALIZED;

	private DoubleCheck(Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		// After initialization, the fast path is a single volatile read with no locking.
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = instance;
				if (result == UNINITIALIZED) {
					result = provider.get();
					// provider.get() may re-enter get() on the same thread, because the monitor is
					// reentrant, and set instance first. That result is accepted only if it is the
					// same object.
					instance = checkResult(instance, result);

					/* Null out the reference to the provider. We are never going
           * to need it again, so we can make it eligible for GC. */
					provider = null;
				}
			}
		}
		return result;
	}

	/** Returns the provider as a {@link Lazy}, wrapping it in a {@link DoubleCheck} if needed. */
	public static Lazy asLazy(Provider provider) {
		// A provider that is already Lazy is returned unwrapped, so it is not memoized twice.
		if (provider instanceof Lazy) {
			return (Lazy) provider;
		}
		return new DoubleCheck((Provider) NullChecks.checkNotNull(provider));
	}

	public static Provider asScoped(Provider provider) {
		NullChecks.checkNotNull(provider);
		// An existing DoubleCheck is returned as is; a second wrapper would add nothing.
		if (provider instanceof DoubleCheck) {
			return provider;
		}
		return new DoubleCheck(provider);
	}

	private static Object checkResult(Object currentInstance, Object result) {
		// Uses identity, not equals: any result other than the sentinel or the very same object
		// throws.
		if (!(currentInstance == UNINITIALIZED || currentInstance == result)) {
			throw new IllegalStateException("Scoped provider was invoked recursively "
					+ "returning different results: " + currentInstance + " & " + result + ". "
					+ "This is likely due to a circular dependency.");
		}
		return result;
	}
}
