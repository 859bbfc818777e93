/*
 * initAds stores the activity, applies the GDPR, CCPA and COPPA settings through the subclass, and
 * then calls innerInit with the network parameters. The wrapping callback sets inited before it
 * forwards a success, so isMgrInited turns true only after a reported success. An exception thrown
 * by innerInit is reported as a failure under getAffName.
 */
package com.ms.sdk.adapter.networkInit;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.adapter.common.MsAffInfo;

import java.lang.ref.WeakReference;

/**
 * Starts one mediation network: it keeps the activity the adapters load and show with, hands the
 * network the user's privacy choices, and remembers once the network is up.
 */
public abstract class MsAdInitManager {
    /**
     * Static and weak, so it is shared by every manager, holding it does not keep the activity
     * alive, and the last initAds call wins.
     */
    public static WeakReference<Activity> mActRef;
    /**
     * Volatile so that a write from the callback's thread is seen by other threads.
     */
    private volatile boolean inited;

    public boolean isMgrInited() {
        return inited;
    }

    public void initAds(String affName, Activity activity, MsAffInfo affInfo, final AdsInitCallback callback) {
        mActRef = new WeakReference<>(activity);
        // The privacy settings are applied before innerInit, so the network starts with them
        // already in place.
        setGDPR(activity);
        setCCPA(activity);
        setCOPPA(activity);
        try {
            // A null affInfo passes null as the appId.
            innerInit(activity, affInfo == null ? null : affInfo.mAffParams, new AdsInitCallback() {
                @Override
                public void onInitSuccess(String name) {
                    inited = true;
                    callback.onInitSuccess(name);
                }

                @Override
                public void onInitFail(String name, String message) {
                    // A failure leaves inited unchanged, so an earlier success still stands.
                    callback.onInitFail(name, message);
                }
            });
        } catch (Exception e) {
            // getMessage() may be null here.
            callback.onInitFail(getAffName(), e.getMessage());
        }
    }

    protected abstract void innerInit(Activity activity, String appId, AdsInitCallback callback) throws Exception;

    public abstract String getNetWorkVersion();

    public abstract String getMediationVersion();

    public abstract void setGDPR(Context context);

    public abstract void setCOPPA(Context context);

    public abstract void setCCPA(Context context);

    public abstract String getAdapterVersion();

    public abstract String getAffName();
}
