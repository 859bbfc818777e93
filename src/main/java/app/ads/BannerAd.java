package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

/**
 * Banner request; its aff infos load in parallel.
 */
public class BannerAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.BANNER;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        // Same mode as every other request; only Parallel exists.
        return AdLoaders.LoadMode.Parallel;
    }
}
