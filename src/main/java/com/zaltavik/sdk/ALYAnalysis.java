/*
 * Public facade over AnalysisApi. Most methods forward directly, and several overloads accept a
 * Context they do not use. Every init overload ends in the four-argument initWithZone. Its
 * callback reports the install referrer in the background unless a stored flag is set, sends an
 * install event on success, then notifies and clears the one stored init listener. The class also
 * registers the activity-lifecycle listener for automatic duration reporting on the first call
 * only, wraps an online config request, and connects or disconnects billing.
 */
package com.zaltavik.sdk;

import api.Decoder;

import app.install.InstallTracker;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import billing.BillingManager;

import abtest.AbTestDataListener;
import paylayer.PayLayerDataListener;
import adlayer.AdLayerDataListener;
import deeplink.DlLayerDataListener;

import app.util.DeviceInfo;
import app.util.Logger;

import duration.AutoDuration;

import onlineconfig.OnlineConfigFetcher;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkInitCallback;

import com.statistics.channel.ChannelReporter;

import app.config.ConfigManager;

import java.util.List;
import java.util.Map;

public class ALYAnalysis {
    /**
     * Set by the first openAlyAutoDuration call. It stops a second registration and gates
     * setAlyAutoDurationParam.
     */
    private static boolean hasOpenAutoDuration = false;

    /**
     * Holds at most one pending init listener. A later non-null listener replaces an earlier one,
     * and it is cleared once an init result is delivered.
     */
    private static TasdkinitializdListener mInitListener;

    /**
     * Adds no members to GetUerIdListener. Init results arrive through its onSuccess and onFail.
     */
    public interface TasdkinitializdListener extends GetUerIdListener {
    }

// -------------------------------------- Analysis --------------------------------------------------

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param apiKey    apiKey
     * @param channelId 渠道号
     * @param listener  初始化回调，可为null
     */
    public static void init(Context context, String apiKey, String channelId, TasdkinitializdListener listener) {
        // Uses zone 0.
        initWithZone(context, apiKey, channelId, 0, listener);
    }

    /**
     * Stores no listener, so one left by an earlier five-argument call still receives this init's
     * result.
     */
    public static void init(Context context, String apiKey, String channelId) {
        initWithZone(context, apiKey, channelId, 0);
    }

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param apiKey    apiKey
     * @param channelId 渠道号
     * @param listener  初始化回调，可为null
     */
    public static void initWithZone(Context context, String apiKey, String channelId, int zone, TasdkinitializdListener listener) {
        // A null listener leaves an earlier stored listener in place instead of clearing it.
        if (listener != null)
            mInitListener = listener;
        initWithZone(context, apiKey, channelId, zone);
    }

    /**
     * @param context   上下文
     * @param apiKey    apiKey
     * @param channelId 渠道号
     * @param zone      区域
     */
    public static void initWithZone(Context context, String apiKey, String channelId, int zone) {
        // apiKey and channelId are passed in the customerId and appKey positions of initSdk.
        AnalysisApi.initSdk(context, apiKey, channelId, new SdkInitCallback() {
            @Override
            public void doBackgroundOnInting(String apikey, String channelid) {
                // Once the stored boolean is true the referrer report is skipped. Otherwise the
                // report runs only when the referrer client class can be loaded.
                if (ConfigManager.getBoolean("SHARE_HANCE_KEY_INSTALL_REPORT")) {
                    Logger.debug("===> install referrer has be sent. ");
                } else {
                    if (DeviceInfo.isClassAvailable(SettingsCache.referrerClientClass)) {
                        ChannelReporter.reportInstallReferrer();
                    } else {
                        Logger.debug("===> install referrer miss REFERRER_CLIENT_CLASS or not gaid ");
                    }
                }
            }

            @Override
            public boolean isApkPromotion() {
                // Always answers false to the controller.
                return false;
            }

            @Override
            public void doSomethingAfterInit(boolean status, String console) {
                // The install event is sent only on success, and before the listener is told.
                if (status) {
                    InstallTracker.sendInstall();
                }
                if (mInitListener != null) {
                    if (status) {
                        mInitListener.onSuccess(console);
                    } else {
                        mInitListener.onFail(console);
                    }
                    // Cleared so the listener gets a single result; a later init with no new
                    // listener notifies no one.
                    mInitListener = null;
                }
            }
        });

    }

    /**
     * @return 获取SDK的版本信息
     */
    public static String getVersion() {
        return ALYSDKConstant.sdkVersion;
    }

    /**
     * 设置自定义id
     *
     * @param customId
     */
    public static void setCustomerId(String customId) {
        AnalysisApi.setCustomerIdValue(customId);
    }


    public static String getCustomerId() {
        return AnalysisApi.getCustomerId();
    }


