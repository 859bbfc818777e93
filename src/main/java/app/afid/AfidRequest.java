/*
 * Sends the given id and the session's user id under the afid and userid keys to the URL from
 * ApiUrls, following UserRequest's retry and auth rules.
 */
package app.afid;

import app.analytics.ApiUrls;
import app.network.UserRequest;
import app.session.AnalysisController;
import app.settings.SettingsCache;

import java.util.Map;

/**
 * Sends the AppsFlyer id of this user.
 */
public class AfidRequest extends UserRequest {
    private final String afid;

    public AfidRequest(String afid) {
        this.afid = afid;
    }

    @Override
    public Map buildParams() {
        putParam("afid", afid);
        putParam(SettingsCache.group19Setting4, AnalysisController.getInstance().getSessionData().userId);
        return this.params;
    }

    @Override
    public String getTaskName() {
        return "afId";
    }

    @Override
    public String getUrl() {
        return ApiUrls.getAfIdUrl();
    }
}
