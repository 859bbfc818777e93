package com.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.telemetry.ContextHolder;

import com.adjust.sdk.Adjust;
import com.es.analytis.HolaLog;
import com.es.utils.PackageReflection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppProcessRunner;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
public class AppApplicationTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theStartSetsUpTheAnalyticsPlugInsAndWatchesTheForeground() {
        assertNotNull(PackageReflection.getApplication());
        assertNotNull(ContextHolder.INSTANCE.getAppContext());
        assertEquals("adjustapptoken", Adjust.getConfig().getAppToken());

        HolaLog.getInstance().init(RuntimeEnvironment.getApplication(), "party_tour", "google_play");
        Wait.until(() -> com.zaltavik.sdk.ALYAnalysis.getUserId() != null);
        Robolectric.buildActivity(Activity.class).setup().pause();
        Wait.until(() -> serverRule.server.eventKeys().contains("_aly_duration"));
    }
}
