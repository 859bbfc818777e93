/*
 * Shows a banner by loading every configured network and keeping, in a single RelativeLayout,
 * whichever loaded one has the lowest config index. Construction schedules loadBannerList on a
 * work thread. It builds one adapter per config entry and loads each on the main thread. A success
 * hands the adapter to addAdView, and a failure goes to retryLoad, whose delays come from
 * AdRetryConfig. Without a network the load waits for OnlineConfig's connectivity callback.
 * Callers place the container from getBannerView, and destroy stops pending work and tears down
 * the shown adapter and container.
 */
package com.ms.sdk.wrapper.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.banner.BannerAdapter;
import com.ms.sdk.adapter.banner.MsBannerListener;
import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.factory.banner.BannerAdapterFactory;
import com.ms.sdk.managerad.retry.AdRetryConfig;
import com.ms.sdk.managerad.config.AdConfig;
import com.ms.sdk.managerad.config.INetworkListener;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.util.DimenHelper;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.string.BaseStrTable;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.base.utils.BaseTrackingHelper;
import com.peldetro.common.tool.LogHelper;
import com.peldetro.network.NetworkHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * banner广告
 * */
abstract class MsBannerAd implements INetworkListener {

  /**
   * Tracking event kinds sent by reportAdEvent.
   */
  enum BannerActionEnum {
    SHOW, SHOWOK, CLICK
  }

  /**
   * Held weakly so the host does not keep an Activity alive; get() can return null after it is
   * collected.
   */
  private WeakReference<Context> mContext;
  private BannerAdapter mBannerAdapter;
  private String mPlacement;
  private AdConfig mConfig;
  private MsBannerAdListener mMsBannerAdListener;
  private RelativeLayout mParentView;
  private boolean isHiden;// 为true时禁止设置Visible
  /**
   * Set when a load found no network, so onNetworkChanged knows to restart loading on
   * reconnection.
   */
  private boolean isWaitNetworkAvailable;
  /**
   * Keeps this host registered with OnlineConfig at most once while waiting for a network.
   */
  private boolean isAddNetworkListener;
  /**
   * Retry count per adapter index; onLoaded resets an index to 0 and destroy clears the map.
   */
  private SparseIntArray mRetryMap = new SparseIntArray(5);
  private String impressData = "";
  /**
   * Once set, retries, reload and addAdView stop, and a pending visibility step skips.
   */
  private boolean isDestroied;

  protected MsBannerAd(Activity activity, String placement) {
    if (activity == null) {
      throw new IllegalArgumentException("activity is null");
    }
    mContext = new WeakReference<Context>(activity);
    mPlacement = placement;

    initBannerAd();
  }

  /**
   * A non-Activity context is replaced by the SDK's context before it is stored.
   */
  protected MsBannerAd(Context context, String placement) {
    if (context == null) {
      throw new IllegalArgumentException("context is null");
    }
    Context ctx;
    if (context instanceof Activity) {
      ctx = context;
    } else {
      ctx = MsSDK.getContext();
    }
    mContext = new WeakReference<Context>(ctx);
    mPlacement = placement;
    initBannerAd();
  }

  public void setHiden(boolean isHiden) {
    this.isHiden = isHiden;
  }

  /**
   * 手动重新加载广告，只管重新加载
   */
  public void reloead() {
    if (mBannerAdapter != null && !isDestroied) {
      mBannerAdapter.reload();
    }
  }

  /**
   * Config index of the shown network; 99 means nothing is shown yet, so the first loaded network
   * with an index below 99 takes the slot.
   */
  private int mIndex = 99;
  /**
   * Errors from loadBannerList are swallowed, so a failed pass leaves the banner empty rather than
   * crashing the work thread.
   */
  private RunWrapper mRunnable = new RunWrapper("loadBannerList") {
    @Override
    public void run() {
    	showLog();
      try {
        loadBannerList();
      } catch (Throwable e) {
      }
    }
  };

