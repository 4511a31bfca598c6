/*
 * Click handler holding an adapter and a comment; each click fetches the adapter's
 * comment-detail-move listener and calls onCommentDetailMove with that comment.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailMoveTextClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentDetailMoveTextClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }


    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnReplyClickListener listener = SyvevioDetailAdapter.getCommentDetailMoveListener(adapter);
        // Throws UninitializedPropertyAccessException when the adapter has no such listener yet,
        // so the listener must be assigned before any click arrives.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentDetailMoveListener");
            listener = null;
        }
        listener.onCommentDetailMove(comment);
    }
}
