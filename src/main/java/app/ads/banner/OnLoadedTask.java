/*
 * Main-thread task posted by LoadCallback.onLoaded. It passes the loaded adapter and its list
 * index to BannerAd.replaceAdapter, which decides whether that adapter is shown.
 */
package app.ads.banner;

import com.peldetro.common.RunWrapper;

/**
 * 加载完成的任务
 *
 */
class OnLoadedTask extends RunWrapper {
  final LoadCallback loadCallback;
  
  OnLoadedTask(LoadCallback loadCallback, String taskName) {
    super(taskName);
    this.loadCallback = loadCallback;
  }

  @Override
  public void run() {
    showLog();
    // 使用有效的banner广告替换之前的广告
    loadCallback.bannerAd.replaceAdapter(loadCallback.index, loadCallback.adapter);
  }
}
