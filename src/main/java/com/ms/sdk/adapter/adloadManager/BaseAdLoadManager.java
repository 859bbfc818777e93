/*
 * Registries keyed by a primary string for load callbacks, show listeners and adapters. They are
 * held in concurrent maps that subclasses use alongside their abstract load, validate and show
 * methods.
 */
package com.ms.sdk.adapter.adloadManager;

import android.text.TextUtils;

import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.callback.LoadCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdLoadManager<T> {

    private Map<String, LoadCallback<String>> loadCallBackMap = new ConcurrentHashMap<>();
    private Map<String, MsBaseAdListener> showListenerMap = new ConcurrentHashMap<>();

    private Map<String, T> videoAdpters = new ConcurrentHashMap<>();

    public abstract void load(String primary, LoadCallback<String> loadCallback);
    public abstract boolean isValidate(String primary);
    public abstract boolean isInited();
    public abstract void show(String primary, MsBaseAdListener listener);
    public abstract String getPlatformName();

    public void addLoadCallBack(String primary, LoadCallback callback) {
        // Only the first callback for a key is kept, and later ones are ignored, since this class
        // never removes entries. A null key or callback throws NullPointerException, because
        // ConcurrentHashMap rejects nulls.
        if(loadCallBackMap.containsKey(primary)) {
            return;
        }

        loadCallBackMap.put(primary, callback);
    }

    public LoadCallback getLoadCallBack(String primary) {
        if(loadCallBackMap.containsKey(primary)) {
            return loadCallBackMap.get(primary);
        }
        return null;
    }

    public void addListener(String primary, MsBaseAdListener listener) {
        // Listeners follow the same first-wins rule as load callbacks.
        if(showListenerMap.containsKey(primary)) {
            return;
        }

        showListenerMap.put(primary, listener);
    }

    public MsBaseAdListener getlistener(String primary) {
        if(showListenerMap.containsKey(primary)) {
            return showListenerMap.get(primary);
        }
        return null;
    }


    public void addAdapter(String primary, T adapter) {
        // Unlike callbacks and listeners, a later adapter replaces the earlier one for the same
        // key.
        videoAdpters.put(primary,adapter);
    }

    public  T getVideoAdapter(String primary) {
        // Null or empty keys return null before the lookup, which would otherwise throw
        // NullPointerException on a null key.
        if(TextUtils.isEmpty(primary)){
            return null;
        }
        return videoAdpters.get(primary);
    }
}
