package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing config query.
 */
public class GetBillingConfigParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public GetBillingConfigParams build() {
            return new GetBillingConfigParams();
        }
    }
}
