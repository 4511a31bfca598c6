/*
 * Forwards a tap on the image section's divider view to the adapter's user-profile listener, with
 * the id of the item's user. The listener is read at tap time and called without a null check.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.ItemData;

public final class ImageUserProfileClickListener extends ThrottledClickListener
{
    ImageUserProfileClickListener(ItemDetailAdapter adapter, ItemData item) {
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
