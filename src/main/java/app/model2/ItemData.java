/*
 * Full detail of one item read from JSON: text, images, owner, counters, talk-room and
 * sell-request state, plus sale and auction info. The constructor fills defaults for missing keys.
 * Getters either pass fields through, substitute "NORMAL", "" or 0 for nulls, or create an empty
 * AuctionInfo once and keep it. A few mutators adjust the like count, comment count and
 * sell-request state locally. getContent falls back from contents to detail.
 */
package app.model2;

import app.common.Nullables;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ItemData implements Serializable {
    @JsonProperty("id")
    private int itemId = -1;
    @JsonProperty("title")
    private String title;
    @JsonProperty("brandList")
    private ArrayList<Brand> brandList;
    @JsonProperty("imageList")
    private ArrayList<String> imageList;
    @JsonProperty("contents")
    private String contents;
    @JsonProperty("detail")
    private String detail;
    @JsonProperty("isMyLike")
    private boolean isMyLike;
    @JsonProperty("likeCount")
    private int likeCount;
    @JsonProperty("commentCount")
    private int commentCount;
    @JsonProperty("sell")
    private AuctionInfo sell;
    @JsonProperty("auction")
    private AuctionInfo auction;
    @JsonProperty("createdAt")
    private Date createdAt;
    @JsonProperty("isBookmark")
    private boolean isBookmark;
    @JsonProperty("type")
    private String type;
    @JsonProperty("typeStatus")
    private String typeStatus;
    /**
     * talkRoomCount and sellRequestCount are boxed, so a JSON null stays null. getTalkCount maps
     * it to 0, while getRequestCount returns it as is.
     */
    @JsonProperty("talkRoomCount")
    private Integer talkRoomCount;
    @JsonProperty("sellRequestCount")
    private Integer sellRequestCount;
    @JsonProperty("user")
    private UserInfo user;
    @JsonProperty("price")
    private String price;
    @JsonProperty("status")
    private String status;
    @JsonProperty("talkRoomUserList")
    private ArrayList<String> talkRoomUserList;
    @JsonProperty("isSellRequest")
    private boolean isSellRequest;
    @JsonProperty("isNewTalkRoom")
    private boolean isNewTalkRoom;
    @JsonProperty("sellPrice")
    private Long sellPrice;
    @JsonProperty("img")
    private String img;
    @JsonProperty("shareUrl")
    private String shareUrl;
    @JsonProperty("isLimited")
    private boolean isLimited;

    /**
     * status and type both start as "NORMAL", and sellRequestCount copies talkRoomCount's 0.
     */
    public ItemData() {
        this.title = "";
        this.brandList = new ArrayList<>();
        this.imageList = new ArrayList<>();
        this.contents = "";
        this.detail = "";
        this.user = new UserInfo();
        this.createdAt = new Date();
        this.status = "NORMAL";
        this.type = "NORMAL";
        this.typeStatus = "";
        this.sellPrice = 0L;
        this.talkRoomCount = 0;
        this.sellRequestCount = this.talkRoomCount;
        this.talkRoomUserList = new ArrayList<>();
        this.img = "";
        this.shareUrl = "";
    }

    /**
     * XOR with true flips the flag, and the count follows the new value. For example, not liked
     * with 5 likes becomes liked with 6.
     */
    public final void toggleMyLike() {
        this.isMyLike = isMyLike ^ true;
        int i = this.likeCount;
        this.likeCount = isMyLike ? i + 1 : i - 1;
    }

    public final void incrementCommentCount() {
        this.commentCount++;
    }

    /**
     * Subtracts the given amount as is. For example, by = 3 takes 10 to 7, and a negative amount
     * raises the count.
     */
    public final void decreaseCommentCount(int by) {
        this.commentCount -= by;
    }

    public final void setSellRequestCount(Integer count) { this.sellRequestCount = count; }

    public final void setSellRequest(boolean sellRequest) { this.isSellRequest = sellRequest; }

    public final void setType(String type) { this.type = type; }

    /**
     * Creates and keeps an empty AuctionInfo the first time, so every later call returns the same
     * object.
     */
    public final AuctionInfo getAuction() {
        if (this.auction == null) {
            this.auction = new AuctionInfo();
        }
        return this.auction;
    }

    public final ArrayList<Brand> getBrands() { return this.brandList; }

    public final int getCommentCount() { return this.commentCount; }

    public final Date getCreatedAt() { return this.createdAt; }

    /**
     * contents wins when it is non-empty; otherwise detail is used, and "" is returned when both
     * are null or empty. For example, contents "" with detail "Hi" returns "Hi".
     */
    public final String getContent() {
        String str;
        if (this.contents == null || this.contents.length() == 0) {
            if (this.detail == null || this.detail.length() == 0) {
                return "";
            }
            str = this.detail;
        } else {
            str = this.contents;
        }
        return str;
    }

    public final int getId() { return this.itemId; }

    public final ArrayList<String> getImages() { return this.imageList; }

    public final String getImg() { return Nullables.helper.stringOrEmpty(this.img); }

    public final boolean isBookmarked() { return this.isBookmark; }

    public final boolean isLiked() { return this.isMyLike; }

    public final boolean isLimited() { return this.isLimited; }

    public final boolean isNewTalkRoom() { return this.isNewTalkRoom; }

    public final boolean isSellRequest() { return this.isSellRequest; }

    public final int getLikeCount() { return this.likeCount; }

    /**
     * An empty price is normalised to null and stored, so callers only need a null check. "" in
     * gives null out.
     */
    public final String getPrice() {
        if (this.price == null || this.price.length() == 0) {
            this.price = null;
        }
        return this.price;
    }

    /**
     * Same lazy creation as getAuction, applied to the sell record.
     */
    public final AuctionInfo getSaleInfo() {
        if (this.sell == null) {
            this.sell = new AuctionInfo();
        }
        return this.sell;
    }

    /**
     * Can return null because the setter accepts null. getTalkCount instead goes through
     * Nullables.countValue.
     */
    public final Integer getRequestCount() { return this.sellRequestCount; }

    public final String getShareUrl() { return Nullables.helper.stringOrEmpty(this.shareUrl); }

    /**
     * Only null maps to "NORMAL"; an empty string passes through unchanged, unlike
     * AuctionInfo.getStatus.
     */
    public final String getStatus() {
        if (this.status == null) {
            return "NORMAL";
        }
        return this.status;
    }

    public final int getTalkCount() { return Nullables.helper.intOrZero(this.talkRoomCount); }

    public final String getTitle() { return this.title; }

    public final String getType() {
        if (this.type == null) {
            return "NORMAL";
        }
        return this.type;
    }

    public final UserInfo getUser() { return this.user; }

    /**
     * Prints the raw fields, including nulls the getters would hide.
     */
    public String toString() {
        return "ItemDetail{id=" + this.itemId + ", title='" + this.title + "', brandList='" + this.brandList + "', imageList='" + this.imageList + "', price=" + this.price + "', likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", contents='" + this.contents + "', detail='" + this.detail + "', user='" + this.user + "', createdAt='" + this.createdAt + "', isMyLike=" + this.isMyLike + ", status='" + this.status + "', type='" + this.type + "', typeStatus='" + this.typeStatus + "', sellPrice=" + this.sellPrice + ", talkRoomCount=" + this.talkRoomCount + ", sellRequestCount=" + this.sellRequestCount + ", talkRoomUserList='" + this.talkRoomUserList + "', isSellRequest=" + this.isSellRequest + ", isNewTalkRoom=" + this.isNewTalkRoom + ", img='" + this.img + "', sell='" + this.sell + "', auction='" + this.auction + "', shareUrl='" + this.shareUrl + "'}";
    }
}
