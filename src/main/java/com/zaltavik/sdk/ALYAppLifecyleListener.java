/*
 * Counts started minus stopped activities in static fields. It calls AutoDuration.onForeground
 * when the count reaches one while in the background state, and onBackground when it falls to zero
 * or below while in the foreground. For example, A starts (1, foreground), B starts (2), A stops
 * (1), then B stops (0, background).
 */
package com.zaltavik.sdk;

import app.util.Logger;

import duration.AutoDuration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ALYAppLifecyleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every registered instance shares the count.
     */
    private static int countActivity = 0;
    private static boolean isBackground = true;


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        countActivity++;
        if (countActivity == 1 && isBackground) {
            Logger.info("onActivityStarted: 应用活跃" + activity.getClass().getName());
            isBackground = false;
            AutoDuration.onForeground();
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        countActivity--;
        // The <= 0 test also covers a count pushed below zero by stops that had no matching start.
        if (countActivity <= 0 && !isBackground) {
            Logger.info( activity.getClass().getName());
            isBackground = true;
            AutoDuration.onBackground();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
