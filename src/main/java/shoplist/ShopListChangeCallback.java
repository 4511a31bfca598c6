package shoplist;

/**
 * The view side of an offline store list: redraws after the data, the selection or an apply state
 * changed.
 */
public interface ShopListChangeCallback {
    void onDataChanged();

    /**
     * OfflineShopPresenter passes setItemValue's position and storeId here unchanged.
     */
    void onOfflineItemChanged(int prevPosition, Long id);

    void updateApplyState(int position, String shopType, boolean isApplied);
}
