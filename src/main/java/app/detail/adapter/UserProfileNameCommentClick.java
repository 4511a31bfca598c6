package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Comment-name click that opens the author's profile through the shared user-profile listener.
 */
public final class UserProfileNameCommentClick extends ThrottledClickListener {

    UserProfileNameCommentClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentPageListener onUserProfileClickListener1 = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        if (onUserProfileClickListener1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            onUserProfileClickListener1 = null;
        }
        // The comment must have a user at click time, since the id is read only then.
        onUserProfileClickListener1.onUserProfileClick(comment.getUser().getId());
    }
}
