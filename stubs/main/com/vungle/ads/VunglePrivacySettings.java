package com.vungle.ads;

/**
 * Stand-in for Vungle's privacy settings, an ad service that is not bundled here: it keeps the
 * statuses it is given.
 */
public class VunglePrivacySettings {
    private static Boolean gdprStatus;
    private static String gdprMessageVersion;
    private static Boolean ccpaStatus;
    private static Boolean coppaStatus;

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprStatus = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa;
    }

    public static Boolean getGDPRStatus() {
        return gdprStatus;
    }

    public static String getGDPRMessageVersion() {
        return gdprMessageVersion;
    }

    public static Boolean getCCPAStatus() {
        return ccpaStatus;
    }

    public static Boolean getCOPPAStatus() {
        return coppaStatus;
    }
}
