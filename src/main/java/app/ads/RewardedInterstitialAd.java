package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoader2;

/**
 * Rewarded interstitial request; its aff infos load in parallel.
 */
public class RewardedInterstitialAd extends AdRequest2 {

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDEDINTERSTITIAL;
    }

    @Override
    public AdLoader2.LoadMode getLoadStrategy() {
        return AdLoader2.LoadMode.Parallel;
    }
}
