/*
 * Exposes a GmaEventData flow as a GMAEvent flow that carries only the non-null events.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GmaEventMapFlow(private val upstream: Flow<GmaEventData>): Flow<GMAEvent> {
    override suspend fun collect(collector: FlowCollector<GMAEvent>) {
        // Each collect call collects upstream anew, routing values through GmaEventMapCollector to
        // unwrap them.
        upstream.collect(GmaEventMapCollector(collector))
    }
}
