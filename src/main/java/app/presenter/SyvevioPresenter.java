/*
 * Declares loading a brand's content list, paging onward and toggling a content item's like.
 */
package app.presenter;

import android.app.Activity;

import app.model2.Content;

public interface SyvevioPresenter {
	void loadMore();
	void loadList(Activity activity, int brandId, int offset);
	void toggleLike(Activity activity, boolean liked, Content item, int position);
}
