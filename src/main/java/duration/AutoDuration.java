package duration;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.AnalysisApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures each stay of the app in the foreground and logs it when the app goes to the
 * background.
 */
public abstract class AutoDuration {
    private static String eventName = "_aly_duration";
    private static String durationName = "duration";
    private static String valueName;
    private static String dimensionType;
    private static long foregroundTime;

    /**
     * Empty event or duration names keep the defaults. Value and dimension are taken as given,
     * null included.
     */
    public static void setParams(String event, String duration, String value, String dimension) {
        if (!TextUtils.isEmpty(event)) {
            eventName = event;
        }
        if (!TextUtils.isEmpty(duration)) {
            durationName = duration;
        }
        valueName = value;
        dimensionType = dimension;
    }

    public static void onForeground() {
        foregroundTime = System.currentTimeMillis();
    }

    /**
     * Logs the seconds spent in the foreground, with the dimension under the value name when both
     * are set.
     */
    public static void onBackground() {
        // Zero means no stay is open: before the first onForeground, or after a stay was logged. A
        // second onBackground therefore logs nothing.
        if (foregroundTime == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Whole seconds, truncated: a stay of 2,999 ms logs "2".
        params.put(durationName, String.valueOf((System.currentTimeMillis() - foregroundTime) / 1000));
        if (!TextUtils.isEmpty(valueName) && !TextUtils.isEmpty(dimensionType)) {
            params.put(valueName, dimensionType);
        }
        foregroundTime = 0;
        AnalysisApi.countWithParameters(eventName, params);
    }
}
