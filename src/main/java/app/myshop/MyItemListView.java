/*
 * Receives each freshly loaded page of content items.
 */
package app.myshop;

import java.util.ArrayList;

import app.model2.ContentItem;

public interface MyItemListView {
    void onItemsLoaded(ArrayList<ContentItem> items);
}
