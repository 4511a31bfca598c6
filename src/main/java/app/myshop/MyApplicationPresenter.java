/*
 * Manages a paged list of Shop applications, sending apply, delete and list requests through
 * NetworkManager. Each request pairs a response listener with a result listener. The response
 * listener returns early on an error ResponseModel; otherwise it updates the Shop or the loaded
 * rows and posts the adapter work with runOnUiThread. The result listener's handler only logs.
 * Paging asks for pageSize rows and treats a full page's last row as a look-ahead marker. lastId
 * and hasMore are kept for loadMore, which reuses the activity stored by loadApplications.
 */
package app.myshop;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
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
import app.model2.Shop;
import app.myapps.list.AdapterControl;
import app.myapps.list.ApplicationListUpdater;

import com.fasterxml.jackson.core.type.TypeReference;

public final class MyApplicationPresenter implements MyApplicationContract {
    private final MyApplicationView view;

    private AdapterControl adapterView;
    private ApplicationListUpdater adapterModel;

    /**
     * Holds only the rows of the latest page: loadApplications clears it before each request and
     * onLoadResponse fills it, so adapterModel is given one page at a time.
     */
    private ArrayList<Shop> applications;

    /**
     * A full page of 31 rows shows 30; the 31st only signals that more rows exist.
     */
    private int pageSize;
    /**
     * Starts false, so loadMore does nothing until a full page has arrived.
     */
    private boolean hasMore;
    private Integer lastId;
    /**
     * Stored by loadApplications for loadMore to reuse; it is null until the first load.
     */
    private FragmentActivity activity;

    public MyApplicationPresenter(MyApplicationView myApplicationView, AdapterControl myApplicationListView, ApplicationListUpdater myApplicationListModel) {
        this.view = myApplicationView;
        this.adapterView = myApplicationListView;
        this.adapterModel = myApplicationListModel;
        this.applications = new ArrayList();
        this.pageSize = 31;
    }

    private static final void onPostResponse(Shop shop, FragmentActivity activity,
            MyApplicationPresenter presenter, ResponseModel responseModel) {
        if (responseModel.isError()) {
            Log.e("ERROR", "myApplication_apply_post_responseModel_null");
            return;
        }
        // The apply flag is flipped only after a non-error response, and its new value decides
        // whether the check mark shows.
        shop.toggleApply();
        boolean isApply = shop.isApply();
        activity.runOnUiThread(() -> onPostApplied(activity, presenter, shop, isApply));
    }

    private static final void onPostApplied(FragmentActivity activity,
            MyApplicationPresenter presenter, Shop myApplication, boolean isApply) {
        Toast.makeText(activity, R.string.apply_complete_msg, Toast.LENGTH_SHORT).show();
        presenter.adapterView.setCheckVisible(myApplication.getId(), isApply);
    }

