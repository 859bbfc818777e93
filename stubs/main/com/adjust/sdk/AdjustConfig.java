package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for Adjust's config: the app token.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    private final String appToken;

    /**
     * Unlike Adjust, drops context and environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
    }

    public String getAppToken() {
        return appToken;
    }
}
