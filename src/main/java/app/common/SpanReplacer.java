/*
 * Copies styled text and replaces every span of one class with a span made by a mapper, keeping
 * each span's start, end and flags. The click handler is passed to the mapper unchanged, the
 * original Spanned is not modified, and a single shared instance is exposed.
 */
package app.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class SpanReplacer {
    public static final SpanReplacer instance = new SpanReplacer();

    public static interface SpanMapper<A extends CharacterStyle, B extends CharacterStyle> {
        B mapSpan(A span, LinkSpan.LinkListener clickHandler);
    }

    private SpanReplacer() {
    }


    public <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceSpans(Spanned origin, Class<A> clsA, SpanMapper<A, B> fnSpan, LinkSpan
            .LinkListener clickHandler) {
        SpannableString result = new SpannableString(origin);
        // The spans are collected before the loop starts, so removing and re-adding them does not
        // disturb the iteration, and a new span is never mapped again.
        for (final A span : result.getSpans(0, result.length(), clsA)) {
            final int start = result.getSpanStart(span);
            final int end = result.getSpanEnd(span);
            final int flags = result.getSpanFlags(span);
            result.removeSpan(span);
            result.setSpan(fnSpan == null ? null : fnSpan.mapSpan(span, clickHandler), start, end, flags);
        }
        return result;
    }
}
