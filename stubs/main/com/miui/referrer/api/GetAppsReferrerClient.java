package com.miui.referrer.api;

import android.content.Context;

/**
 * Stand-in for the install referrer of Xiaomi's GetApps store, which the real AppsFlyer SDK asks
 * for when it is bundled and which is not served. This device has no GetApps store, so the service
 * is unavailable, as it is on any device without one.
 */
public class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps is not connected");
    }

    public void endConnection() {
    }
}
