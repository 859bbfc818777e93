/*
 * Loads an AppLovin MAX banner into a full-width view 50 dp high and reports results through a
 * banner load callback. load creates the view once, attaches a shared listener, starts the load
 * and registers a revenue listener that packs each paid impression into a JSON string. onAdLoaded
 * passes the latest such string to the callback, so it is empty until a revenue event has arrived.
 * Clicks go to the banner listener, and destroy detaches and releases the view.
 */
package com.ms.sdk.adapter.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.networkInit.MsAdInitManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MaxBannerAdapter extends BannerAdapter {


    /**
     * Created on the first load and reused by later loads until destroy clears it.
     */
    private MaxAdView mBannerView;
    private MsBannerLoadCallback callback;

    private Activity mActivity;
    /**
     * JSON text from the latest revenue event, empty before any event; it is sent to the callback
     * on each load.
     */
    private String impressData = "";


    /**************************** Max广告监听 ****************************/
    private MaxAdViewAdListener mAdListener = new MaxAdViewAdListener() {

        @Override
        public void onAdExpanded(MaxAd maxAd) {

        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {

        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            // Setting the loaded time makes isValid true.
            mLoadedTimestamp = System.currentTimeMillis();
            mLoading = false;
            if(null != callback) {
                callback.onLoaded(impressData);
            }
        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {
            mLoading = false;
            if(null != callback) {
                callback.onError(getType() + "  load failed : " + maxError.getCode());
            }

        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        @Override
        public void onAdHidden(MaxAd maxAd) {

        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            if(null != mBannerListener) {
                mBannerListener.onClicked();
            }
        }

    };

    //------------------------------------------------------------------------

    public String getType() {
        // Always reports the BANNER name, even if setBannerType chose another type.
        return  MsAdType.BANNER.name();
    }


    @Override
    public View getAdView() {
        return mBannerView;
    }



    /**
     * 加载广告
     */
    @Override
    public void load(MsBannerLoadCallback callback) {
        // The activity is captured before the null check and is used later to get the AppLovin
        // instance in revenue reports.
        this.mActivity = MsAdInitManager.mActRef.get();
        if(callback == null){
            // Without a callback nothing is loaded.
            return;
        }
        this.callback = callback;
        if(null == mBannerView) {
            mBannerView = new MaxAdView(this.mAffInfo.mAffKey);
        }
        mBannerView.setListener(mAdListener);
        //设置布局
        int heightPx = AppLovinSdkUtils.dpToPx(MsAdInitManager.mActRef.get(), 50);
        // Sets full width and a height of 50 dp converted to pixels for the current activity.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        // The load starts before the revenue listener and startLoading are set up.
        mBannerView.loadAd();

        //收益回调信息
        mBannerView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Revenue", maxAd.getRevenue());
                    jsonObject.put("NetworkName", maxAd.getNetworkName());
                    jsonObject.put("AdUnitId", maxAd.getAdUnitId());
                    jsonObject.put("Currency", "USD");
                    jsonObject.put("AdFromat", maxAd.getFormat());
                    // The country comes from the AppLovin SDK configuration of the captured
                    // activity.
                    jsonObject.put("Country", AppLovinSdk.getInstance(mActivity).getConfiguration().getCountryCode());
                    // A missing DSP name or id is stored as "unknow".
                    jsonObject.put("DspName",null == maxAd.getDspName()?"unknow":maxAd.getDspName());
                    jsonObject.put("DspId",null == maxAd.getDspId()?"unknow":maxAd.getDspId());
                    // Each waterfall network overwrites the same keys, so only the last network's
                    // latency and credentials remain, and error holds the last non-null error.
                    for (MaxNetworkResponseInfo network : maxAd.getWaterfall().getNetworkResponses()) {
                        jsonObject.put("latency",network.getLatencyMillis());
                        jsonObject.put("credentials",network.getCredentials());
                        if(null != network.getError()) {
                            jsonObject.put("error",network.getError());
                        }
                    }
                    impressData = jsonObject.toString();
                } catch (JSONException e) {
                    // On a JSON failure, impressData keeps its previous value.
                    e.printStackTrace();
                }
            }
        });
        // Marks the adapter as loading and stamps the start time that the 60-second timeout in
        // isLoading uses.
        startLoading();
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        try {
            mLoading = false;
            if(null != mBannerView) {
                // The listener is detached before destroying, so late callbacks do not reach this
                // adapter.
                mBannerView.setListener(null);
                mBannerView.destroy();
                mBannerView = null;
            }

        }catch (Exception ignore) {
        }
    }
}
