/*
 * Non-instantiable holder; the private constructor prevents creating instances.
 */
package com.es.billing.google;

public final class BillingGoogleResources {

    private BillingGoogleResources() {
    }
}
