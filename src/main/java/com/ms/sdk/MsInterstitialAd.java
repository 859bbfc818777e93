/*
 * Interstitial ad entry point built on BaseInterstitialAd that runs MsSDK.init with the activity
 * after the base constructor.
 */
package com.ms.sdk;

import android.app.Activity;

import com.ms.sdk.wrapper.interstitial.BaseInterstitialAd;
import com.ms.sdk.wrapper.interstitial.MsInterstitialAdListener;
import com.ms.sdk.wrapper.interstitial.MsInterstitialLoadCallback;
import com.peldetro.common.tool.LogHelper;

public class MsInterstitialAd extends BaseInterstitialAd {
    
    public MsInterstitialAd(Activity act, String appId) {
        super(act, appId);
        MsSDK.init(act);
    }

    /**
     * A null callback is logged and ignored, so any callback set earlier stays in place.
     */
    public void setLoadCallBack(MsInterstitialLoadCallback loadCallback) {
        if (loadCallback == null) {
            LogHelper.cpLogE("MsInterstitialLoadCallback is null");
            return;
        }

        super.setLoadCallback(loadCallback);
    }

    @Override
    public void setInterstitialAdListener(MsInterstitialAdListener listener) {
        super.setInterstitialAdListener(listener);
    }
}
