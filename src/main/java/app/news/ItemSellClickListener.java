/*
 * Forwards a tap on a sell row to the adapter's OnItemClickListener with the item, its id and the
 * list index it was bound at. That index is the adapter position minus the two header rows,
 * clamped at 0. The listener is looked up at click time and must be set by then.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.ContentItem;

import app.common.ThrottledClickListener;

public final class ItemSellClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final ContentItem item;
    final int position;

    ItemSellClickListener(OtherUserProfileAdapter otherUserProfileAdapter, ContentItem contentItem, int position) {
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
