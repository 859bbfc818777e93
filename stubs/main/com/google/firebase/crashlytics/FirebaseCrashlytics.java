package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which is not served: it takes the user id its reports would
 * carry.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
    }
}
