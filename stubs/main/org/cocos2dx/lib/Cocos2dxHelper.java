package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager.OnActivityResultListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Cocos2d-x engine's helper: the current activity, the GL-thread runner, the
 * activity-result listeners and the engine's preferences file.
 */
public class Cocos2dxHelper {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static final Set<OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    /**
     * Throws NullPointerException when no engine activity has been created, as the engine does.
     */
    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) sActivity).runOnGLThread(runnable);
    }

    public static void addOnActivityResultListener(OnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    public static Set<OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }

    public static void setStringForKey(String key, String value) {
        sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
