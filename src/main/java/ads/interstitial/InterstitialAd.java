/*
 * Wraps one interstitial ad placement. It looks up the placement's configuration, gets a ready
 * adapter through a loader, shows it, and passes the adapter's callbacks on to an AdListener. show
 * turns away repeated requests by click interval and by a 2.5 second gap, then showWhenReady
 * checks isLoaded on the main thread and calls doShow, which attaches a fresh callback object
 * before the adapter is shown. The adapter, loader and listener are shared fields, and every close
 * or failed-show path clears the listener. isLoaded both reports readiness and refreshes the
 * cached adapter.
 */
package ads.interstitial;

import app.ads.AdConfigManager;
import app.ads.base.BaseAd;
import ads.AdConfig;
import app.ads.load.LoadManager;
import app.ads.loader.AdLoaderFactory;

import android.app.Activity;
import android.content.Context;

import com.ads.sdk.AdsStateHolder;
import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.OpenUpBaseSDK;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseDeviceInfoHelper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;

public abstract class InterstitialAd extends BaseAd {
    /**
     * Time of the last doShow call in milliseconds; show rejects requests less than 2500 ms after
     * it. It starts at 0, so the first request passes.
     */
    private long lastShowTime;
    /**
     * Filled by fetchPlacement; null means no configuration, which isLoaded reports as not loaded.
     */
    private app.ads.InterstitialAd placementConfig;
    /**
     * One-shot listener: each close and failed-show path calls it and then sets it to null.
     */
    private AdListener listener;
    /**
     * Set by doShow and cleared by onShowFailed, so FAILED_SHOW is reported at most once per show.
     */
    private boolean showPending;
    /**
     * Held weakly so the ad does not keep the activity alive; get() returns null once the activity
     * is collected, and that null is passed on as the Context.
     */
    private WeakReference activityRef;

