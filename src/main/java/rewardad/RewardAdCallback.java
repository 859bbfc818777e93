/*
 * Events of one showing of a rewarded ad: open failure, open, click, reward and close.
 */
package rewardad;

public interface RewardAdCallback {
    void onOpenFailed(String value);
    void onClosed();
    void onOpened();
    void onClicked();
    void onRewarded();
}
