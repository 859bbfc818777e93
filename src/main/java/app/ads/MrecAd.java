package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoaders;

/**
 * MREC request; its aff infos load in parallel.
 */
public class MrecAd extends AdRequest {

    @Override
    public MsAdType getAdType() {
        return MsAdType.MREC;
    }

    @Override
    public AdLoaders.LoadMode getLoadStrategy() {
        // Parallel, as for every format; the enum holds nothing else.
        return AdLoaders.LoadMode.Parallel;
    }
}
