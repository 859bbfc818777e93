/*
 * Binds the shared reporting logic to interstitial ads by returning the interstitial AdConfig keys
 * and the shared event key. Its ad type makes reportClick send extra under EVENT_VALUE_KEY instead
 * of a unit id.
 */
package ad.tracking;

import com.ms.sdk.adapter.common.MsAdType;

import ads.AdConfig;

public class InterstitialReporter extends AbstractAdReporter{
    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public String getShowKey() {
        return AdConfig.INTERSTITIAL_SHOW_KEY;
    }

    @Override
    public String getCloseKey() {
        return AdConfig.INTERSTITIAL_CLOSE_KEY;
    }

    @Override
    public String getEventKey() {
        // This is the same key the other two reporters return, so generic events are not separated
        // by format.
        return AdConfig.EVENT_KEY;
    }

    @Override
    public String getTrackingKey() { //Interstitial 无 TrackingKey
        return "";
    }

    @Override
    public String getRewardKey() {
        return AdConfig.INTERSTITIAL_REWARD_KEY;
    }

    @Override
    public String getClickKey() {
        return AdConfig.INTERSTITIAL_CLICK_KEY;
    }

    @Override
    public String getEndKey() {
        return AdConfig.INTERSTITIAL_END_KEY;
    }
}
