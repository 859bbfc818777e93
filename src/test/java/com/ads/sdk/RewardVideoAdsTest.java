/*
 * Tests the rewarded-video singleton against a local analytics server and the test ad SDKs. It
 * covers a load and show that reports displayed, reward and closed, then can load again. It also
 * checks that ad events reach the analytics log with their params, that revenue totals fire
 * threshold events, and that a pending show is closed when its activity is paused and destroyed.
 * Analytics starts in setUp; each test chooses when the ad SDK starts.
 */
package com.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import ad.reward.LoadListener;
import ad.reward.VideoAdListener;
import ad.tracking.AdEntity;
import ad.tracking.RewardVideoReporter;
import ads.AdConfig;
import app.settings.SettingsCache;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import server.AnalyticsServer;
import testing.AppProcessRunner;
import testing.Sdks;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
@Config(application = Application.class)
public class RewardVideoAdsTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private Application app;
    private Activity activity;
    private RewardVideoAds ads;
    /**
     * Thread-safe list, since ad callbacks and the test's waits may run on different threads.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sdks.initAnalytics(app);
        ads = RewardVideoAds.getInstance(activity);
    }

    /**
     * Waits for the rewarded video's load; with the ad SDK started only after the load callback is
     * set, the placement is first reported not found.
     */
    private void awaitLoad(boolean startAdsAfter) {
        AtomicBoolean loaded = new AtomicBoolean();
        ads.setLoadCallback(new LoadListener() {
            @Override
            public void onLoadSuccessed() {
                loaded.set(true);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // With false, the caller has already started the ad SDK and only the listener is attached
        // here.
        if (startAdsAfter) {
            Sdks.initAds(activity);
        }
        // onLoadFailed does nothing, so only a successful load ends this wait.
        Wait.until(loaded::get);
    }

    /**
     * Each callback appends one fixed word, so tests compare the order of calls as a list.
     */
    private VideoAdListener recorder() {
        return new VideoAdListener() {
            @Override
            public void onVideoAdClicked() {
                seen.add("clicked");
            }

            @Override
            public void onVideoAdClosed() {
                seen.add("closed");
            }

            @Override
            public void onVideoAdDisplayed() {
                seen.add("displayed");
            }

            @Override
            public void onVideoAdShowFailed(String message) {
                seen.add("failed");
            }

            @Override
            public void onVideoAdReward() {
                seen.add("reward");
            }
        };
    }

    /** The params of an event, as the analytics protocol encodes them. */
    private static JSONObject params(AnalyticsServer server, String key) throws Exception {
        for (JSONObject event : server.events()) {
            if (key.equals(event.optString("key"))) {
                // authCode is private, so it is reached by reflection and decodes with the auth
                // key and its suffix joined.
                Method authCode = R.Crypto.class.getDeclaredMethod("authCode", String.class, String.class, String.class);
                authCode.setAccessible(true);
                String base64 = (String) authCode.invoke(null, event.getString("value"), "DECODE",
                        SettingsCache.authKey + SettingsCache.authKeySuffix);
                // The decoded text is Base64, read as UTF-8 into a JSON array whose first object
                // holds the params. A key that no event has returns null.
                return new JSONArray(new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8")).getJSONObject(0);
            }
        }
        return null;
    }

    @Test
    public void aRewardedVideoLoadsShowsRewardsClosesAndLoadsAgain() {
        // The ad SDK starts first here, so awaitLoad(false) only attaches the listener and waits.
        assertEquals("success", Sdks.initAds(activity));
        awaitLoad(false);

        ads.setShowListener(recorder());
        ads.show("level_end");
        Wait.until(() -> seen.contains("closed"));
        // The exact order is asserted; a plain show brings no click or failure.
        assertEquals(Arrays.asList("displayed", "reward", "closed"), seen);

        // After the close, canLoad must turn true again.
        Wait.until(() -> ads.canLoad());
    }

    @Test
    public void adEventsReachTheAnalyticsLogWithTheirParams() throws Exception {
        // Here the ad SDK starts inside awaitLoad, after the load listener is set.
        awaitLoad(true);
        ads.setShowListener(recorder());
        ads.show("level_end");
        Wait.until(() -> seen.contains("closed"));
        // A show raises no click, so one is reported straight through the reporter with an empty
        // affiliate JSON, the placement and a request tag.
        MsAffInfo affInfo = new MsAffInfo(MsAdType.REWARDVIDEO);
        affInfo.mAffJson = "{}";
        new RewardVideoReporter().reportClick(new AdEntity(affInfo, "level_end", "request"));

        AnalyticsServer server = serverRule.server;
        // Waits for every expected key: the generic ad event, the prefixed request and
        // load-success keys, show, tracking, reward, close, click and the revenue key.
        Wait.until(() -> server.eventKeys().containsAll(Arrays.asList(AdConfig.EVENT_KEY,
                "_NEW_RDA_" + AdConfig.EVENT_REQUEST, "_NEW_RDA_" + AdConfig.EVENT_LOAD_SUCCESS,
                AdConfig.REWARD_VIDEO_SHOW_KEY, AdConfig.REWARD_VIDEO_TRACKING_KEY, AdConfig.REWARD_VIDEO_REWARD_KEY,
                AdConfig.REWARD_VIDEO_CLOSE_KEY, AdConfig.REWARD_VIDEO_CLICK_KEY, "T0_AD_REV")));
        // The show event carries the placement passed to show, and the generic event names the
        // rewarded-video type.
        assertEquals("level_end", params(server, AdConfig.REWARD_VIDEO_SHOW_KEY).getString(AdConfig.PLACEMENT_KEY));
        assertEquals(AdConfig.REWARD_VIDEO, params(server, AdConfig.EVENT_KEY).getString(AdConfig.EVENT_VALUE_KEY));
    }

    @Test
    public void impressionRevenueIsReportedAndItsThresholdsFire() {
        Sdks.initAds(activity);

        // A revenue of 25000 in the payload becomes a price of 0.025, so it is divided by
        // 1,000,000. The source name is lower-cased.
        ads.onRevenueReceived("{\"revenue\":25000,\"UnitId\":\"unit-1\",\"AdSourceName\":\"AdMob\"}", app);
        assertEquals(0.025, ads.revenueData.getPrice(), 1e-9);
        assertEquals("unit-1", ads.revenueData.getAdId());
        assertEquals("admob", ads.revenueData.getAdName());
        // One impression of 0.025 fires the _001 total twice and the _002 total once, and no _005
        // yet.
        assertEquals(2, Collections.frequency(AppEventsLogger.getLoggedEvents(), "FB_total_revenue_001"));
        assertEquals(1, Collections.frequency(AppEventsLogger.getLoggedEvents(), "FB_total_revenue_002"));
        assertTrue(AppEventsLogger.getLoggedEvents().stream().noneMatch(name -> name.endsWith("_005")));

        // what stays under a threshold is kept and counts the next time
        ads.onRevenueReceived("{\"revenue\":25000,\"UnitId\":\"unit-1\",\"AdSourceName\":\"AdMob\"}", app);
        // Together the two impressions make 0.05, and only then does the _005 event appear, once
        // in the Facebook logger and in Firebase.
        assertEquals(1, Collections.frequency(AppEventsLogger.getLoggedEvents(), "FB_total_revenue_005"));
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().stream()
                .anyMatch(event -> "Total_Ads_Revenue_005".equals(event.getString("event"))));
        // The revenue also reaches the analytics server under its own event key.
        Wait.until(() -> serverRule.server.eventKeys().contains("T0_AD_REV"));
    }

    @Test
    public void aShowTheAdNeverClosesIsClosedWhenTheActivityGoes() {
        Sdks.initAds(activity);
        ads.setShowListener(recorder());

        // No ad is shown, yet pausing and then destroying the activity makes the listener hear
        // closed followed by failed.
        AdsStateHolder.onActivityPaused(activity);
        AdsStateHolder.onActivityDestroyed(activity);
        Wait.until(() -> seen.size() == 2);
        assertEquals(Arrays.asList("closed", "failed"), seen);
    }
}
