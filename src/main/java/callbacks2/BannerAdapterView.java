package callbacks2;

/**
 * View side of the home banner adapter handed to the home presenter.
 */
public interface BannerAdapterView {
}
