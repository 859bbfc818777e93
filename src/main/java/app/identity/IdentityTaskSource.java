package app.identity;

import com.google.android.gms.tasks.Task;

/**
 * Source of the asynchronous identity tasks.
 */
public interface IdentityTaskSource {
    /**
     * Returns a task; callers only see the raw Task type, so the result type is not checked at
     * compile time.
     */
    Task getId();

    Task fetchToken(boolean b);
}
