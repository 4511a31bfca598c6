package shop.presenter;

/**
 * The screen that hosts the offline store list of OfflineShopPresenter.
 */
public interface OfflineShopApplyView {
}
