package app.shop.presenter;

/**
 * Screen that shows the shops a user applied to, driven by {@link ApplyPresenterImpl}.
 */
public interface ShopView {
}
