/*
 * Builds an event from its JSON object in one pass, then serves trimmed text, optional dates and
 * alarm state. Brands and collaborators both come from the collabo array. That array is read once
 * into model Brand objects and once, through Jackson, into app.model2 Brand objects. The D-day,
 * background image and subtitle fall back to empty defaults when the JSON lacks them. After
 * construction, only the alarm flag, alarm count and comment count change, and both alarm setters
 * move the count by one together with the flag.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import app.common.JsonHelper;
import app.constants.DateDisplayFormat;
import app.constants.NodeType;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.core.type.TypeReference;

public class EventNode {
    private final NodeType nodeType = NodeType.fromName("EventNode");
    private final int eventId;
    private final String nodeKey;
    private final String title;
    private String detailTitle;
    private final String subtitle;
    private final String createdAt;
    private final Date createdDate;
    private final String shareUrl;
    private int commentCount;
    private List<Brand> brands = new ArrayList<>();
    private List<app.model2.Brand> collaborators = new ArrayList<>();
    private Date dDay;
    private String dDayLabel = "";
    private DateDisplayFormat dateStyle = DateDisplayFormat.withoutDate;
    private final boolean rumor;
    private String backgroundUrl = "";
    private String imageUrl = "";
    private List<String> tags;
    private String detail;
    private boolean myAlarm;
    private int alarmCount;

    public EventNode(JsonNode json) {
        eventId = JsonHelper.getInt(json, "id");
        // The same key scheme as FeedNode.nodeKey and CommentNode.eventKey, so id 7 gives the
        // base64 of "EventNode:7" in all three.
        nodeKey = Utils.encodeBase64("EventNode:" + eventId);

        title = JsonHelper.getString(json, "title");
        // A subtitle holding the literal text "null" is treated as absent and stored as "".
        if (!JsonHelper.getString(json, "subtitle").equals("null")) {
            subtitle = JsonHelper.getString(json, "subtitle");
        } else {
            subtitle = "";
        }
        detailTitle = JsonHelper.getString(json, "detailTitle");
        createdAt = JsonHelper.getString(json, "createdAt");
        createdDate = Utils.parseDateWithFallback(createdAt, Optional.empty());
        shareUrl = JsonHelper.getString(json, "shareUrl");
        commentCount = JsonHelper.getInt(json, "commentCount");
        // Get brands and collaborators
        ArrayNode collabo = JsonHelper.toList(json.get("collabo"));

        for (JsonNode brandJson : collabo) {
            brands.add(new Brand(brandJson, true));
        }
        // If Jackson fails, the stack trace is printed and collaborators keeps its empty starting
        // list, while brands has already been filled from the same array.
        try {
            collaborators = new ObjectMapper().readValue(collabo.toString(), new TypeReference<List<app.model2.Brand>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Get DDay
        if (json.hasNonNull("dDay")) {
            // Runs only when dDay is present and not JSON null. Otherwise dDay stays null, the
            // label stays "" and the style stays withoutDate.
            EventDate eventDate = new EventDate(json.get("dDay"));
            dDay = eventDate.toDate();
            dDayLabel = eventDate.getDateString();
            dateStyle = eventDate.getDateType();
        }

        rumor = JsonHelper.getBoolean(json, "rumor");

        // Get background image
        ArrayNode backgroundImage = JsonHelper.toList(json.get("backgroundImage"));
        // Only the first background image is used. An empty or missing array leaves backgroundUrl
        // as "".
        if (backgroundImage.size() > 0) {
            backgroundUrl = backgroundImage.get(0).asText();
        }
        // Appends ?type=L to the background URL, so a background of "img/a.jpg" gives
        // "img/a.jpg?type=L". With no background, imageUrl stays "".
        if (!"".equals(backgroundUrl)) {
            imageUrl = backgroundUrl + "?type=L";
        }
        detail = JsonHelper.getString(json, "detail");
        myAlarm = JsonHelper.getBoolean(json, "myAlarm");
        alarmCount = JsonHelper.getInt(json, "alarmCount");

    }

    public boolean isMyAlarm() {
        return myAlarm;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public String getImageUrl() {
        return imageUrl.trim();
    }

    public Optional<Date> getDDay() {
        return Optional.ofNullable(dDay);
    }

    /**
     * The D-day text built from dDay ("D-3", a date, ...); "" until the JSON carries one.
     */
    public String getDDayLabel() {
        return dDayLabel;
    }

    public DateDisplayFormat getDateStyle() {
        return dateStyle;
    }

    public String getDetailTitle() {
        return detailTitle.trim();
    }

    public String getNodeKey() {
        return nodeKey.trim();
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public String getCommentCountText() {
        return Utils.formatCountPlus(commentCount);
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isRumor() {
        return rumor;
    }

    /**
     * Does nothing when the flag already has that value, so repeated calls cannot push the count
     * off. With a count of 10, calling setMyAlarm(true) twice leaves 11, and a later
     * setMyAlarm(false) brings it back to 10.
     */
    public void setMyAlarm(boolean myAlarm) {
        if (this.myAlarm == myAlarm) return;
        this.myAlarm = myAlarm;
        alarmCount = myAlarm ? alarmCount + 1 : alarmCount - 1;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareUrl() {
        return shareUrl.trim();
    }

    public String getSubtitle() {
        return subtitle.trim();
    }

    public String getTitle() {
        return title.trim();
    }

    /**
     * Unlike setMyAlarm, this always flips the flag, so each call moves the count by one: 10
     * becomes 11, then 10 again.
     */
    public void toggleMyAlarm() {
        myAlarm = !myAlarm;
        alarmCount = myAlarm ? alarmCount + 1 : alarmCount - 1;
    }
}
