/*
 * Holds one content item read from JSON by Jackson: identity, titles, dates, images, linked
 * brands, a set of counters and the viewer's alarm flag. Unknown JSON keys are skipped. Keys
 * missing from the JSON keep the field defaults below, so callers get -1 ids, empty strings and
 * empty lists rather than null, unless the JSON carries an explicit null. After loading, the
 * setters, toggles and comment-count methods change the counters in place. The text getters pass
 * the counts to Utils.formatCountPlus for display.
 */
package app.model2;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Content
{
    /**
     * -1 marks a type or id that the JSON did not supply.
     */
    @JsonProperty("type")     private int     type = -1;
    @JsonProperty("id")       private int     id = -1;
    @JsonProperty("title")    private String  title = "";
    @JsonProperty("subtitle") private String  subtitle = "";
    @JsonProperty("rumor")    private boolean rumor = false;

    @JsonProperty("dDay") private DDay        dDay = new DDay();
    /**
     * Defaults to the moment the object is built, so a missing createdAt reads as the load time
     * rather than null.
     */
    @JsonProperty("createdAt") private Date   createdAt = new Date();
    @JsonProperty("backgroundImage") private ArrayList<String> backgroundImage = new ArrayList<>();
    @JsonProperty("shareUrl") private String     shareUrl = "";

    /**
     * The counters start at 0 and change after loading only through the setters and methods below,
     * never through JSON again.
     */
    @JsonProperty("commentCount") private int commentCount = 0;
    @JsonProperty("alarmCount")   private int alarmCount = 0;
    @JsonProperty("myAlarm")      private boolean myAlarm = false;
    @JsonProperty("collabo")      private ArrayList<Brand> collabo = new ArrayList<>();
    @JsonProperty("detail")       private String detail = "";
    @JsonProperty("detailTitle") private String detailTitle = "";
    @JsonProperty("url")             private String url = "";
    @JsonProperty("zenmeLixCount") private int   zenmeLixCount = 0;
    @JsonProperty("onlineShopCount")  private int   onlineShopCount = 0;
    @JsonProperty("viewCount")        private int   viewCount = 0;
    @JsonProperty("likeCount")        private int   likeCount = 0;
    @JsonProperty("isBookmark")       private boolean isBookmark = false;
    @JsonProperty("detailImg")        private String detailImg = "";

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setMyAlarm(boolean myAlarm) {
        this.myAlarm = myAlarm;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Flips the flag first, then moves the count the same way. False with 5 becomes true with 6,
     * and a second call returns to false with 5.
     */
    public void toggleAlarm() {
        myAlarm = !myAlarm;
        alarmCount = myAlarm ? (alarmCount + 1) : (alarmCount - 1);
    }

    public void toggleLike() {
        myAlarm = !myAlarm;
        likeCount = myAlarm ? likeCount + 1 : likeCount - 1;
    }

    public void incrementCommentCount() {
        this.commentCount += 1;
    }

    /**
     * Subtracts the given amount, not one, with no floor at zero: a count of 3 minus 5 leaves -2.
     */
    public void decrementCommentCount(int commentCount) {
        this.commentCount -= commentCount;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public String getAlarmCountText() {
        return Utils.formatCountPlus(this.alarmCount);
    }

    public ArrayList<Brand> getCollabo() {
        return collabo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentCountText() {
        return Utils.formatCountPlus(this.commentCount);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public int getId() {
        return this.id;
    }

    public ArrayList<String> getBackgroundImage() {
        return this.backgroundImage;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getZenmeLixCount() {
        return zenmeLixCount;
    }

    public int getOnlineShopCount() {
        return onlineShopCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns at most the first 40 UTF-16 chars of detail. TextUtils.isEmpty also catches null,
     * which would otherwise fail in substring. A 100-char detail gives chars 0 to 39, and a
     * 12-char detail comes back whole.
     */
    public String getDetailSnippet() {
        if (TextUtils.isEmpty(detail)) {
            return "";
        }
        return detail.substring(0, Math.min(detail.length(), 40));
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Prints the 40-char snippet instead of the full detail, so a long body stays short in the
     * output.
     */
    @Override
    public String toString() {
        return "Content{" +
                "type=" + type +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", subTitle='" + subtitle + '\'' +
                ", rumor=" + rumor +
                ", date=" + dDay +
                ", created=" + createdAt +
                ", images=" + backgroundImage +
                ", shareUrl='" + shareUrl + '\'' +
                ", commentCount=" + commentCount +
                ", alarmCount=" + alarmCount +
                ", myAlarm=" + myAlarm +
                ", brands=" + collabo +
                ", text='" + getDetailSnippet() + '\'' +
                ", url='" + url + '\'' +
                ", zenmeLixCount=" + zenmeLixCount +
                ", onlineShopCount=" + onlineShopCount +
                ", viewCount=" + viewCount +
                ", likeCount=" + likeCount +
                ", detailTitle='" + detailTitle + '\'' +
                ", detailImg='" + detailImg + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isMyAlarm() {
        return myAlarm;
    }

    public boolean isRumor() {
        return rumor;
    }
}
