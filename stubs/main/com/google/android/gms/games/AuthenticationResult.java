package com.google.android.gms.games;

/**
 * Stand-in for the result of a Play Games sign-in.
 */
public class AuthenticationResult {
    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
