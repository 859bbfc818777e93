/*
 * Interface a host implements to receive banner show and click events.
 */
package app.ads.banner;

/**
 * banner 广告监听器
 */
public interface BannerListener {
  void onShown();

  void onClicked();
}
