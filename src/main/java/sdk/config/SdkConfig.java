/*
 * Holds SDK settings in a single instance reached through getInstance(), with a static listener
 * kept apart from that instance. Report flags start at zero and the timeout table starts as 1000
 * zero slots. Setters replace the values that the getters return. getTimeout clamps its index to
 * the table's last slot.
 */
package sdk.config;

import init.InitializationCallback;

import java.util.ArrayList;

public class SdkConfig {
  private static InitializationCallback listener;
    private int appsFlyerInitFlag;
    private int appsFlyerTroasReport;
    private int facebookTroasReport;
    private int firebaseTroasReport;
    private int timeoutCount;
    private long interval;
    private String name;
    private ArrayList entries;
    private long[] timeouts;

    private SdkConfig() {
        // The slots start at zero, so getTimeout returns 0 for every index until setTimeouts
        // replaces the table.
        timeouts = new long[1000];
        entries = new ArrayList();
        appsFlyerInitFlag = 0;
        appsFlyerTroasReport = 0;
        facebookTroasReport = 0;
        firebaseTroasReport = 0;
    }

    public static SdkConfig getInstance() {
        return ConfigHolder.instance;
    }

    public static InitializationCallback getListener() {
        return listener;
    }

    public static void setListener(InitializationCallback listener) {
        SdkConfig.listener = listener;
    }

    public static String getVersion(){
        return "MsSDK_4.2.0.6";
    }


    public int getAppsFlyerInitFlag() {
        return appsFlyerInitFlag;
    }

    public int getAppsFlyerTroasReport() {
        return appsFlyerTroasReport;
    }

    public int getFacebookTroasReport() {
        return facebookTroasReport;
    }

    public int getFirebaseTroasReport() {
        return firebaseTroasReport;
    }

    // Falls back to five minutes when no timeouts are set
    public long getTimeout(int k) {
        // Only an empty array passed to setTimeouts leads here, because the constructor fills 1000
        // slots and cloning a null argument throws.
        if (timeouts == null || timeouts.length <= 0)
            return 5 * 60 * 1000L;
        // Indexes past the end reuse the last slot: with three timeouts, k = 7 reads timeouts[2].
        // A negative k still throws.
        return timeouts[Math.min(k, timeouts.length - 1)];
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppsFlyerInitFlag(int appsFlyerInitFlag) {
        this.appsFlyerInitFlag = appsFlyerInitFlag;
    }

    public void setAppsFlyerTroasReport(int appsFlyerTroasReport) {
        this.appsFlyerTroasReport = appsFlyerTroasReport;
    }

    public void setFacebookTroasReport(int facebookTroasReport) {
        this.facebookTroasReport = facebookTroasReport;
    }

    public void setFirebaseTroasReport(int firebaseTroasReport) {
        this.firebaseTroasReport = firebaseTroasReport;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setTimeouts(long[] timeouts) {
        // Stores a copy, so later edits to the caller's array leave the stored timeouts unchanged.
        this.timeouts = timeouts.clone();
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    private static abstract class ConfigHolder {

        /**
         * Built once, when ConfigHolder is first initialized on the first getInstance call, so JVM
         * class initialization guards its creation.
         */
        private static SdkConfig instance = new SdkConfig();
    }
}
