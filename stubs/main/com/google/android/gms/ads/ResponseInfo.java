package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the response behind a loaded AdMob ad: one response, served by the AdMob adapter.
 */
public class ResponseInfo {
    private static final String ADMOB_ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";
    private final String responseId = UUID.randomUUID().toString();
    private final AdapterResponseInfo adapterResponse;

    public ResponseInfo(String adUnitId) {
        adapterResponse = new AdapterResponseInfo(ADMOB_ADAPTER, adUnitId);
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return ADMOB_ADAPTER;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return Collections.singletonList(adapterResponse);
    }
}
