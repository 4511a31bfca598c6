/*
 * Builds a comment from its JSON object and exposes trimmed text and keys. The event and user ids
 * become base64 keys, while the comment's own key keeps a readable "CommentNode:" prefix without
 * encoding.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.Optional;

import app.common.JsonHelper;

public class CommentNode {
    private String commentKey;
    private String status;
    private String text;
    private int eventId;
    private String eventKey;
    private int userId;
    private String userKey;
    private boolean removed;
    private String modified;
    private Date modifiedDate;
    private boolean selected;
    private String body;

    public CommentNode(JsonNode json) {
        commentKey = "CommentNode:" + JsonHelper.getString(json, "id");
        text = JsonHelper.getString(json, "text");
        eventId = JsonHelper.getInt(json, "eventId");
        // Built the same way EventNode builds its nodeKey, so a comment's eventKey equals the
        // nodeKey of its event.
        eventKey = Utils.encodeBase64("EventNode:" + eventId);
        userId = JsonHelper.getInt(json, "userId");
        // User 42 yields the base64 of "SimpleUserNode:42".
        userKey = Utils.encodeBase64("SimpleUserNode:" + userId);
        removed = JsonHelper.getBoolean(json, "isRemoved");
        modified = JsonHelper.getString(json, "modified");
        modifiedDate = Utils.parseDate(modified, Optional.empty());
        status = JsonHelper.getString(json, "status");
    }

    /**
     * Wraps modifiedDate so that a null value reaches callers as an empty Optional.
     */
    public Optional<Date> getModifiedDate() {
        return Optional.ofNullable(modifiedDate);
    }

    public String getBody() {
        // body is never assigned in this class, so a null body reads as "".
        return body == null ? "" : body.trim();
    }

    /**
     * Writes "" into the field itself when status is null, before trimming, so later calls keep a
     * non-null value.
     */
    public String getStatus() {
        if (status == null) status = "";
        return status.trim();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isRemoved() {
        return removed;
    }

    public String getText() {
        return text.trim();
    }

    public String getUserKey() {
        return userKey.trim();
    }
}
