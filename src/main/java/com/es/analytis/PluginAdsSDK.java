package com.es.analytis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ad.reward.LoadListener;
import ad.reward.VideoAdListener;

import com.ads.sdk.AdsStateHolder;
import com.ads.sdk.RewardVideoAds;
import com.es.utils.JNIBridge;
import com.peldetro.common.base.utils.BaseHelper;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The game's glue to the ad SDK: it hands the game activity's lifecycle to the SDK, and reports
 * the rewarded video's load and show to the game.
 */
public class PluginAdsSDK {
    private static final String TAG_REWARD_VIDEO = "rewardVideo";
    /**
     * Lazy and unsynchronized; call getInstance from one thread.
     */
    private static PluginAdsSDK instance;
    private Activity activity;

    public static PluginAdsSDK getInstance() {
        if (instance == null) {
            instance = new PluginAdsSDK();
        }
        return instance;
    }

    /**
     * Nothing to do before the game activity: the ad SDK starts once analytics has (HolaLog).
     */
    public void init(Context context) {
    }

    /**
     * Must be set before initAdModule and the lifecycle calls, which all use it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the ad SDK has started: the game hears when a rewarded video is ready, and how its
     * show goes.
     */
    public void initAdModule() {
        RewardVideoAds ads = RewardVideoAds.getInstance(activity);
        // The wrapper answers a load callback once, and drops the show listener after each close,
        // so both are set again for the next ad.
        LoadListener loadListener = new LoadListener() {
            @Override
            public void onLoadSuccessed() {
                // Native calls run on the GL thread, never on the ad SDK's callback thread.
                Cocos2dxHelper.runOnGLThread(JNIBridge::nativeOnRewardedVideoLoadSuccess);
            }

            @Override
            public void onLoadFailed() {
                // A failed load sets the same callback again on the main thread, so the next load
                // is heard too.
                BaseHelper.runOnMainThread(() -> ads.setLoadCallback(this));
            }
        };
        ads.setLoadCallback(loadListener);
        ads.setShowListener(new VideoAdListener() {
            @Override
            public void onVideoAdClicked() {
            }

            @Override
            public void onVideoAdClosed() {
                report(AdsStateEnum.CLOSED);
                // Set again after CLOSED is reported; the show listener is this same object.
                BaseHelper.runOnMainThread(() -> {
                    ads.setShowListener(this);
                    ads.setLoadCallback(loadListener);
                });
            }

            @Override
            public void onVideoAdDisplayed() {
                report(AdsStateEnum.DISPLAYED);
            }

            @Override
            public void onVideoAdShowFailed(String message) {
                // A failed show reaches the game as NO_REWARD, not as a failure of its own.
                report(AdsStateEnum.NO_REWARD);
            }

            @Override
            public void onVideoAdReward() {
                report(AdsStateEnum.HAS_REWARD);
            }
        });
    }

    /**
     * code is an AdsStateEnum value; the tag is always rewardVideo.
     */
    private void report(int code) {
        Cocos2dxHelper.runOnGLThread(() -> JNIBridge.nativeOnAdmobResult(code, TAG_REWARD_VIDEO));
    }

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is not passed on.
        AdsStateHolder.onActivityCreated(activity);
    }

    public void onStart() {
        AdsStateHolder.onActivityStarted(activity);
    }

    public void onRestart() {
        AdsStateHolder.onActivityRestarted(activity);
    }

    public void onResume() {
        AdsStateHolder.onActivityResumed(activity);
    }

    public void onPause() {
        AdsStateHolder.onActivityPaused(activity);
    }

    public void onStop() {
        AdsStateHolder.onActivityStopped(activity);
    }

    public void onDestroy() {
        AdsStateHolder.onActivityDestroyed(activity);
    }

    public void onBackPressed() {
    }
}
