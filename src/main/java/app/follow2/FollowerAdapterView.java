package app.follow2;

import java.util.ArrayList;

import app.model2.UserFollow;

/**
 * The adapter side of the list of users who follow a user: the presenter fills it page by page, redraws it and
 * updates one row after a follow or unfollow.
 */
public interface FollowerAdapterView {
	/**
	 * Redraws every row from the items the adapter already holds.
	 */
	void refresh();
	void clearItems();
	void addItems(ArrayList<UserFollow> items);
	/**
	 * id picks the row to replace after a follow or unfollow.
	 */
	void refreshItem(long id, UserFollow item);
}
