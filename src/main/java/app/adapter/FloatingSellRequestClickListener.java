/*
 * Sends a tap on the floating bar's footer row to the adapter's sell-request listener. It passes
 * the item the adapter holds at the moment of the tap, and the listener must already be set.
 */
package app.adapter;

import android.view.View;

import app.common.ThrottledClickListener;

public final class FloatingSellRequestClickListener extends ThrottledClickListener
{
    final ItemDetailAdapter adapter;

    FloatingSellRequestClickListener(ItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View v) {
        final ItemDetailAdapter.OnSellRequestClickListener listener = 
                adapter.getSellRequestClickListener();
        listener.onSellRequest(adapter.getItem());
    }
}
