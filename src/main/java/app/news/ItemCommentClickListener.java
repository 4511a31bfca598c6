/*
 * Forwards a tap on an info row's comment count to the adapter's OnCommentClickListener, passing
 * the item captured at bind time. The listener is read from the adapter only when the tap happens,
 * so it must be registered before the first tap.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.ContentItem;

import app.common.ThrottledClickListener;

public final class ItemCommentClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final ContentItem item;

    ItemCommentClickListener(OtherUserProfileAdapter otherUserProfileAdapter, ContentItem contentItem) {
        adapter = otherUserProfileAdapter;
        item = contentItem;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnCommentClickListener onCommentClickListener;
        onCommentClickListener = OtherUserProfileAdapter.getOnCommentClickListener(adapter);
        onCommentClickListener.onCommentClick(item);
    }
}
