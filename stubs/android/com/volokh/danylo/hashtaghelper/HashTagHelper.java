// Stands in for com.volokh.danylo.hashtaghelper.HashTagHelper (danylovolokh hashtag-helper, not served
// here): colours every #tag of a TextView (# followed by letters, digits, '_' or the extra characters
// given) and keeps colouring it as the text changes; with a listener the tags are also clickable.
package com.volokh.danylo.hashtaghelper;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class HashTagHelper {
    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {
        private Creator() {
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener, new char[0]);
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener, char... additionalHashTagChars) {
            return new HashTagHelper(color, listener, additionalHashTagChars);
        }
    }

    private final int color;
    private final OnHashTagClickListener listener;
    private final List<Character> additionalHashTagChars = new ArrayList<>();
    private TextView textView;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                colorHashTags(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private HashTagHelper(int color, OnHashTagClickListener listener, char... additionalHashTagChars) {
        this.color = color;
        this.listener = listener;
        for (char c : additionalHashTagChars) {
            this.additionalHashTagChars.add(c);
        }
    }

    public void handle(TextView textView) {
        if (this.textView != null) {
            throw new RuntimeException("TextView is not null. You need to create a unique HashTagHelper for every TextView");
        }
        this.textView = textView;
        textView.addTextChangedListener(textWatcher);
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        if (listener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        colorHashTags(textView.getText());
    }

    /** The tags of the handled text, with or without the leading '#'. */
    public List<String> getAllHashTags(boolean withHashes) {
        List<String> tags = new ArrayList<>();
        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            return tags;
        }
        Spannable spannable = (Spannable) text;
        for (CharacterStyle span : spannable.getSpans(0, text.length(), CharacterStyle.class)) {
            String tag = text.subSequence(spannable.getSpanStart(span), spannable.getSpanEnd(span)).toString();
            tags.add(withHashes ? tag : tag.substring(1));
        }
        return tags;
    }

    private void colorHashTags(CharSequence text) {
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        for (CharacterStyle span : spannable.getSpans(0, text.length(), CharacterStyle.class)) {
            if (span instanceof TagColorSpan || span instanceof TagClickSpan) {
                spannable.removeSpan(span);
            }
        }
        int index = 0;
        while (index < text.length() - 1) {
            if (text.charAt(index) == '#') {
                int end = index + 1;
                while (end < text.length() && isTagChar(text.charAt(end))) {
                    end++;
                }
                if (end > index + 1) {
                    spannable.setSpan(listener != null ? new TagClickSpan() : new TagColorSpan(color),
                            index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                index = end;
            } else {
                index++;
            }
        }
    }

    private boolean isTagChar(char c) {
        // '_' always counts as a tag character in this stub; in the library only letters, digits
        // and the extra characters passed to the Creator do, so there '_' must be passed
        // explicitly.
        return Character.isLetterOrDigit(c) || c == '_' || additionalHashTagChars.contains(c);
    }

    private static final class TagColorSpan extends ForegroundColorSpan {
        TagColorSpan(int color) {
            super(color);
        }
    }

    private final class TagClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            TextView view = (TextView) widget;
            Spannable text = (Spannable) view.getText();
            String tag = text.subSequence(text.getSpanStart(this) + 1, text.getSpanEnd(this)).toString();
            listener.onHashTagClicked(tag);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
        }
    }
}
