// Stands in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): the members the app calls.
// Events are written to logcat (tag "FA") instead of being sent to Google's servers.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            FirebaseApp.initializeApp(context);
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d(TAG, "setCurrentScreen " + screenName + " (" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()) + ")");
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + (params != null ? params.toString() : "{}"));
    }

    /**
     * Only the constants the app uses; the real class defines many more.
     */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
