/*
 * Builds a one-key JSON object holding a timestamp under "ts", using the current time in
 * milliseconds when the argument is null; any exception while building yields an empty object
 * instead.
 */
package json;

import modules.ModuleConfig;

import org.json.JSONObject;

public abstract class TimestampJson {
    private static final ModuleInfo INFO = new ModuleInfo(TimestampJson.class.getName(), ModuleConfig.create());


    public static JSONObject buildTimestamp(Long timestamp) {
        if (timestamp == null) {
            timestamp = System.currentTimeMillis();
        }
        try {
            JSONObject root = new JSONObject();
            root.put("ts", timestamp);
            return root;
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
