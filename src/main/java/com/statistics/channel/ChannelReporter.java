/*
 * reportInstallReferrer opens a connection to the Play install referrer service. When setup
 * answers OK, it stores the referrer string under SettingsCache.KEY_REFERRER and sets the
 * install-report flag. The connection is ended after every setup answer, whatever its code.
 */
package com.statistics.channel;

import android.content.Context;

import app.config.ConfigManager;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.Logger;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the Play install referrer once and keeps it for the install report.
 */
public abstract class ChannelReporter {

    public static void reportInstallReferrer() {
        Context context = AnalysisController.getInstance().getContext();
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    // Any other response code leaves both stored values unchanged.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        ConfigManager.putString(SettingsCache.KEY_REFERRER, client.getInstallReferrer().getInstallReferrer());
                        ConfigManager.putBoolean("SHARE_HANCE_KEY_INSTALL_REPORT", true);
                    }
                } catch (Throwable t) {
                    // Errors from reading or storing the referrer are only logged; the connection
                    // is still ended below.
                    Logger.warn("install referrer: " + t);
                }
                // Runs after both OK and non-OK answers, so the service binding is released in
                // every case.
                client.endConnection();
            }

            // A disconnect does nothing and starts no new connection.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
