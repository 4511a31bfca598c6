/*
 * Scrolls the attached list to adapter position 5, the ordinal of COMMENT_VIEW, when the comment
 * count in the floating bar is tapped. With a header row, position 5 is the first comment. If the
 * adapter is detached, the tap does nothing.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;

public final class FloatingScrollToCommentListener extends ThrottledClickListener
{
    final ItemDetailAdapter adapter;

    FloatingScrollToCommentListener(ItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View v) {
        final RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(ItemDetailAdapter.ViewType.COMMENT_VIEW.ordinal());
        }
    }
}
