/*
 * Sets up process-wide services when the application starts. Analytics tracking, Facebook
 * app-event logging, the preference store and the four navigators each receive the application
 * context, and then one notification channel is registered per app-level channel type.
 * Configuration changes are recorded in a public flag for other code to read.
 */
package com.fw.ssoldot;

import android.app.Application;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import app.analytics.FirebaseTracker;
import app.constants.NotificationChannel;
import app.core.PrefStore;
import app.navigation.MainNavigator;
import app.navigation.OnBoardNavigator;
import app.navigation.SignNavigator;
import app.navigation.WebNavigator;

import com.facebook.appevents.AppEventsLogger;

public class App extends Application {
    public boolean configChanged = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set on every configuration change; nothing in this class clears it.
        configChanged = true;
    }

    @Override
    public void onCreate() {
		Log.i("life cycle", "[App]App Create");

        super.onCreate();

        FirebaseTracker.getInstance().init(this);
        AppEventsLogger.activateApp(this);
        AppEventsLogger.newLogger(this).logEvent("fb_mobile_activate_app");
        PrefStore.getInstance().init(this);

		MainNavigator.getInstance().init(this);
		SignNavigator.getInstance().init(this);
		WebNavigator.getInstance().init(this);
		OnBoardNavigator.getInstance().init(this);

		createNotificationChannels();
    }

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.i("life cycle", "[App]Low Memory!!!!!");
	}

	private void createNotificationChannels() {
		// Channels only exist from API 26, so on older versions this method does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName;
			String channelId;
			String description;

			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			NotificationManager notificationManager = getSystemService(NotificationManager.class);

			for (NotificationChannel channelType : NotificationChannel.values()) {
				channelId = channelType.getChannelId();
				channelName = channelType.getChannelName();
				description = channelType.getDescription();

				// Fully qualified because the imported app-level NotificationChannel enum has the
				// same simple name. Every channel type gets high importance and a badge.
				android.app.NotificationChannel channel = new android.app.NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(description);
				channel.setShowBadge(true);

				if (notificationManager != null) {
					notificationManager.createNotificationChannel(channel);
				}
			}
		}
	}
}
