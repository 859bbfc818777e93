package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Games' players client.
 */
public interface PlayersClient {
    Task<Player> getCurrentPlayer();
}
