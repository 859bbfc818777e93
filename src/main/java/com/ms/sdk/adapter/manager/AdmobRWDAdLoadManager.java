/*
 * Holds one AdMob rewarded ad in a process-wide singleton and serves load and show requests keyed
 * by ad unit id. load returns at once when AdMob is uninitialized or an ad is already cached.
 * Otherwise it posts innerLoad to the main thread, which registers the caller's callback by key
 * and issues RewardedAd.load. A loaded ad is cached in mRewardedAd, and its impression string
 * comes from generateShowInfo. show registers the listener and attaches callbacks that look that
 * listener up by key. Results are reported under keys of the form "admob_" plus the unit id.
 */
package com.ms.sdk.adapter.manager;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.adloadManager.BaseAdLoadManager;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.networkInit.AdmobInitManager;
import com.ms.sdk.privacy.PrivacyManager;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobRWDAdLoadManager extends BaseAdLoadManager<MsBaseAdapter> {

    /**
     * Created lazily under double-checked locking; volatile so other threads see a fully built
     * instance.
     */
    private static volatile AdmobRWDAdLoadManager sManager;

/**
 * Becomes true when the singleton is created and is never reset. isValidate and isInited depend on
 * it.
 */
private static boolean sInited;

    /**
     * The single cached ad, shared by every ad unit id; each successful load replaces it.
     */
    private RewardedAd mRewardedAd;

    public static AdmobRWDAdLoadManager getInstance() {
        if (sManager == null) {
            synchronized (AdmobRWDAdLoadManager.class) {
                if (sManager == null) {
                    sManager = new AdmobRWDAdLoadManager();

                    sInited = true;
                }
            }
        }
        return sManager;
    }

    private AdmobRWDAdLoadManager() {
    }

    @Override
    public void load(String affKey, LoadCallback<String> loadCallback) {
        if (!AdmobInitManager.getInstance().isMgrInited()) {
            LogHelper.i("not inited "+getClass().getSimpleName());
            // Uninitialized AdMob is reported as a load result carrying the marker "not inited",
            // not as an error.
            loadCallback.onLoaded("not inited");
            return;
        }

        // isValidate ignores affKey, so any cached ad ends the load for every key with success and
        // no new request.
        if (isValidate(affKey)) {
                    loadCallback.onLoaded(getPrimaryKey(affKey));
                    return;
        }

        BaseHelper.runOnMainThread(new RunWrapper("admob-rwdmgr-load") {
            @Override
            public void run() {
                showLog();
                innerLoad(affKey, loadCallback);
            }
        });
    }

    private void innerLoad(String affKey, LoadCallback<String> loadCallback) {

        // Registered before the request because both load callbacks fetch it by affKey when AdMob
        // answers.
        addLoadCallBack(affKey,loadCallback);

        RewardedAd.load(AdmobInitManager.mActRef.get(), affKey,
                getAdRequest(), new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;

                        LogHelper.cpLogW("rewardVideo loadfailed with code:" + loadAdError.getCode() + " ,msg " + loadAdError.getMessage());
                        // The message passed on looks like "RewardVideoAdapter failed with code:
                        // 3", with AdMob's error code.
                        getLoadCallBack(affKey).onError(getPrimaryKey(affKey), "RewardVideoAdapter failed with code: " + loadAdError.getCode());
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;

                        targetShowAdapterStr = generateShowInfo(rewardedAd);

                        // The adapter registered under the primary key gets loadEnd before the
                        // caller's onLoaded.
                        getVideoAdapter(getPrimaryKey(affKey)).loadEnd();

                        getLoadCallBack(affKey).onLoaded(getPrimaryKey(affKey));
                    }
                });
    }

    /**
     * Impression info from the most recent loaded ad; it is overwritten on each successful load.
     */
    private String targetShowAdapterStr = "";

    /**
     * Returns an empty string when the response info, the response id or a matching adapter
     * response is missing. The match is the adapter response whose class name equals the mediation
     * adapter class that filled the ad.
     */
    public  String generateShowInfo(RewardedAd rewardedAd) {

        if (rewardedAd.getResponseInfo() == null) {
            return "";
        }
        if (rewardedAd.getResponseInfo().getResponseId() == null) {
            return "";
        }

        AdapterResponseInfo targetRes = null;
        for (AdapterResponseInfo response : rewardedAd.getResponseInfo().getAdapterResponses()) {
            if (rewardedAd.getResponseInfo().getMediationAdapterClassName().equals(response.getAdapterClassName())) {
                targetRes = response;
                break;
            }
        }
        if (targetRes == null) {
            return "";
        }

        JSONObject showInfo = new JSONObject();

        try {
            showInfo.put("Response ID", rewardedAd.getResponseInfo().getResponseId());
            showInfo.put("holder", targetRes.toString().replace("\n",""));
            // The holder text is embedded as a quoted string and then unwrapped into the outer
            // object. For example, {"Response ID":"r1","holder":"{x}"} loses the holder prefix,
            // the closing brace-quote, the backslashes and the spaces, and becomes
            // {"ResponseID":"r1",x}.
            return showInfo.toString().replace("\"holder\":\"{","").replace("}\"","").replace("\\","").replace(" ","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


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
    public void show(String affkey, MsBaseAdListener listener) {
        // The listener is registered even when no ad is ready, because registration happens before
        // the validity check.
        addListener(affkey, listener);

        if(!isValidate(affkey)){
            return;
        }

        // Each callback looks up the listener by affkey when the event fires, not when show is
        // called.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (getlistener(affkey) != null) {
                    getlistener(affkey).onAdOpened();

                    getlistener(affkey).onImpression(targetShowAdapterStr);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Clearing the ad makes isValidate false, so the next load issues a real request.
                mRewardedAd = null;
                if (getlistener(affkey) != null) {
                    getlistener(affkey).onAdOpenFail(adError.getMessage());
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // After dismissal the cached ad is gone, and the next load for any key requests a
                // new one.
                mRewardedAd = null;
                if (getlistener(affkey) != null) {
                    getlistener(affkey).onAdClosed();
                }
            }
        });

        // The reward is reported through a separate listener passed to show, independent of the
        // open and close events.
        mRewardedAd.show(AdmobInitManager.mActRef.get(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (getlistener(affkey) != null) {
                    getlistener(affkey).onAdRewarded();
                }
            }
        });

    }

    @Override
    public boolean isValidate(String affKey) {
        // affKey is not consulted: readiness depends only on initialization and on the single
        // cached ad.
        if(sInited&&mRewardedAd!=null){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean isInited() {
        return sInited;
    }

    public String getPrimaryKey( String adUnitId){
        // For example, "unit1" becomes "admob_unit1". This is the key used in every load result
        // and error.
        return getPlatformName()+"_"+adUnitId;
    }

    @Override
    public String getPlatformName() {
        return "admob";
    }
}
