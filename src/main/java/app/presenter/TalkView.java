package app.presenter;

import java.util.List;

import app.model2.CollectibleItem;

/**
 * Receives collectible items with the offset of the loaded page.
 */
public interface TalkView {
    void showList(List<CollectibleItem> boardList, int offset);
	void updateItem(CollectibleItem item);
}
