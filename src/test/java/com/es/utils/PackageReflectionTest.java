/*
 * Checks that once the application is created, PackageReflection holds it and reads string
 * resources by name, and that BaseConfig has IS_HOLA set.
 */
package com.es.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageReflectionTest {
    @Test
    public void theApplicationSetsItselfSoStringsAreReadByName() {
        assertEquals(RuntimeEnvironment.getApplication(), PackageReflection.getApplication());
        assertEquals("Party Tour", PackageReflection.getRClassStringRes("app_name"));
        assertTrue(BaseConfig.IS_HOLA);
    }
}
