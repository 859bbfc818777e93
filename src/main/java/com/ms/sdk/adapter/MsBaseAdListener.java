package com.ms.sdk.adapter;

/**
 * The events of one shown ad, from its network's adapter.
 */
public interface MsBaseAdListener {
    void onAdOpened();

    /**
     * The impression data arrives as one string and is not parsed here.
     */
    void onImpression(String impressionData);

    void onAdClicked();

    void onAdClosed();

    void onAdOpenFail(String message);

    void onAdRewarded();
}
