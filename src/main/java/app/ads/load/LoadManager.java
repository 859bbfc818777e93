/*
 * Keeps one shared set of per-key ad state in concurrent maps keyed by the aff info's primary key:
 * adapters loading, loaded and cached, the latest aff info, error marks and listener lists.
 * putAdToLoad registers the listener, then tries in turn a valid loaded adapter, a loading one
 * that has turned valid and a valid cached one, and only then starts a load, creating an adapter
 * through AdapterFactory if none is cached. Results come back through a LoadCallbackAdapter whose
 * tasks notify listeners, while a self-reposting timeout checker settles loads that finish
 * unreported, stall or lack an adapter. Request, success and failure events go to the tracking
 * helper under keys built from the ad type.
 */
package app.ads.load;

import com.ms.sdk.adapter.MsAdAdapter;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import ads.AdConfig;
import app.ads.AdRequest;
import app.adapter.AdapterFactory;
import check.DebugLogger;
import check.DebugSwitch;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates and loads adapters, tracking loading/loaded/cached state and
 * driving a periodic timeout check while ads are loading.
 */
public class LoadManager {
    /**
     * Adapters ready to show, by primary key; markLoaded gives each a new request id and load
     * timestamp before it lands here.
     */
    private final Map<String, MsBaseAdapter> loadedAds = new ConcurrentHashMap<>();
    /**
     * Keys whose load is in progress; this map is also the lock shared by the timeout checker and
     * tryServeLoading.
     */
    final Map<String, LoadingEntry> loadingAds = new ConcurrentHashMap<>();
    /**
     * Adapters created for a key, kept so a later request can reuse or reload them; dispatchLoaded
     * only accepts a success for a key found here.
     */
    final Map<String, MsBaseAdapter> cachedAds = new ConcurrentHashMap<>();
    /**
     * Latest aff info per key, replaced on each putAdToLoad and passed to listeners as the ad id.
     */
    final Map<String, MsAffInfo> adInfos = new ConcurrentHashMap<>();
    final Map<String, String> loadErrors = new ConcurrentHashMap<>();
    /**
     * Listener lists per key; CopyOnWriteArrayList lets callbacks iterate while other threads add
     * listeners.
     */
    final Map<String, CopyOnWriteArrayList<AdLoadListener>> callbacks = new ConcurrentHashMap<>();
    /**
     * True while the timeout checker is posted or running, so scheduleTimeoutCheck posts it only
     * once.
     */
    private boolean scheduled;
    private String currentKey;
    /**
     * Runs on the work thread every 10 seconds while loads are in progress, settling each loading
     * key as loaded, timed out or failed.
     */
    private RunWrapper timeoutChecker = new RunWrapper("loadmanager runwrapper") {
        public void run() {
            showLog();
            synchronized (LoadManager.this.loadingAds) {
                if (LoadManager.this.loadingAds.size() != 0) {
                    // Keys are copied first because entries are removed from loadingAds inside the
                    // loop.
                    List<String> keys = new ArrayList<>(LoadManager.this.loadingAds.keySet());
                    for (String key : keys) {
                        LoadingEntry entry = LoadManager.this.loadingAds.get(key);
                        CopyOnWriteArrayList<AdLoadListener> callbacks = LoadManager.this.callbacks.get(key);
                        if (entry != null && entry.adapter != null) {
                            // A key already in loadedAds, or an adapter that now reports valid,
                            // ends the loading state.
                            if (LoadManager.this.loadedAds.containsKey(key) || entry.adapter.isValid()) {
                                LoadManager.this.loadingAds.remove(key);
                                // Listeners are notified only when this check is the one that
                                // moves the adapter into loadedAds; a key already there just loses
                                // its loading entry.
                                if (!LoadManager.this.loadedAds.containsKey(key)) {
                                    entry.adapter.generateRequestId();
                                    entry.adapter.setLoadedTimestamp(System.currentTimeMillis());
                                    LoadManager.this.loadedAds.put(key, entry.adapter);
                                    LoadManager.this.notifyLoadSuccess(entry.request, LoadManager.this.adInfos.get(key), entry.adapter);
                                    // callbacks comes from the callbacks map and is assumed
                                    // non-null, since putAdToLoad registers a listener before
                                    // adding the loading entry.
                                    Iterator<AdLoadListener> iter = callbacks.iterator();
                                    while (iter.hasNext()) {
                                        AdLoadListener callback = iter.next();
                                        callback.onLoaded(LoadManager.this.adInfos.get(key));
                                    }
                                    if (DebugSwitch.isEnabled()) {
                                        String[] argsArray = new String[3];
                                        argsArray[0] = key + " loaded during timeout checking, loaded size:" + LoadManager.this.loadedAds.size() + ", cache size:" + LoadManager.this.cachedAds.size();
                                        argsArray[1] = " mcacheads ===" + Arrays.toString(LoadManager.this.cachedAds.entrySet().toArray());
                                        argsArray[2] = "request id is" + entry.adapter.getRequestId();
                                        DebugLogger.logInfo(entry.request.getAdType() == MsAdType.REWARDVIDEO, entry.request.getAdKey(), LoadManager.this.adInfos.get(key).mAffJson, argsArray);
                                    }
                                }
                            } else {
                                // After two minutes still loading, listeners get a timeout error
                                // once and the entry leaves loadingAds; a late success is still
                                // taken from cachedAds.
                                if (System.currentTimeMillis() - entry.loadStartTime >= 120000L) {
                                    LoadManager.this.loadingAds.remove(key);
                                    Iterator<AdLoadListener> iter = callbacks.iterator();
                                    while (iter.hasNext()) {
                                        AdLoadListener callback = iter.next();
                                        callback.onError(LoadManager.this.adInfos.get(key), "AD_LOAD_TIME_OUT");
                                    }
                                }
                            }
                        } else {
                            // A missing entry or adapter can never finish, so the key is dropped
                            // and listeners get an error at once.
                            LoadManager.this.loadingAds.remove(key);
                            Iterator<AdLoadListener> iter = callbacks.iterator();
                            while (iter.hasNext()) {
                                AdLoadListener callback = iter.next();
                                callback.onError(LoadManager.this.adInfos.get(key), "adapter load failed, null adapter object.");
                            }
                        }
                    }
                    // The checker reposts itself 10 seconds later while any key is still loading
                    // and clears scheduled once none is, so the next load must schedule it again.
                    if (LoadManager.this.loadingAds.size() == 0) {
                        LoadManager.this.scheduled = false;
                    } else {
                        BaseHelper.runOnWorkThread(LoadManager.this.timeoutChecker, 10000L);
                    }
                } else {
                    LoadManager.this.scheduled = false;
                }
            }
        }
    };

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager.
     */
    private static volatile LoadManager instance;

