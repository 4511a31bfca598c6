/*
 * Bid placement contract, implemented by AuctionBidPresenter as a network request.
 */
package app.itemdetail;

import android.app.Activity;

public interface BidCallback {

    void placeBid(Activity activity, int auctionId, long price, int userId, boolean isOpenBid);
}
