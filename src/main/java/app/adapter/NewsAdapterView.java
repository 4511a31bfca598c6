package app.adapter;

/**
 * Redraws a news list after its presenter changed the items.
 */
public interface NewsAdapterView {
    /**
     * Redraws every row after the presenter changed the items.
     */
    void refresh();
}
