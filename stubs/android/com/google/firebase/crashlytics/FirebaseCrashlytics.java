// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): the members the app
// calls. Log lines go to logcat (tag "FirebaseCrashlytics"); nothing is collected or uploaded.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Stored only; nothing is collected either way.
        collectionEnabled = enabled;
    }
}
