/*
 * Describes a floating button: a title, an enabled flag that createWithTitle always sets false,
 * and ItemList entries whose per-position flags are changed through applyOptions. Each
 * applyOptions call reads the keys of one map and updates one item field, returning this on a
 * match so the result can be checked or chained.
 */
package app.model;

import android.graphics.drawable.Drawable;

import com.fw.ssoldot.comp.controller.ItemList;

import java.util.Arrays;
import java.util.Map;

public class FloatingButtonConfig extends ItemList {
    private boolean enabled;
    private String title;

    private FloatingButtonConfig(boolean enabled, String title, Item[] items) {
        this.enabled = enabled;
        this.title = title;

        // A null varargs array leaves the inherited entries as they start.
        if (items != null) entries.addAll(Arrays.asList(items));
    }

    public static FloatingButtonConfig createWithTitle(String title, Item ... items) {
        return new FloatingButtonConfig(false, title, items);
    }

    /**
     * Each setter checks only the upper bound, so a position at or past the size is silently
     * ignored.
     */
    private void setItemIcon(int position, Drawable icon) {
        if (position >= entries.size()) return;
        entries.get(position).icon = icon;
    }

    /**
     * Selection is stored in the item's visible field; badge and button flags go to checked and
     * enabled below.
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

    public boolean isItemSelected(int position) {
        if (position >= entries.size()) return false;
        return entries.get(position).visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    // Applies only the first matching option; returns null when no known key is present.
    public FloatingButtonConfig applyOptions(Map<String,Object> options) {
        // Keys are tested as buttonIcon, showBadge, showButton, selected, so a map with position,
        // showBadge and selected updates only the badge; values of other types fail at the casts.
        if (options.containsKey("position") && options.containsKey("buttonIcon")) {
            setItemIcon((Integer) options.get("position"), (Drawable) options.get("buttonIcon"));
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
}
