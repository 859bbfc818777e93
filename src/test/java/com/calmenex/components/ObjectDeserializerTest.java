/*
 * Checks that a parsed JSON tree becomes plain Java maps and lists, with integers narrowed to
 * Integer or Long by size and fractions kept as Double.
 */
package com.calmenex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ObjectDeserializerTest {
    @Test
    public void nestedJsonBecomesMapsListsAndNarrowedNumbers() {
        Map<?, ?> root = (Map<?, ?>) ObjectDeserializer.convertJsonElement(JsonParser.parseString(
                "{\"a\":{\"b\":[7,3000000000,1.5,\"s\",true,null]}}"));

        List<?> list = (List<?>) ((Map<?, ?>) root.get("a")).get("b");
        // 7 fits an int, 3000000000 exceeds Integer.MAX_VALUE so it becomes a Long, 1.5 stays a
        // Double, and JSON null becomes Java null.
        assertEquals(Arrays.asList(7, 3000000000L, 1.5, "s", true, null), list);
        assertNull(list.get(5));
    }
}
