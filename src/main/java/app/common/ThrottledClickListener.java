/*
 * Drops any click that comes within 500 ms of the previous click and passes the others to
 * onThrottledClick.
 */
package app.common;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private static final long THRESHOLD = 500L;
    public static final Companion Companion = new Companion();
    private long lastClickTime;

    // 직전 클릭 후 500ms 이내의 클릭은 무시
    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        long diff = now - this.lastClickTime;
        // The time is recorded even for ignored clicks, so taps spaced 400 ms apart keep being
        // dropped until there is a gap longer than 500 ms.
        this.lastClickTime = now;

        if (diff > THRESHOLD) {
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View view);

    public static final class Companion {
        private Companion() {
        }
    }
}
