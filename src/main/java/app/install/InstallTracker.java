package app.install;

import app.util.Logger;
import app.connectivity.NetworkListener;
import app.connectivity.NetworkMonitor;
import app.config.ConfigManager;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

import app.network.StatusCallback;
import app.session.AnalysisController;
import app.settings.SettingsCache;

/**
 * Installation tracking.
 *
 * <p>Sends the install event once via {@link InstallRequest} and restarts a pending request
 * when the network becomes available again.</p>
 */
public abstract class InstallTracker {
    private static InstallRequest pendingRequest;
    private static String cachedUid;
    private static String cachedKey;
    private static boolean trackingEnabled;

    /**
     * Restarts the pending request only when the network comes back, a request exists and is idle,
     * and a user id is known; otherwise a network change does nothing.
     */
    private static NetworkListener referrerListener = new NetworkListener() {
        @Override
        public void onNetworkChanged(boolean available, boolean estimated) {
            if (available && pendingRequest != null && !pendingRequest.isRunning()
                    && !TextUtils.isEmpty(AnalysisController.getInstance().getSessionData().userId)) {
                if (ALYSDKConstant.devMode) {
                    Logger.debug("===> Reffer GetterTask will restart after network ok.");
                }
                pendingRequest.startRequest();
            }
        }
    };

    public static int getInstallCount(Context context) {
        return ConfigManager.getInt(SettingsCache.group25Setting3);
    }

    /**
     * Checks whether the value is the stored default or an unset marker.
     *
     * @param value the value to check
     * @return true if the value is the default or unset
     */
    static boolean isUnsetSource(String value) {
        // The value must be non-null; a null value throws NullPointerException here.
        return value.equals(SettingsCache.group20Setting9)
                || value.equals("(not set)")
                || value.equals("(not+set)");
    }

    public static String getUid() {
        // Only a non-empty value is cached, so an empty or missing stored uid is read again on
        // every call.
        if (!TextUtils.isEmpty(cachedUid)) {
            return cachedUid;
        }
        return cachedUid = ConfigManager.getString(SettingsCache.group25Setting4);
    }

    /**
     * Checks whether the value is the stored default or an unset marker.
     *
     * @param value the value to check
     * @return true if the value is the default or unset
     */
    static boolean isUnsetMedium(String value) {
        return value.equals(SettingsCache.group21Setting0)
                || value.equals("(not set)")
                || value.equals("(not+set)");
    }

    public static String getKey() {
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }
        return cachedKey = ConfigManager.getString(SettingsCache.group25Setting5);
    }

    /**
     * Sends the install event if it has not been sent yet.
     *
     * <p>Starts the request when the network is available and registers a network listener
     * that restarts it when connectivity is restored.</p>
     */
    public static void sendInstall() {
        String installedVal = ConfigManager.getString(SettingsCache.group25Setting1);
        boolean isInstalled = false;
        // Only the exact string "1" means the install was already sent; null, empty or any other
        // value lets it be sent again.
        if (installedVal != null && installedVal.equals("1")) {
            isInstalled = true;
        }
        if (ALYSDKConstant.devMode) {
            Logger.debug(new StringBuilder()
                    .append("====> will sendInstall,isSend: ")
                    .append(isInstalled)
                    .toString());
        }
        // Skipped while a request is running, so repeated calls do not start parallel sends.
        if (!isInstalled && !TextUtils.isEmpty(AnalysisController.getInstance().getSessionData().userId)
                && (pendingRequest == null || !pendingRequest.isRunning())) {
            if (pendingRequest == null) {
                // Double-checked creation so concurrent callers share one request object.
                synchronized (InstallTracker.class) {
                    if (pendingRequest == null) {
                        pendingRequest = new InstallRequest();
                    }
                }
            }
            pendingRequest.setCallback(new StatusCallback() {
                @Override
                public void onSuccess(String response, int statusCode) {
                    try {
                        if (ALYSDKConstant.devMode) {
                            Logger.debug(new StringBuilder()
                                    .append("===> Reffer GetterTask result: ")
                                    .append(response)
                                    .toString());
                        }
                        synchronized (InstallTracker.class) {
                            // Cleared on every response, whatever the status, so the next
                            // sendInstall builds a fresh request.
                            InstallTracker.pendingRequest = null;
                        }
                        // Only a 200 marks the install as sent and stops network-triggered
                        // restarts; other statuses leave the listener registered.
                        if (statusCode == 200) {
                            ConfigManager.putString(SettingsCache.group7Setting8, "0");
                            ConfigManager.putString(SettingsCache.group7Setting9, "0");
                            ConfigManager.putString(SettingsCache.group25Setting1, "1");
                            NetworkMonitor.getInstance().removeListener(referrerListener);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response, int statusCode) {
                }
            });
            if (AnalysisController.getInstance().isReady()) {
                pendingRequest.startRequest();
            }
            // Registered even when the network is down now, so the first send happens once
            // connectivity returns.
            NetworkMonitor.getInstance().addListener(referrerListener);
        }
    }

    public static boolean isTrackingEnabled() {
        String enabledVal = ConfigManager.getString(SettingsCache.group25Setting6);
        // A missing or empty setting counts as disabled; only "1" enables tracking.
        if (enabledVal == null || enabledVal.isEmpty()) {
            trackingEnabled = false;
        } else {
            trackingEnabled = enabledVal.equals("1");
        }
        return trackingEnabled;
    }
}
