/*
 * Sends an auction bid through NetworkManager and reports the outcome to a BidResultCallback view.
 * placeBid builds the request parameters and registers two listeners. The response listener turns
 * a response without an error flag into onBidPlaced. The result listener logs the failure and,
 * when the server data carries an errorCode, posts onBidError to the UI thread. The static helpers
 * receive the presenter explicitly instead of using this.
 */
package app.itemdetail;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;

public final class AuctionBidPresenter implements BidCallback {
    private final BidResultCallback view;
    private ConfirmDialog loader;
    private Activity activity;

    public AuctionBidPresenter(BidResultCallback view) {
        super();
        this.view = view;

    }

    private static final void initLoader(AuctionBidPresenter presenter, Activity activity) {
        presenter.loader = new ConfirmDialog(activity);
    }

    private static final void onBidResponse(AuctionBidPresenter presenter,
                                            long displayPrice, ResponseModel responseModel) {

        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            presenter.view.onBidPlaced(displayPrice);
        } else {
            Log.e("ERROR", "ItemAuctionBid ResponseModel Error");
        }

    }

    private static final void onBidErrorResult(AuctionBidPresenter presenter, Activity activity,
                                               NetworkResult result) {

        ResponseModel responseModel = result.getResponseModel() != null ?  result.getResponseModel() : null;

        // Without a response model the log shows the literal text null as the message.
        String message = responseModel != null ? responseModel.getMessage() : "null" ;

        Log.e("ERROR", new StringBuilder().append("[").append(presenter.getClass().getName()).append("] loadItemAuctionBid : ").append(result.getStatusCode()).append(", message: ").append(message).toString());


        // The view hears about a failure only when the response data has an errorCode field; other
        // failures are only logged. asText("") turns a JSON null errorCode into an empty string.
        if ((responseModel != null) && (responseModel.getData() != null) && responseModel.getData().has("errorCode")) {
            final String error = responseModel.getData().get("errorCode").asText("");

            // onBidError runs on the UI thread and receives the whole data node along with the
            // code.
            activity.runOnUiThread(()-> notifyBidError(presenter, error, responseModel));

        }


    }

    private static final void notifyBidError(AuctionBidPresenter presenter, String error, ResponseModel responseModel) {
        BidResultCallback callback = presenter.view;
        JsonNode data = responseModel.getData();
        callback.onBidError(error, data);
    }

    @Override
    public void placeBid(final Activity activity, int auctionId, long price, int userId, boolean isOpenBid) {
        this.activity = activity;
        AuctionBidPresenter presenter = this;
        // Building the dialog is routed to the UI thread, and the request below is enqueued
        // without waiting for it.
        activity.runOnUiThread( ()-> initLoader(presenter, activity));
        // The response listener captures the requested price, so onBidPlaced reports the value the
        // caller asked for, not one read from the server reply.
        NetworkManager.getInstance().enqueueWithParams(activity,
                ApiEndpoint.ITEM_AUCTION_BID_POST,
                Utils.mapOfValues(
                "auctionId", auctionId,
                "price", price,
                "userId", userId,
                "isOpenBid", isOpenBid),
                new ApiCallback()
                        .setResponseListener( (ResponseModel model) -> AuctionBidPresenter.onBidResponse(presenter, price, model))
                        .setResultListener( (NetworkResult result) -> onBidErrorResult(presenter,
                                activity, result)));
    }


}
