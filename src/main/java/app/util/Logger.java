/*
 * Writes the analytics SDK's messages to Logcat under one tag. log simply calls debug, so both
 * stay silent unless ALYSDKConstant.debugMode is set, while info, warn and error always write.
 */
package app.util;

import android.util.Log;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

/**
 * The analytics SDK's log: debug output only in debug mode.
 */
public abstract class Logger {
    private static final String TAG = "ALYAnalysis";

    public static void log(String message) {
        debug(message);
    }

    public static void debug(String message) {
        if (ALYSDKConstant.debugMode) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
