/*
 * Handles a click on a comment's view by looking up the adapter's comment-detail-move listener and
 * passing it the comment captured when this handler was built.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailMoveImageClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentDetailMoveImageClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnReplyClickListener listener = SyvevioDetailAdapter.getCommentDetailMoveListener(adapter);
        // A missing listener ends the click with UninitializedPropertyAccessException for
        // onCommentDetailMoveListener, rather than a NullPointerException at the call below.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentDetailMoveListener");
            listener = null;
        }
        listener.onCommentDetailMove(comment);
    }
}
