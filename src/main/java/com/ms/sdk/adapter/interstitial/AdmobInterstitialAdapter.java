/*
 * Loads and shows one AdMob interstitial for the unit held in mAffInfo, and reports to the
 * framework's load callback and ad listener. load checks init state and config, then loadAd posts
 * the AdMob request to the main thread, built by getAdRequest with privacy extras. A successful
 * load stores the ad in mInterstitialAd, which isReady reports. show attaches full-screen
 * callbacks and presents the ad on the activity held by AdmobInitManager. Dismissal clears the
 * stored ad, so another load is needed before the next show.
 */
package com.ms.sdk.adapter.interstitial;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ms.sdk.adapter.AdmobBaseInterstitialAdapter;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.networkInit.AdmobInitManager;
import com.ms.sdk.privacy.PrivacyManager;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

public class AdmobInterstitialAdapter extends AdmobBaseInterstitialAdapter {


    /**
     * Loaded ad that has not been dismissed; null means nothing to show. It is set on load success
     * and cleared on load failure, dismissal or destroy.
     */
    private InterstitialAd mInterstitialAd = null;

/**
 * Kept from the last load call so that a later show failure is reported through the same callback.
 */
private LoadCallback<String> mLoadCallback;

/**
 * Impression info built from the loaded ad's response and passed to onImpression when the ad
 * appears; it stays empty until a load succeeds.
 */
private String targetShowAdapterStr = "";

    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public void load(LoadCallback<String> callback) {

        // Stored before the null check, so a null argument still replaces the earlier callback.
        mLoadCallback = callback;

        if (callback == null) {
            LogHelper.e("mLoadcallback is null "+getClass().getSimpleName());
        }else {
            if (!AdmobInitManager.getInstance().isMgrInited()) {
                LogHelper.i("not inited "+getClass().getSimpleName());
                // Before AdMob initialization finishes, the load ends at once through onLoaded
                // with the marker "not inited" instead of a primary key, and no request is made.
                mLoadCallback.onLoaded("not inited");
                return;
            }
            if (mAffInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(mAffInfo.mAffKey)) {
                LogHelper.w("config of inter has error,no affkey");
                return;
            }
            loadAd(callback);
        }

    }

    private void loadAd(LoadCallback<String> callback) {


        // The request is posted to the main thread, and the result arrives later through
        // InterstitialAdLoadCallback.
        BaseHelper.runOnMainThread(new RunWrapper("admob-inter-loadad" ) {
            @Override
            public void run() {
                showLog();
                loadStart();


                InterstitialAd.load(AdmobInitManager.mActRef.get(), mAffInfo.mAffKey
                        , getAdRequest(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                if(interstitialAd == null){
                                    LogHelper.e("interstitialAd is null");
                                    return;
                                }
                                mInterstitialAd = interstitialAd;
                                // The caller gets mAffInfo's primary key. targetShowAdapterStr is
                                // refreshed only after this call, so code run inside onLoaded
                                // still sees the previous value.
                                callback.onLoaded(mAffInfo.getPrimaryKey());

                                targetShowAdapterStr = generateShowInfo(interstitialAd);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Failure drops any earlier ad, so isReady turns false. The
                                // message carries the type name and error code, for example
                                // "INTERSTITIAL failed with code: 3".
                                mInterstitialAd = null;
                                callback.onError(mAffInfo.getPrimaryKey(), getAdType().name() +
                                        " failed with code: " + loadAdError.getCode());
                            }
                        });


            }
        });


    }

    /**
     * If GDPR consent is denied, the "npa" extra asks AdMob for non-personalized ads. Otherwise,
     * if CCPA is denied, "rdp" asks for restricted data processing. At most one of the two is
     * added, and GDPR takes precedence.
     */
    private AdRequest getAdRequest(){
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if(PrivacyManager.getPrivacyInfo(AdmobInitManager.mActRef.get(), PrivacyManager.AccessPrivacyNameEnum.GDPR)==PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied )
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        }else if(PrivacyManager.getPrivacyInfo(AdmobInitManager.mActRef.get(), PrivacyManager.AccessPrivacyNameEnum.CCPA)==PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied )
        {
            Bundle extras = new Bundle();
            extras.putString("rdp", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return adRequestBuilder.build();
    }

    @Override
    public boolean isReady() {
        if(mInterstitialAd!=null)
            return true;
        else
            return false;
    }

    @Override
    public void show() {
        // Without a loaded ad, nothing is shown and no listener is told.
        if(!isReady()){
            return;
        }

        // Callbacks are installed before show so that the open, fail and dismiss events reach this
        // adapter.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd=null;
                Log.d("TAG", "The ad was dismissed.");

                // The shown state is reset before onAdClosed, mirroring didShown when the ad
                // opens.
                resetShown();

                if(mMsBaseAdListener!=null){
                    mMsBaseAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                if (mLoadCallback != null) {
                    // A show failure goes to the load callback, not to the ad listener, and
                    // mInterstitialAd stays set, so isReady still returns true.
                    mLoadCallback.onError(mAffInfo.getPrimaryKey(), "show failed with code: "+adError.getCode());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {

                didShown();

                if(mMsBaseAdListener!=null){
                    // The impression with the stored show info is reported before onAdOpened.
                    mMsBaseAdListener.onImpression(targetShowAdapterStr);
                    mMsBaseAdListener.onAdOpened();
                }
            }
        });

        mInterstitialAd.show(AdmobInitManager.mActRef.get());
    }

    @Override
    public void destroy() {

        Log.i("roy_test", "admob inter destroy: ");
        // Destroy only drops the reference; any callbacks already attached to the ad stay with it.
        if(mInterstitialAd!=null)
        mInterstitialAd = null;

    }

    @Override
    public void recycleForPreload() {

    }

    @Override
    public void restoreForPreload() {

    }
}
