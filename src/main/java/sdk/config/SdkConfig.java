package sdk.config;

import init.InitializationCallback;

import java.util.ArrayList;

public class SdkConfig {
  /**
   * Static, so one listener is shared by every caller.
   */
  private static InitializationCallback listener;
    private int pages;
    private int retries;
    private int failures;
    private int total;
    private int type;
    private long interval;
    private String name;
    private ArrayList entries;
    private long[] timeouts;

    private SdkConfig() {
        timeouts = new long[1000];
        entries = new ArrayList();
        pages = 0;
        retries = 0;
        failures = 0;
        total = 0;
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


    public int getPages() {
        return pages;
    }

    public int getRetries() {
        return retries;
    }

    public int getFailures() {
        return failures;
    }

    public int getTotal() {
        return total;
    }

    // Falls back to five minutes when no timeouts are set
    public long getTimeout(int k) {
        if (timeouts == null || timeouts.length <= 0)
            return 5 * 60 * 1000L;
        // Indexes past the end reuse the last entry, but a negative k still throws. With the
        // constructor's array of 1000 zeros, this returns 0 until setTimeouts is called.
        return timeouts[Math.min(k, timeouts.length - 1)];
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setFailures(int failures) {
        this.failures = failures;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setTimeouts(long[] timeouts) {
        // The array is copied, so later edits by the caller have no effect here. A null argument
        // throws NullPointerException.
        this.timeouts = timeouts.clone();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holder idiom: the instance is built on first getInstance(), and JVM class initialisation
     * makes that thread-safe.
     */
    private static abstract class ConfigHolder {

        private static SdkConfig instance = new SdkConfig();
    }
}