  private void initBannerAd() {
    try {
      // The constructor's placement is replaced by the default one, and the config key is the ad
      // type plus "_" plus that placement.
      mPlacement = AdsStrTable.DEFAULT_PLACEMENT;
      mConfig = OnlineConfig.getInstance().getBannerConfig(getAdType() + "_" + mPlacement);
      if (mConfig == null) {
        LogHelper.i("没有配置banner广告 ");
        return;
      }
      if (mParentView == null) {
        mParentView = new RelativeLayout(mContext.get());
      }
      // The first load pass runs 2000 ms after initialisation.
      if (!mRunnable.isRunnig()) {
        BaseHelper.runOnWorkThread(mRunnable, 2000);
      }
    } catch (Throwable e) {
      LogHelper.cpLogE("横幅广告位" + mPlacement + "初始化发生错误，请稍后重试" + e.getMessage());
    }
  }

  public void setBannerAdListener(MsBannerAdListener listener) {
    mMsBannerAdListener = listener;
  }

  /**
   * 获取banner广告
   **/
  public View getBannerView() {
    // Called off the UI thread, it returns the container without checking for a config.
    if (mParentView == null) {
      mParentView = new RelativeLayout(mContext.get());
    }
    if (!BaseHelper.isUIThread()) {
      android.util.Log.w(AdRetryConfig.getLogTag(), "请在UI线程调用关于banner广告的方法");
      return mParentView;
    }
    try {
      // 没有配置时隐藏
      if (mConfig == null) {
        mParentView.setVisibility(View.GONE);
        return mParentView;
      }
    } catch (Throwable e) {
    }
    return mParentView;
  }

  @Override
  public void onNetworkChanged(boolean connected, boolean dataUsedNetwork) {
    // On connection, a load is queued after 300 ms if one was waiting for a network, or if
    // dataUsedNetwork is set; the listener is removed after any connected event.
    if (connected) {
      if (isWaitNetworkAvailable) {
        isWaitNetworkAvailable = false;
        if (!mRunnable.isRunnig()) {
          BaseHelper.removeOnWorkThread(mRunnable);
          BaseHelper.runOnWorkThread(mRunnable, 300);
        }
      } else {
        if (dataUsedNetwork && !mRunnable.isRunnig()) {
          BaseHelper.removeOnWorkThread(mRunnable);
          BaseHelper.runOnWorkThread(mRunnable, 300);
        }
      }
      isAddNetworkListener = false;
      OnlineConfig.getInstance().removeNetworkListener(this);
    }
  }

  /**
   * Each config entry's position is its priority index, and names the factory cannot build are
   * skipped without taking a slot.
   */
  private void loadBannerList() {
    if (!NetworkHelper.isNetworkAvailable(MsSDK.getContext())) {
      isWaitNetworkAvailable = true;
      if (!isAddNetworkListener) {
        isAddNetworkListener = true;
        OnlineConfig.getInstance().addNetworkListener(this);
      }
      return;
    }
    ArrayList<MsAffInfo> affInfos = mConfig.getAffInfos();
    for (int i = 0; i < affInfos.size(); i++) {
      final MsAffInfo info = affInfos.get(i);
      final BannerAdapter adapter = BannerAdapterFactory.create(info.mAffName);
      if (adapter == null) {
        LogHelper.e("MsBannerFactory return null with: " + info.mAffName, null);
        continue;
      }
      adapter.setAffInfo(info);
      adapter.setBannerType(getAdType());
      adapter.setBannerListener(new MsBannerListener() {
        @Override
        public void onClicked() {
        	LogHelper.i("MsBannerAd: " + mPlacement +" onClicked " + adapter.getAffInfo().mAffName);
          BaseHelper.runOnMainThread(new RunWrapper("banner onClicked") {
            @Override
            public void run() {
            	showLog();
              if (mMsBannerAdListener != null) {
                mMsBannerAdListener.onClicked();
              }
            }
          });
          reportAdEvent(BannerActionEnum.CLICK);
        }
      });
      loadBanner(i, adapter);
    }
  }

