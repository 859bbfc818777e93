/*
 * Fetches the remote ad configuration, parses it into configs for each ad type, initializes the
 * mediation network named by the first rewarded-video entry, and then preloads rewarded and
 * interstitial ads. initConfig starts this chain on a worker thread. loadConfig requests the
 * config, and the success callback checks the network name, calls parseConfig and, once init
 * succeeds, runs preLoadAds on the main thread. A failed request schedules up to three delayed
 * retries, and a connectivity receiver resumes a load that was skipped for lack of network. The
 * singleton's maps, the shared affInfos list and the retry counters are the state these steps
 * share, and the getters expose the parsed configs to ad callers.
 */
package com.ms.sdk.managerad.config;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.adapter.networkInit.AdsInitCallback;
import com.ms.sdk.helper.AdUnionCheckHelper;
import com.ms.sdk.managerad.core.AdRetryConfig;
import com.ms.sdk.managerad.load.AdLoadManager;
import com.ms.sdk.managerad.strategy.RequestStrategyFactory;
import com.ms.sdk.request.ConfigRequester;
import com.ms.sdk.request.callback.Callback;
import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.union.manager.CpUnionManager;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseSpHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;
import com.peldetro.network.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置拉取完成后调用广告初始化，广告初始化完成
 */
public class OnlineConfig {

