package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt: its login, Graph and share
 * parts answer locally. It starts signed out; LoginManager.setSignedInUser, a test's own call,
 * signs a user into the Facebook app.
 */
public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Ignored here, unlike Facebook's SDK.
     */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }
}
