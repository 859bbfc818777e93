package com.ms.sdk.adapter;

import com.ms.sdk.adapter.callback.LoadCallback;
import com.ms.sdk.adapter.common.MsAdType;

/**
 * One network's ad of one format: it loads, tells whether it is ready, shows and is destroyed.
 */
public interface MsAdAdapter {
    boolean isValid();

    boolean isReady();

    /**
     * The callback reports with the key the ad was loaded under.
     */
    void load(LoadCallback<String> callback);

    void show();

    void destroy();

    MsAdType getAdType();

    void recycleForPreload();

    void restoreForPreload();
}
