/*
 * Notice read from JSON with a title, body, date and optional image URL; the strings start empty
 * except imageUrl, which its getter turns into "" on first read.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Notice {

	@JsonProperty("id") private int id;
	@JsonProperty("title") private String title = "";
	@JsonProperty("body") private String body = "";
	@JsonProperty("img") private String imageUrl;
	@JsonProperty("date") private String date = "";


	public final String getBody() {
		return this.body;
	}

	public final String getDate() {
		return this.date;
	}

	public final String getImageUrl() {
		// The empty string is written back to the field, so toString shows img='' after the getter
		// has run and img='null' before.
		if (this.imageUrl == null) {
			this.imageUrl = "";
		}
		return imageUrl;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public String toString() {
		return "MyNotification{id=" + this.id + ", title=" + this.title + "', body='" + this.body + "', img='" + this.imageUrl + "', date='" + this.date + "'}";
	}
}
