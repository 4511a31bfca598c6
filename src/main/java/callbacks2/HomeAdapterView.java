package callbacks2;

/**
 * View side of the home feed adapter handed to the home presenter.
 */
public interface HomeAdapterView {
}
