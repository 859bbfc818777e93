/*
 * Keeps static state that SdkCore inherits and RewardVideoAds writes: an initialized flag, a
 * callback list, the current show listeners and the time of the last pause. Each activity
 * lifecycle hook returns at once until initialized is true and callbacks is non-null.
 * setVideoAdCallback records a reward video listener and marks a close as pending. When an
 * activity is destroyed within 2000 ms of the last pause while a close is pending, a delayed
 * background check reports close and show failure to each listener still held, unless videoPlaying
 * is set.
 */
package com.ads.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.reward.VideoAdListener;
import ads.interstitial.AdListener;
import nativead.NativeCallback;
import callback.InterstitialCallback;
import app.ads.queue.PendingAdQueue;

import com.peldetro.common.tool.LogHelper;

import java.util.List;

public abstract class AdsStateHolder {
    /**
     * Set to true in SdkCore.init; every lifecycle hook here returns immediately while it is
     * false.
     */
    protected static boolean initialized = false;
    /**
     * SdkCore.initSdk assigns a CopyOnWriteArrayList here, so before that it is null and the hooks
     * stop at the null check.
     */
    protected static List callbacks = null;
    private static VideoAdListener videoAdCallback = null;
    private static AdListener closeCallback = null;
    private static InterstitialCallback interstitialCallback = null;
    private static NativeCallback nativeCallback = null;
    /**
     * Wall-clock milliseconds of the last onActivityPaused after init; the destroy check measures
     * against it.
     */
    private static long lastShowTime = 0;
    public static boolean videoPlaying = false;
    /**
     * Set by setVideoAdCallback and cleared only when the delayed check reports to a listener it
     * still holds.
     */
    public static boolean pendingClose = false;

    public static void onActivityCreated(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityStarted(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityResumed(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityPaused(Activity activity) {
        if (!initialized) {
            return;
        }
        // Recorded before the callbacks null check, so pauses are timed even while callbacks is
        // null.
        lastShowTime = System.currentTimeMillis();
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityStopped(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityDestroyed(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
        // Reached only when callbacks is empty. A destroy with a close pending schedules the check
        // only within 2000 ms of the last pause: paused at t=10000 and destroyed at t=11500 gives
        // 1500 <= 2000, while t=12500 gives 2500 and nothing is scheduled.
        if (pendingClose && (System.currentTimeMillis() - lastShowTime) <= 2000) {
            // Waits 3000 ms on the main looper, then moves the work to a new thread, so
            // videoPlaying is read about three seconds after the destroy.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 创建子线程任务
                    Thread subThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程中要执行的任务
                            LogHelper.cpLogI("子线程任务执行: " + videoPlaying);
                            // If playback is flagged as running, nothing is reported and
                            // pendingClose stays set.
                            if (!videoPlaying) {
                                if (videoAdCallback != null) {
                                    // Each held listener gets a close followed by a show failure,
                                    // then its reference is nulled so the same registration is not
                                    // reported by a later check.
                                    videoAdCallback.onVideoAdClosed();
                                    videoAdCallback.onVideoAdShowFailed("Play failed and the ad not callback");
                                    videoAdCallback = null;
                                    pendingClose = false;
                                }
                                if (closeCallback != null) {
                                    closeCallback.onClosed();
                                    closeCallback.onOpenFailed("Play failed and the ad not callback");
                                    closeCallback=null;
                                    pendingClose = false;
                                }

                                if (interstitialCallback != null) {
                                    interstitialCallback.onClosed();
                                    interstitialCallback.onShowFailed("Play failed and the ad not callback");
                                    interstitialCallback=null;
                                    pendingClose = false;
                                }

                                if (nativeCallback != null) {
                                    nativeCallback.onClosed();
                                    nativeCallback.onShowFailed("Play failed and the ad not callback");
                                    nativeCallback=null;
                                    pendingClose = false;
                                }
                            }
                        }
                    });
                    // 启动子线程
                    subThread.start();
                }
            }, 3000);
        }
    }

    public static void onActivitySaveInstanceState(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    public static void onActivityRestarted(Activity activity) {
        if (!initialized) {
            return;
        }
        if (callbacks == null) {
            return;
        }
        if (callbacks.size() > 0) {
            PendingAdQueue.add(callbacks.get(0));
            throw null;
        }
    }

    /**
     * Called from RewardVideoAds.setShowListener; replaces any earlier video listener and arms the
     * destroy-time check.
     */
    public static void setVideoAdCallback(VideoAdListener callback) {
        pendingClose = true;
        videoAdCallback = callback;
    }
}
