/*
 * Opens a tapped link with the shared LinkRouter, launching from the detail activity kept by the
 * adapter; taps arrive through LinkSpan.LinkListener.
 */
package app.detail.adapter;

import android.app.Activity;

import app.common.LinkRouter;
import app.common.LinkSpan;

import kotlin.jvm.internal.Intrinsics;

public final class UrlShareCallback implements LinkSpan.LinkListener {

    final SyvevioDetailAdapter adapter;

    UrlShareCallback(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLinkClick(String url) {
        // Nothing happens for a null URL or an empty activity reference. The activity is fetched a
        // second time for the call, and checkNotNull throws NullPointerException if that read is
        // null.
        if (this.adapter.getSyvevioDetailActivity().get() != null && url != null) {
            SyvevioDetailAdapter syvevioDetailAdapter = this.adapter;
            LinkRouter instance = LinkRouter.Companion.getInstance();
            Activity activity = syvevioDetailAdapter.getSyvevioDetailActivity().get();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "syvevioDetailActivity.get()!!");
            instance.openLink(activity, url);
        }
    }
}
