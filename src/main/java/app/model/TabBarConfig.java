/*
 * Configures a tab bar: a Style, a title, a String callback and ItemList entries whose
 * per-position flags store selection, badge and button visibility. applyOptions changes one
 * setting per call, chosen by the keys present, and fireCallback notifies the listener with an
 * empty string. create starts with no added entries, while createWithItems copies the given items
 * in order.
 */
package app.model;

import app.analytics.ResultCallback;

import com.fw.ssoldot.comp.controller.ItemList;

import java.util.Arrays;
import java.util.Map;

public class TabBarConfig extends ItemList {
    private Style style;
    private ResultCallback<String> callback;
    private String title;

    /**
     * Callback precedes title in this constructor, unlike the factories.
     */
    private TabBarConfig(Style style, ResultCallback<String> callback, String title, Item[] items) {
        this.style = style;
        this.callback = callback;
        this.title = title;

        if (items != null) entries.addAll(Arrays.asList(items));
    }

    /**
     * Passing null items skips the addAll in the constructor.
     */
    public static TabBarConfig create(Style style, String title, ResultCallback<String> cb) {
        return new TabBarConfig(style, cb, title, null);
    }

    public static TabBarConfig createWithItems(Style style, String title, ResultCallback<String> callback, Item... items) {
        return new TabBarConfig(style, callback, title, items);
    }

    /**
     * These setters ignore positions at or past the size; selection, badge and button map to the
     * item's visible, checked and enabled fields.
     */
    private void setItemSelected(int position, boolean isSelected) {
        if (position >= entries.size()) return;
        entries.get(position).visible = isSelected;
    }

    private void setItemShowBadge(int position, boolean isShow) {
        if (position >= entries.size()) return;
        entries.get(position).checked = isShow;
    }

    private void setItemShowButton(int position, boolean isShow) {
        if (position >= entries.size()) return;
        entries.get(position).enabled = isShow;
    }

    /**
     * Always reports an empty string; a null callback throws NullPointerException.
     */
    public void fireCallback() {
        this.callback.onResult("");
    }

    public boolean isItemSelected(int position) {
        if (position >= entries.size()) return false;
        return entries.get(position).visible;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Applies only the first matching option; returns null when no known key is present.
    public TabBarConfig applyOptions(Map<String, Object> options) {
        // Precedence is style, title, badge, button, selected: a map with title, position and
        // selected sets only the title and leaves the selection unchanged.
        if (options.containsKey("style")) {
            setStyle((Style) options.get("style"));
            return this;
        } else if (options.containsKey("title")) {
            setTitle((String) options.get("title"));
            return this;
        } else if (options.containsKey("position") && options.containsKey("showBadge")) {
            setItemShowBadge((Integer) options.get("position"), (Boolean) options.get("showBadge"));
            return this;
        } else if (options.containsKey("position") && options.containsKey("showButton")) {
            setItemShowButton((Integer) options.get("position"), (Boolean) options.get("showButton"));
            return this;
        } else if (options.containsKey("position") && options.containsKey("selected")) {
            setItemSelected((Integer)options.get("position"), (Boolean)options.get("selected"));
            return this;
        }
        return null;
    }

    /**
     * Each constant gives its label, icon name and color name in that order, so RED has the label
     * "white" and the color name "neon_red".
     */
    public enum Style{
        TRANSPARENT("transparent", "ic_back_white", "white"),
        RED("white", "ic_back_red", "neon_red");

        public final String iconName;
        public final String colorName;
        public final String label;

        Style(String label, String iconName, String colorName) {
            this.label = label;
            this.iconName = iconName;
            this.colorName = colorName;
        }
    }
}
