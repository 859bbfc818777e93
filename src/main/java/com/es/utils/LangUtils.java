package com.es.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LangUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Never null: text that is not a JSON object gives an empty one.
     */
    public static JSONObject parseJsonObject(String json) {
        // Null and empty text skip parsing. Bad JSON is logged at warn level, and either way an
        // empty object comes back.
        if (!isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                LogUtils.w(e, "Failed to parse " + json);
            }
        }
        return new JSONObject();
    }
}
