/*
 * Bid outcome listener: placed price, or error code with response data.
 */
package app.itemdetail;

import com.fasterxml.jackson.databind.JsonNode;

public interface BidResultCallback {

    void onBidPlaced(long displayPrice);

    void onBidError(String error, JsonNode data);
}
