package app.view.ext;

import android.content.res.ColorStateList;
import android.graphics.Canvas;

/**
 * Interface to be implemented by views that support custom elevation shadow coloring.
 */
public interface ShadowHolder {

    /**
     * Set the base elevation of this view, in pixels.
     *
     * @param elevation The base elevation.
     */
    void setElevation(float elevation);

    /**
     * Get the base elevation of this view, in pixels.
     *
     * @return The base elevation.
     */
    float getElevation();

    /**
     * Set the translationZ property of this view, in pixels.
     *
     * @param translationZ The translation Z to apply to this view.
     */
    void setTranslationZ(float translationZ);

    /**
     * Get the translationZ property of this view, in pixels.
     *
     * @return The translation Z applied to this view.
     */
    float getTranslationZ();

    /**
     * Sets the shadow color to be applied to this view's shadow.
     *
     * @param color The color to be used for the shadow.
     */
    void setElevationShadowColor(ColorStateList color);

    /**
     * Returns the shadow color applied to this view
     *
     * @return The holder's shadow color for this view.
     */
    ColorStateList getElevationShadowColor();

    /**
     * Sets the spot shadow color to be applied to this view's shadow.
     *
     * @param spotColor The color to be used for the shadow of the view.
     */
    void setOutlineSpotShadowColor(ColorStateList spotColor);

    /**
     * Sets the ambient shadow color to be applied to this view's shadow.
     *
     * @param ambientColor The color to be used for the ambient shadow of the view.
     */
    void setOutlineAmbientShadowColor(ColorStateList ambientColor);

    /**
     * Draws the shadow onto the given canvas.
     *
     * @param canvas The canvas to draw on.
     */
    void drawShadow(Canvas canvas);
}
