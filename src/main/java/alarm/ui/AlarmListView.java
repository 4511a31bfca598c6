package alarm.ui;

import java.util.ArrayList;

import app.model2.Notification2;

public interface AlarmListView {

    void showEmpty();

    /**
     * Receives the whole loaded list split by whether an item was modified today, plus the count
     * text.
     */
    void showAlarms(ArrayList<Notification2> alarmsToday, ArrayList<Notification2> alarmsPrevious, String totalCount);
}
