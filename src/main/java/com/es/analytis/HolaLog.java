/*
 * Analytics facade whose methods all do nothing. getInstance builds one shared instance, trying
 * HolaLogImpl first and using this no-op class if that throws. Callers such as AppApplication and
 * GameActivity therefore get an object whether or not the implementation can be created.
 */
package com.es.analytis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Hashtable;
import java.util.Map;

public class HolaLog {
    private static HolaLog instance;

    /**
     * Double-checked: the class lock is taken only while no instance exists yet.
     */
    public static HolaLog getInstance() {
        if (instance == null) {
            synchronized (HolaLog.class) {
                if (instance == null) {
                    try {
                        instance = HolaLogImpl.class.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        instance = new HolaLog();
                    }
                }
            }
        }
        return instance;
    }

    public void afLoginEvent(Map<String, Object> eventValue) {
    }

    public void afLogEvent(String eventName, String value) {
    }

    public void afLogEvent(String eventName, Hashtable<String, String> value) {
    }

    public void afLogEvnet(String eventName) {
    }

    /**
     * With the fallback instance, callers receive null instead of an id.
     */
    public String getOpenId(Context context) {
        return null;
    }

    public void holaLoginEvent(Map<String, Object> eventValue) {
    }

    public void holaLogEvent(String eventName) {
    }

    public void holaLogEvent(String eventName, String value) {
    }

    public void holaLogEvent(String eventName, Hashtable<String, String> value) {
    }

    public void init(Context context, String gameID, String channelID) {
    }

    public void initActivityLifecycleCallbacks(Application application) {
    }

    public void logReport(String category, String action, String label) {
    }

    public void onReceive(Context context, Intent intent) {
    }

    public void setActivity(Activity activity) {
    }

    public void setCustomerId(String userId) {
    }
}
