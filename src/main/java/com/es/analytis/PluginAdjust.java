/*
 * Wraps the Adjust SDK behind a lazily created singleton. initAdjust starts Adjust in the
 * production environment with the app token read from a string resource. The login and purchase
 * calls send events whose tokens also come from string resources. setUserId tags later sessions
 * with the player's id, and onReceive hands the install referrer broadcast to Adjust's own
 * receiver.
 */
package com.es.analytis;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustReferrerReceiver;
import com.es.utils.PackageReflection;

/**
 * Adjust attribution: the app's token, its login and purchase events, the player's id, and the
 * install referrer.
 */
public class PluginAdjust {
    private static PluginAdjust instance;

    public static PluginAdjust getInstance() {
        if (instance == null) {
            instance = new PluginAdjust();
        }
        return instance;
    }

    public void initAdjust(Application application) {
        Adjust.onCreate(new AdjustConfig(application, PackageReflection.getRClassStringRes("google_adjust_apptoken"),
                AdjustConfig.ENVIRONMENT_PRODUCTION));
    }

    public void loginEvent() {
        Adjust.trackEvent(new AdjustEvent(PackageReflection.getRClassStringRes("google_adjust_login")));
    }

    /**
     * A price that is not a number is sent as 0.
     */
    public void revenueEvent(String price, String currency) {
        AdjustEvent event = new AdjustEvent(PackageReflection.getRClassStringRes("google_adjust_purchase"));
        double revenue = 0;
        // parseDouble(null) throws NullPointerException, so the multi-catch also covers a missing
        // price; "4.99" becomes 4.99, while "4,99" becomes 0.
        try {
            revenue = Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            revenue = 0;
        }
        event.setRevenue(revenue, currency);
        Adjust.trackEvent(event);
    }

    public void setUserId(String userId) {
        // A session callback parameter, so user_id goes with each later session report rather than
        // with a single event.
        Adjust.addSessionCallbackParameter("user_id", userId);
    }

    public void onReceive(Context context, Intent intent) {
        new AdjustReferrerReceiver().onReceive(context, intent);
    }
}
