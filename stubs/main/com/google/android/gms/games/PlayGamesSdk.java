package com.google.android.gms.games;

import android.content.Context;

/**
 * Stand-in for Play Games Services v2, a sign-in service that is not served. It starts signed
 * out; PlayGames.setSignedInPlayer, a test's own call, signs a player into the device's Play
 * Games.
 */
public class PlayGamesSdk {
    public static void initialize(Context context) {
    }
}
