/*
 * Receives the alarm presenter's results: an empty state, or alarms split into today's and earlier
 * lists along with the totalCount string.
 */
package alarm.ui;

import java.util.ArrayList;

import app.model2.MyNotification;

public interface AlarmListView {

    void showEmpty();

    void showAlarms(ArrayList<MyNotification> alarmsToday, ArrayList<MyNotification> alarmsPrevious, String totalCount);
}
