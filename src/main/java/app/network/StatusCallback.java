/*
 * Declares the callback that request classes use to report a result with its status code, or an
 * error message with a code.
 */
package app.network;

public interface StatusCallback {
    void onSuccess(String result, int statusCode);

    void onFailure(String errorMsg, int errorCode);
}
