/*
 * Returns fixed analytics endpoint URLs, each passed through resolve so that one system property
 * can point all of them at another server.
 */
package app.analytics;

/**
 * analytics api urls
 */
public abstract class ApiUrls {

    public static String getUbtFeaturesUrl() {
        return resolve("https://feature-data.analytics.example/pub/fetchUbtFeatures");
    }

    public static String getLogUrl() {
        return resolve("https://c-sta.analytics.example/log");
    }

    public static String getAfIdUrl() {
        return resolve("https://a-sta.analytics.example/user/afId");
    }

    public static String getSecureFeaturesUrl() {
        return resolve("https://feature-data.analytics.example/pub/secureFetchFeatures");
    }

    /**
     * The sandbox endpoint sits on a different host but is redirected by the same property.
     */
    public static String getSandboxLogUrl() {
        return resolve("https://sandbox-c-sta.sandbox.example/log");
    }

    public static String getAbTestUrl() {
        return resolve("https://ab-test.analytics.example");
    }

    public static String getTrackingConfigUrl() {
        return resolve("https://i.analytics.example/tracking_sdk_conf.lua");
    }

    public static String getUserRegisterUrl() {
        return resolve("https://a-sta.analytics.example/userRegister");
    }

    public static String getFirebaseIdUrl() {
        return resolve("https://a-sta.analytics.example/user/firebaseId");
    }

    public static String getOnlineConfigUrl() {
        return resolve("https://config.analytics.example/onlineConfig");
    }

    /**
     * The system property analytics.server (for example http://127.0.0.1:8089), when set,
     * replaces the scheme and host of every analytics URL.
     */
    public static String resolve(String url) {
        String server = System.getProperty("analytics.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https://[^/]+", server);
    }

}
