/*
 * Shared base for full-screen ad types that handles delayed reloads, load polling, duplicate-click
 * filtering and forwarding lifecycle events to a reporter chosen from the subclass's ad type.
 * Subclasses supply the ad type, the loaded state, whether the ad rewarded, and the load success
 * and failure handlers. Polling through loadWrapper checks isLoaded on a worker thread and hands
 * the result to those handlers on the main thread. Revenue callbacks arrive as JSON, are mapped
 * into revenueData by mediation network, and are sent to Firebase, AppsFlyer and the reporter.
 * Each payout is also added to persisted running totals that emit threshold events.
 */
package app.ads.base;

import ad.tracking.AdEntity;
import ad.tracking.AdReporter;
import ad.tracking.InterstitialReporter;
import ad.tracking.RewardVideoReporter;
import ad.tracking.RewardedInterstitialReporter;

import loader.AdLoader;

import ads.AdConfig;

import sdk.config.SdkConfig;

import analytics.FirebaseHelper;

import attribution.AppsFlyerHelper;

import app.adapter.AdapterDetector;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.peldetro.common.OpenUpBaseSDK;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.ads.sdk.AdInfo;
import com.ads.sdk.SdkCore;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAd {
    protected String placement = "";
    protected String adUnitId;
    /**
     * Number of polls already made by loadWrapper. It is atomic because polling runs on worker
     * threads, and it is reset to 0 when polling succeeds or gives up.
     */
    protected AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Start time of a load in epoch milliseconds. Zero means no load is being timed, which keeps
     * isLoadTimeout false.
     */
    protected long lastLoadTime;
    protected int loadTimeoutMs = 5 * 1000;
    protected AdLoader adLoader;
    protected String errorCode;
    /**
     * Passed unchanged as the aff JSON for DID_SHOW, CLICK and GIVEN_REWORD reports.
     */
    protected String impressionId;
    public MsBaseAdapter adapter;
    /**
     * Rebuilt on each revenue callback and read by the AD_REV event.
     */
    public AdInfo revenueData;
    protected long lastClickTime;
    /**
     * Passed to onLoadSuccess or onLoadFailed once polling ends. While it is null, the polling
     * result is dropped without a callback.
     */
    protected Object pendingAd;
    private AdReporter reporter;

    /**
     * Only reads lastClickTime and does not update it, so callers must call recordClickTime after
     * a click is accepted. For example, a click 800 ms after the recorded one returns false, and
     * one 1200 ms after returns true.
     */
    protected boolean checkClickInterval() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            LogHelper.cpLogW(" 连续点击播放，忽略此次点击");
            return false;
        }
        return true;
    }

    protected abstract boolean isLoaded();

    /**
     * Schedules a fresh load one second after an ad closes, on a worker thread. It does nothing
     * when there is no loader or SdkCore has no context yet.
     */
    protected final void reloadAfterClose() {
        if (this.adLoader != null) {
            final Context context = SdkCore.getContext();
            if (context != null) {
                RunWrapper loadWrapper = new RunWrapper("loadAfterClose") {
                    @Override
                    public void run() {
                        showLog();
                        adLoader.load(context);
                    }
                };
                BaseHelper.runOnWorkThread(loadWrapper, 1000);
            }
        }
    }

    public enum AdEvent {
        TO_SHOW,
        DID_SHOW,
        GIVEN_REWORD,
        FAILED_SHOW,
        NT_FOUND,
        CLICK,
        CLOSE,
        AD_REV
    }

    /**
     * Sets the time that checkClickInterval compares against.
     */
    protected void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Stops isLoadTimeout from reporting a timeout until lastLoadTime is set again.
     */
    protected void resetLoadTime() {
        lastLoadTime = 0;
    }

    /**
     * Polls isLoaded every 3 s instead of relying on a load callback. A count of 0 to 19
     * reschedules this same wrapper, so a load that never completes is checked 21 times over about
     * 60 s before onLoadFailed runs. Both outcomes jump to the main thread and reset retryCount,
     * so the next load starts counting from zero.
     */
    protected RunWrapper loadWrapper = new RunWrapper("mLoadWrapper", new Runnable() {
        @Override
        public void run() {
            if (isLoaded()) {
                LogHelper.cpLogI(getAdType() + " onLoadSuccessed");
                retryCount.set(0);
                BaseHelper.runOnMainThread(new RunWrapper("loadSuccessFromLoadWrapper") {
                    @Override
                    public void run() {
                        showLog();
                        if (pendingAd != null) {
                            onLoadSuccess(pendingAd);
                        }
                    }
                });
            } else {
                // getAndAdd compares the value from before the increment, so the twentieth retry
                // is scheduled when the count is 19.
                if (retryCount.getAndAdd(1) < 20) {
                    BaseHelper.runOnWorkThread(loadWrapper, 3000);
                } else {
                    LogHelper.cpLogW(getAdType() + "LoadCallback, onLoadFailed");
                    retryCount.set(0);

                    BaseHelper.runOnMainThread(new RunWrapper("loadfailFromLoadWrapper") {
                        @Override
                        public void run() {
                            showLog();
                            if (pendingAd != null) {
                                onLoadFailed(pendingAd);
                            }
                        }
                    });
                }
            }
        }
    });

    /**
     * getAdType is called from this constructor before subclass fields are initialised, so
     * implementations must return a constant. INTERSTITIAL, REWARDVIDEO, REWARDEDINTERSTITIAL and
     * APPOPEN are the only types given a reporter, and APPOPEN shares the rewarded-interstitial
     * reporter. For any other type the reporter stays null.
     */
    public BaseAd() {
        if (this.getAdType() == MsAdType.INTERSTITIAL) {
            this.reporter = new InterstitialReporter();
        } else if (this.getAdType() == MsAdType.REWARDVIDEO) {
            this.reporter = new RewardVideoReporter();
        } else if (this.getAdType() == MsAdType.REWARDEDINTERSTITIAL) {
            this.reporter = new RewardedInterstitialReporter();
        }else if (this.getAdType() == MsAdType.APPOPEN) {
            this.reporter = new RewardedInterstitialReporter();
        }
    }

    /**
     * Maps each lifecycle event to one reporter call. TO_SHOW and FAILED_SHOW send ad entities
     * carrying the loader chain or the error code. DID_SHOW, CLICK and GIVEN_REWORD send
     * impression entities carrying impressionId. CLOSE sends "1" or "0" depending on isRewarded.
     * NT_FOUND sends only the placement, and sends nothing for ad types other than the three
     * listed.
     */
    public void onAdEvent(AdEvent event) {
        switch (event) {
            case TO_SHOW:
                reporter.reportShow(this.createAdEntity(getSetString()));
                break;
            case FAILED_SHOW:
                reporter.reportEnd(this.createAdEntity(errorCode));
                break;
            case DID_SHOW:
                reporter.reportRewardOk(this.createImpressionEntity(impressionId));
                break;
            case NT_FOUND:
                if (this.getAdType() == MsAdType.REWARDVIDEO) {
                    reporter.reportEvent(AdConfig.REWARD_VIDEO, placement);
                } else if (this.getAdType() == MsAdType.INTERSTITIAL) {
                    reporter.reportEvent(AdConfig.INTERSTITIAL, placement);
                } else if (this.getAdType() == MsAdType.REWARDEDINTERSTITIAL) {
                    reporter.reportEvent(AdConfig.REWARDED_INTERSTITIAL, placement);
                }
                break;
            case CLICK:
                reporter.reportClick(this.createImpressionEntity(impressionId));
                break;
            case CLOSE:
                reporter.reportClose(this.createAdEntity(isRewarded() ? "1" : "0"));
                break;
            case GIVEN_REWORD:
                reporter.reportReward(this.createImpressionEntity(impressionId));
                break;
            case AD_REV:
                reporter.reportRevenue(this.revenueData);
                break;
        }
    }

    /**
     * A null or empty errMsg becomes "". The method returns null until an adapter with affiliate
     * info exists, and that null is passed straight to the reporter.
     */
    public AdEntity createAdEntity(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "";
        }
        if (adapter == null || adapter.getAffInfo() == null) {
            return null;
        }
        return new AdEntity(adapter.getAffInfo(), placement, adUnitId, errMsg);
    }

    // Builds a report entity from impression data; returns null if the adapter or ids are missing.
    public AdEntity createImpressionEntity(String affJson) {
        // Requires an adapter plus a non-empty placement and adUnitId. Unlike createAdEntity, it
        // does not check the adapter's affiliate info.
        String err = checkParams(adapter, placement, adUnitId);
        if (!TextUtils.isEmpty(err)) {
            LogHelper.cpLogW("createReportEntityWithImpressData has error :" + err);
            return null;
        }

        AdEntity entity = new AdEntity( adapter.getAffInfo(), placement, adUnitId);
        entity.setAffInfoJson(affJson);

        return entity;
    }

    /**
     * Returns "" when every argument is non-empty; otherwise it names the first empty one by
     * position. For example, an empty adUnitId passed after a valid placement gives "1 param is
     * null ".
     */
    private String checkParams(MsBaseAdapter adapter, String... args) {
        String result = "";
        if (adapter == null) {
            return " adapter is null";
        }
        for (int i = 0; i < args.length; i++) {
            if (TextUtils.isEmpty(args[i])) {
                result = i + " param is null ";
                break;
            }
        }
        return result;
    }

    /**
     * Joins the loader's chain set with "|||" separators. For example, {"a","b"} builds "|||a|||b"
     * and the leading separator is cut to give "a|||b" (the order follows HashSet iteration). An
     * empty set gives "". This needs adLoader to be non-null.
     */
    private String getSetString() {
        HashSet<String> chainSet = adLoader.getChainSet();
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : chainSet) {
            stringBuilder.append("|||").append(str);
        }
        if (stringBuilder.length() < 3) {
            return "";
        }
        return stringBuilder.substring(3);
    }

    /**
     * The field is cleared even when destroy throws, so later entity builders see no adapter and
     * return null.
     */
    protected void destroyAdapter() {

        if (adapter != null) {
            try {
                adapter.destroy();
            } catch (Throwable e) {
                // failures while destroying are ignored
            }
            adapter = null;
        }
    }

    protected boolean isLoadTimeout() {
        // True only while a load is being timed and more than 5000 ms have passed. For example, a
        // start 6 s ago returns true, and a reset start (0) returns false.
        return lastLoadTime > 0 & (System.currentTimeMillis() - lastLoadTime) > 5000;
    }

    public abstract MsAdType getAdType();

    public abstract boolean isRewarded();

    protected abstract void onLoadSuccess(Object object);

    protected abstract void onLoadFailed(Object error);

    /**
     * Check for AppsFlyer SDK presence
     */
    public Boolean hasAppsFlyer() {
        // Checks by class name so the AppsFlyer call in reportTotalRevenue runs only when that
        // library is on the classpath.
        return BaseHelper.hasClass("com.appsflyer.AppsFlyerLib");
    }

    /**
     * Check for Facebook SDK presence
     */
    public Boolean hasFacebook() {
        return BaseHelper.hasClass("com.facebook.appevents.AppEventsLogger");
    }

    /**
     * A new FirebaseHelper is created per call. When Firebase is absent, only a warning is logged.
     */
    private void reportToFirebase(Context context, AdInfo revenueData) {
        FirebaseHelper firebaseHelper = new FirebaseHelper();
        if (firebaseHelper.isAvailable()) {
            firebaseHelper.logRevenue(context, revenueData);
        } else {
            LogHelper.cpLogW("is not Firebase");
        }
    }

    /**
     * Rebuilds revenueData from the mediation payload. Field names and scaling depend on the
     * adapter found on the classpath. Any other adapter name leaves only the unit and the random
     * tag set. Afterwards it always tries AppsFlyer, fires AD_REV, and adds to the revenue totals
     * when any TROAS flag is nonzero.
     */
    public void onRevenueReceived(String str, Context context) {
        AppsFlyerHelper appsFlyerHelper = new AppsFlyerHelper();
        double revenue;
        revenueData = new AdInfo();
        try {
            // org.json's get throws JSONException for a missing key, so one absent field below
            // ends the method in the catch block. In that case none of the later reports run.
            JSONObject json = new JSONObject(str);
            String adUnitId = AdapterDetector.detectAdapter();
            // 聚合类型
            revenueData.setAdUnit(adUnitId);
            // 广告平台 唯一 ID
            revenueData.setAdTag(generateUuid());

            // A null result from detectAdapter would make this string switch throw
            // NullPointerException, and the catch block does not handle that.
            switch (adUnitId) {
                case "admob": {
                    revenueData.setAdSlot(getAdType().toString());
                    if (json.get("revenue") != null) {
                        revenue = Double.parseDouble(json.get("revenue").toString());
                        // AdMob reports micro-units. For example, 25000 becomes 0.025. Unlike the
                        // other two branches, this one does not send to Firebase.
                        revenueData.setPrice(revenue / 1000000);
                    }
                    if (json.get("UnitId") != null) {
                        revenueData.setAdId(json.get("UnitId").toString());
                    }
                    if (json.get("AdSourceName") != null) {
                        revenueData.setAdName(json.get("AdSourceName").toString());
                    }
                    break;
                }
                case "max": {
                    if (json.get("Revenue") != null) {
                        revenue = Double.parseDouble(json.get("Revenue").toString());
                        revenueData.setPrice(revenue);
                    }
                    if (json.get("AdUnitId") != null) {
                        revenueData.setAdId(json.get("AdUnitId").toString());
                    }
                    if (json.get("NetworkName") != null) {
                        revenueData.setAdName(json.get("NetworkName").toString());
                    }
                    if (json.get("Country") != null) {
                        revenueData.setAdType(json.get("Country").toString());
                    }
                    if (json.get("NetworkPlacement") != null) {
                        revenueData.setAdSource(json.get("NetworkPlacement").toString());
                    }
                    if (json.get("AdFromat") != null) {
                        revenueData.setAdSlot(json.get("AdFromat").toString());
                    }
                    reportToFirebase(context, revenueData);
                    break;
                }
                case "ironsource": {
                    revenueData.setAdSlot(getAdType().toString());
                    if (json.get("Revenue") != null) {
                        revenue = Double.parseDouble(json.get("Revenue").toString());
                        revenueData.setPrice(revenue);
                    }

                    if (json.get("AuctionId") != null) {
                        revenueData.setAdId(json.get("AuctionId").toString());
                    }
                    if (json.get("AdNetwork") != null) {
                        revenueData.setAdName(json.get("AdNetwork").toString());
                    }
                    if (json.get("Country") != null) {
                        revenueData.setAdType(json.get("Country").toString());
                    }
                    // When AdUnit is present, it overwrites the AuctionId that was stored as the
                    // ad id just above.
                    if (json.get("AdUnit") != null) {
                        revenueData.setAdId(json.get("AdUnit").toString());
                    }
                    if (json.get("InstanceName") != null) {
                        revenueData.setAdExtra(json.get("InstanceName").toString());
                    }
                    reportToFirebase(context, revenueData);
                    break;
                }
            }

            // 推送对接 appsflyer
            if (appsFlyerHelper.isConnectorAvailable()) {
                appsFlyerHelper.logRevenueViaConnector(revenueData);
            } else if (appsFlyerHelper.isSdkAvailable()) {
                // The AppsFlyer helper is initialised only on the first revenue callback, and the
                // flag is then set to 1.
                if (SdkConfig.getInstance().getAppsFlyerInitFlag() == 0) {
                    appsFlyerHelper.init(context);
                    SdkConfig.getInstance().setAppsFlyerInitFlag(1);
                }
                appsFlyerHelper.logRevenue(revenueData);
            } else {
                LogHelper.cpLogW("is not appsflyer");
            }

            onAdEvent(AdEvent.AD_REV);

            // Any nonzero flag triggers accumulation, but inside reportTotalRevenue each platform
            // only logs when its flag is exactly 1.
            if (SdkConfig.getInstance().getAppsFlyerTroasReport() != 0 || SdkConfig.getInstance().getFacebookTroasReport() != 0 || SdkConfig.getInstance().getFirebaseTroasReport() != 0) {
                reportTotalRevenue(context, revenueData.getPrice());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Keeps a separate running total for each threshold in the "ad_revenue" preferences and fires
     * one event per whole threshold reached. The leftover is stored for the next payout. For
     * example, with the 0.05 threshold, a stored 0.03 plus a revenue of 0.08 gives 0.11, so
     * floor(2.2) gives 2 events and about 0.01 is kept (floating point).
     */
    private void reportTotalRevenue(Context context, final double revenue) {
        if (OpenUpBaseSDK.isDebuggable()) {
            LogHelper.cpLogI("[TotalRevenue] [Triggering] ---------------- revenue:" + revenue + " ----------------");
        }

        Map<String, Double> eventsMap = new HashMap<String, Double>() {{
            put("001", 0.01D);
            put("002", 0.02D);
            put("005", 0.05D);
            put("007", 0.07D);
            put("01", 0.1D);
            put("02", 0.2D);
            put("05", 0.5D);
            put("07", 0.7D);
            put("1", 1D);
            put("2", 2D);
        }};

        Iterator<Map.Entry<String, Double>> iterator = eventsMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Double> entry = iterator.next();
            String eventCode = entry.getKey();
            String prefsKey = "total_revenue_" + eventCode;

            double thresholdRevenue = entry.getValue();
            SharedPreferences prefs = context.getSharedPreferences("ad_revenue", Context.MODE_PRIVATE);

            // Totals are stored as strings, and a missing key starts at "0".
            double storedRevenue = Double.parseDouble(prefs.getString(prefsKey, "0"));
            double newRevenue = storedRevenue + revenue;

            // Because of floor, a total just below the threshold gives 0 events and the whole
            // amount is carried forward.
            double reportCount = Math.floor(newRevenue / thresholdRevenue);
            double remainderRevenue = newRevenue - reportCount * thresholdRevenue;

            if (OpenUpBaseSDK.isDebuggable()) {
                LogHelper.cpLogI("[TotalRevenue] [eventCode:" + eventCode + "thresholdRevenue:" + thresholdRevenue + "] <storedRevenue:" + storedRevenue + " revenue:" + revenue + " newRevenue:" + newRevenue + ">    <reportCount:" + reportCount + " remainderRevenue:" + remainderRevenue + ">");
            }

            if (newRevenue >= thresholdRevenue) {
                String afEventName = "total_revenue_" + eventCode;
                String fbEventName = "FB_total_revenue_" + eventCode;
                String firebaseEventName = "Total_Ads_Revenue_" + eventCode;
                // Each event gets its own UUID so the same event name can be logged more than once
                // per payout without the repeats being merged.
                for (int i = 0; i < reportCount; i++) {
                    String uuid = generateUuid();
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("uuid", uuid);
                    // appsflyer
                    if (SdkConfig.getInstance().getAppsFlyerTroasReport() == 1) {
                        if (hasAppsFlyer()) {
                            AppsFlyerLib.getInstance().logEvent(context, afEventName, eventValue);
                        } else {
                            LogHelper.cpLogW("is not appsflyer");
                        }
                    } else {
                        LogHelper.cpLogW("MSSDK backend AF configuration is set to 0");
                    }
                    // facebook
                    if (SdkConfig.getInstance().getFacebookTroasReport() == 1) {
                        if (hasFacebook()) {
                            AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
                            facebookLogger.logEvent(fbEventName);
                        } else {
                            LogHelper.cpLogW("is not facebook core");
                        }
                    } else {
                        LogHelper.cpLogW("MSSDK backend FB configuration is set to 0");
                    }
                    // firebase
                    if (SdkConfig.getInstance().getFirebaseTroasReport() == 1) {
                        FirebaseHelper firebaseHelper = new FirebaseHelper();
                        if (firebaseHelper.isAvailable()) {
                            firebaseHelper.logEvent(context, firebaseEventName, uuid);
                        } else {
                            LogHelper.cpLogW("is not Firebase");
                        }
                    } else {
                        LogHelper.cpLogW("MSSDK backend firebase configuration is set to 0");
                    }

                    if (OpenUpBaseSDK.isDebuggable()) {
                        LogHelper.cpLogI("[TotalRevenue] [LogEvent] eventCode:" + eventCode + " currentCount:" + (i + 1) + " uuid:" + uuid);
                    }
                }

                if (OpenUpBaseSDK.isDebuggable()) {
                    LogHelper.cpLogI("[TotalRevenue] [LogEvent] eventCode:" + eventCode + " eventName:" + afEventName + " reportCount: " + reportCount);
                    LogHelper.cpLogI("[TotalRevenue] [LogEvent] eventCode:" + eventCode + " eventName:" + fbEventName + " reportCount: " + reportCount);
                }
            }

            // The remainder is written even when no event fired, which is how small payouts
            // accumulate across calls.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(prefsKey, String.valueOf(remainderRevenue));
            editor.apply();
        }

    }

    // Retrieves the adapter affiliate info as JSON string.
    protected String getAffJson() {
        // Returns "" instead of null when there is no adapter or affiliate info.
        if (adapter == null || adapter.getAffInfo() == null) {
            return "";
        }
        return adapter.getAffInfo().mAffJson;
    }

    /**
     * The default always allows the ad. Subclasses can override this because the method is
     * protected and not final.
     */
    protected boolean isEnabled() {
        return true;
    }
}
