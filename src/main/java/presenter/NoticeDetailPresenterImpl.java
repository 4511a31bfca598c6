/*
 * Loads one notice by id and shows it, using either the plain or the brand notice endpoint; both
 * public entry points share one request path that differs only in the endpoint. A successful
 * reply's data object is parsed into a NewNotice off the UI thread. The notice is then handed to
 * the adapter model and the adapter view is refreshed on the activity's UI thread. Failures are
 * only logged, and the view is never told about them.
 */
package presenter;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.model2.NewNotice;
import app.notice.NoticeReceiver;
import app.notice.Refreshable;

/**
 * Fetches a notice by id from NOTICE_DETAIL or BRAND_NOTICE_DETAIL, hands the parsed notice to the
 * adapter and redraws it on the UI thread.
 */
public final class NoticeDetailPresenterImpl implements NoticeDetailPresenter {
    /**
     * Held here but never used by the code shown; results go only to the adapter pair below.
     */
    private final NoticeDetailView view;
    /**
     * Refreshed only after adapterModel has received the new notice.
     */
    private final Refreshable adapterView;
    private final NoticeReceiver adapterModel;

    public NoticeDetailPresenterImpl(NoticeDetailView view, Refreshable adapterView, NoticeReceiver adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    @Override
    public void loadNotice(Activity activity, int id) {
        load(activity, ApiEndpoint.NOTICE_DETAIL, id);
    }

    @Override
    public void loadBrandNotice(Activity activity, int id) {
        load(activity, ApiEndpoint.BRAND_NOTICE_DETAIL, id);
    }

    /**
     * Sends the id as the single request parameter "id" and registers two listeners: one for a
     * reply that arrives, and one for a failed result, which is logged with the endpoint's name.
     */
    private void load(Activity activity, ApiEndpoint endpoint, int id) {
        NetworkManager.getInstance().enqueueFull(activity, endpoint, Utils.mapOfStrings("id", id), null,
                new ApiCallback()
                        .setResponseListener(response -> onNoticeLoaded(activity, response))
                        .setResultListener(result -> onNoticeLoadFailed(endpoint, result)));
    }

    private void onNoticeLoaded(Activity activity, ResponseModel response) {
        // An error reply is dropped silently, so the adapter keeps whatever notice it showed
        // before.
        if (response.isError()) return;
        JsonNode data = response.getData();
        // Only a JSON object can become a NewNotice; a missing body or an array is ignored.
        if (data == null || !data.isObject()) return;
        try {
            // The node is written back to text and read again with a fresh mapper, so any field
            // NewNotice cannot map surfaces here as an IOException.
            NewNotice notice = new ObjectMapper().readValue(data.toString(), NewNotice.class);
            // The adapter is touched only on the UI thread, whatever thread this listener runs on.
            // The notice is set before refresh so that the redraw already sees it.
            activity.runOnUiThread(() -> {
                adapterModel.setNotice(notice);
                adapterView.refresh();
            });
        } catch (IOException e) {
            // A parse failure is only printed; the screen stays unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Logs the endpoint name and status code. The message reads "null" when the result carries no
     * response model.
     */
    private void onNoticeLoadFailed(ApiEndpoint endpoint, NetworkResult result) {
        ResponseModel response = result.getResponseModel();
        Log.e("ERROR", "[" + getClass().getName() + "] " + endpoint.name() + " : " + result.getStatusCode()
                + ", message: " + (response != null ? response.getMessage() : "null"));
    }
}
