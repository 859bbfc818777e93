/*
 * Gives the SDK three ways to run work: post to the main looper, post to the single openup_work
 * HandlerThread, or hand the task to a cached thread pool. The work thread is created on first use
 * and kept for the process. Its tasks run one at a time in posting order, and the same Runnable
 * instance can be used to remove them.
 */
package com.peldetro.common.base.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The base SDK's threads: the main thread, one work thread whose tasks can be delayed and removed,
 * and a pool.
 */
public abstract class BaseHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static Handler workHandler;

    /**
     * Synchronized so that two first callers cannot start two work threads.
     */
    private static synchronized Handler workHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("openup_work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    /**
     * Catching Throwable also covers linkage errors, not only ClassNotFoundException.
     * Class.forName also runs the class's static initialiser.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        workHandler().post(runnable);
    }

    public static void runOnWorkThread(Runnable runnable, long delayMillis) {
        workHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only pending posts of this exact instance; a task that is already running is not
     * stopped.
     */
    public static void removeOnWorkThread(Runnable runnable) {
        workHandler().removeCallbacks(runnable);
    }

    public static void runInWorkThreadPool(Runnable runnable) {
        pool.execute(runnable);
    }
}
