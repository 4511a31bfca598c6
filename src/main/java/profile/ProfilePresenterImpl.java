/*
 * Runs a user profile screen. It fetches the profile, the item counts and a cursor-paged item
 * list, and sends follow and like changes, then passes the results to ProfileView and the
 * NewsCallback model and refreshes the NewsAdapterView. Each request builds an ApiCallback: its
 * response listener converts the JSON with Jackson and posts adapter updates through the
 * Activity's runOnUiThread, and its result listener only logs. Paging keeps userId, itemType,
 * lastId and hasMore in fields so that loadMore can call loadItems again with the last kept row's
 * id as the cursor. loadProfile or loadItems must run first, because loadMore reads the stored
 * activity.
 */
package profile;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.type.TypeReference;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.GlobalState;
import app.common.JsonHelper;
import app.model2.ContentItem;
import app.model2.ItemCount;
import app.model2.NewsDetail;
import app.adapter.NewsAdapterView;
import app.news.NewsCallback;

public final class ProfilePresenterImpl implements ProfilePresenter {
    public static final Companion INSTANCE = new Companion(null);
    private final ProfileView view;
    private NewsAdapterView adapterView;
    private NewsCallback adapterModel;
    private Activity activity;
    /**
     * Holds only the most recent page. Each successful list response clears it before refilling
     * it.
     */
    private ArrayList<ContentItem> items;
    private int userId;
    /**
     * Cursor for the next page: the id of the last row kept. It stays null until a full page
     * arrives, and a null value makes loadItems ask for the first page.
     */
    private Integer lastId;
    private int pageSize;
    /**
     * True when a full page came back. loadMore clears it before it sends a request, so repeated
     * calls issue only one.
     */
    private boolean hasMore;
    private String itemType;

    public ProfilePresenterImpl(ProfileView view, NewsAdapterView adapterView, NewsCallback adapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        this.items = new ArrayList<>();
        // -1 marks that no user has been loaded yet. loadItems replaces it.
        this.userId = -1;
        // A full page is 31 rows: 30 are kept and the 31st only shows that another page exists.
        this.pageSize = 31;
        // Item type sent as "type" when the caller has not chosen another one. loadMore sends the
        // value stored by the last loadItems call.
        this.itemType = "NORMAL";
    }

    @Override
    public void loadProfile(Activity activity, int userId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onProfileResponse(activity, this, responseModel))
                .setResultListener(resultModel -> logProfileError(this, resultModel));

