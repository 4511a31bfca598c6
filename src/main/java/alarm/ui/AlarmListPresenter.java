/*
 * Interface for loading alarm pages into a view, either fresh or appended, and for fetching the
 * next page when one is pending.
 */
package alarm.ui;

import android.app.Activity;

public interface AlarmListPresenter {

    void loadAlarms(Activity activity, boolean isAddList);

    void reloadIfPending();
}
