/*
 * Receives the results of one adapter load and applies them to the LoadManager's shared maps, then
 * hands listener notification to work-thread tasks. Errors and successes update loadingAds,
 * loadedAds and loadErrors and report tracking before their task is queued, while bids change no
 * state and go straight to the thread pool.
 */
package app.ads.load;

import app.ads.AdRequest;

import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

/**
 * Load callback that forwards an adapter's results to the listeners
 * registered with the {@link LoadManager}.
 */
class LoadCallbackAdapter implements LoadCallback {
    /**
     * Key this load was started for, used for loadErrors and failure tracking; the maps are looked
     * up with the key the adapter reports.
     */
    final String primaryKey;
    final AdRequest request;
    final MsAffInfo info;
    final LoadManager loadManager;

    LoadCallbackAdapter(LoadManager manager, String string, AdRequest ar, MsAffInfo info) {
        this.loadManager = manager;
        this.primaryKey = string;
        this.request = ar;
        this.info = info;
    }

    public void dispatchError(String key, String errorMessage) {
        MsBaseAdapter cachedAdapter = loadManager.cachedAds.get(key);
        // Results for a key that is neither cached nor loading are dropped; for example, once
        // tryServeLoading expires a five-minute load it removes the key from both maps, so a late
        // error is ignored.
        if ((!(loadManager.cachedAds.containsKey(key))) && (!(loadManager.loadingAds.containsKey(key)))) {
            LogHelper.w("LoadManager LoadCallback, adToken: " + key + " from cache is null, key: " + primaryKey);

            return;
        }
        loadManager.loadingAds.remove(key);
        loadManager.loadErrors.put(primaryKey, "");
        loadManager.trackLoadFailed(primaryKey, info, request);
        BaseHelper.runOnWorkThread(new LoadErrorCallbackTask(this, "loadAdapterNow error", errorMessage, key));
    }

    public void dispatchBidded(String key, double srcPrice, String currency, String network) {
        BaseHelper.runInWorkThreadPool(new BiddedCallbackTask(this, "onBidded", key, srcPrice, currency, network));
    }

    public void dispatchLoaded(String key) {
        loadManager.loadErrors.remove(key);
        MsBaseAdapter cachedAdapter = loadManager.cachedAds.get(key);
        // putAdToLoad caches each adapter it creates before loading it; if the entry is absent,
        // nothing changes and no listener is told.
        if (cachedAdapter == null) {
            LogHelper.w("LoadManager LoadCallback: " + key + " from cache is null, key:" + primaryKey);

            return;
        }
        loadManager.markLoaded(key, cachedAdapter);
        loadManager.notifyLoadSuccess(request, info, cachedAdapter);
        BaseHelper.runOnWorkThread(new LoadedCallbackTask(this, "loadAdapterNow onLoaded", key));
    }

    /**
     * Object keys from the adapter are cast to String, so a key of any other type throws
     * ClassCastException.
     */
    @Override
    public void onLoaded(Object key) {
        dispatchLoaded((String) key);
    }

    @Override
    public void onBidded(Object key, double srcPrice, String currencyCode, String network) {
        dispatchBidded((String) key, srcPrice, currencyCode, network);
    }

    @Override
    public void onError(Object key, String errorMessage) {
        dispatchError((String) key, errorMessage);
    }
}
