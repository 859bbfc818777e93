package attribution;

import android.content.Context;

import com.ads.sdk.AdInfo;
import com.appsflyer.AppsFlyerLib;
import com.peldetro.common.base.utils.BaseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad revenue to AppsFlyer: through its ad-revenue connector when the app bundles one, else through
 * the AppsFlyer SDK as an af_ad_revenue event.
 */
public class AppsFlyerHelper {
    /**
     * Static, so every instance shares the context from the most recent init.
     */
    private static Context appContext;

    public boolean isConnectorAvailable() {
        return BaseHelper.hasClass("com.appsflyer.adrevenue.AppsFlyerAdRevenue");
    }

    public boolean isSdkAvailable() {
        return BaseHelper.hasClass("com.appsflyer.AppsFlyerLib");
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The connector's ad revenue is the same af_ad_revenue event.
     */
    public void logRevenueViaConnector(AdInfo adInfo) {
        logRevenue(adInfo);
    }

    public void logRevenue(AdInfo adInfo) {
        // Before init the revenue is dropped, not queued.
        if (appContext == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("af_revenue", adInfo.getPrice());
        // Always USD, whatever the ad reports.
        values.put("af_currency", "USD");
        values.put("ad_network", adInfo.getAdName());
        values.put("ad_unit", adInfo.getAdId());
        values.put("mediation", adInfo.getAdUnit());
        AppsFlyerLib.getInstance().logEvent(appContext, "af_ad_revenue", values);
    }
}
