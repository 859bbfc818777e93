package userid;

import com.zaltavik.sdk.ALYAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's ids, on the accounts the game signs in with and in the game, sent with every
 * analytics upload from then on.
 */
public abstract class UserIdTracker {

    public static void setIds(String facebookId, String googleId, String uid, String huaweiId) {
        Map<String, String> ids = new HashMap<>();
        put(ids, "fb_id", facebookId);
        put(ids, "google_id", googleId);
        put(ids, "uid", uid);
        put(ids, "huawei_id", huaweiId);
        ALYAnalysis.setExtra(ids);
    }

    /**
     * Null ids are left out, so the extra holds only the accounts given.
     */
    private static void put(Map<String, String> ids, String key, String value) {
        if (value != null) {
            ids.put(key, value);
        }
    }
}
