/*
 * Job that callers can finish normally or with a Throwable.
 */
package app.completion;

public interface Completable extends Job {
    public boolean complete();

    public boolean completeExceptionally(final Throwable exception);
}
