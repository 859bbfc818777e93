package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's callback of a full-screen ad's show.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
