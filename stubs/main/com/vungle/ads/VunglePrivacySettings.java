package com.vungle.ads;

/**
 * Stand-in for Vungle's privacy settings, an ad service that is not bundled here: it keeps the
 * COPPA status it is given.
 */
public class VunglePrivacySettings {
    private static Boolean coppaStatus;

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
    }

    public static void setCCPAStatus(boolean optIn) {
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa;
    }

    public static Boolean getCOPPAStatus() {
        return coppaStatus;
    }
}
