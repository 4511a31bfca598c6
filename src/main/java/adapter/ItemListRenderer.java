package adapter;

/**
 * A list that its presenter redraws after handing it new items.
 */
public interface ItemListRenderer {
    /**
     * Redraws the whole list once the presenter has handed over new items.
     */
    void update();
}
