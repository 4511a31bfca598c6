/*
 * Holds the parts of a date and time as strings read from JSON, each empty when its key is absent,
 * with a public Lombok getter for every field.
 */
package app.model2;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * 日付
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter(AccessLevel.PUBLIC)
public class DDay {
    //年
    @JsonProperty("year") private String year = "";

    //月
    @JsonProperty("month") private String month = "";

    //日
    @JsonProperty("day") private String day = "";

    //時間
    @JsonProperty("time") private String time = "";

    @Override
    public String toString() {
        // Prints the month one higher than stored, so a stored "0" shows as 1. An empty month
        // prints unchanged, and a non-numeric month makes Integer.parseInt throw.
        return "DDay{" +
                "year='" + year + '\'' +
                ", month='" + (TextUtils.isEmpty(month) ? month : Integer.parseInt(month) + 1) + '\'' +
                ", day='" + day + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
