/*
 * Callbacks an interstitial ad reports to its host: open, open failure, close, click.
 */
package ads.interstitial;

public interface AdListener {
    void onOpened();

    void onOpenFailed(String message);

    void onClosed();

    void onClicked();
}
