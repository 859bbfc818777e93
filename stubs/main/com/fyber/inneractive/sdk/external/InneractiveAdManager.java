package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for Fyber's privacy call, an ad service that is not bundled here: it takes the consent.
 */
public class InneractiveAdManager {
    /**
     * Ignored here, unlike Fyber, which keeps the consent.
     */
    public static void setGdprConsent(boolean consent) {
    }
}
