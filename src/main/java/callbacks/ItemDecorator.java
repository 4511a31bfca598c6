package callbacks;

/**
 * Adapter role of the auction bid list handed to its presenter.
 */
public interface ItemDecorator {
}
