/*
 * Base for MREC adapters. It holds the config, listener and ad type, and tracks load state with
 * two timestamps. startLoading marks a request in flight, errorLoading or a subclass clears it,
 * and isValid turns true once a subclass sets mLoadedTimestamp.
 */
package com.ms.sdk.adapter.mrec;

import android.view.View;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.tool.LogHelper;

public abstract class MRECAdapter {

  protected MsMRECListener mMRECListener;
  protected MsAdType mMRECType = MsAdType.MREC;

  protected MsAffInfo mAffInfo;

  protected boolean mLoading;

  protected long mLoadedTimestamp;
  protected long mStartLoadingTimestamp;

  public void setAffInfo(MsAffInfo affInfo) {
    mAffInfo = affInfo;
  }

  public MsAffInfo getAffInfo() {
    return mAffInfo;
  }

  public void setMRECListener(MsMRECListener msBannerListener) {
    mMRECListener = msBannerListener;
  }

  public void setMRECType(MsAdType msBannerType) {
    mMRECType = msBannerType;
  }

  public MsAdType getAdType() {
    return mMRECType;
  }

  public boolean isLoading() {
    // Example: a request started at 10000 ms still counts as loading at 70000 ms, but at 70001 ms
    // the flag is cleared.
    if (mLoading) {
      if (System.currentTimeMillis() - mStartLoadingTimestamp > 60 * 1000) {
        mLoading = false;
      }
    }
    //当前时间和开始请求时间之差超出60秒时,可以发起新的请求
    return mLoading;
  }

  public boolean isValid() {
    // Nothing here resets mLoadedTimestamp, so after one successful load this stays true.
    boolean ret = mLoadedTimestamp != 0;
    LogHelper.d("MRECAdapter isValid: " + ret);
    return ret;
  }

  public void startLoading() {
    mStartLoadingTimestamp = System.currentTimeMillis();
    mLoading = true;
  }

  public void errorLoading() {
    mLoading = false;
  }

  public abstract void load(MsMRECLoadCallback baseLoadCallback);

  public abstract void destroy();

  public abstract String getType();

  public abstract View getAdView();


  public void reload() {

  }
}
