/*
 * Singleton entry point for Google sign-in. getInstance tries to create LoginGoogleImpl and falls
 * back to this base class, whose methods do nothing and return an empty player id. Its waitCheck
 * runs the callback at once, so callers never stall.
 */
package com.es.login;

import android.app.Activity;
import android.content.Context;

public class LoginGoogle {
    private static LoginGoogle instance;

    public static LoginGoogle getInstance() {

        // The first call creates the instance while holding the class lock; later calls return the
        // cached one.
        if (instance == null) {

            synchronized (LoginGoogle.class) {
                if (instance == null) {
                    try {
                        // Any exception thrown while creating LoginGoogleImpl leaves the no-op
                        // base class as the instance.
                        instance = LoginGoogleImpl.class.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        instance = new LoginGoogle();
                    }
                }
            }
        }

        return instance;
    }

    public void login() {

    }

    public void checkLogin() {
    }

    public void init(Context context) {
    }

    public void setActivity(Activity activity) {
    }

    public String getPlayid() {
        return "";
    }

    public void waitCheck(Activity activity, Runnable runnable) {
        runnable.run();
    }
}
