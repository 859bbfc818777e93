/*
 * Wraps one SharedPreferences file in static typed get and put methods. init must run first: until
 * then each read returns its default (null, 0 or false), and each write is skipped silently.
 * Writes use apply, so they show in reads at once and reach disk in the background.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's persistent key/value store. Before init, reads answer empty and writes are
 * dropped.
 */
public abstract class ConfigManager {
    private static final String PREFS_NAME = "aly_config";
    private static SharedPreferences preferences;

    /**
     * Uses the application context so the store keeps no activity; a second call rebinds to the
     * same named file.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return preferences != null;
    }

    public static boolean contains(String key) {
        return preferences != null && preferences.contains(key);
    }

    /**
     * A missing key reads null, the same as before init; use contains to tell an absent key from a
     * stored value.
     */
    public static String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static int getInt(String key) {
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String key) {
        return preferences == null ? 0 : preferences.getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(String key) {
        // A stored false and a missing key both read false; contains tells them apart.
        return preferences != null && preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
