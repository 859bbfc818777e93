package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's start result.
 */
public class InitializationStatus {
}
