/*
 * Converts any Gson JSON tree into plain Serializable values: null, Boolean, String, Int, Long or
 * Double numbers, ArrayLists and HashMaps. deserialize ignores typeOfT and context and hands the
 * element to the static convertJsonElement. That method recurses through arrays and objects, so
 * nested JSON comes out as nested lists and maps.
 */
package com.calmenex.components

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class ObjectDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any? {
        return convertJsonElement(json)
    }

    companion object {

        // 递归解析 JsonElement
        @JvmStatic
        fun convertJsonElement(element: JsonElement): Serializable? {
            return when {
                element.isJsonNull -> null
                element.isJsonPrimitive -> {
                    val primitive = element.asJsonPrimitive
                    when {
                        primitive.isBoolean -> primitive.asBoolean
                        primitive.isString -> primitive.asString
                        else -> {
                            // Numbers pass through BigDecimal and take the narrowest exact type.
                            // For example, 42 and 2.0 become Int, 3000000000 becomes Long, and 1.5
                            // or anything beyond Long range becomes Double, which may lose
                            // precision.
                            val bd = primitive.asBigDecimal
                            try {
                                bd.intValueExact()
                            } catch (e: ArithmeticException) {
                                try {
                                    bd.longValueExact()
                                } catch (e: ArithmeticException) {
                                    bd.toDouble()
                                }
                            }
                        }
                    }
                }

                element.isJsonArray -> {
                    val array = element.asJsonArray
                    // The list is presized to the array length, and JSON nulls inside the array
                    // stay as null entries.
                    val list = ArrayList<Serializable?>(array.size())
                    for (e in array) {
                        list.add(convertJsonElement(e))
                    }
                    list
                }

                else -> {
                    // Any element that is not null, primitive or array is treated as an object,
                    // and the HashMap does not keep the JSON member order.
                    val map = HashMap<String, Serializable?>()
                    val obj = element.asJsonObject
                    obj.entrySet().forEach { (key, value) ->
                        map[key] = convertJsonElement(value)
                    }
                    map
                }
            }
        }
    }
}
