/*
 * Builds the parameters of a signed request to the secure-features URL. It adds the session token,
 * product id, uid, platform, access key, device id, and a fresh nonce and timestamp, then a
 * signature over all of them. As a GetRequest subclass it asks for a JSON body, rejects null
 * parameters, takes its auth header from ParamsHelper, and retries only while the controller is
 * ready.
 */
package api.sign;

import app.analytics.ApiUrls;
import app.network.GetRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.config.ConfigManager;
import R.Crypto;
import app.util.DeviceInfo;
import app.util.ParamsHelper;
import app.util.QueryStringBuilder;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class SignedRequestParams extends GetRequest {

    private static String tokenKey = "token";
    private static String productIdKey = "product_id";
    private static String platformKey = "pf";
    private static String sdkVersionKey = "sdk_ver";

    @Override
    public boolean allowNullParams() {
        return false;
    }

    @Override
    public boolean useJsonBody() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "UserAdLayer";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getSecureFeaturesUrl();
    }

    @Override
    public String getAuthHeader() {
        return ParamsHelper.getAuthToken(AnalysisController.getInstance().getContext());
    }

    @Override
    public Map buildParams() {
        addAbParam();
        putParam(tokenKey, AnalysisController.getInstance().getSessionData().sessionToken);
        putParam(productIdKey, AnalysisController.getInstance().getSessionData().productId);
        String uid = ConfigManager.getString(SettingsCache.uidConfigKey);
        putParam(SettingsCache.uidParam, uid);
        putParam(platformKey, SettingsCache.platform);
        putParam(sdkVersionKey, String.valueOf(4214));
        putParam("access_key", SettingsCache.accessKey);
        // A random nonce and the millisecond timestamp make each request's signature differ, even
        // when the session data is identical.
        putParam("nonce", UUID.randomUUID().toString());
        putParam("timestamp", System.currentTimeMillis() + "");
        putParam(SettingsCache.deviceIdParam, DeviceInfo.getDeviceId(AnalysisController.getInstance().getContext()));
        // This must be the last putParam: sign reads the inherited params map as it stands, so a
        // parameter added after this line would be sent unsigned.
        putParam("sign", sign(params));
        return params;
    }

    // Signs the sorted params plus the secret key; returns "" on failure
    private static String sign(Map params) {
        try {
            // The TreeMap sorts the request keys in natural order, and the LinkedHashMap keeps
            // that order while secret_key is appended last. The signed string is therefore
            // independent of insertion order. secret_key goes only into this copy, never into the
            // sent params.
            TreeMap postTree = new TreeMap(params);
            LinkedHashMap postMap = new LinkedHashMap(postTree);
            postMap.put("secret_key", SettingsCache.secretKey);

            String postData = QueryStringBuilder.build(postMap);
            // An empty query string or any exception yields "", so the request is still sent, with
            // an empty sign value.
            if (TextUtils.isEmpty(postData)) {
                return "";
            }
            return Crypto.hashHex(postData).toUpperCase();

        } catch (Throwable th) {
            return "";
        }
    }

    @Override
    public boolean canRetry() {
        // Retries happen while the count is 0, 1 or 2, so there are at most three retries, and
        // none once the controller reports it is not ready.
        return getRetryCount() < 3 && AnalysisController.getInstance().isReady();
    }

}
