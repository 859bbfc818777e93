package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoader2;

/**
 * Reward video request; its aff infos load in parallel.
 */
public class RewardVideoAd extends AdRequest2 {

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDVIDEO;
    }

    @Override
    public AdLoader2.LoadMode getLoadStrategy() {
        return AdLoader2.LoadMode.Parallel;
    }
}
