/*
 * Sends only the session's product and user ids, read when the params are built, to the tracking
 * config URL.
 */
package app.conversion;

import app.analytics.ApiUrls;
import app.network.UserRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import java.util.Map;

/**
 * Fetches the tracking config: the event switches and the debug tools flag.
 */
public class ConversionRequest extends UserRequest {
    @Override
    public Map buildParams() {
        // Through SettingsCache, these keys resolve to pdtid and userid.
        putParam(SettingsCache.group19Setting3, AnalysisController.getInstance().getSessionData().productId);
        putParam(SettingsCache.group19Setting4, AnalysisController.getInstance().getSessionData().userId);
        return this.params;
    }

    @Override
    public String getTaskName() {
        return "trackingConfig";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getTrackingConfigUrl();
    }
}
