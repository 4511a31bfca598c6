/*
 * Sends a click on a comment's image to the adapter's comment-image listener, passing the whole
 * comment object rather than any single field of it.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentImageClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentImageClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentClickListener listener = SyvevioDetailAdapter.getCommentImageClickListener(adapter);
        // Without a registered comment-image listener, the click throws
        // UninitializedPropertyAccessException naming onCommentImageClickListener and
        // onCommentImageClick is not called.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentImageClickListener");
            listener = null;
        }
        listener.onCommentImageClick(comment);
    }
}
