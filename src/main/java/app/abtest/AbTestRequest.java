package app.abtest;

import android.text.TextUtils;

import app.analytics.ApiUrls;
import app.network.UserRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import java.util.Map;

/**
 * Asks for the A/B test group of a player, or of this user when no player id is given.
 */
public class AbTestRequest extends UserRequest {
    private final String uuid;

    public AbTestRequest(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Map buildParams() {
        // Read when the params are built, not at construction, so the current session's ids are
        // sent.
        String userId = AnalysisController.getInstance().getSessionData().userId;
        // Null or empty uuid falls back to the session user id, so uuid and userid are then equal.
        putParam("uuid", TextUtils.isEmpty(uuid) ? userId : uuid);
        putParam(SettingsCache.group19Setting3, AnalysisController.getInstance().getSessionData().productId);
        putParam(SettingsCache.group19Setting4, userId);
        return this.params;
    }

    @Override
    public String getTaskName() {
        return "abTest";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getAbTestUrl();
    }
}
