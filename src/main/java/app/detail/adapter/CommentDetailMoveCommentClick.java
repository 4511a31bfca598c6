/*
 * Reports a click on one comment to the adapter's comment-detail-move listener, through the same
 * getter and callback that the other comment-detail-move click handlers in this package use.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailMoveCommentClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentDetailMoveCommentClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnReplyClickListener listener = SyvevioDetailAdapter.getCommentDetailMoveListener(adapter);
        // The listener must be set on the adapter before the view can be clicked; otherwise
        // UninitializedPropertyAccessException is thrown here and no callback runs.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentDetailMoveListener");
            listener = null;
        }
        listener.onCommentDetailMove(comment);
    }

}
