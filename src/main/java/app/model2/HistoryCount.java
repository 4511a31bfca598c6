/*
 * Count summary read from JSON: item, contents, bookmark and apply totals plus a nested ItemCount
 * that starts as a new instance, so getItem returns an object unless the JSON sends null.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class HistoryCount {

	@JsonProperty("itemCount") private int itemCount;
	@JsonProperty("contentsCount") private int contentsCount;
	@JsonProperty("bookmarkCount") private int bookmarkCount;
	@JsonProperty("applyCount") private int applyCount;
	@JsonProperty("item") private ItemCount item = new ItemCount();


	public final int getApplyCount() {
		return this.applyCount;
	}

	public final int getBookmarkCount() {
		return this.bookmarkCount;
	}

	public final int getContentsCount() {
		return this.contentsCount;
	}

	public final ItemCount getItem() {
		return this.item;
	}

	/**
	 * Returns the "itemCount" value on its own; no other count is added in.
	 */
	public final int getTotalCount() {
		return this.itemCount;
	}

	@Override
	public String toString() {
		return "MyHistoryCount{itemCount=" + this.itemCount + ", contentsCount='" + this.contentsCount + ", bookmarkCount='" + this.bookmarkCount + ", applyCount='" + this.applyCount + ", item='" + this.item + "}";
	}

}
