/*
 * Fixes the ad type to MREC, which is used for the config lookup and the adapter setup.
 */
package ads.mrec;

import android.app.Activity;

import com.ms.sdk.adapter.common.MsAdType;

public abstract class MrecAd extends MrecAdBase {
    public MrecAd(Activity activity, String s) {
        super(activity, s);
    }

    @Override
    public MsAdType getAdType() {
        return MsAdType.MREC;
    }
}
