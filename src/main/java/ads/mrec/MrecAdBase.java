/*
 * Loads one ad from each configured affiliate and keeps the one with the lowest list index on
 * screen inside a RelativeLayout container. init looks up the config and schedules loadAds on a
 * work thread. loadAds creates an adapter for each affiliate and starts each load on the main
 * thread with a LoadCallback. Success goes through LoadedRunnable to addAdView. addAdView swaps
 * views by priority and calls showAd 3000 ms later. Failures go through scheduleRetry with a
 * per-index backoff. destroyed, adapter and priority are shared by these tasks. destroy2 sets
 * destroyed so that pending tasks stop.
 */
package ads.mrec;

import adapters.AdapterFactory;
import app.ads.AdConfigManager;
import adconfig.ConfigListener;
import adconfig.MrecConfig;
import ads.AdConfig;
import sdk.config.SdkConfig;
import com.ads.sdk.SdkCore;
import utils.DisplayUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.adapter.mrec.MRECAdapter;
import com.ms.sdk.adapter.mrec.MsMRECListener;
import com.ms.sdk.adapter.mrec.MsMRECLoadCallback;
import com.peldetro.channel.Util;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * MREC MsAd base
 */
abstract class MrecAdBase implements ConfigListener {
    /**
     * Receives the shown and clicked events. When it is null, the events are only tracked.
     */
    private AdListener listener;
    private boolean hidden;

    /**
     * The adapter whose view is attached to parentView. It is null before the first attach and
     * after destroy2.
     */
    private MRECAdapter adapter;
    String adUnitId;
    private boolean destroyed;
    private MrecConfig config;
    private RelativeLayout parentView;
    /**
     * List index of the attached adapter, where a lower index wins. Starting at 99 lets any index
     * below 99 attach first.
     */
    private int priority = 99;
    /**
     * Number of retries so far, keyed by the adapter's index in the affiliate list.
     */
    SparseIntArray retryCounts = new SparseIntArray(5);
    /**
     * Every adapter's onLoaded sets this, so it holds the JSON from the most recent load of any
     * adapter, not only the attached one.
     */
    String affInfoJson = "";
    private WeakReference activityRef;

