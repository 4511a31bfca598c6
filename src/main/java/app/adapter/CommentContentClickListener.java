/*
 * Forwards a tap on a comment's like layout to the adapter's comment-detail listener, passing the
 * comment captured when the row was bound. The listener is fetched at click time and called
 * without a null check, so it must be set first.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentContentClickListener extends ThrottledClickListener
{
    CommentContentClickListener(ItemDetailAdapter adapter, Comment comment) {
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
