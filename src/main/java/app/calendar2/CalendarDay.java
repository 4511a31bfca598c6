/*
 * Holds one date plus selected and active flags for a day entry; active starts true only when the
 * date is today, and selection is set later through its setter.
 */
package app.calendar2;

import com.fw.ssoldot.utils.Utils;

import java.util.Calendar;
import java.util.Optional;

import app.common.DateHelper;

public class CalendarDay {
    private Calendar calendar;
    private boolean selected;
    private boolean active;
    private boolean flagged;

    public CalendarDay(Calendar calendar) {

        // Copies the given instant into a fresh Calendar so later changes to the caller's instance
        // don't shift this day; the copy uses the default time zone and locale of
        // Calendar.getInstance.
        Calendar instance = Calendar.getInstance();
        instance.setTime(calendar.getTime());
        this.calendar = instance;
        active = DateHelper.isToday(calendar.getTime());
        flagged = false;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Calendar otherCalendar = ((CalendarDay) o).getCalendar();

        // Days match on year plus day of year, so times are ignored: two instants at 08:00 and
        // 23:00 on the same date give the same two fields and compare equal.
        return otherCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                otherCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int hashCode() {
        return calendar != null ? calendar.hashCode() : 0;
    }

    @Override
    public String toString() {
        return Utils.formatDate(calendar.getTime(), Optional.of("yyyy-MM-dd"));
    }
}
