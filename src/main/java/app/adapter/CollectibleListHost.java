package app.adapter;

import java.util.List;

import app.model2.CollectibleItem;

/**
 * Items of a collectible list, filled by its presenter.
 */
public interface CollectibleListHost {
    /**
     * Replaces the whole collectible list with the presenter's items.
     */
    void setItems(List<CollectibleItem> items);
}
