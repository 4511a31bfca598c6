/*
 * Click handler that looks up the adapter's comment-image listener at click time and calls
 * onCommentImageClick with the comment given to the constructor.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentImageOpenClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    CommentImageOpenClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SyvevioDetailAdapter.OnCommentClickListener listener = SyvevioDetailAdapter.getCommentImageClickListener(adapter);
        // The adapter's listener has to be set beforehand; a null value throws
        // UninitializedPropertyAccessException here rather than reaching the call.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onCommentImageClickListener");
            listener = null;
        }
        listener.onCommentImageClick(comment);
    }

}
