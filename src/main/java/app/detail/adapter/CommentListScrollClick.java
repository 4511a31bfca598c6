/*
 * Scroll-to-comments click handler: each click asks the adapter for its comment RecyclerView and
 * jumps to the position equal to ViewType.COMMENT_VIEW's ordinal, so the enum's declaration order
 * serves as an adapter position.
 */
package app.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CommentListScrollClick extends ThrottledClickListener {

    final SyvevioDetailAdapter adapter;

    CommentListScrollClick(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        RecyclerView commentRecyclerView = SyvevioDetailAdapter.getCommentRecyclerView(adapter);
        // A null RecyclerView makes the click a no-op, unlike the listener-based handlers, which
        // throw.
        if (commentRecyclerView != null) {
            commentRecyclerView.scrollToPosition((SyvevioDetailAdapter.ViewType.COMMENT_VIEW).ordinal());
        }
    }
}
