package app.view.ext;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * AllCapsTransformation class is able to transform the appearance of any text to all-caps,
 * taking the locale of the current configuration into account. Spans of spanned text are kept.
 */
public class AllCapsTransformation implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformation(Context context) {
        // The locale is read once at construction, so later configuration changes are not picked
        // up.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) { }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null text stays null rather than becoming an empty string.
        if (source == null) {
            return null;
        }

        if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(source.toString().toUpperCase(locale));
            // Spans are copied to the same start and end offsets they had in the source.
            TextUtils.copySpansFrom(((Spanned) source), 0, source.length(), null, spannableString, 0);
            return spannableString;
        } else {
            // Plain input comes back as a String, not the caller's CharSequence type.
            return source.toString().toUpperCase(locale);
        }
    }
}
