/*
 * Initializes the ad SDK once from an activity, keeps a weak reference to the latest activity plus
 * its application context, and forwards privacy settings to PrivacyManager. init sets the shared
 * initialized flag and stores the listener and log tag. For an activity it then runs initSdk,
 * which creates the callbacks list and, when the network is available, starts AdConfigManager.
 * isSdkReady reports AdConfigManager's delay flag.
 */
package com.ads.sdk;

import app.ads.AdConfigManager;

import init.InitializationCallback;

import ads.AdConfig;
import app.adapter.AdapterDetector;
import sdk.config.SdkConfig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ms.sdk.privacy.PrivacyManager;
import com.peldetro.channel.Util;
import com.peldetro.common.OpenUpBaseSDK;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseSpHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SdkCore extends AdsStateHolder {
    private static String logTag = null;
    private static Context appContext = null; // 不能持有，不要轻易使用
    /**
     * Weak, so the activity can still be garbage-collected; getContext falls back to appContext
     * once it is cleared.
     */
    private static WeakReference activityRef = null;
    /**
     * Lower-cased with the root locale, so the key does not vary with the device language.
     */
    private static final String globalZoneKey = "KEY_ADS_GLOBAL_ZONE_FOREIGN".toLowerCase(Locale.ROOT); // 默认国外
    public static final String abTestDisableKey = "KEY_ADS_ABTEST_DISENALBE".toLowerCase(Locale.ROOT);

    public static AtomicBoolean sdkFlag = new AtomicBoolean(false);

    protected static void setActivity(Activity activity) {
        if (activity != null) {
            // The old reference is cleared before being replaced; a null activity leaves the
            // current one in place.
            if (activityRef != null) {
                activityRef.clear();
            }
            activityRef = new WeakReference<Activity>(activity);
        }
    }

    /**
     * @param accessEnum 隐私数据类型
     * @param status     当前隐私状态
     */
    public static void setPrivacyStatus(Context context, PrivacyManager.AccessPrivacyNameEnum accessEnum, PrivacyManager.AccessPrivacyInfoStatusEnum status) {
        // A null context is ignored without error.
        if (context == null) return;
        PrivacyManager.putPrivacyInfo(context, accessEnum, status);
    }

    /**
     * @param accessEnum 隐私数据类型
     * @return 当前隐私状态
     */
    public static PrivacyManager.AccessPrivacyInfoStatusEnum getPrivacyStatus(Context context, PrivacyManager.AccessPrivacyNameEnum accessEnum) {
        // A null context reports the unknown status instead of throwing.
        if (context == null) return PrivacyManager.AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusUnkown;
        return PrivacyManager.getPrivacyInfo(context, accessEnum);
    }

    /**
     * OpenUpBaseSDK.init runs synchronously first. Log setup and the config table check go to a
     * worker thread, so they may finish after init returns.
     */
    private static void initSdk(Context context) {
        // 先初始化必要的内容
        OpenUpBaseSDK.init(context, true);
        // 后面都可以异步
        BaseHelper.runOnWorkThread(new RunWrapper("mssdk initSdk") {
            @Override
            public void run() {
                showLog();
                if (!AdConfig.ensureLoaded()) {
                    LogHelper.cpLogE("AdsStrTable exist empty string!");
                }
            }
        });
        BaseTrackingHelper.addToConfigMap("__sdk_ver", "4206");
        BaseTrackingHelper.addToConfigMap("__sub_ver", "4.2.0.6");
        BaseTrackingHelper.addToConfigMap("__sdk_platform", "mssdk");
        BaseTrackingHelper.addToExtraConfigMap("__env", "1");
        // Created before the network check, so the lifecycle hooks pass their null check even when
        // the config load is skipped.
        callbacks = new CopyOnWriteArrayList<>();
        LogHelper.cpLogI("内部聚合" + AdapterDetector.detectAdapter());
        // With no network the listener gets onInitializationFail and the config load never
        // starts. Because initialized is already true, calling init again returns early and
        // does not retry.
        if (!Util.isNetworkAvailable(context)) {
            if (SdkConfig.getListener() != null)
                SdkConfig.getListener().onInitializationFail("no network");
            return;
        }

        AdConfigManager.getInstance().start();
    }

    /**
     * @param logEnable 是否输入debug日志
     */
    public static void setDebugMode(boolean logEnable) {
        OpenUpBaseSDK.setDebuggable(logEnable);
        LogHelper.enableDebugMode(logEnable);
    }

    /**
     * @param context  上下文对象
     * @param listener 初始化回调
     */
    public static void init(Context context, InitializationCallback listener) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }

        // The flag is set before any other work and even when context is not an Activity. A second
        // call always returns here, so an init made with a non-activity context never reaches
        // initSdk and cannot be redone.
        if (initialized) {
            Log.w(logTag, "MSSDK已经进行过初始化");
            return;
        } else {
            initialized = true;
        }

        logTag = SdkConfig.getVersion();

        // A null listener is not passed to SdkConfig.
        if (listener != null) {
            SdkConfig.setListener(listener);
        }

        LogHelper.setTAG(logTag);

        if (context instanceof Activity) {
            setActivity((Activity) context);
            appContext = context.getApplicationContext();
            // Stores true under globalZoneKey through BaseSpHelper before the SDK setup starts.
            BaseSpHelper.putBoolean(context, globalZoneKey, true);
            initSdk(context);
        } else {
            Log.w(logTag, "Please init SDK with activity ", null);
        }

    }

    public static Context getContext() {
        // Prefers the stored activity. It falls back to appContext when none was stored or the
        // activity has been collected; that is null if init never received an activity.
        if (activityRef != null && activityRef.get() != null) {
            return (Context) activityRef.get();
        }
        return appContext;
    }

    /**
     * 判断sdk是否准备好
     */
    public static boolean isSdkReady() {
        return AdConfigManager.getInstance().isDelayEnabled();
    }
}
