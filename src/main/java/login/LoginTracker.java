/*
 * Sends login events through the analytics SDK. Each method builds a fresh string map of login
 * fields and logs it under one shared login event key, so both kinds of login land on the same
 * event.
 */
package login;

import com.zaltavik.sdk.ALYAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's logins, to the analytics log.
 */
public abstract class LoginTracker {
    private static final String EVENT_LOGIN = "_aly_login";

    public static void logLogin(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        ALYAnalysis.log(EVENT_LOGIN, params);
    }

    public static void logFacebookLogin(String uid, String fid, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // The platform key is set only for the Facebook login; a plain login carries the uid
        // alone.
        params.put("platform", "facebook");
        params.put("fid", fid);
        params.put("fb_token", token);
        ALYAnalysis.log(EVENT_LOGIN, params);
    }
}
