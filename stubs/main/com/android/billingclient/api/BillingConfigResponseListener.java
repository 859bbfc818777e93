package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing listener of the same name.
 */
public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult result, BillingConfig config);
}
