/*
 * Sends the comment it was built with to the adapter's reply listener on each click, reading the
 * listener through the adapter's static getter at that moment.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    ReplyClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentMenuListener listener = SyvevioDetailAdapter.getReplyClickListener(adapter);
        // An unset reply listener throws UninitializedPropertyAccessException here, so the
        // listener has to be registered before any click arrives.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onReplyClickListener");
            listener = null;
        }
        listener.onReplyClick(comment);
    }
}
