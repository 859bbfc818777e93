/*
 * Callback for a native ad being closed, or failing to show with a message.
 */
package nativead;

public interface NativeCallback {
    void onClosed();

    void onShowFailed(String message);
}
