package app.util;

import java.util.Map;

public abstract class QueryStringBuilder {

    /**
     * Joins the entries as k=v pairs with '&', in the map's order and without encoding.
     */
    public static String build(Map map) {
        StringBuilder query = new StringBuilder();
        for (Object key : map.keySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Nothing is encoded. e.g. {a=1, b=x y} gives "a=1&b=x y", and a null value prints as
            // "null".
            query.append(key).append('=').append(map.get(key));
        }
        return query.toString();
    }
}
