/*
 * Both lookups match the network name exactly and case-sensitively against "admob" and return null
 * for any other name, so callers must handle null.
 */
package app.adapter;

import com.ms.sdk.adapter.MsBaseAdapter;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.interstitial.AdmobInterstitialAdapter;
import com.ms.sdk.adapter.networkInit.AdmobInitManager;
import com.ms.sdk.adapter.networkInit.MsAdInitManager;
import com.ms.sdk.adapter.video.AdmobRewardVideoAdapter;

/**
 * The bundled mediation's classes by network name: AdMob's init manager, and its rewarded video
 * and interstitial adapters. Other names and formats have none.
 */
public abstract class AdapterFactory {

    public interface AdapterCreator {
        MsBaseAdapter create(String affName);
    }

    /**
     * Returns the shared AdMob init manager from getInstance, not a new object.
     */
    public static MsAdInitManager create(String affName) {
        return "admob".equals(affName) ? AdmobInitManager.getInstance() : null;
    }

    /**
     * The returned creator keeps the type; each admob call builds a new adapter, and formats other
     * than rewarded video and interstitial give null.
     */
    public static AdapterCreator forType(final MsAdType type) {
        return new AdapterCreator() {
            @Override
            public MsBaseAdapter create(String affName) {
                if (!"admob".equals(affName)) {
                    return null;
                }
                // A null type throws NullPointerException here, but only once an admob name has
                // passed the check above.
                switch (type) {
                    case REWARDVIDEO:
                        return AdmobRewardVideoAdapter.newInstance();
                    case INTERSTITIAL:
                        return new AdmobInterstitialAdapter();
                    default:
                        return null;
                }
            }
        };
    }
}
