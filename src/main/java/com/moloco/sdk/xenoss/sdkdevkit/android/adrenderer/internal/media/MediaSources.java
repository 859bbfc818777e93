/*
 * Gives an ad's primary and secondary media source, each as an AdMediaSource.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.AdMediaSource;

public interface MediaSources {

    public AdMediaSource getPrimarySource();

    public AdMediaSource getSecondarySource();

}
