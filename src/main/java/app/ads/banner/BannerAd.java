/*
 * Loads banner ads from every platform configured for a banner slot and shows the highest-priority
 * one that succeeds, inside a single RelativeLayout container. The constructor calls startLoading,
 * which reads the slot config and schedules loadTask on a worker thread after 2s. loadTask walks
 * the configured platforms, builds one adapter per entry and starts each load on the main thread.
 * Each load reports to a LoadCallback: success posts replaceAdapter, and failure calls
 * scheduleRetry. A platform's list index is both its priority and its key in retryCounts. destroy
 * sets the destroyed flag, which later replaceAdapter and reload calls check.
 */
package app.ads.banner;

import ads.AdConfig;
import app.ads.AdConfigManager;
import app.ads.AdListener;
import app.ads.BannerAdConfig;
import check.DensityUtil;
import com.ads.sdk.SdkCore;
import factory.BannerAdapterFactory;
import sdk.config.SdkConfig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ms.sdk.adapter.banner.BannerAdapter;
import com.ms.sdk.adapter.banner.MsBannerListener;
import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.channel.Util;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

abstract class BannerAd implements AdListener {

  /**
   * 标记banner显示的状态
   */
  enum AdEvent {
    /**
     * showBanner sends both SHOW and SHOWOK every time a loaded banner is shown, and each
     * adapter's click listener sends CLICK.
     */
    SHOW,
    SHOWOK,
    CLICK
  }
  

  // 广告位id
  String placement;

  // 当前展示的广告平台的优先级
  private int currentPriority = 99;
  
  // 当前正在展示的广告
  private BannerAdapter currentAdapter;

  // 是否已销毁，默认为否
  private boolean destroyed;

  // 上下文
  private WeakReference activityRef;

  // banner广告位的配置信息
  private BannerAdConfig affConfig;

  /**
   * 记录广告平台index和该广告平台加载失败的次数：
   *   广告平台index -> 该广告平台加载失败的次数（及重试的次数）
   */
  SparseIntArray retryCounts = new SparseIntArray(5);

  // 加载成功时回传的广告信息
  String affInfo = "";

  /**
   * Receives onShown and onClicked, both on the main thread, and is skipped while null.
   */
  private BannerListener listener;
  /**
   * Only decides whether showBanner makes the container visible; onShown and show tracking still
   * run while hidden.
   */
  private boolean hidden;

  // 记录网络状态的变化，只监听一次
  private boolean networkListening; // 是否已经网络监听; 默认为false
  /**
   * Set to true by loadAdapters when the network check fails.
   */
  private boolean networkPending; // 网络不可用时置为true; 默认为false

  // 容器
  private RelativeLayout container;
  
  // banner广告加载循环
  private RunWrapper loadTask = new RunWrapper("loadBannerList") {
    @Override
    public void run() {
      showLog();
      try {
        // Errors are logged, and the failed pass ends on the worker thread.
        loadAdapters();
      } catch (Throwable e) {
        LogHelper.e("loadBannerList failed", e);
      }
    }
  };

  
  /**
   * Only a weak reference to the Activity is kept, and the container is built from
   * activityRef.get(). Loading starts from this constructor.
   */
  protected BannerAd(Activity context, String placement) {
    
    // A null Activity fails here, before any reference is stored or any loading starts.
    if (context == null)
      throw new IllegalArgumentException("activity is null");
    
    activityRef = new WeakReference(context);

    this.placement = placement;

    // Runs before subclass constructors finish, and startLoading calls getAdType, so an override
    // must not depend on subclass fields.
    startLoading();
  }

  /**
   * Used as the prefix of the config key in startLoading and set as the banner type on each
   * adapter.
   */
  protected abstract MsAdType getAdType();


