/*
 * Builds the same compact show-info string as the interstitial adapter, for a rewarded ad, and
 * keeps the last result in a field.
 */
package com.ms.sdk.adapter;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdmobBaseRewardAdapter extends MsBaseAdapter<RewardedAd> {

    /**
     * Holds the last built string; it starts empty and is returned unchanged when a JSON put
     * throws.
     */
    private String targetShowAdapterStr = "";

    @Override
    public String generateShowInfo(RewardedAd ad) {
        // As in the interstitial adapter, missing response info or no matching response gives an
        // empty string.
        if (ad.getResponseInfo() == null) return "";
        AdapterResponseInfo targetShowAd = null;
        for (AdapterResponseInfo item : ad.getResponseInfo().getAdapterResponses()) {
            if (ad.getResponseInfo().getMediationAdapterClassName().equals(item.getAdapterClassName())) {//和最终渲染的adapter的类名相同
                targetShowAd = item;
                break;
            }
        }
        if (targetShowAd == null) return "";

        JSONObject show = new JSONObject();
        try {
            // A null response ID does not stop the build here; Android's JSONObject.put drops a
            // key whose value is null, so the output then holds only the holder fields, such as
            // {"k":"v"}.
            show.put("Response ID", ad.getResponseInfo().getResponseId());//广告流水号
            show.put("holder", targetShowAd.toString().replace("\n", ""));
            targetShowAdapterStr = show.toString().replace("\"holder\":\"{", "").replace("}\"", "").replace("\\", "").replace(" ", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return targetShowAdapterStr;
    }
}
