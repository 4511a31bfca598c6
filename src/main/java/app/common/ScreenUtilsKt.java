/*
 * Reads the default display's size in pixels and returns it as a ScreenSize. If the window service
 * is missing or not a WindowManager, or there is no default display, the metrics keep their
 * initial zeros.
 */
package app.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtilsKt {

    public static final ScreenSize getScreenSize(Context context) {
        Object systemService = context.getSystemService("window");
        WindowManager manager;
        if (systemService instanceof WindowManager) {
            manager = (WindowManager) systemService;
        } else {
            manager = null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (manager != null) {
            Display defaultDisplay = manager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(metrics);
            }
        }
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        // ScreenSize takes width first, even though height is read first.
        return new ScreenSize(widthPixels, heightPixels);
    }
}
