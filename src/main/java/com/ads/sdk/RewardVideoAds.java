/*
 * Lazily builds one shared reward video wrapper and stores the activity it is first given in
 * SdkCore. Null load or show listeners are logged and never reach the parent. Show listeners are
 * also registered with AdsStateHolder for the close-on-destroy check.
 */
package com.ads.sdk;

import android.app.Activity;

import ad.reward.LoadListener;
import ad.reward.RewardVideoWrapper;
import ad.reward.VideoAdListener;

import com.peldetro.common.tool.LogHelper;

public class RewardVideoAds extends RewardVideoWrapper {
    private static volatile RewardVideoAds instance;

    /**
     * Double-checked locking on a volatile field. Later calls ignore their activity argument, so
     * the stored activity is set only on first creation.
     */
    public static RewardVideoAds getInstance(Activity activity) {
        if (instance == null) {
            synchronized (RewardVideoAds.class) {
                if (instance == null) {
                    instance = new RewardVideoAds(activity);
                }
            }
        }
        return instance;
    }

    protected RewardVideoAds(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        SdkCore.setActivity(activity);
    }

    @Override
    public void setLoadCallback(LoadListener callback) {
        // A null load callback is logged and returned early, so the parent never sees it.
        if (callback == null) {
            LogHelper.cpLogE("MsRewardVideoLoadCallback, mAdsCallback不要传入null");
            return;
        }
        super.setLoadCallback(callback);
    }

    @Override
    public void setShowListener(VideoAdListener callback) {
        if (callback == null) {
            LogHelper.cpLogE("MsRewardVideoAdListener, 不要传入null");
            return;
        }
        // Also arms AdsStateHolder's pending-close check with this listener before handing it to
        // the parent.
        AdsStateHolder.setVideoAdCallback(callback);
        super.setShowListener(callback);
    }
}
