package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoader2;

/**
 * Interstitial request; its aff infos load in parallel.
 */
public class InterstitialAd extends AdRequest2 {

    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public AdLoader2.LoadMode getLoadStrategy() {
        return AdLoader2.LoadMode.Parallel;
    }
}
