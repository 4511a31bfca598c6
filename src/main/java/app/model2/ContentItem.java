/*
 * Content item read from JSON, holding its brands, like and comment counts, prices and two
 * AuctionInfo blocks for sell and auction. Field initializers cover keys missing from the JSON,
 * and the sell, auction and type getters replace null values, so callers get an object or "NORMAL"
 * instead of null.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ContentItem {

	@JsonProperty("id") private int id = -1;
	@JsonProperty("title") private String title = "";
	@JsonProperty("imageUrl") private String imageUrl = "";
	@JsonProperty("brandList") private ArrayList<Brand> brandList = new ArrayList<>();
	@JsonProperty("likeCount") private int likeCount;
	@JsonProperty("commentCount") private int commentCount;
	@JsonProperty("isImageMore") private boolean imageMore;
	@JsonProperty("isMyLike") private boolean myLike;
	/**
	 * price is a boxed Long that may be null and is returned unchanged, while sellPrice is a
	 * primitive that defaults to 0.
	 */
	@JsonProperty("price") private Long price;
	@JsonProperty("type") private String type = "NORMAL";
	@JsonProperty("sellPrice") private long sellPrice;
	@JsonProperty("sell") private AuctionInfo sell;
	@JsonProperty("auction") private AuctionInfo auction;

	public final AuctionInfo getAuction() {
		// An empty AuctionInfo is created and stored the first time the field is read as null, so
		// later calls return that same instance.
		if (this.auction == null) {
			this.auction = new AuctionInfo();
		}
		return this.auction;
	}

	public final ArrayList<Brand> getBrandList() {
		return this.brandList;
	}

	public final int getCommentCount() {
		return this.commentCount;
	}

	public final int getId() {
		return this.id;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final boolean isImageMore() {
		return this.imageMore;
	}

	public final boolean isMyLike() {
		return this.myLike;
	}

	public final int getLikeCount() {
		return this.likeCount;
	}

	public final Long getPrice() {
		return this.price;
	}

	public final AuctionInfo getSell() {
		// Same lazy creation as getAuction, applied to the sell block.
		if (this.sell == null) {
			this.sell = new AuctionInfo();
		}
		return sell;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getType() {
		String type = this.type;
		// A JSON null for type overrides the initializer, so the getter falls back to "NORMAL"
		// without writing it back to the field.
		if (type == null) {
			type = "NORMAL";
		}
		return type;
	}

	public final void toggleMyLike() {
		// Example: not liked with likeCount 7 becomes liked with 8; the next call returns to 7.
		this.myLike = !this.myLike;
		this.likeCount = this.likeCount + (myLike ? 1 : -1);
	}

	@Override
	public String toString() {
		return "MyItem{id=" + this.id + ", title='" + this.title + "', imageUrl='" + this.imageUrl + "', brandList='" + this.brandList + "', likeCount='" + this.likeCount + ", commentCount='" + this.commentCount + ", isImageMore='" + this.imageMore + "', isMyLike='" + this.myLike + "', type='" + this.type + "', sellPrice=" + this.sellPrice + ", sell='" + this.sell + "', auction='" + this.auction + "'}";
	}
}
