/*
 * Maps one talk post from JSON with Jackson, skipping unknown keys and keeping defaults for absent
 * ones. Getters expose the fields, and toggleLike keeps isMyLike and likeCount in step when the
 * like state is flipped locally.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.common.Nullables;

/**
 * One community talk post of a board list. The no-argument instance keeps id -1 and serves as the
 * placeholder row of an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TalkItem implements Serializable {
    @JsonProperty("id")
    private int id = -1;
    @JsonProperty("title")
    private String title = "";
    @JsonProperty("content")
    private String content = "";
    @JsonProperty("brandList")
    private ArrayList<Brand> brands = new ArrayList<>();
    /**
     * imgList is read as ImageData here, where BoardItem reads it as ImageFile.
     */
    @JsonProperty("imgList")
    private ArrayList<ImageData> images = new ArrayList<>();
    @JsonProperty("likeCount")
    private int likeCount;
    @JsonProperty("commentCount")
    private int commentCount;
    @JsonProperty("isMyLike")
    private boolean liked;
    /**
     * Read from isHighlight; false when the key is absent.
     */
    @JsonProperty("isHighlight")
    private boolean highlighted;
    /**
     * No default, so getCreatedAt returns null without createdAt.
     */
    @JsonProperty("createdAt")
    private Date createdAt;
    @JsonProperty("user")
    private UserProfile user;

    public final int getId() {
        return this.id;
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

    public final ArrayList<ImageData> getImages() {
        return this.images;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final UserProfile getUser() {
        return this.user;
    }

    /**
     * Flips the liked flag and moves the count with it.
     */
    public final void toggleLike() {
        // Example: liked true with likeCount 3 becomes liked false with 2; calling again restores
        // true and 3.
        this.liked = !this.liked;
        this.likeCount = this.likeCount + (this.liked ? 1 : -1);
    }

    @Override
    public String toString() {
        // Content, brands, images and the highlight flag are left out of the text.
        return "TalkItem{id=" + this.id + ", title='" + this.title + "', likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", isMyLike=" + this.liked + ", createdAt=" + this.createdAt + ", user=" + this.user + "}";
    }
}