    /**
     * get the userId.
     *
     * @param context
     */
    @Deprecated
    public static String getUserId(Context context) {
        return getUserId();
    }

    /**
     * register a listener for the userId.
     *
     * @param listener
     */
    public static void registGetUserIdListener(GetUerIdListener listener) {
        // Registration goes through the controller's getUserId.
        AnalysisApi.registerUserIdListener(listener);
    }

    /**
     * unregister the userId listener.
     *
     * @param listener
     */
    public static void unregistGetUserIdListener(GetUerIdListener listener) {
        AnalysisApi.unregisterUserIdListener(listener);
    }


    public static void disableAccessPrivacyInformation() {
        AnalysisApi.disablePrivacyAccess();
    }

    public static boolean getAccessPrivacyInformation() {
        // True unless privacy access has been disabled through the controller.
        return AnalysisApi.hasAccessPrivacyInformation();
    }

    public static void enalbeDebugMode(boolean debug) {
        AnalysisApi.setDebugMode(debug);
    }

    /**
     * @param key
     */
    public static void count(Context context, String key) {
        // The context is not used.
        AnalysisApi.countEvent(key);
    }

    public static void count(String key) {
        // A count has no value and writes no debug line.
        AnalysisApi.countEvent(key);
    }

    public static String getAid(Context context) {
        return AnalysisApi.getAid(context);
    }

    public static String getDid(Context context) {
        return AnalysisApi.getDid(context);
    }


     public static void setExtra(Map<String, String> extra) {
         // Null or empty maps are ignored; entries are merged into the shared session map.
         AnalysisApi.setExtraMap(extra);
     }

    /**
     * @param context
     * @deprecated
     */
    @Deprecated
    public static void setExtra(Context context, Map<String, String> extra) {
        AnalysisApi.setExtraMap(extra);
    }

    public static void clearExtra() {
        // Empties the map but keeps it in session data.
        AnalysisApi.clearExtra();
    }

    public static Map<String, String> getExtraMap() {
        // Returns the live map, so changes the caller makes go straight into session data.
        return AnalysisApi.getExtraMap();
    }

    /**
     * send event notification.
     */
    public static void log(String event) {
        // Sent as a map-type event with no value.
        AnalysisApi.log(event);

    }

    /**
     * @param event
     * @deprecated
     */
    @Deprecated
    public static void log(Context context, String event) {
        AnalysisApi.log(event);

    }

    /**
     * sumbit event notification with one parameter.
     *
     * @param event
     * @param parameters
     */
    public static void log(String event, String parameters) {
        // A null or empty parameter string sends the event with an empty value.
        AnalysisApi.countWithValue(event, parameters);

    }

    /**
     * @param event
     * @param parameters
     * @deprecated
     */
    @Deprecated
    public static void log(Context context, String event, String parameters) {
        AnalysisApi.countWithValue(event, parameters);

    }

    /**
     * sumbit event notification with params
     *
     * @param event
     * @param parameters
     */
    public static void log(String event, Map<String, String> parameters) {
        // The map is wrapped in a one-element list and sent through the list path.
        AnalysisApi.countWithParameters(event, parameters);

    }

    /**
     * sumbit event notification with list
     *
     * @param event
     * @param parameters
     */
    public static void log(String event, List<Map<String, String>> parameters) {
        // A null list is not refused here; it is sent with encodeList's result for null.
        AnalysisApi.countWithList(event, parameters);

    }


    /**
     * @param event
     * @param parameters
     * @deprecated
     */
    @Deprecated
    public static void log(Context context, String event, Map<String, String> parameters) {
        AnalysisApi.countWithParameters(event, parameters);
    }

    /**
     * @param event
     * @param parameters
     * @deprecated
     */
    @Deprecated
    public static void log(Context context, String event, List<Map<String, String>> parameters) {
        AnalysisApi.countWithList(event, parameters);
    }


// -----------------------------自动上报时长-------------------------------------

    /**
     * 开启自动时长上报，可以在Application中调用
     */
    public static void openAlyAutoDuration(Context context) {
        if (!hasOpenAutoDuration) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ALYAppLifecyleListener());
            // The application context is cast to Application; one that is not an Application
            // throws ClassCastException.
            hasOpenAutoDuration = true;
        }
    }

    /**
     * 设置自动时长上报的参数，需先开启自动时长上报
     */
    public static void setAlyAutoDurationParam(String eventNmae, String durationName, String valueName, String dimensionType) {
        // Rejected with a log line until openAlyAutoDuration has set the flag.
        if (!hasOpenAutoDuration) {
            Logger.info("please open auto duration first");
            return;
        }
        AutoDuration.setParams(eventNmae, durationName, valueName, dimensionType);
    }

    public static void unRegistInitListener() {
    }


