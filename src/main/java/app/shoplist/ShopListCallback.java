/*
 * Callbacks the shop list uses to redraw rows after a data change, a move, an offline change or an
 * apply-state change.
 */
package app.shoplist;

/**
 * The view side of the shop list of a news item: redraws rows after the data or a selection changed.
 */
public interface ShopListCallback {
    void onDataChanged();

    void onItemMoved(int fromPosition, int toPosition);

    void onOfflineItemChanged(int prevPosition, Long shopId);

    void updateApplyState(int position, String linkType, boolean isApply);
}
