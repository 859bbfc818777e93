package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.session.AnalysisController;

import java.util.HashMap;
import java.util.Map;

public abstract class ParamsHelper {

    /**
     * The Authorization header value: the session token as a bearer token, or "" without one.
     */
    public static String getAuthToken(Context context) {
        // getSessionData() must be non-null here. The context argument is not used.
        String token = AnalysisController.getInstance().getSessionData().sessionToken;
        return TextUtils.isEmpty(token) ? "" : "Bearer " + token;
    }

    /**
     * The extra parameters the game set through ALYAnalysis.setExtra.
     */
    public static Map<String, String> getExtraParams(Context context) {
        Map<String, String> extraMap = AnalysisController.getInstance().getSessionData().extraMap;
        // The session's own map is returned, not a copy, so changes to it change the session.
        return extraMap == null ? new HashMap<>() : extraMap;
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        // The system http.agent when set; otherwise "Android <release>; <model>".
        return TextUtils.isEmpty(agent) ? "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL : agent;
    }
}
