package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Tag Manager install referrer receiver, which is not served: it records the broadcasts it
 * receives (getReceived is the stand-in's own, for the tests).
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final List<Intent> received = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onReceive(Context context, Intent intent) {
        received.add(intent);
    }

    public static List<Intent> getReceived() {
        return new ArrayList<>(received);
    }
}
