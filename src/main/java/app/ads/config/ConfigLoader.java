/*
 * Reads the product and channel ids from the app's string resources, hands the fetch to
 * ALYAnalysis.obtainOnlineConfig, and relays its result. Config text goes to onSuccess; error text
 * is wrapped in an Exception and passed to onFailure.
 */
package app.ads.config;

import android.content.Context;

import com.ads.sdk.SdkCore;
import com.zaltavik.sdk.ALYAnalysis;

import onlineconfig.OnlineConfigFetcher;

/**
 * Gets the ad config through the analytics SDK's online config, for the app's product and channel.
 */
public abstract class ConfigLoader {

    public static void load(final ConfigCallback callback) {
        Context context = SdkCore.getContext();
        ALYAnalysis.obtainOnlineConfig(context, string(context, "avidly_product_id"), string(context, "avidly_channel_id"),
                new OnlineConfigFetcher.ConfigCallback() {
                    @Override
                    public void onConfigReceived(String config) {
                        callback.onSuccess(config);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onFailure(new Exception(error));
                    }
                });
    }

    private static String string(Context context, String name) {
        // Looks the resource up by name at run time; an absent name gives id 0, and getString then
        // throws Resources.NotFoundException before any request is made.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
