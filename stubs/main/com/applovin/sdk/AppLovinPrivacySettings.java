package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's privacy settings, an ad service that is not bundled here: it keeps the
 * consent and do-not-sell flags it is given.
 */
public class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean isDoNotSell;

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    /**
     * Ignored here; AppLovin keeps this flag.
     */
    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        isDoNotSell = doNotSell;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static boolean isDoNotSell(Context context) {
        return isDoNotSell;
    }
}
