/*
 * Keeps one process-wide reward video ad, created on the first getInstance call, which also runs
 * MsSDK.init with that activity. Both setters reject null, leaving the earlier callback or
 * listener untouched.
 */
package com.ms.sdk;

import android.app.Activity;

import com.ms.sdk.wrapper.video.BaseRewardVideoAd;
import com.ms.sdk.wrapper.video.MsRewardVideoAdListener;
import com.ms.sdk.wrapper.video.MsRewardVideoLoadCallback;
import com.peldetro.common.tool.LogHelper;

public class MsRewardVideoAd extends BaseRewardVideoAd {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private volatile static MsRewardVideoAd instance = null;

    protected MsRewardVideoAd(Activity act) {
        if (act == null) {
            throw new IllegalArgumentException("activity is null");
        }

        MsSDK.init(act);
    }

    /**
     * Only the first call uses the activity; later calls return the existing instance and ignore
     * their argument, so a null activity throws only while no instance exists.
     */
    public static MsRewardVideoAd getInstance(Activity act) {
        if (instance == null) {
            synchronized (MsRewardVideoAd.class) {
                if (instance == null) {
                    instance = new MsRewardVideoAd(act);
                }
            }
        }

        return instance;
    }

    @Override
    public void setLoadCallback(MsRewardVideoLoadCallback mAdsCallback) {
        if (mAdsCallback == null) {
            LogHelper.cpLogE("MsRewardVideoLoadCallback, mAdsCallback不要传入null");
            return;
        }

        super.setLoadCallback(mAdsCallback);
    }

    @Override
    public void setVideoAdListener(MsRewardVideoAdListener videoAdListener) {
        if (videoAdListener == null) {
            LogHelper.cpLogE("MsRewardVideoAdListener, 不要传入null");
            return;
        }

        super.setVideoAdListener(videoAdListener);
    }
}
