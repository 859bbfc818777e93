/*
 * Non-instantiable holder; the private constructor prevents creating instances.
 */
package com.es.billing.common;

public final class BillingCommonResources {

    private BillingCommonResources() {
    }

}
