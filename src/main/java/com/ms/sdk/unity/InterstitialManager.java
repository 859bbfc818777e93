/*
 * Singleton that manages interstitial ads per placement id and relays their events to a
 * ProxyCallback sender using AdConfig event names. getAd creates and caches an InterstitialAd
 * bound to the shared listener, and loadAd and showAd validate the activity and id first. Load
 * results go to the sender at once, while open, click, open-fail and close events are queued and
 * delivered one at a time on the main thread. setActive pauses delivery while false. When turned
 * back on with a sender present, it restarts delivery after 100 ms. A closed ad is evicted, so the
 * next request for that placement starts from a new object.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdConfig;
import ads.interstitial.AdListener;
import interstitial.BaseInterstitialAd;
import interstitial.InterstitialLoadListener;

public class InterstitialManager {
    private static volatile InterstitialManager instance;
    /**
     * Cache of one ad per placement, filled by getAd. Entries are removed in onClose.
     */
    private final Map<String, InterstitialAd> adsByPlaceId = new ConcurrentHashMap<String, InterstitialAd>(2);
    private Activity activity;
    private ProxyCallback sender;
    /**
     * While false, events still queue but nothing is sent. setActive(true) resumes delivery.
     */
    private boolean isActive = true;

    /**
     * Pending events in arrival order. Vector makes each individual call synchronized.
     */
    private Vector<PendingMessage> pendingMessages = new Vector<>(12);

    private void enqueueMessage(String eventName, String message, String placeId) {
        PendingMessage msg = new PendingMessage();
        msg.placeId = placeId;
        msg.eventName = eventName;
        msg.message = message;
        pendingMessages.add(msg);
        // Skipped while inactive. Those messages wait for setActive(true) to schedule their
        // delivery.
        if (isActive) {
            scheduleNotify(50);
        }
    }

    /**
     * Delivers the head of the queue, then reposts itself while more remain, one message per
     * main-thread turn. If isActive turns false midway, the chain stops and the rest stays queued.
     * With three queued events it runs three times.
     */
    private RunWrapper notifyRunner = new RunWrapper("unity-inter-notifyRun") {
        @Override
        public void run() {
            showLog();
            if (isActive && pendingMessages.size() > 0) {
                if (sender != null) {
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
     * Lazily creates the ad for a placement. The new ad listens to its own SDK events and forwards
     * them to listener, tagged with placeId.
     */
    private InterstitialAd getAd(String placeId) {
        InterstitialAd ad = null;
        synchronized (adsByPlaceId) {
            if (adsByPlaceId.containsKey(placeId)) {
                ad = adsByPlaceId.get(placeId);
            }
        }

        if (ad == null) {
            ad = new InterstitialAd(activity, placeId);
            ad.setAdListener(ad);
            ad.placeId = placeId;
            ad.listener4 = listener;
            synchronized (adsByPlaceId) {
                adsByPlaceId.put(placeId, ad);
            }
        }

        return ad;
    }

    /**
     * Returns false when no activity is set. Otherwise it reports the SDK load state, creating an
     * unloaded ad if the id is new.
     */
    protected boolean isReady(String placeId) {
        if (activity == null) return false;

        return getAd(placeId).isAdLoaded();
    }

    /**
     * Turning active on flushes anything queued while inactive, after 100 ms. Turning it off just
     * stops further sends. With no sender set, nothing is scheduled here.
     */
    protected void setActive(boolean isActive) {
        this.isActive = isActive;
        if (this.isActive && sender != null && pendingMessages.size() > 0) {
            scheduleNotify(100);
        }
    }

    protected void hasCachedAd(String placeId, String defaultCallback) {
        if (adsByPlaceId.containsKey(placeId)) {
            final InterstitialAd ad = adsByPlaceId.get(placeId);
        }
    }

    protected void hasCachedAdForEvent(String placeId, String defaultCallback) {
        if (adsByPlaceId.containsKey(placeId)) {
            final InterstitialAd ad = adsByPlaceId.get(placeId);
        }
    }

    protected void hasCachedAdForSecondEvent(String placeId, String defaultCallback) {
        if (adsByPlaceId.containsKey(placeId)) {
            final InterstitialAd ad = adsByPlaceId.get(placeId);
        }
    }

    /**
     * Early failures are reported synchronously as INTERSTITIAL_DID_LOAD_FAIL with a reason and
     * create no ad. Otherwise the outcome comes later through onLoadSuccess or onLoadFail.
     */
    protected void loadAd(String placeId) {
        if (activity == null) {
            if (sender != null)
                sender.sendMessage(AdConfig.INTERSTITIAL_DID_LOAD_FAIL, "activity is null", placeId);
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            if (sender != null)
                sender.sendMessage(AdConfig.INTERSTITIAL_DID_LOAD_FAIL, "the cpPlaceId is empty", placeId);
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
     * Sends INTERSTITIAL_WILL_SHOW at once, then calls displayAd 50 ms later on the main thread.
     * With no activity, nothing is sent or shown.
     */
    protected void showAd(final String placeId) {
        if (activity == null) {
            return;
        }
        final InterstitialAd ad = getAd(placeId);

        if (sender != null) {
            sender.sendMessage(AdConfig.INTERSTITIAL_WILL_SHOW, "", placeId);
        }
        BaseHelper.runOnMainThread(new RunWrapper("unity-inter-showInterstitial") {
            @Override
            public void run() {
                showLog();
                ad.displayAd();
            }
        }, 50L);
    }

    /**
     * Lazy singleton using double-checked locking on the class and a volatile field.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }

        return instance;
    }

    /**
     * Shared handler for every cached ad. Load results are sent directly, while open, click, close
     * and fail events are queued through enqueueMessage. Without a sender, each event is
     * discarded.
     */
    private InterstitialAd.InterstitialAdListener listener = new InterstitialAd.InterstitialAdListener() {
        @Override
        public void onClick(InterstitialAd ad) {
            if (sender != null) {
                enqueueMessage(AdConfig.INTERSTITIAL_DID_CLICK, AdConfig.INTERSTITIAL_CLICK_MESSAGE, ad.placeId);
            }
        }

        @Override
        public void onShowFail(InterstitialAd ad, String msg) {
            if (sender != null) {
                // The SDK's reason is appended to the fixed text after the full-width colon.
                enqueueMessage(AdConfig.INTERSTITIAL_DID_SHOW_FAIL, "Interstitial Ad onDisplayedFail() ：" + msg, ad.placeId);
            }
        }

        @Override
        public void onLoadFail(InterstitialAd ad) {
            if (sender != null) {
                sender.sendMessage(AdConfig.INTERSTITIAL_DID_LOAD_FAIL, AdConfig.INTERSTITIAL_LOAD_FAIL_MESSAGE, ad.placeId);
            }
        }

        @Override
        public void onShow(InterstitialAd ad) {
            if (sender != null) {
                enqueueMessage(AdConfig.INTERSTITIAL_DID_SHOW, AdConfig.INTERSTITIAL_SHOW_MESSAGE, ad.placeId);
            }
        }

        @Override
        public void onLoadSuccess(InterstitialAd ad) {
            if (sender != null) {
                sender.sendMessage(AdConfig.INTERSTITIAL_DID_LOAD_SUCCESS, AdConfig.INTERSTITIAL_LOAD_SUCCESS_MESSAGE, ad.placeId);
            }
        }

        @Override
        public void onClose(InterstitialAd ad) {
            if (sender != null) {
                enqueueMessage(AdConfig.INTERSTITIAL_DID_CLOSE, AdConfig.INTERSTITIAL_CLOSE_MESSAGE, ad.placeId);
            }
            // Evicts the ad after close, so the next getAd for this id builds a new one.
            synchronized (adsByPlaceId) {
                adsByPlaceId.remove(ad.placeId);
            }
        }
    };

    /**
     * Ad subclass that is its own AdListener. It turns the SDK open, click, close and fail
     * callbacks into InterstitialAdListener calls that carry itself.
     */
    private static class InterstitialAd extends BaseInterstitialAd implements AdListener {
        String placeId;
        boolean displayed;
        InterstitialAdListener listener4;
        InterstitialLoadListener loadListener;

        public InterstitialAd(Activity activity, String placeId) {
            super(activity, placeId);
        }

        /**
         * Builds the load listener on the first call only, then registers it with the base class.
         * The string argument of each load callback is not passed on.
         */
        public void load() {
            if (loadListener == null) {
                loadListener = new InterstitialLoadListener() {
                    @Override
                    public void onLoadFailed(String s) {
                        if (listener4 != null)
                            listener4.onLoadFail(InterstitialAd.this);
                    }

                    @Override
                    public void onLoadSucceeded(String s) {
                        if (listener4 != null)
                            listener4.onLoadSuccess(InterstitialAd.this);
                    }
                };
            }
            registerCallback(loadListener);
        }

        protected interface InterstitialAdListener {
            void onClick(InterstitialAd ad);

            void onShowFail(InterstitialAd ad, String msg);

            void onLoadFail(InterstitialAd ad);

            void onShow(InterstitialAd ad);

            void onLoadSuccess(InterstitialAd ad);

            void onClose(InterstitialAd ad);
        }

        @Override
        public void onOpened() {
            displayed = true;

            if (listener4 != null)
                listener4.onShow(this);
        }

        @Override
        public void onClicked() {
            if (listener4 != null)
                listener4.onClick(this);
        }

        @Override
        public void onClosed() {
            if (listener4 != null)
                listener4.onClose(this);
        }

        @Override
        public void onOpenFailed(String msg) {
            if (listener4 != null) {
                listener4.onShowFail(this, msg);
            }
        }
    }

    private class PendingMessage {
        String placeId;
        String eventName;
        String message;
    }

    /**
     * Waits postponeMills on a worker thread, then starts notifyRunner on the main thread if
     * delivery is still active and messages are queued.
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
