package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Chartboost's privacy calls, an ad service that is not bundled here: it keeps the
 * consents it is given, by standard.
 */
public class Chartboost {
    private static final Map<String, DataUseConsent> consents = new ConcurrentHashMap<>();

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getPrivacyStandard(), consent);
    }

    public static DataUseConsent getDataUseConsent(Context context, String privacyStandard) {
        return consents.get(privacyStandard);
    }
}
