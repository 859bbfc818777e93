/*
 * Reports whether a rewarded ad load failed or succeeded.
 */
package rewardad;

public interface AdLoadListener {
    void onLoadFailed();
    void onLoadSuccessed();
}
