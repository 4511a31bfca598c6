/*
 * Operations an item screen calls to load item pages by tab, load further pages and toggle likes.
 */
package app.presenter3;

import android.app.Activity;

import app.model2.CollectibleItem;

public interface ItemListPresenter {

    void toggleLike(CollectibleItem item);

    void loadMore();

    void loadItems(Activity activity, int offset, String tabType, boolean excludeSoldItems);
}
