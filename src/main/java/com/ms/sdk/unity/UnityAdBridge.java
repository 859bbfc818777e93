/*
 * Connects a rewarded-video player to Unity by turning player events into UnityCallback messages.
 * The bridge lazily builds one AdPlayer for the stored Activity and sends all load and video
 * events through playerListener. Load results go to the callback at once. Display, click, close,
 * reward and error events are queued in pendingMessages, then drained on the main thread one per
 * pass after a delayed post from a worker thread. setNotifyEnabled(false) holds queued messages
 * until they are enabled again. setActivity must come first, or isAdReady, registerLoadListener
 * and showVideo return without effect.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import ad.reward.LoadListener;
import ad.reward.RewardVideoWrapper;
import ad.reward.VideoAdListener;
import ads.AdConfig;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import debug.DebugSwitch;

import java.util.Vector;

public class UnityAdBridge {
    private static volatile UnityAdBridge instance;
    private Activity activity;
    private AdPlayer adPlayer;
    private UnityCallback cb;
    private boolean notifyEnabled = true;
    /**
     * Messages are delivered in arrival order because remove(0) takes the oldest. Vector
     * synchronizes each add and remove made by the listener and drain threads.
     */
    private Vector pendingMessages = new Vector(12);
    // Delivers one queued message per main-thread pass and reschedules itself while messages remain.
    private RunWrapper notifyRunnable = new RunWrapper("unity-rwd-notifyRun") {
        @Override
        public void run() {
            showLog();
            // When notifications are off or no callback is set, the queue is left untouched and
            // this pass does not reschedule itself.
            if (UnityAdBridge.this.notifyEnabled && UnityAdBridge.this.pendingMessages.size() > 0 && UnityAdBridge.this.cb != null) {
                PendingMessage pm = (PendingMessage) UnityAdBridge.this.pendingMessages.remove(0);
                UnityAdBridge.this.cb.sendMessage(pm.title, pm.message, pm.extra);
                if (UnityAdBridge.this.pendingMessages.size() > 0) {
                    BaseHelper.runOnMainThread(this);
                }
            }
        }
    };
    /**
     * Built once by registerLoadListener and reused on every later call.
     */
    LoadListener loadListener;
    /**
     * Each event is delivered only if a callback is set when it fires; otherwise it is dropped
     * rather than queued.
     */
    private AdPlayer.AdPlayerListener playerListener = new AdPlayer.AdPlayerListener() {
        @Override
        public void onLoaded(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.cb.sendMessage(AdConfig.CALLBACK_LOADED, AdConfig.LOADED_MESSAGE, adUnit);
            }
        }

        @Override
        public void onLoadFailed(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.cb.sendMessage(AdConfig.LOAD_FAILED_CALLBACK, AdConfig.LOAD_FAILED_MESSAGE, adUnit);
            }
        }

        @Override
        public void onDisplayed(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.enqueueMessage(AdConfig.CALLBACK_DISPLAYED, AdConfig.DISPLAYED_MESSAGE, adUnit);
            }
        }

        @Override
        public void onClicked(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.enqueueMessage(AdConfig.CALLBACK_CLICK, AdConfig.CLICK_MESSAGE, adUnit);
            }
        }

        @Override
        public void onClosed(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.enqueueMessage(AdConfig.CALLBACK_CLOSED, AdConfig.CLOSED_MESSAGE, adUnit);
            }
        }

        @Override
        public void onReward(String adUnit) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.enqueueMessage(AdConfig.CALLBACK_REWARD, AdConfig.REWARD_MESSAGE, adUnit);
            }
        }

        @Override
        public void onError(String adUnit, String errorMsg) {
            if (UnityAdBridge.this.cb != null) {
                UnityAdBridge.this.enqueueMessage(AdConfig.CALLBACK_ERROR, AdConfig.ERROR_MESSAGE_PREFIX + ": " + errorMsg, adUnit);
            }
        }
    };

    /**
     * Does nothing without an activity or when a player already exists, so each bridge gets at
     * most one AdPlayer.
     */
    private void initPlayer() {
        if (this.activity == null || this.adPlayer != null) {
            return;
        }
        AdPlayer adPlayer = new AdPlayer(this.activity);
        this.adPlayer = adPlayer;
        adPlayer.eventListener = this.playerListener;
    }

    public static UnityAdBridge getInstance() {
        if (instance == null) {
            synchronized (UnityAdBridge.class) {
                if (instance == null) {
                    instance = new UnityAdBridge();
                }
            }
        }
        return instance;
    }

    private class PendingMessage {
        String callbackName;
        String extra;
        String message;
        String title;
    }

    /**
     * Waits delayTime ms on a worker thread, then hands notifyRunnable to the main thread if
     * notifications are on and messages are waiting. Several quick enqueues each post a pass.
     * Example: three events within 50 ms post three passes. Each pass delivers one message and
     * reschedules while the queue is non-empty, so an extra pass that finds the queue empty does
     * nothing.
     */
    private void postNotify(int delayTime) {
        BaseHelper.runOnWorkThread(new RunWrapper("unity-rwd-notifySendUnityMessageAfterFocused") {
            @Override
            public void run() {
                if (UnityAdBridge.this.notifyEnabled && UnityAdBridge.this.pendingMessages.size() > 0) {
                    BaseHelper.runOnMainThread(UnityAdBridge.this.notifyRunnable);
                }
            }
        }, delayTime);
    }

    /**
     * eventName becomes the third sendMessage argument. callbackName is filled in but not read
     * during delivery.
     */
    private void enqueueMessage(String title, String message, String eventName) {
        PendingMessage pm = new PendingMessage();
        pm.title = title;
        pm.message = message;
        pm.extra = eventName;
        pm.callbackName = "callbackMessageKeyFunctionName";
        this.pendingMessages.add(pm);
        if (this.notifyEnabled) {
            postNotify(50);
        }
    }

    /**
     * The player is created on demand, and readiness comes from its canLoad result.
     */
    protected boolean isAdReady() {
        if (this.activity == null) {
            return false;
        }
        if (this.adPlayer == null) {
            initPlayer();
        }
        RewardVideoWrapper adPlayer = this.adPlayer;
        if (adPlayer != null) {
            return adPlayer.canLoad();
        }
        return false;
    }

    /**
     * Re-enabling posts a drain after 100 ms, but only if a callback exists and messages are
     * waiting.
     */
    protected void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
        if (enabled && this.cb != null && this.pendingMessages.size() > 0) {
            postNotify(100);
        }
    }

    protected void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener forwards load success and failure to playerListener with an empty ad unit
     * string. It is attached to the player again on each call.
     */
    protected void registerLoadListener() {
        if (this.activity == null) {
            return;
        }
        if (this.loadListener == null) {
            if (this.adPlayer == null) {
                initPlayer();
            }
            this.loadListener = new LoadListener() {
                @Override
                public void onLoadFailed() {
                    if (UnityAdBridge.this.adPlayer != null) {
                        UnityAdBridge.this.playerListener.onLoadFailed("");
                    }
                }

                @Override
                public void onLoadSuccessed() {
                    if (UnityAdBridge.this.adPlayer != null) {
                        UnityAdBridge.this.playerListener.onLoaded("");
                    }
                }
            };
        }
        // The player is non-null here because the activity check passed and initPlayer ran.
        this.adPlayer.setLoadCallback(this.loadListener);
    }

    protected void setCallback(UnityCallback cb) {
        this.cb = cb;
    }

    /**
     * SHOW_CALLBACK is sent at once on the calling thread. After a 50 ms main-thread delay, a
     * fresh VideoAdListener is installed that maps each video event to playerListener with this
     * adUnit, and then the ad is shown. Each call replaces the previous video listener.
     */
    protected void showVideo(final String adUnit) {
        if (this.activity == null) {
            return;
        }
        if (this.adPlayer == null) {
            initPlayer();
        }
        UnityCallback unityCallback = this.cb;
        if (unityCallback != null) {
            unityCallback.sendMessage(AdConfig.SHOW_CALLBACK, "", adUnit);
        }
        this.adPlayer.adUnit = adUnit;
        BaseHelper.runOnMainThread(new RunWrapper("unity-video-show") {
            @Override
            public void run() {
                UnityAdBridge.this.adPlayer.setVideoAdListener(new VideoAdListener() {
                    @Override
                    public void onVideoAdClicked() {
                        if (UnityAdBridge.this.playerListener != null) {
                            UnityAdBridge.this.playerListener.onClicked(adUnit);
                        }
                    }

                    @Override
                    public void onVideoAdClosed() {
                        if (UnityAdBridge.this.playerListener != null) {
                            UnityAdBridge.this.playerListener.onClosed(adUnit);
                        }
                    }

                    @Override
                    public void onVideoAdDisplayed() {
                        if (UnityAdBridge.this.playerListener != null) {
                            UnityAdBridge.this.playerListener.onDisplayed(adUnit);
                        }
                    }

                    @Override
                    public void onVideoAdReward() {
                        if (UnityAdBridge.this.playerListener != null) {
                            UnityAdBridge.this.playerListener.onReward(adUnit);
                        }
                    }

                    @Override
                    public void onVideoAdShowFailed(String s) {
                        if (UnityAdBridge.this.playerListener != null) {
                            UnityAdBridge.this.playerListener.onError(adUnit, s);
                        }
                    }
                });
                UnityAdBridge.this.adPlayer.show(UnityAdBridge.this.adPlayer.adUnit);
                if (DebugSwitch.isEnabled()) {
                    UnityAdBridge.this.adPlayer.trackEvent("will show reward ad from plugin.");
                }
            }
        }, 50L);
    }

    /**
     * A RewardVideoWrapper that carries the event sink and the most recently requested ad unit.
     * Its constructor does not use the Activity it is given.
     */
    private static class AdPlayer extends RewardVideoWrapper {
        AdPlayerListener eventListener;
        String adUnit;

        /**
         * Has one method per player event, and each method receives the ad unit it concerns.
         */
        protected interface AdPlayerListener {
            void onClicked(String adUnit);

            void onClosed(String adUnit);

            void onDisplayed(String adUnit);

            void onError(String adUnit, String errorMsg);

            void onLoadFailed(String adUnit);

            void onLoaded(String adUnit);

            void onReward(String adUnit);
        }

        public AdPlayer(Activity context) {
        }
    }
}
