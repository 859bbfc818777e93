/*
 * Static bridge between a game engine and the ad SDK: it caches the game's Activity in a weak
 * reference, starts SdkCore, and hands that Activity and one engine callback to every ad manager
 * (app open, banner, interstitial, reward video, reward interstitial, MREC). The show, hide and
 * ready methods only forward an ad unit id to the managers' singletons, whose activity and
 * callback come from bindSDKWithPolyProxyCallback. Focus changes fan out to the same managers.
 * MsPolyProxy extends this class to find the Activity and supply the callback.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import banner.BannerManager;
import init.InitializationCallback;
import app.ads.AdConfigManager;
import ads.mrec.BannerAds;
import com.peldetro.common.OpenUpBaseSDK;
import com.ads.sdk.SdkCore;

import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public class MsBaseProxy {
    public static final String TAG = "MsPolyProxy ===>";
    public static final String Function_Access_Privacy_Info_Defined = "define_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Accepted = "accepte_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Failed = "fail_access_privacy_information";

    public static final String Function_User_Is_European_User = "user_is_european_union";
    public static final String Function_User_IsNot_European_User = "user_not_is_european_union";

    // For 引擎保存当前的Activity
    public static WeakReference<Activity> sActivity;
    // For 切换横竖屏
    public static int sActivityOrentation = -1;

    public static void unityLogi(String TAG, String logStr) {
        LogHelper.i(TAG + logStr);
    }

    /**
     * Stays 0 until MsPolyProxy records 11 after finding Unity's send-message method.
     */
    private static int sGameEngineType;

    //------- 公用逻辑

    public static int getGameEngineType() {
        return sGameEngineType;
    }

    public static void setGameEngineType(int gameEngineType) {
        sGameEngineType = gameEngineType;
    }

    public static void exitAndroidApp() {
        // Kills the app's own process outright, so no Activity lifecycle callbacks run afterwards.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Log state follows the debug flag set in setDebuggable.
     */
    public static boolean isLogOpened() {
        return OpenUpBaseSDK.isDebuggable();
    }

    public static void setDebuggable(boolean debugStatus) {
        SdkCore.setDebugMode(debugStatus);
    }

    // --引擎
    public static void setActivity(Activity activity) {
        // A null Activity is ignored, so a failed lookup never clears a cached one.
        if (activity == null) {
            return;
        }
        if (sActivity == null) {
            sActivity = new WeakReference<>(activity);
            return;
        }
        // A live reference to a different Activity is cleared so the branch below stores the new
        // one; passing the same Activity changes nothing. E.g. holding A and passing B clears A,
        // get() then returns null, and B is wrapped.
        if (sActivity.get() != null && sActivity.get() != activity) {
            sActivity.clear();
        }
        // Also covers a reference whose Activity has already been garbage-collected.
        if (sActivity.get() == null) {
            sActivity = new WeakReference<>(activity);
            return;
        }
    }

    public static Activity getActivity() {
        // Null both before any setActivity call and after the cached Activity has been collected.
        if (sActivity == null) {
            return null;
        }
        return sActivity.get();
    }

    public static void bindSDKWithPolyProxyCallback(Activity activity, UnityCallback polyProxyCallback) {
        // A null activity skips everything, including SdkCore.init.
        if (activity == null) {
            return;
        }
        // 保存Activity
        setActivity(activity);
        // 初始化SDK
        SdkCore.init(activity, new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // The engine callback reports the init outcome under MS_Init_Complete, with either
                // "success" or the error text as the callback name.
                if (polyProxyCallback != null) {
                    polyProxyCallback.sendCallback("MS_Init_Complete", "success", "");
                }
            }

            @Override
            public void onInitializationFail(String error) {
                if (polyProxyCallback != null) {
                    polyProxyCallback.sendCallback("MS_Init_Complete", error, "");
                }
            }
        });
        // Every ad manager receives the same Activity and engine callback, so all ad events reach
        // the engine through one channel.
        AppOpenAdManager.getInstance().setActivity(activity);
        // 设置回调功能
        AppOpenAdManager.getInstance().setCallback(polyProxyCallback);


        BannerManager.getInstance().setActivity(activity);
        // 设置回调功能
        BannerManager.getInstance().setCallback(polyProxyCallback);

        InterstitialManager.getInstance().setActivity(activity);
        InterstitialManager.getInstance().setCallback(polyProxyCallback);

        RewardVideoManager.getInstance().setActivity(activity);
        RewardVideoManager.getInstance().setCallback(polyProxyCallback);

        RewardInterManager.getInstance().setActivity(activity);
        RewardInterManager.getInstance().setCallback(polyProxyCallback);

        BannerAds.getInstance().setActivity(activity);
        BannerAds.getInstance().setCallback(polyProxyCallback);

        // Banners start with default focus set to true.
        setApplicationDefaultFoucus(true);

        // Orientation is captured only here; sActivityOrentation stays -1 until a bind succeeds.
        sActivityOrentation = activity.getResources().getConfiguration().orientation;
    }

    /**
     * 通过 ActivityThread 反射获取当前未暂停的 Activity
     */
    public static Activity getCurrentActivity() {
        // Reads the framework's private ActivityThread.mActivities map and returns the first
        // record, in map iteration order, whose paused flag is false; any reflection failure, such
        // as a missing field, returns null instead of throwing.
        try {
            Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread =
                    ActivityThread.getMethod("currentActivityThread").invoke(null);
            Field mActivitiesField = ActivityThread.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map activities = (Map) mActivitiesField.get(currentActivityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Throwable t) {
            return null;
        }
        // Reached when the map is empty or every record is paused.
        return null;
    }

    public static void setApplicationDefaultFoucus(boolean isActive) {
        // 更新应用焦点变化
        BannerManager.getInstance();
        // Written to a static field of BannerManager, so it sets the shared banner state rather
        // than one banner's.
        BannerManager.sDefaultFocus = isActive;
    }


    /**
     * The engine's focus flag goes to banner visibility, each full-screen manager's notify switch
     * and AdConfigManager.setConsent, all with the same boolean.
     */
    public static void onApplicationFocus(boolean isActive) {
        // 通知 banner 失效
        BannerManager.getInstance().onVisibilityChanged(isActive);
        // 通知 视频失效
        RewardVideoManager.getInstance().setNotifyEnabled(isActive);
        // 通知 插屏失效
        InterstitialManager.getInstance().setNotifyEnabled(isActive);
        // 通知 奖励插屏失效
        RewardInterManager.getInstance().setNotifyEnabled(isActive);
        AdConfigManager.getInstance().setConsent(isActive);
    }

    //--------------------- banner逻辑
    public static void showTopBanner(String mediationADID) {
        // Slot 0 is the top banner and 1 the bottom, matching hideTopBanner and hideBottomBanner.
        BannerManager.getInstance().showBanner(mediationADID, 0);
    }

    public static void setTopBannerTopPadding(int padding) {
        BannerManager.getInstance().setTopPadding(padding);

    }

    public static void removeBanner(String mediationADID) {
        BannerManager.getInstance().removeBanner(mediationADID);
    }

    public static void hideBanner(String mediationADID, String visibility) {
        // Only the exact string "true" counts as visible; "True", "1" or null all give false.
        boolean visible = "true".equals(visibility);
        BannerManager.getInstance().hideBannerById(mediationADID, visible);
    }

    public static void hideTopBanner() {
        BannerManager.getInstance().hideBanner(0);
    }

    public static void showBottomBanner(String mediationADID) {
        BannerManager.getInstance().showBanner(mediationADID, 1);
    }

    public static void hideBottomBanner() {
        BannerManager.getInstance().hideBanner(1);
    }

    public static void setInterstitialCallbackAt(String mediationADID) {
        InterstitialManager.getInstance().setCallbackAt(mediationADID);
    }


    public static boolean isInterstitialReady(String mediationADID) {
        return InterstitialManager.getInstance().isReady(mediationADID);
    }

    public static void showInterstitial(String mediationADID) {
        InterstitialManager.getInstance().showInterstitial(mediationADID);
    }

    public static void reportILClose(String mediationADID, String rollAdId) {
        InterstitialManager.getInstance().reportClose(mediationADID, rollAdId);
    }

    public static void reportILClick(String mediationADID, String rollAdId) {
        InterstitialManager.getInstance().reportClick(mediationADID, rollAdId);
    }

    public static void reportILShowDid(String mediationADID, String rollAdId) {
        InterstitialManager.getInstance().reportShowDid(mediationADID, rollAdId);
    }

    //---------------- 视频相关
    public static boolean isRewardReady() {
        // Unlike the other ready checks, this one takes no ad unit id.
        return RewardVideoManager.getInstance().isAdReady();
    }

    public static void showRewardVideo(String mediationADID) {
        RewardVideoManager.getInstance().showVideo(mediationADID);
    }

    public static void setRewardVideoLoadCallback() {
        RewardVideoManager.getInstance().registerLoadListener();
    }

    /**
     * 视频奖励插屏
     *
     * @param mediationADID
     */
    public static void setRewardInterCallbackAt(String mediationADID) {
        // Starts loadRewardInter for the given ad unit.
        RewardInterManager.getInstance().loadRewardInter(mediationADID);
    }

    public static boolean isRewardInterReady(String mediationADID) {
        return RewardInterManager.getInstance().isReady(mediationADID);
    }

    public static void showRewardInter(String mediationADID) {
        RewardInterManager.getInstance().showRewardInter(mediationADID);
    }

    public static void setAppOpenCallbackAt(String mediationADID) {
        AppOpenAdManager.getInstance().setCallbackAt(mediationADID);
    }

    public static boolean isAppOpenReady(String mediationADID) {
        return AppOpenAdManager.getInstance().isReady(mediationADID);
    }

    public static void showAppOpen(String mediationADID) {
        AppOpenAdManager.getInstance().showAd(mediationADID);
    }

    public static void showMREC(String mediationADID, double  x, double y, double width, double height) {
        // Coordinates are truncated toward zero, e.g. 10.9 becomes 10 and -1.5 becomes -1.
        BannerAds.getInstance().showBanner(mediationADID, (int)x, (int)y, (int)width, (int)height );
    }
    public static void hideMREC(String mediationADID, String  visibility) {
        // Same exact-"true" rule as hideBanner.
        boolean visible = "true".equals(visibility);
        BannerAds.getInstance().hideBottomMrec( visible);
    }

    public static void removeMREC(String mediationADID) {
        BannerAds.getInstance().removeMrec(mediationADID);
    }
    public static boolean canRequestAds() {
        // ConsentManager gets its activity and callback in MsPolyProxy.AndroidUmp.
        return ConsentManager.getInstance().canRequestAds();
    }
}
