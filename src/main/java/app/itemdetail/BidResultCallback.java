package app.itemdetail;

import com.fasterxml.jackson.databind.m_2;

public interface BidResultCallback {

    /**
     * Receives the price passed to placeBid once the server accepts the bid.
     */
    void onBidPlaced(long displayPrice);

    void onBidError(String error, m_2 data);
}
