/*
 * Loads an AdMob banner into one lazily built AdView and reports the outcome to the callback given
 * to load. The shared AdListener turns AdMob events into updates of the loading flag and load
 * timestamp, callback results and click notices to the banner listener. destroy releases the view
 * so the next load builds a new one.
 */
package com.ms.sdk.adapter.banner;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.networkInit.AdmobInitManager;

/**
 * admob的banner广告adapter
 */
public class AdmobBannerAdapter extends BannerAdapter {

    private AdView mBannerView;
    /**
     * One builder is kept and built again on each load, so every request carries the same
     * settings.
     */
    AdRequest.Builder builder;

    public AdmobBannerAdapter() {
        builder = new AdRequest.Builder();
    }

    /**
     * Replaced by each load call, so the listener always reports to the most recent callback.
     */
    private MsBannerLoadCallback callback;

    private AdListener mAdListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            mLoading = false;
            if (callback != null) {
                // Only the numeric error code is passed on, after a fixed message.
                callback.onError("BannerAdapter failed with code: " + adError.getCode());
            }
        }

        @Override
        public void onAdLoaded() {
            // The callback gets the fixed text "no data" rather than any ad content.
            mLoadedTimestamp = System.currentTimeMillis();
            mLoading = false;
            if (callback != null) {
                callback.onLoaded("no data");
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (null != mBannerListener) {
                mBannerListener.onClicked();
            }
        }
    };

    @Override
    public View getAdView() {
        return mBannerView;
    }

    @Override
    public void load(MsBannerLoadCallback callback) {
        // A null callback returns before any view or request is made.
        if (callback == null) return;

        this.callback = callback;
        // Built once with the application context of the activity held by AdmobInitManager,
        // mAffInfo.mAffKey as ad unit ID and the standard banner size; later loads reuse it.
        if (null == mBannerView) {
            mBannerView = new AdView(AdmobInitManager.mActRef.get().getApplicationContext());
            mBannerView.setAdUnitId(mAffInfo.mAffKey);
            mBannerView.setAdSize(AdSize.BANNER);
        }

        // Set on every load, which also covers a view just created.
        mBannerView.setAdListener(mAdListener);
        mBannerView.loadAd(builder.build());
        startLoading();
    }

    @Override
    public String getType() {
        return MsAdType.BANNER.name();
    }

    @Override
    public void destroy() {
        // Exceptions during teardown are swallowed; nulling the view makes the next load create a
        // fresh one.
        try {
            mLoading = false;
            if (mBannerView != null) {
                mBannerView.destroy();
                mBannerView = null;
            }
        } catch (Exception e) {

        }
    }
}
