/*
 * Work-pool task that passes one bid result (price, currency and network) to every listener
 * registered under a key in the LoadManager.
 */
package app.ads.load;

import com.ms.sdk.adapter.common.MsAffInfo;
import com.peldetro.common.RunWrapper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

class BiddedCallbackTask extends RunWrapper {

    final String key;

    final double price;

    final String currency;

    final String network;
    final LoadCallbackAdapter outer;

    BiddedCallbackTask(LoadCallbackAdapter outer, String string, String key, double price, String currencyCode, String network) {
        super(string);
        this.outer = outer;
        this.key = key;
        this.price = price;
        this.currency = currencyCode;
        this.network = network;
    }

    public void run() {
        showLog();
        try {
            CopyOnWriteArrayList<AdLoadListener> callbackList = outer.loadManager.callbacks.get(key);
            // A key with no list, or with an empty list, notifies no one.
            if ((callbackList != null) && (!(callbackList.isEmpty()))) {
                Iterator<AdLoadListener> iterator = callbackList.iterator();
                while (iterator.hasNext()) {
                    AdLoadListener callback = iterator.next();
                    // The aff info is read from adInfos when the task runs, so listeners get the
                    // latest value putAdToLoad stored for the key.
                    callback.onBidded(outer.loadManager.adInfos.get(key), price, currency, network);
                }
            }
        } catch (Throwable e) {
            // An exception from any listener ends the loop, so later listeners miss this bid; it
            // is only debug-logged.
            outer.loadManager.logLoadException(outer.request, outer.info, e, "callback.onBidded() runInWorkThreadPool exception:");
        }
    }
}
