/*
 * Declares the board screen's operations: loading a brand's menu, first and further pages of
 * boards and notices, and toggling a board's like.
 */
package app.presenter;

import android.app.Activity;

import app.model2.TalkItem;

public interface BoardPresenter {
    void loadBrandMenu(Activity activity, int brandId, boolean noticeEnabled);
	void loadBoards(Activity activity, int brandId, int brandMenuId, int offset);
	void loadNotices(Activity activity, int brandId, int brandMenuId, boolean noticeOnly, int offset);
	void loadMoreBoards();
	void loadMoreNotices();
	void toggleLike(TalkItem item, int position);
}
