/*
 * Plain mutable holder for one session's state, read and written directly by the controller: app
 * identity, user id, token, send state, last request time, cached server config, privacy flag and
 * referrers.
 */
package app.session;

import java.util.Map;

public class SessionData {
    public String appKey;
    public String productId;
    public String userId;
    public String sessionToken = "";
    public String customerIdPrefix = "";
    public int sendState;
    public long lastRequestTime;
    public Map<String, Object> cachedConfig;
    public Map cachedValues;
    public boolean privacyDisabled;
    public String installReferrer;
    public String clickReferrer;
    public Map<String, String> extraMap;
    public int versionCode;
    public String versionName;
    public int selfBuild;
    public String screenParam;
}
