/*
 * Builds twenty consecutive MonthGroup entries next to a given month on a background thread,
 * either the months after it or the months before it, and hands them to a callback. The parameters
 * arrive in one MonthListParams object. doInBackground copies the direction and callback into
 * fields so that onPostExecute can use them later. The starting month itself is never included,
 * and the list always comes out in chronological order.
 */
package app.common;

import android.os.AsyncTask;

import app.analytics.ResultCallback;
import app.calendar2.MonthGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthListLoader extends AsyncTask<MonthListLoader.MonthListParams, Void, List<MonthGroup>> {
    private ResultCallback<List<MonthGroup>> callback;
    private boolean forward;
    private int count;

    @Override
    protected List<MonthGroup> doInBackground(MonthListParams... params) {

        MonthListParams param = params[0];
        MonthGroup month = param.month;
        forward = param.forward;
        callback = param.callback;
        count = 20;

        Calendar c = Calendar.getInstance();
        c.setTime(DateHelper.getMonthStart(month.getMonth().getTime()));

        List<MonthGroup> list = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            if (isCancelled()) break;

            // The calendar is stepped before each entry is created, so the first entry is already
            // one month away from the start.
            c.add(Calendar.MONTH, forward ? 1 : -1);

            // A clone is passed so later add calls on c can't change what createMonthInfo was
            // given.
            MonthGroup mi = CalendarUtils.createMonthInfo((Calendar) c.clone());
            if (forward) {
                list.add(mi);
            } else {
                // Inserting at the front keeps backward results ascending: stepping back from
                // March yields Feb and then Jan, stored as [Jan, Feb].
                list.add(0, mi);
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<MonthGroup> monthInfos) {
        // An empty result never reaches the callback.
        if (monthInfos.size() == 0) return;

        callback.onResult(monthInfos);
    }

    public static class MonthListParams {
        private final boolean forward;
        private final MonthGroup month;
        private ResultCallback<List<MonthGroup>> callback;

        public MonthListParams(boolean forward, MonthGroup month, ResultCallback<List<MonthGroup>> callback) {
            this.forward = forward;
            this.month = month;
            this.callback = callback;
        }
    }

}
