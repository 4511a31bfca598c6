/*
 * Forwards a click to the adapter's user-profile listener with the id of the comment's author,
 * fetching the listener through the adapter's static getter.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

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

        SyvevioDetailAdapter.OnCommentPageListener listener = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        // Throws UninitializedPropertyAccessException naming onUserProfileClickListener when the
        // listener is unset, so it must be registered before clicks arrive.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            listener = null;
        }
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
