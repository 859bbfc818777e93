/*
 * Supplies the rewarded-video keys to AbstractAdReporter, including a tracking key that
 * reportRewardOk uses. Its ad type makes reportClick add the unit id to the click event; no other
 * format does this.
 */
package ad.tracking;

import com.ms.sdk.adapter.common.MsAdType;

import ads.AdConfig;

public class RewardVideoReporter extends AbstractAdReporter{

    @Override
    public MsAdType getAdType() {
        // reportClick compares this value by identity to choose the extra click field.
        return MsAdType.REWARDVIDEO;
    }

    @Override
    public String getShowKey() {
        return AdConfig.REWARD_VIDEO_SHOW_KEY;
    }

    @Override
    public String getCloseKey() {
        return AdConfig.REWARD_VIDEO_CLOSE_KEY;
    }

    @Override
    public String getEventKey() {
        return AdConfig.EVENT_KEY;
    }

    @Override
    public String getTrackingKey() {
        return AdConfig.REWARD_VIDEO_TRACKING_KEY;
    }

    @Override
    public String getRewardKey() {
        return AdConfig.REWARD_VIDEO_REWARD_KEY;
    }

    @Override
    public String getClickKey() {
        return AdConfig.REWARD_VIDEO_CLICK_KEY;
    }

    @Override
    public String getEndKey() {
        return AdConfig.REWARD_VIDEO_END_KEY;
    }
}
