package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

import app.common.Nullables;

/**
 * One message of a talk room, with its sender; as the subject of a room it also carries the
 * title and owner of the item being talked about.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BookItem implements Serializable {
    @JsonProperty("id")
    private int id = -1;
    @JsonProperty("message")
    private String message = "";
    @JsonProperty("type")
    private String type = "";
    /**
     * Set to the construction time. Neither update nor fromJson changes it.
     */
    @JsonProperty("createdAt")
    private Date createdAt = new Date();
    @JsonProperty("user")
    private UserInfo userInfo;
    @JsonProperty("title")
    private String title = "";
    @JsonProperty("owner")
    private UserInfo owner;

    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return Nullables.helper.stringOrEmpty(this.message);
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final String getTitle() {
        return Nullables.helper.stringOrEmpty(this.title);
    }

    public final UserInfo getOwner() {
        return this.owner;
    }

    /**
     * Replaces the text, type and sender with the values of a message sent from this device.
     */
    public final void update(int id, String message, int userId, String userName, String userImg, String type) {
        // Title and owner are kept as they were.
        this.id = id;
        this.message = message;
        this.type = type;
        // A new UserInfo is built, so no earlier sender object is changed.
        UserInfo user = new UserInfo();
        user.setId(userId);
        user.setName(userName);
        user.setImg(userImg);
        this.userInfo = user;
    }

    /**
     * Fills this instance from a push payload and returns it. The sender is read from "user"
     * the same way UserInfo.fromJson reads it.
     */
    public final BookItem fromJson(JSONObject json) throws JSONException {
        // getInt, getString and getJSONObject throw JSONException when id, message or user is
        // missing.
        this.id = json.getInt("id");
        this.message = json.getString("message");
        // optString gives "" when type is missing, so type is the only optional key.
        this.type = json.optString("type");
        this.userInfo = new UserInfo().fromJson(json.getJSONObject("user"));
        // Returns this same instance, so new BookItem().fromJson(json) can be used as an
        // expression.
        return this;
    }

    @Override
    public String toString() {
        return "BookItem{id=" + this.id + ", message='" + this.message + "', type='" + this.type + "', createdAt=" + this.createdAt + ", user=" + this.userInfo + "}";
    }
}
