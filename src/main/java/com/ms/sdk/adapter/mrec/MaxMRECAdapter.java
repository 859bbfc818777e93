/*
 * Shows an MREC through a MAX ad view. load takes the current activity, reuses or creates the view
 * for the config's ad unit key, sizes it, starts the request and marks the base class as loading.
 * The shared listener records the load time and clears the loading flag on success or failure
 * before calling the stored callback, and it forwards clicks to the MREC listener. A revenue
 * listener serialises each paid ad into impressData, which the success callback passes on.
 */
package com.ms.sdk.adapter.mrec;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.networkInit.MsAdInitManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MaxMRECAdapter extends MRECAdapter {

  private Activity mActivity;
  private MaxAdView mMRECView;
  /**
   * JSON text from the latest revenue event; onLoaded passes its starting value if no such event
   * has run yet.
   */
  private String impressData = "";

  @Override
  public void destroy() {
    try {
      mLoading = false;
      if (mMRECView != null) {
        // Detaching the listener before destroy cuts the view off from this adapter's callbacks;
        // any exception thrown here is swallowed.
        mMRECView.setListener(null);
        mMRECView.destroy();
        mMRECView = null;
      }
    } catch (Exception e) {
    }

  }


  @Override
  public View getAdView() {
    return mMRECView;
  }

  @Override
  public String getType() {
    return MsAdType.MREC.name();
  }

  private MsMRECLoadCallback callback;

  @Override
  public void load(MsMRECLoadCallback baseLoadCallback) {
    mActivity = MsAdInitManager.mActRef.get();
    // Without a callback nothing loads, though mActivity has already been refreshed.
    if (baseLoadCallback == null) return;

    callback = baseLoadCallback;

    // The view is created once and reused on later loads until destroy clears it.
    if (mMRECView == null) {
      mMRECView = new MaxAdView(mAffInfo.mAffKey, MaxAdFormat.MREC);

    }
    mMRECView.setListener(mAdListener);

    // MREC size is 300x250 dp
    int heightDp = 250;
    int widthDp = 300;

    int heightPx = AppLovinSdkUtils.dpToPx(mActivity, widthDp);
    int widthPx = AppLovinSdkUtils.dpToPx(mActivity, heightDp);

    // LayoutParams takes width first, so the view is laid out 300 dp wide and 250 dp tall,
    // converted to pixels.
    mMRECView.setLayoutParams(new FrameLayout.LayoutParams(heightPx, widthPx));

    // Load the ad
    mMRECView.loadAd();

    // Set ad revenue listener
    mMRECView.setRevenueListener(new MaxAdRevenueListener() {
      @Override
      public void onAdRevenuePaid(@NonNull MaxAd ad) {
        JSONObject jo = new JSONObject();
        try {
          jo.put("Revenue", ad.getRevenue());
          jo.put("NetworkName", ad.getNetworkName());
          jo.put("AdUnitId", ad.getAdUnitId());
          jo.put("Currency", "USD");
          jo.put("AdFromat", ad.getFormat());
          jo.put("Country", AppLovinSdk.getInstance(mActivity).getConfiguration().getCountryCode());
          jo.put("DspName", ad.getDspName() == null ? "unknow" : ad.getDspName());
          jo.put("DspId", ad.getDspId() == null ? "unknow" : ad.getDspId());
          MaxAdWaterfallInfo adWaterFall = ad.getWaterfall();
          List<MaxNetworkResponseInfo> netsInfo = adWaterFall.getNetworkResponses();
          // Keys are reused on each pass, so only the last response's latency and credentials
          // remain, and "error" keeps the value from the last response that had one.
          for (MaxNetworkResponseInfo info : netsInfo) {
            jo.put("latency", info.getLatencyMillis());
            jo.put("credentials", info.getCredentials());
            if (info.getError() != null) {
              jo.put("error", info.getError());
            }
          }
          impressData = jo.toString();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    // isLoading now reports true until a result clears it or 60 seconds pass.
    startLoading();
  }

  private MaxAdViewAdListener mAdListener = new MaxAdViewAdListener() {

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
      // A nonzero load time makes isValid true.
      mLoadedTimestamp = System.currentTimeMillis();
      mLoading = false;
      if (callback != null) {
        callback.onLoaded(impressData);
      }
    }


    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
      // Clearing the flag lets isLoading allow a retry at once rather than after 60 seconds.
      mLoading = false;
      if (callback != null) {
        callback.onError(getType() + "  load failed : " + error.getCode());
      }
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {

    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
      if (mMRECListener != null) {
        mMRECListener.onClicked();
      }
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdExpanded(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd ad) {
    }
  };
}
