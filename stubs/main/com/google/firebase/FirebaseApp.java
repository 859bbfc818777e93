package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app, whose services are not served here.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Always gives the one app here; Firebase gives null when no options are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
