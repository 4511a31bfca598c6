/*
 * Callback the item presenter uses to refresh one item after its like request succeeds.
 */
package app.presenter3;

import app.model2.CollectibleItem;

public interface ItemListView {

    void updateItem(CollectibleItem item);
}
