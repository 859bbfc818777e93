package com.ironsource.mediationsdk;

/**
 * Stand-in for IronSource's privacy call, an ad service that is not bundled here: it keeps the
 * consent (getConsent is the stand-in's own, for the tests).
 */
public class IronSource {
    private static Boolean consent;

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static Boolean getConsent() {
        return consent;
    }
}