    /**
     * Lazily created singleton; it is volatile so the double-checked locking in getInstance
     * publishes a fully built instance.
     */
    private static volatile OnlineConfig sInstance;

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static OnlineConfig getInstance() {
        if (sInstance == null) {
            synchronized (OnlineConfig.class) {
                if (sInstance == null) {
                    sInstance = new OnlineConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Set while a config request is in flight so loadConfig skips overlapping requests; both the
     * success and the failure callback clear it.
     */
    private boolean loading = false;
    /**
     * Retries done since the last success; together with retryDelaySeconds it drives the backoff
     * in retryLoadConfig, and it is reported as the count in the tracking events.
     */
    private int retryCount;
    /**
     * Delay before the next scheduled retry; it grows after each retry and resetRetry sets it back
     * to 1.
     */
    private int retryDelaySeconds = 1;
    private BroadcastReceiver connectivityReceiver = null;
    /**
     * Keys are the ad type, "_" and a placement constant. parseConfig swaps in a fresh map for
     * each type on every parsed config, so a type absent from the new config ends up with an empty
     * map.
     */
    private Map<String, AdConfig> bannerConfigs = new ConcurrentHashMap<>(1);
    private Map<String, InterstitialAdConfig> interstitialConfigs = new ConcurrentHashMap<>(1);
    private Map<String, RewardVideoAdConfig> rewardVideoConfigs = new ConcurrentHashMap<>(1);
    private boolean initialized = false;
    /**
     * Set when a load was skipped because there was no network; the connectivity receiver reads it
     * to decide whether a load is owed, and loadConfig clears it once the network is up.
     */
    private boolean needRetryOnNetwork;
    /**
     * Set true when parseConfig throws and false after a full parse; an early return for a config
     * with no ads section leaves it as it was.
     */
    public boolean configParseFailed;
    public boolean loadFailed = false;

    private final ArrayList<INetworkListener> networkListeners = new ArrayList<>(3);
    /**
     * Banner listeners waiting for a config; the list is emptied and each listener called once
     * when a banner config is parsed.
     */
    private final ArrayList<BannerConfigLoadListener> bannerConfigListeners = new ArrayList<>(3);

    public AdConfig getBannerConfig(String adsPlacement) {
        return bannerConfigs.get(adsPlacement);
    }

    public InterstitialAdConfig getInterstitialConfig(String adsPlacement) {
        return interstitialConfigs.get(adsPlacement);
    }

    /**
     * Derived from the config's log level in setRewardEnabled: true only for a positive value.
     */
    private boolean rewardEnabled;

    public boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public RewardVideoAdConfig getRewardVideoConfig(String adsPlacement) {
        return rewardVideoConfigs.get(adsPlacement);
    }

    /**
     * Marks configState 1, logs the init event and registers the connectivity receiver on the
     * calling thread, then runs the fetch on the worker pool. Any throwable raised synchronously
     * by loadConfig is dropped without reaching the app callback.
     */
    public void initConfig() {
        configState = 1;
        trackNewSdkInit();
        registerConnectivityReceiver();
        BaseHelper.runInWorkThreadPool(new RunWrapper("initConfig") {
            @Override
            public void run() {
                showLog();
                try {
                    OnlineConfig.this.initStartMillis = System.currentTimeMillis();
                    loadConfig();
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
    }

    /**
     * Wall-clock time recorded each time initConfig's worker task starts a load.
     */
    private static volatile long initStartMillis = 0;

    /**
     * Collects the aff entries of rewarded-video parsing first and then interstitial parsing;
     * handleConfig passes its first element to the network initializer. Each parse appends to it,
     * and nothing here clears it.
     */
    private ArrayList<MsAffInfo> affInfos = new ArrayList<>();

    /**
     * A config load owed for want of network runs once the network returns.
     */
    private void registerConnectivityReceiver() {
        // Registers at most once per instance, so repeated initConfig calls don't stack receivers.
        if (connectivityReceiver != null) {
            return;
        }
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on every connectivity broadcast but starts a load only when one was skipped
                // and the network is now up; loadConfig rechecks the network and drops the call if
                // a request is already in flight.
                if (needRetryOnNetwork && NetworkHelper.isNetworkAvailable(context)) {
                    BaseHelper.runInWorkThreadPool(new RunWrapper("loadConfigOnNetwork") {
                        @Override
                        public void run() {
                            loadConfig();
                        }
                    });
                }
            }
        };
        // Registered on the application context, so the receiver outlives any single activity;
        // this class never unregisters it.
        MsSDK.getContext().getApplicationContext().registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void loadConfig() {
        // When offline, records that a load is owed and returns without touching loading or the
        // retry state, leaving the receiver to start the load later.
        if (!NetworkHelper.isNetworkAvailable(MsSDK.getContext())) {
            needRetryOnNetwork = true;
            return;
        }
        needRetryOnNetwork = false;
        // A request already in flight wins, and this call is dropped rather than queued.
        if (loading) {
            return;
        }
        trackConfigDownloading();
        loading = true;
        // A load started by other means, such as the receiver, cancels the pending delayed retry
        // so one failure doesn't lead to two requests.
        if (retryWrapper != null) {
            BaseHelper.removeOnWorkThread(retryWrapper);
            retryWrapper = null;
        }
        ConfigRequester.requestConfig(new Callback() {
            @Override
            public void onSuccess(Object data) {
                handleConfig((String) data);
            }

            // Marks configState 2 and saves the fetch time. It then checks that the rewarded-video
            // network named by the config matches this build's mediation, parses the config and
            // starts network init. Any throwable, including an empty affInfos list at get(0), is
            // logged and reported to the app callback as an init failure.
            public void handleConfig(String config) {
                try {
                    loading = false;
                    configState = 2;
                    BaseSpHelper.putLong(MsSDK.getContext().getApplicationContext(),
                            AdsStrTable.KEY_CONFIG_LOAD_MILLS,
                            System.currentTimeMillis());
                    final String rewardAffName = parseRewardAffName(config);
                    // On a mismatch the config is not parsed and the retry counters are not reset,
                    // so the maps keep whatever they held before.
                    if (!AdUnionCheckHelper.getInnerMediation().equals(rewardAffName)) {
                        if (AdRetryConfig.getCallback() != null)
                            AdRetryConfig.getCallback().onInitializationFail("请确定使用的mssdk兼容的聚合版本是否跟引入依赖一致");
                        return;
                    }
                    parseConfig(config);

                    // Uses the first collected aff entry. On the first parse this is the first
                    // rewarded-video entry, because parseConfig handles rewarded video before
                    // interstitial. Preloading waits for onInitSuccess.
                    CpUnionManager.getAdsInitializer(rewardAffName).initAds(rewardAffName, (Activity) MsSDK.getContext(), affInfos.get(0), new AdsInitCallback() {
                        @Override
                        public void onInitSuccess(String adsAffName) {
                            if (AdRetryConfig.getCallback() != null) {
                                AdRetryConfig.getCallback().onInitializationSuccess();
                            }
                            preLoadAds();
                        }

                        @Override
                        public void onInitFail(String adsAffName, String adsLevel) {
                            if (AdRetryConfig.getCallback() != null) {
                                AdRetryConfig.getCallback().onInitializationFail(adsLevel);
                            }
                        }
                    });
                    // Tracking and the retry reset run as soon as initAds returns, not from its
                    // callback, so they mark a received config rather than a finished init.
                    trackConfigDownloaded();
                    // 重置重试次数
                    resetRetry();
                } catch (Throwable e) {
                    LogHelper.cpLogE(e.getMessage());
                    if (AdRetryConfig.getCallback() != null)
                        AdRetryConfig.getCallback().onInitializationFail(e.getMessage());
                }
            }

            @Override
            public void onFailed(Exception e) {
                try {
                    loading = false;
                    if (retryCount == 0) {
                        trackConfigDownloadFailed();
                    }
                    retryLoadConfig();
                    if (AdRetryConfig.getCallback() != null) {
                        AdRetryConfig.getCallback().onInitializationFail(e.getMessage());
                    }
                } catch (Throwable ex) {
                    LogHelper.e(ex.getMessage());
                }
            }
        });
    }

    /**
     * Reads ads_config.rewarded_video.affs[0].aff_name and returns an empty string when a level is
     * missing or the aff array is empty. The returned name chooses the initializer and must equal
     * the inner mediation name.
     */
    private String parseRewardAffName(String config) throws Throwable {
        final JSONObject jsonObject = new JSONObject(config);
        if (!jsonObject.has(AdsStrTable.ADS_CFG_KEY_NAME_ads_config)) {
            return "";
        }
        final JSONObject jsonObjectAdsConfig = jsonObject.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_ads_config);
        if (jsonObjectAdsConfig == null) {
            return "";
        }
        if (!jsonObjectAdsConfig.has(AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video)) {
            return "";
        }
        final JSONObject rewardVideoObject = jsonObjectAdsConfig.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video);
        final JSONArray affArray = rewardVideoObject.optJSONArray(AdsStrTable.ADS_CFG_KEY_NAME_affs);
        if (affArray == null || affArray.length() == 0) {
            LogHelper.cpLogE("后台没有配置激励视频");
            return "";
        }
        return ((JSONObject) affArray.get(0)).optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_name);
    }

    /**
     * Called after a successful fetch, so a later failure restarts the backoff from a 1-second
     * delay with three retries available again.
     */
    private void resetRetry() {
        retryCount = 0;
        retryDelaySeconds = 1;
    }

    private RunWrapper retryWrapper;

    /**
     * Schedules one delayed reload per failure, at most three in all. The check here stops
     * scheduling, and the check inside run guards against a count that rose in the meantime.
     * Traced delays: the first retry waits 1 s and sets the delay to 1*2+2 = 4, the second waits 4
     * s and sets 10, the third waits 10 s, and a fourth failure sees retryCount 3 and stops.
     */
    private void retryLoadConfig() {
        if (retryCount >= 3) {
            return;
        }
        // 必然重试的，所以直接开启线程等待并进行重试
        BaseHelper.runOnWorkThread(retryWrapper = new RunWrapper("retryLoadConfig") {
            @Override
            public void run() {
                showLog();
                // Cleared first so loadConfig does not try to remove the task that is already
                // running.
                retryWrapper = null;
                if (NetworkHelper.isNetworkAvailable(MsSDK.getContext())) {
                    retryCount++;
                    if (retryCount > 3) {
                        return;
                    }
                    loadConfig();
                    retryDelaySeconds = retryDelaySeconds * 2 + 2;
                } else {
                    // If the network is down when the retry fires, the attempt is not counted, and
                    // the connectivity receiver performs the load once the network returns.
                    needRetryOnNetwork = true;
                }
            }
        }, retryDelaySeconds * 1000L);
    }

    // 解析下发的配置：日志等级、版本号、重试次数以及各类广告配置
    private void parseConfig(String config) {
        try {
            // Log level, version and retry settings are applied before the ads section is checked,
            // so they take effect even for a config with no ads_config. Each ad-type map is
            // replaced by a new empty map just before that type is parsed.
            final AdRetryConfig retryConfig = AdRetryConfig.getInstance();
            final JSONObject jsonObject = new JSONObject(config);
            // 日志等级
            long logLevel = jsonObject.optLong(AdsStrTable.ADS_CFG_KEY_NAME_log_level);
            // A missing or zero log level keeps the existing AdRetryConfig level, but
            // rewardEnabled is still recomputed from it and becomes false.
            if (logLevel != 0) {
                retryConfig.setLogLevel(logLevel);
            }
            setRewardEnabled(logLevel);
            // 配置版本号
            String version = jsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_ver);
            retryConfig.setVersion(version);
            BaseTrackingHelper.addToExtraConfigMap(AdsStrTable.ADS_MAP_KEY_NAME___config_ver, version);
            parseRetryTimes(retryConfig, jsonObject);
            if (!jsonObject.has(AdsStrTable.ADS_CFG_KEY_NAME_ads_config)) {
                return;
            }
            final JSONObject jsonObjectAdsConfig = jsonObject.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_ads_config);
            if (jsonObjectAdsConfig == null) {
                return;
            }
            // 解析激励视频配置
            rewardVideoConfigs = new ConcurrentHashMap<>();
            if (jsonObjectAdsConfig.has(AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video)) {
                final JSONObject rewardVideoObject = jsonObjectAdsConfig.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video);
                if (rewardVideoObject != null) {
                    parseRewardVideoConfig(rewardVideoObject, null);
                }
            }

            // 解析插屏配置
            interstitialConfigs = new ConcurrentHashMap<>();
            if (jsonObjectAdsConfig.has(AdsStrTable.ADS_MAP_KEY_NAME_interstitial)) {
                final JSONObject interstitialObject = jsonObjectAdsConfig.optJSONObject(AdsStrTable.ADS_MAP_KEY_NAME_interstitial);
                if (interstitialObject != null) {
                    parseInterstitialConfig(interstitialObject, null);
                }
            }

            // 解析banner广告配置
            bannerConfigs = new ConcurrentHashMap<>();
            if (jsonObjectAdsConfig.has(AdsStrTable.ADS_CFG_KEY_NAME_banner)) {
                final JSONObject bannerObject = jsonObjectAdsConfig.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_banner);
                if (bannerObject != null) {
                    parseBannerConfig(MsAdType.BANNER, bannerObject, null);
                }
            }
            // Reached only when the ads section exists. Each type parser catches its own errors,
            // so a bad banner, interstitial or video section doesn't set configParseFailed.
            configParseFailed = false;
        } catch (Throwable e) {
            configParseFailed = true;
            LogHelper.e("配置解析时发现异常", e);
        }
    }

