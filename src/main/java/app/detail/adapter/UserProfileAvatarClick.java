/*
 * Click handler that passes the author id of its comment to the adapter's user-profile listener,
 * reading the listener at click time.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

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

        SyvevioDetailAdapter.OnCommentPageListener listener = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        // Throws UninitializedPropertyAccessException if no user-profile listener is set;
        // comment.getUser() must also be non-null for getId.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            listener = null;
        }
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
