/*
 * Loads a paged list of Content from the network and sends like or unlike requests. loadList asks
 * for pageSize rows from an offset and parses the rows array with Jackson. It treats a full page
 * as a sign that more rows follow, and drops that extra row. Kept rows are added to items, and
 * then, on the UI thread, the adapter gets the whole list, the feed is notified and the view is
 * told the load finished. loadMore reuses the Activity and the offset left by the previous
 * loadList, so loadList must run first. likeSyvevio is independent of the paging state and only
 * updates one item in the adapter.
 */
package presenters;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.Content;

import app.listener.FeedListener;
import app.listener.LoadMoreListener;

public final class SyvevioPresenterImpl implements SyvevioPresenter {

    private final SyvevioView view;
    private FeedListener adapterView;
    private LoadMoreListener adapterModel;

    // Pagination
    private boolean hasMore; // if false, no more data
    /**
     * Offset for the next page. It is reset only when loadList receives 0; otherwise it is
     * advanced by the number of rows kept from each full page.
     */
    private int offset;
    private int pageSize = 31; // one row over what is kept; the extra row tells that more follow

    /**
     * Accumulates rows across pages. The same list object is handed to replaceItems on every load.
     */
    private List<Content> items;


    /**
     * Remembered from the last loadList call so that loadMore can reuse it. It is null until the
     * first load.
     */
    private Activity activity;

    public SyvevioPresenterImpl(SyvevioView view, FeedListener adapterView, LoadMoreListener adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        items = new ArrayList<>();
    }

    @Override
    public void loadMore() {
        // hasMore is cleared before loading, so repeated calls send one request until a full
        // page sets it again.
        if (hasMore) {
            hasMore = false;
            loadList(activity, offset);
        }
    }


    @Override
    public void likeSyvevio(Activity activity, int id, boolean like, Content item) {
        // The like flag only chooses between the two endpoints; both requests send the same id
        // parameter.
        ApiEndpoint endpoint = like ? ApiEndpoint.SYVEVIO_LIKE : ApiEndpoint.SYVEVIO_UNLIKE;
        NetworkManager.getInstance().enqueueFull(activity, endpoint, Utils.mapOfStrings("id", id), null, new ApiCallback()
            .setResponseListener(responseModel -> {
                // Only a non-error response updates the adapter. The Content passed in is handed
                // back under its own id; this method does not change it.
                if (!responseModel.isError()) {
                    activity.runOnUiThread(() -> {
                        adapterModel.updateItem(item.getId(), item);
                    });
                }
            }).setResultListener(resultModel -> {
                // Error path: logs the status code and the server message, or the text null when
                // no response model arrived.
                ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
                String message = responseModel != null ? responseModel.getMessage() : "null";
                Log.e("ERROR", "[" + getClass().getName() + "] syvevioLike : " + resultModel.getStatusCode() + ", message: " + message);
            }));
    }

    @Override
    public void loadList(Activity activity, int offset) {
        this.activity = activity;

        // Only offset 0 resets the stored offset. Other values are sent as given, while
        // this.offset keeps counting from earlier pages.
        if (offset == 0) {
            this.offset = 0;
        }

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.SYVEVIO_LIST, Utils.mapOfValues("brandId", "", "offset", offset, "limit", pageSize), new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        JsonNode rows = responseModel.getData().get("rows");
                        // An empty rows array is only logged, and hasMore keeps its value. After
                        // loadMore that value is false, so paging stops.
                        if (rows.size() > 0) {
                            ObjectMapper mapper = new ObjectMapper();
                            try {
                                List<Content> syvevioList = mapper.readValue(rows.toString(), new TypeReference<List<Content>>(){});
                                // Example with pageSize 31: when 31 rows arrive, hasMore becomes
                                // true, the last row is dropped and offset grows by 30. When 30
                                // rows arrive, hasMore becomes false and all 30 rows are kept.
                                hasMore = syvevioList.size() != 0 && syvevioList.size() >= pageSize;
                                if (hasMore) {
                                    syvevioList.remove(syvevioList.size() - 1);
                                    this.offset += syvevioList.size();
                                }
                                // This offset is the method parameter, not the field. A request
                                // from 0 replaces the list, and any other offset appends to it.
                                if (offset == 0) items.clear();
                                items.addAll(syvevioList);
                                // Runs in this order on the UI thread: the adapter data is
                                // replaced first, then the feed is notified, then the view learns
                                // the load is done.
                                activity.runOnUiThread(() -> {
                                    adapterModel.replaceItems(items);
                                    adapterView.notifyChanged();
                                    view.onListLoaded();
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("ERROR", "[" + getClass().getName() + "] syvevio list empty");
                        }

                    }
                }).setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] loadSyvevio : " + resultModel.getStatusCode())));
    }
}