    /**
     * Sets the retry count from retry_times.times. When a limit array is present, it builds one
     * interval in milliseconds per retry and raises any value under 15 seconds to 15: times 3 with
     * limit [5, 20, 60] gives [15000, 20000, 60000]. A limit array shorter than times makes getInt
     * throw; parseConfig catches this as a parse failure after setRetryTimes has already been
     * applied.
     */
    private void parseRetryTimes(AdRetryConfig retryConfig, JSONObject jsonObject) throws JSONException {
        // 解析重试次数间隔
        if (jsonObject.has(AdsStrTable.ADS_CFG_KEY_NAME_retry_times)) {
            final JSONObject retryTimesObject = jsonObject.optJSONObject(AdsStrTable.ADS_CFG_KEY_NAME_retry_times);
            if (retryTimesObject != null) {
                int times = retryTimesObject.optInt(AdsStrTable.ADS_CFG_KEY_NAME_times);
                retryConfig.setRetryTimes(times);
                if (retryTimesObject.has(AdsStrTable.ADS_CFG_KEY_NAME_limit)) {
                    // 重试间隔可以为空
                    final JSONArray limitArray = retryTimesObject.optJSONArray(AdsStrTable.ADS_CFG_KEY_NAME_limit);
                    if (limitArray != null) {
                        long[] intervals = new long[times];
                        for (int i = 0; i < times; i++) {
                            // 如果配置太快就使用15秒重试
                            if (limitArray.getInt(i) < 15) {
                                intervals[i] = 15 * 1000;
                            } else {
                                intervals[i] = limitArray.getInt(i) * 1000L;
                            }
                        }
                        retryConfig.setRetryIntervals(intervals);
                    }
                }
            }
        }
    }

