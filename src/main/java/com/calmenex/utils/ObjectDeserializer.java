package com.calmenex.utils;

import com.google.gson.d_2;
import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.g_2;
import com.google.gson.j_2;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns any JSON tree into plain Java values: null, Boolean, String, Integer, Long, Double, List
 * or Map. The requested target type is ignored.
 */
public class ObjectDeserializer implements f_2 {

    /**
     * Checked in this order; anything that is not null, primitive or array is treated as an
     * object.
     */
    private Object deserializeElement(g_2 json, e_2 context) {
        if (json.g()) {
            return null;
        }
        if (json.i()) {
            return deserializePrimitive(json);
        }
        if (json.f()) {
            return deserializeArray(json, context);
        }
        return deserializeObject(json, context);
    }

    private Object deserializeArray(g_2 json, e_2 context) {
        d_2 jsonArray = json.c();
        // List order matches the array order, and nested elements are converted recursively.
        List<Object> returnList = new ArrayList<>(jsonArray.size());
        Iterator it = jsonArray.iterator();
        while (it.hasNext()) {
            g_2 element = (g_2) it.next();
            returnList.add(deserializeElement(element, context));
        }
        return returnList;
    }

    private Object deserializeObject(g_2 json, e_2 context) {
        // HashMap does not keep key order; duplicate keys cannot occur because each key comes from
        // a single entry set.
        Map<String, Object> returnMap = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) json.d().k()) {
            returnMap.put((String) entry.getKey(), deserializeElement((g_2) entry.getValue(), context));
        }
        return returnMap;
    }

    private Object deserializePrimitive(g_2 json) {
        j_2 jsonPrimitive = json.e();
        if (jsonPrimitive.q()) {
            return Boolean.valueOf(jsonPrimitive.k());
        }
        if (jsonPrimitive.t()) {
            return jsonPrimitive.p();
        }
        // Numbers take the narrowest exact type: 5 gives Integer, 3000000000 gives Long, 2.5 gives
        // Double. Values such as 1e30 can lose precision as Double.
        BigDecimal bigDecimalValue = jsonPrimitive.j();
        try {
            return Integer.valueOf(bigDecimalValue.intValueExact());
        } catch (ArithmeticException e2) {
            try {
                return Long.valueOf(bigDecimalValue.longValueExact());
            } catch (ArithmeticException e3) {
                return Double.valueOf(bigDecimalValue.doubleValue());
            }
        }
    }

    @Override
    public Object a(g_2 json, Type typeOfT, e_2 context) {
        return deserializeElement(json, context);
    }
}