    protected MrecAdBase(Activity activity, String adUnitId) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activityRef = new WeakReference(activity);
        this.adUnitId = adUnitId;
        init();
    }

    /**
     * Kept as a field so init can check isRunnig before scheduling it and destroy2 can remove it
     * from the work thread.
     */
    private RunWrapper loadRunnable = new RunWrapper("loadMRECList") {
        @Override
        public void run() {
            showLog();
            try {
                loadAds();
            } catch (Throwable t) {
            }
        }
    };

    final void addAdView(int ix, final MRECAdapter adapter) {
        try {
            // Example: index 2 loads first and attaches, setting priority to 2. Index 0 then loads
            // and replaces it. A later index 3, or index 2 loading again, is refused. An equal
            // index is refused too, so a reload of the attached adapter leaves its view in place.
            if (parentView == null || destroyed || ix >= priority) {
                // An adapter that is not shown is released; the attached one stays.
                if (adapter != this.adapter) {
                    adapter.destroy();
                }
                return;
            }
            // The old view is removed and the old adapter is destroyed before the new one is
            // attached, so at most one ad view is held.
            parentView.removeAllViews();
            if (this.adapter != null) {
                this.adapter.destroy();
            }
            priority = ix;
            this.adapter = adapter;
            // The width wraps the ad view, and the height is 250 dp converted to pixels for the
            // activity.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dpToPx((Context) activityRef.get(), 250));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            parentView.addView(adapter.getAdView(), params);
            // Showing is delayed by 3000 ms after the view is attached. The show events are
            // tracked then, even if hidden is set, unless the ad was destroyed or replaced.
            BaseHelper.runOnMainThread(new RunWrapper("addAdView") {
                @Override
                public void run() {
                    showLog();
                    // A newer attach or a destroy2 during the 3000 ms wait cancels this show.
                    if (destroyed || MrecAdBase.this.adapter != adapter) {
                        return;
                    }
                    showAd();
                }
            }, 3000);
        } catch (Throwable t) {
        }
    }

    private void showAd() {
        LogHelper.i("MsMRECAd: " + adUnitId + ", set MREC to visible, isHiden:" + hidden);
        if (!hidden) {
            parentView.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onShown();
        }
        // SHOW is tracked before SHOWOK, and both are tracked after the listener is notified.
        trackEvent(AdEvent.SHOW);
        trackEvent(AdEvent.SHOWOK);
    }

    private void init() {
        try {
            adUnitId = AdConfig.MREC_PLACEMENT;
            // The config key is the ad type and the placement joined by an underscore.
            config = AdConfigManager.getInstance().getMrecAd(getAdType() + "_" + adUnitId);
            // With no config, nothing is loaded and getView later hides the container.
            if (config == null) {
                LogHelper.i("没有配置MREC广告 ");
                return;
            }
            if (parentView == null) {
                parentView = new RelativeLayout((Context) activityRef.get());
            }
            long delay = 2000;
            // This check keeps a second copy of the load task from being scheduled.
            if (!loadRunnable.isRunnig()) {
                BaseHelper.runOnWorkThread(loadRunnable, delay);
            }
        } catch (Throwable t) {
            LogHelper.cpLogE("MREC广告位" + adUnitId + "初始化发生错误，请稍后重试" + t.getMessage());
        }
    }

    private void loadAd(final int index, final MRECAdapter target) {
        // An adapter that already holds an ad or is still loading is skipped, so a retry never
        // starts a second load on it.
        if (target.isValid() || target.isLoading()) {
            return;
        }
        final LoadCallback callback = new LoadCallback(this, target, index);
        BaseHelper.runOnMainThread(new RunWrapper("loadMREC") {
            @Override
            public void run() {
                try {
                    target.load(callback);
                } catch (Throwable t) {
                    // A load that throws is marked as failed on the adapter and passed to onError,
                    // so it takes the same retry path as a reported error.
                    target.errorLoading();
                    callback.onError(t.getMessage());
                }
            }
        });
    }

    private boolean offline;
    private boolean networkListening;

    private void loadAds() {
        if (!Util.isNetworkAvailable(SdkCore.getContext())) {
            // Without a network nothing is loaded. The ad registers itself once, guarded by
            // networkListening, as a listener of AdConfigManager.
            offline = true;
            if (!networkListening) {
                networkListening = true;
                AdConfigManager.getInstance().addListener(this);
            }
            return;
        }
        ArrayList adInfo = config.getAffList();
        // Each affiliate's list position becomes its priority index. Entries the factory cannot
        // create are skipped but keep their index, so later entries keep their priority.
        for (int i = 0; i < adInfo.size(); i++) {
            MsAffInfo affInfo = (MsAffInfo) adInfo.get(i);
            MRECAdapter ad = AdapterFactory.create(affInfo.mAffName);
            if (ad == null) {
                continue;
            }
            ad.setAffInfo(affInfo);
            ad.setMRECType(getAdType());
            ad.setMRECListener(new MsMRECListener() {
                @Override
                public void onClicked() {
                    // The listener is called on the main thread. The click is tracked at once on
                    // the thread that reported it.
                    BaseHelper.runOnMainThread(new RunWrapper("MREC onClicked") {
                        @Override
                        public void run() {
                            showLog();
                            if (listener != null) {
                                listener.onClicked();
                            }
                        }
                    });
                    trackEvent(AdEvent.CLICK);
                }

            });
            loadAd(i, ad);
        }
    }

    private void trackEvent(AdEvent event) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The affiliate JSON comes from the attached adapter and is left out when there is
            // none.
            if (adapter != null && adapter.getAffInfo() != null && adapter.getAffInfo().mAffJson != null) {
                params.put(AdConfig.KEY_AFF_JSON, URLEncoder.encode(adapter.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
            }
            params.put(AdConfig.KEY_AD_UNIT_ID, adUnitId);
            params.put(AdConfig.KEY_PLACEMENT_ID, adUnitId);
            // SHOWOK and CLICK also add the URL-encoded affInfoJson. SHOW carries only the adapter
            // JSON and the unit id.
            switch (event) {
                case CLICK:
                    params.put("__s_aff_info", URLEncoder.encode(affInfoJson, BaseStrTable.Base_Param_NAME_UTF8));
                    BaseTrackingHelper.build().setKey(AdConfig.EVENT_MREC_CLICK).addParams(params).log();
                    break;
                case SHOW:
                    BaseTrackingHelper.build().setKey(AdConfig.EVENT_MREC_SHOW).addParams(params).log();
                    break;
                case SHOWOK:
                    params.put("__s_aff_info", URLEncoder.encode(affInfoJson, BaseStrTable.Base_Param_NAME_UTF8));
                    BaseTrackingHelper.build().setKey(AdConfig.EVENT_MREC_SHOW_OK).addParams(params).log();
                    break;
            }
        } catch (Throwable throwable) {
        }
    }


    /**
     * Retries per index are capped by SdkConfig getTimeoutCount(). The backoff from getTimeout(retrys) is
     * added to the caller's delay, and the count is bumped before scheduling.
     */
    final void scheduleRetry(final int index, final MRECAdapter target, long delay) {
        // Example: when getTimeoutCount returns 3, three errors at one index schedule loads
        // delayed by getTimeout(0), getTimeout(1) and getTimeout(2) plus the caller's delay. A
        // fourth error finds a count of 3 and stops, until onLoaded resets the count to 0.
        final int retryTime = SdkConfig.getInstance().getTimeoutCount();
        // An index with no entry counts as zero retries.
        int retrys = retryCounts.indexOfKey(index) >= 0 ? retryCounts.get(index) : 0;
        if (retrys >= retryTime) {
            return;
        }
        delay += SdkConfig.getInstance().getTimeout(retrys);
        retrys++;
        retryCounts.put(index, retrys);
        BaseHelper.runOnWorkThread(new RunWrapper("retryLoad MREC") {
            @Override
            public void run() {
                showLog();
                loadAd(index, target);
            }
        }, delay);
    }

    /**
     * Set the listener that receives mrec view events
     *
     * @param listener listener
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * destroy
     */
    public void destroy2() {
        // The flags are set at once so that pending attach and show tasks return early. The view
        // teardown is posted to the main thread.
        setHidden(true);
        destroyed = true;
        BaseHelper.runOnMainThread(new RunWrapper("MREC destroy") {
            @Override
            public void run() {
                showLog();
                if (adapter != null) {
                    adapter.destroy();
                    adapter = null;
                }
                if (parentView != null) {
                    parentView.clearAnimation();
                    parentView.setVisibility(View.GONE);
                    parentView.removeAllViews();
                    parentView = null;
                    LogHelper.i("MsMRECAd destroy() mParentView call removeAllViews() ");
                }
            }
        });
        // This cancels the first load if it has not started yet. Clearing retryCounts resets every
        // index's retry limit.
        BaseHelper.removeOnWorkThread(loadRunnable);
        retryCounts.clear();
        LogHelper.i("MsMRECAd destroy() at: " + adUnitId);
    }

    /**
     * Returns the container view of the mrec, hidden when no mrec is configured.
     */
    public View getView() {
        // The container is created on first use, so callers get the same view that ads are
        // attached to later.
        if (parentView == null) {
            parentView = new RelativeLayout((Context) activityRef.get());
        }
        // Off the UI thread the container is returned without any change to its visibility.
        if (!BaseHelper.isUIThread()) {
            Log.w(SdkConfig.getVersion(), "请在UI线程调用关于MREC广告的方法");
            return parentView;
        }
        try {
            if (config == null) {
                parentView.setVisibility(View.GONE);
                return parentView;
            }
        } catch (Throwable t) {

        }
        return parentView;
    }

    public void reload() {
        // Only the attached adapter is reloaded. Before the first attach or after destroy2,
        // nothing happens.
        if (adapter != null && !destroyed) {
            adapter.reload();
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // The container follows: hidden at once, and shown again when an ad is attached.
        if (hidden && parentView != null) parentView.setVisibility(View.GONE);
        else if (!hidden && parentView != null && adapter != null) parentView.setVisibility(View.VISIBLE);
    }

    /**
     * Passed to each adapter through setMRECType and used in the config key.
     */
    protected abstract MsAdType getAdType();

    /**
     * SHOW and SHOWOK are tracked when an ad is displayed, and CLICK when it is clicked.
     */
    enum AdEvent {
        SHOW, SHOWOK, CLICK
    }
}
