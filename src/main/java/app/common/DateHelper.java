/*
 * Static Calendar helpers that turn a Date into the start or end of its week or month, parse a
 * string with a pattern, and test whether a date falls on today. Each helper builds its calendar
 * with Calendar.getInstance(), so results follow the device's default time zone and locale.
 */
package app.common;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public interface DateHelper {

    /**
     * Walks back one day at a time until DAY_OF_WEEK equals firstDayOfWeek, which must be a
     * Calendar day constant from 1 to 7, or the loop never ends. For example, a Wednesday
     * afternoon with SUNDAY steps back three days and returns that Sunday at midnight.
     */
    public static Date getWeekStart(Date date, int firstDayOfWeek) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Clearing the hour fields alone does not reset the time, so each time field is set to zero.
		cal.clear(Calendar.HOUR_OF_DAY);
		cal.clear(Calendar.HOUR);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		while (cal.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
			cal.add(Calendar.DAY_OF_MONTH, -1);
		}
		return cal.getTime();
	}
	
	/**
	 * A null date means now. The time of day is kept as it is. A Saturday on the last day of its
	 * month is returned directly. Otherwise the calendar moves to the last day of a Sunday-first
	 * week, so a Tuesday becomes the Saturday four days later.
	 */
	public static Date getWeekEnd(Date date) {
		Calendar cal = Calendar.getInstance();

		if(date != null)
			cal.setTime(date);
		
		cal.clear(Calendar.HOUR_OF_DAY);
		cal.clear(Calendar.HOUR);
		if (cal.get(Calendar.DAY_OF_MONTH) == cal.getActualMaximum(Calendar.DAY_OF_MONTH) && cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY )
		{
			return cal.getTime();
		}
		
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));				
		while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return cal.getTime();
	}

	public static Calendar toCalendar(Date date){ 
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * Only the day changes, so the time of day from the input carries over to the first day of the
	 * month.
	 */
	public static Date getMonthStart(Date date){
		Calendar cal = toCalendar(date);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));		
		return cal.getTime();
	}
	
	/**
	 * getActualMaximum follows the month's real length, so February gives 28 or 29 and April gives
	 * 30.
	 */
	public static Date getMonthEnd(Date date){
		Calendar cal = toCalendar(date);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));		
		return cal.getTime();
	}
		
	/**
	 * When parsing fails the error is printed and null is returned.
	 */
	public static Calendar parseDate(String date, String format) {
		// The pattern follows SimpleDateFormat rules, and an invalid pattern throws
		// IllegalArgumentException before the parse is tried.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Calendar newDate = Calendar.getInstance();
		try {
			newDate.setTime(simpleDateFormat.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		
		return newDate;
	}
	
	public static boolean isToday(Date date){
		if(date == null)
			return false;
		// DateUtils.isToday compares the timestamp with the current day in the default time zone.
		return DateUtils.isToday(date.getTime());
	}
}
