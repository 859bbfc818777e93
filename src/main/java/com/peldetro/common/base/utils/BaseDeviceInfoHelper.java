package com.peldetro.common.base.utils;

import android.content.Context;

/**
 * Keeps the application context for the base SDK's device queries.
 */
public abstract class BaseDeviceInfoHelper {
    private static Context appContext;

    public static void init(Context context) {
        // Stores the context exactly as given, without taking its application context.
        appContext = context;
    }
}
