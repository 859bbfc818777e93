/*
 * Tests whether a ScarEvent is exactly ScarEvent.Show.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.ScarEvent

private fun ScarEvent.isShowEvent(): Boolean = this == ScarEvent.Show
