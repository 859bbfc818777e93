/*
 * Base state for ad adapters: a request id, a resource type, the config, the listener, a shown
 * flag and load timing. loadStart stamps the start time, and loadEnd turns the time elapsed since
 * then into the load cost. loadCostTimeCache and loadCostTimeUnknown instead set the marker values
 * -2 and -1. didShown and resetShown toggle the flag that isShown reports.
 */
package com.ms.sdk.adapter;

import com.ms.sdk.adapter.common.MsAffInfo;
import R.Crypto;

import java.util.UUID;

public abstract class MsBaseAdapter<U> implements MsAdAdapter {

    private String mRequestId;
    protected int resType;

    protected MsAffInfo mAffInfo;
    protected MsBaseAdListener mMsBaseAdListener;

    /**
     * 加载完成的时间戳,单位：毫秒
     */
    protected long mLoadedTimestamp;

    protected long mLoadStartTimestamp;

    /**
     * 展示状态
     */
    protected boolean isShown;


    @Override
    public boolean isValid() {
        // Validity is delegated to the subclass's isReady.
        return isReady();
    }

    public abstract String generateShowInfo(U arg0);

    /**
     * 标记已经展示
     */
    protected void didShown() {
        isShown = true;
    }

    /**
     * 重置展示状态
     */
    protected void resetShown() {
        isShown = false;
    }

    /**
     * 生成requestId
     */
    public void generateRequestId() {
        // Each call replaces the id with Crypto.hashHex of a fresh random UUID string, so ids
        // differ between calls.
        this.mRequestId = Crypto.hashHex(UUID.randomUUID().toString());
    }

    /**
     * 返回requestId
     */
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * 返回aff配置
     */
    public MsAffInfo getAffInfo(){
        return mAffInfo;
    }


    public void setResType(int type) {
        resType = type;
    }

    public int getResType() {
        return resType;
    }


    //没有取到时间，使用默认
    protected long mLoadCostTimestamp = -1;

    /**
     * 加载耗时，单位毫秒，标识加载广告时间
     */
    public long getLoadCostTimestamp() {
        return mLoadCostTimestamp;
    }

    /**
     * 广告来自预加载缓存
     */
    public void loadCostTimeCache() {
        //特别标识
        mLoadCostTimestamp = -2;
    }

    /**
     * 广告加载完成
     */
    public void loadEnd() {
        // Elapsed time since loadStart; for example, a start at 1000 and an end at 1450 give 450.
        // Without loadStart the start is 0, so the result is the raw clock value.
        mLoadCostTimestamp = System.currentTimeMillis() - mLoadStartTimestamp;
    }

    /**
     * 广告是否展示
     */
    public boolean isShown() {
        return isShown;
    }

    public void loadCostTimeUnknown() {
        //特别标识
        mLoadCostTimestamp = -1;
    }

    protected void loadStart() {
        mLoadStartTimestamp = System.currentTimeMillis();
    }

    public long getmLoadedTimestamp() {
        return mLoadedTimestamp;
    }

    public void setLoadedTimestamp(long mLoadedTimestamp) {
        this.mLoadedTimestamp = mLoadedTimestamp;
    }

    public void setAffInfo(MsAffInfo affInfo) {
        this.mAffInfo = affInfo;
    }

    public void setMsBaseAdListener(MsBaseAdListener msBaseAdListener) {
        this.mMsBaseAdListener = msBaseAdListener;
    }

    public void loadByBiddingComplete(boolean allNoBid){
    }
}
