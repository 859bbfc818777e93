/*
 * Two static concurrent maps hold the SDK's key-value pairs. build() copies configMap into a new
 * Builder, whose calls add the extra config, memory figures or caller params on top. log then
 * hands the key and params to ALYAnalysis. Each putAll or put overwrites matching keys, so a later
 * call wins over an earlier one for the same key.
 */
package com.peldetro.common.base.utils;

import com.ms.sdk.privacy.PrivacyManager;
import com.zaltavik.sdk.ALYAnalysis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracking events of the ad SDK, sent to the analytics log. Every event carries the config map;
 * the extra config map and memory figures join when asked for.
 */
public abstract class BaseTrackingHelper {
    private static final Map<String, String> configMap = new ConcurrentHashMap<>();
    private static final Map<String, String> extraConfigMap = new ConcurrentHashMap<>();

    public static void initConfigMap() {
        configMap.clear();
    }

    public static void initExtraConfigMap() {
        extraConfigMap.clear();
    }

    public static void addToConfigMap(String key, String value) {
        configMap.put(key, value);
    }

    public static void addToExtraConfigMap(String key, String value) {
        extraConfigMap.put(key, value);
    }

    /**
     * Drops the privacy entries (gdpr, ccpa, coppa) from both config maps.
     */
    public static void removePrivacyInfoConfigDefined() {
        // Uses each enum value's privacy name as the key removed from both maps.
        for (PrivacyManager.AccessPrivacyNameEnum privacy : PrivacyManager.AccessPrivacyNameEnum.values()) {
            configMap.remove(privacy.getPrivacyName());
            extraConfigMap.remove(privacy.getPrivacyName());
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Copied when the Builder is created, so changes to configMap after build() do not reach
         * this event.
         */
        private final Map<String, String> params = new HashMap<>(configMap);
        /**
         * Stays null unless setKey is called before log.
         */
        private String key;

        public Builder withExtraConfigMap() {
            params.putAll(extraConfigMap);
            return this;
        }

        public Builder withMemoryData() {
            Runtime runtime = Runtime.getRuntime();
            // These are the JVM heap's free and total bytes at this moment, not the device's RAM.
            params.put("__mem_free", String.valueOf(runtime.freeMemory()));
            params.put("__mem_total", String.valueOf(runtime.totalMemory()));
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder addParams(Map<String, String> map) {
            // A null map throws NullPointerException.
            params.putAll(map);
            return this;
        }

        public void log() {
            ALYAnalysis.log(key, params);
        }
    }
}
