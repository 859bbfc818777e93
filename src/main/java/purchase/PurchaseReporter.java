/*
 * Counts a purchase's data and signature as one event through the analytics API, under a fixed
 * purchase event key.
 */
package purchase;

import com.zaltavik.analysis.sdk.api.AnalysisApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a Play purchase to the analytics log.
 */
public abstract class PurchaseReporter {
    private static final String EVENT_PURCHASE = "_aly_purchase";

    public static void report(String playerId, String purchaseData, String signature) {
        Map<String, String> params = new HashMap<>();
        // A null player id leaves the key out entirely, but purchase and signature are always put,
        // even when null.
        if (playerId != null) {
            params.put("player_id", playerId);
        }
        params.put("purchase", purchaseData);
        params.put("signature", signature);
        AnalysisApi.countWithParameters(EVENT_PURCHASE, params);
    }
}
