/*
 * Configures a spinner that keeps two separate collections: an insertion-ordered map from integer
 * keys to labels for the spinner itself, and ItemList entries whose visible flag records
 * per-position selection. Labels feed the spinner through getItemLabels, and a chosen position is
 * turned back into its key by notifySelected. Title, map and callback are each filled only by the
 * factory that takes them, or by setItems for the map.
 */
package app.model;

import app.analytics.ResultCallback;

import com.fw.ssoldot.comp.controller.ItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpinnerConfig extends ItemList {
    private String title;
    private LinkedHashMap<Integer, String> items;
    private ResultCallback<Integer> callback;

    private SpinnerConfig(String title, Item[] items) {
        this.title = title;

        if (items != null) entries.addAll(Arrays.asList(items));
    }

    private SpinnerConfig(LinkedHashMap<Integer, String> items, ResultCallback<Integer> callback, Item[] listItems) {
        this.items = items;
        this.callback = callback;

        if (listItems != null) entries.addAll(Arrays.asList(listItems));
    }

    private SpinnerConfig(Item[] items) {
        if (items != null) entries.addAll(Arrays.asList(items));
    }

    public static SpinnerConfig createWithTitle(String title, Item ... items) {
        return new SpinnerConfig(title, items);
    }

    public static SpinnerConfig createWithItems(LinkedHashMap<Integer, String> items, ResultCallback<Integer> callback, Item ... listItems) {
        return new SpinnerConfig(items, callback, listItems);
    }

    public static SpinnerConfig createEmpty(Item ... items) {
        return new SpinnerConfig(items);
    }

    private void setItemSelected(int position, boolean isSelected) {
        if (position >= entries.size()) return;
        entries.get(position).visible = isSelected;
    }

    // Reports the key of the spinner entry at the given position.
    public void notifySelected(int position) {
        // With map {10:"A", 20:"B"}, position 1 copies the keys to [10, 20] and reports 20;
        // positions at or past the size are ignored.
        if (callback != null && position < items.size())
            callback.onResult(new ArrayList<>(items.keySet()).get(position));
    }

    /**
     * Labels come back in the map's insertion order, matching the positions notifySelected
     * expects.
     */
    public String[] getItemLabels() {
        return items.values().toArray(new String[items.size()]);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Treats a null map as having no items.
     */
    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    public boolean isItemSelected(int position) {
        if (position >= entries.size()) return false;
        return entries.get(position).visible;
    }

    public void setItems(LinkedHashMap<Integer, String> items) {
        this.items = items;
    }

    // Applies only the first matching option; returns null when no known key is present.
    public SpinnerConfig applyOptions(Map<String, Object> options) {
        // The generic cast is not checked at run time, so a map of other key or value types is
        // accepted here and only fails when its entries are read; spinner wins over position and
        // selected.
        if (options.containsKey("spinner")) {
            setItems((LinkedHashMap<Integer, String>) options.get("spinner"));
            return this;
        } else if (options.containsKey("position") && options.containsKey("selected")) {
            setItemSelected((Integer)options.get("position"), (Boolean)options.get("selected"));
            return this;
        }
        return null;
    }
}
