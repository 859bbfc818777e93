/*
 * Callbacks relaying reward video click, close, display, show failure and reward events.
 */
package ad.reward;

public interface VideoAdListener
{
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdDisplayed();

    void onVideoAdShowFailed(String str);

    void onVideoAdReward();
}
