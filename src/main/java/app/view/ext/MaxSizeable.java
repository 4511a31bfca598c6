package app.view.ext;

/**
 * Interface for views which support a maximum width and height.
 */
public interface MaxSizeable {

    /**
     * Set the maximum width of the view.
     *
     * @param maxWidth The maximum width.
     */
    void setMaxWidth(int maxWidth);

    /**
     * Get the maximum width of the view.
     *
     * @return The maximum width.
     */
    int getMaxWidth();

    /**
     * Set the maximum height of the view.
     *
     * @param maxHeight The maximum height.
     */
    void setMaxHeight(int maxHeight);

    /**
     * Get the maximum height of the view.
     *
     * @return The maximum height.
     */
    int getMaxHeight();

    /**
     * Use {@link #getMaxWidth()} instead.
     */
    @Deprecated
    default int getMaximumWidth() {
        // These deprecated aliases only forward, so implementers override the non-deprecated
        // methods and both names always agree.
        return getMaxWidth();
    }

    /**
     * Use {@link #getMaxHeight()} instead.
     */
    @Deprecated
    default int getMaximumHeight() {
        return getMaxHeight();
    }

    /**
     * Use {@link #setMaxWidth(int)} instead.
     */
    @Deprecated
    default void setMaximumWidth(int maxWidth) {
        setMaxWidth(maxWidth);
    }

    /**
     * Use {@link #setMaxHeight(int)} instead.
     */
    @Deprecated
    default void setMaximumHeight(int maxHeight) {
        setMaxHeight(maxHeight);
    }
}
