/*
 * Carries one adapter and its list index from BannerAd.loadAdapter back into BannerAd. On success
 * it records the aff info, resets that index's retry count and posts OnLoadedTask to the main
 * thread. On failure it works out any extra wait and asks scheduleRetry for another attempt.
 */
package app.ads.banner;

import android.text.TextUtils;

import com.ms.sdk.adapter.banner.BannerAdapter;
import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

/**
 * 加载回调
 *
 */
class LoadCallback implements MsBannerLoadCallback {

  final BannerAdapter adapter;
  final int index;
  final BannerAd bannerAd;

  LoadCallback(BannerAd bannerAd, BannerAdapter adapter, int index) {
    this.bannerAd = bannerAd;
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onLoaded(String affInfo) {
    // Stored before the try block, so it is kept even if the logging below throws.
    bannerAd.affInfo = affInfo;
    try {
      LogHelper.i("MsBannerAd: " + bannerAd.placement + ": onLoaded "
          + adapter.getAffInfo().mAffName);
      bannerAd.retryCounts.put(index, 0);
      BaseHelper.runOnMainThread(new OnLoadedTask(this, "banner onLoaded"));
    } catch (Throwable ignored) {

    }
  }

  @Override
  public void onError(String error) {
    try {
      // 重试前的额外等待时间
      long overtime = 0;

      // facebook 广告平台的以下错误会延长重试的等待时间
      if (!TextUtils.isEmpty(error)) {
        // Matching is by substring of the platform name and the error text. Example: a "No fill"
        // error adds 45 min, which is 2,700,000 ms, on top of the configured retry timeout.
        if (adapter.getAffInfo().mAffName.contains("facebook")) {
          if (error.contains("Ad was re-loaded too frequently")) {
            overtime = 35 * 60 * 1000; // 35min
          } else if (error.contains("No fill")) {
            overtime = 45 * 60 * 1000; // no-fill 45min
          } else if (error.contains("Application is blocked")) {
            overtime = 15 * 60 * 1000; // 15min
          }
        }
      }

      bannerAd.scheduleRetry(index, adapter, overtime);
    } catch (Throwable ignored) {
    }
  }
}
