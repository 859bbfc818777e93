package init;

/**
 * The result of the ad SDK's start.
 */
public interface InitializationCallback {
    void onInitializationSuccess();

    /**
     * message tells why the start failed.
     */
    void onInitializationFail(String message);
}
