package app.itemdetail;

/**
 * View of the auction bid list.
 */
public interface AuctionListView {
}
