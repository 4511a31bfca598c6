package app.common;

import android.text.style.URLSpan;

/**
 * Spannable converter for {@code UrlSpan} to {@code LinkSpan}.
 */
public final class UrlSpanConverter implements SpanReplacer.SpanMapper<URLSpan, LinkSpan> {
    @Override
    public LinkSpan mapSpan(URLSpan it, LinkSpan.LinkListener listener) {
        // A null span maps to null, not to a link.
        return it == null ? null : new LinkSpan(it.getURL(), listener);
    }
}
