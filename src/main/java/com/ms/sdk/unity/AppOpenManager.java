/*
 * Singleton bridge between app-open ad objects and a ProxyCallback sender, keyed by placement id.
 * loadAd and showAd look up or create an AppOpenAd through getAd, which caches it in adsByPlaceId
 * and wires it to the shared listener. The ad's SDK callbacks flow through that listener back to
 * the sender. Load results are sent at once, while show, click, show-fail and close events are
 * queued in pendingMessages and drained one per main-thread turn by notifyRunner after
 * scheduleNotify's delay. A close removes the ad from the cache, so the next call for that
 * placement builds a new ad. setActivity must be called before loading or showing, or those calls
 * return early.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import appopen.AppOpenCallback;
import appopen.AppOpenLoadListener;
import appopen.BaseAppOpenAd;

public class AppOpenManager {
    private static volatile AppOpenManager instance;
    /**
     * One ad per placement id. Entries are added lazily by getAd and dropped on close. The initial
     * capacity of 2 only sizes the table.
     */
    private final Map<String, AppOpenAd> adsByPlaceId = new ConcurrentHashMap<String, AppOpenAd>(2);
    private Activity activity;
    private ProxyCallback sender;
    /**
     * Gates delivery of queued messages in enqueueMessage, notifyRunner and scheduleNotify. It
     * starts true.
     */
    private boolean isActive = true;

    /**
     * Events waiting for delivery, oldest first. Vector makes each single add, size or remove call
     * synchronized.
     */
    private Vector<PendingMessage> pendingMessages = new Vector<>(12);

    private void enqueueMessage(String eventName, String message, String placeId) {
        PendingMessage msg = new PendingMessage();
        msg.placeId = placeId;
        msg.eventName = eventName;
        msg.message = message;
        pendingMessages.add(msg);
        // Delivery is deferred 50 ms rather than sent inline. If several events arrive together,
        // each one schedules a pass, and a pass that finds the queue empty does nothing.
        if (isActive) {
            scheduleNotify(50);
        }
    }

    /**
     * Sends one queued message per run and reposts itself while more remain, so a burst of N
     * messages takes N main-thread turns. For example, show then close goes out as two posts, in
     * that order. If sender is null, the message stays queued.
     */
    private RunWrapper notifyRunner = new RunWrapper("unity-inter-notifyRun") {
        @Override
        public void run() {
            showLog();
            if (isActive && pendingMessages.size() > 0) {
                if (sender != null) {
                    // remove(0) keeps events in the order they were enqueued.
                    PendingMessage msg = pendingMessages.remove(0);
                    sender.sendMessage(msg.eventName, msg.message, msg.placeId);

                    if (pendingMessages.size() > 0) {
                        BaseHelper.runOnMainThread(this);
                    }
                }
            }
        }
    };

    /**
     * Returns the cached ad for placeId or builds a new one with the current activity. The public
     * callers check that the activity is non-null before reaching here.
     */
    private AppOpenAd getAd(String placeId) {
        AppOpenAd ad = null;
        synchronized (adsByPlaceId) {
            if (adsByPlaceId.containsKey(placeId)) {
                ad = adsByPlaceId.get(placeId);
            }
        }

        if (ad == null) {
            ad = new AppOpenAd(activity, placeId);
            // The ad registers itself as its own display callback, so the onAppOpenAd methods
            // below forward to the shared listener tagged with this placeId.
            ad.setAdCallback(ad);
            ad.placeId = placeId;
            ad.listener = listener;
            synchronized (adsByPlaceId) {
                adsByPlaceId.put(placeId, ad);
            }
        }

        return ad;
    }

    /**
     * Returns false without an activity. Otherwise it asks the SDK ad, creating (but not loading)
     * one for an unknown placement.
     */
    protected boolean isReady(String placeId) {
        if (activity == null) return false;

        return getAd(placeId).isAdLoaded();
    }

    /**
     * Validates before touching the cache. No activity or an empty id reports DidLoadFail
     * synchronously with a reason and never creates an ad. Otherwise success or failure arrives
     * later through listener.
     */
    protected void loadAd(String placeId) {
        if (activity == null) {
            if (sender != null)
                sender.sendMessage("MS_AppOpen_DidLoadFail", "activity is null", placeId);
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            if (sender != null)
                sender.sendMessage("MS_AppOpen_DidLoadFail", "the cpPlaceId is empty", placeId);
            return;
        }

        getAd(placeId).load();
    }

    protected void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected void setSender(ProxyCallback sender) {
        this.sender = sender;
    }

    /**
     * Without an activity nothing happens, not even a WillShow message. WillShow is sent
     * synchronously, and displayAd runs 50 ms later on the main thread. The resulting show, fail
     * or close events come back through the queue.
     */
    protected void showAd(final String placeId) {
        if (activity == null) {
            return;
        }
        final AppOpenAd ad = getAd(placeId);

        if (sender != null) {
            sender.sendMessage("MS_AppOpen_WillShow", "", placeId);
        }
        BaseHelper.runOnMainThread(new RunWrapper("unity-inter-showAppOpen") {
            @Override
            public void run() {
                showLog();
                ad.displayAd();
            }
        }, 50L);
    }

    /**
     * Double-checked locking. The volatile field makes the constructed instance visible to threads
     * that skip the lock.
     */
    public static AppOpenManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenManager.class) {
                if (instance == null) {
                    instance = new AppOpenManager();
                }
            }
        }

        return instance;
    }

    /**
     * Shared by every ad. Load outcomes bypass the queue and reach the sender immediately, while
     * display-time events are queued. Each handler does nothing when no sender is set, so those
     * events are dropped rather than queued.
     */
    private AppOpenAd.AppOpenAdListener listener = new AppOpenAd.AppOpenAdListener() {
        @Override
        public void onLoadFail2(AppOpenAd ad) {
            if (sender != null) {
                sender.sendMessage("MS_AppOpen_DidLoadFail", "AppOpen Ad onLoadFail()", ad.placeId);
            }
        }

        @Override
        public void onClose(AppOpenAd ad) {
            if (sender != null) {
                enqueueMessage("MS_AppOpen_DidClose", "AppOpen Ad onClosed()", ad.placeId);
            }
            // Dropping the closed ad means a later load or show for this id creates a new ad
            // instead of reusing the shown one.
            synchronized (adsByPlaceId) {
                adsByPlaceId.remove(ad.placeId);
            }
        }

        @Override
        public void onLoadSuccess2(AppOpenAd ad) {
            if (sender != null) {
                sender.sendMessage("MS_AppOpen_DidLoadSuccess", "AppOpen Ad onLoadSuccess()", ad.placeId);
            }
        }

        @Override
        public void onShowFail(AppOpenAd ad, String msg) {
            if (sender != null) {
                enqueueMessage("MS_AppOpen_DidShowFail", "AppOpen Ad onDisplayedFail() \uff1a" + msg, ad.placeId);
            }
        }

        @Override
        public void onClick2(AppOpenAd ad) {
            if (sender != null) {
                enqueueMessage("MS_AppOpen_DidClick", "AppOpen Ad onClick()", ad.placeId);
            }
        }

        @Override
        public void onShow(AppOpenAd ad) {
            if (sender != null) {
                enqueueMessage("MS_AppOpen_DidShow", "AppOpen Ad onDisplayed()", ad.placeId);
            }
        }
    };

    /**
     * SDK ad that reports its own events, with its placement id, to AppOpenAdListener. Its fields
     * are set by getAd after construction.
     */
    private static class AppOpenAd extends BaseAppOpenAd implements AppOpenCallback {
        String placeId;
        boolean displayed;
        AppOpenAdListener listener;
        AppOpenLoadListener loadListener;

        public AppOpenAd(Activity activity, String placeId) {
            super(activity, placeId);
        }

        /**
         * Creates the load listener once and reuses it on repeated loads, then starts a request.
         * Results are forwarded only if listener is set.
         */
        public void load() {
            if (loadListener == null) {
                loadListener = new AppOpenLoadListener() {
                    @Override
                    public void onLoadFailed() {
                        if (listener != null)
                            listener.onLoadFail2(AppOpenAd.this);
                    }

                    @Override
                    public void onLoadSuccessed() {
                        if (listener != null)
                            listener.onLoadSuccess2(AppOpenAd.this);
                    }
                };
            }
            requestAd(loadListener);
        }

        protected interface AppOpenAdListener {
            void onLoadFail2(AppOpenAd ad);

            void onClose(AppOpenAd ad);

            void onLoadSuccess2(AppOpenAd ad);

            void onShowFail(AppOpenAd ad, String msg);

            void onClick2(AppOpenAd ad);

            void onShow(AppOpenAd ad);
        }

        @Override
        public void onAppOpenAdDisplayed() {
            displayed = true;

            if (listener != null)
                listener.onShow(this);
        }

        @Override
        public void onAppOpenAdClicked() {
            if (listener != null)
                listener.onClick2(this);
        }

        @Override
        public void onAppOpenAdShowFailed(String msg) {
            if (listener != null) {
                listener.onShowFail(this, msg);
            }
        }

        @Override
        public void onAppOpenAdClosed() {
            if (listener != null)
                listener.onClose(this);
        }
    }

    private class PendingMessage {
        String placeId;
        String eventName;
        String message;
    }

    /**
     * Posts to a worker thread with the given delay, then hops to the main thread to start
     * notifyRunner. isActive and the queue are rechecked after the delay, so a pass whose events
     * were already drained sends nothing.
     */
    private void scheduleNotify(int postponeMills) {
        // after the delay, deliver queued messages on the main thread
        BaseHelper.runOnWorkThread(new RunWrapper("unity-inter-notifySendUnityMessageAfterFocused") {
            @Override
            public void run() {
                showLog();
                if (isActive && pendingMessages.size() > 0) {
                    BaseHelper.runOnMainThread(notifyRunner);
                }
            }
        }, postponeMills);
    }
}
