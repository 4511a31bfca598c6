/*
 * Builds a notice summary straight from a JsonNode rather than through Jackson binding. The
 * constructor reads id, title and the modified text through JsonHelper and parses the date once,
 * so the getters only return stored values.
 */
package app.model2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.Optional;

import app.common.JsonHelper;

public class NoticeSummary {
    private String title;
    private String note;
    private String modifiedText;
    private int id;
    private Date modifiedDate;

    public NoticeSummary(JsonNode jsnode) {
        id           = JsonHelper.getInt(jsnode, "id");
        title        = JsonHelper.getString(jsnode, "title");
        modifiedText = JsonHelper.getString(jsnode, "modified");
        // Parsed once here with no fallback, so getModifiedDate returns exactly what
        // parseDateWithFallback produced for this text.
        modifiedDate = Utils.parseDateWithFallback(modifiedText, Optional.empty());
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }
}
