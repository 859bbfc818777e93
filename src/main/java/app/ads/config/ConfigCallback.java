package app.ads.config;

public interface ConfigCallback {
    /**
     * The config's JSON text.
     */
    void onSuccess(Object config);

    /**
     * The exception's message is the error text the analytics SDK gave.
     */
    void onFailure(Exception e);
}
