package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for Fyber's privacy call, an ad service that is not bundled here: it keeps the consent.
 */
public class InneractiveAdManager {
    private static Boolean gdprConsent;

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static Boolean getGdprConsent() {
        return gdprConsent;
    }
}
