package app.analytics;

/**
 * analytics api urls
 */
public abstract class ApiUrls {

    public static String getUbtFeaturesUrl() {
        // Each getter returns a fixed endpoint. Callers append query parameters themselves, so
        // they check for an existing ? first.
        return "https://feature-data.analytics.example/pub/fetchUbtFeatures";
    }

    public static String getLogUrl() {
        return "https://c-sta.analytics.example/log";
    }

    public static String getAfIdUrl() {
        return "https://a-sta.analytics.example/user/afId";
    }

    public static String getSecureFeaturesUrl() {
        return "https://feature-data.analytics.example/pub/secureFetchFeatures";
    }

    public static String getSandboxLogUrl() {
        return "https://sandbox-c-sta.sandbox.example/log";
    }

    public static String getAbTestUrl() {
        return "https://ab-test.analytics.example";
    }

    public static String getTrackingConfigUrl() {
        return "https://i.analytics.example/tracking_sdk_conf.lua";
    }

    public static String getUserRegisterUrl() {
        return "https://a-sta.analytics.example/userRegister";
    }

    public static String getFirebaseIdUrl() {
        return "https://a-sta.analytics.example/user/firebaseId";
    }

}
