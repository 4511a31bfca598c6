/*
 * Groups a list of CalendarDay entries under a text label and a Calendar for their month, and
 * builds instances only through the static create factory. The month name comes from the default
 * locale in long form, and toString joins the year with that name.
 */
package app.calendar2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.common.CalendarUtils;

public class MonthGroup {
    private String label;
    private Calendar month;
    private List<CalendarDay> days;

    private MonthGroup(String label, Calendar calendar, List<CalendarDay> days) {
        this.label = label;
        this.month = calendar;
        // The list is stored as given, not copied, so the caller and this group share it.
        this.days = days;
    }

    public Calendar getMonth() {
        return month;
    }

    public List<CalendarDay> getDays() {
        return days;
    }

    public String getMonthName() {
        // The default locale is read on every call, so the name follows locale changes at runtime.
        return month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    public String getLabel() {
        return label;
    }

    public static MonthGroup create(String label, Calendar calendar, List<CalendarDay> days) {
        return new MonthGroup(label, calendar, days);
    }

    @Override
    public boolean equals(final Object obj) {
        if(obj == null) return false;
        if(obj.getClass() != month.getClass()) return false;

        if(month.equals(obj)) return true;

        Calendar calendar = (Calendar) obj;
        return CalendarUtils.isSameYear(month, calendar) && CalendarUtils.isSameMonth(month, calendar);
    }

    public int getYear() {
        return month.get(Calendar.YEAR);
    }

    @Override
    public String toString() {
        // Year 2024 with an English default locale and a March calendar gives 2024-March.
        return getYear() + "-" + getMonthName();
    }
}
