/*
 * Drives the Calmenex telemetry client end to end against a local analytics server. Tracked events
 * are cached in the data_cache table, uploaded with an md5 field and data that hides the event
 * name, then deleted. Refused uploads stay cached with a try count and go again after a
 * connectivity broadcast. Rows cached before start leave on the flush timer, and device info is
 * checked against the prefs the game reads.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.AnalyticsServer;
import testing.AppProcessRunner;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
@Config(application = Application.class)
public class CalmenexTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private AnalyticsServer server;
    private Application app;

    @Before
    public void setUp() {
        server = serverRule.server;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Initializes, waits for the ready callback and asserts that it ran on the main looper; the
     * upload tests start through here.
     */
    private void initialize() {
        AtomicReference<Boolean> onMainThread = new AtomicReference<>();
        Calmenex.initialize(app, () -> onMainThread.set(Looper.myLooper() == Looper.getMainLooper()));
        Wait.until(() -> onMainThread.get() != null);
        assertTrue(onMainThread.get());
    }

    /**
     * Counts data_cache rows matching a SQL where clause; a null clause counts every row.
     */
    private long cachedRows(String where) {
        return DatabaseUtils.queryNumEntries(ContextHolder.INSTANCE.database.getReadableDatabase(), "data_cache", where);
    }

    @Test
    public void trackedEventsAreUploadedEncryptedAndSignedThenDeleted() {
        initialize();
        Calmenex.track("level_up", Collections.singletonMap("level", 3));

        Wait.until(() -> server.clientLogs().size() == 1);
        Map<String, String> upload = server.clientLogs().get(0);
        // The md5 field must be 32 lowercase hex characters, and the data field must not show the
        // event name in plain text.
        assertTrue(upload.get("md5").matches("[0-9a-f]{32}"));
        assertFalse(upload.get("data").contains("level_up"));
        // The cached row goes only after the server has taken the upload.
        Wait.until(() -> cachedRows(null) == 0);
    }

    @Test
    public void failedUploadsCountTriesAndGoAgainWhenTheNetworkReturns() {
        server.setAcceptingLogs(false);
        initialize();
        Calmenex.setUid("player-9");
        Calmenex.track("level_up", null);
        // With logs refused, the row stays and its try count reaches 1. The uid set before
        // tracking is stored inside the row's data.
        Wait.until(() -> cachedRows("try_times = 1") == 1);
        assertTrue(DatabaseUtils.stringForQuery(ContextHolder.INSTANCE.database.getReadableDatabase(),
                "SELECT data FROM data_cache", null).contains("\"uid\":\"player-9\""));

        server.setAcceptingLogs(true);
        // The resend follows this connectivity broadcast: exactly one log arrives and the cache
        // empties.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until(() -> cachedRows(null) == 0);
        assertEquals(1, server.clientLogs().size());
    }

    @Test
    public void eventsCachedEarlierGoOutOnTheFlushTimer() {
        // Writes a row straight into the cache through DatabaseHelper before initialize, as an
        // event left from an earlier run would be.
        ContentValues row = new ContentValues();
        row.put("data", "{\"k\":\"earlier\"}");
        try (SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase()) {
            db.insert("data_cache", null, row);
        }

        initialize();
        Wait.until(() -> server.clientLogs().size() == 1 && cachedRows(null) == 0);
    }

    @Test
    public void deviceInfoGivesTheValuesTheGameReads() {
        // Initialized with no ready callback, and device info is read at once.
        Calmenex.initialize(app, null);

        Map<String, Object> info = DeviceInfo.INSTANCE.getDeviceInfoMap();
        assertEquals("Party Tour", info.get("appname"));
        assertEquals(app.getPackageName(), info.get("packagename"));
        // The duid is stored in the game's prefs file under its key, and a second read returns the
        // same value.
        String duid = DeviceInfo.INSTANCE.getDuid();
        assertEquals(duid, app.getSharedPreferences("Cocos2dxPrefsFile", 0).getString("elestormid", null));
        assertEquals(duid, DeviceInfo.INSTANCE.getDuid());
    }
}
