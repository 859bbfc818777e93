/*
 * Per-adapter load callback that carries the adapter's index in the affiliate list back to the
 * owning MrecAdBase. An error schedules a retry through scheduleRetry. A success resets that
 * index's retry count and posts the attach to the main thread.
 */
package ads.mrec;

import android.text.TextUtils;

import com.ms.sdk.adapter.mrec.MRECAdapter;
import com.ms.sdk.adapter.mrec.MsMRECLoadCallback;
import com.peldetro.common.base.utils.BaseHelper;
import com.peldetro.common.tool.LogHelper;

class LoadCallback implements MsMRECLoadCallback {
    final int index;
    final MRECAdapter adapter;
    final MrecAdBase mrecAd;

    LoadCallback(MrecAdBase mrecAd, MRECAdapter adapter, int index) {
        this.mrecAd = mrecAd;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onError(String message) {
        try {
            // With no matching message the extra delay is 0, so only the backoff from
            // scheduleRetry applies.
            long delay = 0;
            // Long pauses apply only to affiliates whose name contains the checked substring.
            // "re-loaded too frequently" waits 35 minutes (2,100,000 ms), "No fill" waits 45
            // minutes (2,700,000 ms), and "Application is blocked" waits 15 minutes (900,000 ms).
            if (!TextUtils.isEmpty(message) && adapter.getAffInfo().mAffName.contains("facebook")) {
                if (message.contains("Ad was re-loaded too frequently")) {
                    delay = 35 * 60 * 1000L;
                } else if (message.contains("No fill")) {
                    delay = 3 * 15 * 60 * 1000L;
                } else if (message.contains("Application is blocked")) {
                    delay = 3 * 5 * 60 * 1000L;
                }
            }
            mrecAd.scheduleRetry(index, adapter, delay);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onLoaded(String affInfoJson) {
        // Set before the try block, so the shared JSON is updated even if logging throws.
        mrecAd.affInfoJson = affInfoJson;
        try {
            LogHelper.i("MsMRECAd: " + mrecAd.adUnitId + ": onLoaded " + adapter.getAffInfo().mAffName);
            // reset the retry count
            mrecAd.retryCounts.put(index, 0);
            // addAdView changes views, so it must run on the main thread.
            BaseHelper.runOnMainThread(new LoadedRunnable(this, "MREC onLoaded"));
        } catch (Throwable t) {
        }
    }
}
