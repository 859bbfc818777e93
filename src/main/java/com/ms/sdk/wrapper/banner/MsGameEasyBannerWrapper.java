/*
 * Exposes the inherited Unity banner implementation as a lazily created singleton that game code
 * uses to show, hide and remove top (slot 0) or bottom (slot 1) banners by ad place id. Per-place
 * listeners live in a concurrent map, and the proxy callback installed by
 * initGameBannerWithActivity routes show and click events for a place id to its listener.
 */
package com.ms.sdk.wrapper.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.ms.sdk.unity.MsPolyProxyCallback;
import com.ms.sdk.unity.MsSDKUnityBannerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsGameEasyBannerWrapper extends MsSDKUnityBannerImpl {

    /**
     * volatile makes other threads see a fully constructed instance once the reference is non-null
     * in the double-checked lock below.
     */
    private static volatile MsGameEasyBannerWrapper instance = null;

    public static MsGameEasyBannerWrapper getInstance() {
        if (instance == null) {
            synchronized (MsGameEasyBannerWrapper.class) {
                // Rechecking under the lock stops two threads that both saw null from creating two
                // instances.
                if (instance == null) {
                    instance = new MsGameEasyBannerWrapper();
                }
            }
        }

        return instance;
    }

    private Map<String, MsBannerAdListener> bannerListeners = new ConcurrentHashMap<>(2);

    private MsPolyProxyCallback polyProxyCallback = new MsPolyProxyCallback() {

        @Override
        public void invokeUnitySendMessage(String callType, String param, String adPlaceId) {
            try {
                // Events with an empty type or id, or for a place with no registered listener, are
                // dropped.
                if (TextUtils.isEmpty(callType) || TextUtils.isEmpty(adPlaceId) || !bannerListeners.containsKey(adPlaceId)) {
                    return;
                }

                MsBannerAdListener adListener = bannerListeners.get(adPlaceId);

                // The listener can still be null here if it was removed between the containsKey
                // check and get.
                if (adListener == null) {
                    return;
                }

                // Call types other than these two are ignored.
                if ("banner_didshow".equals(callType)) {
                    adListener.onDisplayed();
                } else if ("banner_didclick".equals(callType)) {
                    adListener.onClicked();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 初始化顶部和底部广告
     */
    public void initGameBannerWithActivity(Activity unityActivity) {
        setGameActivity(unityActivity);
        setPolyProxyCallback(polyProxyCallback);
    }

    public void removeGameBannerAtADPlaceId(String adPlaceId) {
        removeBanner(adPlaceId);
    }

    public void showTopBannerAtADPlaceId(String adPlaceId) {
        showBanner(adPlaceId, 0);
    }

    public void showBottomBannerAtADPlaceId(String adPlaceId) {
        showBanner(adPlaceId, 1);
    }

    public void hideTopBanner() {
        hideBanner(0);
    }

    public void hideBottomBanner() {
        hideBanner(1);
    }

    public void addBannerCallbackAtADPlaceId(String adPlaceId, MsBannerAdListener adCallback) {
        // Removing first means a null callback clears any existing listener instead of being
        // stored, which ConcurrentHashMap would reject.
        bannerListeners.remove(adPlaceId);

        if (adCallback != null) {
            bannerListeners.put(adPlaceId, adCallback);
        }
    }

    public void removeBannerCallbackAtADPlaceId(String adPlaceId) {
        bannerListeners.remove(adPlaceId);
    }

    @Deprecated
    public void setTopBannerForHuaWeiP20(int topPadding) {
        setTopBannerTopPadding(topPadding);
    }
}
