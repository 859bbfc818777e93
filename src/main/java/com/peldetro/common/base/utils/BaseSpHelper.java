/*
 * Writes single values into the private openup_base preferences file. apply() writes to disk
 * asynchronously, so each put returns before the write finishes.
 */
package com.peldetro.common.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The base SDK's preferences.
 */
public abstract class BaseSpHelper {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("openup_base", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }
}
