package com.facebook;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a batch of Graph requests, answered on the main thread.
 */
public class GraphRequestBatch {
    private final GraphRequest[] requests;

    public GraphRequestBatch(GraphRequest... requests) {
        this.requests = requests;
    }

    /**
     * Ignored here, unlike Facebook's SDK.
     */
    public void setTimeout(int timeoutInMilliseconds) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GraphRequest request : requests) {
                request.execute();
            }
        });
    }
}
