/*
 * Serializable holder for a notification response: a lastCallDate string and a list of
 * MyNotification rows that starts empty if the JSON omits it.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class NotificationData implements Serializable {

	/**
	 * No default here, so lastCallDate stays null when the key is absent.
	 */
	@JsonProperty("lastCallDate") private String lastCallDate;
	@JsonProperty("rows") private ArrayList<MyNotification> rows = new ArrayList<>();

	public final String getLastCallDate() {
		return this.lastCallDate;
	}

	@Override
	public String toString() {
		return "MyNotificationData{lastCallDate='" + this.lastCallDate + "', rows='" + this.rows + "'}";
	}
}
