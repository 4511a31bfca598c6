/*
 * Item shown as a list card, read from JSON. It keeps like and comment counters that the client
 * can change locally through toggleLike, setLikeCount and increaseCommentCount. getSell and
 * getAuction create an empty AuctionInfo on first use, so callers never get null from them. Counts
 * are handed out only as text formatted by Utils.formatCountPlus. type falls back to "NORMAL".
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fw.ssoldot.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class CollectibleItem implements Serializable {
    @JsonProperty("likeCount")
    private int likeCount;
    @JsonProperty("price")
    private String price;

    @JsonProperty("id")
    private int itemId = -1;
    @JsonProperty("title")
    private String title;
    @JsonProperty("brandList")
    private ArrayList<Brand> brandList;
    @JsonProperty("imageUrl")
    private String imageUrl;
    @JsonProperty("detail")
    private String detail;
    @JsonProperty("isMyLike")
    private boolean isMyLike;
    @JsonProperty("isImageMore")
    private boolean isImageMore;
    @JsonProperty("commentCount")
    private int commentCount;
    /**
     * sell and auction share the AuctionInfo shape. Both stay null until their getters run if the
     * JSON omits them.
     */
    @JsonProperty("sell")
    private AuctionInfo sell;
    @JsonProperty("auction")
    private AuctionInfo auction;
    @JsonProperty("sellPrice")
    private Long sellPrice;
    @JsonProperty("type")
    private String type;
    @JsonProperty("user")
    private UserProfile user;
    @JsonProperty("createdAt")
    private Date createdAt;

    /**
     * likeCount and commentCount start at 0 and isMyLike at false. sell and auction are left null
     * on purpose for the lazy getters.
     */
    public CollectibleItem(){
        this.title = "";
        this.brandList = new ArrayList<>();
        this.imageUrl = "";
        this.user = new UserProfile();
        this.detail = "";
        this.createdAt = new Date();
        this.type = "NORMAL";
        this.sellPrice = 0L;
    }

    /**
     * The empty AuctionInfo is stored, so later calls return the same object and changes made to
     * it persist.
     */
    public AuctionInfo getAuction() {
        if (auction == null){
            auction = new AuctionInfo();
        }
        return auction;
    }

    public ArrayList<Brand> getBrandList() {
        return brandList;
    }

    /**
     * Only formatted text is exposed; there is no getter for the raw comment count.
     */
    public String getCommentCountText() {
        return Utils.formatCountPlus(commentCount);
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return itemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isImageMore(){
        return this.isImageMore;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public String getLikeCountText() {
        return Utils.formatCountPlus(likeCount);
    }

    public UserProfile getUser() {
        return user;
    }

    /**
     * Same lazy pattern as getAuction, applied to the sell record.
     */
    public AuctionInfo getSell() {
        if (sell == null){
            sell = new AuctionInfo();
        }
        return sell;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null type reads as "NORMAL" but is not stored, unlike getSell, which keeps what it
     * creates.
     */
    public String getType() {
        if (type == null){
            return "NORMAL";
        }

        return type;
    }

    public void setMyLike(boolean myLike) {
        isMyLike = myLike;
    }

    /**
     * Overwrites the count without touching isMyLike; set both to keep them consistent.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * The flag flips first and the count then moves in the same direction. For example, false with
     * 10 likes becomes true with 11, and toggling again gives false with 10.
     */
    public void toggleLike () {
        isMyLike = !isMyLike;

        if (isMyLike) {
            likeCount++;
        } else {
            likeCount--;
        }
    }

    /**
     * Counts one more comment after one is posted from the list.
     */
    public void increaseCommentCount() {
        commentCount++;
    }

    /**
     * An item counts as new for three days after it was created, as the board lists show it.
     */
    public boolean isNew() {
        // The constructor sets createdAt to now, so an item whose JSON omits createdAt counts as
        // new.
        return Utils.isWithinElapsed(createdAt, 3, TimeUnit.DAYS);
    }

    /**
     * Prints raw fields, so sell and auction show null until their getters have created them.
     */
    @Override
    public String toString(){
        return "Item{" +
                "id=" + itemId +
                ", title='" + title + '\'' +
                ", brandList='" + brandList + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", price='" + price + '\'' +
                ", likeCount='" + likeCount +
                ", commentCount='" + commentCount +
                ", detail='" + detail + '\'' +
                ", profile='" + user + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", isMyLike='" + isMyLike +
                ", isImageMore='" + isImageMore +
                ", type='" + type + '\'' +
                ", sellPrice=" + sellPrice +
                ", sell='" + sell + '\'' +
                ", auction='" + auction + '\'' +
                '}';
    }
}
