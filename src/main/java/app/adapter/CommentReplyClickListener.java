/*
 * Hands a tap on a comment's reply text to the adapter's reply listener, with the comment bound to
 * that row. The listener is read when the tap happens and is called without a null check.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentReplyClickListener extends ThrottledClickListener
{
    CommentReplyClickListener(ItemDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final ItemDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnReplyClickListener listener = 
                adapter.getReplyClickListener();
        listener.onReply(comment);
    }
}
