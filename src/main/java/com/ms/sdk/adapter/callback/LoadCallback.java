package com.ms.sdk.adapter.callback;

/**
 * The result of an adapter's load, for the key it was loaded under.
 */
public interface LoadCallback<T> {
    void onLoaded(T key);

    /**
     * A bid reports its price together with the currency code and network name.
     */
    void onBidded(T key, double price, String currencyCode, String network);

    void onError(T key, String message);
}
