package app.brand3;

/**
 * Screen that shows the brand list loaded by {@link BrandListPresenter}.
 */
public interface BrandListScreen {
}
