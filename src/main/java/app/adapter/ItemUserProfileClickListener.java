/*
 * Sends a tap on the info section's divider to the adapter's user-profile listener, with the id of
 * the item's user. ItemInfoViewHolder attaches it. The listener is read at tap time and must be
 * set first.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.ItemData;

public final class ItemUserProfileClickListener extends ThrottledClickListener
{
    ItemUserProfileClickListener(ItemDetailAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    final ItemDetailAdapter adapter;
    final ItemData item;

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnUserProfileClickListener listener = 
            adapter.getUserProfileClickListener();
        listener.onUserProfileClick(item.getUser().getId());
    }
}
