package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

/**
 * Interstitial request; its aff infos load in parallel.
 */
public class InterstitialAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        // No other load mode is defined, so this cannot differ.
        return AdLoaders.LoadMode.Parallel;
    }
}
