package app.view.ext;

/**
 * Interface to indicate that a view can have padding.
 */
public interface Paddable {

    /**
     * Sets the padding.
     *
     * @param left the left padding (px).
     * @param top the top padding (px).
     * @param right the right padding (px).
     * @param bottom the bottom padding (px).
     */
    void setContentPadding(int left, int top, int right, int bottom);
}
