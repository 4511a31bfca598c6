/*
 * Maps a talk room from JSON with Jackson, skipping unknown keys; the four UserInfo fields and the
 * book stay null when absent. Status and writer can be replaced after parsing, the rest only read.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import app.common.Nullables;

/**
 * A talk room about one item between its seller and a buyer. roomId stays -1 until the room
 * exists on the server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TalkRoom implements Serializable {
    @JsonProperty("roomId")
    private int roomId = -1;
    /**
     * Stored as parsed; setStatus overwrites it with the value given.
     */
    @JsonProperty("status")
    private String status = "";
    /**
     * isNew() reads this field; false when the key is absent.
     */
    @JsonProperty("isNew")
    private boolean isNew;
    @JsonProperty("user")
    private UserInfo user;
    @JsonProperty("seller")
    private UserInfo seller;
    @JsonProperty("buyer")
    private UserInfo buyer;
    @JsonProperty("writer")
    private UserInfo writer;
    /**
     * The subject of the room, a BookItem with the item's title and owner.
     */
    @JsonProperty("book")
    private BookItem book;

    public final int getRoomId() {
        return this.roomId;
    }

    public final String getStatus() {
        return Nullables.helper.stringOrEmpty(this.status);
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final UserInfo getUser() {
        return this.user;
    }

    public final UserInfo getSeller() {
        return this.seller;
    }

    public final UserInfo getBuyer() {
        return this.buyer;
    }

    public final UserInfo getWriter() {
        return this.writer;
    }

    /**
     * Replaces writer only; seller, buyer and user keep their parsed values.
     */
    public final void setWriter(UserInfo writer) {
        this.writer = writer;
    }

    public final BookItem getBook() {
        return this.book;
    }

    @Override
    public String toString() {
        // Writer is left out of the text.
        return "TalkRoom{roomId=" + this.roomId + ", status='" + this.status + "', isNew=" + this.isNew + ", user=" + this.user + ", seller=" + this.seller + ", buyer=" + this.buyer + ", book=" + this.book + "}";
    }
}
