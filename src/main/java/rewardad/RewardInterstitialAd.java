/*
 * Manages one rewarded interstitial placement tied to an Activity. isLoaded reuses a pending
 * adapter that is still valid and not timed out; otherwise it refreshes the configuration, builds
 * a loader and stores a ready adapter in pendingAdapter. show checks readiness and click spacing,
 * then on the main thread moves pendingAdapter into adapter, and showAdInternal attaches a
 * listener and starts it. Listener events pass through setState to onAdEvent and on to the
 * RewardAdCallback, and closing clears shared state, destroys the adapter and reloads.
 */
package rewardad;

import app.ads.AdConfigManager;
import app.ads.RewardedInterstitialAd;
import app.ads.base.BaseAd;
import app.ads.load.LoadManager;
import loader.AdLoaderFactory;

import ads.AdConfig;

import android.app.Activity;

import com.ads.sdk.AdsStateHolder;

import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.OpenUpBaseSDK;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseDeviceInfoHelper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;

public abstract class RewardInterstitialAd extends BaseAd {
    /**
     * Weak, so this object does not keep the Activity alive; get() can return null once the
     * Activity is gone, and that null reaches peekAdapter and onRevenueReceived.
     */
    private WeakReference<Activity> activityRef;
    private RewardedInterstitialAd affConfig;
    /**
     * A ready adapter found by isLoaded that has not been shown yet; show moves it into adapter,
     * which marks the ad as showing.
     */
    private MsBaseAdapter pendingAdapter;
    private AdEvent lastState;
    private long lastEventTime = 0;
    private long showTime;
    /**
     * Reset at each show and set by a reward event, so it reflects only the latest showing.
     */
    private boolean rewarded = false;
    /**
     * Used for one showing: it is cleared after a close or a failed show, so setAdCallback must be
     * called again before the next show.
     */
    private RewardAdCallback callback;

