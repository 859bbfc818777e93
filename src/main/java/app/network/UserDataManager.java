/*
 * Starts the SDK's server requests and turns their raw HTTP results into listener calls. Each
 * request method attaches a callback to a request object and starts it. Conversion, SDK info,
 * attribution and AFID requests are skipped while an earlier one is running. Pay, ad, A/B test, DL
 * and campaign requests are replaced by a new object on every call. CallbackAdapter passes a 200
 * response to handleDataResponse for the "data" tag or to handleLayerResponse otherwise; both
 * parse a JSON envelope and unwrap its "data" field before calling the listener.
 */
package app.network;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;

import org.json.JSONException;
import org.json.JSONObject;

import api.sign.SignedRequestParams;
import app.abtest.AbTestRequest;
import abtest.AbTestDataListener;
import adlayer.AdLayerDataListener;
import app.afid.AfidRequest;
import app.attribution.AttributionRequest;
import app.campaign.CampaignRequest;
import app.connectivity.NetworkListener;
import app.connectivity.NetworkMonitor;
import app.conversion.ConversionRequest;
import app.dl.DlLayerRequest;
import deeplink.DlLayerDataListener;
import event.DataEncoder;
import paylayer.PayLayerDataListener;
import app.payment.PayUserLayerRequest;
import app.sdkinfo.SdkInfoRequest;
import app.settings.SettingsCache;
import app.util.ErrorMessages;
import app.util.Logger;

public class UserDataManager implements NetworkListener {

    /**
     * Request objects are kept between calls so that the running checks and the clear methods can
     * see them.
     */
    ConversionRequest conversionRequest;
    PayUserLayerRequest payLayerRequest;
    SignedRequestParams adLayerRequest;
    SdkInfoRequest sdkInfoRequest;
    DlLayerRequest dlLayerRequest;
    AfidRequest afidRequest;
    AttributionRequest attributionRequest;
    AbTestRequest abTestRequest;
    private GetUerIdListener userIdListener;
    CampaignRequest campaignRequest;


    /**
     * Dropping the reference makes the next requestConversionData build a new ConversionRequest.
     */
    public void clearConversionRequest() {
        if (this.conversionRequest != null) {
            this.conversionRequest = null;
        }
    }

    /**
     * Reuses the existing request object and only swaps its callback. While that request runs, the
     * call is ignored and the new callback is never attached. Each started call also registers
     * this manager with NetworkMonitor.
     */
    public void requestConversionData(StatusCallback statusCallback) {
        if (this.conversionRequest == null || !this.conversionRequest.isRunning()) {
            if (this.conversionRequest == null) {
                this.conversionRequest = new ConversionRequest();
            }
            this.conversionRequest.setCallback(statusCallback);
            NetworkMonitor.getInstance().addListener(this);
            this.conversionRequest.startRequest();
        }
    }

    @Override
    public void onNetworkChanged(boolean state, boolean previousState) {
    }

    /**
     * A null listener only logs a warning. Each call replaces the stored request without stopping
     * an earlier one here, and results are unwrapped from the "PAY_USER_LAYER_OUT_V1" entry.
     */
    public void requestPayLayerData(PayLayerDataListener payLayerDataListener) {
        if (payLayerDataListener == null) {
            Logger.warn("PayUserLayerDataListener should not be null");
            return;
        }
        this.payLayerRequest = new PayUserLayerRequest();
        this.payLayerRequest.setCallback(new CallbackAdapter(payLayerDataListener, "PAY_USER_LAYER_OUT_V1"));
        this.payLayerRequest.startRequest();
    }

    /**
     * Follows the same pattern as requestPayLayerData, unwrapping "AD_USER_LAYER_OUT_V1".
     */
    public void requestAdLayerData(AdLayerDataListener adLayerDataListener) {
        if (adLayerDataListener == null) {
            Logger.warn("UserAdLayerDataListener should not be null");
            return;
        }
        this.adLayerRequest = new SignedRequestParams();
        this.adLayerRequest.setCallback(new CallbackAdapter(adLayerDataListener, "AD_USER_LAYER_OUT_V1"));
        this.adLayerRequest.startRequest();
    }

    /**
     * A null listener is ignored, so this cannot clear the field; clearUserIdListener does that.
     */
    public void setUserIdListener(GetUerIdListener getUerIdListener) {
        if (getUerIdListener != null) {
            this.userIdListener = getUerIdListener;
        }
    }

