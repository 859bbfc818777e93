/*
 * Turns a list of row maps into a JSON array of key and value events, then sends it on a pooled
 * worker thread. It reports the batch's row ids and the send result to the registered callback. A
 * shared counter goes up before each task is queued and down when its send ends, and the three
 * query methods all read that counter.
 */
package upload;

import app.analytics.AnalyticsUploader;
import app.settings.SettingsCache;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends batches of event rows to the log server off the caller's thread and reports each result.
 */
public class EventUploader {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Batches queued or sending: raised on the caller's thread and lowered on the worker, hence
     * atomic.
     */
    private final AtomicInteger running = new AtomicInteger();
    private UploadCallback callback;

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Each row holds the ID, key and value columns; the body is a JSON array of their key and
     * value.
     */
    public void upload(List<HashMap> rows) {
        // Each id is followed by a comma, the last one included. An empty list still queues a send
        // of "[]" with empty ids.
        final StringBuilder ids = new StringBuilder();
        final JSONArray events = new JSONArray();
        for (HashMap row : rows) {
            ids.append(row.get(SettingsCache.group16Setting8)).append(',');
            JSONObject event = new JSONObject();
            // A failed put leaves a partial event, but it is still added, so one bad row does not
            // drop the batch.
            try {
                event.put(SettingsCache.group16Setting9, row.get(SettingsCache.group16Setting9));
                event.put(SettingsCache.group17Setting0, row.get(SettingsCache.group17Setting0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            events.put(event);
        }
        // Raised before queuing, so isUploading is already true when upload returns.
        running.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = events.toString();
                boolean ok = AnalyticsUploader.sendLog(body);
                if (ALYSDKConstant.alyDebug) {
                    AnalyticsUploader.sendSandboxData(body);
                }
                // Lowered before the callback, so inside onUploadResult this batch no longer
                // counts as uploading.
                running.decrementAndGet();
                // The callback field is read when the send ends, not when the batch was queued.
                if (callback != null) {
                    callback.onUploadResult(new UploadRequest(ids.toString()), ok);
                }
            }
        });
    }

    public boolean isUploading() {
        return running.get() > 0;
    }

    public int getPendingCount() {
        return running.get();
    }

    public int getRunningCount() {
        return running.get();
    }
}
