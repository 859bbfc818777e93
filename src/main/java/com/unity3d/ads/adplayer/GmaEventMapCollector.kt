/*
 * Unwraps GmaEventData values and passes each non-null gmaEvent on to the wrapped GMAEvent
 * collector.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent
import kotlinx.coroutines.flow.FlowCollector

class GmaEventMapCollector<T>(
    private val collector: FlowCollector<GMAEvent>) : FlowCollector<T> {
    /**
     * Values whose gmaEvent is null are dropped; a value that is not GmaEventData throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as GmaEventData).gmaEvent?.let { collector.emit(it) }
    }
}
