/*
 * Pairs a list of items with the StatusInfo that came with them; both are returned as given.
 */
package model;

import java.util.List;

public class ListResult<T> {
    private List<T> items;
    private StatusInfo meta;

    public ListResult(List<T> items, StatusInfo info) {
        this.items = items;
        this.meta = info;
    }

    public List<T> getItems() {
        return items;
    }

    public StatusInfo getMeta() {
        return meta;
    }
}
