/*
 * Declares a two-method callback that receives a response string on success or an error message on
 * failure.
 */
package app.network;

/**
 * 简单的回调接口（字符串格式）
 */
public interface SimpleCallback {
    void onSuccess(String responseData);
    void onFail(String errorMessage);
}
