/*
 * Maps a board post from JSON with Jackson, skipping unknown keys and keeping defaults for absent
 * ones. Besides getters it answers whether the signed-in user wrote the post and flips the like
 * state locally, keeping isMyLike and likeCount in step.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.common.Nullables;
import app.core.UserSession;

/**
 * One community board post, as a list row and as the detail page. category follows
 * PostCategory.code (1 is an item for sale, which also carries product).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BoardItem implements Serializable {
    @JsonProperty("id")
    private int id = -1;
    /**
     * Read from categoryId; stays 0 when the key is absent.
     */
    @JsonProperty("categoryId")
    private int category;
    @JsonProperty("title")
    private String title = "";
    @JsonProperty("content")
    private String content = "";
    @JsonProperty("brandList")
    private ArrayList<Brand> brands = new ArrayList<>();
    @JsonProperty("brandCount")
    private int brandCount;
    @JsonProperty("imgList")
    private ArrayList<ImageFile> images = new ArrayList<>();
    @JsonProperty("likeCount")
    private int likeCount;
    @JsonProperty("viewCount")
    private int viewCount;
    @JsonProperty("isMyLike")
    private boolean liked;
    @JsonProperty("lockStatus")
    private String lockStatus = "";
    /**
     * Left null when the JSON has no product object.
     */
    @JsonProperty("product")
    private BoardProduct product;
    /**
     * No default, so getDate returns null for a post without createdAt.
     */
    @JsonProperty("createdAt")
    private Date date;
    @JsonProperty("user")
    private UserProfile user;

    public final int getId() {
        return this.id;
    }

    public final int getCategory() {
        return this.category;
    }

    public final String getTitle() {
        return Nullables.helper.stringOrEmpty(this.title);
    }

    public final String getContent() {
        return Nullables.helper.stringOrEmpty(this.content);
    }

    /**
     * Returns the list held by this post, so a caller's changes show up here.
     */
    public final ArrayList<Brand> getBrands() {
        return this.brands;
    }

    public final int getBrandCount() {
        return this.brandCount;
    }

    public final ArrayList<ImageFile> getImages() {
        return this.images;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final int getViewCount() {
        return this.viewCount;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    public final BoardProduct getProduct() {
        return this.product;
    }

    public final Date getDate() {
        return this.date;
    }

    public final UserProfile getUser() {
        return this.user;
    }

    /**
     * True when the signed-in user wrote this post.
     */
    public final boolean isSelf() {
        // A post with no user object is never the signed-in user's, and UserSession is not
        // consulted then.
        return this.user != null && UserSession.getInstance().isCurrentUserId(this.user.getId());
    }

    /**
     * Flips the liked flag and moves the count with it.
     */
    public final void toggleLike() {
        this.liked = !this.liked;
        // Example: liked false with likeCount 5 becomes liked true with 6; a second call gives
        // false and 5 again.
        this.likeCount = this.likeCount + (this.liked ? 1 : -1);
    }

    @Override
    public String toString() {
        // Content, brands, images and product are left out of the text.
        return "BoardItem{id=" + this.id + ", category=" + this.category + ", title='" + this.title + "', likeCount=" + this.likeCount + ", isMyLike=" + this.liked + ", lockStatus='" + this.lockStatus + "', createdAt=" + this.date + ", user=" + this.user + "}";
    }
}
