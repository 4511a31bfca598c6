/*
 * Click handler that passes its stored comment to the comment-detail-move listener kept by the
 * detail adapter. It fetches that listener through the adapter's static getter at click time, not
 * at construction.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailMoveClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentDetailMoveClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnReplyClickListener listener = SyvevioDetailAdapter.getCommentDetailMoveListener(adapter);
        // With no listener set, this throws UninitializedPropertyAccessException naming
        // onCommentDetailMoveListener, so onCommentDetailMove is never reached with null.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentDetailMoveListener");
            listener = null;
        }
        listener.onCommentDetailMove(comment);
    }
}
