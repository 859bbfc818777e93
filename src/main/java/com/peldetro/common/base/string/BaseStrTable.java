package com.peldetro.common.base.string;

import android.text.TextUtils;

/**
 * The base SDK's string table.
 */
public abstract class BaseStrTable {
    public static final String Base_Param_NAME_UTF8 = "UTF-8";
    public static final String ANALYSIS_SDK_connectivity = "connectivity";

    /**
     * True when no value of the table is empty.
     */
    public static boolean freshValues() {
        // Both values are non-empty constants, so this always returns true.
        return !TextUtils.isEmpty(Base_Param_NAME_UTF8) && !TextUtils.isEmpty(ANALYSIS_SDK_connectivity);
    }
}
