/*
 * Shares one lazily created FirebaseRemoteConfig, set up with a minimum fetch interval and
 * defaults from an XML resource, and reads string values by ConfigKey. getString returns whatever
 * value Remote Config currently holds for the key, which is the XML default until fetched values
 * are activated.
 */
package app.analytics;

import android.util.Log;

import com.fw.ssoldot.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigHelper {
    private static RemoteConfigHelper instance = null;
    public FirebaseRemoteConfig remoteConfig;

    private RemoteConfigHelper() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600L) // 6시간
                .build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        // Neither returned task is awaited, so a read made right after construction can run before
        // these settings and defaults take effect.
        this.remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_default);
        Log.i("FBConfig_ ",String.valueOf(this.remoteConfig));
    }

    public static RemoteConfigHelper getInstance() {
        if (instance == null)
            instance = new RemoteConfigHelper();
        return instance;
    }

    public String getString(ConfigKey key) {
        Log.i("fb_getString_config ",String.valueOf(this.remoteConfig));
        Log.i("fb_getString_value ",remoteConfig.getString(key.key));
        return remoteConfig.getString(key.key);
    }

    /**
     * getString reads the key field; toString adds a "ConfigKey: " prefix, so toString must not be
     * used as a Remote Config key.
     */
    public enum ConfigKey {
        lastVersion("last_version"),
        minimumVersion("minimum_version"),
        shouldVersion("should_version"),
        withdrawPolicy("withdraw_policy");

        private final String key;

        ConfigKey(final String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "ConfigKey: " + this.key;
        }
    }
}
