/*
 * Callbacks for an interstitial ad: it was closed, or its show failed with a message.
 */
package callback;

public interface InterstitialCallback {
    void onClosed();

    void onShowFailed(String message);
}