    /**
     * Builds the tracking key for an event, based on the ad type
     * (interstitial / rewarded video / rewarded interstitial / app open).
     */
    private String buildEventKey(AdRequest request, String event) {
        // Any other ad type, or an exception while reading it, returns the key unchanged from this
        // initial value.
        String key = "";
        try {
            if (request.getAdType() == MsAdType.INTERSTITIAL) {
                key = "_NEW_IL_" + event;
            } else if (request.getAdType() == MsAdType.REWARDVIDEO) {
                key = "_NEW_RDA_" + event;
            } else if (request.getAdType() == MsAdType.REWARDEDINTERSTITIAL) {
                key = "_NEW_RDILAD_" + event;
            } else if (request.getAdType() == MsAdType.APPOPEN) {
                key = "_NEW_OPEN_" + event;
            }
        } catch (Throwable e) {

        }
        return key;
    }

    /**
     * Logs a load-failed tracking event with the URL-encoded aff json and the ad key; any
     * exception is swallowed so tracking cannot break the load flow.
     */
    final void trackLoadFailed(String eventKey, MsAffInfo info, AdRequest request) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put(AdConfig.AFF_JSON, URLEncoder.encode(info.mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            map.put(AdConfig.AD_KEY, request.getAdKey());
            BaseTrackingHelper.build().setKey(buildEventKey(request, AdConfig.EVENT_LOAD_FAILED)).addParams(map).log();
        } catch (Throwable e) {

        }

    }

