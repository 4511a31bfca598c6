/*
 * Forwards a tap on a normal-tab info row's content area to the adapter's OnItemClickListener with
 * the item, its id and its list index. That index is the adapter position minus the three header
 * rows. The listener is looked up at click time and must already be set.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.ContentItem;

import app.common.ThrottledClickListener;

public final class ItemInfoClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final ContentItem item;
    final int position;

    ItemInfoClickListener(OtherUserProfileAdapter otherUserProfileAdapter, ContentItem contentItem, int position) {
        adapter = otherUserProfileAdapter;
        item = contentItem;
        this.position = position;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnItemClickListener onItemClickListener;
        onItemClickListener = OtherUserProfileAdapter.getOnItemClickListener(adapter);
        onItemClickListener.onItemClick(item, item.getId(), position);
    }
}
