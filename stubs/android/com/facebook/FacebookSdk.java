// Stands in for com.facebook.FacebookSdk (facebook-core): the served 5.x SDK needs the old Android support
// libraries and Facebook's servers. Holds the application context that the app reads through it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            // Throws IllegalStateException; the SDK throws FacebookSdkNotInitializedException.
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
