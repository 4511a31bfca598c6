package app.adapter;

/**
 * Redraws the today's raffle list after its presenter changed the items.
 */
public interface ItemListHost {
    /**
     * Redraws every row after the presenter changed the items.
     */
    void refresh();
}
