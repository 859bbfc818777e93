/*
 * Common state for banner adapters: a loading flag with its start time, a loaded time, the
 * listener and the config. startLoading begins a load and errorLoading ends it on failure. A
 * nonzero loaded time marks the adapter valid.
 */
package com.ms.sdk.adapter.banner;

import android.view.View;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.tool.LogHelper;

public abstract class BannerAdapter {

    /**
     * 当前banner type
     */
    protected MsAdType mBannerType = MsAdType.BANNER;

    /**
     * 是否正在加载中
     */
    protected boolean mLoading;

    /**
     * 开始加载时间戳
     */
    protected long mStartLoadingTimestamp;


    /**
     * 广告加载完成时间戳
     */
    protected long mLoadedTimestamp;

    /**
     * 广告展示回调接口
     */
    protected MsBannerListener mBannerListener;

    /**
     * 广告配置信息
     */
    protected MsAffInfo mAffInfo;


    //-----------------------------------------------------------
    //abstract methods:

    /**
     * 业务自行调用广告加载
     */
    public abstract void load(MsBannerLoadCallback callback);

    /**
     * 获取广告view对象
     */
    public abstract View getAdView();

    /**
     * 返回第三方广告类型
     */
    public abstract String getType();

    /**
     * 销毁广告view对象
     */
    public abstract void destroy();

    public void errorLoading(){
        mLoading = false;
    }

    /**
     * Empty hook for subclasses.
     */
    public void reload() {

    }

    public void startLoading() {
        mStartLoadingTimestamp = System.currentTimeMillis();
        mLoading = true;
    }

    public boolean isValid() {
        // Valid once any load has set the timestamp; nothing in this class clears it again.
        boolean result = mLoadedTimestamp != 0;
        LogHelper.d("BannerAdapter isValid: " + result);
        return result;
    }

    public MsAdType getAdType(){
        return mBannerType;
    }

    public boolean isLoading() {
        // A load counts as stuck after 60 seconds: if it started at 0 s, a check at 61 s clears
        // the flag and returns false. If startLoading never ran, the start is 0, so this check
        // clears the flag.
        if ((System.currentTimeMillis() - mStartLoadingTimestamp) > 60 * 1000) {
            mLoading = false;
        }
        return mLoading;
    }

    public void setBannerType(MsAdType bannerType){
        this.mBannerType = bannerType;
    }

    public void setBannerListener(MsBannerListener msBannerListener) {
        mBannerListener = msBannerListener;
    }

    public void setAffInfo(MsAffInfo affInfo) {
        this.mAffInfo = affInfo;
    }

    public MsAffInfo getAffInfo() {
        return this.mAffInfo;
    }


}