  /** 开始加载banner平台 */
  private void startLoading() {
    try {
      // Replaces the placement passed to the constructor, so the config lookup and every tracking
      // event use AdConfig.DEFAULT_PLACEMENT.
      placement = AdConfig.DEFAULT_PLACEMENT; 

      // 读取广告位的配置信息
      affConfig = AdConfigManager.getInstance().getBannerAd(getAdType() + "_" + placement);

      // With no config nothing is scheduled and no container is built here; getView later creates
      // one and hides it because affConfig stays null.
      if (affConfig == null) {
        LogHelper.i("没有配置banner广告 ");
        return;
      }

      if (container == null) {
        container = new RelativeLayout((Context) activityRef.get());
      }

      // 执行banner加载的线程，2s后执行
      if (!loadTask.isRunnig())
        BaseHelper.runOnWorkThread(loadTask, 2000);

    } catch (Throwable error) {
      // Any throwable during setup is only logged, so this banner stays unloaded and no retry is
      // scheduled.
      LogHelper.cpLogE("横幅广告位" + placement + "初始化发生错误，请稍后重试" + error.getMessage());
    }
  }

  /**
   * 开始加载banner广告
   *
   * @param index 广告平台的索引
   * @param adapter banner广告加载的适配器
   */
  private void loadAdapter(final int index, final BannerAdapter adapter) {
    // 如果该广告平台的适配器实例已经有效或者正在加载, 不进行加载，直接返回
    if (adapter.isValid() || adapter.isLoading()) return;

    // 定义加载回调，加载成功后替换当前展示的广告
    final MsBannerLoadCallback callback = new LoadCallback(this, adapter, index);
    
    // adapter.load always runs on the main thread, whether loadAdapter was reached from loadTask
    // or from a retry on the worker thread.
    BaseHelper.runOnMainThread(new RunWrapper("loadBanner") {
      @Override
      public void run() {
        try {
          adapter.load(callback);
        } catch (Throwable error) {
          // A load that throws synchronously goes through the same onError path as an asynchronous
          // failure, so it also counts toward the retry limit.
          adapter.errorLoading();
          callback.onError(error.getMessage());
        }
      }
    });
    
  }

  /**
   * Builds a fresh adapter for every configured platform on each pass. The list position i becomes
   * the platform's priority in replaceAdapter and its key in retryCounts.
   */
  private void loadAdapters() {
    // check network before
    if (!Util.isNetworkAvailable(SdkCore.getContext())) {
      networkPending = true;
      // The listener is registered once, however many passes find the network down.
      if (!networkListening) {
        networkListening = true;
        AdConfigManager.getInstance().addListener(this);
      }
      // Returning here starts no adapter load and schedules no retry.
      return;
    }

    // 获取banner的广告平台的参数配置信息
    ArrayList affInfos = affConfig.getAffInfos();
    

    // 开始遍历各个banner的广告平台，对选中的广告平台实例化，并且调用其加载的方法
    for (int i = 0; i < affInfos.size(); i++) {

      // 获取其中一个广告平台的信息
      MsAffInfo affInfo = (MsAffInfo) affInfos.get(i);

      // 根据广告平台的名称实例化一个banner广告的父类
      final BannerAdapter adapter = BannerAdapterFactory.createAdapter(affInfo.mAffName);

      // A platform name the factory cannot map is skipped, but its index is still used up, so
      // later entries keep their priorities.
      if (adapter == null) {
        LogHelper.e("MsBannerFactory return null with: " + affInfo.mAffName, null);
        continue;
      }

      // 开放接口，为adapter设置广告平台的信息、广告类型
      adapter.setAffInfo(affInfo);
      adapter.setBannerType(getAdType());

      //设置广告监听器
      adapter.setBannerListener(new MsBannerListener() {
        // The listener call is posted to the main thread, while trackEvent runs on whatever thread
        // delivers the click.
        @Override
        public void onClicked() {
          // report ad clicked, should visit on ui thread
          LogHelper.i("MsBannerAd: " + placement + " onClicked " + adapter.getAffInfo().mAffName);
          BaseHelper.runOnMainThread(new RunWrapper("banner onClicked") {
            @Override
            public void run() {
              showLog();
              if (listener != null) {
                listener.onClicked();
              }
            }
          });
          
          // trackEvent takes the aff JSON from currentAdapter, not from this adapter.
          trackEvent(AdEvent.CLICK);
        }

      });

      // Index i is passed through unchanged, so LoadCallback reports back with the same priority.
      loadAdapter(i, adapter);
    }
  }