    /**
     * Replaces a missing or empty list with a new one, skips a listener already present by equals,
     * and stores the list back under the key.
     */
    private void addCallback(String eventKey, AdLoadListener callback) {
        CopyOnWriteArrayList<AdLoadListener> callbacks = this.callbacks.get(eventKey);
        if (callbacks == null || callbacks.isEmpty()) {
            callbacks = new CopyOnWriteArrayList<>();
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        this.callbacks.put(eventKey, callbacks);
    }

    /**
     * The key enters loadedAds before it leaves loadingAds, so it is never missing from both
     * during the switch.
     */
    final void markLoaded(String eventKey, MsBaseAdapter adapter) {
        adapter.generateRequestId();
        adapter.setLoadedTimestamp(System.currentTimeMillis());
        this.loadedAds.put(eventKey, adapter);
        this.loadingAds.remove(eventKey);
    }

    /**
     * Any pending post is removed before reposting, so only one delayed run is queued; the first
     * check comes 10 seconds after scheduling.
     */
    private void scheduleTimeoutCheck() {
        if (!scheduled) {
            scheduled = true;
            BaseHelper.removeOnWorkThread(timeoutChecker);
            BaseHelper.runOnWorkThread(timeoutChecker, 10000L);
        }
    }

    /**
     * Returns true only when a valid loaded adapter was handed to the listener; false lets
     * putAdToLoad go on to the loading and cache checks.
     */
    private boolean tryServeLoaded(String eventKey, MsAffInfo affInfo, AdLoadListener callback) {
        synchronized (loadedAds) {
            if (loadedAds.containsKey(eventKey)) {
                MsBaseAdapter adapter = loadedAds.get(eventKey);
                // A valid loaded adapter is served straight away; an invalid one is removed, and
                // also destroyed and dropped from the cache unless it has already been shown.
                if (adapter != null && adapter.isValid()) {
                    callback.onLoaded(affInfo);
                    return true; // already loaded, skip.
                }
                if (adapter != null && !adapter.isShown()) {
                    adapter.destroy(); // loaded but not usable: destroy.
                    cachedAds.remove(eventKey);
                }
                // An invalid adapter always leaves loadedAds, but one that was shown stays in
                // cachedAds undestroyed.
                loadedAds.remove(eventKey);
            }
        }
        return false;
    }

    /**
     * Returns true when a load in progress has already produced a valid adapter, which is moved to
     * loadedAds and reported to this listener; otherwise putAdToLoad continues to the cache step.
     */
    private boolean tryServeLoading(AdRequest request, String eventKey, MsAffInfo affInfo, AdLoadListener callback) {
        synchronized (loadingAds) {
            if (loadingAds.containsKey(eventKey)) {
                LoadingEntry entry = loadingAds.get(eventKey);
                if ((entry != null) && (entry.adapter != null) && entry.adapter.isValid()) {
                    markLoaded(eventKey, entry.adapter);
                    notifyLoadSuccess(request, affInfo, entry.adapter);
                    callback.onLoaded(affInfo);
                    return true; // in loading but valid, already set in loaded, skip.
                }
                // A load running more than five minutes (300000 ms) is dropped, destroyed and
                // taken from the cache so the request creates a new adapter. A start time of 0
                // never expires.
                if (entry != null && entry.loadStartTime > 0 && System.currentTimeMillis() - entry.loadStartTime > 300000L) {
                    loadingAds.remove(eventKey);
                    cachedAds.remove(eventKey);
                    MsAdAdapter adapter = entry.adapter;
                    if (adapter != null) {
                        adapter.destroy();
                    }
                }
            }
        }
        return false;
    }

    /**
     * An existing entry for the key is reused and its start time reset, so both timeouts count
     * from the latest load call.
     */
    private LoadingEntry newLoadingEntry(AdRequest request, String eventKey, MsBaseAdapter adapter) {
        LoadingEntry entry = loadingAds.get(eventKey);
        if (entry == null) {
            entry = new LoadingEntry();
        }
        entry.adapter = adapter;
        entry.request = request;
        entry.loadStartTime = System.currentTimeMillis();
        return entry;
    }

    /**
     * Lazily builds the single manager; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static LoadManager getInstance() {
        if (instance == null) {
            synchronized (LoadManager.class) {
                if (instance == null) {
                    instance = new LoadManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each load gets its own LoadCallbackAdapter bound to this key, request and aff info, which
     * its result tasks use for logging.
     */
    private void startAdapterLoad(MsBaseAdapter adapter, String eventKey, AdRequest request, MsAffInfo affInfo) {
        adapter.load(new LoadCallbackAdapter(this, eventKey, request, affInfo));
    }

    /** Debug-log a generic exception. */
    final void logLoadException(AdRequest request, MsAffInfo info, Throwable e, String prefix) {
        // Only logs when the debug switch is on; the first argument flags a rewarded-video
        // request.
        if (DebugSwitch.isEnabled()) {
            DebugLogger.logError(request.getAdType() == MsAdType.REWARDVIDEO, request.getAdKey(), info.mAffJson, prefix + e, null);
        }
    }

    /** Debug-log the begin-load line. */
    private void logBeginLoad(AdRequest request, MsAffInfo info, MsBaseAdapter adapter) {
        // Dumps all three maps, so it is gated on the debug switch.
        if (DebugSwitch.isEnabled()) {
            DebugLogger.logDebug(request.getAdType() == MsAdType.REWARDVIDEO, request.getAdKey(), info.mAffJson, "begin to load ad, the mLoadingAds is:" + Arrays.toString(loadingAds.entrySet().toArray()) + ", mLoadedAds is:" + Arrays.toString(loadedAds.entrySet().toArray()) + ", mCachedAds is:" + Arrays.toString(cachedAds.entrySet().toArray()), adapter.getRequestId());
        }
    }

    /**
     * Debug-logs and reports a successful load ({@link #trackLoadSuccess}).
     */
    final synchronized void notifyLoadSuccess(AdRequest request, MsAffInfo info, MsBaseAdapter adapter) {
        // Synchronized on the manager so success logging and tracking from adapter callbacks, the
        // timeout checker and putAdToLoad run one at a time.
        logLoadSuccess(request, info, adapter);
    }

    private void logLoadSuccess(AdRequest request, MsAffInfo info, MsBaseAdapter adapter) {
        if (DebugSwitch.isEnabled()) {
            DebugLogger.logInfo(request.getAdType() == MsAdType.REWARDVIDEO, request.getAdKey(), info.mAffJson, "load success, loading size:" + loadingAds.size() + ", loaded size:" + loadedAds.size() + ", cached size:" + cachedAds.size(), "request id " + adapter.getRequestId());
        }
        // Tracking runs whether or not debug logging is on.
        trackLoadSuccess(request, info, adapter);
    }

    /**
     * true schedules the timeout checker if it is not already scheduled; false cancels a pending
     * run only when the checker is not mid-run, since a running checker decides on its own whether
     * to repost.
     */
    public void setActive(boolean active) {
        if (active) {
            scheduleTimeoutCheck();
        } else if (scheduled && !timeoutChecker.isRunnig()) {
            BaseHelper.removeOnWorkThread(timeoutChecker);
            scheduled = false;
        }
    }

    public void putAdToLoad(AdRequest request, MsAffInfo affInfo, AdLoadListener callback) {
        try {
            String eventKey = affInfo.getPrimaryKey();
            // The listener and aff info are recorded first so that every later path, including the
            // timeout checker and adapter callbacks, finds them.
            addCallback(eventKey, callback);
            adInfos.put(eventKey, affInfo);
            if (tryServeLoaded(eventKey, affInfo, callback)) {
                LogHelper.i("key : "+eventKey+" is in loadedads ,return ");

                return;
            }
            if (tryServeLoading(request, eventKey, affInfo, callback)) {
                LogHelper.i("key : "+eventKey+" is in loading ,return ");

                return;
            }
            // reuse a cached adapter if present and valid
            MsBaseAdapter adapter = null;
            // A cached adapter that is valid is served without loading; one that exists but is
            // invalid falls through and is loaded again instead of being replaced.
            synchronized (cachedAds) {
                if (cachedAds.containsKey(eventKey)) {
                    adapter = cachedAds.get(eventKey);
                }

                if (adapter != null && adapter.isValid()) {
                    markLoaded(eventKey, adapter);
                    LogHelper.w("LoadManager  mCacheAds affInfo"+affInfo.mAffKey);
                    notifyLoadSuccess(request, affInfo, adapter);
                    callback.onLoaded(affInfo);
                    LogHelper.i("mCacheAds judge   "+eventKey + " is valid, mLoadedAds size:" + loadedAds.size() + ", mCachedAds size:" + cachedAds.size()+"requestId :"+adapter.getRequestId());
                    return;
                }
            }

            if (adapter == null) {
                // Only when no cached adapter exists is a new one created by the factory for the
                // ad type and aff name; a null result fails this listener only.
                adapter = AdapterFactory.forType(request.getAdType()).create(affInfo.mAffName);
                if (adapter == null) {
                    LogHelper.w("LoadManager MsAdapterFactory return null with: " + affInfo.mAffName, null);
                    callback.onError(affInfo, "adapter_factory_return_null");
                    LogHelper.e("adapter_factory_return_null");
                    return;
                }

                // Cached before loading, because dispatchLoaded ignores a success for a key
                // missing from cachedAds.
                cachedAds.put(eventKey, adapter);
            }

            adapter.setAffInfo(affInfo);

            // The loading entry and timeout check are set before load() starts, so a result
            // reported at once is not undone by a later put into loadingAds.
            LoadingEntry entry = newLoadingEntry(request, eventKey, adapter);
            loadingAds.put(eventKey, entry);
            scheduleTimeoutCheck();
            trackRequest(request, affInfo);
            startAdapterLoad(adapter, eventKey, request, affInfo);
            logBeginLoad(request, affInfo, adapter);
        } catch (Throwable e) {
            // Any exception is only debug-logged; the listener is not told.
            logLoadException(request, affInfo, e, "putAdToLoad() has an exception:");
        }
    }

    public void removeLoadedAd(String key) {
        MsBaseAdapter adapter = loadedAds.get(key);
        if ((adapter == null) || (adapter.isValid())) {
            loadedAds.remove(key);
        }
    }

    public MsBaseAdapter getLoadedAdapter(String key) {
        return loadedAds.get(key);
    }

    /**
     * Returns the manager's own concurrent map, so callers see live changes and their edits affect
     * it.
     */
    public Map<String, MsBaseAdapter> getLoadedAds() {
        return loadedAds;
    }

    /**
     * Logs a request tracking event each time a new load starts; failures are swallowed.
     */
    private void trackRequest(AdRequest request, MsAffInfo affInfo) {
        // count when request load ad
        try {
            Map<String, String> map = new HashMap<>();
            map.put(AdConfig.AFF_JSON, URLEncoder.encode(affInfo.mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            map.put(AdConfig.AD_KEY, request.getAdKey());
            BaseTrackingHelper.build().setKey(buildEventKey(request, AdConfig.EVENT_REQUEST)).addParams(map).log();
        } catch (Throwable e) {
        }
    }

    /**
     * The success event also carries the adapter's request id, set by markLoaded or the timeout
     * checker before this runs.
     */
    private void trackLoadSuccess(AdRequest request, MsAffInfo affInfo, MsBaseAdapter adapter) {
        // count when requestAd return onAdLoaded
        try {
            Map<String, String> map = new HashMap<>();
            map.put(AdConfig.AFF_JSON, URLEncoder.encode(affInfo.mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            map.put(AdConfig.AD_KEY, request.getAdKey());
            map.put(AdConfig.REQUEST_ID, adapter.getRequestId()); // request id
            if (request.getAdType() == MsAdType.REWARDVIDEO) { // add loading time for rewarded video
                // The load cost comes from the adapter and is sent as a decimal string.
                long time = adapter.getLoadCostTimestamp();
                map.put(AdConfig.LOAD_COST, "" + time);
            }
            BaseTrackingHelper.build().setKey(buildEventKey(request, AdConfig.EVENT_LOAD_SUCCESS)).addParams(map).log();
        } catch (Throwable e) {
        }
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    /**
     * Null or empty keys never match; the field is read once into a local so a concurrent
     * setCurrentKey cannot change it between the null check and equals.
     */
    public boolean isCurrentKey(String key) {
        String currentKey = this.currentKey;
        if ((key == null) || (key.isEmpty())) {
            return false;
        }
        return (currentKey != null) && (currentKey.equals(key));
    }

    /**
     * One in-progress load: the adapter, its request and the start time used by both timeouts.
     */
    private class LoadingEntry {
        MsBaseAdapter adapter;
        AdRequest request;
        long loadStartTime;

        private LoadingEntry() {
        }
    }
}
