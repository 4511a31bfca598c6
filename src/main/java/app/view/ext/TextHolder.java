package app.view.ext;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Interface to indicate that a view holds text and has a TextPaint.
 */
public interface TextHolder {

    void setText(CharSequence text);

    void setTextSize(float size);

    /**
     * style takes the Typeface style constants, such as Typeface.BOLD.
     */
    void setTypeface(Typeface typeface, int style);

    void setTextColor(ColorStateList color);

    void setAllCaps(boolean isCap);

    TextPaint getPaint();

    CharSequence getText();
}
