/*
 * Holds one year and month with a SparseArray of DayViewModel entries keyed by int, built through
 * create.
 */
package app.model;

import android.util.SparseArray;

public class CalendarMonth {
    private final int month;
    private final int year;
    private SparseArray<DayViewModel> events;

    private CalendarMonth(int YEAR, int MONTH, SparseArray<DayViewModel> events) {
        this.year = YEAR;
        this.month = MONTH;
        this.events = events;
    }

    public static CalendarMonth create(int YEAR, int MONTH, SparseArray<DayViewModel> events) {
        return new CalendarMonth(YEAR, MONTH, events);
    }

    /**
     * Returns the stored array itself, so changes made by callers show up in this month.
     */
    public SparseArray<DayViewModel> getEvents() {
        return events;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    @Override
    public String toString() {
        return "YEAR : " + year + " / MONTH : " + month;
    }
}
