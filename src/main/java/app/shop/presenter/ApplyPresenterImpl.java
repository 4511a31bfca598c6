/*
 * Loads a paged list of shop applications from the API and applies to or withdraws from single
 * shops, pushing the results into the list adapter. loadApplies sends an optional lastId cursor,
 * and its response handler sets lastId and hasMore. loadNextPage reads those two fields to fetch
 * the next page with the activity remembered from the last load. postApply and deleteApply send
 * one shop's identifiers, flip its apply flag on success and update its row. All adapter changes
 * are posted through runOnUiThread.
 */
package app.shop.presenter;

import android.util.Log;
import android.widget.Toast;

import ui.base.BaseKeyboardActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.Shop;
import app.myapps.list.AdapterControl;
import app.myapps.list.ApplicationListUpdater;
import com.fasterxml.jackson.core.type.TypeReference;

public final class ApplyPresenterImpl implements ApplyPresenter{

    private final ShopView shopView;
    private AdapterControl adapterView;
    private ApplicationListUpdater adapterModel;
    private BaseKeyboardActivity currentActivity;

    private ArrayList<Shop> items;
    private Integer lastId; // 마지막 로드된 id 값
    private int pageSize;
    private boolean hasMore;

    public ApplyPresenterImpl(ShopView shopView, AdapterControl adapterView, ApplicationListUpdater adapterModel) {
        this.shopView = shopView;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;

        items = new ArrayList<>();
        // Asks for one row more than a page shows: a full 31-row reply means more rows exist, and
        // the extra row is dropped before display.
        pageSize = 31;
    }

    /**
     * Clears hasMore before sending, so repeated calls while a page is loading send nothing; the
     * response sets it again. Does nothing until a loaded page has set hasMore.
     */
    @Override
    public void loadNextPage() {
        if (hasMore) {
            hasMore = false;
            loadApplies(currentActivity, lastId);
        }
    }

    @Override
    public void deleteApply(final BaseKeyboardActivity activity, final Shop myApplication, boolean isPrev, Integer position) {
        int shopId = myApplication.getShopId();
        String shopType = myApplication.getShopType();
        // The apply flag is flipped locally only after the server accepts the delete, and its new
        // value is read before the UI update is posted.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_DELETE, Utils.mapOfValues("shopType", shopType, "shopId", shopId), new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        myApplication.toggleApply();
                        boolean apply = myApplication.isApply();

                        activity.runOnUiThread(() -> {
                            // When isPrev is false the row stays and only its check mark follows
                            // the new flag; otherwise the row at position is removed if one was
                            // given.
                            if (!isPrev) {
                                Toast.makeText(activity, R.string.apply_previous_msg, Toast.LENGTH_SHORT).show();
                                adapterView.setCheckVisible(myApplication.getId(), apply);
                            } else {
                                if (position != null)
                                    adapterView.removeItem(position);
                                adapterView.refresh();
                            }

                        });
                    } else {
                        Log.e("ERROR", "myApplication_delete_responseModel_null");
                    }
                }).setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] deleteMyApplyNewsShop : " + resultModel.getStatusCode())));
    }

    @Override
    public void loadApplies(BaseKeyboardActivity activity, Integer lastId) {
        currentActivity = activity;
        items.clear();

        // A null cursor means a first page, so the adapter's applications are cleared before the
        // new rows are added; a cursor appends.
        final boolean isRefresh = (lastId == null);

        HashMap<String, Object> params = (lastId != null) ? Utils.mapOfValues("lastId", lastId, "limit", pageSize) :
                Utils.mapOfValues("limit", pageSize);

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.APPLY_LIST, params, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        JsonNode rows = responseModel.getData().get("rows");
                        final ArrayList<Shop> loadedItems = new ObjectMapper().convertValue(rows, new TypeReference<ArrayList<Shop>>() {});

                        // Example: 31 rows come back, so the last is dropped, 30 are kept, lastId
                        // becomes the 30th id and hasMore is true. With 12 rows all are kept,
                        // hasMore is false and lastId is unchanged.
                        if (loadedItems.size() == 0 || loadedItems.size() < pageSize) {
                            hasMore = false;
                        } else {
                            loadedItems.remove(loadedItems.size() - 1);
                            hasMore = true;
                            this.lastId = loadedItems.get(loadedItems.size() - 1).getId();
                        }
                        activity.runOnUiThread(() -> {
                            items.clear();
                            items.addAll(loadedItems);
                            if (isRefresh) {
                                adapterModel.clearApplications();
                            }
                            adapterModel.addApplications(loadedItems);

                            adapterView.refresh();
                        });
                    } else {
                        Log.e("ERROR", "myApplication_apply_get_responseModel_null");
                    }
                })
                .setResultListener(resultModel -> {
                    // Logs the status code and the message, or "null" when there is no response
                    // model; the list is left as it was.
                    ResponseModel responseModel = (resultModel.getResponseModel() != null) ? resultModel.getResponseModel() : null;
                    String message = (responseModel != null) ? responseModel.getMessage() : "null";
                    Log.e("ERROR", "[" + getClass().getName() + "] loadMyApplication : " + resultModel.getStatusCode() + ", message: " + message);
                }));
    }

    @Override
    public void postApply(final BaseKeyboardActivity activity, final Shop myApplication) {
        int eventId = myApplication.getEventId();
        int shopId = myApplication.getShopId();
        String shopType = myApplication.getShopType();

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_POST, Utils.mapOfValues("eventId", eventId, "shopId", shopId, "shopType", shopType), new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        // Flips the apply flag only after the server accepts, then shows a
                        // completion toast and the check mark for the new flag.
                        myApplication.toggleApply();
                        boolean apply = myApplication.isApply();

                        activity.runOnUiThread(() -> {
                            Toast.makeText(activity, R.string.apply_complete_msg, Toast.LENGTH_SHORT).show();
                            adapterView.setCheckVisible(myApplication.getId(), apply);
                        });
                    } else {
                        Log.e("ERROR", "myApplication_apply_post_responseModel_null");
                    }
                })
                .setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] postMyApplyNewsShop : " + resultModel.getStatusCode())));
    }

}
