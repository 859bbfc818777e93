/*
 * Renderer for VAST ads that combines tracking handling with the render lifecycle, exposes its ad
 * tracker and can be unbound.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderLifecycle;

import renderer.AdTracker;

public interface VastRenderer extends VastTrackingHandler, RenderLifecycle {

    AdTracker getTracker();

    public void unbind();

}
