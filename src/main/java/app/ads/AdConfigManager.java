/*
 * Fetches the remote ad configuration after start(), checks that its first reward-video network
 * matches the adapter detected in the app, then turns each ad group into one request object per
 * type, stored in a per-type map, and initializes that adapter. A successful adapter init preloads
 * the reward video, rewarded interstitial, app open and interstitial requests on the main thread.
 * Failed fetches retry on a work thread with growing delays. A connectivity receiver restarts a
 * fetch that was skipped for lack of network. The fields are shared by the work-thread fetch, its
 * callbacks, the main-thread preload and the receiver, and each getter reads whatever map the
 * latest parse installed.
 */
package app.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.adapter.networkInit.AdsInitCallback;
import com.peldetro.channel.Util;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseSpHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import app.ads.config.ConfigCallback;
import app.ads.config.ConfigLoader;
import app.ads.load.LoadManager;
import app.ads.loader.AdLoaders;
import app.ads.queue.PendingAdQueue;
import app.adapter.AdapterDetector;
import app.adapter.AdapterFactory;
import ads.AdConfig;
import com.ads.sdk.SdkCore;
import sdk.config.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * Read through double-checked locking in getInstance; volatile keeps another thread from
     * seeing a partly built instance.
     */
    private static volatile AdConfigManager instance;

    /**
     * Wall-clock time recorded when the fetch launched by start() begins.
     */
    private volatile static long lastInitTime;
    /**
     * True from the moment a fetch is sent until its success or failure callback runs.
     */
    private boolean initializing = false;
    /**
     * Retries run in the current failure streak; scheduleRetry posts nothing once it reaches 3,
     * and a validated config resets it to 0.
     */
    private int retryCount;
    /**
     * Seconds before the next retry, grown to n * 2 + 2 after each retry fires: 1, then 4, then
     * 10.
     */
    private int retryIntervalSec = 1;
    /**
     * Kept so loadConfig can cancel a queued retry when another trigger starts a fetch first.
     */
    private RunWrapper retryTask;
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * parseConfig swaps in a fresh map for each group, and keys are the ad type, an underscore and
     * a group constant.
     */
    private Map<String, BannerAd> bannerAds = new ConcurrentHashMap<>(1);
    private Map<String, MrecAd> mrecAds = new ConcurrentHashMap<>(1);
    private Map<String, InterstitialAd> interstitialAds = new ConcurrentHashMap<>(1);
    private Map<String, RewardVideoAd> rewardVideoAds = new ConcurrentHashMap<>(1);
    private Map<String, RewardedInterstitialAd> rewardedInterstitialAds = new ConcurrentHashMap<>(1);

    private Map<String, AppOpenAd> appOpenAds = new ConcurrentHashMap<>(1);

    private boolean loadingFlag = false;
    public boolean preLoaded = false;
    public boolean configFailed;
    private final ArrayList<ConfigListener> listeners = new ArrayList<>(3);
    /**
     * Drained by parseBannerAds, and pendingMrecAds by parseMrecAds, right after their group
     * request is registered.
     */
    private final ArrayList<Object> pendingBannerAds = new ArrayList<>(3);
    private final ArrayList<Object> pendingMrecAds = new ArrayList<>(3);
    /**
     * Taken from elapsedRealtime, so a wall-clock change does not shift it.
     */
    private long preLoadStartTime;
    /**
     * 0 before start(), 1 once start() runs, 2 once a config response has arrived.
     */
    private int loadState = 0;
    /**
     * Entries from the reward video, rewarded interstitial, app open and interstitial groups,
     * appended in that order and never cleared here; banner and MREC entries are not added. Index
     * 0 is handed to adapter init.
     */
    private ArrayList<MsAffInfo> allAffInfos = new ArrayList<>();
    /**
     * Bit 1 is set after consent was given and bit 2 after it was refused, so both can be set at
     * once.
     */
    private int consentFlags;
    private boolean delayEnabled;
    /**
     * Set when a fetch or a retry finds no network; the receiver reloads only while it is true.
     */
    private boolean networkUnavailable;

    public AdConfigManager() {
    }

    public BannerAd getBannerAd(String adType) {
        return this.bannerAds.get(adType);
    }

    public InterstitialAd getInterstitialAd(String adType) {
        return this.interstitialAds.get(adType);
    }

    public AppOpenAd getAppOpenAd(String adType) {
        return this.appOpenAds.get(adType);
    }

    public MrecAd getMrecAd(String adType) {
        return this.mrecAds.get(adType);
    }

    public RewardedInterstitialAd getRewardedInterstitialAd(String adType) {
        return this.rewardedInterstitialAds.get(adType);
    }

    public RewardVideoAd getRewardVideoAd(String adType) {
        return this.rewardVideoAds.get(adType);
    }

    public interface ConfigListener {

    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从后台配置数据中解析出第一个激励视频广告的名称
     */
    private String parseRewardAdId(String json) throws JSONException {
        // Returns an empty string when the groups key or the reward-video group key is missing or
        // the list is empty; handleConfig compares the result with the detected adapter.
        JSONObject hobj = new JSONObject(json);
        if (hobj.has(AdConfig.AD_GROUPS)) {
            JSONObject adGroup = hobj.optJSONObject(AdConfig.AD_GROUPS);
            if (adGroup!=null && adGroup.has(AdConfig.REWARD_VIDEO_GROUP)) {
                JSONObject vG = adGroup.optJSONObject(AdConfig.REWARD_VIDEO_GROUP);
                JSONArray vArr = vG.optJSONArray(AdConfig.AD_LIST);
                if (vArr==null || vArr.length()==0) {
                    LogHelper.cpLogE("后台没有配置激励视频");
                    return "";
                }
                return ((JSONObject) vArr.get(0)).optString(AdConfig.AD_NAME);
            }
        }
        return "";
    }

    /**
     * With no network it only records networkUnavailable and returns; the network receiver loads
     * again once the network returns.
     * The initializing flag makes a second call a no-op while a request is in flight.
     */
    private void loadConfig() {
        if (!Util.isNetworkAvailable(SdkCore.getContext())) {
            networkUnavailable = true;
            return;
        }
        networkUnavailable = false;
        if (initializing) return;
        // Tracked with the current retryCount, so the first attempt and each retry can be told
        // apart.
        trackConfigStart();
        initializing = true;
        // When start() or the receiver begins a fetch, a queued retry is cancelled so two fetches
        // do not run in a row; inside a retry run the field is already null.
        if (retryTask != null) {
            BaseHelper.removeOnWorkThread(retryTask);
            retryTask = null;
        }
        ConfigLoader.load(new ConfigCallback() {
            @Override
            public void onSuccess(Object jsonObject) {
                handleConfig((String) jsonObject);
            }

            @Override
            public void onFailure(Exception e) {
                try {
                    // Cleared first so the retry's call to loadConfig is not turned away.
                    initializing = false;
                    // Only the first failure of a streak is tracked; later failures only
                    // reschedule.
                    if (retryCount == 0) {
                        trackConfigFail();
                    }

                    scheduleRetry();
                    // The host listener hears every failure, including ones that will be retried.
                    if (SdkConfig.getListener() != null) {
                        SdkConfig.getListener().onInitializationFail(e.getMessage());
                    }
                } catch (Throwable ee) {
                    LogHelper.e(ee.getMessage());
                }
            }

            public void handleConfig(String jsonObject) {
                try {
                    // loadState 2 and the saved timestamp are written before validation, so they
                    // mark a received response even if the adapter check or the parsing below
                    // fails.
                    initializing = false;
                    loadState = 2;
                    BaseSpHelper.putLong(SdkCore.getContext().getApplicationContext(), AdConfig.LAST_CONFIG_TIME_KEY,
                            System.currentTimeMillis());
                    String id = parseRewardAdId(jsonObject);
                    String realAdId = AdapterDetector.detectAdapter();
                    // On a mismatch the config is not parsed, the adapter is not initialized and
                    // retry state is not reset; no retry is posted either, because this path is
                    // not the failure callback.
                    if (!realAdId.equals(id)) {
                        if (SdkConfig.getListener() != null)
                            SdkConfig.getListener().onInitializationFail("请确定使用的mssdk兼容的聚合版本是否跟引入依赖一致");
                        return;
                    }
                    parseConfig(jsonObject);
                    // Needs the SDK context to be an Activity and allAffInfos to be non-empty;
                    // otherwise the cast or get(0) throws and the catch reports the message as an
                    // init failure. Reward video is parsed first and the list only grows, so index
                    // 0 is the first reward-video entry of the first parsed config that had one.
                    AdapterFactory.create(id).initAds(id, (Activity) SdkCore.getContext(),
                            allAffInfos.get(0), new AdsInitCallback() {
                                @Override
                                public void onInitFail(String adType, String msg) {
                                    if (SdkConfig.getListener()!= null) {
                                        SdkConfig.getListener().onInitializationFail(msg);
                                    }
                                }

                                @Override
                                public void onInitSuccess(String adType) {
                                    if (SdkConfig.getListener()!= null) {
                                        SdkConfig.getListener().onInitializationSuccess();
                                    }
                                    // Preloading waits for the adapter's success callback; a
                                    // failed init leaves every request unloaded.
                                    preLoadAds();
                                }
                            });
                    // Success is tracked and retry state reset as soon as initAds has been called,
                    // before the adapter reports back.
                    trackConfigSuccess();
                    resetRetryState();
                } catch (Throwable throwable) {
                    LogHelper.cpLogE(throwable.getMessage());
                    if (SdkConfig.getListener() != null)
                        SdkConfig.getListener().onInitializationFail(throwable.getMessage());
                }
            }

        });
    }

    private void trackConfigStart() {
        Map<String, String> map = new HashMap<>();
        map.put(AdConfig.RETRY_COUNT_KEY, retryCount + "");
        // withExtraConfigMap attaches the entries stored through addToExtraConfigMap, such as the
        // config name that parseConfig records.
        BaseTrackingHelper.build().withExtraConfigMap().setKey(AdConfig.TRACK_CONFIG_START).addParams(map).log();
    }

    private void trackConfigFail() {
        Map<String, String> map = new HashMap<>();
        map.put(AdConfig.RETRY_COUNT_KEY, retryCount + "");
        // Built without the extra config map, unlike the start and success events.
        BaseTrackingHelper.build().setKey(AdConfig.TRACK_CONFIG_FAIL).addParams(map).log();
    }

    private void trackConfigSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put(AdConfig.RETRY_COUNT_KEY, retryCount + "");
        BaseTrackingHelper.build().withExtraConfigMap().setKey(AdConfig.TRACK_CONFIG_SUCCESS).addParams(map).log();
    }

    private void trackConfigMemory() {
        // Logged once for each start() call, with memory data attached.
        BaseTrackingHelper.build().withExtraConfigMap().withMemoryData().setKey(AdConfig.TRACK_CONFIG_MEMORY).log();
    }

    private void preLoadAds() {
        LogHelper.i("preLoadAds");
        // Loads run on the main thread in the order reward video, rewarded interstitial, app open,
        // interstitial; banner and MREC requests are not preloaded here.
        BaseHelper.runOnMainThread(new RunWrapper("preLoadAds") {
            @Override
            public void run() {
                showLog();
                try {
                    preLoadStartTime = SystemClock.elapsedRealtime();
                    if (rewardVideoAds!=null && !rewardVideoAds.isEmpty()) {
                        for (RewardVideoAd ad : rewardVideoAds.values()) {
                            AdLoaders.load(ad, SdkCore.getContext());
                        }
                    }
                    if (rewardedInterstitialAds!=null && !rewardedInterstitialAds.isEmpty()) {
                        for (RewardedInterstitialAd ad : rewardedInterstitialAds.values()) {
                            AdLoaders.load(ad, SdkCore.getContext());
                        }
                    }
                    if (appOpenAds!=null && !appOpenAds.isEmpty()) {
                        for (AppOpenAd ad : appOpenAds.values()) {
                            AdLoaders.load(ad, SdkCore.getContext());
                        }
                    }

                    if (interstitialAds!=null && !interstitialAds.isEmpty()) {
                        for (InterstitialAd ad : interstitialAds.values()) {
                            AdLoaders.load(ad, SdkCore.getContext());
                        }
                    }
                } catch (Throwable ignored) {
                    // A throw from one load skips the loads after it and is only printed.
                    ignored.printStackTrace();
                }
                // Placed after the try, so the SDK is flagged ready even when a load threw.
                SdkCore.sdkFlag.set(true);
            }
        });
    }

    private void resetRetryState() {
        // Called only after a config passes validation, so the next failure streak starts again at
        // count 0 with a 1-second delay.
        retryCount = 0;
        retryIntervalSec = 1;
    }

    private void parseConfig(String json) {
        try {
            SdkConfig sdkConfig = SdkConfig.getInstance();
            JSONObject hobj = new JSONObject(json);
            // A missing or zero interval keeps the earlier SdkConfig value, but delayEnabled is
            // still recomputed from it and becomes false.
            long interval = hobj.optLong(AdConfig.CONFIG_INTERVAL);
            if (interval != 0) {
                sdkConfig.setInterval(interval);
            }
            updateDelayEnabled(interval);
            String name = hobj.optString(AdConfig.CONFIG_NAME);
            sdkConfig.setName(name);
            // Later events built with withExtraConfigMap carry this name.
            BaseTrackingHelper.addToExtraConfigMap(AdConfig.CONFIG_NAME_KEY, name);

            // A JSONException here skips all group parsing below and reaches the catch, which sets
            // configFailed.
            parseLoadTimeout(sdkConfig, hobj);

            // Without an ad-groups object, the old maps and configFailed keep their previous
            // values.
            if (hobj.has(AdConfig.AD_GROUPS)) {
                JSONObject adGroup = hobj.optJSONObject(AdConfig.AD_GROUPS);
                if (adGroup != null) {
                    // Each map is replaced before its group is parsed, so a group missing from
                    // this config leaves an empty map rather than the old requests.
                    rewardVideoAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.REWARD_VIDEO_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.REWARD_VIDEO_GROUP);
                        if (vG != null)
                            parseRewardVideoAds(vG, null);
                    }

                    rewardedInterstitialAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.REWARDED_INTERSTITIAL_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.REWARDED_INTERSTITIAL_GROUP);
                        if (vG != null)
                            parseRewardedInterstitialAds(vG, null);
                    }

                    appOpenAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.APP_OPEN_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.APP_OPEN_GROUP);
                        if (vG != null)
                            parseAppOpenAds(vG, null);
                    }


                    interstitialAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.INTERSTITIAL_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.INTERSTITIAL_GROUP);
                        if (vG != null)
                            parseInterstitialAds(vG, null);
                    }

                    bannerAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.BANNER_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.BANNER_GROUP);
                        if (vG != null)
                            parseBannerAds(MsAdType.BANNER, vG, null);
                    }

                    mrecAds = new ConcurrentHashMap<>();
                    if (adGroup.has(AdConfig.MREC_GROUP)) {
                        JSONObject vG = adGroup.optJSONObject(AdConfig.MREC_GROUP);
                        if (vG != null)
                            parseMrecAds(MsAdType.MREC, vG, null);
                    }
                    // Set false even if one group's parse failed, because each parse method
                    // catches and logs its own errors.
                    configFailed = false;
                }
            }

            // getInt throws on a value that is not an integer; the catch then sets configFailed
            // even though the ad groups are already installed.
            if (hobj.has("fb_troas_report")){
                SdkConfig.getInstance().setFacebookTroasReport(hobj.getInt("fb_troas_report"));
            }

            if (hobj.has("firebase_troas_report")){
                SdkConfig.getInstance().setFirebaseTroasReport(hobj.getInt("firebase_troas_report"));
            }

            if (hobj.has("appsflyer_troas_report")){
                SdkConfig.getInstance().setAppsFlyerTroasReport(hobj.getInt("appsflyer_troas_report"));
            }
        } catch (Throwable e) {
            configFailed = true;
            LogHelper.e("配置解析时发现异常", e);
        }
    }

    /**
     * Builds one request that holds every list entry in order; an empty or missing list still
     * registers a request with no networks.
     */
    private void parseInterstitialAds(JSONObject hobj, List<String> affList) {
        try {
            InterstitialAd adReq = new InterstitialAd();
            adReq.setAdName("interAds");
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>(adList.length());
                for (int i = 0; i < adList.length(); i++) {
                    // An entry that is not an object throws here, the catch logs it, and the group
                    // is not registered because put comes after the loop.
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    // Every caller here passes null, so no names are collected.
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(MsAdType.INTERSTITIAL);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    // The whole entry is kept as JSON next to the three fields read out of it.
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
                allAffInfos.addAll(affs);
            }
            // The key is the type's string form, an underscore and INTERSTITIAL_KEY;
            // getInterstitialAd finds the request only with that exact string.
            interstitialAds.put(MsAdType.INTERSTITIAL + "_" + AdConfig.INTERSTITIAL_KEY, adReq);
        } catch (Throwable e) {
            LogHelper.e("插屏广告配置解析时发现异常", e);
        }
    }

    private void parseLoadTimeout(SdkConfig sdkConfig, JSONObject hobj) throws JSONException {
        if (hobj.has(AdConfig.LOAD_TIMEOUT)) {
            JSONObject loadTimeout = hobj.optJSONObject(AdConfig.LOAD_TIMEOUT);
            if (loadTimeout != null) {
                // A missing count gives 0, which is still stored and makes the timeouts array
                // empty.
                int len = loadTimeout.optInt(AdConfig.TIMEOUT_COUNT);
                sdkConfig.setTimeoutCount(len);

                if (loadTimeout.has(AdConfig.TIMEOUTS)) {
                    JSONArray patterns = loadTimeout.optJSONArray(AdConfig.TIMEOUTS);
                    if (patterns != null) {
                        // The array length comes from the count, not from the list, so TIMEOUTS
                        // needs at least that many entries or getInt throws. Each value below 15
                        // is raised to 15 seconds and all are turned into milliseconds: count 3
                        // with [10, 20, 30] gives [15000, 20000, 30000].
                        long[] timeouts = new long[len];
                        for (int k = 0; k < len; k++) {
                            if (patterns.getInt(k) < 15) {
                                timeouts[k] = 15 * 1000L;
                            } else {
                                timeouts[k] = patterns.getInt(k) * 1000L;
                            }
                        }

                        sdkConfig.setTimeouts(timeouts);
                    }
                }
            }
        }
    }

    private void parseAppOpenAds(JSONObject hobj, List<String> affList) {
        try {
            AppOpenAd adReq = new AppOpenAd();
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            adReq.setAdName(AdConfig.APP_OPEN_GROUP);
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>();
                for (int i = 0; i < adList.length(); i++) {
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(MsAdType.APPOPEN);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
                allAffInfos.addAll(affs);
            }

            // Keyed with APP_OPEN_GROUP, the same constant used as the request name.
            appOpenAds.put(MsAdType.APPOPEN + "_" + AdConfig.APP_OPEN_GROUP, adReq);
        } catch (Throwable e) {
            LogHelper.e("视频广告配置解析时发现异常", e);
        }
    }

    /**
     * Entries take the type passed in and, unlike the full-screen groups, are not appended to
     * allAffInfos.
     */
    private void parseBannerAds(MsAdType type, JSONObject hobj, List<String> affList) {
        try {
            BannerAd adReq = new BannerAd();
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            adReq.setAdName("bannerAds");
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>(adList.length());
                for (int i = 0; i < adList.length(); i++) {
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(type);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
            }

            // Registered before the pending requests are handled, so they can find the new banner
            // request.
            bannerAds.put(MsAdType.BANNER + "_" + AdConfig.BANNER_KEY, adReq);
            // 配置就绪后处理等待中的 banner 请求
            if (!pendingBannerAds.isEmpty()) {
                // Copied and cleared before processing, so anything queued meanwhile lands in the
                // emptied live list.
                ArrayList<Object> pending = new ArrayList<>(pendingBannerAds);
                pendingBannerAds.clear();
                Iterator<Object> iterator = pending.iterator();
                if (iterator.hasNext()) {
                    PendingAdQueue.process(iterator.next());
                    throw null;
                }
            }
        } catch (Throwable e) {
            LogHelper.e("banner广告配置解析时发现异常", e);
        }

    }

    /**
     * Same steps as parseBannerAds, applied to the MREC group and its pending list.
     */
    private void parseMrecAds(MsAdType type, JSONObject hobj, List<String> affList) {
        try {
            MrecAd adReq = new MrecAd();
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            adReq.setAdName("MRECAds");
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>(adList.length());
                for (int i = 0; i < adList.length(); i++) {
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(type);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
            }

            // The key uses BANNER_KEY as its suffix, so a lookup must pass the MREC type, an
            // underscore and BANNER_KEY.
            mrecAds.put(MsAdType.MREC + "_" + AdConfig.BANNER_KEY, adReq);
            // 配置就绪后处理等待中的 MREC 请求
            if (!pendingMrecAds.isEmpty()) {
                // Copied and cleared before processing, so anything queued meanwhile lands in the
                // emptied live list.
                ArrayList<Object> pending = new ArrayList<>(pendingMrecAds);
                pendingMrecAds.clear();
                Iterator<Object> iterator = pending.iterator();
                if (iterator.hasNext()) {
                    PendingAdQueue.process(iterator.next());
                    throw null;
                }
            }
        } catch (Throwable e) {
            LogHelper.e("MREC广告配置解析时发现异常", e);
        }

    }

    /**
     * Appends its entries to allAffInfos after the reward-video entries, because parseConfig calls
     * it second.
     */
    private void parseRewardedInterstitialAds(JSONObject hobj, List<String> affList) {
        try {
            RewardedInterstitialAd adReq = new RewardedInterstitialAd();
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            adReq.setAdName(AdConfig.REWARDED_INTERSTITIAL_GROUP);
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>();
                for (int i = 0; i < adList.length(); i++) {
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(MsAdType.REWARDEDINTERSTITIAL);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
                allAffInfos.addAll(affs);
            }

            // Keyed with REWARDED_INTERSTITIAL_GROUP, the same constant used as the request name.
            rewardedInterstitialAds.put(MsAdType.REWARDEDINTERSTITIAL + "_" + AdConfig.REWARDED_INTERSTITIAL_GROUP, adReq);
        } catch (Throwable e) {
            LogHelper.e("视频广告配置解析时发现异常", e);
        }
    }

    private void parseRewardVideoAds(JSONObject hobj, List<String> affList) {
        try {
            RewardVideoAd adReq = new RewardVideoAd();
            JSONArray adList = hobj.optJSONArray(AdConfig.AD_LIST);
            // The request name is REWARD_VIDEO_KEY, the same constant used in the map key below.
            adReq.setAdName(AdConfig.REWARD_VIDEO_KEY);
            if (adList != null && adList.length() != 0) {
                ArrayList<MsAffInfo> affs = new ArrayList<>();
                for (int i = 0; i < adList.length(); i++) {
                    JSONObject adObj = (JSONObject) adList.get(i);
                    String affName = adObj.optString(AdConfig.AD_NAME);
                    String affKey = adObj.optString(AdConfig.AD_KEY);
                    String affParams = adObj.optString(AdConfig.AD_PARAMS);
                    if (affList != null && !affList.contains(affName))
                        affList.add(affName);
                    MsAffInfo affInfo = new MsAffInfo(MsAdType.REWARDVIDEO);
                    affInfo.mAffName = affName;
                    affInfo.mAffKey = affKey;
                    affInfo.mAffJson = adObj.toString();
                    affInfo.mAffParams = affParams;
                    affs.add(affInfo);
                }
                adReq.setAffInfos(affs);
                // Parsed first by parseConfig, so on the first config these entries lead
                // allAffInfos.
                allAffInfos.addAll(affs);
            }

            rewardVideoAds.put(MsAdType.REWARDVIDEO + "_" + AdConfig.REWARD_VIDEO_KEY, adReq);
        } catch (Throwable e) {
            LogHelper.e("视频广告配置解析时发现异常", e);
        }
    }


    private void scheduleRetry() {
        // Traced with each callback arriving after its run finishes: the first failure waits 1 s,
        // retry 1 fails and waits 4 s, retry 2 waits 10 s, and retry 3 fails with retryCount 3, so
        // nothing more is posted and at most three retries follow the first attempt.
        if (retryCount >= 3) {
            return;
        }
        retryTask = new RunWrapper("retryLoadConfig") {
            @Override
            public void run() {
                showLog();
                retryTask = null;
                // Without network no retry is used up; the receiver restarts the fetch once
                // connectivity returns.
                if (!Util.isNetworkAvailable(SdkCore.getContext())) {
                    networkUnavailable = true;
                    return;
                }
                retryCount++;
                if (retryCount > 3)
                    return;
                loadConfig();
                // Grown only after loadConfig returns, so the delay posted for the next failure
                // depends on whether the callback arrives before or after this line.
                retryIntervalSec = retryIntervalSec * 2 + 2;
            }
        };
        BaseHelper.runOnWorkThread(retryTask, retryIntervalSec * 1000L);
    }


    private void updateDelayEnabled(long interval) {
        // Zero and negative intervals both turn delay off.
        delayEnabled = interval > 0;
    }

    public void start() {
        // loadState, memory tracking and receiver registration run on the caller's thread; the
        // fetch runs on the work pool, where any throw is swallowed.
        loadState = 1;
        trackConfigMemory();
        registerNetworkReceiver();
        BaseHelper.runInWorkThreadPool(new RunWrapper("initConfig") {
            @Override
            public void run() {
                showLog();
                try {
                    lastInitTime = System.currentTimeMillis();
                    loadConfig();
                } catch (Throwable ignored) {
                }
            }
        });

    }

    /**
     * A config load skipped for want of network runs once the network returns.
     */
    private void registerNetworkReceiver() {
        // One receiver per instance, so repeated start() calls reuse the first one.
        if (broadcastReceiver != null) {
            return;
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connectivity broadcasts are ignored unless a fetch was skipped, and onReceive
                // runs on the main thread, so the reload is handed to the work pool.
                if (networkUnavailable && Util.isNetworkAvailable(context)) {
                    BaseHelper.runInWorkThreadPool(new RunWrapper("loadConfigOnNetwork") {
                        @Override
                        public void run() {
                            loadConfig();
                        }
                    });
                }
            }
        };
        // Registered on the application context rather than the Activity passed to adapter init.
        SdkCore.getContext().getApplicationContext().registerReceiver(broadcastReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isDelayEnabled() {
        return delayEnabled;
    }

    public void setConsent(boolean hasConsent) {
        // Granting consent clears LoadManager's current key, and either way LoadManager is set
        // active only when consent is given. The bits accumulate: setConsent(true) then
        // setConsent(false) leaves consentFlags at 3.
        if (hasConsent)
            LoadManager.getInstance().setCurrentKey(null);
        int flag = hasConsent ? 1 : 2;
        if ((consentFlags & flag) == 0) {
            consentFlags |= flag;
        }
        boolean active = hasConsent;
        LoadManager.getInstance().setActive(active);
    }

    public void resetConsent() {
        // Clears both consent bits; LoadManager is left as the last setConsent call set it.
        consentFlags = 0;
    }

    public void onAdEvent(ConfigListener event) {

    }

    public void addListener(ConfigListener listener) {
        // The lock guards the list, and a listener equal to one already added is ignored.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
