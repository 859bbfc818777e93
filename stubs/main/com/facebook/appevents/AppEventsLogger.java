package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Facebook's app events, a sign-in service's SDK that is not rebuilt: it records the
 * events it receives (getLoggedEvents is the stand-in's own, for the tests).
 */
public class AppEventsLogger {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }

    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
