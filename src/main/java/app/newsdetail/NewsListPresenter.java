/*
 * Fetches the news list from the NEWS_LIST endpoint page by page and hands the growing list to a
 * NewsView; it also switches an item's alarm on or off. loadNews stores the activity and sort
 * order, which loadMore reuses to ask for the next offset, so loadNews must run before loadMore or
 * toggleAlarm. The network callbacks move list changes and view calls onto the UI thread with
 * runOnUiThread. hasMore also guards against duplicate requests: loadMore clears it before it
 * sends a request, and the response sets it again, as does a failed load that was not a refresh.
 */
package app.newsdetail;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.model2.News;
import app.adapter.NewsAdapterModel;
import app.adapter.NewsAdapterView;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.type.TypeReference;

public final class NewsListPresenter implements NewsPresenter {
    private final NewsView view;
    private final NewsAdapterView adapterView;
    private final NewsAdapterModel adapterModel;
    /**
     * Holds every page loaded since the last refresh. It is cleared only when a refresh succeeds,
     * and it is always changed on the UI thread.
     */
    private List<News> newsList;
    private Activity activity;
    /**
     * Number of rows asked for per request. When that many come back, the last one only signals
     * that more exist, so at most limit - 1 rows are shown per page.
     */
    private final int limit;
    /**
     * Count of rows already kept, sent as the next request's offset. A refresh resets it to 0, and
     * each full page adds its kept rows to it.
     */
    private int offset;
    /**
     * True when another page can be requested. loadMore clears it at once so that a second call
     * made before the response arrives does nothing.
     */
    private boolean hasMore;
    /**
     * Last sort order used. loadMore sends it again so that every page of a list shares one order.
     */
    private String sort;

    public NewsListPresenter(NewsView view, NewsAdapterView adapterView, NewsAdapterModel adapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        this.newsList = new ArrayList();
        // With 31 asked for, a full page keeps 30 rows and drops the 31st.
        this.limit = 31;
        this.sort = "";
    }

    @Override
    public void loadNews(Activity activity, String sort, boolean isRefresh) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.activity = activity;
        this.sort = sort;
        if (isRefresh) {
            // A refresh starts again from the first row. A plain load keeps the offset that the
            // last full page advanced.
            this.offset = 0;
        }
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onNewsListResponse(isRefresh, this, activity, responseModel))
                .setResultListener(resultModel -> {
                    // A failed request from loadMore sets hasMore back to true, so the next scroll
                    // can try the same offset again.
                    if (!isRefresh) {
                        this.hasMore = true;
                    }
                    onNewsListError(activity, this, resultModel);
                });

        // category and brandIds are always sent as empty strings. Only order, offset and limit
        // change between calls.
        HashMap p = Utils.mapOfValues(
                "order", sort,
                "category", "",
                "brandIds", "",
                "offset", this.offset,
                "limit", this.limit
        );

        NetworkManager.getInstance().enqueueWithParams(
                activity,
                ApiEndpoint.NEWS_LIST,
                p,
                listener
        );
    }

    /**
     * Parses the "rows" array into News objects, trims the marker row and moves the offset on.
     * Then, on the UI thread, it merges the rows into newsList and shows them.
     */
    private final void onNewsListResponse(boolean isRefresh, NewsListPresenter presenter, Activity activity, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode rows = responseModel.getData().get("rows");
                try {
                List list = (List) new ObjectMapper().readValue(rows.toString(), new TypeReference<List<News>>() {
                });
                // A full page carries one extra row that only signals more data
                if (list.size() >= presenter.limit) {
                    // Example: 31 rows come back, the 31st is removed, 30 are kept and offset
                    // grows by 30, so the next request starts 30 rows further on. If 12 rows came
                    // back, all 12 would be kept and hasMore would become false.
                    list.remove(list.size() - 1);
                    presenter.offset += list.size();
                    presenter.hasMore = true;
                } else {
                    presenter.hasMore = false;
                }
                // The shared list is changed inside the UI-thread task so that showNewsList always
                // sees it in a consistent state.
                activity.runOnUiThread(() -> {
                    if (isRefresh) {
                        // On refresh the old rows are dropped first, so the view gets only the new
                        // first page. Otherwise the page is added to the end.
                        presenter.newsList.clear();
                    }
                    presenter.newsList.addAll(list);
                    showNewsOnUi(presenter, isRefresh);
                });
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An error reply from a loadMore request also sets hasMore back to true so the page
            // can be requested again.
            if (!isRefresh) {
                presenter.hasMore = true;
            }
            activity.runOnUiThread(() -> hideLoadingOnUi(presenter));
            Log.e("[" + presenter.getClass().getName() + "]", "get news responseModel error");
        }
    }

    private final void showNewsOnUi(NewsListPresenter presenter, boolean isRefresh) {
        presenter.getView().showNewsList(presenter.newsList, isRefresh);
    }

    private final void onNewsListError(Activity activity, NewsListPresenter presenter, NetworkResult resultModel) {
        // When there is no response model, the literal text "null" is logged in place of a
        // message.
        String message = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
        activity.runOnUiThread(() -> hideLoadingOnUi(presenter));
        Log.e("ERROR", '[' + presenter.getClass().getName() + "] api_get_articles_news : " + resultModel.getStatusCode() + ", error: " + message);
    }

    private final void hideLoadingOnUi(NewsListPresenter presenter) {
        presenter.getView().hideLoading();
    }

    @Override
    public void loadMore() {
        // Does nothing when no further page is known to exist or when a request is already in
        // flight.
        if (this.hasMore) {
            this.hasMore = false;
            Activity activity = this.activity;
            if (activity == null) {
                // Throws UninitializedPropertyAccessException when loadNews has never stored an
                // activity. The assignment after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            loadNews(activity, this.sort, false);
        }
    }

    @Override
    public void toggleAlarm(News item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NetworkManager networkManager = NetworkManager.getInstance();
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        // An item without an alarm calls NEWS_ALARM to turn it on. An item with one calls
        // NEWS_REMOVE_ALARM.
        ApiEndpoint apiEndpoint = !item.isMyAlarm() ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM;
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onAlarmToggled(item, responseModel))
                .setResultListener(resultModel -> logAlarmError(resultModel));
        networkManager.enqueueFull(activity, apiEndpoint, Utils.mapOfStrings("id", item.getId()), null, listener);
    }

    /**
     * Runs only for a successful reply. It passes the same News object, which this code does not
     * change, to the view under its id.
     */
    private final void onAlarmToggled(final News item, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            Activity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            activity.runOnUiThread(() -> updateItemOnUi(item));
        }
    }

    private final void updateItemOnUi(News item) {
        getView().updateItem(item.getId(), item);
    }

    /**
     * Logs the status code and the server message, or the text "null" when no response model
     * exists.
     */
    private final void logAlarmError(NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        Log.e("ERROR", '[' + getClass().getName() + "] api_articles_news_alarms : " + resultModel.getStatusCode() + ", message: " + (resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null"));
    }

    public final NewsView getView() {
        return view;
    }
}
