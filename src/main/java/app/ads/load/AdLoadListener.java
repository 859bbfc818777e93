/*
 * Callback contract through which ad-load results reach registered listeners.
 */
package app.ads.load;

/**
 * Ad-load callback bridge.
 */
public interface AdLoadListener {
    void onLoaded(Object aid);

    void onBidded(Object aid, double amount, String currency, String network);

    void onError(Object aid, String message);
}
