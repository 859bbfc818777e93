package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing account config.
 */
public class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