    /**
     * An empty AFID only logs a warning. A new request with the given AFID is built on each call,
     * but not while the previous one is still running.
     */
    public void requestAfid(String afid) {
        if (TextUtils.isEmpty(afid)) {
            Logger.warn("afid should not be null");
        } else if (this.afidRequest == null || !this.afidRequest.isRunning()) {
            this.afidRequest = new AfidRequest(afid);
            StatusCallback statusCallbackAdapter = new StatusCallback() {
                @Override
                public void onSuccess(String response, int code) {

                }

                @Override
                public void onFailure(String msg, int code) {

                }
            };
            this.afidRequest.setCallback(statusCallbackAdapter);
            this.afidRequest.startRequest();
        }
    }

    /**
     * The "data" tag routes the response to handleDataResponse, which also updates AbTestStore.
     */
    public void requestAbTestData(String uuid, AbTestDataListener abTestDataListener) {
        if (abTestDataListener == null) {
            Logger.warn("UserAbTestDataListener should not be null");
            return;
        }
        this.abTestRequest = new AbTestRequest(uuid);
        this.abTestRequest.setCallback(new CallbackAdapter(abTestDataListener, "data"));
        this.abTestRequest.startRequest();
    }

    /**
     * Rejects empty conversion data (90001) and data without "af_status" (90002), logging and
     * failing the listener for each. Valid data is encoded by DataEncoder before it is sent under
     * the "DL_PARAMS" tag.
     */
    public void requestDlLayerData(String conversionData, DlLayerDataListener dlLayerDataListener) {
        if (dlLayerDataListener == null) {
            Logger.warn("UserDlLayerDataListener should not be null");
            return;
        }
        if (TextUtils.isEmpty(conversionData)) {
            Logger.warn(ErrorMessages.getMessage(90001));
            dlLayerDataListener.onFail(ErrorMessages.getMessage(90001));
            return;
        }
        if (!conversionData.contains("af_status")) {
            Logger.warn(ErrorMessages.getMessage(90002));
            dlLayerDataListener.onFail(ErrorMessages.getMessage(90002));
            return;
        }
        if(ALYSDKConstant.accessPrivacyInformation) {
            Logger.debug("orignal conversion data " + conversionData);
        }
        conversionData = DataEncoder.encode(conversionData);
        if(ALYSDKConstant.accessPrivacyInformation) {
            Logger.debug("encode conversion data " + conversionData);
        }
        this.dlLayerRequest = new DlLayerRequest(conversionData);
        this.dlLayerRequest.setCallback(new CallbackAdapter(dlLayerDataListener, "DL_PARAMS"));

        this.dlLayerRequest.start();
    }

    public void clearUserIdListener() {
        if (this.userIdListener != null) {
            this.userIdListener = null;
        }
    }

    public void clearSdkInfoRequest() {
        if (this.sdkInfoRequest != null) {
            this.sdkInfoRequest = null;
        }
    }

    /**
     * Uses the same reuse rule as requestConversionData. Any Throwable raised while starting is
     * reported to the callback with code 0 instead of propagating.
     */
    public void requestSdkInfo(StatusCallback statusCallback) {
        try {
            if (this.sdkInfoRequest == null || !this.sdkInfoRequest.isRunning()) {
                if (this.sdkInfoRequest == null) {
                    this.sdkInfoRequest = new SdkInfoRequest();
                }
                this.sdkInfoRequest.setCallback(statusCallback);
                this.sdkInfoRequest.startRequest();
            }
        } catch (Throwable th) {
            statusCallback.onFailure(th.getMessage(), 0);
        }
    }

    /**
     * The uuid is used only when the request object is first built. Later calls reuse that object
     * even with another uuid, and they are skipped while it runs.
     */
    public void requestAttribution(String uuid) {
        if (this.attributionRequest == null || !this.attributionRequest.isRunning()) {
            if (this.attributionRequest == null) {
                this.attributionRequest = new AttributionRequest(uuid);
            }
            StatusCallback statusCallbackAdapter = new StatusCallback() {
                @Override
                public void onSuccess(String response, int code) {

                }

                @Override
                public void onFailure(String msg, int code) {

                }
            };
            this.attributionRequest.setCallback(statusCallbackAdapter);
            this.attributionRequest.startRequest();
        }
    }

