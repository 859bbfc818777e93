/*
 * Sign-in calls whose answers come back as Tasks.
 */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Games' sign-in client.
 */
public interface GamesSignInClient {
    Task<AuthenticationResult> isAuthenticated();

    Task<AuthenticationResult> signIn();

    Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken);
}
