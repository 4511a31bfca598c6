/*
 * Clickable text span that hands its URL to an optional listener when tapped.
 */
package app.common;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    private final String url;
    private final LinkListener listener;

    public interface LinkListener {
        void onLinkClick(String url);
    }

    /**
     * The url is required, while a null listener makes clicks do nothing.
     */
    public LinkSpan(String url, LinkListener listener) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LinkListener l = listener;
        if (l != null) {
            l.onLinkClick(url);
        }
    }
}
