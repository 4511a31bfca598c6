/*
 * Loads news from the NEWS_LIST endpoint a page at a time, using the stored sort order and search
 * keyword, and toggles a news item's alarm. Each loadNews numbers its request, and a response that
 * is not the latest is dropped, so changing the search or sort discards older pages. Each page's
 * rows go to the adapter model with the total and a replace flag. The view gets the whole
 * accumulated list. toggleAlarm and loadMore use the activity stored by loadNews, so loadNews must
 * run first.
 */
package app.presenter2;

import android.app.Activity;
import android.util.Log;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.JsonHelper;
import app.model2.News;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsPresenterImpl implements NewsPresenter {

    // region properties
    private final NewsListView view;
    private final contract.NewsListTarget adapterView;
    private final contract.NewsPageHost adapterModel;
    private List<News> newsList = new ArrayList<>();
    private final int pageSize = 31;
    /**
     * Set from the argument on every loadNews and advanced past each full page; loadMore sends it
     * back as the next start.
     */
    private int offset;
    private String sort = "";
    private String searchWord = "";
    private boolean hasMore;
    /**
     * Incremented by every loadNews; a response whose captured number differs from this one is
     * ignored.
     */
    private int requestSeq;

    private Activity activity;

    // endregion

    public NewsPresenterImpl(NewsListView _view, contract.NewsListTarget _adapterView, contract.NewsPageHost _adapterModel) {
        view = _view;
        adapterView = _adapterView;
        adapterModel = _adapterModel;
    }

    @Override
    public void toggleAlarm(News item) {
        // The endpoint follows the item's current flag: not set adds the alarm, set removes it.
        // The item's flag is not changed here, and the view receives the same item object.
        NetworkManager.getInstance().enqueueFull(
                activity, !item.isMyAlarm() ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM,
                Utils.mapOfStrings("id", item.getId()),
                null,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                activity.runOnUiThread(() -> {
                                    // Passes the item id: the view hands it to the adapter's
                                    // refreshItem, which finds the row by its stable id.
                                    view.updateItem(item.getId(), item);
                                });
                            }
                        })
                        .setResultListener(resultModel -> {
                            String msg = "null";
                            if (resultModel.getResponseModel() != null) {
                                msg = resultModel.getResponseModel().getMessage();
                            }
                            Log.e("ERROR", "[" + this.getClass().getName() + "] api_articles_news_alarms : " + resultModel.getStatusCode() + ", message: " + msg);
                        })
        );
    }

    @Override
    public void loadNews(Activity _activity, String _sort, String _searchWord, final int _offset) {
        activity = _activity;
        sort = _sort;
        searchWord = _searchWord;
        offset = _offset;
        // Example: a first search sends seq 1 and a new keyword sends seq 2; if the seq 1 response
        // arrives afterwards it is dropped at the check below.
        final int seq = ++requestSeq;

        NetworkManager.getInstance().enqueueWithParams(
                _activity, ApiEndpoint.NEWS_LIST,
                Utils.mapOfValues("order", sort, "category", "", "brandIds", "", "offset", offset, "limit", pageSize, "searchKeyword", searchWord),
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (seq != requestSeq) {
                                return;
                            }
                            if (!responseModel.isError()) {
                                if (responseModel.getData() != null) {
                                    JsonNode data = responseModel.getData();
                                    // total comes from the response data and is passed to the
                                    // adapter model unchanged.
                                    int total = JsonHelper.getInt(data, "total");
                                    JsonNode rowsNode = data.get("rows");
                                    List<News> rows;
                                    try {
                                        rows = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<News>>() {});
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // Cleared only for a call made with offset 0; any other offset
                                    // appends to the accumulated list.
                                    if (_offset == 0) {
                                        newsList.clear();
                                    }
                                    int flen = rows.size();
                                    // Same extra-row rule as the brand list: 31 rows back keeps
                                    // 30, advances offset by 30 and lets loadMore continue.
                                    if (flen >= pageSize) {
                                        rows.remove(rows.size() - 1);
                                        offset += rows.size();
                                        hasMore = true;
                                    } else {
                                        hasMore = false;
                                    }
                                    newsList.addAll(rows);

                                    _activity.runOnUiThread(() -> {
                                        // Only this page's rows are passed, with total, and
                                        // _offset == 0 tells the adapter model to replace rather
                                        // than append.
                                        adapterModel.setItems(rows, total, _offset == 0);
                                        view.showNews(newsList);
                                    });
                                }
                            } else {
                                Log.e("[" + this.getClass().getName() + "]", "get news responseModel error");
                            }
                        })
                        .setResultListener(resultModel -> {
                            String msg = "null";
                            if (resultModel.getResponseModel() != null) {
                                msg = resultModel.getResponseModel().getMessage();
                            }
                            // Unlike the response listener, this listener has no sequence check,
                            // so hideLoading can run for an outdated request too; the success path
                            // doesn't call hideLoading here.
                            _activity.runOnUiThread(view::hideLoading);
                            Log.e("ERROR", "[" + this.getClass().getName() + "] api_get_articles_news : " + resultModel.getStatusCode() + ", error: " + msg);
                        })
        );
    }

    @Override
    public void loadMore() {
        // Clearing hasMore first keeps repeated calls from requesting the same page; only a full
        // page sets it again.
        if (hasMore) {
            hasMore = false;
            loadNews(activity, sort, searchWord, offset);
        }
    }

    public final contract.NewsPageHost getAdapterModel() {
        return adapterModel;
    }

    public final NewsListView getView() {
        return view;
    }
}
