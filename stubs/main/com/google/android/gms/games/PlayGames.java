package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Play Games' clients: sign-in and the current player answer from the player signed
 * into the device, and the server auth code is made for each request.
 */
public class PlayGames {
    private static String signedInPlayer;

    /** Signs a player into the device's Play Games, or out with null. */
    public static void setSignedInPlayer(String playerId) {
        signedInPlayer = playerId;
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient() {
            @Override
            public Task<AuthenticationResult> isAuthenticated() {
                return Tasks.forResult(new AuthenticationResult(signedInPlayer != null));
            }

            // This stub never shows a sign-in flow; it reports the device's player, just as
            // isAuthenticated does.
            @Override
            public Task<AuthenticationResult> signIn() {
                return Tasks.forResult(new AuthenticationResult(signedInPlayer != null));
            }

            @Override
            public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken) {
                return signedInPlayer == null ? Tasks.forException(new IllegalStateException("not signed in"))
                        : Tasks.forResult("4/" + serverClientId.hashCode() + "-" + UUID.randomUUID());
            }
        };
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return () -> signedInPlayer == null ? Tasks.forException(new IllegalStateException("not signed in"))
                : Tasks.forResult((Player) () -> signedInPlayer);
    }
}
