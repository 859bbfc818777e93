/*
 * Runs the analytics session as a single shared instance. init sets up the context, a worker
 * thread, config storage and a per-process SQLite event store, and startInit then resets unsent
 * rows, checks the network and asks for a token. InitCallback resolves the user id from memory,
 * from stored config or from a server request. setUserId records the result: it flips the
 * initialized flag, notifies waiting listeners and the init callback, and fetches server config
 * that applyServerConfig caches in SessionData for isEventTypeEnabled. Until initialized is true,
 * trackEvent only queues events in pendingEvents, and afterUserIdSuccess replays them.
 */
package app.session;

import abtest.AbTestDataListener;
import adlayer.AdLayerDataListener;
import app.config.ConfigManager;
import db.DbCallback;
import db.DbCommand;
import app.db.DbOrderFactory;
import app.db.DbOrderType;
import deeplink.DlLayerDataListener;
import event.EventData;
import event.DataEncoder;
import app.listener.TableListener;
import app.mediation.MediationHandler;
import app.mediation.MediationListener;
import app.connectivity.NetworkMonitor;
import app.network.StatusCallback;
import app.network.UserDataManager;
import paylayer.PayLayerDataListener;
import event.store.EventDbSession;
import app.settings.SettingsCache;
import app.storage.EventStore;
import app.storage.SqliteEventStore;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.MapSerializer;
import app.util.RewardInterManager;

import appset.AppSetIdHelper;

