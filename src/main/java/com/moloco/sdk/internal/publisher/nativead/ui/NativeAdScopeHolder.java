package com.moloco.sdk.internal.publisher.nativead.ui;

import scope.Scope;

/**
 * Holds a single scope object, created once and shared by all callers.
 */
public abstract class NativeAdScopeHolder {

    /**
     * Created once when the class is initialized; every caller of getScope receives this same
     * instance.
     */
    public static final Scope scope = ScopeFactory.Default.create();

    public static final Scope getScope() {
        return scope;
    }
}
