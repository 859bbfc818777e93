/*
 * Static entry points that pass initialization, identity, extra-field and data-request calls to
 * the AnalysisController singleton, and that build tracked events. The log and count methods first
 * send a launch event when the controller says the user id needs refreshing. They then drop the
 * event if its id is not enabled, encode any value through DataEncoder, and hand a high-priority
 * EventData to trackEvent. The extra map lives in the controller's session data and is created
 * when first needed as a ConcurrentHashMap. Referrer ids set before initialization are stored in
 * session data fields; after initialization they go through controller setters.
 */
package com.zaltavik.analysis.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import api.Decoder;

import app.session.AnalysisController;
import app.settings.SettingsCache;

import abtest.AbTestDataListener;
import paylayer.PayLayerDataListener;
import adlayer.AdLayerDataListener;
import deeplink.DlLayerDataListener;

import event.DataEncoder;
import event.EventData;
import event.EventLevel;

import app.config.ConfigManager;

import app.util.DeviceInfo;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalysisApi {

////////----------api-------//////////


    public static void initSdk(Context context, String customerId, String appKey, SdkInitCallback initCallback) {
        // The debug flag is always true here. initWithFlag lets the caller choose the flag, and
        // initSdkDefault passes no callback.
        AnalysisController.getInstance().init(context, customerId, appKey, true, initCallback);
    }

    public static void initWithFlag(Context context, String customerId, String appKey, boolean isDebug) {
        AnalysisController.getInstance().init(context, customerId, appKey, isDebug, null);
    }

    public static void initSdkDefault(Context context, String customerId, String appKey) {
        AnalysisController.getInstance().init(context, customerId, appKey, true, null);
    }

// ---------------------------------------------------------------

    //更新customerID
    public static void setCustomerIdValue(String customerId) {
        AnalysisController.getInstance().setCustomerId(customerId);
    }

    public static String getCustomerId() {
        return AnalysisController.getInstance().getCustomerId();

    }

    public static void setExtraMap(Map<String, String> extraMap) {
        // A null or empty map is ignored and does not create the session map.
        if (extraMap == null || extraMap.size() == 0) {
            return;
        }
        // The map is created on first use and putAll merges into it, so keys already present are
        // overwritten and other keys stay. ConcurrentHashMap rejects null keys and values, so an
        // input map holding one makes putAll throw NullPointerException.
        if (AnalysisController.getInstance().getSessionData().extraMap == null) {
            AnalysisController.getInstance().getSessionData().extraMap = new ConcurrentHashMap<>();
        }
        AnalysisController.getInstance().getSessionData().extraMap.putAll(extraMap);
    }

    public static void clearExtra() {
        // Clears in place instead of dropping the map, so a map returned earlier by getExtraMap is
        // seen as empty too.
        if (AnalysisController.getInstance().getSessionData().extraMap != null) {
            AnalysisController.getInstance().getSessionData().extraMap.clear();
        }
    }


    public static Map<String, String> getExtraMap() {
        // Returns the live session map, creating it if absent, so changes the caller makes go
        // straight into session data.
        if (AnalysisController.getInstance().getSessionData().extraMap == null) {
            AnalysisController.getInstance().getSessionData().extraMap = new ConcurrentHashMap<>();
        }
        return AnalysisController.getInstance().getSessionData().extraMap;
    }

// -------------------------------------------Data-------------------------------------------------

    public static void getUserABTestData(AbTestDataListener listener) {
        // An empty test id asks for A/B data without a specific test; getUserABTestDataById passes
        // the caller's id.
        AnalysisController.getInstance().requestAbTestData("", listener);

    }

    public static void getUserABTestDataById(String testId, AbTestDataListener listener) {
        AnalysisController.getInstance().requestAbTestData(testId, listener);

    }

    public static void getPayUserLayerData(PayLayerDataListener listener) {
        AnalysisController.getInstance().requestPayLayerData(listener);

    }

    public static void getUserAdLayerData(AdLayerDataListener listener) {
        AnalysisController.getInstance().requestAdLayerData(listener);
    }

    public static void getDLData(Map<String, Object> params, DlLayerDataListener listener) {
        AnalysisController.getInstance().requestDeepLinkData(params, listener);

    }

    public static void getDLDataByKey(String key, DlLayerDataListener listener) {
        // Unlike getDLData, this goes to requestDeepLink with a single key instead of a parameter
        // map.
        AnalysisController.getInstance().requestDeepLink(key, listener);

    }

    public static void getConversionData(Map<String, Object> params, Decoder listener) {
        AnalysisController.getInstance().requestConversionData(params, listener);
    }

    public static void getConversionDataByKey(String key, Decoder listener) {
        // The key goes to requestCampaignData, not to requestConversionData.
        AnalysisController.getInstance().requestCampaignData(key, listener);
    }


    public static String getUserId() {
        return AnalysisController.getInstance().getSessionData().userId;
    }

    public static String getProductId() {
        return AnalysisController.getInstance().getSessionData().productId;
    }


    /**
     * Reads DeviceInfo without making sure ConfigManager is initialized; the Context overload does
     * that first.
     */
    public static String getOpenId() {
        return DeviceInfo.getOpenId();
    }


    public static String getOpenId(Context context) {
        // If ConfigManager is already initialized the context is not used. Otherwise a non-null
        // context initializes it first, and a null context returns an empty string.
        if (ConfigManager.isInitialized()) {
            return DeviceInfo.getOpenId();
        }
        if (context != null) {
            ConfigManager.init(context);
            return DeviceInfo.getOpenId();
        }
        return "";
    }


// -------------------------------------  Log --------------------------------------------------

    public static void log(String eventId) {
        // The launch event is handed to trackEvent before this event. It is sent even if this
        // event id turns out to be disabled.
        if (AnalysisController.getInstance().shouldRefreshUserId()) {
            reportLaunch();
        }

        if (!AnalysisController.getInstance().isEventTypeEnabled(eventId))
            return;

        if (ALYSDKConstant.debugMode) {
            Logger.debug("logEvent key: " + eventId);
        }
        // Logged as a map-type event with a null value.
        EventData event = DataEncoder.createEvent(eventId, ALYSDKConstant.eventTypeMapValue, EventLevel.ALYEventLevel_High_Prority, null);
        AnalysisController.getInstance().trackEvent(event);

    }

    /**
     * Unlike log, countWithValue and countWithList, this writes no debug log line.
     */
    public static void countEvent(String eventId) {
        if (AnalysisController.getInstance().shouldRefreshUserId()) {
            reportLaunch();
        }
        if (!AnalysisController.getInstance().isEventTypeEnabled(eventId))
            return;

        // The value is the encoding of an empty string. A null result drops the event.
        String encode = DataEncoder.encode("");
        if (encode == null) {
            return;
        }
        EventData event = DataEncoder.createEvent(eventId, ALYSDKConstant.eventTypeCountValue, EventLevel.ALYEventLevel_High_Prority, encode);
        // Of the events built here, only count events set the identifier field.
        event.identifier = DeviceInfo.getIdentifier();
        AnalysisController.getInstance().trackEvent(event);
    }

    public static void countWithValue(String eventId, String value) {
        if (AnalysisController.getInstance().shouldRefreshUserId()) {
            reportLaunch();
        }
        if (!AnalysisController.getInstance().isEventTypeEnabled(eventId))
            return;

        // A null or empty value is sent as an empty string without encoding. A non-empty value is
        // encoded, and an empty encoding drops the event; for example "abc" is sent as
        // DataEncoder.encode("abc").
        String eventValue = "";
        if (!TextUtils.isEmpty(value)) {
            eventValue = DataEncoder.encode(value);
            if(TextUtils.isEmpty(eventValue))
                return;
        }

        if (ALYSDKConstant.debugMode) {
            Logger.debug("logEvent key: " + eventId + ", value: " + value);
        }
        EventData event = DataEncoder.createEvent(eventId, ALYSDKConstant.eventTypeKeyValue, EventLevel.ALYEventLevel_High_Prority, eventValue);
        AnalysisController.getInstance().trackEvent(event);
    }

    public static void countWithParameters(String eventId, Map<String, String> parameters) {
        // Wraps the single map in a one-element list so it takes the list path. A null map becomes
        // a list holding null, not a null list.
        List<Map<String, String>> list = new ArrayList<>();
        list.add(parameters);
        countWithList(eventId, list);
    }

    public static void countWithList(String eventId, List<Map<String, String>> eventValues) {
        if (AnalysisController.getInstance().shouldRefreshUserId()) {
            reportLaunch();
        }
        if (!AnalysisController.getInstance().isEventTypeEnabled(eventId))
            return;

        String encode = DataEncoder.encodeList(eventValues);
        // A null list is still sent with whatever encodeList returns for it. A non-null list whose
        // encoding is empty is dropped.
        if (eventValues != null && TextUtils.isEmpty(encode)) {
            return;
        }
        if (ALYSDKConstant.debugMode) {
            Logger.debug("logEvent key: " + eventId + ", value: " + eventValues);
        }
        EventData event = DataEncoder.createEvent(eventId, ALYSDKConstant.eventTypeListValue, EventLevel.ALYEventLevel_High_Prority, encode);
        AnalysisController.getInstance().trackEvent(event);
    }


// -------------------------------------  Listener --------------------------------------------------

    public static void registerUserIdListener(GetUerIdListener getUerIdListener) {
        // Registration goes through the controller's getUserId, which receives the listener.
        AnalysisController.getInstance().getUserId(getUerIdListener);
    }

    public static void unregisterUserIdListener(GetUerIdListener getUerIdListener) {
        AnalysisController.getInstance().removeUserIdListener(getUerIdListener);
    }


    //------------------------------------- others --------------------------------------------------

    /**
     * 设置是否启用debug mode
     */
    public static void setDebugMode(boolean debug) {
        // Changes only the mutable debugMode; devMode keeps its build value.
        ALYSDKConstant.debugMode = debug;
    }

    public static boolean hasAccessPrivacyInformation() {
        // Inverts the controller's privacy-disabled flag.
        return !AnalysisController.getInstance().isPrivacyDisabled();
    }

    public static void disablePrivacyAccess() {
        AnalysisController.getInstance().disablePrivacyAccess();
    }

    /**
     * SDK是否初始化
     *
     * @return 返回SDK是否初始化
     */
    public static boolean isInitialized() {
        return AnalysisController.getInstance().isInitialized();
    }

    /**
     * 上报一次带当前时间的事件，并记录请求时间
     */
    public static void reportLaunch() {
        // The value is the current time in milliseconds as decimal text, then encoded. No refresh
        // or enabled-id check is made, so the event is always passed to trackEvent.
        String eventValue = DataEncoder.encode("" + System.currentTimeMillis());
        EventData event = DataEncoder.createEvent(SettingsCache.launchEventName, ALYSDKConstant.eventTypeKeyValue, EventLevel.ALYEventLevel_High_Prority, eventValue);
        AnalysisController.getInstance().trackEvent(event);
        // Recorded after the launch event has been handed to trackEvent.
        AnalysisController.getInstance().saveRequestTime();
    }

    /**
     * Reports an exception by its name as an event.
     */
    public static void reportException(String exceptionName) {
        // Goes through log, so the same refresh, enabled-id and map-type rules apply, with the
        // exception name as the event id.
        log(exceptionName);
    }

    public static String getDid(Context Context) {
        String did = "";
        // Any Throwable from DeviceInfo is swallowed and an empty string returned; a null from
        // DeviceInfo is returned as null.
        try {
            did = DeviceInfo.getDid(Context);
        } catch (Throwable e) {
        }
        return did;
    }

    public static String getAid(Context Context) {
        String aid = "";
        try {
            aid = DeviceInfo.getAid(Context);
        } catch (Throwable e) {
        }
        return aid;
    }

    public static void setFirebaseId(String instanceId) {
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(instanceId)) {
            Logger.info("firebaseId is empty ");
            return;
        }

        // Before init the id is only stored in the session's installReferrer field; after init it
        // goes through setInstallReferrer.
        if (!AnalysisController.getInstance().isInitialized()) {
            Logger.debug(" will auto call toSendFirebaseId after init");
            AnalysisController.getInstance().getSessionData().installReferrer = instanceId;
        } else {
            AnalysisController.getInstance().setInstallReferrer(instanceId);
        }
    }

    public static void setAfId(String afId) {
        if (TextUtils.isEmpty(afId)) {
            Logger.info("");
            return;
        }

        // Before init the id is only stored in the session's clickReferrer field; after init it
        // goes through setClickReferrer.
        if (!AnalysisController.getInstance().isInitialized()) {
            Logger.debug(" will auto call setAFid after init");
            AnalysisController.getInstance().getSessionData().clickReferrer = afId;
        } else {
            AnalysisController.getInstance().setClickReferrer(afId);
        }

    }
}
