/*
 * Click handler that sends the id of a comment's author, not the comment itself, to the adapter's
 * user-profile listener.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentUserProfileClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentUserProfileClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {

        SyvevioDetailAdapter.OnCommentPageListener listener = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        // A missing user-profile listener throws UninitializedPropertyAccessException; the
        // comment's user must also be non-null for getId below.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            listener = null;
        }
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