        NetworkManager.getInstance().enqueueFull(
                activity,
                ApiEndpoint.OTHER_USER_PROFILE,
                Utils.mapOfStrings("id", userId),
                null,
                listener
        );
    }

    private final void onProfileResponse(Activity activity, ProfilePresenterImpl profilePresenterImpl, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            // Converts the whole data node into a NewsDetail, and the view and adapter then
            // receive it on the UI thread.
            final NewsDetail newsDetail = new ObjectMapper().convertValue(responseModel.getData(), new TypeReference<NewsDetail>() {
            });
            activity.runOnUiThread(() -> showProfile(profilePresenterImpl, newsDetail));
        } else {
            Log.e("ERROR", "loadOtherUserProfile_get_responseModel_null");
        }

    }

    /**
     * The view and the adapter model get the detail first, so that the adapter redraws with it in
     * place.
     */
    private final void showProfile(ProfilePresenterImpl profilePresenterImpl, final NewsDetail newsDetail) {
        profilePresenterImpl.view.showProfile(newsDetail);
        profilePresenterImpl.adapterModel.onDetailReady(newsDetail);
        profilePresenterImpl.adapterView.refresh();

    }

    private final void logProfileError(final ProfilePresenterImpl profilePresenterImpl, NetworkResult resultModel) {
        Log.e("ERROR", '[' + profilePresenterImpl.getClass().getName() + "] loadOtherUserProfile : " + resultModel.getStatusCode() + ", message: " + (resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null"));

    }

    @Override
    public void loadItemCount(Activity activity, int userId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onItemCountResponse(activity, this, responseModel))
                .setResultListener(resultModel -> logItemCountError(this, resultModel));

        NetworkManager.getInstance().enqueueFull(
                activity,
                ApiEndpoint.USER_ITEM_HISTORY_COUNT,
                Utils.mapOfStrings("id", userId),
                null,
                listener
        );

    }

    private final void onItemCountResponse(Activity activity, ProfilePresenterImpl profilePresenterImpl, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            // When data is not a JSON object, nothing is shown and nothing is logged.
            if (data.isObject()) {
                // The counts are read from the nested "item" node, not from data itself.
                final ItemCount itemCount = new ObjectMapper().convertValue(data.get("item"), new TypeReference<ItemCount>() {
                });
                activity.runOnUiThread(() -> showItemCount(profilePresenterImpl, itemCount));
            }
        } else {
            Log.e("ERROR", "[" + profilePresenterImpl.getClass().getName() + "] loadUsersHistoryItemCollectionCount : response model error");
        }

    }

    private final void showItemCount(ProfilePresenterImpl profilePresenterImpl, ItemCount itemCount) {
        profilePresenterImpl.adapterModel.onSummaryReady(itemCount);
    }

    private final void logItemCountError(final ProfilePresenterImpl profilePresenterImpl, NetworkResult resultModel) {
        // Logs only the status code, without the server message.
        Log.e("ERROR", '[' + profilePresenterImpl.getClass().getName() + "] loadUsersHistoryItemCollectionCount : " + resultModel.getStatusCode());

    }

    @Override
    public void loadItems(Activity activity, int userId, Integer lastId, String selectItemType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(selectItemType, "selectItemType");
        this.activity = activity;
        this.userId = userId;
        this.itemType = selectItemType;
        // A null cursor means this is the first page. showItemList uses that to empty the adapter
        // model before it fills it.
        final boolean isFirstPage = lastId == null;
        // lastId is sent only when present, so the first request carries just type and limit.
        HashMap params = lastId != null ? Utils.mapOfValues(
                "type", selectItemType,
                "lastId", lastId,
                "limit", this.pageSize
        ) : Utils.mapOfValues(
                "type", selectItemType,
                "limit", this.pageSize
        );
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onItemListResponse(this, activity, isFirstPage, responseModel))
                .setResultListener(resultModel -> logItemListError(this, resultModel));

        // The user id goes in the first map and the paging values go in the second.
        NetworkManager.getInstance().enqueueFull(
                activity,
                ApiEndpoint.OTHER_USER_ITEM_LIST,
                Utils.mapOfStrings("id", userId),
                params,
                listener
        );
    }

    private final void onItemListResponse(final ProfilePresenterImpl profilePresenterImpl, Activity activity, boolean isFirstPage, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            // totalPrice is stored in GlobalState as soon as it arrives, and also passed to the
            // adapter model on the UI thread.
            String totalPrice = JsonHelper.getString(data, "totalPrice");
            GlobalState.INSTANCE.setTotalPrice(totalPrice);
            JsonNode rows = data.get("rows");
            ArrayList items = (ArrayList) new ObjectMapper().convertValue(rows, new TypeReference<ArrayList<ContentItem>>() {
            });
            // A full page carries one extra row that only signals more data
            if (items.size() == 0 || items.size() < profilePresenterImpl.pageSize) {
                // Example: 12 rows come back, fewer than 31, so all 12 are kept, lastId stays as
                // it was and loadMore will do nothing.
                profilePresenterImpl.hasMore = false;
            } else {
                items.remove(items.size() - 1);
                // Example: 31 rows come back, the 31st is removed, and lastId becomes the id of
                // the 30th row, which loadMore sends as the cursor.
                profilePresenterImpl.lastId = Integer.valueOf(((ContentItem) items.get(items.size() - 1)).getId());
                profilePresenterImpl.hasMore = true;
            }
            // Replaces the previous page instead of adding to it. Only this page reaches
            // onListLoaded.
            profilePresenterImpl.items.clear();
            profilePresenterImpl.items.addAll(items);
            activity.runOnUiThread(() -> showItemList(isFirstPage, profilePresenterImpl, totalPrice));
            profilePresenterImpl.view.showItems(items);

        } else {
            Log.e("ERROR", "OtherUserProfileItemList_get_responseModel_null");
        }
    }

    private final void showItemList(boolean isFirstPage, ProfilePresenterImpl profilePresenterImpl, String totalPrice) {
        // Only the first page empties the adapter model. Later pages are passed to onListLoaded
        // without that reset.
        if (isFirstPage) {
            profilePresenterImpl.adapterModel.onEmpty();
        }
        profilePresenterImpl.adapterModel.onListLoaded(profilePresenterImpl.items);
        profilePresenterImpl.adapterModel.setTotalPrice(totalPrice);
        // refresh comes last so that the adapter redraws after the list and total price are both
        // set.
        profilePresenterImpl.adapterView.refresh();
    }

    private final void logItemListError(final ProfilePresenterImpl profilePresenterImpl, NetworkResult resultModel) {
        Log.e("ERROR", '[' + profilePresenterImpl.getClass().getName() + "] loadOtherUserProfileUserItems : " + resultModel.getStatusCode() + ", message: " + (resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null"));

    }

    @Override
    public void loadMore() {
        if (this.hasMore) {
            // Clearing the flag first keeps a second scroll event from sending a duplicate request
            // before the response sets it again.
            this.hasMore = false;
            Activity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            // Repeats the last query with the stored user, type and cursor. A null lastId here
            // would fetch the first page again.
            loadItems(activity, this.userId, this.lastId, this.itemType);
        }

    }

    @Override
    public void followUser(Activity activity, final NewsDetail item, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onFollowResponse(activity, this, item, responseModel))
                .setResultListener(resultModel -> logFollowError(this, resultModel));

        // isFollowed is the state wanted: true sends followingId to USER_FOLLOW_POST, and false
        // sends userId to USER_FOLLOW_DELETE. Both carry the profile's id.
        HashMap params = isFollowed
                ? Utils.mapOfValues("followingId", item.getId())
                : Utils.mapOfValues("userId", item.getId());
        NetworkManager.getInstance().enqueueWithParams(
                activity,
                isFollowed ? ApiEndpoint.USER_FOLLOW_POST : ApiEndpoint.USER_FOLLOW_DELETE,
                params,
                listener
        );

    }

    /**
     * Only a successful reply updates the adapter. Failures are only logged by the result
     * listener.
     */
    private final void onFollowResponse(Activity activity, ProfilePresenterImpl profilePresenterImpl, final NewsDetail newsDetail, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            activity.runOnUiThread(() -> updateFollowState(profilePresenterImpl, newsDetail));
        }

    }

    /**
     * Passes the same NewsDetail object, which this code does not change, to the adapter model
     * under its id.
     */
    private final void updateFollowState(ProfilePresenterImpl profilePresenterImpl, final NewsDetail newsDetail) {
        profilePresenterImpl.adapterModel.onDetailLoaded(newsDetail.getId(), newsDetail);


    }

    private final void logFollowError(final ProfilePresenterImpl profilePresenterImpl, NetworkResult resultModel) {
        String message = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : null;
        // When the message is null or empty, a fixed fallback text is logged in its place.
        Log.e("ERROR", '[' + profilePresenterImpl.getClass().getName() + "] OtherUserProfileItemFollow : " + resultModel.getStatusCode() + ", message: " + (message == null || message.length() == 0 ? "에러 메세지가 없습니다." : message));

    }

    @Override
    public void likeItem(Activity activity, int itemId, boolean isLiked, ContentItem item) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        ApiCallback listener = new ApiCallback()
                .setResponseListener(responseModel -> onLikeResponse(activity, this, item, responseModel))
                .setResultListener(resultModel -> logLikeError(this, resultModel));

        // isLiked true calls ITEM_LIKE_POST and false calls ITEM_LIKE_DELETE, with the item id in
        // the first map.
        NetworkManager.getInstance().enqueueFull(
                activity,
                isLiked ? ApiEndpoint.ITEM_LIKE_POST : ApiEndpoint.ITEM_LIKE_DELETE,
                Utils.mapOfStrings("id", itemId),
                null,
                listener
        );

    }

    private final void onLikeResponse(Activity activity, ProfilePresenterImpl profilePresenterImpl, ContentItem item, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            activity.runOnUiThread(() -> updateLikeState(profilePresenterImpl, item));
        }

    }

    private final void updateLikeState(ProfilePresenterImpl profilePresenterImpl, final ContentItem contentItem) {
        // Passes the ContentItem, which this code does not change, to the adapter model under its
        // id.
        profilePresenterImpl.adapterModel.onItemLoaded(contentItem.getId(), contentItem);

    }

    private final void logLikeError(final ProfilePresenterImpl profilePresenterImpl, NetworkResult resultModel) {
        // Logs only the status code, without the server message.
        Log.e("ERROR", '[' + profilePresenterImpl.getClass().getName() + "] OtherUserProfileItemLike : " + resultModel.getStatusCode());

    }

    /**
     * Has no members. The public constructor that takes a DefaultConstructorMarker exists only so
     * that INSTANCE can be built with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
