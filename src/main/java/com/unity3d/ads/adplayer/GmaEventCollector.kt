/*
 * Adapts a WebViewAdPlayer into a flow collector, handing each collected GMAEvent to the player's
 * sendGmaEvent.
 */
package com.unity3d.ads.adplayer

import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.FlowCollector

private class GmaEventCollector(private val player: WebViewAdPlayer) : FlowCollector<GMAEvent> {
    override suspend fun emit(value: GMAEvent) = player.sendGmaEvent(value)
}
