package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Adjust's install referrer receiver: it keeps the last referrer.
 */
public class AdjustReferrerReceiver extends BroadcastReceiver {
    private static String referrer;

    /**
     * Only keeps the referrer; Adjust's receiver passes it on to the SDK.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getStringExtra("referrer") != null) {
            referrer = intent.getStringExtra("referrer");
        }
    }

    public static String getReferrer() {
        return referrer;
    }
}
