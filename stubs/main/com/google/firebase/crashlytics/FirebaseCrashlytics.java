package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which is not served: it keeps the user id its reports would
 * carry (getUserId is the stand-in's own, for the tests).
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
