package app.session;

import java.util.Map;

/**
 * Mutable holder for one controller's session state; fields are read and written directly without
 * locking.
 */
public class SessionData {
    public String appKey;
    public String customerId;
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
}
