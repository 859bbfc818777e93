/*
 * Ad request for rewarded interstitials: reports the rewarded-interstitial ad type and, like
 * reward video, selects the Parallel load mode.
 */
package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

public class RewardedInterstitialAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDEDINTERSTITIAL;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        return AdLoaders.LoadMode.Parallel;
    }
}
