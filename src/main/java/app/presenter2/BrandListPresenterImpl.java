/*
 * Loads brands from the BRAND_LIST endpoint a page at a time and pushes the accumulated list to
 * the adapter model, the adapter view and the screen. loadBrands with offset 0 starts over and
 * cancels the previous request. Any other offset continues from the position this class tracks
 * itself. loadMore repeats the last search from that position and needs an earlier loadBrands to
 * have stored the activity and search word. One row beyond a page is requested to tell whether
 * more exist.
 */
package app.presenter2;

import android.app.Activity;
import android.util.Log;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.callback.BrandListAdapterView;
import app.callback.ItemsCallback;
import app.model2.Brand;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BrandListPresenterImpl implements BrandListPresenter {


    // region properties
    private final BrandListView view;
    private final BrandListAdapterView adapterView;
    private final ItemsCallback adapterModel;

    private List<Brand> brands = new ArrayList<>();
    /**
     * Sent as the limit; a reply of 31 rows means more exist, and only 30 of them are kept per
     * page.
     */
    private final int pageSize = 31;
    /**
     * Starts at pageSize, so a first call with a nonzero offset argument requests from row 31.
     */
    private int offset = pageSize;
    private boolean hasMore;
    private String searchWord = "";

    private Activity activity;

    private java.util.UUID requestId;
    // endregion

    public BrandListPresenterImpl(BrandListView _view, BrandListAdapterView _adapterView, ItemsCallback _adapterModel) {
        view = _view;
        adapterView = _adapterView;
        adapterModel = _adapterModel;
    }

    @Override
    public void loadBrands(Activity _activity, String _searchWord, final int _offset) {
        activity = _activity;
        searchWord = _searchWord;
        // Only zero resets the offset; any other argument value is ignored and the stored offset
        // is sent.
        if (_offset == 0) offset = 0;

        // Starting over drops the previous request by its id; a continuing page leaves an earlier
        // request running.
        if (offset == 0 && requestId != null) {
            NetworkManager.getInstance().cancelRequest(requestId);
        }

        requestId = NetworkManager.getInstance().enqueueWithParams(
                activity, ApiEndpoint.BRAND_LIST,
                Utils.mapOfValues("type", 0, "offset", offset, "search", searchWord, "limit", pageSize),
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                if (responseModel.getData() != null) {
                                    JsonNode rowsNode = responseModel.getData().get("rows");
                                    List<Brand> rows;
                                    try {
                                        // A parse failure is rethrown unchecked from inside the
                                        // response listener.
                                        rows = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<Brand>>() {});
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                    int flen = rows.size();
                                    // Worked example: from offset 0 the server returns 31 rows,
                                    // the 31st is dropped, offset becomes 30 and hasMore is true,
                                    // so the next call asks from 30 with limit 31. Fewer than 31
                                    // rows ends paging.
                                    if (flen >= pageSize) {
                                        rows.remove(rows.size() - 1);
                                        offset += rows.size();
                                        hasMore = true;
                                    } else {
                                        hasMore = false;
                                    }

                                    // List changes and callbacks run on the UI thread, where the
                                    // adapter reads the list; the same list instance is handed to
                                    // all three receivers.
                                    _activity.runOnUiThread(() -> {
                                        // Tested against the argument, not the field, so only a
                                        // call made with 0 replaces the list instead of appending.
                                        if (_offset == 0) {
                                            brands.clear();
                                        }
                                        brands.addAll(rows);
                                        adapterModel.onItemsLoaded(brands);
                                        adapterView.refresh();
                                        view.showBrands(brands);
                                    });
                                }
                            } else {
                                // On an error response hasMore keeps the false value loadMore set,
                                // so loadMore does nothing more until loadBrands is called again.
                                Log.e("[" + this.getClass().getName() + "]", "get news responseModel error");
                            }
                        })
                        .setResultListener(resultModel -> {
                            // Logs the status code and the server message, or the text null when
                            // there is no response model.
                            String msg = "null";
                            if (resultModel.getResponseModel() != null) {
                                msg = resultModel.getResponseModel().getMessage();
                            }
                            Log.e("ERROR", "[" + this.getClass().getName() + "] api_get_common_brand : " + resultModel.getStatusCode() + ", error: " + msg);
                        })
        );
    }

    @Override
    public void loadMore() {
        // hasMore is cleared before the request so repeated calls while one is in flight don't
        // fetch the same page twice; only a full page sets it again.
        if (hasMore) {
            hasMore = false;
            loadBrands(activity, searchWord, offset);
        }
    }

    public final ItemsCallback getAdapterModel() {
        return adapterModel;
    }

    public final BrandListAdapterView getAdapterView() {
        return adapterView;
    }

    public final BrandListView getView() {
        return view;
    }
}
