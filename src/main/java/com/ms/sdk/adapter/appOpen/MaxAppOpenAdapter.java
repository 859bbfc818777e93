/*
 * Loads and shows AppLovin MAX app-open ads for one configured ad unit. load checks that
 * MaxInitManager reports init done and that a key is configured. loadAd then builds a fresh
 * MaxAppOpenAd wired to a shared listener. That listener stores the loaded ad and reports it to
 * the load callback, and later reports display, click and close to the base listener. The adapter
 * is ready only while both the ad object and the loaded ad are set, and show does nothing
 * otherwise.
 */
package com.ms.sdk.adapter.appOpen;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.ms.sdk.adapter.MaxBaseAdapter;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.adapter.networkInit.MaxInitManager;
import com.peldetro.common.tool.LogHelper;

public class MaxAppOpenAdapter extends MaxBaseAdapter {
    /**
     * The current MAX ad object; it is replaced on every load and cleared on load failure or
     * destroy.
     */
    private MaxAppOpenAd appOpenAd = null;
    /**
     * The last ad delivered by onAdLoaded; null means no ad is ready.
     */
    private com.applovin.mediation.MaxAd isLoadAd;
    /**
     * The callback from the latest load call, also used to report show failures.
     */
    private LoadCallback<String> mLoadCallback;

    private void loadAd(LoadCallback<String> loadCallback) {
        // Records the start time that loadEnd would turn into a load cost.
        loadStart();
        try {
            //初始化
            appOpenAd = new MaxAppOpenAd(mAffInfo.mAffKey);
            // The listener is attached before loadAd so that no load callback is missed.
            appOpenAd.setListener(mAdListener);
            appOpenAd.loadAd();
        }catch ( Throwable e) {
            // Errors thrown while creating or loading go to the callback passed in, which load has
            // also stored in mLoadCallback.
            if(null != loadCallback) {
                loadCallback.onError(mAffInfo.getPrimaryKey(), getAdType() + " load failed with throwable: " + e.getMessage());
            }
        }
    }
    /**************************** Max广告监听 ****************************/
    private MaxAdListener mAdListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {
            isLoadAd = maxAd;
            if(null != mLoadCallback) {
                mLoadCallback.onLoaded(mAffInfo.getPrimaryKey());
            }
        }
        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {
            // Clearing the ad object and the ad makes isReady false until the next successful load.
            appOpenAd = null;
            isLoadAd = null;
            if(null != mLoadCallback) {
                mLoadCallback.onError(mAffInfo.getPrimaryKey(), getAdType() + " failed with code: " + maxError.getCode());
            }
        }
        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            // Marks the ad as shown before notifying, so listeners already see isShown as true.
            didShown();
            if(null != mMsBaseAdListener) {
                mMsBaseAdListener.onAdOpened();
                mMsBaseAdListener.onImpression(generateShowInfo(maxAd));
            }
        }
        @Override
        public void onAdClicked(MaxAd maxAd) {
            if(null != mMsBaseAdListener) {
                mMsBaseAdListener.onAdClicked();
            }
        }
        @Override
        public void onAdHidden(MaxAd maxAd) {
            // A shown ad is spent, so isReady turns false.
            isLoadAd = null;
            resetShown();
            if(null != mMsBaseAdListener) {
                mMsBaseAdListener.onAdClosed();
            }
        }
        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            // Display failures are reported through the load callback, not the show listener.
            if(null != mLoadCallback) {
                mLoadCallback.onError(mAffInfo.getPrimaryKey(), "show failed with code: " + maxError.getCode());
            }
        }
    };
    @Override
    public void recycleForPreload() {
    }

    @Override
    public void restoreForPreload() {
    }

    @Override
    public boolean isReady() {
        return null != appOpenAd && null != isLoadAd;
    }
    @Override
    public void destroy() {
        // Releases the MAX ad and clears both references, so isReady is false afterwards.
        if(null != appOpenAd) {
            appOpenAd.destroy();
            appOpenAd = null;
        }
        isLoadAd = null;
    }

    @Override
    public MsAdType getAdType() {
        return MsAdType.APPOPEN;
    }

    @Override
    public void load(LoadCallback<String> loadCallback) {
        this.mLoadCallback = loadCallback;
        // Without MAX init the call ends at once and reports onLoaded with the text "not inited"
        // instead of a primary key.
        if(!MaxInitManager.getInstance().isMgrInited()){
            LogHelper.i("not inited "+getClass().getSimpleName());
            mLoadCallback.onLoaded("not inited");
            return;
        }
        // Returns with no callback if there is no config; a config with no key is reported as an
        // error.
        if(null == mAffInfo) {
            return;
        }
        if(TextUtils.isEmpty(mAffInfo.mAffKey)) {
            LogHelper.w( "config of appOpen has error,no affkey");
            mLoadCallback.onError(mAffInfo.getPrimaryKey(), "config of appOpen has error,no affkey");
            return;
        }
        loadAd(loadCallback);
    }
    @Override
    public void show() {
        if(!isReady()){
            return;
        }
        appOpenAd.showAd();
    }
}
