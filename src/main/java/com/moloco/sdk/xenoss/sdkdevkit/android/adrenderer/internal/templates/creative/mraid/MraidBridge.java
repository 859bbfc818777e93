/*
 * Bridge to an MRAID web view that handles commands by name, shows, hides, closes or removes the
 * creative, and applies expand properties.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties;

import renderer.MraidWebView;

import org.json.JSONException;

public interface MraidBridge {

    void handleCommand(String name) throws JSONException;

    void show();

    void hide();

    void close();

    void remove();

    void setExpandProperties(boolean isInterstitial, MraidProperties properties);

    MraidWebView getWebView();

}
