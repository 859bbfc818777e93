/*
 * Loads and shows rewarded video through the shared AdmobRWDAdLoadManager. Each instance forwards
 * load, readiness checks and show to that manager, keyed by mAffInfo.mAffKey. After starting a
 * load it registers itself under mAffInfo.getPrimaryKey(). newInstance must run before isReady or
 * show, since it is what sets the static manager.
 */
package com.ms.sdk.adapter.video;

import android.text.TextUtils;

import com.ms.sdk.adapter.AdmobBaseRewardAdapter;
import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.manager.AdmobRWDAdLoadManager;
import com.peldetro.common.RunWrapper;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

/**
 * admob 激励视频广告适配器
 *
 */
public class AdmobRewardVideoAdapter extends AdmobBaseRewardAdapter {
    /**
     * Static and volatile, so every adapter shares one manager and a value set by newInstance on
     * one thread is seen by load on the worker thread.
     */
    private static volatile AdmobRWDAdLoadManager sManager ;

    public static AdmobRewardVideoAdapter newInstance(){
        sManager = AdmobRWDAdLoadManager.getInstance();
        return new AdmobRewardVideoAdapter();
    }

    @Override
    public MsAdType getAdType() {
        return MsAdType.REWARDVIDEO;
    }


    @Override
    public void load(final LoadCallback<String> callback) {
        // Missing info, callback or key returns silently without calling the callback, so the
        // caller gets neither success nor error.
        if (mAffInfo == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        
        if (TextUtils.isEmpty(mAffInfo.mAffKey)||TextUtils.isEmpty(mAffInfo.mAffName)) {
            LogHelper.w(getAdType()+" has error,no affname or affkey");
            return;
        }

        // Loading runs on a worker thread. Any exception from starting the load or registering is
        // routed to callback.onError with the primary key.
        BaseHelper.runOnWorkThread(new RunWrapper("admob-rwd-load") {
            @Override
            public void run() {
                showLog();
                try {
                    loadStart();
                    sManager.load(mAffInfo.mAffKey,callback);
                    sManager.addAdapter(mAffInfo.getPrimaryKey(),AdmobRewardVideoAdapter.this);
                } catch (Exception e) {
                    callback.onError(mAffInfo.getPrimaryKey(),getAdType()+ "RewardVideoAdapter failed with error: "+e.getMessage());
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return sManager.isValidate(mAffInfo.mAffKey);
    }

    @Override
    public void show() {
        // didShown runs before the manager's show. Nothing happens when the key has no valid ad.
        if(isReady()){
            didShown();
            sManager.show(mAffInfo.mAffKey,mMsBaseAdListener);
        }
    }

    @Override
    public void destroy() {
        // Only clears the shown flag; the loaded ad stays with the shared manager.
        resetShown();
    }


    @Override
    public void recycleForPreload() {
    }

    @Override
    public void restoreForPreload() {
    }
}
