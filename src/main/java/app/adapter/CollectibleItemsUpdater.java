package app.adapter;

/**
 * View side of a collectible item list handed to its presenter.
 */
public interface CollectibleItemsUpdater {
}
