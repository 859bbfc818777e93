/*
 * Tests the analytics SDK behind ALYAnalysis against the server ServerRule provides: user
 * registration, the SQLite event queue, uploads and retries, event switches, install and
 * attribution reports, layer and online-config requests, foreground time and purchases. The plain
 * Application is configured so the app's own Application class does not run. Most tests call
 * init() and log through ALYAnalysis. They then poll the server's recorded events with Wait.until,
 * since uploads are asynchronous. rows() and eventDatabase() read the SDK's event database
 * directly to see what is still queued.
 */
package com.zaltavik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import abtest.AbTestDataListener;
import adlayer.AdLayerDataListener;
import api.Decoder;
import app.config.ConfigManager;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.DeviceInfo;
import app.util.ErrorMessages;
import deeplink.DlLayerDataListener;
import onlineconfig.OnlineConfigFetcher;
import paylayer.PayLayerDataListener;

import com.android.billingclient.api.BillingClient;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.AnalyticsServer;
import testing.AppProcessRunner;
import testing.Sdks;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
@Config(application = Application.class)
public class ALYAnalysisTest {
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
     * Returns the user id on success, or fail: followed by the reason, which is what the
     * assertions compare.
     */
    private String init() {
        return Sdks.initAnalytics(app);
    }

    private SQLiteDatabase eventDatabase() {
        // The database name is the prefix plus the process name, so each process keeps its own
        // event queue.
        File file = app.getDatabasePath(SettingsCache.DB_NAME_PREFIX + DeviceInfo.getProcessName(app) + ".db");
        // Returns null until the SDK has created the file, letting callers tell an absent database
        // from an empty one.
        return file.exists() ? SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE) : null;
    }

    /** Rows of the event table that match, or -1 before the table exists. */
    private long rows(String where) {
        try (SQLiteDatabase db = eventDatabase()) {
            // Try-with-resources skips closing a null resource, which is why the null check can
            // sit inside the block.
            return db == null ? -1 : DatabaseUtils.queryNumEntries(db, SettingsCache.TABLE_EVENTS, where);
        }
    }

    /** Answers of the layer listeners, by name. */
    private static class Answers implements PayLayerDataListener, AdLayerDataListener, AbTestDataListener,
            DlLayerDataListener, Decoder, GetUerIdListener {
        /**
         * Shared with the test; callers pass a ConcurrentHashMap where answers come from other
         * threads.
         */
        final Map<String, String> answers;
        final String name;

        Answers(Map<String, String> answers, String name) {
            this.answers = answers;
            this.name = name;
        }

        @Override
        public void onSuccess(String value) {
            answers.put(name, value);
        }

        @Override
        public void onFail(String message) {
            answers.put(name, "fail: " + message);
        }
    }

    @Test
    public void initRegistersTheUserAndAnswersItsListeners() {
        // The server hands out U1 as the first user id.
        assertEquals("U1", init());

        assertEquals("U1", ALYAnalysis.getUserId());
        Map<String, String> later = new HashMap<>();
        // A listener registered after init is answered at once with the known id.
        ALYAnalysis.registGetUserIdListener(new Answers(later, "id"));
        assertEquals("U1", later.get("id"));
        // The first broadcast the app sends announces the id under ACTION_USER_ID.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(SettingsCache.ACTION_USER_ID, broadcast.getAction());
        assertEquals("U1", broadcast.getStringExtra(SettingsCache.EXTRA_USER_ID));
    }

    @Test
    public void initWithoutACallbackStillSendsTheEvents() {
        // initSdkDefault takes no callback, so readiness is seen by polling getUserId.
        AnalysisApi.initSdkDefault(app, "party_tour", "google_play");
        Wait.until(() -> ALYAnalysis.getUserId() != null);
        ALYAnalysis.log("T01");

        Wait.until(() -> server.eventKeys().contains("T01"));
    }

    @Test
    public void initFailsWithoutNetwork() {
        // With no active network, init fails at once with the reason no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals("fail: no network", init());
    }

    @Test
    public void initFailsWhenTheServerCannotBeReached() {
        server.stop();

        // Only the fail prefix is checked, not the reason.
        assertTrue(init().startsWith("fail"));
    }

    @Test
    public void eventsAreStoredUploadedWithTheExtrasAndThenDeleted() {
        init();
        // The extra set here travels with the uploads and is checked below as server_id 7.
        ALYAnalysis.setExtra(Collections.singletonMap("server_id", "7"));
        ALYAnalysis.log("T01");
        // Each log overload is used once: bare, with a value, with a map, with a list of maps, and
        // count.
        ALYAnalysis.log("T02", "7");
        ALYAnalysis.log("T03", Collections.singletonMap("A", "20"));
        ALYAnalysis.log("T04", Collections.singletonList(Collections.singletonMap("B", "1")));
        ALYAnalysis.count("T05");

        Wait.until(() -> server.eventKeys().containsAll(List.of("T01", "T02", "T03", "T04", "T05")));
        // Zero rows means sent events are deleted from the queue; rows() gives -1 before the table
        // exists, so this cannot pass early.
        Wait.until(() -> rows(null) == 0);
        assertEquals("7", server.logParams().get("server_id"));
        // The log parameters also carry the product name given to init and two fixed values sent
        // with every log.
        assertEquals("party_tour", server.logParams().get(SettingsCache.group12Setting2));
        assertEquals("20240725", server.logParams().get(SettingsCache.group12Setting7));
        assertEquals("2.8.8", server.logParams().get(SettingsCache.group12Setting8));
    }

    @Test
    public void failedUploadsAreKeptAndRetried() {
        server.setAcceptingLogs(false);
        init();
        ALYAnalysis.log("T01");
        // With the server refusing logs, the test waits for the row to be marked sendState 1,
        // extra_int 1 and a non-zero failtime, and it is not uploaded.
        Wait.until(() -> rows("key = 'T01' AND sendState = '1' AND extra_int = 1 AND failtime > 0") == 1);
        assertFalse(server.eventKeys().contains("T01"));

        // a failed row is sent again once its failure is 20 seconds old
        try (SQLiteDatabase db = eventDatabase()) {
            // Moving failtime back by 30000 ms makes the failure 30 seconds old, past the
            // 20-second wait, without the test sleeping.
            db.execSQL("UPDATE events SET failtime = failtime - 30000");
        }
        server.setAcceptingLogs(true);
        // A new event starts an upload pass, which now also picks up the aged T01 row.
        ALYAnalysis.log("T02");
        Wait.until(() -> server.eventKeys().containsAll(List.of("T01", "T02")));
    }

    @Test
    public void switchedOffEventsAreNotLogged() {
        server.setEventSwitch("T0X", false);
        // T0X is switched off and T01 has no setting, so T01 stays enabled.
        server.setEventSwitch("T01", null);
        init();
        // Logging waits until the server's switches are applied; otherwise T0X could be logged
        // before it is known to be off.
        Wait.until(() -> !AnalysisController.getInstance().isEventTypeEnabled("T0X"));

        ALYAnalysis.log("T0X");
        ALYAnalysis.log("T01");
        // T01 arriving shows the upload went through, so T0X's absence is not just a delay.
        Wait.until(() -> server.eventKeys().contains("T01"));
        assertFalse(server.eventKeys().contains("T0X"));
    }

    @Test
    public void theInstallIsReportedOnce() {
        init();
        // A stored 1 under group25Setting1 marks that the install report was sent.
        Wait.until(() -> "1".equals(ConfigManager.getString(SettingsCache.group25Setting1)));
        assertEquals(1, server.installs().size());
        // The one install report carries the user id.
        assertEquals("U1", server.installs().get(0).get(SettingsCache.group19Setting4));
    }

    @Test
    public void anInstallReferrerWithABrokenEscapeIsStillReported() {
        // ConfigManager is set up first so the referrer can be stored before the SDK reads it.
        ConfigManager.init(app);
        // %zz is an invalid percent escape; the install must still be reported rather than fail on
        // decoding.
        ConfigManager.putString(SettingsCache.KEY_REFERRER, "utm_source=a%zz&utm_medium=b");
        init();

        Wait.until(() -> server.installs().size() == 1);
    }

    @Test
    public void attributionIdsGivenBeforeInitAreSentAfterIt() {
        // Ids given before init are kept and sent once a user exists.
        ALYAnalysis.setFirebaseId("firebase-1");
        ALYAnalysis.setAFId("af-1");
        init();

        Wait.until(() -> "firebase-1".equals(server.attributionIds().get("firebase_id"))
                && "af-1".equals(server.attributionIds().get("afid")));
    }

    @Test
    public void layerDataComesFromTheServer() {
        // Each feature value set on the server is what the matching request should answer.
        server.setFeature("PAY_USER_LAYER_OUT_V1", "payer");
        server.setFeature("AD_USER_LAYER_OUT_V1", "watcher");
        server.setFeature("DL_PARAMS", "level=3");
        server.setFeature("SCTYPE_CAMPAIGN_OUT", "spring");
        init();
        Map<String, String> answers = new ConcurrentHashMap<>();
        // The same conversion data, with a Non-organic status, goes to the deep link and campaign
        // requests.
        Map<String, Object> conversion = Collections.singletonMap("af_status", "Non-organic");

        ALYAnalysis.getPayUserLayerData(new Answers(answers, "pay"));
        ALYAnalysis.getUserAdLayerData(new Answers(answers, "ad"));
        ALYAnalysis.getUserABTestData(new Answers(answers, "ab"));
        ALYAnalysis.getDLData(conversion, new Answers(answers, "dl"));
        ALYAnalysis.getConversionData(conversion, new Answers(answers, "campaign"));
        // Answers come from other threads, hence the ConcurrentHashMap and polling for all five.
        Wait.until(() -> answers.size() == 5);

        assertEquals("payer", answers.get("pay"));
        assertEquals("watcher", answers.get("ad"));
        // The A/B answer is the server's default JSON, not a feature set above.
        assertEquals("{\"ab\":\"A\"}", answers.get("ab"));
        assertEquals("level=3", answers.get("dl"));
        assertEquals("spring", answers.get("campaign"));
    }

    @Test
    public void layerRequestsFailWithTheirReasons() {
        Map<String, String> answers = new ConcurrentHashMap<>();
        // Made before init, this conversion request fails with 90002, the code the deep link
        // request also gets after init with campaign-only data.
        AnalysisApi.getConversionData(Collections.singletonMap("campaign", "x"), new Answers(answers, "campaign"));
        init();

        ALYAnalysis.getDLData(Collections.singletonMap("campaign", "x"), new Answers(answers, "dl"));
        // With no pay layer feature set on the server, this request gets 90004.
        ALYAnalysis.getPayUserLayerData(new Answers(answers, "pay"));
        Wait.until(() -> answers.size() == 3);

        assertEquals("fail: " + ErrorMessages.getMessage(90002), answers.get("campaign"));
        assertEquals("fail: " + ErrorMessages.getMessage(90002), answers.get("dl"));
        assertEquals("fail: " + ErrorMessages.getMessage(90004), answers.get("pay"));
    }

    @Test
    public void theOnlineConfigComesFromTheServerOrFails() {
        Map<String, String> answers = new ConcurrentHashMap<>();
        // Records the config or the error under separate keys, so each outcome can be awaited in
        // turn.
        OnlineConfigFetcher.ConfigCallback callback = new OnlineConfigFetcher.ConfigCallback() {
            @Override
            public void onConfigReceived(String config) {
                answers.put("config", config);
            }

            @Override
            public void onError(String error) {
                answers.put("error", error);
            }
        };

        ALYAnalysis.obtainOnlineConfig(app, "party_tour", "google_play", callback);
        Wait.until(() -> answers.containsKey("config"));
        // With the server's config cleared, the second request reports an error.
        server.setOnlineConfig(null);
        ALYAnalysis.obtainOnlineConfig(app, "party_tour", "google_play", callback);
        Wait.until(() -> answers.containsKey("error"));

        // The first config is the server's default, which includes reward_video_group.
        assertTrue(answers.get("config").contains("reward_video_group"));
    }

    @Test
    public void foregroundTimeIsLoggedWhenTheAppGoesToTheBackground() {
        init();
        // Starts tracking activity lifecycles on the application to measure foreground time.
        ALYAnalysis.openAlyAutoDuration(app);

        // moving from one screen to the next keeps the app in the foreground
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // first pauses before second starts and stops only afterwards, so a started activity
        // exists until second stops, giving one background move.
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        second.pause().stop();
        // A later event gives the test an upload to wait for alongside the duration event.
        ALYAnalysis.log("T01");
        Wait.until(() -> server.eventKeys().contains("T01") && server.eventKeys().contains("_aly_duration"));
        // A count of one shows the screen change was not counted as going to the background.
        assertEquals(1, Collections.frequency(server.eventKeys(), "_aly_duration"));
    }

    @Test
    public void observedPurchasesAreReported() {
        init();
        // A purchase already held by the billing client is reported once observing starts.
        BillingClient.addPurchase(app.getPackageName(), "gems_100");

        ALYAnalysis.startObservingTransactions(app);
        Wait.until(() -> server.eventKeys().contains("_aly_purchase"));
    }
}
