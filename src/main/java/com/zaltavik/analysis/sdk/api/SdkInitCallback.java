package com.zaltavik.analysis.sdk.api;

public interface SdkInitCallback {
    /**
     * Runs once the user id is known, with the stored install referrer and the user id.
     */
    void doBackgroundOnInting(String referrer, String userId);

    boolean isApkPromotion();

    /**
     * Reports whether init succeeded, with a message.
     */
    void doSomethingAfterInit(boolean success, String message);
}
