package app.ads.queue;

/**
 * Hands on the ads and callbacks waiting for the config or for an activity. The lists it serves are
 * never filled in this program, so nothing reaches it.
 */
public abstract class PendingAdQueue {
    /**
     * Both calls return at once and keep nothing.
     */
    public static void add(Object callback) {
    }

    public static void process(Object pendingAd) {
    }
}
