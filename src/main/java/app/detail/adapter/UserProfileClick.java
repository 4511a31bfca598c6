package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that opens the profile of the comment's author. Only the user id is passed on.
 */
public final class UserProfileClick extends ThrottledClickListener {

    UserProfileClick(SyvevioDetailAdapter adapter, Comment comment) {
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
        // The comment must carry a user here, because its id is read at click time and not at
        // binding.
        onUserProfileClickListener1.onUserProfileClick(comment.getUser().getId());
    }
}
