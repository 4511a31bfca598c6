/*
 * Receives link taps from spans in the item's description text and opens the URL through
 * LinkRouter on the detail screen. The tap is dropped when the screen's weak reference is empty or
 * the URL is null.
 */
package app.adapter;

import app.common.LinkRouter;
import app.common.LinkSpan;

public final class DetailLinkClickListener implements LinkSpan.LinkListener
{
    DetailLinkClickListener(ItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    final ItemDetailAdapter adapter;

    @Override
    public void onLinkClick(String url) {
        if (adapter.getUiItemDetail().get() != null && url != null) {
            LinkRouter.Companion.getInstance().openLink(adapter.getUiItemDetail().get(), url);
        }
    }
}
