package app.view.ext;

/**
 * Defines whether a view or its children should grow in a vertical or horizontal direction.
 */
public enum Orientation {
    /**
     * Horizontal direction.
     */
    HORIZONTAL,
    /**
     * Vertical direction.
     */
    VERTICAL
}
