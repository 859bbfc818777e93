/*
 * Abstract banner base that fixes the ad type to MsAdType.BANNER, so its config key starts with
 * that type.
 */
package app.ads.banner;

import android.app.Activity;

import com.ms.sdk.adapter.common.MsAdType;

public abstract class StandardBannerAd extends BannerAd {
  public StandardBannerAd(Activity context, String placement) {
    super(context, placement);
  }

  @Override
  public MsAdType getAdType() {
    return MsAdType.BANNER;
  }
}
