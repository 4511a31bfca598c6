/*
 * Holds app and session identifiers with version details, all fixed once built. The factory takes
 * package and version from the package manager and the device id from the config model.
 */
package telemetry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import extras.ExtraInfo;

public class AppInfo {
    public final String versionName;
    public final String versionCode;
    public final String apiKey;
    public final String sessionId;
    public final String deviceId;
    public final String packageName;
    public final ExtraInfo extra;

    public AppInfo(String apiKey, String sessionId, String deviceId, String packageName, String versionCode, String versionName, ExtraInfo extraInfo) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.extra = extraInfo;
    }

    public static AppInfo create(Context context, ItemData2 configModel, String apiKey, String sessionId, ExtraInfo extraInfo) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String deviceId = configModel.getDeviceId();
        // Looks up the app's own package with no flags; a failed lookup throws
        // NameNotFoundException to the caller.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

        String versionCode = Integer.toString(packageInfo.versionCode);
        // A missing version name falls back to "0.0"; the integer version code is always turned
        // into its decimal string.
        String versionName = packageInfo.versionName != null ? packageInfo.versionName : "0.0";
        return new AppInfo(apiKey, sessionId, deviceId, packageName, versionCode, versionName, extraInfo);
    }
}
