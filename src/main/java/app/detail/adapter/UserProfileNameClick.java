/*
 * Profile-opening click handler that sends only the user id of the stored comment, never the
 * comment itself, to the adapter's user-profile listener.
 */
package app.detail.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileNameClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;
    final Comment comment;

    UserProfileNameClick(SyvevioDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        SyvevioDetailAdapter.OnCommentPageListener listener = SyvevioDetailAdapter.getUserProfileClickListener(adapter);
        // Without a user-profile listener on the adapter, this throws
        // UninitializedPropertyAccessException before any id is read.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
            listener = null;
        }
        listener.onUserProfileClick(comment.getUser().getId());
    }
}
