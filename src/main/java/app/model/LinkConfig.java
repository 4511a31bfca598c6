/*
 * Holds a link title and URL, both starting empty, alongside ItemList entries filled from the
 * create arguments.
 */
package app.model;

import com.fw.ssoldot.comp.controller.ItemList;

import java.util.Arrays;
import java.util.Map;

public class LinkConfig extends ItemList {
    private String title = "";
    private String url = "";

    private LinkConfig(Item[] items) {
        // A null array adds no entries.
        if (items != null) entries.addAll(Arrays.asList(items));
    }

    public static LinkConfig create(Item ... items) {
        return new LinkConfig(items);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Requires both title and url; returns null otherwise.
    public LinkConfig applyOptions(Map<String,Object> options) {
        // Both values are cast to String, so a non-string value throws ClassCastException and a
        // null value is stored as null.
        if (options.containsKey("title") && options.containsKey("url")) {
            setTitle((String) options.get("title"));
            setUrl((String) options.get("url"));
            return this;
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
