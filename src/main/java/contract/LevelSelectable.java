package contract;

/**
 * View side of the brand talk menu bar: redraws the menu tabs.
 */
public interface LevelSelectable {
    /**
     * Redraws the menu tabs from the current menus and level.
     */
    void refresh();
}
