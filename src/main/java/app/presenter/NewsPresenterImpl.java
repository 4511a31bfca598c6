/*
 * Loads brand news in pages from the news endpoint, keeps them in one growing list, and turns a
 * news item's alarm on or off. loadNews stores the activity and brand and requests from the stored
 * offset; loadMore repeats it with that offset, so loadNews must run before loadMore or
 * toggleAlarm. The response handler clears the list on a first page, drops the look-ahead row,
 * advances offset and hasMore, appends the rows, and then rebuilds the adapter from the whole list
 * on the UI thread. Load failures are only logged.
 */
package app.presenter;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.model2.News;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import app.adapter.NewsAdapterModel;
import app.adapter.NewsAdapterView;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.core.type.TypeReference;

public final class NewsPresenterImpl implements NewsPresenter {
    private FragmentActivity activity;
    private NewsAdapterView adapterView;
    private NewsAdapterModel adapterModel;
    private final NewsView view;
    /**
     * Every news row loaded since the last first page; the adapter is refilled from it on each
     * render.
     */
    private List<News> news;
    /**
     * Next offset to request; reset only when loadNews gets 0, otherwise advanced by the kept rows
     * of each full page.
     */
    private int offset;
    private int brandId;
    /**
     * 31 rows per request: a full answer shows 30 and drops the 31st.
     */
    private final int pageSize;
    /**
     * Set true only by a full page; cleared by any short page and by loadMore before it requests,
     * and a failed request leaves it as it was.
     */
    private boolean hasMore;

    public NewsPresenterImpl(NewsView view, NewsAdapterView adapterView, NewsAdapterModel adapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        this.news = new ArrayList();
        this.pageSize = 31;
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    /**
     * The offset argument only decides whether to reset and, in the handler, whether to clear the
     * list; the request itself always sends the stored offset.
     */
    @Override
    public void loadNews(FragmentActivity activity, int brandId, final int offset) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.brandId = brandId;
        if (offset == 0) {
            this.offset = 0;
        }
        // brandId is sent as a string, e.g. 7 as "7", with order "modified" and an empty category
        // and search.
        HashMap<String, Object> makeParams = Utils.mapOfValues("order", "modified", "category", "", "search", "", "offset", this.offset, "limit", this.pageSize, "brandId", String.valueOf(brandId));
        ApiCallback apiCallback = new ApiCallback();
        // The caller's offset is captured, not the field, so the handler knows whether this was a
        // first page.
        apiCallback.setResponseListener(rs -> onNewsLoaded(offset, this, activity, rs));
        apiCallback.setResultListener(rs -> onNewsError(this, rs));
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_LIST, makeParams, apiCallback);
    }

    @Override
    public void loadMore() {
        // hasMore is cleared before requesting so a second call before the response sends nothing.
        if (this.hasMore) {
            this.hasMore = false;
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            // The stored offset is passed back in, so the reset above happens only when it is 0.
            loadNews(activity, this.brandId, this.offset);
        }
    }

    /**
     * isAlarmOn is the state to set: true calls the alarm endpoint and false the remove endpoint,
     * keyed by the news id; on success the adapter model gets the same news object at the given
     * position.
     */
    @Override
    public void toggleAlarm(boolean isAlarmOn, News news, int position) {
        Intrinsics.checkNotNullParameter(news, "news");
        NetworkManager instance = NetworkManager.getInstance();
        FragmentActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        ApiEndpoint apiEndpoint = isAlarmOn ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM;
        HashMap<String, String> mapOfStrings = Utils.mapOfStrings("id", news.getId());
        ApiCallback apiCallback = new ApiCallback();
        apiCallback.setResponseListener(rs -> onAlarmResponse(this, news, position, rs));
        apiCallback.setResultListener(rs -> onAlarmError(this, rs));
        instance.enqueueFull(activity, apiEndpoint, mapOfStrings, null, apiCallback);
    }

    /**
     * Error responses are ignored here; only a success updates the adapter.
     */
    private static final void onAlarmResponse(NewsPresenterImpl newsPresenterImpl, News news, int position, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(news, "$news");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            FragmentActivity activity = newsPresenterImpl.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            activity.runOnUiThread(() -> applyAlarmUpdate(newsPresenterImpl, news, position));
        }
    }

    private static final void applyAlarmUpdate(NewsPresenterImpl newsPresenterImpl, News news, int position) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(news, "$news");
        newsPresenterImpl.adapterModel.updateItem(news, position);
    }

    private static final void onAlarmError(NewsPresenterImpl newsPresenterImpl, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        String tag = "ERROR";
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(newsPresenterImpl.getClass().getName());
        sb.append("] toggle brandNewsAlarm : ");
        sb.append(resultModel.getStatusCode());
        Log.e(tag, sb.toString());
    }

    private static final void onNewsLoaded(int offset, NewsPresenterImpl newsPresenterImpl, FragmentActivity activity, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            if (data.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = data.get("rows");
                if (jsonNode != null) {
                    try {
                        Object readValue = mapper.readValue(jsonNode.toString(), new TypeReference<ArrayList<News>>() {
                        });
                        Intrinsics.checkNotNullExpressionValue(readValue, "mapper.readValue(rows.to…<ArrayList<News?>?>() {})");
                        ArrayList arrayList = (ArrayList) readValue;
                        // A first page replaces the list even when it comes back empty, so an
                        // empty first page renders an empty list.
                        if (offset == 0) {
                            newsPresenterImpl.news.clear();
                        }
                        // A full page carries one extra row that only signals another page
                        if (arrayList.size() == 0 || arrayList.size() < newsPresenterImpl.pageSize) {
                            newsPresenterImpl.hasMore = false;
                        } else {
                            arrayList.remove(arrayList.size() - 1);
                            // Example: 31 rows become 30 and the offset moves from 0 to 30; 0 to
                            // 30 rows are all kept and the offset does not move.
                            newsPresenterImpl.offset += arrayList.size();
                            newsPresenterImpl.hasMore = true;
                        }
                        newsPresenterImpl.news.addAll(arrayList);
                        activity.runOnUiThread(() -> renderNews(newsPresenterImpl, offset));
                    } catch (IOException e) {
                        // Parsing fails before the list is touched, so the list, offset and
                        // hasMore stay as they were.
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the rows node is null; it is only logged.
                    String tag = "ERROR";
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    sb.append(newsPresenterImpl.getClass().getName());
                    sb.append("] data null ");
                    Log.e(tag, sb.toString());
                }
            }
        }
    }

    /**
     * Clears the adapter and refills it from the whole list each time, then refreshes the adapter
     * view and passes the list and the request's offset to the view.
     */
    private static final void renderNews(NewsPresenterImpl newsPresenterImpl, int offset) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        newsPresenterImpl.adapterModel.clear();
        newsPresenterImpl.adapterModel.setItems(newsPresenterImpl.news);
        newsPresenterImpl.adapterView.refresh();
        newsPresenterImpl.view.showNews(newsPresenterImpl.news, offset);
    }

    /**
     * Only logs the status code and message, falling back to "null"; the list and hasMore are left
     * as they are.
     */
    private static final void onNewsError(NewsPresenterImpl newsPresenterImpl, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(newsPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String message = "null";
        String responseMessage = responseModel != null ? responseModel.getMessage() : message;
        if (responseMessage != null) {
            message = responseMessage;
        }
        String tag = "ERROR";
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(newsPresenterImpl.getClass().getName());
        sb.append("] loadBrandNews : ");
        sb.append(resultModel.getStatusCode());
        sb.append(", message: ");
        sb.append(message);
        Log.e(tag, sb.toString());
    }
}
