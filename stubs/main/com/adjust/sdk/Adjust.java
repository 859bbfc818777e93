package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Adjust, an attribution service that is not served: it records what it receives
 * (the getters are the stand-in's own, for the tests).
 */
public class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> events = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> sessionParameters = Collections.synchronizedMap(new HashMap<>());

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionParameters.put(key, value);
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static List<AdjustEvent> getEvents() {
        return new ArrayList<>(events);
    }

    public static Map<String, String> getSessionParameters() {
        return sessionParameters;
    }
}
