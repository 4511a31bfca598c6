/*
 * Holds one notification bound by Jackson from JSON and exposes its fields through getters, where
 * a null category or content reads as "". The sender fields have no JSON binding of their own.
 * They are filled as a side effect of getExtraData, which parses the extraData string as a JSON
 * object with Klaxon and copies three string keys out of it. Callers that need the sender values
 * must therefore call getExtraData first.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.beust.klaxon.JsonObject;
import com.beust.klaxon.Parser;

import java.io.Serializable;

/**
 * Unknown keys are ignored. alarmCategory and content default to null and are substituted by their
 * accessors; the sender fields are not bound from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MyNotification implements Serializable {

	@JsonProperty("id") private int id;
	@JsonProperty("alarmGroup") private String alarmGroup = "";
	/**
	 * There is no initializer, so an absent key or a JSON null leaves this null. getAlarmCategory
	 * covers that case.
	 */
	@JsonProperty("alarmCategory") private String alarmCategory;
	@JsonProperty("optionId") private int optionId;
	@JsonProperty("optionSubId") private int optionSubId;
	@JsonProperty("userId") private int userId;
	@JsonProperty("title") private String title = "";
	@JsonProperty("content") private String content;
	@JsonProperty("modified") private String modified = "";
	@JsonProperty("extraData") private String extraData = "";

	/**
	 * Jackson never sets these three fields because they carry no JsonProperty; only getExtraData
	 * writes them.
	 */
	private String senderName = "";
	private String senderGrade = "";
	private String senderImageUrl = "";

	public final String getAlarmCategory() {
		String category;
		if (this.alarmCategory != null) {
			category = this.alarmCategory;
		} else {
			category = "";
		}

		return category;
	}

	public final String getAlarmGroup() {
		return this.alarmGroup;
	}

	public final String getContent() {
		String result;

		// Null and empty content both yield "".
		if (this.content != null && this.content.length() != 0) {
			result = this.content;
		} else {
			result = "";
		}

		return result;
	}

	/**
	 * Reading extraData also fills the three sender fields, so senderName, senderGrade and
	 * senderImageUrl stay "" until this has been called with non-empty data.
	 */
	public final String getExtraData() {
		CharSequence data = this.extraData;
		if (data != null && data.length() != 0) {
			// A new parser is built on every call, so each call parses extraData again and
			// overwrites all three sender fields.
			Parser parser = Parser.Companion.invoke(java.util.Collections.emptyList(), null, false);
			String extra = this.extraData;
			String source = extra == null ? "" : extra;
			// sender details are carried inside the extraData JSON
			JsonObject params = (JsonObject) parser.parse(new StringBuilder(source));
			// String.valueOf turns a missing key into the text "null" rather than a null
			// reference.
			this.senderName = String.valueOf(params.string("senderName"));
			this.senderGrade = String.valueOf(params.string("senderGrade"));
			this.senderImageUrl = String.valueOf(params.string("senderImageUrl"));
		}

		// With null or empty data the sender fields keep whatever they held before, and the raw
		// string is returned unchanged either way.
		return this.extraData;
	}

	public final int getId() {
		return this.id;
	}

	public final String getModified() {
		return this.modified;
	}

	public final int getOptionId() {
		return this.optionId;
	}

	public final int getOptionSubId() {
		return this.optionSubId;
	}

	public final String getSenderGrade() {
		return this.senderGrade;
	}

	public final String getSenderImageUrl() {
		return this.senderImageUrl;
	}

	public final String getSenderName() {
		return this.senderName;
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getUserId() {
		return this.userId;
	}

	@Override
	public String toString() {
		// Prints the raw alarmCategory and content fields, so nulls appear here as the text
		// "null", unlike in their getters.
		return "MyNotification{id=" + this.id + ", alarmGroup='" + this.alarmGroup + "', alarmCategory='" + this.alarmCategory + "', optionId='" + this.optionId + ", optionSubId=" + this.optionSubId + ", userId=" + this.userId + ", title='" + this.title + "', content='" + this.content + "', modified='" + this.modified + "', extraData='" + this.extraData + "'}";
	}
}
