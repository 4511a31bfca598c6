/*
 * Opens the more-options flow for a comment through the adapter's more-button listener. It always
 * passes false as the focused flag, unlike the handler that derives the flag from comment type and
 * editor pick.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class MoreButtonClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;


    MoreButtonClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnEditorCommentLikeListener listener = SyvevioDetailAdapter.getMoreButtonClickListener(adapter);
        // Throws UninitializedPropertyAccessException when the more-button listener is unset.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onMoreButtonClickListener");
            listener = null;
        }
        listener.onMoreClick(comment, false);
    }
}
