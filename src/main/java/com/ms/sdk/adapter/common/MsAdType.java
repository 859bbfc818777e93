/*
 * The ad formats an adapter reports through getAdType.
 */
package com.ms.sdk.adapter.common;

public enum MsAdType {
    BANNER,
    MREC,
    INTERSTITIAL,
    REWARDVIDEO,
    REWARDEDINTERSTITIAL,
    APPOPEN
}
