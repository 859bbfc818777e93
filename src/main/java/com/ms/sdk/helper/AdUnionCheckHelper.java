/*
 * Each check passes a class name to BaseHelper.hasClass, so it returns true exactly when that
 * network's SDK class can be loaded at runtime. Nothing is cached, so every call goes through
 * Class.forName again.
 */
package com.ms.sdk.helper;

import com.peldetro.common.base.utils.BaseHelper;

/**
 * Which mediated networks' SDKs the app bundles, each known by the class the privacy calls use.
 */
public abstract class AdUnionCheckHelper {
    public static boolean hasMax() {
        return BaseHelper.hasClass("com.applovin.sdk.AppLovinPrivacySettings");
    }

    public static boolean hasIronsource() {
        return BaseHelper.hasClass("com.ironsource.mediationsdk.IronSource");
    }

    public static boolean hasVungle() {
        return BaseHelper.hasClass("com.vungle.ads.VunglePrivacySettings");
    }

    public static boolean hasChartboost() {
        return BaseHelper.hasClass("com.chartboost.sdk.Chartboost");
    }

    public static boolean hasPangle() {
        return BaseHelper.hasClass("com.bytedance.sdk.openadsdk.TTAdSdk");
    }

    public static boolean hasUnity() {
        return BaseHelper.hasClass("com.unity3d.ads.metadata.MetaData");
    }

    public static boolean hasFyber() {
        return BaseHelper.hasClass("com.fyber.inneractive.sdk.external.InneractiveAdManager");
    }
}
