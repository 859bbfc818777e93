package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

/**
 * App-open request; its aff infos load in parallel.
 */
public class AppOpenAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.APPOPEN;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        // Parallel is the only LoadMode there is.
        return AdLoaders.LoadMode.Parallel;
    }
}
