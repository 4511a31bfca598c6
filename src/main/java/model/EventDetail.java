/*
 * Parses one event's full record from a JSON node: texts, counts, collaborating brands, a
 * background image list and the event date. The dDay node goes through EventDate, which supplies
 * the Date, the display text and the display format. The alarm flag and alarm count can later
 * change together through setAlarmEnabled. Most text getters trim on read.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.common.JsonHelper;
import app.constants.DateDisplayFormat;
import app.constants.NodeType;
import com.fasterxml.jackson.databind.node.ArrayNode;

public class EventDetail {

    private final int zenmeLixCount;
    private final String articleUrl;
    private final String subtitle;
    private final String createdAt;
    private final String price;
    private final NodeType type;
    private final String title;
    private final String shareUrl;
    private final int backgroundCount;
    private final boolean country;
    private final Date createdDate;
    private final boolean hasShops;
    private Date dDay;
    private String dDayText;
    private DateDisplayFormat dateType;
    private int id;
    private int extraCount;
    private int onlineShopCount;
    private int alarmCount;
    private boolean alarmEnabled;
    private boolean bookmarked;
    private String detail;
    private boolean rumor;
    private List<Brand> collabos;
    private List<Brand> extraCollabos;
    private ListResult<BackgroundImage> backgroundImages;


    public EventDetail(JsonNode json) {
        this.detail = "";
        this.dDayText = "";
        this.collabos = new ArrayList<>();
        this.extraCollabos = new ArrayList<>();
        // At this point the getter only reads the still-unset field, so dateType stays null until
        // it is assigned from the parsed EventDate further down.
        this.dateType = getDateType();
        this.type = NodeType.event;
        this.id = JsonHelper.getInt(json, "id");
        this.title = JsonHelper.getString(json, "title");
        this.subtitle = JsonHelper.getString(json, "subtitle");
        this.createdAt = JsonHelper.getString(json, "createdAt");
        // Parses the createdAt string read on the line above, so these two steps must stay in this
        // order.
        this.createdDate = Utils.parseDate(this.createdAt, Optional.empty());
        this.shareUrl = JsonHelper.getString(json, "shareUrl");
        this.extraCount = 0;
        // The literal text "null" is turned into an empty string, the same as for price further
        // down.
        this.articleUrl = !JsonHelper.getString(json, "articleUrl").equals("null") ? JsonHelper.getString(json, "articleUrl") : "";
        this.onlineShopCount = JsonHelper.getInt(json, "onlineshopCount");
        this.zenmeLixCount = JsonHelper.getInt(json, "zenmelixCount");
        // True when either count is positive. For example, 0 online shops and 2 zenmelix shops
        // give true.
        this.hasShops = this.onlineShopCount + this.zenmeLixCount > 0;
        this.alarmCount = JsonHelper.getInt(json, "alarmCount");
        // Each collabo element becomes a Brand flagged as a brand rather than an editor.
        Iterator<JsonNode> iter = JsonHelper.toList(json.get("collabo")).iterator();
        while (iter.hasNext()) {
            JsonNode collabo = iter.next();
            this.collabos.add(new Brand(collabo, true));
        }
        EventDate eventDate = new EventDate(json.get("dDay"));
        this.dDay = eventDate.toDate();
        this.dDayText = eventDate.getDateString();
        // When dDay is missing, EventDate gives a zero year and month, which produce the text
        // "0.0", and that text is blanked here. A bare "0" is blanked too.
        if (this.dDayText.equals("0") || this.dDayText.equals("0.0")) {
            this.dDayText = "";
        }
        this.dateType = eventDate.getDateType();
        this.rumor = JsonHelper.getBoolean(json, "rumor");
        this.detail = JsonHelper.getString(json, "detail");
        this.alarmEnabled = JsonHelper.getBoolean(json, "myAlarm");
        ArrayNode backgroundJson = JsonHelper.toList(json.get("backgroundImage"));

        // With an empty array, backgroundImages stays null and getBackgroundImages returns an
        // empty Optional, while backgroundCount is still set from the array's size to 0.
        if (backgroundJson.size() > 0) {
            List<BackgroundImage> images = new ArrayList<>();
            Iterator<JsonNode> bIter = backgroundJson.iterator();
            while (bIter.hasNext()) {
                JsonNode imageNode = bIter.next();
                images.add(BackgroundImage.of(imageNode.asText()));
            }
            this.backgroundImages = new ListResult<>(images, StatusInfo.create(false, ""));
        }
        this.price = !JsonHelper.getString(json, "price").equals("null") ? JsonHelper.getString(json, "price") : "";
        this.backgroundCount = backgroundJson.size();
        this.country = JsonHelper.getBoolean(json, "country");
        this.bookmarked = JsonHelper.getBoolean(json, "isBookmark");
    }

    public boolean isAlarmEnabled() {
        return this.alarmEnabled;
    }

    public List<Brand> getCollabos() {
        return this.collabos;
    }

    public boolean isCountry() {
        return this.country;
    }

    public Optional<Date> getDDay() {
        // dDay holds whatever EventDate.toDate returned, so a null result comes out as an empty
        // Optional.
        return Optional.ofNullable(this.dDay);
    }

    public String getDDayText() {
        return this.dDayText.trim();
    }

    public DateDisplayFormat getDateType() {
        return this.dateType;
    }

    public String getDetail() {
        return this.detail.trim();
    }

    public Optional<ListResult<BackgroundImage>> getBackgroundImages() {
        return Optional.ofNullable(this.backgroundImages);
    }

    public NodeType getType() {
        return this.type;
    }

    public int getAlarmCount() {
        return this.alarmCount;
    }

    public boolean isBookmarked() {
        return this.bookmarked;
    }

    public int getBackgroundCount() {
        return this.backgroundCount;
    }

    public String getIdString() {
        return Integer.toString(this.id);
    }

    public int getZenmeLixCount() {
        return this.zenmeLixCount;
    }

    public int getOnlineShopCount() {
        return this.onlineShopCount;
    }

    public String getPrice() {
        return this.price.trim();
    }

    public String getArticleUrl() {
        return this.articleUrl.trim();
    }

    public boolean isRumor() {
        return this.rumor;
    }

    public String getShareUrl() {
        return this.shareUrl.trim();
    }

    public String getSubtitle() {
        return this.subtitle.trim();
    }

    public String getTitle() {
        return this.title.trim();
    }

    public String getNormalizedTitle() {
        return Utils.replaceXWithMultiply(getTitle());
    }

    public void setAlarmEnabled(boolean enabled) {
        this.alarmEnabled = enabled;
        // The count follows the new flag: enabling with a count of 4 gives 5. The previous state
        // is not checked, so two calls with true add 2.
        this.alarmCount = this.alarmEnabled ? alarmCount + 1 : alarmCount - 1;
    }
}
