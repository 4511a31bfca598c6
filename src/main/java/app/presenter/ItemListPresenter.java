/*
 * Loads collectible items in pages from the item endpoint, filtered by tab and brand, keeps them
 * in one growing list, and sends item likes and unlikes. loadItems records the activity, tab and
 * brand and builds the query; loadMore repeats it from the stored offset, so loadItems must run
 * before loadMore or toggleLike. The response handler drops the look-ahead row, advances offset,
 * sets hasMore, passes the rows through Utils.filterOutBlockedItems and merges the rest into
 * items, which goes to the adapter model and the TalkView on the UI thread. An offset of 0 marks a
 * first page: it resets the stored offset and excludeSold, and the list is cleared before new rows
 * are added.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.model2.CollectibleItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import app.adapter.CollectibleItemsUpdater;
import app.adapter.CollectibleListHost;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.core.type.TypeReference;

public final class ItemListPresenter implements TalkComposer {
    public static final Companion DEFAULT = new Companion(null);
    private Activity activity;
    /**
     * Rows shown so far: cleared by a first-page response, by any empty response and by a failed
     * first page; later pages are appended.
     */
    private List<CollectibleItem> items;
    private final CollectibleItemsUpdater adapterView;
    private final CollectibleListHost adapterModel;

    public final TalkView getView() {
        return this.view;
    }

    private final TalkView view;

    /**
     * Set true only by a full page or a failed later page; loadMore clears it before requesting,
     * so repeated loadMore calls send one request until a response sets it again.
     */
    private boolean hasMore;
    /**
     * Offset to ask for next; grows by the rows kept from each full page, counted before blocked
     * items are filtered out.
     */
    private int offset;
    private int pageSize;
    private int brandId;
    private String tabType;
    // The sold-item exclusion asked for with the first page, kept for the later pages.
    private boolean excludeSold;

    public ItemListPresenter(TalkView view, CollectibleItemsUpdater adapterView, CollectibleListHost adapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        this.items = new ArrayList();
        // Defaults until loadItems sets them: the ALL tab, which sends no typeList, and brand -1.
        this.tabType = "ALL";
        this.brandId = -1;
        // 31 rows are asked for; a full answer shows 30 and uses the 31st only to set hasMore.
        this.pageSize = 31;
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The offset argument, not the stored field, goes into the request; when it is 0 the stored
     * offset and excludeSold are reset first, so a new first page starts a fresh paging run.
     */
    @Override
    public void loadItems(Activity activity, int offset, String tabType, boolean excludeSold, int brandId) {
        String str;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.activity = activity;
        this.tabType = tabType;
        this.brandId = brandId;
        if (offset == 0) {
            this.offset = 0;
            this.excludeSold = excludeSold;
        }
        // limit, offset and brandId are sent for every tab; tab-specific keys are added below.
        HashMap<String, Object> makeParams = Utils.mapOfValues("limit", this.pageSize, "offset", offset, "brandId", brandId);
        Intrinsics.checkNotNullExpressionValue(makeParams, "makeParam(\"limit\", limit…fset, \"brandId\", brandId)");
        // The ALL tab leaves the request without a typeList key.
        if (!Intrinsics.areEqual(tabType, "ALL")) {
            ArrayList arrayList = new ArrayList();
            // Switching on hashCode and then checking equals keeps the mapping exact: a different
            // string with a colliding hash falls through with an empty list. NORMAL maps to
            // [NORMAL], SELL to [SELL, AUCTION] and AUCTION to [AUCTION].
            switch (tabType.hashCode()) {
                case -1986416409:
                    if (!tabType.equals("NORMAL")) {
                        str = "typeList";
                        break;
                    } else {
                        arrayList.add("NORMAL");
                        str = "typeList";
                        break;
                    }
                case 2541394:
                    if (tabType.equals("SELL")) {
                        arrayList.add("SELL");
                        arrayList.add("AUCTION");
                        // Only the SELL tab reads this flag; it excludes AFTER_SELL items from the
                        // results, on the first page and the later pages alike.
                        if (this.excludeSold) {
                            ArrayList excludedStatuses = new ArrayList();
                            excludedStatuses.add("AFTER_SELL");
                            makeParams.put("excludeStatusList", excludedStatuses);
                        }
                    }
                    str = "typeList";
                    break;
                case 56125987:
                    if (!tabType.equals("AUCTION")) {
                        str = "typeList";
                        break;
                    } else {
                        arrayList.add("AUCTION");
                        str = "typeList";
                        break;
                    }
                // Any other tab name still sends typeList, but as an empty list.
                default:
                    str = "typeList";
                    break;
            }
            makeParams.put(str, arrayList);
        }
        ApiCallback apiCallback = new ApiCallback();
        // offset and activity are captured so each response is handled against the page and
        // activity it was requested for, even if loadItems runs again meanwhile.
        apiCallback.setResponseListener(rs -> onItemsLoaded(this, offset, activity, rs));
        apiCallback.setResultListener(rs -> onItemsError(activity, this, offset, rs));
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.ITEM_V3, makeParams, apiCallback);
    }

    @Override
    public void loadMore() {
        // hasMore is cleared first so a second call before the response arrives sends nothing.
        if (this.hasMore) {
            this.hasMore = false;
            Activity activity = this.activity;
            if (activity == null) {
                // Throws if loadItems has not been called yet, because the activity is only stored
                // there.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            // Passes false for excludeSold, which loadItems only stores when the offset is 0; a
            // nonzero stored offset therefore keeps the first page's choice.
            loadItems(activity, this.offset, this.tabType, false, this.brandId);
        }
    }

    /**
     * The item's current like state picks the call: not liked posts a like, liked deletes it,
     * keyed by the item id; on success the same item object is handed to the view's updateItem.
     */
    @Override
    public void toggleLike(CollectibleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NetworkManager instance = NetworkManager.getInstance();
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        ApiEndpoint apiEndpoint = !item.isMyLike() ? ApiEndpoint.ITEM_LIKE_POST : ApiEndpoint.ITEM_LIKE_DELETE;
        HashMap<String, String> mapOfStrings = Utils.mapOfStrings("id", item.getId());
        ApiCallback apiCallback = new ApiCallback();
        apiCallback.setResponseListener(rs -> onLikeResponse(this, item, rs));
        apiCallback.setResultListener(rs -> onLikeError(this, rs));
        instance.enqueueFull(activity, apiEndpoint, mapOfStrings, null, apiCallback);
    }

    /**
     * Error responses are only logged; the list, offset and hasMore are left alone.
     */
    private static final void onItemsLoaded(ItemListPresenter itemListPresenter, int offset, Activity activity, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonNode = data.get("rows");
            // A non-empty rows array is parsed; an empty one goes to renderEmptyList, which clears
            // the whole list whatever the offset, and hasMore is not changed.
            if (jsonNode.size() > 0) {
                try {
                    ArrayList arrayList = (ArrayList) mapper.readValue(jsonNode.toString(), new TypeReference<ArrayList<CollectibleItem>>() {
                    });
                    // A full page carries one extra row that only signals another page
                    if (arrayList.size() >= itemListPresenter.pageSize) {
                        arrayList.remove(arrayList.size() - 1);
                        // Example: 31 rows give 30 kept and offset 0 to 30; if 2 of those are
                        // blocked, 28 reach the list but the offset still moves by 30, so the next
                        // request starts after all 30.
                        itemListPresenter.offset += arrayList.size();
                        itemListPresenter.hasMore = true;
                    } else {
                        itemListPresenter.hasMore = false;
                    }
                    // Filtering runs after the extra row is trimmed, so only page rows are shown.
                    ArrayList shownItems = Utils.filterOutBlockedItems(arrayList);
                    Intrinsics.checkNotNullExpressionValue(shownItems, "blockUserItemRemoveList(items)");
                    // A first page replaces the list; any other offset appends to it.
                    if (offset == 0) {
                        itemListPresenter.items.clear();
                    }
                    itemListPresenter.items.addAll(shownItems);
                    activity.runOnUiThread(() -> renderItems(itemListPresenter, offset));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                activity.runOnUiThread(() -> renderEmptyList(itemListPresenter, offset));
            }
        } else {
            String str = "[" + itemListPresenter.getClass().getName() + "]";
            Log.e(str, "get items responseModel error");
        }
    }

    /**
     * The adapter model gets the presenter's own list, then the view gets that same list with the
     * request's offset.
     */
    private static final void renderItems(ItemListPresenter itemListPresenter, int offset) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        itemListPresenter.getAdapterModel().setItems(itemListPresenter.items);
        itemListPresenter.getView().showList(itemListPresenter.items, offset);
    }

    private static final void renderEmptyList(ItemListPresenter itemListPresenter, int offset) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        itemListPresenter.items.clear();
        itemListPresenter.getView().showList(itemListPresenter.items, offset);
    }

    /**
     * A failed first-page fetch empties the list on screen; a failed later page keeps the rows
     * and allows the page to be asked for again.
     */
    private static final void onItemsError(Activity activity, ItemListPresenter itemListPresenter, int offset, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        // The logged message falls back to the text "null" when there is no response model or it
        // has no message.
        ResponseModel responseModel = resultModel.getResponseModel();
        String message = "null";
        String responseMessage = responseModel != null ? responseModel.getMessage() : message;
        if (responseMessage != null) {
            message = responseMessage;
        }
        if (offset == 0) {
            activity.runOnUiThread(() -> renderEmptyOnError(itemListPresenter, offset));
        } else {
            // The stored offset was not advanced by the failure, so the next loadMore asks for the
            // same page again.
            itemListPresenter.hasMore = true;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(itemListPresenter.getClass().getName());
        sb.append("] api_get_articles_user_items : ");
        sb.append(resultModel.getStatusCode());
        sb.append(", errorMsg : ");
        sb.append(message);
        Log.e("ERROR", sb.toString());
    }

    /**
     * Same effect as renderEmptyList; onItemsError only calls it with offset 0.
     */
    private static final void renderEmptyOnError(ItemListPresenter itemListPresenter, int offset) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        itemListPresenter.items.clear();
        itemListPresenter.getView().showList(itemListPresenter.items, offset);
    }

    /**
     * Only a successful response reaches the view; the presenter does not change the item itself.
     */
    private static final void onLikeResponse(ItemListPresenter itemListPresenter, CollectibleItem item, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            Activity activity = itemListPresenter.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            activity.runOnUiThread(() -> onLikeResponse$updateUi(itemListPresenter, item));
        }
    }

    private static final void onLikeResponse$updateUi(ItemListPresenter itemListPresenter, CollectibleItem item) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        itemListPresenter.getView().updateItem(item);
    }

    /**
     * Failures only log the status code; the view is not told.
     */
    private static final void onLikeError(ItemListPresenter itemListPresenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        String tag = "ERROR";
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(itemListPresenter.getClass().getName());
        sb.append("] newsItemLike : ");
        sb.append(resultModel.getStatusCode());
        Log.e(tag, sb.toString());
    }

    public final CollectibleListHost getAdapterModel() {
        return this.adapterModel;
    }
}
