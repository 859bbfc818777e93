package com.miui.referrer.api;

/**
 * Stand-in for the GetApps referrer's connection listener.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
