package app.presenter;

import android.app.Activity;

import app.model2.CollectibleItem;

/**
 * Sets the entry being replied to, then posts text to a board.
 */
public interface TalkComposer {
	void setReplyTarget(CollectibleItem item);
	void post(Activity activity, int boardId, String text, boolean secret, int pushUserId);
	void submit();
}
