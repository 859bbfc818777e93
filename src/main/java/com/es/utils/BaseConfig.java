/*
 * Global build and logging settings. IS_HOLA is computed once, when the class is first loaded,
 * from the string resource "project_is_hola"; IS_CALMENEX is always its opposite.
 */
package com.es.utils;

import android.util.Log;

public class BaseConfig {
    public static final boolean LOG_LINE_NUMBER = false;

    public static final String TAG = "Calmenex";

    public static final boolean IS_HOLA = isHolaProject();
    public static final boolean IS_CALMENEX = !IS_HOLA;

    /**
     * MIN_LOG_LEVEL
     * Log.VERBOSE
     * Log.DEBUG
     * Log.INFO
     * Log.WARN
     * Log.ERROR
     */
    public static boolean DEV_BUILD = false;
    /**
     * DEV_BUILD and MIN_LOG_LEVEL can be changed at run time, unlike the final flags above.
     */
    public static int MIN_LOG_LEVEL = Log.INFO;


    private static boolean isHolaProject() {

        String value = PackageReflection.getRClassStringRes("project_is_hola");

        // parseBoolean returns true only for "true" in any letter case; null or any other text
        // gives false.
        return Boolean.parseBoolean(value);
    }
}
