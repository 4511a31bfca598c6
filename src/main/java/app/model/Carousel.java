/*
 * Holds a paged list of text or key/value items along with a label, a load status, a display type
 * and a current index, and formats a "current/total" page label. Items arrive either one at a time
 * or in batches that also replace the status, so isLoaded reflects whichever status was set last.
 * The total used for the page label is set separately and is not derived from the item count.
 */
package app.model;

import app.constants.NodeType;

import model.StatusInfo;

import java.util.ArrayList;
import java.util.List;

public class Carousel {
    private NodeType displayType = NodeType.event;
    private String label;
    private StatusInfo status = StatusInfo.create(false, "");
    /**
     * Page count shown by getPageLabel; independent of items.size(), which getCount reports.
     */
    private int total = 0;
    private int index = 0;
    private final List<Item> items;

    private Carousel() {
        this.label = "";
        this.items = new ArrayList<>();
    }

    /**
     * Leaves label null and starts with one text item and a total of 1.
     */
    private Carousel(String label) {
        this.total = 1;
        Item item = Item.ofText(label);
        this.items = new ArrayList<>();
        this.items.add(item);
    }

    public static Carousel create() {
        return new Carousel();
    }

    public static Carousel createSingle(String label) {
        return new Carousel(label);
    }

    public void addItems(StatusInfo status, List<Item> items) {
        setStatus(status);
        this.items.addAll(items);
    }

    /**
     * Index is zero-based but shown one-based: index 2 with total 5 gives "3/5".
     */
    public String getPageLabel() {
        return "" + (this.index + 1) + "/" + total;
    }

    public String getLabel() {
        return label;
    }

    public boolean isLoaded() {
        return status.isAvailable();
    }

    public boolean hasItems() {
        return items.size() > 0;
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public void addItem(Item item) {this.items.add(item); }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Clearing first means the list holds only the new batch, and addItems then replaces the
     * status.
     */
    public void replaceItems(StatusInfo status, List<Item> items) {
        this.items.clear();
        addItems(status, items);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(StatusInfo status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return items.size();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NodeType getDisplayType() {
        return displayType;
    }

    public void setDisplayType(NodeType type) {
        this.displayType = type;
    }

    public static class Item {
        public final String key;
        public final String value;

        private Item(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public static Item ofText(String text) {
            return new Item(text, text);
        }

        public static Item ofPair(String key, String value) {
            return new Item(key, value);
        }
    }
}
