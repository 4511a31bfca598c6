package app.presenter;

import android.app.Activity;

import app.model2.CollectibleItem;

/**
 * Loads pages of collectible items and toggles the like on one item.
 */
public interface TalkComposer {
	void toggleLike(CollectibleItem item);
	void loadItems(Activity activity, int offset, String tabType, boolean excludeSold, int brandId);
	void loadMore();
}
