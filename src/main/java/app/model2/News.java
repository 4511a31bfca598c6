/*
 * Maps a news list item from JSON, with Lombok getters for the fields not marked AccessLevel.NONE.
 * The hand-written getters below take the place of the Lombok ones with the same names. The string
 * getters replace a null left by an explicit JSON null with "" and store it, while the date
 * getters return whatever the field holds. toggleAlarm and the setters change the alarm and
 * comment state in place.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public final class News {
    @JsonProperty("id") private int id = -1;

    @JsonProperty("title") private String title = "";

    //サブタイトル
    @JsonProperty("subtitle") private String subtitle = "";

    private @Getter(AccessLevel.NONE) String label = "";

    private app.constants.DateDisplayFormat ddayTimeType = getDdayTimeType();

    /**
     * Has no Lombok getter and is read through getDDay, which never returns null.
     */
    @JsonProperty("dDay") private @Getter(AccessLevel.NONE) DDay dDay = new DDay();

    @JsonProperty("rumor") private Boolean rumor = Boolean.FALSE;

    @JsonProperty("commentCount") private int commentCount;

    @JsonProperty("myAlarm") private boolean myAlarm;

    @JsonProperty("shareUrl") private @Getter(AccessLevel.NONE) String shareUrl = ""; // share url

    @JsonProperty("createdAt") private @Getter(AccessLevel.NONE) Date createdAt = new Date();

    @JsonProperty("modified") private @Getter(AccessLevel.NONE) Date modified = new Date();

    @JsonProperty("publishDate") private @Getter(AccessLevel.NONE) Date publishDate = new Date();

    @JsonProperty("backgroundImage") private ArrayList<String> backgroundImage = new ArrayList<>();

    /**
     * imageList and collabo are read from JSON but have no getter in this class; they appear only
     * in toString.
     */
    @JsonProperty("imageList") private @Getter(AccessLevel.NONE) ArrayList<String> imageList = new ArrayList<>();

    @JsonProperty("collabo") private @Getter(AccessLevel.NONE) ArrayList<Brand> collabo = new ArrayList<>();

    @JsonProperty("detailTitle") private String detailTitle = "";

    @JsonProperty("alarmCount") private int alarmCount;

    /**
     * Returns "" when the list is null or empty, otherwise the first URL with ?type=L appended.
     * For example, ["a.jpg", "b.jpg"] gives "a.jpg?type=L", and later images are ignored.
     */
    public final String getFirstImageUrl() {
        final Collection<String> images = backgroundImage;
        boolean empty = images == null || images.isEmpty();
        return empty ?
                "" :
                backgroundImage.get(0) + "?type=L";
    }

    public final app.constants.DateDisplayFormat getDdayTimeType() {
        return this.ddayTimeType;
    }

    /**
     * Replaces a null with "" and keeps it, so later reads and toString also see "". getSubtitle
     * and getTitle below do the same.
     */
    public final String getDetailTitle() {
        if (this.detailTitle == null) {
            this.detailTitle = "";
        }
        return this.detailTitle;
    }

    public final String getSubtitle() {
        if (this.subtitle == null) {
            this.subtitle = "";
        }
        return this.subtitle;
    }

    public final String getTitle() {
        if (this.title == null) {
            this.title = "";
        }
        return this.title;
    }

    public final void setAlarmCount(final int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public final void setCommentCount(final int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setMyAlarm(final boolean myAlarm) {
        this.myAlarm = myAlarm;
    }

    /**
     * Unlike the string getters, this can return null when the JSON held an explicit null;
     * getPublishDate behaves the same way.
     */
    public final Date getModifiedDate() {
        final Date modified = this.modified;
        if (modified == null) {
            return null;
        } else {
            return modified;
        }
    }

    public final Date getPublishDate() {
        final Date publishDate = this.publishDate;
        if (publishDate == null) {
            return null;
        } else {
            return publishDate;
        }
    }

    /**
     * Returns a fresh empty DDay when the field is null but does not store it, so each such call
     * builds a new one.
     */
    public final DDay getDDay() {
        return this.dDay == null ? new DDay() : this.dDay;
    }

    public final int getAlarmCount() {
        return this.alarmCount;
    }

    /**
     * Flips myAlarm, then moves alarmCount the same way: false with 0 becomes true with 1.
     */
    public final void toggleAlarm() {
        this.myAlarm = !this.myAlarm;
        this.alarmCount = this.myAlarm ? this.alarmCount + 1 : this.alarmCount - 1;
    }

    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", dDay='" + dDay + '\'' +
                ", rumor=" + rumor  +
                ", commentCount=" + commentCount +
                ", myAlarm=" + myAlarm  +
                ", shareUrl='" + shareUrl + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", modified='" + modified + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", backgroundImageList='" + backgroundImage + '\'' +
                ", imageList='" + imageList + '\'' +
                ", collabo=" + collabo +
                ", detailTitle='" + detailTitle + '\'' +
                ", alarmCount=" + alarmCount +
                '}';
    }
}
