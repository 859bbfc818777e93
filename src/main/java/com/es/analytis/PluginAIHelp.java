/*
 * Help-desk plugin facade whose methods all do nothing. getInstance tries to create
 * PluginAIHelpImpl reflectively and falls back to this class if that throws, so calls such as
 * GameActivity's init still work as no-ops without the implementation.
 */
package com.es.analytis;

import android.app.Activity;

import java.util.HashMap;

public class PluginAIHelp {
    private static PluginAIHelp sInstance;

    /**
     * Double-checked: the lock is taken only while no instance exists.
     */
    public static PluginAIHelp getInstance() {
        if (sInstance == null) {
            synchronized (PluginAIHelp.class) {
                if (sInstance == null) {
                    try {
                        sInstance = PluginAIHelpImpl.class.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sInstance = new PluginAIHelp();
                    }
                }
            }
        }
        return sInstance;
    }

    public void init(Activity activity) {
    }

    public void show(String faqId) {
    }

    public void fetchUnreadMsgCount() {
    }

    public void updateUserInfo(HashMap<String, Object> map) {
    }

    public void cleanUserInfo() {
    }

    public void loginWithUserId(String uid) {
    }

    public void setLanguage(String language) {
    }
}
