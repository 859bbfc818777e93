/*
 * Tests SdkCore's start-up and privacy handling against a local config server, with Robolectric's
 * network shadow. Init succeeds and stores the config time; it fails with no network or when the
 * config names another mediation. A config load owed after a failure runs once a connectivity
 * broadcast follows. It also checks that the interstitial networks load and that privacy choices
 * stored through SdkCore reach each network's settings. Analytics starts before every test; the ad
 * SDK only where a test calls it.
 */
package com.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.AdConfig;
import app.ads.AdConfigManager;
import app.ads.load.LoadManager;
import app.ads.loader.AdLoaders;
import init.InitializationCallback;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.chartboost.sdk.Chartboost;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.privacy.PrivacyManager.AccessPrivacyInfoStatusEnum;
import com.ms.sdk.privacy.PrivacyManager.AccessPrivacyNameEnum;
import com.peldetro.common.base.utils.BaseHelper;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import server.AnalyticsServer;

import testing.AppProcessRunner;
import testing.Sdks;
import testing.ServerRule;
import testing.Wait;

@RunWith(AppProcessRunner.class)
@Config(application = Application.class)
public class SdkCoreTest {
    /**
     * Unit id the interstitial adapter key is built from.
     */
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    @Rule
    public ServerRule serverRule = new ServerRule();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sdks.initAnalytics(app);
    }

    /**
     * Sets the shadowed active network to a connected Wi-Fi one, or to none; this is how these
     * tests take the device offline.
     */
    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void initLoadsTheServersConfigAndStartsTheMediation() {
        // the time of the load is kept under the same key whatever the device's language
        Locale.setDefault(new Locale("tr", "TR"));
        assertEquals("success", Sdks.initAds(activity));

        // Success also leaves the SDK ready and holding the activity as its context.
        assertTrue(SdkCore.isSdkReady());
        assertTrue(SdkCore.getContext() instanceof Activity);
        // Read from the openup_base prefs; zero would mean no config load was stored.
        assertTrue(app.getSharedPreferences("openup_base", 0).getLong("last_config_time_key", 0) > 0);
    }

    @Test
    public void initFailsWithoutNetwork() {
        setNetwork(false);

        // The offline failure comes back as this exact message.
        assertEquals("fail: no network", Sdks.initAds(activity));
    }

    @Test
    public void initFailsWhenTheConfigNamesAnotherMediation() {
        // A config whose rewarded-video group lists only a max entry, which init must reject.
        serverRule.server.setOnlineConfig("{\"ad_groups\":{\"reward_video_group\":{\"ad_list\":[{\"ad_name\":\"max\",\"ad_key\":\"1\"}]}}}");

        // Only the start of the failure message is checked.
        assertTrue(Sdks.initAds(activity).startsWith("fail: 请确定"));
    }

    @Test
    public void aConfigLoadOwedForWantOfNetworkRunsWhenTheNetworkReturns() {
        // With no config served, the first init answers fail.
        serverRule.server.setOnlineConfig(null);
        List<String> answers = new CopyOnWriteArrayList<>();
        // Calls SdkCore.init directly so every answer is recorded, since the later success must
        // come through this same callback.
        SdkCore.init(activity, new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                answers.add("success");
            }

            @Override
            public void onInitializationFail(String message) {
                answers.add("fail");
            }
        });
        Wait.until(() -> answers.contains("fail"));

        // the retry a second later finds no network, and waits for it
        setNetwork(false);
        AtomicBoolean retried = new AtomicBoolean();
        // A marker run 1500 ms later on the work thread gives the one-second retry time to happen
        // first.
        BaseHelper.runOnWorkThread(() -> retried.set(true), 1500);
        Wait.until(retried::get);
        // The config is served again before the network returns, so the load the broadcast
        // triggers can succeed.
        serverRule.server.setOnlineConfig(AnalyticsServer.adConfig());
        setNetwork(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until(() -> answers.contains("success"));
    }

    @Test
    public void theInterstitialNetworksAreLoadedAndHeldReady() {
        Sdks.initAds(activity);

        Wait.until(() -> {
            // Loaded adapters are keyed by network name and unit id joined by an underscore.
            MsBaseAdapter adapter = LoadManager.getInstance().getLoadedAdapter("admob_" + INTERSTITIAL_UNIT);
            return adapter != null && adapter.isReady();
        });
        // The interstitial loader's chain must include admob; its config is looked up by ad type,
        // an underscore and the interstitial key.
        assertTrue(AdLoaders.create(AdConfigManager.getInstance().getInterstitialAd(MsAdType.INTERSTITIAL + "_"
                + AdConfig.INTERSTITIAL_KEY)).getChainSet().contains("admob"));
    }

    @Test
    public void privacyChoicesAreKeptAndReachTheNetworks() {
        // All three choices are denied before init, so they are in place when the networks start.
        SdkCore.setPrivacyStatus(app, AccessPrivacyNameEnum.GDPR, AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied);
        SdkCore.setPrivacyStatus(app, AccessPrivacyNameEnum.CCPA, AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied);
        SdkCore.setPrivacyStatus(app, AccessPrivacyNameEnum.COPPA, AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied);
        assertEquals(AccessPrivacyInfoStatusEnum.AccessPrivacyInfoStatusDenied,
                SdkCore.getPrivacyStatus(app, AccessPrivacyNameEnum.CCPA));
        // The analytics SDK also reports no access to privacy information.
        assertFalse(ALYAnalysis.getAccessPrivacyInformation());

        Sdks.initAds(activity);
        // the interstitial's request and the rewarded video's
        Wait.until(() -> AdRequest.getSentRequests().size() >= 2);

        for (AdRequest sent : AdRequest.getSentRequests()) {
            // Every AdMob request carries the non-personalized-ads extra "1".
            assertEquals("1", sent.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        }
        // The remaining checks read each network's own child-directed, consent and do-not-sell
        // settings after the three denials.
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals(false, AppLovinPrivacySettings.hasUserConsent(app));
        assertEquals(true, AppLovinPrivacySettings.isDoNotSell(app));
        assertEquals("NON_BEHAVIORAL", Chartboost.getDataUseConsent(app, "gdpr").getConsent().toString());
        assertEquals("OPT_OUT_SALE", Chartboost.getDataUseConsent(app, "us_privacy").getConsent().toString());
        assertEquals(false, new MetaData(app).get("privacy.consent"));
        assertEquals(true, VunglePrivacySettings.getCOPPAStatus());
    }
}
