/*
 * Link-tap callback that opens a tapped URL through the shared LinkRouter instance, launching from
 * the detail activity obtained from the adapter.
 */
package app.detail.adapter;

import android.app.Activity;

import app.common.LinkRouter;
import app.common.LinkSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CommentUrlShareCallback implements LinkSpan.LinkListener {

    CommentUrlShareCallback(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    final SyvevioDetailAdapter adapter;

    @Override
    public void onLinkClick(String url) {

        // Ignores the tap when the adapter's activity reference is empty or the URL is null. The
        // activity is read again below, and checkNotNull throws NullPointerException if that read
        // comes back null.
        if (this.adapter.getSyvevioDetailActivity().get() != null && url != null) {
            LinkRouter instance = LinkRouter.Companion.getInstance();
            Activity activity = this.adapter.getSyvevioDetailActivity().get();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "syvevioDetailActivity.get()!!");
            instance.openLink(activity, url);
        }
    }
}
