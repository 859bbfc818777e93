/*
 * Wraps a MAX interstitial behind the adapter base class. load checks that the MAX manager is
 * initialised and that a config with an ad unit key exists, then loadAd builds a fresh
 * MaxInterstitialAd wired to the shared listener. That listener keeps isLoadAd in step with the
 * ad's life. It sends load results to the stored LoadCallback and sends display, click and close
 * events to the inherited ad listener. isReady needs both the instance and a loaded ad, and show
 * does nothing otherwise.
 */
package com.ms.sdk.adapter.interstitial;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ms.sdk.adapter.MaxBaseAdapter;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.ms.sdk.adapter.networkInit.MaxInitManager;
import com.ms.sdk.adapter.networkInit.MsAdInitManager;
import com.peldetro.common.tool.LogHelper;

public class MaxInterstitalAdapter extends MaxBaseAdapter {

  private MaxInterstitialAd mInterstitialAd = null;

  /**
   * One listener object is attached to every MaxInterstitialAd built, so its callbacks read
   * whatever mLoadCallback and mAffInfo hold when they fire.
   */
  private MaxAdListener mAdListener = new MaxAdListener() {
    @Override
    public void onAdLoaded(MaxAd ad) {
      // Storing the ad here supplies one half of the isReady test.
      isLoadAd = ad;
      if (mLoadCallback != null) {
        mLoadCallback.onLoaded(mAffInfo.getPrimaryKey());
      }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
      // Dropping the instance and the ad makes isReady false until a fresh load succeeds.
      mInterstitialAd = null;
      isLoadAd = null;
      if (mLoadCallback != null) {
        mLoadCallback.onError(mAffInfo.getPrimaryKey(), getAdType() + " failed with code: " + error.getCode());
      }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
      didShown();
      if (mMsBaseAdListener != null) {
        mMsBaseAdListener.onAdOpened();
        // Opened is reported before the impression, and both follow didShown.
        mMsBaseAdListener.onImpression(generateShowInfo(ad));
      }
    }

    @Override
    public void onAdHidden(MaxAd ad) {

      // A shown ad is spent, so isReady turns false.
      isLoadAd = null;
      resetShown();
      if (mMsBaseAdListener != null) {
        mMsBaseAdListener.onAdClosed();
      }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
      if (mMsBaseAdListener != null) {
        mMsBaseAdListener.onAdClicked();
      }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      // A display failure goes to the load callback, not the ad listener, and isLoadAd is left
      // set, so isReady can stay true afterwards.
      if (mLoadCallback != null) {
        mLoadCallback.onError(mAffInfo.getPrimaryKey(), "show failed with code: " + error.getCode());
      }
    }
  };

  @Override
  public void recycleForPreload() {

  }

  @Override
  public void restoreForPreload() {

  }

  private MaxAd isLoadAd;
  private LoadCallback<String> mLoadCallback;

  @Override
  public boolean isReady() {
    return mInterstitialAd != null && isLoadAd != null;
  }

  @Override
  public void show() {
    if (!isReady()) {
      return;
    }
    // The ad is shown on the activity currently held by MsAdInitManager.mActRef.
    mInterstitialAd.showAd(MsAdInitManager.mActRef.get());
  }

  @Override
  public MsAdType getAdType() {
    return MsAdType.INTERSTITIAL;
  }

  @Override
  public void load(LoadCallback<String> loadCallback) {
    // The callback is stored before any check so the listener can report to it later. The
    // not-initialised path answers through onLoaded with a fixed text rather than onError.
    mLoadCallback = loadCallback;
    if (!MaxInitManager.getInstance().isMgrInited()) {
      LogHelper.i("not inited " + this.getClass().getSimpleName());
      mLoadCallback.onLoaded("not inited");
      return;
    }
    // Without config no callback fires; a config with no ad unit key is reported as an error.
    if (mAffInfo == null) {
      return;
    }
    if (TextUtils.isEmpty(mAffInfo.mAffKey)) {
      LogHelper.w("config of inter has error,no affkey");
      mLoadCallback.onError(mAffInfo.getPrimaryKey(), "config of inter has error,no affkey");
      return;
    }
    loadAd(loadCallback);
  }

  private void loadAd(LoadCallback<String> loadCallback) {
    Log.i("ms_text","max inter loadAd: "+Thread.currentThread().getId());
    loadStart();
    // A new MaxInterstitialAd is created on every load, and the previous one destroyed. Any error
    // thrown while building or loading goes to the callback as an error.
    try {
      if (mInterstitialAd != null) {
        mInterstitialAd.destroy();
      }
      // mAffKey is used as the MAX ad unit id.
      mInterstitialAd = new MaxInterstitialAd(mAffInfo.mAffKey);
      mInterstitialAd.setListener(mAdListener);
      mInterstitialAd.loadAd();
    } catch (Throwable throwable) {
      if (loadCallback != null) {
        loadCallback.onError(mAffInfo.getPrimaryKey(), getAdType() + " load failed with throwable: " + throwable.getMessage());
      }
    }
  }

  @Override
  public void destroy() {
    if (mInterstitialAd != null) {
      mInterstitialAd.destroy();
      mInterstitialAd = null;
    }
    isLoadAd = null;
    // mAffInfo is read here, so destroy expects a config to have been set.
    LogHelper.i(" destroy exec in" + getAdType() + " affinfo " + mAffInfo.mAffKey);
  }

}
