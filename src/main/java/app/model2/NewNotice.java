/*
 * Maps one notice from JSON. It keeps the modification time as raw text and turns it into a Date
 * only when getModifiedDate is called. Both date getters fall back to the current time instead of
 * returning null.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.Optional;

import app.common.Nullables;

/**
 * 新着情報
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NewNotice {
    @JsonProperty("id") private int id;

    @JsonProperty("title") private String title = "";

    //詳細
    @JsonProperty("detail") private String detail = "";

    //作成日付
    @JsonProperty("created") private Date createdDate = new Date();

    //更新日付
    @JsonProperty("modified") private String modified = "";

    //テキスト
    @JsonProperty("text") private String text = "";

    /**
     * Not read from JSON; it holds the last value that getModifiedDate parsed. toString therefore
     * shows the construction time until that getter has run.
     */
    private Date modifiedDate = new Date();

    public final Date getCreatedDate() {
        return this.createdDate == null ? new Date() : this.createdDate;
    }

    /**
     * Parses modified again on every call through Utils.parseDateWithFallback with no fallback
     * date. It stores the result and returns the current time when that result is null.
     */
    public final Date getModifiedDate() {
        final Date d = Utils.parseDateWithFallback(this.modified, Optional.empty());
        this.modifiedDate = d;
        return this.modifiedDate == null ? new Date() : this.modifiedDate;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final int getId() {
        return this.id;
    }

    public final String getText() {
        return Nullables.helper.stringOrEmpty(this.text);
    }

    public final String getTitle() {
        return this.title;
    }


    @Override
    public String toString() {
        return "NewNotice{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", created='" + createdDate + '\'' +
                ", modified='" + modified + '\'' +
                ", date='" + modifiedDate + '\'' +
                ", text='" + text + '\'' +
        '}';
    }
}
