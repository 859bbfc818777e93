package com.google.ads.mediation.admob;

/**
 * Stand-in for AdMob's own mediation adapter, named by the network extras of a request.
 */
public class AdMobAdapter {
}
