/*
 * Opens the more-options flow for a comment through the adapter's more-button listener, also
 * telling the listener whether the comment counts as focused.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentMoreButtonClick extends ThrottledClickListener {

    CommentMoreButtonClick(Comment comment, SyvevioDetailAdapter adapter) {
        this.comment = comment;
        this.adapter = adapter;
    }

    final Comment comment;
    final SyvevioDetailAdapter adapter;

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        // Focused only for an editor-picked comment whose type is exactly "parent". areEqual gives
        // false for a null or different type, so an editor-picked reply yields false, as does a
        // parent comment that is not picked.
        boolean isFocused = Intrinsics.areEqual(comment.getCommentType(), "parent") && comment.isEditorPick();
        SyvevioDetailAdapter.OnEditorCommentLikeListener listener = SyvevioDetailAdapter.getMoreButtonClickListener(adapter);
        // Throws UninitializedPropertyAccessException if no more-button listener is set.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onMoreButtonClickListener");
            listener = null;
        }
        listener.onMoreClick(comment, isFocused);
    }
}
