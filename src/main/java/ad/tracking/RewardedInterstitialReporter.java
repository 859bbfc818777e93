/*
 * Supplies the rewarded-interstitial keys to AbstractAdReporter, with a tracking key for
 * reportRewardOk as in the rewarded-video reporter. reportClick checks only for the rewarded-video
 * and interstitial types, so its click events carry neither the unit id nor the EVENT_VALUE_KEY
 * entry.
 */
package ad.tracking;

import com.ms.sdk.adapter.common.MsAdType;

import ads.AdConfig;

public class RewardedInterstitialReporter extends AbstractAdReporter{
    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDEDINTERSTITIAL;
    }

    @Override
    public String getShowKey() {
        return AdConfig.REWARDED_INTERSTITIAL_SHOW_KEY;
    }

    @Override
    public String getCloseKey() {
        return AdConfig.REWARDED_INTERSTITIAL_CLOSE_KEY;
    }

    @Override
    public String getEventKey() {
        return AdConfig.EVENT_KEY;
    }

    @Override
    public String getTrackingKey() {
        return AdConfig.REWARDED_INTERSTITIAL_TRACKING_KEY;
    }

    @Override
    public String getRewardKey() {
        return AdConfig.REWARDED_INTERSTITIAL_REWARD_KEY;
    }

    @Override
    public String getClickKey() {
        return AdConfig.REWARDED_INTERSTITIAL_CLICK_KEY;
    }

    @Override
    public String getEndKey() {
        return AdConfig.REWARDED_INTERSTITIAL_END_KEY;
    }
}
