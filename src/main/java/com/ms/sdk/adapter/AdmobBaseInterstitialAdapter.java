/*
 * Builds a compact show-info string for a loaded AdMob interstitial from the mediation response
 * that actually served it. The result is flat JSON-like text, or empty when that response cannot
 * be identified.
 */
package com.ms.sdk.adapter;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdmobBaseInterstitialAdapter extends MsBaseAdapter<InterstitialAd> {

    @Override
    public String generateShowInfo(InterstitialAd ad) {
        // Without response info or a response ID the served ad cannot be identified, so the result
        // is empty.
        if (ad.getResponseInfo() == null || ad.getResponseInfo().getResponseId() == null) {
            return "";
        }

        AdapterResponseInfo targetShowAd = null;
        for (AdapterResponseInfo item : ad.getResponseInfo().getAdapterResponses()) {
            //和最终渲染的adapter的类名相同
            if (ad.getResponseInfo().getMediationAdapterClassName().equals(item.getAdapterClassName())) {
                targetShowAd = item;
                break;
            }
        }

        if (targetShowAd == null) return "";

        JSONObject show = new JSONObject();
        try {
            show.put("Response ID", ad.getResponseInfo().getResponseId());//广告流水号
            show.put("holder", targetShowAd.toString().replace("\n", ""));
            // Removing the holder prefix, the closing brace-quote and all backslashes inlines the
            // holder text into the outer object: {"Response ID":"r1","holder":"{\"k\":\"v\"}"}
            // becomes {"ResponseID":"r1","k":"v"}, since spaces are stripped everywhere, keys
            // included.
            return show.toString().replace("\"holder\":\"{", "").replace("}\"", "").replace("\\", "").replace(" ", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
}
