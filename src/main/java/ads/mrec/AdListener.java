/*
 * Callbacks for when an ad is shown and when it is clicked.
 */
package ads.mrec;

public interface AdListener {

    void onShown();

    void onClicked();
}
