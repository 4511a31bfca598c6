package app.view.ext;

import android.content.res.ColorStateList;

/**
 * Interface for views that have a stroke.
 */
public interface StrokeHolder {
    /**
     * Set a {@link ColorStateList} used as the stroke color of the view.
     *
     * @param stroke Stroke color.
     */
    void setStroke(ColorStateList stroke);

    /**
     * Set the width of the stroke of the view.
     *
     * @param strokeWidth Stroke width.
     */
    void setStrokeWidth(float strokeWidth);
}
