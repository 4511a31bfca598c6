/*
 * load queues one POPULAR_BRAND_LIST request. The response listener checks the answer and reads
 * its rows array into Brand objects. Only then does it switch to the UI thread to store the brands
 * in the adapter model and redraw. The adapter is reached through two interfaces,
 * ItemListUpdatable for the data and ItemListRenderer for the redraw. Any failure logs or drops
 * the answer and leaves the shown list as it was.
 */
package presenter;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import adapter.ItemListRenderer;
import adapter.ItemListUpdatable;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.Brand;

/**
 * Fetches the popular brands from POPULAR_BRAND_LIST as the search screen's recommended brands,
 * hands them to the adapter and redraws it on the UI thread.
 */
public final class SearchBrandPresenter implements SearchPresenter {
    private final SearchView view;
    private final ItemListRenderer adapterView;
    private final ItemListUpdatable adapterModel;

    public SearchBrandPresenter(SearchView view, ItemListRenderer adapterView, ItemListUpdatable adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    @Override
    public void load(Activity activity) {
        NetworkManager.getInstance().enqueue(activity, ApiEndpoint.POPULAR_BRAND_LIST,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            // An error flag or a null data node logs and stops.
                            if (responseModel.isError() || responseModel.getData() == null) {
                                Log.e("ERROR", "[" + getClass().getName() + "] popular brands responseModel error");
                                return;
                            }
                            JsonNode rowsNode = responseModel.getData().get("rows");
                            // An answer without rows is dropped without a log.
                            if (rowsNode == null) {
                                return;
                            }
                            List<Brand> brands;
                            try {
                                // The rows node is written back to JSON text and read again as a
                                // typed List<Brand>.
                                brands = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<Brand>>() {});
                            } catch (IOException e) {
                                // A parse failure prints the trace and leaves the current list
                                // untouched.
                                e.printStackTrace();
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                // The data goes in before update so the redraw sees the new
                                // brands.
                                adapterModel.setItems(brands);
                                adapterView.update();
                            });
                        })
                        .setResultListener(resultModel -> {
                            // When there is no response body, the logged message is the text null.
                            String msg = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
                            Log.e("ERROR", "[" + getClass().getName() + "] popular brands : " + resultModel.getStatusCode() + ", error: " + msg);
                        }));
    }
}
