/*
 * Holds one bookmarked content entry as read from JSON: identifiers, titles, images, counters, the
 * owner's profile, a brand list, and two AuctionInfo blocks for auction and sale. Most fields
 * start with non-null defaults. auction, sell and type are filled in by their getters when missing
 * and the value is kept, while getUser substitutes a fresh profile without storing it. After
 * reading, only the like count, the like flag and the isEmpty marker are changed, through the
 * three setters.
 */
package app.model2;

import java.util.ArrayList;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.common.Nullables;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Bookmark {
    @JsonProperty("auction")
    private AuctionInfo  auction;
    @JsonProperty("ctype")
    private String       ctype = "";
    @JsonProperty("dDay")
    private DDay         dDay;
    @JsonProperty("id")
    private int          id;
    @JsonProperty("image")
    private String       image = "";
    @JsonProperty("imageUrl")
    private String       imageUrl = "";
    /**
     * isLike and isRumor are boxed Booleans, so a key missing from the JSON leaves them null
     * rather than false, and their getters return that null unchanged.
     */
    @JsonProperty("isLike")
    private Boolean      isLike;
    @JsonProperty("isRumor")
    private Boolean      isRumor;
    @JsonProperty("listImage")
    private String       listImage;
    @JsonProperty("price")
    private Integer      price = 0;
    @JsonProperty("sellPrice")
    private Long         sellPrice = 0L;
    @JsonProperty("sell")
    private AuctionInfo  sell;
    @JsonProperty("subtitle")
    private String       subtitle = "";
    @JsonProperty("title")
    private String       title = "";
    @JsonProperty("type")
    private String       type = "NORMAL";
    @JsonProperty("typeStatus")
    private String       typeStatus = "";
    @JsonProperty("user")
    private UserProfile  user = new UserProfile();
    @JsonProperty("brandList")
    private ArrayList<Brand> brandList;
    @JsonProperty("contentsId")
    private int          contentsId;
    /**
     * commentCount, likeCount and viewCount are boxed and have no default, so each stays null when
     * the JSON omits it.
     */
    @JsonProperty("commentCount")
    private Integer      commentCount;
    @JsonProperty("likeCount")
    private Integer      likeCount;
    @JsonProperty("viewCount")
    private Integer      viewCount;
    private boolean      isEmpty;

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    /**
     * Creates an empty AuctionInfo on first access if auction is null and keeps it, so later calls
     * return the same object.
     */
    public final AuctionInfo getAuction() {
        if (this.auction == null) {
            this.auction = new AuctionInfo();
        }
        return this.auction;
    }

    public final ArrayList<Brand> getBrandList() {
        return this.brandList;
    }

    public final String getCtype() {
        return this.ctype;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    public final int getContentsId() {
        return this.contentsId;
    }

    public final DDay getDDay() {
        return this.dDay;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return Nullables.helper.stringOrEmpty(this.image);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isEmpty() {
        return this.isEmpty;
    }

    public final Boolean isLike() {
        return this.isLike;
    }

    public final Boolean isRumor() {
        return this.isRumor;
    }

    public final String getListImage() {
        return this.listImage;
    }

    /**
     * Same lazy default as getAuction: a null sell becomes a stored empty AuctionInfo.
     */
    public final AuctionInfo getSell() {
        AuctionInfo sell = this.sell;
        if (sell != null) {
            this.sell = sell;
        } else {
            this.sell = new AuctionInfo();
        }
        return this.sell;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        CharSequence charSequence = this.type;
        // An empty type falls back to "NORMAL" just as a null one does, and the fallback is
        // stored. For example, after reading type "" the getter returns "NORMAL" and toString then
        // shows type='NORMAL'.
        if (charSequence == null || charSequence.length() == 0) {
            this.type = "NORMAL";
        }
        return this.type;
    }

    public final UserProfile getUser() {
        UserProfile userProfile = this.user;
        // Unlike getAuction and getSell, a null user is not stored. Each call then returns a
        // different new UserProfile, so changes made to the returned object are not kept.
        return userProfile == null ? new UserProfile() : userProfile;
    }

    public final Integer getViewCount() {
        return this.viewCount;
    }

    @Override
    public String toString() {
        return "BookMark{contentsId=" + this.contentsId + ", type='" + this.type + "', dDay='" + this.dDay + "', title='" + this.title + "', subtitle='" + this.subtitle + "', image='" + this.image + "', listImage='" + this.listImage + "', brandList='" + this.brandList + "', likeCount='" + this.likeCount + ", commentCount='" + this.commentCount + ", isLike='" + this.isLike + ", viewCount='" + this.viewCount + ", user='" + this.user + ", ctype='" + this.ctype + ", isEmpty='" + this.isEmpty + ", typeStatus='" + this.typeStatus + "', sell='" + this.sell + "', auction='" + this.auction + "', imageUrl='" + this.imageUrl + "'}";
    }

    public final void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public final void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * setLike and setLikeCount are independent; changing one leaves the other as it was.
     */
    public final void setLike(Boolean isLike) {
        this.isLike = isLike;
    }
}
