// Stands in for com.facebook.appevents.AppEventsLogger (facebook-core app events, an ad-measurement service):
// activating the app initialises the SDK stand-in with the application, and events go to logcat (tag "AppEvents").
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        // Initialises the SDK itself; the real activateApp throws when the SDK is uninitialised.
        FacebookSdk.sdkInitialize(application);
        Log.i("AppEvents", "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i("AppEvents", eventName);
    }
}
