/*
 * Maps the full detail of one news item from JSON and derives display forms of its event date. The
 * derived fields dDayDate, dDayString and ddayTimeType are filled only by updateDDay, which
 * converts dDay through EventDate. Until updateDDay has run, getDDayDate is empty and
 * getDDayString returns "". The string getters swap a null for "" and store it, the comment
 * counters change in place, and setMyAlarm ties the alarm count to the flag. Lombok supplies
 * getters for fields not marked AccessLevel.NONE, except where a method below already has the
 * name.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.Optional;

import lombok.AccessLevel;
import lombok.Getter;
import model.EventDate;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public final class NewsDetailData  {
    @JsonProperty("id")              private int id = -1;
    @JsonProperty("title")           private String title = "";
    @JsonProperty("subtitle")        private String subtitle = "";
    @JsonProperty("displayDate")     private @Getter(AccessLevel.NONE) String displayDate = "";
    @JsonProperty("detail")          private String detail = "";

    /**
     * Keeps createdAt as raw text with no getter. createdDate below has no JSON key and is not
     * filled from JSON.
     */
    @JsonProperty("createdAt")       private @Getter(AccessLevel.NONE) String createdAtText = "";
    private @Getter(AccessLevel.NONE) Date createdDate;
    @JsonProperty("myAlarm")         private boolean myAlarm;
    @JsonProperty("alarmCount")      private int alarmCount;
    @JsonProperty("dDay")            private @Getter(AccessLevel.NONE) DDay dDay = new DDay();
    /**
     * Set only by updateDDay and null before that.
     */
    private Date dDayDate;
    @JsonProperty("backgroundImage") private ArrayList<String> backgroundImage = new ArrayList<>();
    @JsonProperty("price")           private String price;
    @JsonProperty("rumor")           private Boolean rumor = Boolean.FALSE;
    @JsonProperty("articleUrl")      private String articleUrl = "";

    @JsonProperty("country")         private boolean country;
    /**
     * These two keys are spelled in lowercase after the first word, unlike zenmeLixCount and
     * onlineShopCount in Content. Jackson matches names by exact case, so each class reads only
     * its own spelling.
     */
    @JsonProperty("zenmelixCount")        private int zenmeLixCount;
    @JsonProperty("onlineshopCount")         private int onlineShopCount;
    @JsonProperty("commentCount")    private int commentCount;
    @JsonProperty("isBookmark")      private boolean isBookmark;
    @JsonProperty("shareUrl")        private String shareUrl = ""; // share url
    @JsonProperty("collabo")         private ArrayList<Brand> collabo = new ArrayList<>();
    @JsonProperty("detailTypeString") private @Getter(AccessLevel.NONE) String detailTypeString = "";

    /**
     * Starts as "" and is replaced by updateDDay; getDDayString trims it before returning it.
     */
    private String dDayString = "";
    private app.constants.DateDisplayFormat ddayTimeType;

    public NewsDetailData() {
        this.ddayTimeType = getDdayTimeType();
    }

    public final void incrementCommentCount() {
        this.commentCount += 1;
    }

    /**
     * Subtracts the given amount, not one, with no lower bound: 2 minus 3 gives -1.
     */
    public final void decrementCommentCount(final int commentCount) {
        this.commentCount -= commentCount;
    }

    public final int getAlarmCount() {
        return this.alarmCount;
    }

    public final String getArticleUrl() {
        if (this.articleUrl == null) {
            this.articleUrl = "";
        }
        return this.articleUrl;
    }

    public final ArrayList<String> getBackgroundImage() {
        return this.backgroundImage;
    }

    public final ArrayList<Brand> getCollabo() {
        return this.collabo;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final DDay getDDay() {
        return this.dDay == null ? new DDay() : this.dDay;
    }

    /**
     * Empty until updateDDay has stored a date.
     */
    public final Optional<Date> getDDayDate() {
        return Optional.ofNullable(this.dDayDate);
    }

    // Trims characters <= ' ' from both ends of dDayString
    public final String getDDayString() {
        // Walks forward past chars up to ' ', then backward from the end the same way, and cuts
        // between the two points. For "  ab ", from moves to 2 and len falls from 4 to 3, giving
        // "ab". An all-blank string pushes from past len and yields "", and "" skips the loop
        // because len starts at -1.
        CharSequence sb = this.dDayString;
        int len = sb.length() - 1;
        boolean startFound = false;
        int from = 0;
        while (from <= len) {
            final char c = startFound ? sb.charAt(len) : sb.charAt(from);
            if (Character.compare(c, ' ') <= 0) {
                // whitespace or control character
                if (!startFound) {
                    from++;
                } else {
                    len--;
                }
            } else {
                if (!startFound) {
                    startFound = true;
                } else {
                    break;
                }
            }
        }
        return sb.subSequence(from, len + 1).toString();
    }

    public final app.constants.DateDisplayFormat getDdayTimeType() {
        return this.ddayTimeType;
    }

    public final String getDetail() {
        if (this.detail == null) {
            this.detail = "";
        }
        return this.detail;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isCountry() {
        return this.country;
    }

    public final Boolean getRumor() {
        return this.rumor;
    }

    public final boolean isMyAlarm() {
        return this.myAlarm;
    }

    public final int getZenmeLixCount() {
        return this.zenmeLixCount;
    }

    public final int getOnlineShopCount() {
        return this.onlineShopCount;
    }

    /**
     * price has no default, so it is null until the JSON supplies one; this getter then stores ""
     * in its place.
     */
    public final String getPrice() {
        if (this.price == null) {
            this.price = "";
        }

        return this.price;
    }

    public final String getShareUrl() {
        if (this.shareUrl == null) {
            this.shareUrl = "";
        }
        return this.shareUrl;
    }

    @Override
    public String toString() {
        return "NewsDetailData{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", displayDate='" + displayDate + '\'' +
                ", detail='" + detail + '\'' +
                ", createdAt='" + createdDate + '\'' +
                ", myAlarm=" + myAlarm +
                ", alarmCount=" + alarmCount +
                ", dDay='" + dDay + '\'' +
                ", backgroundImageList='" + backgroundImage + '\'' +
                ", price='" + price + '\'' +
                ", rumor=" + rumor +
                ", articleUrl='" + articleUrl + '\'' +
                ", country=" + country +
                ", zenmelixCount=" + zenmeLixCount +
                ", onlineshopCount=" + onlineShopCount +
                ", commentCount=" + commentCount +
                ", isBookmark=" + isBookmark +
                ", shareUrl='" + shareUrl + '\'' +
                ", collabo=" + collabo +
                ", detailTypeString='" + detailTypeString + '\'' +
                '}';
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

    /**
     * Recomputes dDayDate, dDayString and ddayTimeType from dDay.
     */
    public final void updateDDay() {
        // EventDate does the conversion, and this method only copies its results into the three
        // fields, so it has to run again whenever dDay changes.
        final EventDate v1DDay = new EventDate( (dDay));
        this.dDayDate = v1DDay.toDate();
        String dateString = v1DDay.getDateString();
        this.dDayString = dateString;
        dateString = this.dDayString;
        // A date string of "0" or "0.0" is stored as "" so that it shows as blank.
        if ("0".equals(dateString) || "0.0".equals(this.dDayString)) {
            this.dDayString = "";
        }
        app.constants.DateDisplayFormat format = v1DDay.getDateType();
        this.ddayTimeType = format;
    }

    @JsonIgnore
    public final void setMyAlarm(final boolean myAlarm) {
        this.myAlarm = myAlarm;
        // The count moves on every call, even when the flag already had that value: two calls with
        // true raise 10 to 12.
        this.alarmCount = myAlarm ? this.alarmCount + 1 : this.alarmCount - 1;
    }

}
