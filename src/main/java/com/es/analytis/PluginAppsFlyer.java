/*
 * Wraps the AppsFlyer SDK behind a lazily created singleton that keeps the application context.
 * initAppsFlyer must run first: it stores that context and starts the SDK with the dev key. Every
 * event method passes the stored context, which is null before then. Purchases go out as the
 * standard purchase event, and purchaseEventThird adds the quantity, receipt id, a validated flag
 * and the product id. The game's own events pass their table of string values straight through.
 */
package com.es.analytis;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.SingleInstallBroadcastReceiver;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * AppsFlyer attribution: start, login and purchase events, the game's events, and the install
 * referrer.
 */
public class PluginAppsFlyer {
    /** The app's AppsFlyer dev key, which no resource of the recovered app holds. */
    private static final String DEV_KEY = "party_tour_af_key";
    private static PluginAppsFlyer instance;
    /**
     * The application context, taken in initAppsFlyer so that the singleton does not hold on to an
     * activity.
     */
    private Context appContext;

    public static PluginAppsFlyer getInstance() {
        if (instance == null) {
            instance = new PluginAppsFlyer();
        }
        return instance;
    }

    public void initAppsFlyer(Context context) {
        appContext = context.getApplicationContext();
        // The null argument registers no conversion listener.
        AppsFlyerLib.getInstance().init(DEV_KEY, null, appContext);
        AppsFlyerLib.getInstance().start(appContext);
    }

    public void loginEvent() {
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.LOGIN, null);
    }

    public void logEvent(String eventName, Hashtable<String, String> values) {
        // Copied because logEvent takes a Map<String, Object>, which a Hashtable<String, String>
        // is not; a null table throws here.
        AppsFlyerLib.getInstance().logEvent(appContext, eventName, new HashMap<String, Object>(values));
    }

    public void purchaseEvent(String id, String type, String price, String currency) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.CONTENT_ID, id);
        values.put(AFInAppEventParameterName.CONTENT_TYPE, type);
        // The price is sent as the string passed in and is not parsed to a number.
        values.put(AFInAppEventParameterName.REVENUE, price);
        values.put(AFInAppEventParameterName.CURRENCY, currency);
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.PURCHASE, values);
    }

    public void purchaseEventThird(String id, String type, String price, String currency, String contentId,
                                   int quantity, boolean validated, String orderId) {
        Map<String, Object> values = new HashMap<>();
        // In this variant CONTENT_ID carries contentId, while the id argument goes under
        // af_product_id.
        values.put(AFInAppEventParameterName.CONTENT_ID, contentId);
        values.put(AFInAppEventParameterName.CONTENT_TYPE, type);
        values.put(AFInAppEventParameterName.REVENUE, price);
        values.put(AFInAppEventParameterName.CURRENCY, currency);
        values.put(AFInAppEventParameterName.QUANTITY, quantity);
        values.put(AFInAppEventParameterName.RECEIPT_ID, orderId);
        values.put("af_validated", validated);
        values.put("af_product_id", id);
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.PURCHASE, values);
    }

    public void onReceive(Context context, Intent intent) {
        // Forwards the install referrer broadcast to AppsFlyer's own receiver.
        new SingleInstallBroadcastReceiver().onReceive(context, intent);
    }
}
