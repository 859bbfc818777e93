/*
 * Sends ad-impression revenue and named events to Firebase Analytics through the shared instance
 * for the given context. isAvailable looks the Firebase class up by name, so callers can test for
 * it first. The two logging methods touch that class directly and fail to link when it is absent.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.ads.sdk.AdInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldetro.common.base.utils.BaseHelper;

/**
 * Ad revenue and revenue milestones to Firebase Analytics, when the app bundles it.
 */
public class FirebaseHelper {

    public boolean isAvailable() {
        return BaseHelper.hasClass("com.google.firebase.analytics.FirebaseAnalytics");
    }

    public void logRevenue(Context context, AdInfo adInfo) {
        Bundle params = new Bundle();
        params.putString("ad_platform", adInfo.getAdUnit());
        params.putString("ad_source", adInfo.getAdName());
        params.putString("ad_unit_name", adInfo.getAdId());
        params.putString("ad_format", adInfo.getAdSlot());
        params.putDouble("value", adInfo.getPrice());
        // The currency is fixed, so getPrice must already be an amount in US dollars.
        params.putString("currency", "USD");
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }

    /**
     * The event name is passed through as given, with the uuid as its only parameter.
     */
    public void logEvent(Context context, String name, String uuid) {
        Bundle params = new Bundle();
        params.putString("uuid", uuid);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
