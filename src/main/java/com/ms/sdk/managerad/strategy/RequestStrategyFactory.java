/*
 * Keeps one RequestStrategy per ad type and up placement in a static concurrent map, creating it
 * the first time that key is loaded. getStrategy returns null for a key until loadStrategy has run
 * for it; loadStrategy pushes the latest ConfigItem into the cached strategy and then calls load.
 */
package com.ms.sdk.managerad.strategy;

import android.content.Context;

import com.ms.sdk.managerad.config.ConfigItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestStrategyFactory {

    public enum Type {
        Parallel
    }

    private static volatile Map<String, RequestStrategy> strategyCache = new ConcurrentHashMap<>();


    private static RequestStrategy getOrCreateStrategy(ConfigItem item) {
        String key = buildKey(item);
        if(!strategyCache.containsKey(key)){
            RequestStrategy strategy = createStrategy(item.getRequestStrategy(), item);
            // If two threads both miss the check, each builds a strategy, but putIfAbsent keeps
            // only the first and the get below returns it.
            strategyCache.putIfAbsent(key, strategy);
        }
        return strategyCache.get(key);
    }

    public static RequestStrategy getStrategy(ConfigItem item){
        String key = buildKey(item);
        return strategyCache.get(key);
    }

    public static void loadStrategy(ConfigItem configItem, Context context){
        RequestStrategy strategy = getOrCreateStrategy(configItem);
        strategy.setConfigItem(configItem);
        strategy.load(context);
    }

    private static RequestStrategy createStrategy(Type type, ConfigItem configItem){
        if(type == Type.Parallel){
            return new ParallelRequestStrategy(configItem);
        }

        // Parallel is the only constant, so null comes back only for a null type, and
        // ConcurrentHashMap.putIfAbsent then throws NullPointerException on that null value.
        return null;
    }


    private static String buildKey(ConfigItem configItem){
        // For example, ad type A and up placement B give the key A_B.
        return configItem.getAdType() + "_" + configItem.getUpPlacement();
    }

}
