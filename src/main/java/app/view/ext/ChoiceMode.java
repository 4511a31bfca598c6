package app.view.ext;

/**
 * Defines the choice behavior for the views.
 * Possible values are {@link #NONE none}, {@link #SINGLE single} (chose one), or {@link #MULTI multi}
 * (chose multiple).
 */
public enum ChoiceMode {
    /**
     * Allow for no selection.
     */
    NONE,
    /**
     * Allow for only one item to be selected.
     */
    SINGLE,
    /**
     * Allow for multiple items to be selected.
     */
    MULTI
}
