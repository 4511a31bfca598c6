/*
 * Carries one push notification as a flat model that can be built four ways: empty with defaults,
 * from a Bundle of extras, from a Firebase RemoteMessage data map, or from a Parcel. Jackson can
 * also read or write it through the snake_case keys on its annotated fields. The Bundle and
 * RemoteMessage constructors parse the same keys and stamp createdString with the current time,
 * which getCreatedAt later parses back with the same pattern. writeToParcel and the Parcel
 * constructor must keep one field order, and CREATOR hands Android the Parcel constructor.
 * getNotificationType folds type, or screenType as a fallback, into a NotificationType constant,
 * with DEFAULT for anything it does not recognise.
 */
package com.fw.ssoldot.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fw.ssoldot.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import app.common.DateHelper;
import app.constants.NotificationType;

import app.model2.MyNotification;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and null fields are left out
 * when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationModel implements Cloneable, Serializable, Parcelable {

    /**
     * Defaults used by Jackson and by callers that build a notification by hand: empty strings,
     * zero ids, an empty MyNotification and all flags false.
     */
    public NotificationModel() {
        type = "";
        screenType = "";
        data = "";
        id = 0;
        commentId = 0;
        title = "";
        body = "";
        image = "";
        myNotification = new MyNotification();
        pinned = false;
        archived = false;
        silent = false;
        read = false;
    }

    /**
     * Copies string extras under the keys "type", "id", "comment_id", "content_title", "title",
     * "body", "image", "screen_type" and "data". A key that is absent or null leaves its field
     * untouched. This constructor does not call the no-arg one, so untouched strings stay null
     * rather than "", ids stay 0 and myNotification stays null.
     */
    public NotificationModel(Bundle bundle) {
        if (bundle.containsKey("type") && bundle.getString("type") != null) {
            this.type = bundle.getString("type");
        }
        if (bundle.containsKey("id") && bundle.getString("id") != null) {
            // parseInt turns "42" into 42 but throws NumberFormatException for text such as "" or
            // "12a", which aborts the whole constructor; comment_id below follows the same rule.
            this.id = Integer.parseInt(Objects.requireNonNull(bundle.getString("id")));
        }
        if (bundle.containsKey("comment_id") && bundle.getString("comment_id") != null) {
            this.commentId = Integer.parseInt(Objects.requireNonNull(bundle.getString("comment_id")));
        }
        if (bundle.containsKey("content_title") && bundle.getString("content_title") != null) {
            this.contentTitle = bundle.getString("content_title");
        }
        if (bundle.containsKey("title") && bundle.getString("title") != null) {
            this.title = bundle.getString("title");
        }
        if (bundle.containsKey("body") && bundle.getString("body") != null) {
            this.body = bundle.getString("body");
        }
        if (bundle.containsKey("image") && bundle.getString("image") != null) {
            this.image = bundle.getString("image");
        }
        if (bundle.containsKey("screen_type") && bundle.get("screen_type") != null) {
            this.screenType = bundle.getString("screen_type");
        }
        if (bundle.containsKey("data") && bundle.get("data") != null) {
            this.data = bundle.getString("data");
        }
        // Stamped with the device clock at construction, not with a time from the payload, in the
        // pattern getCreatedAt parses.
        createdString = Utils.formatDate(new Date(), Optional.of("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, screenType, id,
     * commentId, contentTitle, title, body, image, data, myNotification. Any reorder on one side corrupts every
     * later field. createdString and the flags are not read, so they keep their field defaults.
     */
    public NotificationModel(Parcel in) {
        type = in.readString();
        screenType = in.readString();
        id = in.readInt();
        commentId = in.readInt();
        contentTitle = in.readString();
        title = in.readString();
        body = in.readString();
        image = in.readString();
        data = in.readString();
        // MyNotification's class loader lets readValue resolve the stored class; this value was
        // written by writeValue as the last field.
        myNotification = (MyNotification) in.readValue(MyNotification.class.getClassLoader());
    }

    /**
     * Reads the FCM data payload with the same keys and rules as the Bundle constructor: absent or
     * null values leave fields null or 0, and a non-numeric id or comment_id throws
     * NumberFormatException.
     */
    public NotificationModel(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data.containsKey("type") && data.get("type") != null) {
            this.type = data.get("type");
        }
        if (data.containsKey("screen_type") && data.get("screen_type") != null) {
            this.screenType = data.get("screen_type");
        }
        if (data.containsKey("id") && data.get("id") != null) {
            this.id = Integer.parseInt(Objects.requireNonNull(data.get("id")));
        }
        if (data.containsKey("comment_id") && data.get("comment_id") != null) {
            this.commentId = Integer.parseInt(Objects.requireNonNull(data.get("comment_id")));
        }
        if (data.containsKey("content_title") && data.get("content_title") != null) {
            this.contentTitle = data.get("content_title");
        }
        if (data.containsKey("title") && data.get("title") != null) {
            this.title = data.get("title");
        }
        if (data.containsKey("body") && data.get("body") != null) {
            this.body = data.get("body");
        }
        if (data.containsKey("image") && data.get("image") != null) {
            this.image = data.get("image");
        }
        // The local map named data shadows the field, so the field has to be reached as this.data.
        if (data.containsKey("data") && data.get("data") != null) {
            this.data = data.get("data");
        }
        createdString = Utils.formatDate(new Date(), Optional.of("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel;
     * createFromParcel only delegates to the Parcel constructor, so both share its read order.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setClicked(boolean clicked) {
    this.clicked = clicked;
    }

    public void setMyNotification(MyNotification myNotification) {
        this.myNotification = myNotification;
    }

    @JsonProperty("type")
    private String type;

    @JsonProperty("id")
    private int id;

    @JsonProperty("comment_id")
    private int commentId;

    @JsonProperty("content_title")
    private String contentTitle;

    @JsonProperty("title")
    private String title;

    @JsonProperty("body")
    private String body;

    @JsonProperty("image")
    private String image;

    private int priority = 0;

    /**
     * Stays "" until the Bundle or RemoteMessage constructor fills it; getCreatedAt parses it.
     */
    private String createdString = "";
    private MyNotification myNotification;

    @JsonProperty("screen_type")
    private String screenType;

    @JsonProperty("data")
    private String data;

    private boolean seen;

    private boolean clicked;

    private boolean pinned;

    private boolean archived;

    private boolean silent;

    private boolean read;

    /** One-shot flag: the list behind the pending push should be reloaded once. */
    private boolean listRefreshNeeded;

    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR always reports false.
     */
    public boolean isListRefreshNeeded() {
        return listRefreshNeeded;
    }

    public void setListRefreshNeeded(boolean listRefreshNeeded) {
        this.listRefreshNeeded = listRefreshNeeded;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null for models built from a Bundle or RemoteMessage, and an empty instance for the no-arg
     * constructor; a clone returns the same instance.
     */
    public MyNotification getMyNotification() {
        return myNotification;
    }

    /**
     * super.clone() already copies every field. The explicit assignments repeat that. The copy is
     * shallow, so the clone and the original share the same MyNotification instance.
     */
    @Override
    public NotificationModel clone() throws CloneNotSupportedException {
        NotificationModel clone = (NotificationModel) super.clone();
        clone.type = type;
        clone.id = id;
        clone.commentId = commentId;
        clone.contentTitle = contentTitle;
        clone.title = title;
        clone.body = body;
        clone.image = image;
        clone.screenType = screenType;
        clone.createdString = createdString;
        clone.data = data;
        clone.myNotification = myNotification;
        return clone;
    }

    public String getBody() {
        return this.body;
    }

    public int getCommentId() {
        return commentId;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * Parses createdString with the pattern the constructors write, for example
     * "2024-01-02T03:04:05.678+0900". A model built by the Parcel constructor still has an empty
     * createdString, which gives null.
     */
    public Calendar getCreatedAt() {
        return DateHelper.parseDate(createdString, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Returns the raw "data" value as a string; nothing here parses it.
     */
    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return this.image;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSeen() {
        return seen;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * True when the push carried something to open: an id or a type.
     */
    public boolean hasNotificationData() {
        // Example: id 0 with type null or "" gives false, while id 0 with type "null" gives true,
        // because only emptiness is checked here.
        return id != 0 || (type != null && !type.isEmpty());
    }

    /**
     * Matching is exact and case-sensitive, so "news" maps to NEWS while "NEWS" or "News" falls to
     * DEFAULT. A few keys are lower or camel case ("limited", "newsShop", "news", "syvevio",
     * "board") and the rest are upper-case codes. Example: type null and screenType "board" gives
     * BOARD; type "null" with screenType "" keeps "null", which matches no case and gives DEFAULT.
     */
    public NotificationType getNotificationType() {
        // screen_type is used when type is missing or the literal "null"
        String finalType = ((this.type == null || this.type.equals("null")) && this.screenType != null && !this.screenType.isEmpty()) ? this.screenType : this.type;
        // The null check has to come before the switch, since switching on a null String throws
        // NullPointerException.
        if(finalType == null || finalType.equals("")){
            return NotificationType.DEFAULT;
        } else {
            switch (finalType) {
                case "NO_RST_BOARD_COMMENT":
                    return NotificationType.NO_RST_BOARD_COMMENT;
                case "limited":
                    return NotificationType.LIMITED;
                case "newsShop":
                    return NotificationType.NEWS_SHOP;
                case "news":
                    return NotificationType.NEWS;
                case "syvevio":
                    return NotificationType.SYVEVIO;
                case "board":
                    return NotificationType.BOARD;
                case "NE_CLIKE":
                    return NotificationType.NE_CLIKE;
                case "LI_BRAND":
                    return NotificationType.LI_BRAND;
                case "MY_APPLICATION":
                    return NotificationType.MY_APPLICATION;
                case "NE_SHOP":
                    return NotificationType.NE_SHOP;
                case "BOOKMARK":
                    return NotificationType.BOOKMARK;
                case "BO_CLIKE":
                    return NotificationType.BO_CLIKE;
                case "BO_REPLY":
                    return NotificationType.BO_REPLY;
                case "NO_RST_NEWS_COMMENT":
                    return NotificationType.NO_RST_NEWS_COMMENT;
                case "NO_RST_USER":
                    return NotificationType.NO_RST_USER;
                case "SS_CREPLY":
                    return NotificationType.SS_CREPLY;
                case "NO_PUBLISH":
                    return NotificationType.NO_PUBLISH;
                case "ITEM_CREPLY":
                    return NotificationType.ITEM_CREPLY;
                case "SS_PUBLISH":
                    return NotificationType.SS_PUBLISH;
                case "ITEM_AUCTION":
                    return NotificationType.ITEM_AUCTION;
                case "NE_PUBLISH":
                    return NotificationType.NE_PUBLISH;
                case "NO_RST_SYVEVIO_COMMENT":
                    return NotificationType.NO_RST_SYVEVIO_COMMENT;
                case "NO_RST_BOARD":
                    return NotificationType.NO_RST_BOARD;
                case "ITEM_PUBLISH":
                    return NotificationType.ITEM_PUBLISH;
                case "ITEM_SELL":
                    return NotificationType.ITEM_SELL;
                case "ITEM_TALK":
                    return NotificationType.ITEM_TALK;
                case "BO_LIKE":
                    return NotificationType.BO_LIKE;
                case "LI_ITEM":
                    return NotificationType.LI_ITEM;
                case "NE_CREPLY":
                    return NotificationType.NE_CREPLY;
                case "MY_WROTE":
                    return NotificationType.MY_WROTE;
                case "SO_NOTICE":
                    return NotificationType.SO_NOTICE;
                case "NO_DIRECT":
                    return NotificationType.NO_DIRECT;
                case "NE_NOTICE":
                    return NotificationType.NE_NOTICE;
                case "BO_CREPLY":
                    return NotificationType.BO_CREPLY;
                case "BO_NOTICE":
                    return NotificationType.BO_NOTICE;
                case "SS_CLIKE":
                    return NotificationType.SS_CLIKE;
                case "SS_CPICK":
                    return NotificationType.SS_CPICK;
                default:
                    return NotificationType.DEFAULT;
            }
        }
    }

    public String getScreenType() {
        return this.screenType;
    }

    @Override
    public String toString() {
        // Lists the parceled and JSON fields plus priority and createdString; the seen, clicked,
        // pinned, archived, silent, read and refresh flags are not printed.
        return "NotificationModel{" +
                "type='" + type + '\'' +
                ", id=" + id +
                ", commentId=" + commentId +
                ", contentTitle='" + contentTitle + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", image='" + image + '\'' +
                ", priority=" + priority +
                ", createdString='" + createdString + '\'' +
                ", myNotification='" + myNotification + '\'' +
                ", screen_type='" + screenType + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * writeString accepts null and readString returns it as null, so unset strings survive the
     * round trip. The ten writes must stay in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(screenType);
        dest.writeInt(id);
        dest.writeInt(commentId);
        dest.writeString(contentTitle);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(image);
        dest.writeString(data);
        dest.writeValue(myNotification);
    }

}
