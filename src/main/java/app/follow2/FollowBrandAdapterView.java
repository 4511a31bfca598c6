package app.follow2;

import java.util.ArrayList;

import app.model2.BrandFollow;

/**
 * The adapter side of the list of brands a user follows: the presenter fills it page by page, redraws it and
 * updates one row after a follow or unfollow.
 */
public interface FollowBrandAdapterView {
	/**
	 * Redraws every row from the items the adapter already holds.
	 */
	void refresh();
	void clearItems();
	void addItems(ArrayList<BrandFollow> items);
	/**
	 * id picks the row to replace after a follow or unfollow.
	 */
	void refreshItem(long id, BrandFollow item);
}