    /**
     * Stores one banner config under the default placement key, with one MsAffInfo per affs entry
     * carrying its name, key and raw JSON. A missing or empty array still stores a config with no
     * aff infos. Banner entries are not added to the shared affInfos list, so they never feed
     * network init.
     */
    private void parseBannerConfig(MsAdType type, JSONObject bannerObject, List<String> affList) {
        try {
            final AdConfig config = new AdConfig();
            final JSONArray bannerArray = bannerObject.optJSONArray(AdsStrTable.ADS_CFG_KEY_NAME_affs);
            config.setUpPlacement("bannerAds");
            if (bannerArray != null && bannerArray.length() != 0) {
                final ArrayList<MsAffInfo> affInfos = new ArrayList<>(bannerArray.length());
                for (int i = 0; i < bannerArray.length(); i++) {
                    final JSONObject affJsonObject = (JSONObject) bannerArray.get(i);
                    final String affName = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_name);
                    String affId = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_key);
                    if (affList != null && !affList.contains(affName)) {
                        affList.add(affName);
                    }
                    MsAffInfo cpAffInfo = new MsAffInfo(type);
                    // Only ironsource keys get "1" plus the entry index appended, so base key "k"
                    // at index 2 becomes "k12" and entries with the same base key end up with
                    // different keys.
                    if (affName.equals("ironsource")) {
                        affId += "1" + i;
                    }
                    cpAffInfo.mAffName = affName;
                    cpAffInfo.mAffKey = affId;
                    cpAffInfo.mAffJson = affJsonObject.toString();
                    affInfos.add(cpAffInfo);
                }
                config.setAffInfos(affInfos);
            }
            bannerConfigs.put(MsAdType.BANNER + "_" + AdsStrTable.DEFAULT_PLACEMENT, config);
            // notify config loaded.
            if (null != bannerConfigListeners && !bannerConfigListeners.isEmpty()) {
                ArrayList<BannerConfigLoadListener> listeners = new ArrayList<>(bannerConfigListeners);
                bannerConfigListeners.clear();
                for (BannerConfigLoadListener listener : listeners) {
                    listener.onConfigLoaded();
                }
            }
        } catch (Throwable e) {
            LogHelper.e("banner广告配置解析时发现异常", e);
        }
    }

    /**
     * Stores the interstitial config under the default interstitial key; unlike banner entries,
     * its aff entries are also appended to the shared affInfos list.
     */
    private void parseInterstitialConfig(JSONObject interstitialObject, List<String> affList) {
        try {
            final InterstitialAdConfig config = new InterstitialAdConfig();
            config.setUpPlacement("interAds");

            final JSONArray affArray = interstitialObject.optJSONArray(AdsStrTable.ADS_CFG_KEY_NAME_affs);
            if (affArray != null && affArray.length() != 0) {
                final ArrayList<MsAffInfo> affInfos = new ArrayList<>(affArray.length());
                for (int i = 0; i < affArray.length(); i++) {
                    final JSONObject affJsonObject = (JSONObject) affArray.get(i);
                    final String affName = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_name);
                    String affId = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_key);
                    // Ironsource keys get "10" plus the index here, so "k" at index 2 becomes
                    // "k102", a different suffix from the banner one.
                    if (affName.equals("ironsource")) {
                        affId += "10" + i;
                    }

                    if (affList != null && !affList.contains(affName)) {
                        affList.add(affName);
                    }
                    MsAffInfo cpAffInfo = new MsAffInfo(MsAdType.INTERSTITIAL);
                    cpAffInfo.mAffName = affName;
                    cpAffInfo.mAffKey = affId;
                    cpAffInfo.mAffJson = affJsonObject.toString();
                    affInfos.add(cpAffInfo);
                }
                // 设置聚合信息
                config.setAffInfos(affInfos);
                this.affInfos.addAll(affInfos);
            }
            interstitialConfigs.put(MsAdType.INTERSTITIAL + "_" + AdsStrTable.DEFAULT_INTERSTITIAL, config);
        } catch (Throwable e) {
            LogHelper.e("插屏广告配置解析时发现异常", e);
        }
    }

    /**
     * Stores the rewarded-video config under the DEFAULT_VIDEO key and appends its entries to
     * affInfos before the interstitial ones, which is why handleConfig's get(0) finds a
     * rewarded-video entry on a first parse. Keys are used unchanged, with no ironsource suffix.
     */
    private void parseRewardVideoConfig(JSONObject rewardVideoObject, List<String> affList) {
        try {
            final RewardVideoAdConfig config = new RewardVideoAdConfig();
            final JSONArray affArray = rewardVideoObject.optJSONArray(AdsStrTable.ADS_CFG_KEY_NAME_affs);
            config.setUpPlacement(AdsStrTable.DEFAULT_VIDEO);
            if (affArray != null && affArray.length() != 0) {
                final ArrayList<MsAffInfo> affInfos = new ArrayList<>();
                for (int i = 0; i < affArray.length(); i++) {
                    final JSONObject affJsonObject = (JSONObject) affArray.get(i);
                    final String affName = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_name);
                    String affId = affJsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_aff_key);
                    if (affList != null && !affList.contains(affName)) {
                        affList.add(affName);
                    }
                    MsAffInfo cpAffInfo = new MsAffInfo(MsAdType.REWARDVIDEO);
                    cpAffInfo.mAffName = affName;
                    cpAffInfo.mAffKey = affId;
                    cpAffInfo.mAffJson = affJsonObject.toString();
                    affInfos.add(cpAffInfo);
                }
                // 设置聚合信息
                config.setAffInfos(affInfos);
                this.affInfos.addAll(affInfos);
            }
            rewardVideoConfigs.put(MsAdType.REWARDVIDEO + "_" + AdsStrTable.DEFAULT_VIDEO, config);
        } catch (Throwable e) {
            LogHelper.e("视频广告配置解析时发现异常", e);
        }
    }

    private void setRewardEnabled(long logLevel) {
        rewardEnabled = logLevel > 0L;
    }

    /**
     * Guarded by the list's own lock; adding a listener that is already present does nothing.
     */
    public void addNetworkListener(INetworkListener networkListener) {
        synchronized (networkListeners) {
            if (!networkListeners.contains(networkListener)) {
                networkListeners.add(networkListener);
            }
        }
    }

    public void removeNetworkListener(INetworkListener networkListener) {
        synchronized (networkListeners) {
            networkListeners.remove(networkListener);
        }
    }

    /**
     * Bit flags OR-ed into appStatusFlags, so both can be set at once.
     */
    private static final int APP_STATUS_FOREGROUND = 1;
    private static final int APP_STATUS_BACKGROUND = 2;

    private int appStatusFlags;

    /**
     * On foreground, pending ad loads are resumed before the status is recorded and the listener
     * and AdLoadManager are told. The flags only gain bits: after a foreground call and a
     * background call they hold 3 until clearAppStatusFlags resets them to 0.
     */
    public void setAppForeground(boolean foreground) {
        if (foreground) {
            AdLoadManager.getInstance().resumePendingLoad(null);
        }
        int newFlag = foreground ? APP_STATUS_FOREGROUND : APP_STATUS_BACKGROUND;
        if ((appStatusFlags & newFlag) == 0) {
            appStatusFlags |= newFlag;
        }
        if (appStatusListener != null) {
            appStatusListener.onAppStatusChange(foreground);
        }
        // 通知广告加载逻辑
        AdLoadManager.getInstance().onAppStatusChanged(foreground);
    }

    public void clearAppStatusFlags() {
        appStatusFlags = 0;
    }

    private AppStatusListener appStatusListener;

    // 应用前后台监听器
    public interface AppStatusListener {
        void onAppStatusChange(boolean foreground);
    }

    public void setAppStatusListener(AppStatusListener appStatusListener) {
        this.appStatusListener = appStatusListener;
    }

    private long preLoadElapsedTime;

    /**
     * Called only after the network initializer reports success. It runs on the main thread and
     * preloads every rewarded-video config, then every interstitial config. MsSDK.sInited is set
     * after the catch, so it becomes true even when a preload throws. Banner configs are not
     * preloaded here.
     */
    private void preLoadAds() {
        LogHelper.i("preLoadAds");
        BaseHelper.runOnMainThread(new RunWrapper("preLoadAds") {

            @Override
            public void run() {
                showLog();
                try {
                    preLoadElapsedTime = SystemClock.elapsedRealtime();
                    if (rewardVideoConfigs != null && !rewardVideoConfigs.isEmpty()) {
                        for (RewardVideoAdConfig config : rewardVideoConfigs.values()) {
                            RequestStrategyFactory.preloadAds(config, MsSDK.getContext());
                        }
                    }
                    if (interstitialConfigs != null && !interstitialConfigs.isEmpty()) {
                        for (InterstitialAdConfig config : interstitialConfigs.values()) {
                            RequestStrategyFactory.preloadAds(config, MsSDK.getContext());
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                MsSDK.sInited.set(true);
            }
        });
    }


    /**
     * 0 before initConfig, 1 once initConfig has been called, 2 once a config response has reached
     * handleConfig.
     */
    private int configState = 0;

    private void trackNewSdkInit() {
        BaseTrackingHelper.build().withExtraConfigMap().withMemoryData().setKey(AdsStrTable.ADS_CFG_KEY_NAME__NEW_SDK_INIT).log();
    }


    /**
     * Each of these tracking events carries the retry count at the moment it is logged.
     */
    private void trackConfigDownloadFailed() {
        Map<String, String> params = new HashMap<>();
        // 配置下载失败了
        params.put(AdsStrTable.ADS_CFG_KEY_NAME___count, retryCount + "");
        BaseTrackingHelper.build().setKey(AdsStrTable.ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK).addParams(params).log();
    }

    private void trackConfigDownloaded() {
        Map<String, String> params = new HashMap<>();
        // 配置下载成功了
        params.put(AdsStrTable.ADS_CFG_KEY_NAME___count, retryCount + "");
        BaseTrackingHelper.build().withExtraConfigMap()
                .setKey(AdsStrTable.ADS_CFG_KEY_NAME__NEW_CFG_DLDOK).addParams(params).log();
    }

    /**
     * Logged for every request attempt, including retries and receiver-triggered loads, with
     * retryCount telling them apart.
     */
    private void trackConfigDownloading() {
        Map<String, String> params = new HashMap<>();
        // 配置开始下载
        params.put(AdsStrTable.ADS_CFG_KEY_NAME___count, retryCount + "");
        BaseTrackingHelper.build().withExtraConfigMap().setKey(AdsStrTable.ADS_CFG_KEY_NAME__NEW_CFG_DLD).addParams(params).log();
    }
}
