package com.es.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageReflectionTest {
    @Test
    public void readsStringsByNameOnceTheApplicationIsSet() {
        PackageReflection.setApplication(RuntimeEnvironment.getApplication());

        assertEquals("Party Tour", PackageReflection.getRClassStringRes("app_name"));
        assertTrue(BaseConfig.IS_HOLA);
    }
}
