/*
 * Static entry points the game calls for analytics. initESAnalysis stores the application context
 * and starts the telemetry, handing on the callback. The hola calls forward to HolaLog, and the
 * firebase calls log to Firebase Analytics with the stored context, so initESAnalysis must run
 * before any Firebase event. Plug-ins added through addListener receive each lifecycle call and
 * activity result, in the order they were added.
 */
package com.es.analytis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.telemetry.Calmenex;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics plug-ins: the Calmenex telemetry, the Hola analytics, Firebase, and the plug-ins
 * registered for the activity's lifecycle.
 */
public class PluginMgr {
    /**
     * Copy-on-write, so a listener added during a dispatch does not break the loop; that dispatch
     * just does not reach it.
     */
    private static final List<PluginListener> listeners = new CopyOnWriteArrayList<>();
    private static Context appContext;

    public interface PluginListener {
        void onResume();

        void onPause();

        void onDestroy();

        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static void addListener(PluginListener listener) {
        listeners.add(listener);
    }

    public static void initESAnalysis(Context context, Runnable callback) {
        appContext = context.getApplicationContext();
        Calmenex.initialize(context, callback);
    }

    public static void holaLogEvent(String event) {
        HolaLog.getInstance().holaLogEvent(event);
    }

    public static void holaLogEvent(String event, String value) {
        HolaLog.getInstance().holaLogEvent(event, value);
    }

    public static void firebaseLogEvent(String event) {
        // A null parameters bundle logs the event with no values.
        FirebaseAnalytics.getInstance(appContext).logEvent(event, null);
    }

    /**
     * The value goes under "value", as for AppsFlyer.
     */
    public static void firebaseLogEvent(String event, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(appContext).logEvent(event, params);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PluginListener listener : listeners) {
            // Each listener's boolean answer is ignored, so every listener sees the result even
            // after one has handled it.
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onResume() {
        for (PluginListener listener : listeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (PluginListener listener : listeners) {
            listener.onPause();
        }
    }

    public static void onDestroy() {
        for (PluginListener listener : listeners) {
            listener.onDestroy();
        }
    }
}
