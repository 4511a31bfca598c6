package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * More-button handler that tells the listener whether the comment is focused.
 */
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

        // This is true only for a "parent" comment that is an editor pick. Replies and other types
        // pass false.
        boolean isFocused = Intrinsics.areEqual(comment.getCommentType(), "parent") && comment.isEditorPick();
        SyvevioDetailAdapter.OnEditorCommentLikeListener onEditorCommentLikeListener1 = SyvevioDetailAdapter.getMoreButtonClickListener(adapter);
        if (onEditorCommentLikeListener1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onMoreButtonClickListener");
            onEditorCommentLikeListener1 = null;
        }
        onEditorCommentLikeListener1.onMoreClick(comment, isFocused);
    }
}
