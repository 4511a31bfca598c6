/*
 * Receives link taps from spans in comment text and opens the URL through LinkRouter on the detail
 * screen. Nothing happens if that screen's weak reference is empty or the URL is null.
 */
package app.adapter;

import app.common.LinkRouter;
import app.common.LinkSpan;

public final class CommentLinkClickListener implements LinkSpan.LinkListener
{
    CommentLinkClickListener(ItemDetailAdapter adapter) {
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
