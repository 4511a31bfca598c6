package app.view.ext;

/**
 * InsetHolder interface is used for views that have insets.
 */
public interface InsetHolder {

    /**
     * Sets the insets needed.
     *
     * @param left the left inset (px).
     * @param top the top inset (px).
     * @param right the right inset (px).
     * @param bottom the bottom inset (px).
     */
    void setInsets(int left, int top, int right, int bottom);

    /**
     * Sets the inset color.
     *
     * @param color the color of the insets
     */
    void setInsetColor(int color);
}