  private void loadBanner(final int index, final BannerAdapter adapter) {
    // Skips adapters already loaded or in flight, so a repeated list pass or a retry does not
    // start a second load.
    if (adapter.isValid() || adapter.isLoading()) {
      return;
    }

    final MsBannerLoadCallback callback = new MsBannerLoadCallback() {
      @Override
      public void onLoaded(String impressData) {
        MsBannerAd.this.impressData = impressData;
        try {
        	LogHelper.i("MsBannerAd: " + mPlacement + ": onLoaded " + adapter.getAffInfo().mAffName);

          // A success resets this index's retry count, so later failures get the full retry budget
          // again.
          mRetryMap.put(index, 0);
          BaseHelper.runOnMainThread(new RunWrapper("banner onLoaded") {
            @Override
            public void run() {
            	showLog();
              addAdView(index, adapter);
            }
          });

        } catch (Throwable e) {
        }
      }

      @Override
      public void onError(String error) {
        // Extra delay, added to the normal retry delay, for networks whose name contains the given
        // substring: 35, 45 or 15 minutes by error text, e.g. "No fill" adds 45*60*1000 =
        // 2,700,000 ms.
        long fbDelay = 0l;
        try {
          if (!TextUtils.isEmpty(error) && adapter.getAffInfo().mAffName.contains("facebook")) {
            if (error.contains("Ad was re-loaded too frequently")) {
              fbDelay = 1000 * 60 * 35;
            } else if (error.contains("No fill")) {
              fbDelay = 1000 * 60 * 45;
            } else if (error.contains("Application is blocked")) {
              fbDelay = 1000 * 60 * 15;
            }
          }
          retryLoad(index, adapter, fbDelay);
        } catch (Throwable e) {
        }
      }
    };

    BaseHelper.runOnMainThread(new RunWrapper("loadBanner") {
		@Override
		public void run() {
			try {
		        adapter.load(callback);
		    } catch (Throwable e) {
		        // A synchronous throw is routed through onError, so it enters the same retry path
		        // as an asynchronous failure.
		        adapter.errorLoading();
		        callback.onError(e.getMessage());
		    }
		}
	});
  }

  private void addAdView(int index, BannerAdapter adapter) {
    try {
      // Only a higher-priority (lower index) network replaces the shown one; a later load from a
      // lower priority is dropped and destroyed.
      if (mParentView != null && !isDestroied && index < mIndex) {
        // E.g. index 2 loads first and mIndex goes from 99 to 2; if index 0 loads later it
        // replaces it, and a later index 3 load is then destroyed.
        mParentView.removeAllViews();

        if (mBannerAdapter != null) {
          mBannerAdapter.destroy();
        }

        mIndex = index;
        mBannerAdapter = adapter;

        // Fixed 50 dp height, content width, centred horizontally.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, DimenHelper.dp2px(mContext.get(), 50));
        rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mParentView.addView(adapter.getAdView(), rllp);
        // Becoming visible and the show reports are deferred 3000 ms; the task skips if, in that
        // time, the host was destroyed or a higher-priority adapter took over.
        BaseHelper.runOnMainThread(new RunWrapper("addAdView") {
          @Override
          public void run() {
          	showLog();
            if (isDestroied || mBannerAdapter != adapter) {
              return;
            }
            setBannerVisible();
          }
        }, 3000);
      } else if (adapter != mBannerAdapter) {
        // A load that is not shown is released; the shown adapter stays.
        adapter.destroy();
      }

    } catch (Throwable e) {
    }
  }

  /**
   * isHiden only suppresses VISIBLE; the listener call and both SHOW and SHOWOK reports still
   * happen.
   */
  private void setBannerVisible() {
    LogHelper.i("MsBannerAd: " + mPlacement + ", set banner to visible, isHiden:" + isHiden);
    if (!isHiden) {
      mParentView.setVisibility(View.VISIBLE);
    }
    if (mMsBannerAdListener != null) {
      mMsBannerAdListener.onDisplayed();
    }
    reportAdEvent(BannerActionEnum.SHOW);
    reportAdEvent(BannerActionEnum.SHOWOK);
  }

