/*
 * Main-thread task that passes a loaded adapter and its list index to the owning ad for attaching.
 */
package ads.mrec;

import com.peldetro.common.RunWrapper;

class LoadedRunnable extends RunWrapper {
    final LoadCallback callback;

    LoadedRunnable(LoadCallback callback, String reporterName) {
        super(reporterName);
        this.callback = callback;
    }

    @Override
    public void run() {
        showLog();
        callback.mrecAd.addAdView(callback.index, callback.adapter);
    }
}
