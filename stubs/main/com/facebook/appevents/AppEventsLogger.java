package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for Facebook's app events, a sign-in service's SDK that is not rebuilt: it records the
 * events it receives, a purchase as fb_mobile_purchase (getLoggedEvents is the stand-in's own, for
 * the tests).
 */
public class AppEventsLogger {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Parameters are dropped here; Facebook sends them with the event.
        events.add(eventName);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        events.add("fb_mobile_purchase");
    }

    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
