package com.miui.referrer.api;

/**
 * Stand-in for the GetApps install referrer, which this device, without the store, never has.
 */
public abstract class GetAppsReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getInstallBeginTimestampSeconds();

    public abstract long getReferrerClickTimestampServerSeconds();

    public abstract long getInstallBeginTimestampServerSeconds();

    public abstract String getInstallVersion();
}