    /**
     * Validates input like requestDlLayerData but logs only the original data, not the encoded
     * form; results come from the "SCTYPE_CAMPAIGN_OUT" entry.
     */
    public void requestCampaignData(String conversionData, SimpleCallback resultListener) {
        if (resultListener == null) {
            Logger.warn("AFConversionDataResultListener should not be null");
            return;
        }
        if (TextUtils.isEmpty(conversionData)) {
            Logger.warn(ErrorMessages.getMessage(90001));
            resultListener.onFail(ErrorMessages.getMessage(90001));
            return;
        }
        if (!conversionData.contains("af_status")) {
            Logger.warn(ErrorMessages.getMessage(90002));
            resultListener.onFail(ErrorMessages.getMessage(90002));
            return;
        }

        if(ALYSDKConstant.accessPrivacyInformation) {
            Logger.debug("orignal conversion data " + conversionData);
        }
        conversionData = DataEncoder.encode(conversionData);
        this.campaignRequest = new CampaignRequest(conversionData);
        this.campaignRequest.setCallback(new CallbackAdapter(resultListener, "SCTYPE_CAMPAIGN_OUT"));

        this.campaignRequest.start();
    }

    /**
     * Turns a raw HTTP result into a SimpleCallback call. A non-200 code fails with the code
     * appended, and any exception while parsing, including JSONException, fails with message
     * 99999.
     */
    private class CallbackAdapter implements StatusCallback {
        private SimpleCallback listener;
        private String tag;

        /**
         * tag is either "data", which selects handleDataResponse, or the key of the layer entry
         * that handleLayerResponse unwraps.
         */
        public CallbackAdapter(SimpleCallback resultListener, String tag) {
            this.listener = resultListener;
            this.tag = tag;
        }

        @Override
        public void onSuccess(String response, int code) {
            try {
                // An empty 200 body makes the JSON parse throw, so it ends in the catch below with
                // 99999 plus the exception text.
                if (code != 200) {
                    this.listener.onFail(ErrorMessages.getMessage(code) + " : " + code);
                } else if (this.tag.equals("data")) {
                    UserDataManager.this.handleDataResponse(response, this.listener);
                } else {
                    UserDataManager.this.handleLayerResponse(response, this.tag, this.listener);
                }
            } catch (Exception e) {
                SimpleCallback resultListener = this.listener;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ErrorMessages.getMessage(99999));
                stringBuilder.append(" : ");
                stringBuilder.append(e.getMessage());
                resultListener.onFail(stringBuilder.toString());
            }
        }

        @Override
        public void onFailure(String response, int code) {
            SimpleCallback resultListener = this.listener;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ErrorMessages.getMessage(code));
            stringBuilder.append(" code :");
            stringBuilder.append(code);
            stringBuilder.append(" : ");
            stringBuilder.append(response);
            resultListener.onFail(stringBuilder.toString());
        }
    }

    /**
     * Expects an envelope whose SettingsCache.responseCodeKey is 200; a missing code reads as 0
     * and fails with 30001. The "data" field may be a nested object or a string of JSON, since
     * getString returns its text either way.
     */
    private void handleDataResponse(String response, SimpleCallback listener) throws JSONException {
        JSONObject object = new JSONObject(response);
        int responseCode = object.optInt(SettingsCache.responseCodeKey);
        if (responseCode != 200) {
            listener.onFail(ErrorMessages.getMessage(30001) + " : " + responseCode);
        } else if (!object.has("data")) {
            listener.onFail(ErrorMessages.getMessage(90004));
        } else {
            JSONObject data = new JSONObject(object.getString("data"));
            // The listener is called before AbTestStore is updated, so during onSuccess it still
            // sees the previous label; a missing "ab" keeps the old label.
            listener.onSuccess(data.toString());
            AbTestStore.abTest = data.optString("ab", AbTestStore.abTest);
        }
    }

    /**
     * Unwraps two levels. Example: with tag "DL_PARAMS" and data {"DL_PARAMS": {"val": "x"}}, the
     * listener gets "x". A missing tag entry gives 90004, and a missing "val" gives 99999.
     */
    private void handleLayerResponse(String response, String tag, SimpleCallback listener) throws JSONException {
        JSONObject object = new JSONObject(response);
        JSONObject data;
        int responseCode = object.optInt(SettingsCache.responseCodeKey);
        if (responseCode != 200) {
            listener.onFail(ErrorMessages.getMessage(30001) + " : " + responseCode);
        } else if (!object.has("data")) {
            listener.onFail(ErrorMessages.getMessage(90004));
        } else {
            data = new JSONObject(object.getString("data"));
            if (!data.has(tag)) {
                listener.onFail(ErrorMessages.getMessage(90004));
                return;
            }
            // the layer entry is itself a JSON string holding the "val" result
            data = new JSONObject(data.getString(tag));
            if (data.has("val")) {
                listener.onSuccess(data.getString("val"));
            } else {
                listener.onFail(ErrorMessages.getMessage(99999));
            }
        }
    }

}
