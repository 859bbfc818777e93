package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Analytics, an analytics service that is not served: it records the events
 * it receives (getLoggedEvents is the stand-in's own, for the tests).
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());
    private final String appInstanceId = UUID.randomUUID().toString();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Each recorded event is its params with its name under "event".
     */
    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event", name);
        events.add(event);
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    public List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
