/*
 * Receives the network name when a mediation network's start succeeds or fails.
 */
package com.ms.sdk.adapter.networkInit;

public interface AdsInitCallback {
    void onInitSuccess(String affName);

    void onInitFail(String affName, String message);
}
