package app.contract;

import java.util.ArrayList;

import app.model2.ContentItem;

/**
 * The my-items list as the presenter fills it: pages of items, the collection's total price and
 * change, the selected item type, and one item updated after a like.
 */
public interface MyItemDataListener {
    void appendItems(ArrayList<ContentItem> items);

    void applySelectType(String selectType);

    void setPriceInfo(String totalPrice, String percent);

    /**
     * Empties the list before a new first page is appended.
     */
    void clearItems();

    /**
     * Finds the item by id rather than by position.
     */
    void updateItem(long id, ContentItem item);
}