    private static final void onPostFailure(MyApplicationPresenter presenter, NetworkResult resultModel) {
        // Logs only the status code; no UI change is made here.
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] postMyApplyNewsShop : " + resultModel.getStatusCode());
    }

    private static final void onDeleteResponse(Shop shop, FragmentActivity activity,
            boolean isSingleApply, MyApplicationPresenter presenter, Integer position, ResponseModel responseModel) {
        if (responseModel.isError()) {
            Log.e("ERROR", "myApplication_delete_responseModel_null");
            return;
        }
        shop.toggleApply();
        boolean isApply = shop.isApply();
        activity.runOnUiThread(() -> onDeleteApplied(isSingleApply, activity, presenter, shop, isApply, position));
    }

    private static final void onDeleteApplied(boolean isSingleApply, FragmentActivity activity,
            MyApplicationPresenter presenter, Shop myApplication, boolean isApply, Integer position) {
        // A non-single delete keeps the row and only updates its check mark. A single delete
        // removes the row at position, when one is given, and then refreshes.
        if (!isSingleApply) {
            Toast.makeText(activity, R.string.apply_previous_msg, Toast.LENGTH_SHORT).show();
            presenter.adapterView.setCheckVisible(myApplication.getId(), isApply);
            return;
        }
        if (position != null) {
            presenter.adapterView.removeItem(position);
        }
        presenter.adapterView.refresh();
    }

    private static final void onDeleteFailure(MyApplicationPresenter presenter, NetworkResult resultModel) {
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] deleteMyApplyNewsShop : " + resultModel.getStatusCode());
    }

    private static final void onLoadResponse(MyApplicationPresenter presenter, FragmentActivity activity,
            boolean isRefresh, ResponseModel responseModel) {
        if (responseModel.isError()) {
            Log.e("ERROR", "myApplication_apply_get_responseModel_null");
            return;
        }
        // The rows node is turned back into text and parsed by Jackson into Shop objects; a parse
        // failure escapes as UncheckedIOException.
        JsonNode jsonNodeRows = responseModel.getData().get("rows");
        ObjectMapper converter = new ObjectMapper();
        String jsonNodeSTR = jsonNodeRows.toString();
        Object as;
        try {
            as = converter.readValue(jsonNodeSTR, new TypeReference<ArrayList<Shop>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayList list = (ArrayList) as;
        presenter.hasMore = true;
        // With 31 rows, 31 is not below 31, so hasMore stays true, the 31st row is dropped and
        // lastId becomes the 30th row's id. With 12 rows, hasMore is false, all 12 are kept and
        // lastId keeps its old value.
        if (list.size() == 0 || list.size() < presenter.pageSize) {
            presenter.hasMore = false;
        } else {
            list.remove(list.size() - 1);
            // lastId is read after the removal, so it belongs to the last row kept, not to the
            // dropped marker row.
            presenter.lastId = ((Shop) list.get(list.size() - 1)).getId();
        }
        presenter.applications.addAll(list);
        activity.runOnUiThread(() -> onApplicationsLoaded(isRefresh, presenter));
    }

    private static final void onApplicationsLoaded(boolean isRefresh, MyApplicationPresenter presenter) {
        // A refresh clears the adapter's rows first; pages from loadMore are appended instead.
        if (isRefresh) {
            presenter.adapterModel.clearApplications();
        }
        presenter.adapterModel.addApplications(presenter.applications);
        presenter.adapterView.refresh();
    }

    private static final void onLoadFailure(MyApplicationPresenter presenter, NetworkResult resultModel) {
        // The response model may be null here, and the text "null" is logged in its place.
        String responseMsg = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadMyApplication : " + resultModel.getStatusCode() + ", message: " + responseMsg);
    }

    @Override
    public void postApplication(final FragmentActivity activity, final Shop myApplication) {
        // The Shop passed in is changed only later, in onPostResponse, once the server replies
        // without an error.
        int eventId = myApplication.getEventId();
        int shopId = myApplication.getShopId();
        String shopType = myApplication.getShopType();
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_POST, Utils.mapOfValues("eventId", Integer.valueOf(eventId),
                "shopId", Integer.valueOf(shopId),
                "shopType", shopType),
                new ApiCallback()
                        .setResponseListener((responseModel) -> onPostResponse(myApplication, activity, this, responseModel))
                        .setResultListener((resultModel) -> onPostFailure(this, resultModel)));
    }

    @Override
    public void deleteApplication(final FragmentActivity activity, final Shop myApplication, final boolean isSingleApply, final Integer position) {
        // The delete request sends only shopType and shopId, not eventId.
        int shopId = myApplication.getShopId();
        String shopType = myApplication.getShopType();
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_DELETE, Utils.mapOfValues("shopType", shopType,
                "shopId", Integer.valueOf(shopId)),
                (new ApiCallback())
                        .setResponseListener((responseModel) -> onDeleteResponse(myApplication, activity, isSingleApply, this, position, responseModel))
                        .setResultListener((resultModel) -> onDeleteFailure(this, resultModel)));
    }

    @Override
    public void loadApplications(final FragmentActivity activity, final Integer lastId) {
        this.activity = activity;
        // Cleared before the request so the response adds just the new page.
        this.applications.clear();
        // A null lastId means a first load or a refresh: the request leaves lastId out, and
        // onApplicationsLoaded clears the adapter first.
        boolean isRefresh = lastId == null;
        HashMap params = lastId != null ? Utils.mapOfValues("lastId", lastId,
                "limit", pageSize) :
                Utils.mapOfValues("limit", this.pageSize);
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.APPLY_LIST, params,
                (new ApiCallback())
                        .setResponseListener((responseModel) -> onLoadResponse(this, activity, isRefresh, responseModel))
                        .setResultListener((resultModel) -> onLoadFailure(this, resultModel)));
    }

    @Override
    public final void loadMore() {
        // hasMore is cleared first, so repeated calls before the response don't send a second
        // request. It only turns true in onLoadResponse, so activity and lastId were already
        // stored by an earlier loadApplications.
        if (this.hasMore) {
            this.hasMore = false;
            loadApplications(this.activity, this.lastId);
        }
    }
}
