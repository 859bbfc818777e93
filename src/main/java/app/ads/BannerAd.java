package app.ads;

import com.ms.sdk.adapter.common.MsAdType;

import app.ads.loader.AdLoader2;

/**
 * Banner request; its aff infos load in parallel.
 */
public class BannerAd extends AdRequest2 {

    @Override
    public MsAdType getAdType() {
        return MsAdType.BANNER;
    }

    @Override
    public AdLoader2.LoadMode getLoadStrategy() {
        return AdLoader2.LoadMode.Parallel;
    }
}
