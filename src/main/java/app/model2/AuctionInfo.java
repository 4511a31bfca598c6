/*
 * Holds one auction or direct-sale record read from JSON, ignoring any keys it does not declare.
 * The constructor gives every field a default. Most getters turn a null boxed value into a
 * primitive fallback (0, -1 or the current time), so callers rarely see null. getStatus also
 * writes its fallback back into the field. getHighestBidderId reads the user id of the first
 * ListItem in bidList and gives -1 when the list is null or empty.
 */
package app.model2;

import app.common.Nullables;

import app.constants.ItemSaleStatus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AuctionInfo implements Serializable {
    /**
     * -1 means no id. getId also maps an explicit JSON null to -1 through intOrMinusOne.
     */
    @JsonProperty("id")
    private Integer auctionId = -1;
    @JsonProperty("status")
    private String status = "";
    @JsonProperty("price")
    private Long price;
    @JsonProperty("minPrice")
    private Long minPrice;
    @JsonProperty("directPrice")
    private Long directPrice;
    @JsonProperty("userBidPrice")
    private Long userBidPrice;
    @JsonProperty("currentPrice")
    private Long currentPrice;
    @JsonProperty("isOpenBid")
    private boolean isOpenBid;
    @JsonProperty("endDate")
    private Date endDate;
    @JsonProperty("bidList")
    private ArrayList<ListItem> bidList;

    /**
     * Jackson builds the object through this no-arg constructor and then overwrites only the keys
     * present, so a key sent as null still leaves a null field; that is why the getters guard.
     */
    public AuctionInfo() {
        this.auctionId = -1;
        this.status = "";
        // The assignment chain starts all five price fields at the same 0L.
        this.price = 0L;
        this.minPrice = this.price;
        this.directPrice = this.minPrice;
        this.currentPrice = this.directPrice;
        this.userBidPrice = this.currentPrice;
        this.endDate = new Date();
        this.bidList = new ArrayList<>();

    }

    /**
     * The bid price comes from currentPrice, not from price or userBidPrice; null reads as 0.
     */
    public long getBidPrice() {
        return Nullables.helper.longOrZero(this.currentPrice);
    }

    public long getDirectPrice() {
        return Nullables.helper.longOrZero(this.directPrice);
    }

    /**
     * A missing end date reads as the current moment. A new Date is made on each call and not
     * stored, so two calls can differ.
     */
    public Date getEndDate() {
        if (this.endDate == null) {
            return new Date();
        }
        return this.endDate;
    }

    public int getId() {
        return Nullables.helper.intOrMinusOne(this.auctionId);
    }

    public boolean isOpenBid() {
        return this.isOpenBid;
    }

    public long getStartPrice() {
        return Nullables.helper.longOrZero(this.minPrice);
    }

    public long getPrice() {
        return Nullables.helper.longOrZero(this.price);
    }

    /**
     * A null or empty status is replaced by ItemSaleStatus.ING_AUCTION's string and kept, so later
     * toString calls show that value too.
     */
    public String getStatus() {
        if (this.status == null || this.status.length() == 0) {
            this.status = ItemSaleStatus.ING_AUCTION.toString();
        }
        return this.status;
    }

    /**
     * Unlike the other price getters this returns the boxed value, which can be null.
     */
    public Long getUserBidPrice() {
        return this.userBidPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The user of the current highest bid, the first entry of bidList; -1 while nobody has bid.
     */
    public int getHighestBidderId() {
        if (this.bidList == null || this.bidList.isEmpty()) {
            return -1;
        }
        return this.bidList.get(0).getUserId();
    }

    /**
     * Prints the raw fields, so nulls appear here where the getters would give defaults.
     */
    public String toString() {
        return "ItemDetail{id=" + this.auctionId + ", status=" + this.status + ", price=" + this.price + ", minPrice=" + this.minPrice + ", directPrice=" + this.directPrice + ", currentPrice=" + this.currentPrice + ", endDate='" + this.endDate + "', bidList='" + this.bidList + "', isOpenBid=" + this.isOpenBid + ", userBidPrice=" + this.userBidPrice + "}";
    }
}
