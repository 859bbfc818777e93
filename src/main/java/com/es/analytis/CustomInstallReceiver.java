/*
 * Receives install broadcasts and passes each one to the AppsFlyer, Adjust, Google Analytics
 * campaign and HolaLog handlers. For the Play install-referrer action it also stores the referrer
 * in private preferences. The static getters read it back and cache the string and its parsed
 * key-value map in static fields for the life of the process. onReceive overwrites the same cache,
 * so later getters see the new value without rereading preferences.
 */
package com.es.analytis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.es.utils.LangUtils;
import com.es.utils.LogUtils;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.HashMap;

public class CustomInstallReceiver extends BroadcastReceiver {
    public static final String KEY_REFERRER = "calmenex_referrer";
    public static final String KEY_REFERRER_REPORT_TIME = "calmenex_referrer_reported";
    public static final String KKP_GAME_PREFERENCE = "calmenex_game_preference";
    public static final String REQUEST_URL = "";
    private static final String TAG = "CustomInstallReceiver";
    /**
     * Parsed form of referrer_string; the two are replaced together after a load or a received
     * referrer.
     */
    private static HashMap<String, String> referrals = new HashMap<>();
    /**
     * null means not yet loaded. An empty string means loaded with nothing stored, which stops
     * loadReferrer from reading preferences again.
     */
    private static String referrer_string = null;

    public static String getReferrer(Context context) {
        loadReferrer(context);
        return referrer_string;
    }

    /**
     * Keys that are absent give defaultValue; with referrer "a=1", key "b" returns the default and
     * key "a" returns "1".
     */
    public static String getReferrerValue(Context context, String key, String defaultValue) {
        loadReferrer(context);
        if (referrals.get(key) != null) {
            return referrals.get(key);
        }
        return defaultValue;
    }

    private static void loadReferrer(Context context) {
        if (referrer_string != null) {
            return;
        }
        // A failed preference read leaves the field null, so it becomes an empty string below.
        try {
            SharedPreferences sharedPref = context.getSharedPreferences(KKP_GAME_PREFERENCE, Context.MODE_PRIVATE);
            referrer_string = sharedPref.getString(KEY_REFERRER, null);
        } catch (Exception ex) {
            LogUtils.w(ex, "Failed to read referrer from preference");
        }
        if (referrer_string == null) {
            referrer_string = "";
        }
        referrals = parseReferrer(referrer_string);
    }

    /**
     * Splits on '&' and then on the first '='. Tokens without '=' are dropped, and
     * repeated keys keep their last value. For example, "a=1&b=x=y" gives a→1 and b→x=y.
     */
    private static HashMap<String, String> parseReferrer(String referrer) {
        HashMap<String, String> parsed = new HashMap<>();
        if (!LangUtils.isEmpty(referrer)) {
            try {
                String[] tokens = referrer.split("&");
                for (String token : tokens) {
                    int pos = token.indexOf('=');
                    if (pos != -1) {
                        parsed.put(token.substring(0, pos), token.substring(pos + 1));
                    }
                }
            } catch (Exception e) {
                LogUtils.w(e, "Failed to parse referrer");
            }
        }
        return parsed;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each handler runs in its own try block, so one failing handler does not stop the others.
        // All of them run for every action, before the action check.
        try {
            PluginAppsFlyer.getInstance().onReceive(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "onReceive", e);
        }
        try {
            PluginAdjust.getInstance().onReceive(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "onReceive", e);
        }
        try {
            new CampaignTrackingReceiver().onReceive(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "onReceive", e);
        }
        try {
            HolaLog.getInstance().onReceive(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "onReceive", e);
        }
        // These checks guard only the referrer storage below; the handlers above receive the raw
        // arguments.
        if (intent == null || context == null) {
            return;
        }
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        String decoded = null;
        String referrer = intent.getStringExtra("referrer");
        SharedPreferences sharedPref = applicationContext.getSharedPreferences(KKP_GAME_PREFERENCE, Context.MODE_PRIVATE);
        // A referrer broadcast with no extra clears the stored value and caches an empty string.
        if (referrer == null) {
            LogUtils.i("referrer is null");
            try {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.remove(KEY_REFERRER);
                editor.commit();
            } catch (Exception e) {
                LogUtils.w(e, "Failed to clear referrer");
            }
            referrer_string = "";
            return;
        }
        referrer_string = null;
        try {
            // Decoding happens only when the raw value has no '&'.
            // "utm_source%3Dx%26utm_medium%3Dy" decodes to "utm_source=x&utm_medium=y", while
            // "a=1&b=2" keeps decoded null and falls back to the trimmed raw text below.
            if (!referrer.contains("&")) {
                decoded = Uri.decode(referrer.trim());
            }
            referrer_string = decoded;
        } catch (Exception ex) {
            LogUtils.w(ex, "Failed to decode referrer");
        }
        if (referrer_string == null) {
            referrer_string = referrer.trim();
        }
        referrals = parseReferrer(referrer_string);
        LogUtils.i("CustomInstallReceiver: " + referrer_string);
        try {
            // commit writes synchronously, so the value is on disk before onReceive returns.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(KEY_REFERRER, referrer_string);
            editor.commit();
        } catch (Exception e) {
            LogUtils.w(e, "Failed to save referrer");
        }
    }
}
