/*
 * Each method writes to android Log only when BaseConfig.MIN_LOG_LEVEL is at or below that
 * method's level. For example, with MIN_LOG_LEVEL set to Log.WARN, d and i print nothing while w
 * and e still print.
 */
package com.es.utils;

import android.util.Log;

/**
 * The game's log, under BaseConfig.TAG, from BaseConfig.MIN_LOG_LEVEL up.
 */
public class LogUtils {
    public static void d(String message) {
        if (BaseConfig.MIN_LOG_LEVEL <= Log.DEBUG) {
            Log.d(BaseConfig.TAG, message);
        }
    }

    public static void i(String message) {
        if (BaseConfig.MIN_LOG_LEVEL <= Log.INFO) {
            Log.i(BaseConfig.TAG, message);
        }
    }

    public static void w(Throwable throwable, String message) {
        if (BaseConfig.MIN_LOG_LEVEL <= Log.WARN) {
            Log.w(BaseConfig.TAG, message, throwable);
        }
    }

    public static void e(Throwable throwable, String message) {
        if (BaseConfig.MIN_LOG_LEVEL <= Log.ERROR) {
            Log.e(BaseConfig.TAG, message, throwable);
        }
    }
}
