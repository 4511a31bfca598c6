/*
 * One bid in an auction's bidList, read from JSON. getPrice reports bidPrice rather than price,
 * getCode returns the created text, and getUser never returns null. AuctionInfo.getHighestBidderId
 * reads getUserId from the first entry of the list.
 */
package app.model2;

import app.common.Nullables;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ListItem implements Serializable {
    @JsonProperty("id")
    private int auctionBidId = -1;
    @JsonProperty("auctionId")
    private int auctionId = -1;
    @JsonProperty("user")
    private UserProfile user;
    @JsonProperty("price")
    private Long price;
    /**
     * -1 when the key is missing; this is the value getHighestBidderId hands back for such a bid.
     */
    @JsonProperty("userId")
    private int userId = -1;
    @JsonProperty("bidPrice")
    private Long bidPrice;
    @JsonProperty("bidCount")
    private int bidCount;
    @JsonProperty("created")
    private String created;

    public ListItem(){
        this.user = new UserProfile();
        this.price = 0L;
        this.bidPrice = this.price;
        this.created = "";
    }

    /**
     * Reads bidPrice, not price; null gives 0.
     */
    public long getPrice() {
        return Nullables.helper.longOrZero(bidPrice);
    }

    /**
     * Returns the created field, with "" in place of null.
     */
    public String getCode() {
        return Nullables.helper.stringOrEmpty(created);
    }

    /**
     * A null user yields a fresh empty UserProfile on each call, which is not stored, so edits to
     * it are lost.
     */
    public UserProfile getUser() {
        if (user == null){
            return new UserProfile();
        }
        return user;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ItemAuctionBid {" +
                "id=" + auctionBidId +
                ", auctionId=" + auctionId +
                ", user='" + user + '\'' +
                ", price=" + price +
                ", bidPrice='" + bidPrice +
                ", created='" + created + '\'' +
                ", userId='" + userId +
                ", bidCount='" + bidCount +
                '}';
    }
}
