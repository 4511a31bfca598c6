/*
 * Passes a tap on a comment's attached image to the adapter's comment-image listener, together
 * with the bound comment. It checks for a missing listener, so the tap is simply ignored when none
 * has been set.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentImageClickHandler extends ThrottledClickListener
{
    CommentImageClickHandler(ItemDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final ItemDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnCommentImageClickListener listener =
                adapter.getCommentImageClickListener();
        if (listener != null) {
            listener.onCommentImageClick(comment);
        }
    }
}
