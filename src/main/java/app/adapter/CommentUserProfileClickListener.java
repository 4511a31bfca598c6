/*
 * Turns a tap on a comment author's avatar into a profile request, passing the author's user id to
 * the adapter's user-profile listener. That listener and the comment's user must both be non-null
 * when the tap happens.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

public final class CommentUserProfileClickListener extends ThrottledClickListener
{
    CommentUserProfileClickListener(ItemDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final ItemDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnUserProfileClickListener listener =
                adapter.getUserProfileClickListener();
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