  /**
   * Reached on the main thread through OnLoadedTask. A lower index wins, and currentPriority
   * starts at 99. Example: if index 2 loads first it is shown, a later index 0 replaces it, and a
   * still later index 1 is ignored because 1 >= 0.
   */
  final void replaceAdapter(int adapterIndex, BannerAdapter refAdapter) {
    try {
      // 如果容器为空或者已经销毁了，就不做任何事情，直接返回
      if (container == null || destroyed) return;

      // 索引越小优先级越高；索引不小于当前展示的广告平台时不替换
      if (adapterIndex >= currentPriority) return;

      // 除掉容器中的所有广告视图
      container.removeAllViews();

      // 释放之前正在展示的oldAdapter
      BannerAdapter oldAdapter = currentAdapter;
      // The shown adapter is destroyed before the new view goes in, so the container holds one
      // adapter view at a time.
      if (oldAdapter != null) {
        oldAdapter.destroy();
      }

      // 将新的广告平台的优先级、实例替代老的优先级、实例，并放入容器中
      currentPriority = adapterIndex;
      currentAdapter = refAdapter;
      
      // Height is fixed at 50dp converted to pixels for the Activity's density; the width wraps
      // the ad view, which is centred horizontally.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx((Context) activityRef.get(), 50));
      
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      container.addView(refAdapter.getAdView(), params);
      
      // 延时3s后展示
      BaseHelper.runOnMainThread(new RunWrapper("addAdView") {
        @Override
        public void run() {
          showLog();
          // 被隐藏时不设为可见
          showBanner();
        }
      }, 3000);
      
    } catch (Throwable ignored) {
    }
  }

  /**
   * hidden is read when this runs, so a setHidden call made during the 3s delay still takes
   * effect. The listener and tracking fire either way.
   */
  private void showBanner() {
    LogHelper.i("MsBannerAd: " + placement + ", set banner to visible, isHiden:" + hidden);
    if (!hidden) container.setVisibility(View.VISIBLE);
    if (listener != null) listener.onShown();
    trackEvent(AdEvent.SHOW);
    trackEvent(AdEvent.SHOWOK);
  }

  /**
   * 当banner广告在加载失败之后，在scheduleRetry进行定时的重试加载
   * @param adapterIndex 广告平台的索引
   * @param adapter 被多次调度重试的广告平台
   * @param deltaTime 重试前的额外等待时间
   */
  final void scheduleRetry(final int adapterIndex, final BannerAdapter adapter, long deltaTime) {

    // 如果失败继续重试，重试次数超过了预设的上限，就不继续重试
    final int retryTime = SdkConfig.getInstance().getTimeoutCount();
    // A platform with no entry yet counts as zero retries.
    int adapterRetryTimes = (retryCounts.indexOfKey(adapterIndex) >= 0) 
        ? retryCounts.get(adapterIndex)
        : 0;
        
    // Example with a timeout count of 3: failures at counts 0, 1 and 2 schedule retries that wait
    // getTimeout(0), getTimeout(1) and getTimeout(2), each plus deltaTime. The fourth failure
    // finds 3 and stops. A success in onLoaded resets the count to 0, which allows retries again.
    if (adapterRetryTimes >= retryTime) return;

    // 配置中拿到本次重试的等待时间
    long timeout = SdkConfig.getInstance().getTimeout(adapterRetryTimes);

    // 重试次数+1
    adapterRetryTimes += 1;
    // The count is stored before scheduling, so this retry is already counted if another failure
    // arrives before it runs.
    retryCounts.put(adapterIndex, adapterRetryTimes);

    // 线程池中，延迟调度
    BaseHelper.runOnWorkThread(new RunWrapper("retryLoad banner") {
      @Override
      public void run() {
        showLog();
        loadAdapter(adapterIndex, adapter);
      }
    }, timeout + deltaTime);
  }

