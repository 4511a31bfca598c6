package app.contract;

/**
 * The my-items list as the presenter redraws it.
 */
public interface MyItemViewListener {
    /**
     * Redraws every row after the presenter changed the items.
     */
    void refresh();
}
