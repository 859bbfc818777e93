/*
 * Starts the fullscreen ad intent only after the show listener signals it has started, then
 * reports a diagnostic event.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

private suspend fun showAfterListenerStarted(
    listenerStarted: CompletableDeferred<Unit>,
    context: Activity,
    intent: Intent,
    player: AndroidFullscreenWebViewAdPlayer
) {
    // Intent should be launched only when show listener is started
    listenerStarted.await()
    // Reached only if await returns; if listenerStarted completes exceptionally, await throws and
    // no activity starts.
    context.startActivity(intent)
    // Sent only after startActivity returns, tagged with the player's ad object.
    player.sendDiagnosticEvent(
        "native_show_ad_viewer_fullscreen_intent",
        adObject = player.adObject,
    )
}
