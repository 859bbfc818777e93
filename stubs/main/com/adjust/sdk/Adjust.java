package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Adjust, an attribution service that is not served: it records the config and the
 * events it receives (the getters are the stand-in's own, for the tests).
 */
public class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> events = Collections.synchronizedList(new ArrayList<>());

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    /**
     * Ignored here; the real Adjust attaches it to sessions.
     */
    public static void addSessionCallbackParameter(String key, String value) {
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static List<AdjustEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
