package com.chartboost.sdk.privacy.model;

/**
 * Stand-in for one of Chartboost's privacy consents: its standard and its value.
 */
public abstract class DataUseConsent {
    private final String privacyStandard;
    private final Object consent;

    DataUseConsent(String privacyStandard, Object consent) {
        this.privacyStandard = privacyStandard;
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return privacyStandard;
    }

    public Object getConsent() {
        return consent;
    }
}
