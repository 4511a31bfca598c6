/*
 * Static helpers that turn a date into a grid of CalendarDay cells for one month and wrap the grid
 * in a MonthGroup keyed by year and month. buildMonthList fills whole weeks: it starts at the
 * Sunday-based week start of the month's first day and steps one day at a time. Each cell is
 * flagged by whether it lies in the focused month and whether it is today. The add helpers mutate
 * and return the Calendar they are given, and the day loops rely on that.
 */
package app.common;

import app.calendar2.CalendarDay;
import app.calendar2.MonthGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public interface CalendarUtils {

    /**
     * The first cell is added before the loop, so the loop only has to advance and append. The
     * stop test compares day of month and month but not year. For example, in a December grid
     * whose last week ends on 6 January, the walk passes 6 December and stops only when both day 6
     * and January match.
     */
    static List<CalendarDay> buildMonthList(Date src) {
        List<CalendarDay> monthList = new ArrayList<>();

        Calendar fillerCal = Calendar.getInstance();

        Calendar monthDate = Calendar.getInstance();
        Date monthStart = DateHelper.getMonthStart(src);
        monthDate.setTime(monthStart);

        // Zero-based Calendar month, used to flag the cells that lie inside the focused month.
        int month = getMonth(monthDate);

        fillerCal.setTime(DateHelper.getWeekStart(monthStart, Calendar.SUNDAY));

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(DateHelper.getWeekEnd(DateHelper.getMonthEnd(src)));
        monthList.add(createDayItem(fillerCal, month));
        do {
            addDay(fillerCal);
            monthList.add(createDayItem(fillerCal, month));
        } while (!isSameDay(fillerCal, endCal) || !isSameMonth(fillerCal, endCal));

        return monthList;
    }

    static boolean isSameYear(Calendar first, Calendar second) {
        return getYear(first) == getYear(second);
    }

    static String formatYearMonth(int year, int month) {
        return year + "-" + month;
    }

    static Calendar addMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    static boolean isSameMonth(Calendar first, Calendar second) {
        return getMonth(first) == getMonth(second);
    }

    static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    static CalendarDay createDayItem(Calendar day, int focusedMonth) {
        CalendarDay dayItem = new CalendarDay(day);
        // Days from the neighbouring months are marked unselected so the grid can show only the
        // focused day as current.
        dayItem.setSelected(getMonth(day) == focusedMonth);
        dayItem.setActive(DateHelper.isToday(day.getTime()));
        return dayItem;
    }

    static String getYearMonthKey(Calendar calendar) {
        // Calendar months are zero-based, so index 0 becomes 1. There is no padding, so the key
        // reads year-1, not year-01.
        return formatYearMonth(getYear(calendar), getMonth(calendar) + 1);
    }

    static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    static boolean isSameDay(Calendar first, Calendar second) {
        // Compares only the day of month; month and year are ignored.
        return first.get(Calendar.DATE) == second.get(Calendar.DATE);
    }

    static List<String> getWeekdayNames(int startDay) {
        // The EEEEE pattern gives the narrow weekday form in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEEE", Locale.getDefault());
        List<String> weekdays = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves within the current week. The loop then steps one day at a time
        // until the weekday repeats, which yields seven names beginning at startDay.
        c.set(Calendar.DAY_OF_WEEK, startDay);

        do {
            weekdays.add(formatter.format(c.getTime()));
            addDay(c);
        } while (c.get(Calendar.DAY_OF_WEEK) != startDay);

        return weekdays;
    }

    static Calendar addDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    static MonthGroup createMonthInfo(Calendar calendar) {
        return MonthGroup.create(getYearMonthKey(calendar), calendar, buildMonthList(calendar.getTime()));
    }
}
