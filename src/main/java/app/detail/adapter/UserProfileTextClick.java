/*
 * Click handler holding an adapter and a comment; it reports the id of the comment's user to the
 * adapter's user-profile listener.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileTextClick extends ThrottledClickListener {

    UserProfileTextClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentPageListener listener = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        // An unset listener throws UninitializedPropertyAccessException, and getUser() must return
        // non-null for getId below.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            listener = null;
        }
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
