/*
 * Sends a tap on a comment's more icon to the adapter's more-button listener, with the bound
 * comment and false as the long-click flag. The listener is looked up on each click and must be
 * set beforehand.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentMoreButtonClickListener extends ThrottledClickListener
{
    CommentMoreButtonClickListener(ItemDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final ItemDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnMoreButtonClickListener listener = 
                adapter.getMoreButtonClickListener();
        listener.onMoreButtonClick(comment, false);
    }
}
