package com.ironsource.mediationsdk;

/**
 * Stand-in for IronSource's privacy call, an ad service that is not bundled here: it takes the
 * consent.
 */
public class IronSource {
    public static void setConsent(boolean value) {
    }
}
