/*
 * Holds process-wide base SDK state: the application context, a debug flag and a one-time init
 * guard. init(Context) stores the application context, turns on file logging and starts a
 * background check of string table freshness. It then sets up device info and the tracking config
 * maps and checks free storage. init(Context, boolean) sets HttpUrlConstants.isForeign before
 * delegating, so the flag changes even on repeated calls.
 */
package com.peldetro.common;

import android.content.Context;

import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseDeviceInfoHelper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;
import com.peldetro.common.tool.http.HttpUrlConstants;
import com.peldetro.common.tool.utils.StorageUtils;

public class OpenUpBaseSDK {
    private static Context appContext = null;
    private static boolean debuggable = false;
    private static boolean initialized = false;

    public static boolean baseFlavorIsForeign() {
        return true;
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context, boolean isForeign) {
        HttpUrlConstants.isForeign = isForeign;
        init(context);
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void setDebuggable(boolean debuggable2) {
        debuggable = debuggable2;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context passed is the one kept.
        if (!initialized) {
            initialized = true;
            appContext = context.getApplicationContext();
            LogHelper.enableLogModeByFile(context);
            // Runs asynchronously and may finish after init returns. A failed freshness check is
            // only logged.
            BaseHelper.runOnWorkThread(new RunWrapper("openupbase init") {
                @Override
                public void run() {
                    showLog();
                    if (!BaseStrTable.freshValues()) {
                        LogHelper.i("BaseStrTable exist empty string.....");
                    }
                }
            });
            BaseDeviceInfoHelper.init(context.getApplicationContext());
            BaseTrackingHelper.initConfigMap();
            BaseTrackingHelper.initExtraConfigMap();
            StorageUtils.checkAvailableSpaceOfDesk();
        }
    }
}
