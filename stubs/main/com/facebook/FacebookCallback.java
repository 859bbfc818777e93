package com.facebook;

/**
 * Stand-in for the result callback of a Facebook login or dialog.
 */
public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
