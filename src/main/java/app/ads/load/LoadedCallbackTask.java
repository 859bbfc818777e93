/*
 * Work-thread task queued by dispatchLoaded after the adapter is already marked loaded, telling
 * each listener under the key that the ad is ready.
 */
package app.ads.load;

import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.RunWrapper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

class LoadedCallbackTask extends RunWrapper {
    final LoadCallbackAdapter outer;
    final String key;

    LoadedCallbackTask(LoadCallbackAdapter outer, String string, String key) {
        super(string);
        this.outer = outer;
        this.key = key;
    }

    public void run() {
        showLog();
        try {
            CopyOnWriteArrayList<AdLoadListener> callbackList = outer.loadManager.callbacks.get(this.key);
            // No list, or an empty list, means nobody is told.
            if ((callbackList != null) && (!(callbackList.isEmpty()))) {
                Iterator<AdLoadListener> iterator = callbackList.iterator();
                while (iterator.hasNext()) {
                    AdLoadListener callback = iterator.next();
                    callback.onLoaded(outer.loadManager.adInfos.get(key));
                }
            }
        } catch (Throwable e) {
            // If a listener throws, the remaining listeners are skipped and the error is only
            // debug-logged.
            outer.loadManager.logLoadException(outer.request, outer.info, e, "after load success, callback.onLoaded() runOnWorkThread exception:");
        }

    }
}
