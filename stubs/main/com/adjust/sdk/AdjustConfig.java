package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for Adjust's config: the app token and the environment.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    private final String appToken;
    private final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public String getAppToken() {
        return appToken;
    }
}
