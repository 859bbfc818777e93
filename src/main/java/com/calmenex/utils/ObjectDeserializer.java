/*
 * Turns any Gson JSON tree into plain Java values: null, Boolean, String, Integer, Long or Double,
 * List and HashMap. deserialize hands the root to deserializeElement, which dispatches on the
 * element kind. Arrays and objects call back into deserializeElement for each child, so nesting of
 * any depth becomes nested lists and maps. The context is passed down the recursion but never used
 * for conversion, and the requested type is ignored.
 */
package com.calmenex.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectDeserializer implements JsonDeserializer<Object> {

    private Object deserializeElement(JsonElement json, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            return deserializePrimitive(json);
        }
        if (json.isJsonArray()) {
            return deserializeArray(json, context);
        }
        // Gson has only four element kinds, so anything that is not null, primitive or array
        // reaches here as a JsonObject.
        return deserializeObject(json, context);
    }

    private Object deserializeArray(JsonElement json, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();
        // Presized to the array length; order is kept and JSON null items become null list
        // entries.
        List<Object> returnList = new ArrayList<>(jsonArray.size());
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement element = it.next();
            returnList.add(deserializeElement(element, context));
        }
        return returnList;
    }

    private Object deserializeObject(JsonElement json, JsonDeserializationContext context) {
        // A HashMap does not keep the key order of the JSON object.
        Map<String, Object> returnMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            returnMap.put(entry.getKey(), deserializeElement(entry.getValue(), context));
        }
        return returnMap;
    }

    private Object deserializePrimitive(JsonElement json) {
        JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
        if (jsonPrimitive.isBoolean()) {
            return jsonPrimitive.getAsBoolean();
        }
        if (jsonPrimitive.isString()) {
            return jsonPrimitive.getAsString();
        }
        // Only numbers get here, and the narrowest exact type wins: 5 and 2.0 give Integer (zero
        // fraction is exact), 3000000000 gives Long, and 1.5 or values beyond long range give
        // Double, which may round.
        BigDecimal bigDecimalValue = jsonPrimitive.getAsBigDecimal();
        try {
            return bigDecimalValue.intValueExact();
        } catch (ArithmeticException notAnInt) {
            try {
                return bigDecimalValue.longValueExact();
            } catch (ArithmeticException notALong) {
                return bigDecimalValue.doubleValue();
            }
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeElement(json, context);
    }
}
