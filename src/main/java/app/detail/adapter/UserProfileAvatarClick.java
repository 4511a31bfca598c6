package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Avatar click that opens the author's profile. It shares the user-profile listener with the name
 * and text handlers.
 */
public final class UserProfileAvatarClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    UserProfileAvatarClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentPageListener onUserProfileClickListener1 = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        if (onUserProfileClickListener1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            onUserProfileClickListener1 = null;
        }
        // The comment must have a user when clicked, because its id is read at that moment.
        onUserProfileClickListener1.onUserProfileClick(comment.getUser().getId());
    }
}
