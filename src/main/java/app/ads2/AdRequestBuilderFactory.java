/*
 * Builds AdMob AdRequest objects from an AdConfig. Every request starts from createRequestBuilder,
 * which adds the config's request agent and AdMobAdapter network extras.
 * buildAdRequestWithAdString sets an ad string on top of that when one is given.
 */
package app.ads2;

import app.ads.AdConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilderFactory {

    private AdConfig config;

    public AdRequestBuilderFactory(AdConfig config) {
        this.config = config;
    }

    public AdRequest buildAdRequest() {
        return createRequestBuilder().build();
    }

    public AdRequest buildAdRequestWithAdString(String adString) {
        // An empty ad string falls back to the plain request, while a null one throws
        // NullPointerException here.
        if (adString.isEmpty()) {
            return buildAdRequest();
        }

        return createRequestBuilder().setAdString(adString).build();
    }

    /**
     * Creates an AdMob request builder carrying the configured request agent and network extras.
     */
    public AdRequest.Builder createRequestBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(config.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, config.getNetworkExtras());
    }

}
