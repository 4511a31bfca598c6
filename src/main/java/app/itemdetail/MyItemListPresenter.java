/*
 * Pages through the items returned by the ITEMS_SELL endpoint and pushes each page to the adapter
 * and the image-list view. loadItems sends a limit and, for later pages, a lastId cursor. It
 * parses the response rows into Bookmark objects and trims the extra probe row. Then, on the UI
 * thread, it updates the adapter and view. loadMoreIfPending reuses the activity and cursor stored
 * by the previous loadItems call, so loadItems must run first.
 */
package app.itemdetail;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import callbacks.ItemListView;
import callbacks.ListUpdateListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.GlobalState;
import app.model2.Bookmark;

public final class MyItemListPresenter implements PickerListener {
    private final ImageListView view;
    private ItemListView adapterView;
    private ListUpdateListener adapterModel;
    private FragmentActivity activity;
    /**
     * Page size plus one. Receiving all 31 rows signals that another page exists.
     */
    private int limit;
    /**
     * Set from each response. It is cleared before a follow-up request so that repeated triggers
     * issue only one request.
     */
    private boolean hasMore;
    /**
     * Id of the last row kept from the most recent full page. It is sent as the cursor for the
     * next page.
     */
    private Integer lastId;
    /**
     * Holds only the most recently received page, not the accumulated list.
     */
    private ArrayList<Bookmark> items;

    public MyItemListPresenter(ImageListView view, ItemListView adapterView, ListUpdateListener adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        items = new ArrayList<>();
        // one extra row shows whether another page exists
        limit = 30 + 1;
    }

    @Override
    public void loadItems(FragmentActivity activity, Integer lastId) {
        this.activity = activity;
        boolean hasLastId = lastId != null;
        // The first page (lastId null) sends only the limit. Later pages add the lastId cursor.
        HashMap<String, Object> params = hasLastId ? Utils.mapOfValues("lastId", lastId, "limit", Integer.valueOf(limit)) : Utils.mapOfValues("limit", Integer.valueOf(limit));
        NetworkManager.getInstance().enqueueWithParams(activity,
                ApiEndpoint.ITEMS_SELL, params,
                new ApiCallback().setResponseListener(
                        responseModel -> {
                            if (!responseModel.isError()) {
                                try {
                                    JsonNode rows = responseModel.getData().get("rows");
                                    ObjectMapper mapper = new ObjectMapper();
                                    ArrayList<Bookmark> items = mapper.readValue(rows.toString(), new TypeReference<ArrayList<Bookmark>>() {
                                    });
                                    // The empty flag is taken from the raw page before the probe
                                    // row is trimmed, so only a page with zero rows counts as
                                    // empty.
                                    if (items.isEmpty()) {
                                        GlobalState.INSTANCE.setLastPageEmpty(true);
                                    } else {
                                        GlobalState.INSTANCE.setLastPageEmpty(false);
                                    }
                                    // Example: 31 rows make hasMore true. Row 31 is dropped and
                                    // lastId becomes the id of row 30. With 30 rows, hasMore is
                                    // false, all rows are kept and lastId is left unchanged.
                                    hasMore = items.size() != 0 && items.size() >= limit;
                                    if (hasMore) {
                                        items.remove(items.size() - 1);
                                        this.lastId = items.get(items.size() - 1).getId();
                                    }

                                    // The buffer is replaced, so the adapter receives just this
                                    // page through onListUpdated.
                                    this.items.clear();
                                    this.items.addAll(items);
                                    activity.runOnUiThread(() -> {
                                        // hasLastId is captured from the request, so only a
                                        // first-page load clears the adapter before the new rows
                                        // are added.
                                        if (!hasLastId) {
                                            adapterModel.onListCleared();
                                        }
                                        adapterModel.onListUpdated(this.items);
                                        adapterView.refresh();
                                        view.showImageList(this.items);
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.e("ERROR", "myItemList_get_responseModel_null");
                            }
                        }).setResultListener(resultModel ->
                {
                    ResponseModel rm = resultModel.getResponseModel();
                    // If the response model is absent, the literal text "null" is logged as the
                    // message.
                    String message = rm != null ? resultModel.getResponseModel().getMessage() : "null";
                    Log.e("ERROR", "[" + getClass().getName() + "] loadMyItem : " + resultModel.getStatusCode() + ", message: " + message);
                }));
    }

    @Override
    public void loadMoreIfPending() {
        if (hasMore) {
            // Resetting the flag before loading stops a second call from requesting the same page
            // while this one is in flight.
            hasMore = false;
            loadItems(this.activity, lastId);
        }
    }
}
