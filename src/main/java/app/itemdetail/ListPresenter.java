package app.itemdetail;

/**
 * Presenter of the auction bid list.
 */
public interface ListPresenter {
}
