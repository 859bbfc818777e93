/*
 * Work-thread task that reports one failed load to every listener registered under a key, after
 * writing a debug line when debugging is on.
 */
package app.ads.load;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.RunWrapper;

import check.DebugLogger;
import check.DebugSwitch;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

class LoadErrorCallbackTask extends RunWrapper {

    final String key;

    final String errorMessage;
    final LoadCallbackAdapter outer;

    LoadErrorCallbackTask(LoadCallbackAdapter outer, String string, String errorMessage, String key) {
        super(string);
        this.outer = outer;
        this.errorMessage = errorMessage;
        this.key = key;
    }

    public void run() {
        showLog();
        try {
            if (DebugSwitch.isEnabled()) {
                // The first argument flags whether the request is a rewarded video.
                DebugLogger.logError(outer.request.getAdType() == MsAdType.REWARDVIDEO, outer.request.getAdKey(), outer.info.mAffJson, "load fail, message: " + errorMessage, null);
            }
            CopyOnWriteArrayList<AdLoadListener> callbackList = outer.loadManager.callbacks.get(key);

            if ((callbackList != null) && (!(callbackList.isEmpty()))) {
                Iterator<AdLoadListener> iterator = callbackList.iterator();
                while (iterator.hasNext()) {
                    AdLoadListener callback = iterator.next();
                    // Listeners get the aff info current in adInfos at run time, not the one the
                    // load started with.
                    callback.onError(outer.loadManager.adInfos.get(key), errorMessage);
                }
            }
        } catch (Throwable e) {
            // A throwing listener stops the loop, so later listeners get no error; the exception
            // is only debug-logged.
            outer.loadManager.logLoadException(outer.request, outer.info, e, "after load fail, callback.onError() runOnWorkThread exception:");
        }
    }
}