    public RewardInterstitialAd(Activity activity, String key) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activityRef = new WeakReference(activity);
        this.placement = key;
    }


    /**
     * Every listener event passes through here; the state is recorded and rewarded is updated
     * before onAdEvent runs.
     */
    private void setState(AdEvent state) {
        resetLoadTime();
        this.lastState = state;
        if (state == AdEvent.GIVEN_REWORD) {
            rewarded = true;
        }
        onAdEvent(state);
    }

    private MsBaseAdListener createListener() {
        return new MsBaseAdListener() {
            @Override
            public void onAdClicked() {
                LogHelper.i("RewardInterAd onAdClicked " + placement);
                setState(AdEvent.CLICK);
                if (callback != null)
                    callback.onClicked();
            }

            // Shared state is cleared before the adapter is destroyed and a reload starts. The
            // callback then gets onClosed once and is dropped, and videoPlaying is set only when a
            // callback was present.
            @Override
            public void onAdClosed() {
                LogHelper.i("RewardInterAd onAdClosed " + placement);
                setState(AdEvent.CLOSE);
                clearCallbacks();
                destroyAdapter();
                reloadAfterClose();
                if (callback != null) {
                    callback.onClosed();
                    callback = null;
                    AdsStateHolder.videoPlaying = true;
                }
            }

            // Stores the reason in errorCode and reports it, then runs onAdClosed so cleanup and
            // reload happen and the callback also receives onClosed.
            @Override
            public void onAdOpenFail(String message) {
                LogHelper.cpLogI("RewardInterAd onAdOpenFail: " + placement + " reason : " + message);
                setState(AdEvent.FAILED_SHOW);
                errorCode = message;
                if (callback != null) {
                    callback.onOpenFailed(message);
                    AdsStateHolder.videoPlaying = true;

                }
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
                LogHelper.cpLogI("RewardInterAd onAdOpened: " + placement);
                setState(AdEvent.TO_SHOW);
                if (callback != null)
                    callback.onOpened();
            }

            @Override
            public void onAdRewarded() {
                LogHelper.cpLogI("RewardInterAd onAdRewarded: " + placement);
                setState(AdEvent.GIVEN_REWORD);
                if (callback != null) {
                    callback.onRewarded();
                }
            }

            // The impression id is stored before setState, so handlers reached from onAdEvent can
            // read it; revenue is reported with the current Activity, which may be null.
            @Override
            public void onImpression(String impressionId) {
                RewardInterstitialAd.this.impressionId = impressionId;
                setState(AdEvent.DID_SHOW);
                onRevenueReceived(impressionId, activityRef.get());
            }
        };
    }

    /**
     * Clears the current key set in showAdInternal and passes null to AdConfigManager.onAdEvent.
     */
    private void clearCallbacks() {
        AdConfigManager.getInstance().onAdEvent(null);
        LoadManager.getInstance().setCurrentKey(null);
    }

    /**
     * Both load hooks cast their argument to AdLoadListener, so any other type throws
     * ClassCastException; the notify methods then report to the listener held in pendingAd.
     */
    @Override
    protected void onLoadFailure(Object adLoadListener) {
        notifyLoadFailed((AdLoadListener) adLoadListener);
    }

    @Override
    protected void onLoadSuccess(Object adLoadListener) {
        notifyLoadSuccess((AdLoadListener) adLoadListener);
    }

    /**
     * Returns false while an adapter is showing or the network is down; otherwise it calls
     * isLoaded, which can itself fetch configuration and set pendingAdapter.
     */
    public boolean isReadyToShow() {
        if (adapter != null) {
            return false;
        }
        boolean isNetConnected = BaseDeviceInfoHelper.isNetworkConnected(OpenUpBaseSDK.getContext());
        if (!isNetConnected) {
            return isNetConnected;
        }
        return isLoaded() && isEnabled();
    }


    protected void notifyLoadFailed(AdLoadListener listener) {
        AdLoadListener l = (AdLoadListener) pendingAd;
        if (l != null) {
            l.onLoadFailed();
        }
    }

    protected void notifyLoadSuccess(AdLoadListener listener) {
        AdLoadListener l = (AdLoadListener) pendingAd;
        if (l != null) {
            l.onLoadSuccessed();
        }
    }

    protected void showAdInternal() {
        if (adapter != null) {
            if (adapter.getAffInfo() != null) {
                LogHelper.i(adapter.getAffInfo().mAffKey + "");
            }
            // The listener is attached before adapter.show() so no event is missed, and the
            // current key is set here so clearCallbacks can reset it on close.
            rewarded = false;
            this.lastLoadTime = System.currentTimeMillis();
            adUnitId = adapter.getRequestId();
            LoadManager.getInstance().setCurrentKey(adapter.getAffInfo() != null ? adapter.getAffInfo().getPrimaryKey() : null);
            showTime = System.currentTimeMillis();
            AdConfigManager.getInstance().resetConsent();
            adapter.setMsBaseAdListener(createListener());
            adapter.show();
            if (adLoader != null) {
                adLoader.notifyShown(adapter);
            }
        }
    }

    /**
     * Called again on every isLoaded check that gets past the pending adapter, so configuration
     * changes take effect on the next check.
     */
    protected void fetchConfig() {
        String mCurAdType_spKey = MsAdType.REWARDEDINTERSTITIAL + "_" + AdConfig.CONFIG_SUFFIX;
        affConfig = AdConfigManager.getInstance().getRewardedInterstitialAd(mCurAdType_spKey);
    }

    /**
     * Stores the listener in pendingAd. If an ad is already loaded, it reports success at once and
     * cancels a queued retry. Otherwise it queues one loadWrapper run 3000 ms later on the work
     * thread, and a retryCount of 1 keeps further calls from queuing more.
     */
    protected void setLoadCallback(AdLoadListener listener) {
        pendingAd = listener;
        if (isLoaded()) {
            AdLoadListener l = (AdLoadListener) pendingAd;
            if (l != null) {
                l.onLoadSuccessed();
            }
            if (retryCount.get() > 0) {
                retryCount.set(0);
                BaseHelper.removeOnWorkThread(loadWrapper);
            }
            return;
        }

        if (retryCount.get() == 0) {
            retryCount.set(1);
            BaseHelper.removeOnWorkThread(loadWrapper);
            BaseHelper.runOnWorkThread(loadWrapper, 3000);
        }
    }

    public void setAdCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Each rejected attempt reports onOpenFailed, then onClosed, and drops the callback, so the
     * caller always sees a close. The click time is recorded before the show is posted to the main
     * thread.
     */
    public void show() {
        if (!isLoaded()) {
            if (callback != null) {
                callback.onOpenFailed("Ads not ready,try it later");
                callback.onClosed();
                callback = null;
            }
            return;
        }
        if (!checkClickInterval()) {
            if (callback != null) {
                callback.onOpenFailed("Click to play continuously, ignore clicks");
                callback.onClosed();
                callback = null;
            }
            return;
        }
        recordClickTime();
        BaseHelper.runOnMainThread(new RunWrapper("show") {
            @Override
            public void run() {
                showLog();
                try {
                    // pendingAdapter can be cleared between the check above and this main-thread
                    // run, for example by a timed-out isLoaded call; in that case only a warning
                    // is logged.
                    if (pendingAdapter != null) {
                        adapter = pendingAdapter;
                        pendingAdapter = null;
                        MsAffInfo msAffInfo = adapter.getAffInfo();
                        if (msAffInfo != null) {
                            msAffInfo.mCpApId = placement;
                        }
                        showAdInternal();
                    } else {
                        LogHelper.cpLogW("广告没有达到显示条件");
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onOpenFailed(e.getMessage());
                        callback.onClosed();
                        callback = null;
                    }
                }
            }
        });
    }

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDEDINTERSTITIAL;
    }

    @Override
    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * A pending adapter that is valid and within the load timeout answers true at once; a
     * timed-out one is discarded along with its load time. Otherwise the configuration is
     * refreshed, a loader is built, and the first affiliate entry's mAffName is used to peek an
     * adapter; only a ready one is kept, with a new load time. getAffInfos() must hold at least
     * one entry, or get(0) throws.
     */
    @Override
    protected boolean isLoaded() {
        MsBaseAdapter aPendingAdapter = pendingAdapter;
        if (aPendingAdapter != null && aPendingAdapter.isValid()) {
            if (isLoadTimeout()) {
                this.lastLoadTime = 0;
                pendingAdapter = null;
            } else {
                return true;
            }
        }

        fetchConfig();

        if (this.affConfig == null) {
            return false;
        }

        // adLoader is replaced on every call that gets this far, so showAdInternal notifies the
        // loader from the most recent check.
        this.adLoader = AdLoaderFactory.createLoader(affConfig);
        if (adLoader == null) {
            return false;
        }
        MsBaseAdapter peek = adLoader.peekAdapter(activityRef.get(), this.affConfig.getAffInfos().get(0).mAffName, false);
        boolean isLoaded = peek != null && peek.isReady();
        if (isLoaded) {
            peek = peek;
        } else {
            peek = null;
        }
        if (peek != null) {
            LogHelper.i("MsRewardVideoWrapper peek成功，key: " + peek.getAffInfo().mAffKey);
        } else {
            LogHelper.i("MsRewardVideoWrapper peek失败 ");
        }
        if (peek != null) {
            pendingAdapter = peek;
            this.lastLoadTime = System.currentTimeMillis();
        }
        return isLoaded;
    }
}
