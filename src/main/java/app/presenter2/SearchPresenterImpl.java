/*
 * Runs a paged search. loadArticlesPage sends a list request with the search word. onPageLoaded
 * parses the rows into Content, adds them to the accumulated list and hands that list to the
 * adapter and the view on the UI thread. loadMore continues from the stored offset while hasMore
 * is set, and a generation counter discards replies that belong to an earlier search. toggleLike
 * sends a like or unlike and writes the item back to the adapter on success.
 */
package app.presenter2;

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
import app.listener.FeedListener;
import app.listener.LoadMoreListener;
import app.model2.Content;

/**
 * Syvevio search: pages through the syvevio list filtered by the search word and toggles likes on
 * the results.
 */
public final class SearchPresenterImpl implements ArticlePresenter {
    private final ArticleListView view;
    private final FeedListener adapterView;
    private final LoadMoreListener adapterModel;
    private final List<Content> items = new ArrayList<>();
    /**
     * One row more than a page is asked for; a full reply means another page exists.
     */
    private final int pageSize = 31;
    /**
     * Remembered from the last loadArticlesPage so loadMore can continue without the caller
     * passing an activity.
     */
    private Activity activity;
    private String searchWord = "";
    /**
     * Offset of the next page. It moves forward only by pages that proved another page exists.
     */
    private int offset;
    private boolean hasMore;
    /**
     * Incremented by every new search, meaning a request at offset 0. A reply whose captured value
     * differs is ignored, so a slow answer to an old word cannot overwrite newer results.
     */
    private int generation;

    public SearchPresenterImpl(ArticleListView view, FeedListener adapterView, LoadMoreListener adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    /**
     * Likes or unlikes one result; on success the item passed in is written back under its id.
     */
    @Override
    public void toggleLike(Activity activity, int id, boolean like, Content content) {
        ApiEndpoint endpoint = like ? ApiEndpoint.SYVEVIO_LIKE : ApiEndpoint.SYVEVIO_UNLIKE;
        NetworkManager.getInstance().enqueueFull(activity, endpoint, Utils.mapOfStrings("id", id), null, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        // The content object is written back exactly as passed; this method does
                        // not change its like state itself.
                        activity.runOnUiThread(() -> adapterModel.updateItem(content.getId(), content));
                    }
                }).setResultListener(resultModel -> {
                    ResponseModel response = resultModel.getResponseModel();
                    // Logs the status code and the server message, or the text "null" when there
                    // is no response model.
                    Log.e("ERROR", "[" + getClass().getName() + "] syvevioLike : " + resultModel.getStatusCode()
                            + ", message: " + (response != null ? response.getMessage() : "null"));
                }));
    }

    /**
     * Loads the results from offset; offset 0 starts a new search and replaces what is shown.
     */
    @Override
    public void loadArticlesPage(Activity activity, String searchWord, int offset) {
        this.activity = activity;
        this.searchWord = searchWord;
        if (offset == 0) {
            this.offset = 0;
            generation++;
        }
        final int requestGeneration = generation;
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.SYVEVIO_LIST,
                Utils.mapOfValues("brandId", "", "offset", offset, "limit", pageSize, "searchKeyword", searchWord), new ApiCallback()
                        .setResponseListener(responseModel -> {
                            // For example, typing "a" and then "ab" quickly moves generation from
                            // 1 to 2. The reply to "a" carries 1 and is dropped.
                            if (requestGeneration == generation) onPageLoaded(activity, offset, responseModel);
                        })
                        .setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] searchSyvevio : "
                                + resultModel.getStatusCode())));
    }

    private void onPageLoaded(Activity activity, int offset, ResponseModel responseModel) {
        if (responseModel.isError()) return;
        JsonNode rows = responseModel.getData().get("rows");
        List<Content> page;
        try {
            // A missing rows key parses as an empty list. On a first page that clears the results,
            // and it always ends paging.
            page = new ObjectMapper().readValue(rows == null ? "[]" : rows.toString(), new TypeReference<List<Content>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // For example, 31 rows clear this check: the 31st row is removed and offset grows by 30.
        // With 12 rows there are no more pages and offset stays where it was.
        hasMore = page.size() >= pageSize;
        if (hasMore) {
            page.remove(page.size() - 1);
            this.offset += page.size();
        }
        // Uses the requested offset, not the field, to decide whether this reply starts a fresh
        // result list.
        if (offset == 0) items.clear();
        items.addAll(page);
        activity.runOnUiThread(() -> {
            // The same accumulated list object is handed over every time, not just the new page.
            adapterModel.replaceItems(items);
            adapterView.notifyChanged();
            view.showArticles(items);
        });
    }

    @Override
    public void loadMore() {
        // Cleared before the request so repeated scroll events send one request.
        if (hasMore && activity != null) {
            hasMore = false;
            loadArticlesPage(activity, searchWord, offset);
        }
    }
}
