/*
 * Forwards a tap on a parent comment's reply-count text to the adapter's comment-detail listener
 * with the bound comment. The listener is read at click time and called without a null check, so
 * it must already be set.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentDetailClickListener extends ThrottledClickListener
{
    CommentDetailClickListener(ItemDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final ItemDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnCommentDetailMoveListener listener =
                adapter.getCommentDetailMoveListener();
        listener.onCommentDetailMove(comment);
    }
}