    public InterstitialAd(Activity activity, String placement) {
        // The adapter lookup and revenue reporting take their Context from this activity, so a
        // null one is rejected at construction.
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        } else {
            this.activityRef = new WeakReference(activity);
            this.placement = placement;
        }
    }

    /**
     * Builds the callback object that doShow attaches to the adapter. Host-facing onClicked and
     * onOpened are posted to the main thread, while ad events and bookkeeping run on the calling
     * thread.
     */
    private MsBaseAdListener createAdListener() {
        return new MsBaseAdListener() {
            @Override
            public void onAdRewarded() {
                InterstitialAd.this.resetLoadTime();
            }

            @Override
            public void onImpression(String impressionId) {
                // The id is kept on the ad and also passed to onRevenueReceived with the activity,
                // which may be null if it has been collected.
                InterstitialAd.this.impressionId = impressionId;
                InterstitialAd.this.onAdEvent(BaseAd.AdEvent.DID_SHOW);
                InterstitialAd.this.onRevenueReceived(impressionId, (Context) InterstitialAd.this.activityRef.get());
            }

            @Override
            public void onAdClicked() {
                InterstitialAd.this.resetLoadTime();
                LogHelper.cpLogI("MsInterstitial onAdClicked: " + InterstitialAd.this.placement);
                BaseHelper.runOnMainThread(new RunWrapper("onAdClicked", new Runnable() {
                    @Override
                    public void run() {
                        if (InterstitialAd.this.listener != null) {
                            InterstitialAd.this.listener.onClicked();
                        }

                    }
                }));
                InterstitialAd.this.onAdEvent(BaseAd.AdEvent.CLICK);
            }

            @Override
            public void onAdClosed() {
                InterstitialAd.this.resetLoadTime();
                LogHelper.cpLogI("MsInterstitial onAdClosed: " + InterstitialAd.this.placement);
                // Clears the key that doShow set from the adapter's primary key, since this ad is
                // no longer on screen.
                LoadManager.getInstance().setCurrentKey(null);
                InterstitialAd.this.onAdEvent(BaseAd.AdEvent.CLOSE);
                // The adapter is destroyed and a reload started before the host hears onClosed.
                // The listener is then cleared so later callbacks from this adapter do not reach
                // it.
                InterstitialAd.this.destroyAdapter();
                InterstitialAd.this.reloadAfterClose();
                if (InterstitialAd.this.listener != null) {
                    InterstitialAd.this.listener.onClosed();
                    InterstitialAd.this.listener = null;
                    AdsStateHolder.videoPlaying = true;
                }

            }

            @Override
            public void onAdOpenFail(final String message) {
                LogHelper.cpLogI("MsInterstitial onAdOpenFail: " + InterstitialAd.this.placement + ", message: " + message);
                InterstitialAd.this.errorCode = message;
                // Emits FAILED_SHOW only if a show is still pending.
                InterstitialAd.this.onShowFailed();
                // The listener is taken now, because the close path below drops it before the
                // posted task runs.
                final AdListener failedListener = InterstitialAd.this.listener;
                BaseHelper.runOnMainThread(new RunWrapper("onAdOpenFail", new Runnable() {
                    @Override
                    public void run() {
                        if (failedListener != null) {
                            failedListener.onOpenFailed(message);
                            AdsStateHolder.videoPlaying = true;
                        }

                    }
                }));
                // Also runs the full close path: clears the current key, destroys the adapter,
                // reloads, and calls and drops the listener.
                this.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                InterstitialAd.this.resetLoadTime();
                LogHelper.cpLogI("MsInterstitial onAdOpened: " + InterstitialAd.this.placement);
                BaseHelper.runOnMainThread(new RunWrapper("onAdOpened", new Runnable() {
                    @Override
                    public void run() {
                        if (InterstitialAd.this.listener != null) {
                            InterstitialAd.this.listener.onOpened();
                        }

                    }
                }));
                InterstitialAd.this.onAdEvent(BaseAd.AdEvent.TO_SHOW);
            }

        };
    }

    private void onShowFailed() {
        if (this.showPending) {
            this.showPending = false;
            this.onAdEvent(BaseAd.AdEvent.FAILED_SHOW);
        }
    }

    /**
     * On the main thread, if isLoaded is false the host gets onOpenFailed and then onClosed.
     * Otherwise the adapter is shown. An exception during the show is reported the same way, with
     * its message.
     */
    private void showWhenReady() {
        BaseHelper.runOnMainThread(new RunWrapper("interadsWrapper showAfterCheck") {
            @Override
            public void run() {
                this.showLog();
                if (!InterstitialAd.this.isLoaded()) {
                    LogHelper.i(" interads not ready");
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.onOpenFailed("Ads not ready");
                        InterstitialAd.this.listener.onClosed();
                        InterstitialAd.this.listener = null;
                    }

                } else {
                    try {
                        if (InterstitialAd.this.adapter != null) {
                            // Copies this placement into the adapter's mCpApId before showing.
                            InterstitialAd.this.adapter.getAffInfo().mCpApId = InterstitialAd.this.placement;
                            InterstitialAd.this.doShow();
                        } else {
                            LogHelper.w("inter ads " + InterstitialAd.this.placement + "没有达到显示条件");
                        }
                    } catch (Throwable error) {
                        if (InterstitialAd.this.listener != null) {
                            InterstitialAd.this.listener.onOpenFailed(error.getMessage());
                            InterstitialAd.this.listener.onClosed();
                            InterstitialAd.this.listener = null;
                        }
                    }

                }
            }
        });
    }

    /**
     * True only when no adapter is on screen, the network is connected, and the ad is both loaded
     * and enabled. With no network it returns false without calling isLoaded, which otherwise may
     * look up a fresh adapter as a side effect.
     */
    public boolean canShow() {
        if (this.adapter != null && this.adapter.isShown()) {
            return false;
        } else {
            boolean networkConnected = BaseDeviceInfoHelper.isNetworkConnected(OpenUpBaseSDK.getContext());
            return networkConnected ? this.isLoaded() && this.isEnabled() : networkConnected;
        }
    }

    /**
     * Both notify methods report to the callback that registerCallback stored in pendingAd, not to
     * the argument, and do nothing when none is stored.
     */
    protected void notifyPlacementShown(PlacementCallback callback) {
        if (this.pendingAd != null) {
            ((PlacementCallback)this.pendingAd).onPlacementShown(this.placement);
        }

    }

    protected void notifyPlacementHidden(PlacementCallback callback) {
        if (this.pendingAd != null) {
            ((PlacementCallback)this.pendingAd).onPlacementHidden(this.placement);
        }

    }

    /**
     * The value must be a PlacementCallback or null, or the cast throws ClassCastException;
     * onLoadFailed reaches onPlacementShown and onLoadSuccess reaches onPlacementHidden.
     */
    @Override
    protected void onLoadFailed(Object value) {
        this.notifyPlacementShown((PlacementCallback)value);
    }

    @Override
    protected void onLoadSuccess(Object value) {
        this.notifyPlacementHidden((PlacementCallback)value);
    }

    /**
     * The current key, showPending and the new callback object are all set before adapter.show, so
     * callbacks raised during the show find them. Requires a non-null adapter, which showWhenReady
     * checks.
     */
    protected void doShow() {
        LoadManager.getInstance().setCurrentKey(this.adapter.getAffInfo().getPrimaryKey());
        AdConfigManager.getInstance().resetConsent();
        this.showPending = true;
        this.lastShowTime = System.currentTimeMillis();
        this.adapter.setMsBaseAdListener(this.createAdListener());
        this.adapter.show();
        if (this.adLoader != null) {
            this.adLoader.onAdShown(this.adapter);
        }

    }

    protected void fetchPlacement() {
        // The key joins the interstitial ad type and AdConfig.C6 with an underscore; the lookup
        // may return null.
        String key = MsAdType.INTERSTITIAL + "_" + AdConfig.C6;
        this.placementConfig = AdConfigManager.getInstance().getInterstitialAd(key);
    }

    /**
     * Callers set the listener again before each show, because close and failure paths clear it.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * If the ad is already loaded, it calls onPlacementHidden at once and cancels any pending
     * retry. Otherwise it schedules loadWrapper on the work thread after 3000 ms, but only when
     * retryCount is 0; while a retry is pending nothing new is queued.
     */
    protected void registerCallback(PlacementCallback callback) {
        this.pendingAd = callback;
        if (this.isLoaded()) {
            if (this.pendingAd != null) {
                ((PlacementCallback)this.pendingAd).onPlacementHidden(this.placement);
            }

            if (this.retryCount.get() > 0) {
                this.retryCount.set(0);
                BaseHelper.removeOnWorkThread(this.loadWrapper);
            }
        } else if (this.retryCount.get() == 0) {
            // Not ready yet: schedule a single retry of the load check.
            this.retryCount.set(1);
            // Removing first keeps at most one loadWrapper post in the queue.
            BaseHelper.removeOnWorkThread(this.loadWrapper);
            BaseHelper.runOnWorkThread(this.loadWrapper, 3000L);
        }

    }

    /**
     * When checkClickInterval fails, the request is rejected through the listener. Otherwise the
     * click time is recorded even if the request is then ignored as too soon.
     */
    public void show() {
        if (!this.checkClickInterval()) {
            if (this.listener != null) {
                this.listener.onOpenFailed("Click to play continuously, ignore clicks");
                this.listener.onClosed();
                this.listener = null;
            }

        } else {
            this.recordClickTime();
            // Ignore the request while an ad is on screen or was shown less than 2.5 seconds ago.
            if ((this.adapter == null || !this.adapter.isShown()) && System.currentTimeMillis() - this.lastShowTime >= 2500L) {
                // Example: with lastShowTime 10000 and now 11000 the gap is 1000 ms, below 2500,
                // so the else branch only logs.
                this.showWhenReady();
            } else {
                LogHelper.cpLogE("IL Ad is showing now, please wait a moment.");
            }

        }
    }

    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public boolean isRewarded() {
        return false;
    }

    /**
     * A cached adapter that is valid and not past its load timeout gives true at once; a timed-out
     * one is dropped. A new one is then sought in order: configuration, loader, then an adapter
     * for the first affiliate entry's mAffName. Only a ready adapter is kept, with its request id
     * and load time recorded. Any exception, such as from an empty affiliate list, gives false.
     */
    @Override
    protected boolean isLoaded() {
        boolean result;
        try {
            if (this.adapter != null && this.adapter.isValid()) {
                if (!this.isLoadTimeout()) {
                    return true;
                }

                this.lastLoadTime = 0L;
                this.adapter = null;
            }

            this.fetchPlacement();
            if (this.placementConfig == null) {
                return false;
            }

            // Each fresh lookup replaces adLoader; doShow later tells this loader that its adapter
            // was shown.
            this.adLoader = AdLoaderFactory.create(this.placementConfig);
            if (this.adLoader == null) {
                return false;
            }

            this.adapter = this.adLoader.getAdapter((Context) this.activityRef.get(), ((MsAffInfo)this.placementConfig.getAffInfoList().get(0)).mAffName, true);
            boolean ready = this.adapter != null && this.adapter.isReady();
            if (!ready) {
                this.adapter = null;
            }

            if (this.adapter != null) {
                this.adUnitId = this.adapter.getRequestId();
                this.lastLoadTime = System.currentTimeMillis();
            }

            LogHelper.i("Inter ads :" + this.placement + " isReady return " + ready);
            result = ready;
        } catch (Throwable e) {
            LogHelper.i("Inter ads " + this.placement + " isReady return false, exception happened :" + e.getMessage());
            return false;
        }

        return result;
    }
}
