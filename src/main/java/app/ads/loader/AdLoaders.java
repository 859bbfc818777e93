package app.ads.loader;

import android.content.Context;

import app.ads.AdRequest;
import loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One loader per placement, made on its first load and found again by its request.
 */
public abstract class AdLoaders {
    public enum LoadMode {
        Parallel
    }

    private static final Map<String, AdLoader> loaders = new ConcurrentHashMap<>();

    private static String keyOf(AdRequest request) {
        // The type's string form, an underscore, then the ad name, so placements with the same
        // name but different formats get different loaders.
        return request.getAdType() + "_" + request.getAdKey();
    }

    /**
     * Loads the request's networks, with the newest config of the placement.
     */
    public static void load(AdRequest request, Context context) {
        AdLoader loader = loaders.get(keyOf(request));
        if (loader == null) {
            loader = new AdLoader(request);
            loaders.put(keyOf(request), loader);
        } else {
            // A later load replaces the loader's request, so the newest network list is used.
            loader.setRequest(request);
        }
        loader.load(context);
    }

    /**
     * The placement's loader, or null before its first load.
     */
    public static AdLoader create(AdRequest request) {
        return loaders.get(keyOf(request));
    }
}
