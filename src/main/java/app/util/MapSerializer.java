package app.util;

import org.json.JSONObject;

import java.util.Map;

public abstract class MapSerializer {

    /**
     * The map as JSON text; null gives "{}".
     */
    public static String toJson(Map<String, ?> map) {
        // An empty map gives "{}" as well.
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}
