/*
 * Banner ad entry point built on BaseBannerAd; only the Activity constructor also runs MsSDK.init
 * with that activity, after the base setup.
 */
package com.ms.sdk;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.wrapper.banner.BaseBannerAd;

public class MsBannerAd extends BaseBannerAd {

    @Deprecated
    public MsBannerAd(Context context, String appId) {
        super(context, appId);
    }

    public MsBannerAd(Activity act, String appId) {
        super(act, appId);
        MsSDK.init(act);
    }
}
