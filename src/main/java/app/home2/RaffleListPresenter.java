/*
 * Loads today's raffles for a raffle list screen and toggles news alarms from it. loadRaffles
 * stores the activity and enqueues the request. The response's rows array is bound to RaffleEntry
 * objects and, on the UI thread, handed to the RaffleView, then the adapter model, and finally the
 * list host's refresh. toggleAlarm uses the stored activity both to send the request and to post
 * the result, so it assumes loadRaffles has already run.
 */
package app.home2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import app.adapter.ItemListHost;
import callbacks2.RaffleAdapterModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.model2.News;
import app.model2.RaffleEntry;
import com.fasterxml.jackson.core.type.TypeReference;

public final class RaffleListPresenter implements RafflePresenter {

    private final RaffleView view;

    private final ItemListHost adapterView;

    private final RaffleAdapterModel adapterModel;

    /**
     * Set only by loadRaffles. toggleAlarm reads it when sending, and handleAlarmResult reads it
     * again when the response arrives.
     */
    private Activity activity;

    private List<RaffleEntry> raffles;

    private final int raffleLimit;

    public RaffleListPresenter(RaffleView view, ItemListHost adapterView, RaffleAdapterModel adapterModel) {
        super();
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;

        this.raffles = new ArrayList<>();

        this.raffleLimit = 31;
    }

    @Override
    public void loadRaffles(Activity activity) {
        this.activity = activity;
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.TODAY_RAFFLE_LIST, null,
                new ApiCallback().setResponseListener(model -> handleRaffleList(activity, this, model)).setResultListener(result -> logRaffleError(this, result)));
    }

    /**
     * Chooses NEWS_ALARM or NEWS_REMOVE_ALARM from the item's current alarm state and sends the
     * item id. Failures are only logged, and the item is changed only after a response without the
     * error flag.
     */
    @Override
    public void toggleAlarm(News item) {
        NetworkManager.getInstance().enqueueFull(
                this.activity,
                (!item.isMyAlarm() ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM),
                Utils.mapOfStrings("id", item.getId()),
                null,
                new ApiCallback().setResponseListener(model -> handleAlarmResult(this, item, model))
                        .setResultListener(result -> logAlarmError(this, result))
        );
    }

    public final RaffleView getView() {
        return this.view;
    }


    public final ItemListHost getAdapterView() {
        return this.adapterView;
    }

    public final RaffleAdapterModel getAdapterModel() {
        return this.adapterModel;
    }

    private static void handleAlarmResult(@NonNull RaffleListPresenter presenter,
                                          @NonNull News item, @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) presenter.activity.runOnUiThread(() -> applyAlarmToggle(item, presenter));
    }

    /**
     * Flips the item's alarm state first, then asks the view to remove the item instead of
     * redrawing it.
     */
    private static void applyAlarmToggle(@NonNull News item, @NonNull RaffleListPresenter presenter) {
        item.toggleAlarm();
        presenter.getView().removeItem(item);
    }

    private static void logAlarmError(@NonNull RaffleListPresenter presenter,
                                      @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_articles_news_alarms : " + resultModel.getStatusCode() + ", message: " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    /**
     * An empty rows array publishes nothing, leaving the screen with its earlier raffles. A parse
     * error is only printed, and an error flag is only logged.
     */
    private static void handleRaffleList(@NonNull Activity activity, @NonNull RaffleListPresenter presenter,
                                         @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode body = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode rows = body.get("rows");
            if (rows.size() > 0) {
                try {
                    ArrayList<RaffleEntry> list = mapper.readValue(rows.toString(), new TypeReference<ArrayList<RaffleEntry>>() {
                    });
                    activity.runOnUiThread(() -> publishRaffles(presenter, list));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get today raffle responseModel error");
        }
    }

    /**
     * The host's refresh runs last, after both the view and the adapter model have received the
     * new list.
     */
    private static void publishRaffles(@NonNull RaffleListPresenter presenter,
                                       @NonNull ArrayList items) {
        presenter.getView().showRaffles(items);
        presenter.getAdapterModel().onListReceived(items);
        presenter.getAdapterView().refresh();
    }

    private static void logRaffleError(@NonNull RaffleListPresenter presenter,
                                       @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_news_enable_applys : " + resultModel.getStatusCode() + ", errorMsg : " + (responseModel != null ? responseModel.getMessage() : "null"));
    }
}
