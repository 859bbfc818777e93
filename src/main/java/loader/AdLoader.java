package loader;

import android.content.Context;

import app.ads.AdRequest;
import app.ads.load.AdLoadListener;
import app.ads.load.LoadManager;

import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import sdk.config.SdkConfig;

/**
 * Loads every network of a placement at once and keeps which of them are ready. A failed network
 * is loaded again after the config's delays, as many times as the config allows.
 */
public class AdLoader {
    /**
     * volatile, so reloads run on the work thread read the request most recently set.
     */
    private volatile AdRequest request;
    /**
     * A concurrent set, so getChainSet can copy it while load callbacks change it.
     */
    private final java.util.Set<String> readyNames = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Failures since the last success. The count picks the next retry's delay and caps the
     * retries.
     */
    private int failures;

    private final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onLoaded(Object aid) {
            // Any success resets the count, so a later failure starts again from the first delay.
            failures = 0;
            readyNames.add(((MsAffInfo) aid).mAffName);
        }

        @Override
        public void onBidded(Object aid, double amount, String currency, String network) {
        }

        @Override
        public void onError(Object aid, String message) {
            final MsAffInfo info = (MsAffInfo) aid;
            readyNames.remove(info.mAffName);
            SdkConfig config = SdkConfig.getInstance();
            // Once failures reach the config's count, the network is not reloaded until the next
            // load call.
            if (failures < config.getTimeoutCount()) {
                // The delay uses the count before the increment, so the first retry waits
                // getTimeout(0).
                BaseHelper.runOnWorkThread(new RunWrapper("reload " + info.mAffName) {
                    @Override
                    public void run() {
                        // Reads request when the reload runs, so a request set since the failure
                        // is used.
                        LoadManager.getInstance().putAdToLoad(request, info, listener);
                    }
                }, config.getTimeout(failures++));
            }
        }
    };

    public AdLoader(AdRequest request) {
        this.request = request;
    }

    public void setRequest(AdRequest request) {
        this.request = request;
    }

    public void load(Context context) {
        // Every network is queued at once; none waits for another.
        for (MsAffInfo info : request.getAffInfos()) {
            LoadManager.getInstance().putAdToLoad(request, info, listener);
        }
    }

    /**
     * A loaded, ready adapter: of the named network if it has one, else of the first ready network
     * in the config's order; null when none is ready.
     */
    public MsBaseAdapter getAdapter(Context context, String affName, boolean strict) {
        MsBaseAdapter first = null;
        for (MsAffInfo info : request.getAffInfos()) {
            MsBaseAdapter adapter = LoadManager.getInstance().getLoadedAdapter(info.getPrimaryKey());
            if (adapter != null && adapter.isReady()) {
                if (info.mAffName.equals(affName)) {
                    return adapter;
                }
                // Only the first ready network in config order is kept as the fallback.
                if (first == null) {
                    first = adapter;
                }
            }
        }
        return first;
    }

    /**
     * A shown adapter is no longer ready to be handed out.
     */
    public void onAdapterShow(MsBaseAdapter adapter) {
        MsAffInfo info = adapter.getAffInfo();
        if (info != null) {
            // Removed from the loaded ads, so getAdapter no longer returns it.
            LoadManager.getInstance().removeLoadedAd(info.getPrimaryKey());
            readyNames.remove(info.mAffName);
        }
    }

    public HashSet<String> getChainSet() {
        // A copy, so callers can keep it while the set changes.
        return new HashSet<>(readyNames);
    }
}
