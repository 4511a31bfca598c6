package app.presenter;

import app.model2.Item;
import app.model2.NewNotice;
import app.model2.TalkItem;

import java.util.List;

/**
 * View contract for showing menus, notices and boards, and for single-item updates.
 */
public interface ItemListView {
    void showMenus(int level, List<Item> list);

    void showNotices(List<NewNotice> list, int offset);

    void showEmpty(int offset);

    void showBoards(List<TalkItem> list, int offset);

    void updateItem(TalkItem item, int position);
}
