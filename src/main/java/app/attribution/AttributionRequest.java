/*
 * Builds a request carrying the given id and the session's user id under firebase_id and userid;
 * UserRequest supplies the retry limit and auth header, and ApiUrls supplies the target.
 */
package app.attribution;

import app.analytics.ApiUrls;
import app.network.UserRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import java.util.Map;

/**
 * Sends the Firebase app-instance id of this user.
 */
public class AttributionRequest extends UserRequest {
    private final String firebaseId;

    public AttributionRequest(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    @Override
    public Map buildParams() {
        // The id is put as given; the user id is read when the params are built, not at
        // construction.
        putParam("firebase_id", firebaseId);
        putParam(SettingsCache.group19Setting4, AnalysisController.getInstance().getSessionData().userId);
        return this.params;
    }

    @Override
    public String getTaskName() {
        return "firebaseId";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getFirebaseIdUrl();
    }
}
