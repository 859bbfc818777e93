package com.peldetro.common.tool;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The OpenUp base log. The cpLog lines are for the game's developer and always shown; the others
 * only in debug mode, which enableDebugMode turns on, or the file openup_debug in the app's files
 * folder.
 */
public abstract class LogHelper {
    private static String tag = "OpenUp";
    /**
     * Off until enableDebugMode or enableLogModeByFile turns it on.
     */
    private static boolean debug;

    public static void setTAG(String newTag) {
        // A null tag keeps the current one.
        if (newTag != null) {
            tag = newTag;
        }
    }

    public static void enableDebugMode(boolean enable) {
        debug = enable;
    }

    public static void enableLogModeByFile(Context context) {
        // Can only turn debug on. Without the file, the mode stays as it is.
        if (new File(context.getFilesDir(), "openup_debug").exists()) {
            debug = true;
        }
    }

    public static void i(String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void w(String message) {
        // Logs without a throwable.
        w(message, null);
    }

    public static void w(String message, Throwable throwable) {
        if (debug) {
            Log.w(tag, message, throwable);
        }
    }

    public static void e(String message) {
        e(message, null);
    }

    public static void e(String message, Throwable throwable) {
        if (debug) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * The cpLog methods ignore debug mode and always log.
     */
    public static void cpLogI(String message) {
        Log.i(tag, message);
    }

    public static void cpLogW(String message) {
        Log.w(tag, message);
    }

    public static void cpLogE(String message) {
        Log.e(tag, message);
    }
}
