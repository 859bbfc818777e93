/*
 * Announces display readiness by emitting a DisplayReady message, carrying this player's
 * opportunityId, on the shared displayMessages flow.
 */
package com.unity3d.ads.adplayer

suspend fun AndroidFullscreenWebViewAdPlayer.emitDisplayReady(showOptions: ShowOptions) {
    // Requires AndroidShowOptions; any other ShowOptions throws ClassCastException.
    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
        DisplayMessage.DisplayReady(
            opportunityId,
            (showOptions as AndroidShowOptions).unityAdsShowOptions,
        )
    )
}
