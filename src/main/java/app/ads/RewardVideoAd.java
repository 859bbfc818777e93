/*
 * Ad request for reward video: reports the reward-video ad type and selects the Parallel load mode
 * of AdLoaders.
 */
package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

public class RewardVideoAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDVIDEO;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        return AdLoaders.LoadMode.Parallel;
    }
}
