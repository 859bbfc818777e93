package com.ms.sdk.adapter;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdmobBaseRewardAdapter extends MsBaseAdapter<RewardedAd> {

    /**
     * Keeps the last successful result, so if JSON building fails the previous ad's string is
     * returned.
     */
    private String targetShowAdapterStr = "";

    @Override
    public String generateShowInfo(RewardedAd ad) {
        AdapterResponseInfo targetShowAd = null;
        // Unlike the interstitial adapter, this does not check for missing response info, and a
        // missing match fails when toString is called.
        for (AdapterResponseInfo item : ad.getResponseInfo().getAdapterResponses()) {
            if (ad.getResponseInfo().getMediationAdapterClassName().equals(item.getAdapterClassName())) {//和最终渲染的adapter的类名相同
                targetShowAd = item;
                break;
            }
        }

        JSONObject show = new JSONObject();
        try {
            show.put("Response ID", ad.getResponseInfo().getResponseId());//广告流水号
            show.put("holder", targetShowAd.toString().replace("\n", ""));
            // The same flattening as the interstitial adapter: no wrapper, braces, escapes or
            // spaces.
            targetShowAdapterStr = show.toString().replace("\"holder\":\"{", "").replace("}\"", "").replace("\\", "").replace(" ", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return targetShowAdapterStr;
    }
}
