package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an AdMob ad request with its network extras. The stand-in keeps the requests its
 * ads were loaded with (getSentRequests), for the tests.
 */
public class AdRequest {
    private static final List<AdRequest> sent = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Bundle> extras;

    private AdRequest(Map<String, Bundle> extras) {
        this.extras = extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.get(adapterClass.getName());
    }

    public static List<AdRequest> getSentRequests() {
        return new ArrayList<>(sent);
    }

    /** Called by the stand-in's loads. */
    public static void send(AdRequest request) {
        sent.add(request);
    }

    public static class Builder {
        private final Map<String, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
