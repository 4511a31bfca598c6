package presenter;

import android.app.Activity;

/**
 * Loads one notice, either an app notice or a brand notice, for the notice detail screen.
 */
public interface NoticeDetailPresenter {
    /**
     * The activity is the one whose UI thread redraws the loaded notice.
     */
    void loadNotice(Activity activity, int id);

    void loadBrandNotice(Activity activity, int id);
}
