/*
 * Checks that starting the application process alone sets the telemetry context and configures
 * Adjust with the app token.
 */
package com.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.telemetry.ContextHolder;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;

import testing.AppProcessRunner;

@RunWith(AppProcessRunner.class)
public class AppApplicationTest {
    @Test
    public void theStartSetsUpTheAnalyticsPlugIns() {
        assertNotNull(ContextHolder.INSTANCE.getAppContext());
        assertEquals("adjustapptoken", Adjust.getConfig().getAppToken());
    }
}
