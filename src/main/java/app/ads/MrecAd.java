package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoader2;

/**
 * MREC request; its aff infos load in parallel.
 */
public class MrecAd extends AdRequest2 {

    @Override
    public MsAdType getAdType() {
        return MsAdType.MREC;
    }

    @Override
    public AdLoader2.LoadMode getLoadStrategy() {
        return AdLoader2.LoadMode.Parallel;
    }
}
