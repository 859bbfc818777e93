package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for one network's part of an AdMob response. Its text carries what the impression
 * paid: every impression of the stand-in pays 2500 micros (0.0025 USD).
 */
public class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adUnitId;

    AdapterResponseInfo(String adapterClassName, String adUnitId) {
        this.adapterClassName = adapterClassName;
        this.adUnitId = adUnitId;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("Adapter", adapterClassName).put("Ad Source Name", "AdMob")
                    .put("UnitId", adUnitId).put("revenue", 2500).toString(2);
        } catch (JSONException e) {
            return adapterClassName;
        }
    }
}
