/*
 * Loads a paged list of collectible items filtered by tab through NetworkManager, and toggles an
 * item's like. loadItems stores the Activity, the tab and, on a first page, the sold-item
 * exclusion. loadMore reuses these values with the stored offset, and toggleLike posts to the
 * stored Activity, so loadItems must run first. Each request asks for 31 rows; a full reply keeps
 * 30, advances offset by 30 and sets hasMore. Blocked items are removed from the parsed rows, the
 * rest are added to the accumulated items list, and that list is passed to the adapter callback on
 * the UI thread.
 */
package app.presenter3;

import android.app.Activity;
import android.util.Log;

import callbacks.ItemAdapterView;
import app.adapter4.ListCallback;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.CollectibleItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import com.fasterxml.jackson.core.type.TypeReference;

public final class ItemListPresenterImpl implements ItemListPresenter {

    /**
     * The only Companion instance; the class has no members and a private constructor.
     */
    public static final Companion Companion = new Companion();

    private final ItemAdapterView adapterView;
    private final ListCallback adapterModel;
    private final ItemListView view;
    private Activity activity;

    /**
     * items accumulates pages since the last first-page load; tabType stays ALL until loadItems
     * replaces it, and loadMore reuses it.
     */
    private List<CollectibleItem> items = new ArrayList<>();
    private String tabType = "ALL";

    private boolean hasMore;
    /**
     * Offset sent with every page after the first; it counts the rows the server returned,
     * including ones later hidden as blocked.
     */
    private int offset;
    // The sold-item exclusion asked for with the first page, kept for the later pages.
    private boolean excludeSold;
    private int limit = 31;

    public ItemListPresenterImpl(ItemListView view, ItemAdapterView adapterView,
            ListCallback adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    @Override
    public void toggleLike(CollectibleItem item) {
        NetworkManager manager = NetworkManager.getInstance();
        // An item not yet liked gets ITEM_LIKE_POST and a liked one gets ITEM_LIKE_DELETE; only a
        // non-error response reaches view.updateItem.
        manager.enqueueFull(activity,
                !item.isMyLike()?ApiEndpoint.ITEM_LIKE_POST:ApiEndpoint.ITEM_LIKE_DELETE,
                Utils.mapOfStrings("id",item.getId()),
                null,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                activity.runOnUiThread(() -> view.updateItem(item));
                            }
                        })
                        .setResultListener(resultModel -> {
                            // Failures log only the status code; the item and the view are left as
                            // they were.
                            Log.e("ERROR",
                                    "[" + getClass().getName() + "] newsItemLike : " +
                                            resultModel.getStatusCode());
                        }));

        }

    @Override
    public void loadMore() {
        if (hasMore) {
            // Cleared first so repeated calls do not enqueue the same page twice; a full reply
            // sets it again.
            hasMore = false;
            // When offset is non-zero the false argument is ignored, and the excludeSold value
            // kept from the first page applies.
            loadItems(activity, offset,tabType,false);
        }
    }

    @Override
    public void loadItems(Activity activity, int offset, String tabType, boolean excludeSoldItems) {
        this.activity = activity;
        this.tabType = tabType;

        NetworkManager manager = NetworkManager.getInstance();
        if (offset == 0) {
            this.offset = 0;
        }
        // The offset parameter only picks the case: a first page sends no offset key, and any
        // other page sends the stored this.offset rather than the argument. Example: after one
        // full page, loadItems(a, 30, ...) sends limit 31 and offset 30.
        HashMap<String, Object> param = (offset == 0)?
                Utils.mapOfValues("limit",limit): Utils.mapOfValues("limit",limit, "offset", this.offset);
        if (!tabType.equals("ALL")) {
            ArrayList<String> typeList = new ArrayList<>();
            // ALL sends no typeList, SELL asks for SELL and AUCTION together, and a tab name not
            // matched below sends an empty list.
            switch (tabType) {
                case "AUCTION":
                    typeList.add("AUCTION");
                    break;
                case "NORMAL":
                    typeList.add("NORMAL");
                    break;
                case "SELL":
                    typeList.add("SELL");
                    typeList.add("AUCTION");
                    // Sold items are excluded on every page of a list whose first page excluded
                    // them, so the offset counts the same rows.
                    if (offset == 0) {
                        excludeSold = excludeSoldItems;
                    }
                    if (excludeSold) {
                        ArrayList<String> excludeStatusList = new ArrayList<>();
                        excludeStatusList.add(("AFTER_SELL"));
                        param.put("excludeStatusList", excludeStatusList);
                    }
                    break;
            }
            param.put("typeList", typeList);
        }

        manager.enqueueWithParams(activity,
                ApiEndpoint.ITEM_V3,
                param,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (responseModel.isError()) {
                                Log.e("[" + getClass().getName() + "]", "get items responseModel error");
                                return;
                            }
                            ObjectMapper mapper = new ObjectMapper();
                            JsonNode data = responseModel.getData();
                            JsonNode list = data.get("rows");
                            // An empty rows array on a later page leaves the list and the adapter
                            // untouched; on the first page it empties both.
                            if (list.size() > 0) {
                                try {
                                    ArrayList<CollectibleItem> items = (ArrayList<CollectibleItem>) mapper.readValue(list.toString(), new TypeReference<ArrayList<CollectibleItem>>() {
                                    });

                                    // One row more than a page is requested; its presence means another page exists.
                                    if (items.size() >= limit) {
                                        items.remove(items.size() - 1);
                                        // Example: 31 rows with 2 blocked among the first 30 leave
                                        // 30 after trimming, so offset grows by 30 and 28 items
                                        // are added, which keeps the server offset aligned with
                                        // its own rows.
                                        this.offset += items.size();
                                        hasMore = true;
                                    } else {
                                        hasMore = false;
                                    }

                                    // Filtering happens after the extra row is trimmed, so
                                    // visibleItems holds only this page's rows.
                                    ArrayList<CollectibleItem> visibleItems = Utils.filterOutBlockedItems(items);

                                    // Clearing comes after a successful parse, so a failed
                                    // first-page reload keeps the previous items.
                                    if (offset == 0) {
                                        this.items.clear();
                                    }
                                    this.items.addAll(visibleItems);

                                    activity.runOnUiThread(() -> {
                                        // The adapter gets the accumulated list itself, which
                                        // later loads clear or extend.
                                        adapterModel.onListLoaded(this.items);
                                    });
                                } catch (IOException e) {

                                    // Parse failures are only printed; items, offset and hasMore
                                    // keep their values.
                                    e.printStackTrace();
                                }
                            } else if (offset == 0) {
                                hasMore = false;
                                this.items.clear();
                                activity.runOnUiThread(() -> adapterModel.onListLoaded(this.items));
                            }
                        })
                        .setResultListener(resultModel -> {
                            // Logs the status code and the server message, or null when there is
                            // no response model.
                            Log.e("ERROR", "[" + getClass().getName() +
                                    "] api_get_articles_user_items : " +
                                    resultModel.getStatusCode() +
                                    ", errorMsg : " + Optional.ofNullable(resultModel.getResponseModel())
                                    .map(ResponseModel::getMessage)
                                    .orElse("null"));
                        }));
    }

    public final ListCallback getAdapterModel() {
        return adapterModel;
    }

    public final ItemListView getView() {
        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
