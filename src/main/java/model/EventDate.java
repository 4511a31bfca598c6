/*
 * Holds a year, a month, an optional day and an optional time for an event, built either from a
 * JSON node or from a DDay. It renders them as a dotted date string or parses them into a Date.
 * Missing input yields zeros and an empty time. A zero day or an empty time drops the matching
 * part from both the string and the parse pattern.
 */
package model;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.Optional;

import app.common.JsonHelper;
import app.constants.DateDisplayFormat;
import app.model2.DDay;

public class EventDate {
    private final int year;
    private final int month;
    private final int day;
    private final String time;

    public EventDate(JsonNode json) {
        if (json != null) {
            year = JsonHelper.getInt(json, "year");
            month = JsonHelper.getInt(json, "month");
            day = JsonHelper.getInt(json, "day");
            // A time field holding the literal text "null" is treated as absent and stored as
            // empty.
            if (!JsonHelper.getString(json, "time").equals("null")) {
                time = JsonHelper.getString(json, "time");
            } else {
                time = "";
            }
        } else {
            year = 0;
            month = 0;
            day = 0;
            time = "";
        }
    }

    public EventDate(DDay dday) {
        if (dday != null) {
            // Null or empty parts become 0; non-numeric text would make parseInt throw.
            year = dday.getYear() != null && !dday.getYear().equals("") ? Integer.parseInt(dday.getYear()) : 0;
            month = dday.getMonth() != null && !dday.getMonth().equals("") ? Integer.parseInt(dday.getMonth()) : 0;
            day = dday.getDay() != null && !dday.getDay().equals("") ? Integer.parseInt(dday.getDay()) : 0;
            if (dday.getTime() != null) {
                // A time is cut at its last colon only when that colon lies past index 5. So
                // "12:30:45", whose last colon is at index 5, is kept whole, while a longer value
                // whose last colon is at index 6 loses its final segment.
                time = dday.getTime().lastIndexOf(":") > 5 ? dday.getTime().substring(0, dday.getTime().lastIndexOf(":")) : dday.getTime();
            } else {
                time = "";
            }
        } else {
            year = 0;
            month = 0;
            day = 0;
            time = "";
        }
    }

    public Date toDate() {
        String formatter = "yyyy.M";
        String timeFormat = formatter;

        if (day != 0) timeFormat += ".d";
        // The pattern grows in step with getDateString. For example, month 5, day 3 and time
        // "10:00:00" give the text year.5.3 10:00:00+0000, which is parsed with "yyyy.M.d
        // HH:mm:ssZ".
        if (!time.equals("")) timeFormat += " HH:mm:ssZ";

        return Utils.parseDateWithFallback(getDateString(), Optional.of(timeFormat));
    }

    public DateDisplayFormat getDateType() {
        // An empty time selects withoutDay or withoutTime depending on whether the day is zero.
        // Any non-empty time gives fullDate, even when the day is zero.
        if (TextUtils.isEmpty(time)) {
            if (day == 0) {
                return DateDisplayFormat.withoutDay;
            }
            return DateDisplayFormat.withoutTime;
        }
        return DateDisplayFormat.fullDate;
    }

    public String getDateString() {
        String dateText = year + "." + month;
        if (day != 0) {
            dateText = dateText + "." + day;
        }
        if (!time.equals("")) {
            dateText = dateText + " " + time + "+0000";
        }
        return dateText;
    }

}