  /**
   * Takes effect at the next showBanner only; a banner that is already visible is not hidden by
   * this call.
   */
  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  /**
   * 销毁所有正在使用的资源，和容器
   */
  public void destroy() {
    // The flags are set at once, so a replaceAdapter or reload that arrives after this returns
    // early; view and adapter cleanup is posted to the main thread.
    setHidden(true);
    destroyed = true;
    
    BaseHelper.runOnMainThread(new RunWrapper("banner destroy") {
      @Override
      public void run() {
        showLog();
        if (currentAdapter != null) {
          currentAdapter.destroy();
          currentAdapter = null;
        }
        if (container != null) {
          container.clearAnimation();
          container.setVisibility(View.GONE);
          container.removeAllViews();
          container = null;
          LogHelper.i("MsBannerAd destroy() mParentView call removeAllViews() ");
        }
      }
    });
    
    // Removes a pending load pass and forgets the retry counts. Nulling the container on the main
    // thread also makes later replaceAdapter calls return early.
    BaseHelper.removeOnWorkThread(loadTask);
    retryCounts.clear();
    LogHelper.i("MsBannerAd destroy() at: " + placement);
  }

  /**
   * 获得container容器的实例
   * @return 容器视图
   */
  public View getView() {
    // Builds the container lazily when startLoading did not, for example when the slot has no
    // config.
    if (container == null) container = new RelativeLayout((Context) activityRef.get());
    
    // Off the UI thread only a warning is logged, and the container is returned without the
    // visibility check.
    if (!BaseHelper.isUIThread()) {
      Log.w(SdkConfig.getVersion(), "请在UI线程调用关于banner广告的方法");
      return container;
    }

    try {
      // A slot with no config gets a GONE container, so it takes no space in the host layout.
      if (affConfig == null) {
        container.setVisibility(View.GONE);
      }
    } catch (Throwable ignored) {

    }
    return container;
  }

  /**
   * 重新加载banner广告
   */
  public void reload() {
    // Copied to a local so the null check and the call use the same reference even if main-thread
    // cleanup nulls the field in between.
    final BannerAdapter tmpAdapter = currentAdapter;
    if (tmpAdapter != null && !destroyed) tmpAdapter.reload();
  }

  public void setListener(BannerListener listener) {
    this.listener = listener;
  }

  /**
   * 发送banner广告的事件展示
   */
  private void trackEvent(final AdEvent event) {
    // The shared params are the current adapter's aff JSON, URL-encoded as UTF-8 when present,
    // plus the placement under two keys. SHOWOK and CLICK also add the affInfo from the last
    // successful load.
    try {
      HashMap<String, String> params = new HashMap<>();
      if (currentAdapter != null
          && currentAdapter.getAffInfo() != null
          && currentAdapter.getAffInfo().mAffJson != null) {
        params.put(
            AdConfig.PARAM_AFF_JSON,
            URLEncoder.encode(currentAdapter.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8)
        );
      }
      params.put(AdConfig.PARAM_PLACEMENT, placement);
      params.put(AdConfig.PARAM_PLACEMENT_ID, placement);
      switch (event) {
        case SHOW:
          BaseTrackingHelper.build().setKey(AdConfig.EVENT_SHOW)
              .addParams(params).log();
          break;
          
        case SHOWOK:
          // 加入加载成功时回传的广告信息
          params.put("__s_aff_info", URLEncoder.encode(affInfo, BaseStrTable.Base_Param_NAME_UTF8));
          BaseTrackingHelper.build().setKey(AdConfig.EVENT_SHOW_OK)
              .addParams(params).log();
          break;
          
        case CLICK:
          // 加入加载成功时回传的广告信息
          params.put("__s_aff_info", URLEncoder.encode(affInfo, BaseStrTable.Base_Param_NAME_UTF8));
          BaseTrackingHelper.build().setKey(AdConfig.EVENT_CLICK)
              .addParams(params).log();
          break;
          
        default:
          break;
      }
    } catch (Throwable ignored) {
    }
  }
   
}
