/*
 * Builds the signed parameter set for one GetRequest to the secure-features URL, sent as a GET
 * query with useJsonBody on and the auth token from ParamsHelper. buildParams refills the shared
 * params map on each start, so each retry carries a new nonce, timestamp and sign. canRetry allows
 * up to three retries while the controller is ready.
 */
package app.payment;

import app.network.GetRequest;

import app.analytics.ApiUrls;
import app.config.ConfigManager;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import R.Crypto;
import app.util.DeviceInfo;
import app.util.ParamsHelper;
import app.util.QueryStringBuilder;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PayUserLayerRequest extends GetRequest {

       /**
        * Parameter names used in buildParams.
        */
       private static String tokenKey = "token";
       private static String ubtKeysKey = "ubt_keys";
       private static String productIdKey = "product_id";
       private static String pfKey = "pf";
       private static String sdkVerKey = "sdk_ver";

       /**
        * Returns the uppercase hex digest, or an empty string when the query is empty or any step
        * throws, in which case the request still goes out with an empty sign.
        */
       private static String signParams(Map params) {
              try {
                     // parameters in key order, with the secret appended last, then hashed
                     TreeMap sorted = new TreeMap(params);
                     LinkedHashMap ordered = new LinkedHashMap(sorted);
                     // Added to the copy only, so the secret enters the hash but not the sent
                     // parameters.
                     ordered.put("secret_key", SettingsCache.group1Setting8);
                     String query = QueryStringBuilder.build(ordered);
                     if (TextUtils.isEmpty(query)) return "";
                     return Crypto.hashHex(query).toUpperCase();
              }catch (Throwable e)
              {
                     return "";
              }
       }


       @Override
       public boolean canRetry() {
              // Example: failures at retryCount 0, 1 and 2 each retry, and at 3 the request fails,
              // so there are at most four attempts. When the controller is not ready, no retry
              // happens and GetRequest reports no network.
              return getRetryCount() < 3 && AnalysisController.getInstance().isReady();
       }

       @Override
       public boolean useJsonBody() {
              return true;
       }

       @Override
       public String getTaskName() {
              return "payUserLayer";
       }

       @Override
       public boolean allowNullParams() {
              return false;
       }

       @Override
       public String getAuthHeader() {
              return ParamsHelper.getAuthToken(AnalysisController.getInstance().getContext());
       }

       @Override
       public Map buildParams() {
              // sign is computed last, over the map as filled so far; null values such as a
              // missing session token are skipped by putParam.
              addAbParam();
              putParam(ubtKeysKey, "PAY_USER_LAYER_OUT_V1");
              putParam(tokenKey,  AnalysisController.getInstance().getSessionData().sessionToken);
              putParam(productIdKey,  AnalysisController.getInstance().getSessionData().productId);
              String configValue = ConfigManager.getString(SettingsCache.group7Setting1);
              putParam(SettingsCache.group12Setting5, configValue);
              String pf = SettingsCache.group22Setting6;
              putParam(pfKey, pf);
              // sdk_ver is sent as the string 4214.
              putParam(sdkVerKey, String.valueOf(4214));
              putParam("access_key", SettingsCache.group1Setting7);
              // A new nonce and millisecond timestamp on every call, so each retry carries
              // different values and a new sign.
              putParam("nonce", UUID.randomUUID().toString());
              putParam("timestamp", "" + System.currentTimeMillis());
              putParam(SettingsCache.group13Setting0, DeviceInfo.collect(AnalysisController.getInstance().getContext()));
              putParam("sign", signParams(this.params));
              return this.params;
       }

       @Override
       public String getUrl() {
              return ApiUrls.getSecureFeaturesUrl();
       }



}
