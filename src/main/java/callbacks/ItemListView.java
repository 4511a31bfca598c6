package callbacks;

/**
 * Redraws an adapter after its presenter changed the data behind it.
 */
public interface ItemListView {
    /**
     * Called once the items have changed, to redraw the list.
     */
    void refresh();
}