import api.Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkInitCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisController implements TableListener, MediationHandler {
    /**
     * Time of the last onTrigger call that was not skipped; zero until the first one.
     */
    private long lastCallTime;
    /**
     * Bound to this controller in initSdk; startInit and onTrigger call its onFailed, and
     * setUserId calls onLoaded on success.
     */
    private MediationListener scheduler;
    private Context appContext;
    /**
     * Event database, opened in init; queued and raw event commands are both submitted to it.
     */
    private EventStore eventManager;
    /**
     * Created lazily by whichever method needs it first; setUserId uses it without a null check,
     * so startInit creates it before any of its setUserId calls.
     */
    private UserDataManager analysisBase;

    private SdkInitCallback initCallback;
    private boolean disableAccessPrivacyInfo;
    private SessionData sessionData = new SessionData();

    private Handler workHandler;
    /**
     * Becomes true only when setUserId receives a non-empty id and false on any failed attempt, so
     * init can be called again after a failure.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false); // 使用 AtomicBoolean 线程安全
    /**
     * Callers of getUserId waiting for an id; each gets one callback, after which the list is
     * cleared.
     */
    private List<GetUerIdListener> userIdListeners = new CopyOnWriteArrayList<>();
    /**
     * Events tracked before initialization, oldest first, replayed by afterUserIdSuccess;
     * trackEvent trims it once it passes 512 entries.
     */
    private Vector<EventData> pendingEvents;

    private AnalysisController() {
        this.scheduler = new EventDbSession();
        this.eventManager = new SqliteEventStore();
        this.pendingEvents = new Vector<>(10);
    }

    public static final AnalysisController getInstance() {
        return InstanceHolder.instance;
    }

    public Handler getWorkHandler() {
        return this.workHandler;
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * The JVM runs this holder's static initializer once, on first access from getInstance, so the
     * single instance is created lazily without locking.
     */
    private static abstract class InstanceHolder {
        private static final AnalysisController instance = new AnalysisController();
    }

    /**
     * Prepares shared infrastructure: it keeps the application context rather than the passed one,
     * starts the worker thread, binds the scheduler and loads the stored debug flag; any exception
     * is swallowed, so init continues.
     */
    private void initSdk(Context context) {
        try {
            ALYSDKConstant.exceptionReportEnabled = DeviceInfo.isExceptionReportEnabled(context);
            this.appContext = context.getApplicationContext();

            // The handler thread is started once and kept for a later init after a failed one.
            if (this.workHandler == null) {
                HandlerThread handlerThread = new HandlerThread("analysis_controller");
                handlerThread.start();
                this.workHandler = new Handler(handlerThread.getLooper());
            }
            // Bound here, ahead of the scheduler calls made in startInit and setUserId.
            this.scheduler.bind(this);

            if (!ConfigManager.isInitialized()) {
                ConfigManager.init(this.appContext);
            }

            // The stored debug flag applies only if it was ever saved, which applyServerConfig
            // does whenever it parses a response without error.
            if (ConfigManager.contains("isAlyDebug")) {
                ALYSDKConstant.alyDebug = ConfigManager.getBoolean("isAlyDebug");
            }
        } catch (Throwable throwable) {
        }

    }

    /**
     * Runs only while not initialized, so a repeat after a successful init is ignored while one
     * after a failure starts over; the caller's callback is stored for setUserId and also wrapped
     * for startInit.
     */
    public void init(
            final Context context,
            final String customerId,
            final String appKey,
            final boolean isDebug,
            final SdkInitCallback callback) {
        if (!this.initialized.get()) {
            try {
                AppSetIdHelper.init(context);

                initSdk(context);
                this.initCallback = callback;
                ALYSDKConstant.debugMode = isDebug;
                this.sessionData.appKey = appKey;
                this.sessionData.productId = customerId;
                this.sessionData.versionCode = DeviceInfo.getVersionCode();
                this.sessionData.versionName = DeviceInfo.getVersionName();

                // The file name includes the process name, so each process of the app gets its own
                // event database, opened at schema version 4.
                this.eventManager.open(
                        this.appContext,
                        SettingsCache.DB_NAME_PREFIX
                                + DeviceInfo.getProcessName(this.appContext)
                                + ".db",
                        4);
                this.eventManager.register(SettingsCache.TABLE_EVENTS, this);
                // The wrapper forwards doBackgroundOnInting to the caller but drops
                // doSomethingAfterInit; the caller learns the outcome from setUserId through
                // initCallback, so the no-network path in startInit, which calls both setUserId
                // and this wrapper, reports only once.
                startInit(
                        new SdkInitCallback() {

                            @Override
                            public boolean isApkPromotion() {
                                if (callback != null) {
                                    callback.isApkPromotion();
                                }
                                return false;
                            }

                            @Override
                            public void doSomethingAfterInit(boolean success, String info) {
                                /* 不在这里做回调，而是在 userid 请求完成后回调。 */
                            }

                            @Override
                            public void doBackgroundOnInting(String key, String value) {
                                if (callback != null) {
                                    callback.doBackgroundOnInting(key, value);
                                }
                            }
                        });
            } catch (Throwable throwable) {
                // Any failure during init leaves the flag false, so a later init call runs again.
                this.initialized.set(false);
            }
        }
    }

    /**
     * Second stage of init, whose order matters: stored settings and the reset of event rows come
     * before the network check, and the scheduler and UserDataManager must exist before setUserId
     * is called on the no-network path.
     */
    private void startInit(final SdkInitCallback callback) {
        // Missing stored values are only logged; init continues with whatever loaded.
        if (!SettingsCache.loadAll()) {
            Logger.debug("freshValues failed, exist empty values.");
        }

        prefetchInBackground();
        resetSendState();

        if (!NetworkMonitor.getInstance().isRegistered()) {
            NetworkMonitor.getInstance().register(this.appContext);
        }

        // Same rule as isPrivacyDisabled: either the in-memory flag or a persisted value of 1
        // turns it on.
        this.sessionData.privacyDisabled =
                this.disableAccessPrivacyInfo
                        || ConfigManager.getInt(SettingsCache.KEY_PRIVACY_DISABLED) == 1;

        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> xxx customerid: " + this.sessionData.customerIdPrefix);
            Logger.debug("===> xxx customerid: " + this.sessionData.customerIdPrefix);
            Logger.debug("===> xxx disableAccessPrivacyInfo: " + this.disableAccessPrivacyInfo);
            Logger.debug("===> xxx disableAccessPrivacyInfo: " + this.disableAccessPrivacyInfo);
        }

        // Send state and last request time come from storage, so shouldRefreshUserId compares
        // against the time saved by an earlier run.
        this.sessionData.sendState = DeviceInfo.getSendState(this.appContext);
        this.sessionData.lastRequestTime =
                ConfigManager.getLong(SettingsCache.KEY_LAST_REQUEST_TIME);

        if (!TextUtils.isEmpty(ConfigManager.getString(SettingsCache.KEY_CI))) {
            ConfigManager.putString(SettingsCache.KEY_CI, "_CI");
        }
        this.scheduler.onFailed();
        // setUserId calls analysisBase without a null check, so it must exist before the branch
        // below.
        if (analysisBase == null) {
            analysisBase = new UserDataManager();
        }

        // Without network the token request is skipped: setUserId with an empty id clears
        // initialized and reports 'no network' to listeners and the init callback, then the
        // wrapper's no-op doSomethingAfterInit is called.
        if (!isReady()) {
            this.setUserId("", "no network");

            if (callback != null) {
                callback.doSomethingAfterInit(false, "no network");
            }
            if (ALYSDKConstant.exceptionReportEnabled) {
                AnalysisApi.reportException("NoNetWorkException");
            }
            return;
        }
        // With network, InitCallback.onTokenReceived carries on once the token arrives.
        DeviceInfo.requestToken(
                this.appContext,
                new AnalysisController.InitCallback(callback));
    }

    /**
     * Runs the preload on its own thread rather than the worker handler, so init does not wait for
     * it.
     */
    private void prefetchInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RewardInterManager.preload(AnalysisController.this.appContext);
            }
        }).start();
    }

    /**
     * Queues an update that sets sendState to '1' and failtime to 0 on every row where either
     * differs. It goes through dispatchEvent, which has no initialized check, so it runs before a
     * user id exists.
     */
    private void resetSendState() {
        this.dispatchEvent(
                DbOrderFactory.forSql(
                        "UPDATE "
                                + SettingsCache.TABLE_EVENTS
                                + " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0",
                        DbOrderType.ALYDBOrderTypeResetSendState));
    }

    /**
     * A null listener makes this a no-op; the string is passed to UserDataManager unchanged.
     */
    public void requestCampaignData(String sql, Decoder listener) {
        if (null == listener) {
            return;
        }
        if (this.analysisBase == null) {
            this.analysisBase = new UserDataManager();
        }
        this.analysisBase.requestCampaignData(sql, listener);
    }


    /**
     * A null or empty map is only logged, so the listener is never called; otherwise the map is
     * serialized to JSON and sent through requestCampaignData.
     */
    public void requestConversionData(Map<String, Object> data, Decoder listener) {
        if (null == data || data.isEmpty()) {
            Logger.error("conversionData should not be null or empty");

        } else {
            this.requestCampaignData(MapSerializer.toJson(data), listener);
        }
    }

    /**
     * A key is valid when it is non-empty, at most 128 chars long and made only of printable ASCII
     * from space (32) to tilde (126): 'page_view' passes, while a tab (9) or 'é' (233) fails.
     */
    private boolean isValidKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            int keyLen = key.length();
            if (keyLen > 128) {
                if (ALYSDKConstant.debugMode) {
                    Logger.debug("the key's length: " + keyLen);
                }

                return false;
            } else {
                char[] keyCharArray = key.toCharArray();
                int keyCharLen = keyCharArray.length;

                for (int i = 0; i < keyCharLen; ++i) {
                    char keyChar = keyCharArray[i];
                    if (keyChar < ' ' || keyChar >= 127) {
                        if (ALYSDKConstant.debugMode) {
                            Logger.debug("the key invalid char: " + keyChar);
                        }

                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Keeps only top-level entries whose value parses as a JSON object. For example,
     * {'login':{...},'count':5} gives a map with just 'login', since '5' throws JSONException and
     * is skipped. Empty or unparsable input yields an empty map, never null.
     */
    private Map<String, Object> parseConfigMap(String jsonData) {
        Map<String, Object> resultMap = new ConcurrentHashMap<>();
        if (TextUtils.isEmpty(jsonData)) {
            return resultMap;
        }

        try {
            JSONObject priJsonObj = new JSONObject(jsonData);
            Iterator<String> priKeys = priJsonObj.keys();

            while (priKeys.hasNext()) {
                String key = priKeys.next();
                String subJson = priJsonObj.get(key).toString();

                try {
                    resultMap.put(key, new JSONObject(subJson));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            return resultMap;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return resultMap;
    }

    /**
     * Ignores empty input and the literal string 'null'. The debug flag is updated and persisted
     * first; an exception there or in parsing ends the method before the cache is touched, so the
     * previous config stays in place.
     */
    public void applyServerConfig(String rStr) {
        if (TextUtils.isEmpty(rStr) || "null".equals(rStr)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(rStr);
            String valuesStr = jsonObject.optString(SettingsCache.FIELD_VALUES);
            String configStr = jsonObject.optString(SettingsCache.FIELD_CONFIG);

            // With a 'tools' object but no 'debug' key the current flag is kept; without 'tools'
            // the flag is reset to false and saved.
            if (jsonObject.has("tools")) {
                jsonObject = new JSONObject(jsonObject.getString("tools"));
                if (jsonObject.has("debug")) {
                    boolean isDebug = jsonObject.getBoolean("debug");
                    ALYSDKConstant.alyDebug = isDebug;
                    if (!ConfigManager.isInitialized()) {
                        ConfigManager.init(this.appContext);
                    }

                    ConfigManager.putBoolean(
                            "isAlyDebug", isDebug);
                }
            } else {
                ALYSDKConstant.alyDebug = false;
                if (!ConfigManager.isInitialized()) {
                    ConfigManager.init(this.appContext);
                }

                ConfigManager.putBoolean(
                        "isAlyDebug", false);
            }

            if (this.sessionData.cachedConfig == null) {
                this.sessionData.cachedConfig = new ConcurrentHashMap<>();
            }

            // Parsed before taking the lock, so the lock covers only the clear and the two puts.
            Map<String, Object> tipMap = this.parseConfigMap(configStr);

            // The cache is replaced as a whole under its own lock, so entries from an older
            // response never survive; afterwards it holds just the values string and the config
            // map.
            synchronized (sessionData.cachedConfig) {
                // 保存 values
                this.sessionData.cachedConfig.clear();
                sessionData.cachedConfig.put(
                        SettingsCache.CONFIG_KEY_VALUES, valuesStr);

                // 保存 config
                this.sessionData.cachedConfig.put(
                        SettingsCache.CONFIG_KEY_MAP, tipMap);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Returns false until initialized. With no saved time it saves now and returns true, so the
     * first launch counts; later it returns true once more than 21,595,000 ms have passed since
     * the saved time. For example, saved at 09:00 and checked at 15:00 gives 21,600,000 ms and
     * true.
     */
    public boolean shouldRefreshUserId() {
        if (null != this.sessionData && this.isInitialized()) {
            if (this.sessionData.lastRequestTime == 0) {
                this.saveRequestTime();

                return true;
            }

            if (System.currentTimeMillis() - this.sessionData.lastRequestTime
                    > 21595000L) {
                return true;
            }
        }

        return false;
    }

    /**
     * True as soon as a user id is held in this session, whether or not initialized is set.
     */
    @Override
    public boolean isLoading() {
        return !TextUtils.isEmpty(this.getSessionData().userId);
    }

    /**
     * Skipped calls do not move lastCallTime: calls at 1000, 1005, 1010 and 1015 ms run at 1000
     * and 1015 only, since 1015 - 1000 = 15 is not below 12.
     */
    @Override
    public void onTrigger(String message) {
        // 忽略 12 毫秒内的重复触发
        if (this.lastCallTime > 0
                && System.currentTimeMillis() - this.lastCallTime < 12L) {
            return;
        }

        this.lastCallTime = System.currentTimeMillis();
        if (null != this.scheduler) {
            this.scheduler.onFailed();
        }
    }


    /**
     * Wraps the callback and its data into a command via DbOrderFactory and submits it to the
     * event store.
     */
    @Override
    public void dispatch(DbCallback evtType, Object data) {
        if (null != this.eventManager) {
            DbCommand requestEvent = DbOrderFactory.forEvent(evtType, data);
            this.eventManager.submit(requestEvent);
        }
    }

    /**
     * Continues init once DeviceInfo delivers a token.
     */
    class InitCallback implements DeviceInfo.DeviceInfoListener {

        private SdkInitCallback listener;

        public InitCallback(SdkInitCallback listener) {
            this.listener = listener;
        }

        /**
         * Looks for a user id in three places, in order: this session, the id persisted under
         * KEY_USER_ID, then a server request. The first two go straight to afterUserIdSuccess; the
         * stored id first passes through setUserId, so initialized and the listeners are updated.
         */
        @Override
        public void onTokenReceived(String token) {
            AnalysisController.this.sessionData.sessionToken = token;

            if (!TextUtils.isEmpty(
                    AnalysisController.getInstance().getSessionData().userId)) {
                this.afterUserIdSuccess();
            } else {
                if (!ConfigManager.isInitialized()) {
                    ConfigManager.init(AnalysisController.getInstance().getContext());
                }

                String userId = ConfigManager.getString(SettingsCache.KEY_USER_ID);
                if (!TextUtils.isEmpty(userId)) {
                    AnalysisController.getInstance().setUserId(userId, "");
                    this.afterUserIdSuccess();
                } else {
                    AnalysisController.this.analysisBase.requestSdkInfo(
                            new StatusCallback() {
                                // The pending request is cleared before anything else, so even an
                                // empty body frees it. That early return calls neither setUserId
                                // nor afterUserIdSuccess.
                                @Override
                                public void onSuccess(String result, int code) {
                                    if (ALYSDKConstant.debugMode) {
                                        Logger.debug("UserId onHttpRequestCompleted: " + result);
                                    }

                                    AnalysisController.this.analysisBase.clearSdkInfoRequest();
                                    if (TextUtils.isEmpty(result)) {
                                        return;
                                    }

                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // A 'success' of true broadcasts the id to this app's own
                                        // package only, stores '1' or '0' depending on whether the
                                        // response code is 200, counts a success and calls
                                        // setUserId; afterUserIdSuccess follows even when the id
                                        // is empty.
                                        if (jsonObject.getBoolean(
                                                SettingsCache.FIELD_SUCCESS)) {
                                            String userId =
                                                    jsonObject.getString(
                                                            SettingsCache.FIELD_USER_ID);
                                            Context context = AnalysisController.getInstance().getContext();
                                            context.sendBroadcast(
                                                    (new Intent(SettingsCache.ACTION_USER_ID)).setPackage(context.getPackageName())
                                                            .putExtra(
                                                                    SettingsCache.EXTRA_USER_ID, userId));
                                            if (!ConfigManager.isInitialized()) {
                                                ConfigManager.init(context);
                                            }

                                            int responseCode = jsonObject.getInt(SettingsCache.FIELD_CODE);
                                            ConfigManager.putString(SettingsCache.KEY_CODE_OK, responseCode == 200 ? "1" : "0");
                                            AnalysisApi.countWithValue(SettingsCache.EVENT_USER_ID, SettingsCache.VALUE_SUCCESS);
                                            if (userId != null
                                                    && !userId.equals("")
                                                    && !userId.isEmpty()) {
                                                AnalysisController.getInstance().setUserId(userId, "");
                                            } else {
                                                AnalysisController.getInstance().setUserId("", "userid is Empty");
                                            }

                                            InitCallback.this.afterUserIdSuccess();
                                        } else {
                                            // A false success flag records a failure count; a
                                            // missing field or bad JSON lands in the catch below
                                            // with the exception message.
                                            AnalysisController.getInstance().setUserId(
                                                    "", "json has error");
                                            AnalysisApi.countWithValue(SettingsCache.EVENT_USER_ID, SettingsCache.VALUE_FAIL);
                                        }
                                    } catch (Exception exception) {
                                        AnalysisController.getInstance().setUserId(
                                                "", "json has error : " + exception.getMessage());
                                        exception.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(String result, int code) {
                                    AnalysisController.this.analysisBase.clearSdkInfoRequest();
                                    if (ALYSDKConstant.debugMode) {
                                        Logger.debug("UserId onHttpRequestFail: " + result);
                                    }

                                    // An empty failure message becomes 'setUserId error' inside
                                    // setUserId.
                                    AnalysisController.getInstance().setUserId("", result);
                                }
                            });
                }
            }
        }

        /**
         * Runs after an id is found. It replays any stored install and click referrers, then, in
         * the main process only, hands the stored referrer and user id to the init listener and
         * reports a launch when shouldRefreshUserId says so; last, it drains pendingEvents.
         */
        private void afterUserIdSuccess() {
            if (ALYSDKConstant.debugMode) {
                Logger.debug("===> afterGetUserIdSuccess");
            }

            if (!TextUtils.isEmpty(AnalysisController.this.sessionData.installReferrer)) {
                setInstallReferrer(AnalysisController.this.sessionData.installReferrer);
            }

            if (!TextUtils.isEmpty(AnalysisController.this.sessionData.clickReferrer)) {
                setClickReferrer(AnalysisController.this.sessionData.clickReferrer);
            }

            if (DeviceInfo.isMainProcess(AnalysisController.this.appContext)) {
                if (null != this.listener) {
                    String referrer = ConfigManager.getString(SettingsCache.KEY_REFERRER);
                    String userId = AnalysisController.this.sessionData.userId;
                    if (ALYSDKConstant.debugMode) {
                        Logger.debug("===> SQL_KEY_RECEIVE_REFFER: " + referrer);
                        Logger.debug("===> userId: " + userId);
                    }
                    this.listener.doBackgroundOnInting(referrer, userId);
                }

                if (AnalysisController.this.shouldRefreshUserId()) {
                    AnalysisApi.reportLaunch();
                }
            }

            // Copy, then remove only the copied events, so events re-queued by trackEvent while
            // uninitialized, or added meanwhile on another thread, are not lost in this loop.
            if (AnalysisController.this.pendingEvents.size() > 0) {
                try {
                    Vector<EventData> queues = new Vector<>(AnalysisController.this.pendingEvents);
                    AnalysisController.this.pendingEvents.removeAll(queues);

                    // Counting down the copy's size takes each copied event once from the front,
                    // so events are replayed in their original order; trackEvent queues them again
                    // if initialized is still false.
                    for (int i = queues.size(); i > 0; i--) {
                        AnalysisController.this.trackEvent(queues.remove(0));
                    }
                } catch (Exception exception) {
                }
            }
        }

    }

    /**
     * Submits straight to the event store only when initialized; otherwise it keeps non-null
     * events in pendingEvents, and a null event is dropped.
     */
    public void trackEvent(EventData event) {
        if (event == null || null == this.eventManager || !this.initialized.get()) {
            // 未初始化时先缓存事件，超过 512 条时丢弃最早的几条
            if (event != null) {
                // With more than 512 queued, ++max < 8 removes 7 of the oldest before adding: at
                // 513 the queue drops to 506 and then holds 507, so it never grows beyond 513.
                if (this.pendingEvents.size() > 512){
                    int max = 0;
                    while (++max < 8) {
                        this.pendingEvents.remove(0);
                    }
                }

                this.pendingEvents.add(event);
            }
        } else {
            DbCommand requestEvent =
                    DataEncoder.encode(event);
            this.eventManager.submit(requestEvent);
        }
    }

    /**
     * Unlike trackEvent, this ignores initialization and never queues; a null command is dropped.
     */
    public void dispatchEvent(DbCommand event) {
        if (event != null && null != this.eventManager) {
            this.eventManager.submit(event);
        }
    }


    /**
     * The persisted value written by disablePrivacyAccess keeps this true in later runs, even
     * before that call is repeated.
     */
    public boolean isPrivacyDisabled() {
        return this.disableAccessPrivacyInfo
                || ConfigManager.getInt(SettingsCache.KEY_PRIVACY_DISABLED) == 1;
    }

    /**
     * Invalid keys are disabled. Otherwise an event is enabled unless the cached config has an
     * entry for the key whose switch field is present and not '1'. With config
     * {'login':{switch:'0'}}, 'login' is off and 'logout', having no entry, is on; before any
     * server config arrives, every valid key is on.
     */
    public boolean isEventTypeEnabled(String key) {
        boolean result = true;
        if (!this.isValidKey(key)) {
            return false;
        } else {
            if (this.sessionData != null) {
                Map<String, Object> cachedConfig = this.sessionData.cachedConfig;
                if (null != cachedConfig) {
                    Object configTipObj = cachedConfig.get(SettingsCache.CONFIG_KEY_MAP);
                    if (configTipObj != null && configTipObj instanceof Map) {
                        Map tipMap = (Map) configTipObj;
                        if (tipMap.containsKey(key)) {
                            Object configJsonObj = tipMap.get(key);
                            if (configJsonObj instanceof JSONObject) {
                                JSONObject jsonObject =
                                        (JSONObject) configJsonObj;
                                String tipValue =
                                        jsonObject.optString(
                                                SettingsCache.FIELD_EVENT_SWITCH, null);
                                if (tipValue != null) {
                                    result = tipValue.equals("1");
                                }
                            }
                        }
                    }
                }
            }

            return result;
        }
    }


    /**
     * Sets or clears the initialized flag, and tells init's callback when there is one; always
     * fires the conversion data request afterwards.
     */
    public void setUserId(String userId, String failMsg) {
        if (!TextUtils.isEmpty(userId)) {
            this.sessionData.userId = userId;
            ConfigManager.putString(SettingsCache.KEY_USER_ID, userId);
            this.notifyUserIdSuccess(userId);
            this.scheduler.onLoaded();

            this.initialized.set(true);
            if (null != this.initCallback) {
                this.initCallback.doSomethingAfterInit(true, userId);
            }
        } else {
            String errorMsg = failMsg;
            if (TextUtils.isEmpty(failMsg)) {
                errorMsg = "setUserId error";
            }

            Logger.error("===> setUserId error: " + errorMsg);
            this.notifyUserIdFail(errorMsg);

            this.initialized.set(false);
            if (null != this.initCallback) {
                this.initCallback.doSomethingAfterInit(false, errorMsg);
            }
        }

        // On success applyServerConfig replaces the cached config; both outcomes clear the pending
        // request in UserDataManager.
        this.analysisBase.requestConversionData(
                new StatusCallback() {
                    @Override
                    public void onFailure(String s, int i) {
                        AnalysisController.this.analysisBase.clearConversionRequest();
                    }

                    @Override
                    public void onSuccess(String result, int code) {
                        AnalysisController.this.analysisBase.clearConversionRequest();
                        Log.d("aly android", "onHttpRequestCompleted: " + result);
                        AnalysisController
                                .getInstance().applyServerConfig(result);
                    }
                });
    }

    /**
     * Answers at once from the session or the persisted id. Otherwise the listener waits in
     * userIdListeners, added at most once, and is also handed to UserDataManager; a null listener
     * is ignored.
     */
    public void getUserId(GetUerIdListener listener) {
        if (null == listener) {
            return;
        }

        if (!TextUtils.isEmpty(this.sessionData.userId)) {
            listener.onSuccess(this.sessionData.userId);
        } else if (!TextUtils.isEmpty(
                ConfigManager.getString(SettingsCache.KEY_USER_ID))) {
            listener.onSuccess(
                    ConfigManager.getString(SettingsCache.KEY_USER_ID));
        } else {
            synchronized (this.userIdListeners) {
                if (!this.userIdListeners.contains(listener)) {
                    this.userIdListeners.add(listener);
                }
            }

            if (null != this.analysisBase) {
                this.analysisBase.setUserIdListener(listener);
            }
        }
    }

    /**
     * Removes the listener from the waiting list, but clears UserDataManager's listener whichever
     * listener is passed.
     */
    public void removeUserIdListener(GetUerIdListener listener) {
        if (null == listener) {
            return;
        }

        if (this.userIdListeners.size() > 0) {
            synchronized (this.userIdListeners) {
                if (this.userIdListeners.contains(listener)) {
                    this.userIdListeners.remove(listener);
                }
            }
        }

        /* 清楚 userid 监听对象 */
        if (null != this.analysisBase) {
            this.analysisBase.clearUserIdListener();
        }
    }

    /**
     * Each waiting listener gets one onSuccess and the list is then emptied; an empty id notifies
     * no one and leaves them waiting.
     */
    public void notifyUserIdSuccess(String userId) {
        if (userIdListeners.size() > 0) {
            if (!TextUtils.isEmpty(userId)) {
                for (GetUerIdListener listener : userIdListeners) {
                    listener.onSuccess(userId);
                }

                userIdListeners.clear();
            }
        }
    }

    /**
     * Same pattern for failures: an empty message notifies no one and keeps the listeners.
     */
    public void notifyUserIdFail(String msg) {
        if (userIdListeners.size() > 0) {
            if (!TextUtils.isEmpty(msg)) {
                for (GetUerIdListener listener : userIdListeners) {
                    listener.onFail(msg);
                }

                userIdListeners.clear();
            }
        }
    }

    /**
     * Both referrer setters create UserDataManager on demand; the install referrer goes to
     * requestAttribution and the click referrer to requestAfid.
     */
    public void setInstallReferrer(String referrer) {
        if (this.analysisBase == null) {
            this.analysisBase = new UserDataManager();
        }

        this.analysisBase.requestAttribution(referrer);
    }

    public void setClickReferrer(String referrer) {
        if (this.analysisBase == null) {
            this.analysisBase = new UserDataManager();
        }

        this.analysisBase.requestAfid(referrer);
    }

    /**
     * Sets the in-memory flag, the session copy and the persisted value, so isPrivacyDisabled and
     * later inits all see it.
     */
    public void disablePrivacyAccess() {
        this.disableAccessPrivacyInfo = true;
        if (this.getSessionData() != null) {
            this.getSessionData().privacyDisabled = true;
        }
        ConfigManager.putInt(SettingsCache.KEY_PRIVACY_DISABLED, 1);
    }

    /**
     * Empty ids are logged and ignored; the value is kept apart from productId, which init sets
     * from its customerId argument.
     */
    public void setCustomerId(String customerId) {
        if (TextUtils.isEmpty(customerId)) {
            Logger.error("customerId is empty");
        } else {
            this.sessionData.customerIdPrefix = customerId;
        }
    }

    public String getCustomerId() {
        return this.sessionData.customerIdPrefix;
    }

    /**
     * This and the layer-data requests below share one shape: a null listener is ignored and
     * UserDataManager is created on demand.
     */
    public void requestAbTestData(String input, AbTestDataListener listener) {
        if (null == listener) {
            return;
        }

        if (this.analysisBase == null) {
            this.analysisBase = new UserDataManager();
        }
        this.analysisBase.requestAbTestData(input, listener);
    }


    public void requestAdLayerData(AdLayerDataListener listener) {
        if (null == listener) {
            return;
        }

        if (this.analysisBase == null) {
            this.analysisBase = new UserDataManager();
        }

        this.analysisBase.requestAdLayerData(listener);
    }

    public void requestPayLayerData(PayLayerDataListener listener) {
        if (null == listener) {
            return;
        }

        if (analysisBase == null) {
            analysisBase = new UserDataManager();
        }

        this.analysisBase.requestPayLayerData(listener);
    }

    /**
     * Before initSdk stores the context this returns true; afterwards it reflects DeviceInfo's
     * network check.
     */
    @Override
    public boolean isReady() {
        Context context = this.appContext;
        return null == context || DeviceInfo.isNetworkAvailable(context);
    }

    /**
     * A null or empty map is only logged and the listener is never called; otherwise its JSON goes
     * to requestDeepLink.
     */
    public void requestDeepLinkData(Map<String, Object> data, DlLayerDataListener listener) {
        if (null == data || data.isEmpty()) {
            Logger.error("conversionData should not be null or empty");

        } else {
            this.requestDeepLink(MapSerializer.toJson(data), listener);
        }
    }

    public void requestDeepLink(String sql, DlLayerDataListener listener) {
        if (null == listener) {
            return;
        }
        if (analysisBase == null) {
            analysisBase = new UserDataManager();
        }
        analysisBase.requestDlLayerData(sql, listener);
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    /**
     * Writes the current time both to storage and to the session, so shouldRefreshUserId measures
     * from now in this run and in later ones.
     */
    public void saveRequestTime() {
        if (sessionData != null) {
            ConfigManager.putLong(SettingsCache.KEY_LAST_REQUEST_TIME, System.currentTimeMillis());
            sessionData.lastRequestTime = System.currentTimeMillis();
        }
    }
}
