package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the reward a rewarded AdMob ad grants.
 */
public interface RewardItem {
}
