/*
 * Defines how one ad format's lifecycle events are reported; AbstractAdReporter implements every
 * method and takes its event keys from subclasses.
 */
package ad.tracking;

import com.ads.sdk.AdInfo;

public interface AdReporter {
    void reportRewardOk(AdEntity entity);

    void reportShow(AdEntity entity);

    void reportReward(AdEntity entity);

    void reportEnd(AdEntity entity);

    void reportClick(AdEntity entity);

    void reportRevenue(AdInfo adInfo);

    void reportClose(AdEntity entity);

    void reportEvent(String eventValue, String eventName);
}
