package app.presenter;

import app.model2.Item;
import app.model2.NewNotice;
import app.model2.TalkItem;

import java.util.List;

/**
 * View contract for showing brands, categories and items, and for single-item updates.
 */
public interface ItemListView {
    void showBrands(int level, List<Item> list);

    void showCategories(List<NewNotice> list, int offset);

    void showEmpty(int offset);

    void showItems(List<TalkItem> list, int offset);

    void updateItem(TalkItem item, int position);
}
