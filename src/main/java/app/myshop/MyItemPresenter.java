/*
 * Manages a paged, type-filtered list of ContentItems. loadItems requests a page. The response
 * handler stores the reported total price in GlobalState, parses the rows, updates the paging
 * state and posts the page, price info and selected type to the adapter on the UI thread.
 * toggleLike calls the like post or delete endpoint and, on a non-error response, hands the item
 * to the adapter for an update. loadMore reuses the activity, lastId and type stored by the last
 * loadItems.
 */
package app.myshop;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.GlobalState;
import app.common.JsonHelper;
import app.contract.MyItemDataListener;
import app.contract.MyItemViewListener;
import app.model2.ContentItem;

import com.fasterxml.jackson.core.type.TypeReference;

public final class MyItemPresenter implements MyItemContract {

    public static final Companion companion = new Companion();

    private final MyItemListView view;
    private MyItemViewListener adapterView;
    private MyItemDataListener adapterModel;

    /**
     * Holds only the latest page: it is cleared and refilled on each response, and this same list
     * is what both the view and the adapter receive.
     */
    private ArrayList<ContentItem> items;
    private int pageSize;
    private boolean hasMore;
    private Integer lastId;
    private FragmentActivity activity;
    private String selectItemType;

    public MyItemPresenter(MyItemListView myItemListView, MyItemViewListener itemListView, MyItemDataListener myItemListModel) {
        this.view = myItemListView;
        this.adapterView = itemListView;
        this.adapterModel = myItemListModel;
        this.items = new ArrayList<>();
        this.pageSize = 31;
        // The type sent by loadMore until loadItems sets another.
        this.selectItemType = "NORMAL";
    }

    private static final void onItemsResponse(MyItemPresenter presenter, FragmentActivity activity,
            boolean isRefresh, ResponseModel responseModel, String selectItemType) {
        if (responseModel.isError()) {
            Log.e("ERROR", "myItemList_get_responseModel_null");
            return;
        }
        JsonNode data = responseModel.getData();
        // totalPrice reaches GlobalState before the rows are parsed, so it is stored even if the
        // parse then throws.
        String totalPrice = JsonHelper.getString(data, "totalPrice");
        GlobalState.INSTANCE.setTotalPrice(totalPrice);
        String percent = JsonHelper.getString(data, "per");
        JsonNode userRows = data.get("rows");
        ObjectMapper converter = new ObjectMapper();
        String jsonNodeSTR = userRows.toString();
        Object as;
        try {
            as = converter.readValue(jsonNodeSTR, new TypeReference<ArrayList<ContentItem>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayList rows = (ArrayList) as;
        // GlobalState records whether this particular page came back empty, for a refresh and for
        // later pages alike.
        if (rows.isEmpty()) {
            GlobalState.INSTANCE.setLastPageEmpty(true);
        } else {
            GlobalState.INSTANCE.setLastPageEmpty(false);
        }
        boolean hasMoreItems = false;
        // With 31 rows, the 31st is dropped, lastId becomes the 30th row's id and hasMore is true.
        // With 30 or fewer rows, all are kept, hasMore is false and lastId keeps its previous
        // value.
        if (rows.size() != 0 && rows.size() >= presenter.pageSize) {
            rows.remove(rows.size() - 1);
            presenter.lastId = ((ContentItem) rows.get(rows.size() - 1)).getId();
            hasMoreItems = true;
        }
        presenter.hasMore = hasMoreItems;
        ArrayList items = presenter.items;
        items.clear();
        items.addAll(rows);
        // showItems goes through runOnUiThread while onItemsLoaded is called straight away on the
        // listener's thread; both read the same items list.
        activity.runOnUiThread(() -> showItems(isRefresh, presenter, percent, selectItemType, totalPrice));
        presenter.view.onItemsLoaded(presenter.items);
    }

    private static final void showItems(boolean isRefresh, MyItemPresenter presenter,
            String percent, String selectItemType, String totalPrice) {
        // A refresh empties the adapter before the page is appended, so only later pages
        // accumulate.
        if (isRefresh) {
            presenter.adapterModel.clearItems();
        }
        presenter.adapterModel.appendItems(presenter.items);
        presenter.adapterModel.setPriceInfo(totalPrice, percent);
        presenter.adapterModel.applySelectType(selectItemType);
        presenter.adapterView.refresh();
    }

    private static final void onItemsFailure(MyItemPresenter presenter, NetworkResult resultModel) {
        String responseMsg = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadMyItem : " + resultModel.getStatusCode() + ", message: " + responseMsg);
    }

    private static final void onLikeResponse(Activity activity, MyItemPresenter presenter, ContentItem item,
            ResponseModel responseModel) {
        if (responseModel.isError()) {
            return;
        }
        // updateItem receives the object given to toggleLike; nothing here changes its fields.
        activity.runOnUiThread(() -> onLikeApplied(presenter, item));
    }

    private static final void onLikeApplied(MyItemPresenter presenter, ContentItem item) {
        presenter.adapterModel.updateItem(item.getId(), item);
    }

    private static final void onLikeFailure(MyItemPresenter presenter, NetworkResult resultModel) {
        String responseMsg = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] myItemLike : " + resultModel.getStatusCode() + ", message: " + responseMsg);
    }

    @Override
    public void toggleLike(final Activity activity, final int itemId, boolean isLiked, final ContentItem item) {
        // isLiked true picks the like post endpoint and false picks the delete endpoint. itemId is
        // sent under the key id, while the adapter update uses the item's own id.
        NetworkManager.getInstance().enqueueFull(activity,
                (!isLiked) ? ApiEndpoint.ITEM_LIKE_DELETE : ApiEndpoint.ITEM_LIKE_POST, Utils.mapOfStrings("id", itemId), null,
                (new ApiCallback())
                        .setResponseListener((responseModel) -> onLikeResponse(activity, this, item, responseModel))
                        .setResultListener((resultModel) -> onLikeFailure(this, resultModel)));
    }

    @Override
    public void loadItems(final FragmentActivity activity, final Integer lastId, final String selectItemType) {
        this.activity = activity;
        this.selectItemType = selectItemType;
        // A null lastId means a refresh: the request leaves lastId out, and showItems clears the
        // adapter first.
        boolean isRefresh = lastId == null;
        HashMap params = lastId != null ? Utils.mapOfValues("type", selectItemType,
                "lastId", lastId,
                "limit", Integer.valueOf(pageSize)) :
                Utils.mapOfValues("type", selectItemType,
                "limit", Integer.valueOf(pageSize));
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.USER_ITEM_LIST, params,
                (new ApiCallback())
                        .setResponseListener((responseModel) ->
                                onItemsResponse(this, activity, isRefresh, responseModel, selectItemType))
                        .setResultListener((resultModel) -> onItemsFailure(this, resultModel)));
    }

    @Override
    public void loadMore() {
        // hasMore is cleared before the request so a second call made before the response arrives
        // does nothing.
        if (this.hasMore) {
            this.hasMore = false;
            loadItems(this.activity, this.lastId, this.selectItemType);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