// -------------------------------------- Data --------------------------------------------------

    /**
     * getPayUserLayerData
     *
     * @param listener
     */
    public static void getPayUserLayerData(PayLayerDataListener listener) {
        // No initialization check, unlike getUserABTestData.
        AnalysisApi.getPayUserLayerData(listener);

    }

    /**
     * getUserABTestData
     *
     * @param listener
     */
    public static void getUserABTestData(AbTestDataListener listener) {
        // A null context in the controller is taken as not initialized, and the listener is not
        // called then.
        if (AnalysisController.getInstance().getContext() == null) {
            Logger.info("TASDK is not initialized");
            return;
        }
        AnalysisApi.getUserABTestData(listener);
    }

    /**
     * getUserABTestData
     *
     * @param listener
     */
    public static void getUserABTestData(String playId, AbTestDataListener listener) {
        // An empty id is refused here; passed on, it would fall into the no-id request, which uses
        // an empty test id.
        if (AnalysisController.getInstance().getContext() == null || TextUtils.isEmpty(playId)) {
            Logger.info("getUserABTestData fail : TASDK is not initialized or playerId is empty");
            return;
        }
        AnalysisApi.getUserABTestDataById(playId, listener);
    }

    @Deprecated
    public static String getOpenId() {
        // Reads the id without initializing ConfigManager; the Context overload initializes it
        // when needed.
        return AnalysisApi.getOpenId();
    }

    public static String getOpenId(Context context) {
        return AnalysisApi.getOpenId(context);
    }


    public static String getUserId() {
        return AnalysisApi.getUserId();
    }

    public static String getProductId() {
        return AnalysisApi.getProductId();
    }

    public static String getProductId(Context context) {
        // The context is not used.
        return AnalysisApi.getProductId();
    }

    /**
     * getInstallConversionData
     *
     * @param appsFlyerConversionListener
     */
    public static void getConversionData(Map<String, Object> conversionParams, Decoder appsFlyerConversionListener) {
        AnalysisApi.getConversionData(conversionParams, appsFlyerConversionListener);

    }

    /**
     * adLayer
     *
     * @param listener
     */
    public static void getUserAdLayerData(AdLayerDataListener listener) {
        AnalysisApi.getUserAdLayerData(listener);
    }

    /**
     * @param deepLinkConfig
     */
    public static void getDLData(Map<String, Object> deepLinkConfig, DlLayerDataListener dlLayerDataListener) {
        AnalysisApi.getDLData(deepLinkConfig, dlLayerDataListener);

    }

    public static void getDLData(String uri, DlLayerDataListener dlLayerDataListener) {
        // A string uri is routed to the single-key deep-link request.
        AnalysisApi.getDLDataByKey(uri, dlLayerDataListener);
    }

    /**
     * getInstallConversionData
     *
     * @param key
     * @param dlLayerDataListener
     */
    public static void getConversionData(String key, Decoder dlLayerDataListener) {
        AnalysisApi.getConversionDataByKey(key, dlLayerDataListener);
    }


    /**
     * @param instanceId
     */
    public static void setFirebaseId(String instanceId) {
        // Stored in session data if the SDK is not yet initialized; see AnalysisApi.setFirebaseId.
        AnalysisApi.setFirebaseId(instanceId);
    }

    /**
     * @param afId
     */
    public static void setAFId(String afId) {
        AnalysisApi.setAfId(afId);
    }

// -------------------------------------- Online Config --------------------------------------------------

    public static void obtainOnlineConfig(Context context, String apiKey, String channelId, OnlineConfigFetcher.ConfigCallback callback) {
        // The context is not used, and the version and fourth argument are fixed literals.
        new OnlineConfigFetcher().requestConfig(apiKey, "99.0", channelId, "", new OnlineConfigFetcher.ConfigCallback() {
            @Override
            public void onConfigReceived(String config) {
                // A null callback is allowed, and the result is then only logged in debug mode.
                if (callback != null) {
                    callback.onConfigReceived(config);
                }
                if (ALYSDKConstant.debugMode) {
                    Logger.debug("onConfigReceived: " + config);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
                if (ALYSDKConstant.debugMode) {
                    Logger.debug("onError: " + error);
                }
            }
        });
    }

// -------------------------------------- Billing --------------------------------------------------

    public static void startObservingTransactions(Context context) {
        // Each call gets BillingManager.getInstance(context) and connects it;
        // stopObservingTransactions disconnects through the same accessor.
        BillingManager.getInstance(context).connect();
    }

    public static void stopObservingTransactions(Context context) {
        BillingManager.getInstance(context).disconnect();
    }

}