  /**
   * The shown adapter's aff JSON is URL-encoded as UTF-8, the placement goes under both id keys,
   * and CLICK and SHOWOK add impressData; any error is swallowed so tracking cannot interrupt the
   * banner flow.
   */
  private void reportAdEvent(BannerActionEnum bae) {
    try {
      HashMap<String, String> params = new HashMap<String, String>();
      if (mBannerAdapter != null && mBannerAdapter.getAffInfo() != null
          && mBannerAdapter.getAffInfo().mAffJson != null) {
        params.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info,
            URLEncoder.encode(mBannerAdapter.getAffInfo().mAffJson, BaseStrTable.Base_Param_NAME_UTF8));
      }
      params.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, mPlacement);
      params.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, mPlacement);
      switch (bae) {
        case CLICK :
          params.put("__s_aff_info", URLEncoder.encode(impressData, BaseStrTable.Base_Param_NAME_UTF8));
          BaseTrackingHelper.build().setKey(AdsStrTable.ADS_KEY_NAME__NEW_BRA_CLICK).addParams(params).log();
          break;
        case SHOW :
          BaseTrackingHelper.build().setKey(AdsStrTable.ADS_KEY_NAME__NEW_BRA_SHOW).addParams(params).log();
          break;
        case SHOWOK :
          params.put("__s_aff_info", URLEncoder.encode(impressData, BaseStrTable.Base_Param_NAME_UTF8));
          BaseTrackingHelper.build().setKey(AdsStrTable.ADS_KEY_NAME__NEW_BRA_SHOWOK).addParams(params).log();
          break;
        default :
          break;
      }
      
    } catch (Throwable e) {
    }
  }

  private void retryLoad(final int index, final BannerAdapter adapter, long fbDelay) {
    // E.g. with a max of 3, failures at counts 0, 1 and 2 each schedule a retry, and the fourth
    // failure stops retrying for that index until a success resets it.
    int times = AdRetryConfig.getInstance().getMaxRetry();

    int current = 0;
    if (mRetryMap.indexOfKey(index) >= 0) {
      current = mRetryMap.get(index);
    }

    if (current >= times) {
      return;
    }

    // The delay is looked up by the count before it is incremented, so the first retry uses the
    // delay for 0.
    long delay = AdRetryConfig.getInstance().getRetryDelay(current);
    mRetryMap.put(index, current + 1);

    BaseHelper.runOnWorkThread(new RunWrapper("retryLoad banner") {
      @Override
      public void run() {
      	showLog();
        if (!isDestroied) {
          loadBanner(index, adapter);
        }
      }
    }, delay + fbDelay);
  }

  public void destroy() {
    // The flags are set at once on the calling thread so pending retries and visibility tasks see
    // them; the view teardown runs on the main thread.
    setHiden(true);
    isDestroied = true;
    BaseHelper.runOnMainThread(new RunWrapper("banner destroy") {
      @Override
      public void run() {
      	showLog();
        if (mBannerAdapter != null) {
          mBannerAdapter.destroy();
          mBannerAdapter = null;
        }

        if (mParentView != null) {
          mParentView.clearAnimation();
          mParentView.setVisibility(View.GONE);
          mParentView.removeAllViews();
          mParentView = null;
          LogHelper.i("MsBannerAd destroy() mParentView call removeAllViews() ");
        }
      }
    });
    // Cancels a queued list load; retries already scheduled still run but stop on isDestroied.
    BaseHelper.removeOnWorkThread(mRunnable);
    mRetryMap.clear();
    LogHelper.i("MsBannerAd destroy() at: " + mPlacement);
  }

  /**
   * Banner type used in the config key and passed to each adapter.
   */
  protected abstract MsAdType getAdType();
}
