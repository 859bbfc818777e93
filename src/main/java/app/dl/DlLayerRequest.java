/*
 * Builds a POST whose body is the encoded data in one form field and whose params name the wanted
 * feature plus the session's product and user ids. The feature text also serves as the task name.
 * Subclasses choose another feature through the protected constructor, as CampaignRequest does.
 */
package app.dl;

import app.analytics.ApiUrls;
import app.network.PostRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;
import app.util.ParamsHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the encoded conversion data and asks for one UBT feature of it, the deep-link params.
 */
public class DlLayerRequest extends PostRequest {
    private final String encodedData;
    private final String feature;

    public DlLayerRequest(String encodedData) {
        this(encodedData, "DL_PARAMS");
    }

    /**
     * Protected, so only subclasses and this package can choose a feature other than the default.
     */
    protected DlLayerRequest(String encodedData, String feature) {
        this.encodedData = encodedData;
        this.feature = feature;
    }

    @Override
    public boolean allowsEmptyParams() {
        return false;
    }

    @Override
    public boolean canRetry() {
        // Allows another try while the count is 0, 1 or 2 and the controller is ready; a count of
        // 3 stops retries.
        return getRetryCount() < 3 && AnalysisController.getInstance().isReady();
    }

    @Override
    public String getAuthToken() {
        return ParamsHelper.getAuthToken(AnalysisController.getInstance().getContext());
    }

    @Override
    public String getBody() {
        // Null data posts "data=", and encoding turns "a b&c" into "data=a+b%26c".
        return "data=" + URLEncoder.encode(encodedData == null ? "" : encodedData);
    }

    @Override
    public Map getParams() {
        // Builds a fresh map on each call, so the params hold the session ids as they are at send
        // time.
        Map params = new HashMap();
        putParam(params, "ubt_keys", feature);
        putParam(params, SettingsCache.group19Setting3, AnalysisController.getInstance().getSessionData().productId);
        putParam(params, SettingsCache.group19Setting4, AnalysisController.getInstance().getSessionData().userId);
        return params;
    }

    @Override
    public String getTaskName() {
        return feature;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUbtFeaturesUrl();
    }
}
