/*
 * Loads a user's followers page by page into an adapter, and sends follow or unfollow requests for
 * one listed user. load sends the list request with type follower. onFollowersLoaded parses the
 * rows, drops the extra row, updates lastId and hasMore, and posts the page to notifyListUpdated
 * on the UI thread. loadMore depends on the activity, userId and lastId stored by an earlier load.
 * follow builds different parameters for each direction and, when the response has no error,
 * redraws the row by the user's id.
 */
package app.follow2;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.fasterxml.jackson.core.type.TypeReference;

import app.model2.UserFollow;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;


public final class FollowerPresenter implements FollowerContract {
   private Activity activity;
   /**
    * Id of the last row kept from the latest page; loadMore sends it as lastId to fetch the next
    * page.
    */
   private int lastId;
   private int userId;
   /**
    * True only after a page came back with at least pageSize rows; starts false, so loadMore does
    * nothing before such a page.
    */
   private boolean hasMore;
   /**
    * Rows requested per call, one more than a page shows: 31 requested, at most 30 kept.
    */
   private int pageSize;
   private final FollowerListView view;
   /**
    * Receives refresh() after each page is added.
    */
   private FollowerAdapterView adapterView;
   /**
    * Holds the rows: cleared, appended to and updated per item.
    */
   private FollowerAdapterView adapterModel;
   /**
    * Single Companion instance; the Companion type has no members of its own.
    */
   public static final FollowerPresenter.Companion Companion = new FollowerPresenter.Companion(null);
   /**
    * Sent as the type parameter of USER_FOLLOW_LIST to select the follower list of the given user.
    */
   private static String listType = "follower";

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored; it only delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public FollowerPresenter(FollowerListView view, FollowerAdapterView adapterView, FollowerAdapterView adapterModel) {
      this.view = view;
      this.adapterView = adapterView;
      this.adapterModel = adapterModel;
      // Placeholder until load stores a real id; loadMore cannot send it because hasMore is still
      // false then.
      this.userId = -1;
      this.pageSize = 31;
   }

   /**
    * Response listener of the list request. With pageSize 31, a reply of 31 rows drops the 31st,
    * shows 30 and sets lastId to the 30th row's id. A reply of 12 rows shows all 12 and sets
    * hasMore to false. An error response only logs, leaving lastId and hasMore unchanged.
    */
   private static final void onFollowersLoaded(FollowerPresenter presenter, Activity activity, boolean isFirstPage, ResponseModel responseModel) {
      if (!responseModel.isError()) {
         JsonNode rows = responseModel.getData().get("rows");
         ArrayList chunk;
         try {
            chunk = new ObjectMapper().readValue(rows.toString(), new TypeReference<ArrayList<UserFollow>>() {
            });
         } catch (IOException e) {
            // A parse failure is rethrown unchecked, so no page is shown and hasMore keeps its
            // previous value.
            throw new RuntimeException(e);
         }
         ArrayList list = chunk;
         // A full page carries one extra row that only signals that more rows exist
         if (chunk.size() != 0 && list.size() >= presenter.pageSize) {
            // Only one row is removed, even when the reply holds more than pageSize rows.
            list.remove(list.size() - 1);
            presenter.lastId = ((UserFollow)list.get(list.size() - 1)).getId();
            presenter.hasMore = true;
         } else {
            presenter.hasMore = false;
         }

         // Adapter changes must run on the UI thread because the response arrives off it, and
         // they take this page.
         activity.runOnUiThread(() -> {
            notifyListUpdated(isFirstPage, presenter, list);
         });
      } else {
         Log.e("ERROR", "UserFollower_get_responseModel_null");
      }

   }

   /**
    * On the first page the adapter is emptied before adding, so a reload replaces the list; later
    * pages are appended. refresh comes last so the view redraws after the data change.
    */
   private static final void notifyListUpdated(boolean isFirstPage, FollowerPresenter presenter, ArrayList<UserFollow> page) {
      if (isFirstPage) {
         presenter.adapterModel.clearItems();
      }

      presenter.adapterModel.addItems(page);
      presenter.adapterView.refresh();
   }

   /**
    * Result listener of the list request: logs the status code and the server message, or the text
    * null when there is no response model. Adapter and paging state are left unchanged.
    */
   private static final void onLoadError(FollowerPresenter presenter, NetworkResult resultModel) {
      ResponseModel response = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
      String message = response != null ? response.getMessage() : "null";
      Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadUserFollower : " + resultModel.getStatusCode() + ", message: " + message);
   }

   /**
    * Redraws the row only when the server reports no error; an error response changes nothing.
    */
   private static final void onFollowResponse(Activity activity, FollowerPresenter presenter, UserFollow item, ResponseModel responseModel) {
      if (!responseModel.isError()) {
         activity.runOnUiThread(() -> {
            updateFollowItem(presenter, item);
         });
      }

   }

   private static final void updateFollowItem(FollowerPresenter presenter, UserFollow item) {
      // The row is found by the listed user's id, the same id that follow sends. The item is
      // passed as given, so the row is redrawn from that object's current state.
      presenter.adapterModel.refreshItem(item.getUser().getId(), item);
   }

   /**
    * Result listener of a follow request; logs the status code and message and leaves the row
    * unchanged.
    */
   private static final void onFollowError(FollowerPresenter presenter, NetworkResult resultModel) {
      ResponseModel response = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
      String message = response != null ? response.getMessage() : "null";
      Log.e("ERROR", "[" + presenter.getClass().getName() + "] UserFollowerLike : " + resultModel.getStatusCode() + ", message: " + message);
   }

   @Override
   public void load(Activity activity, int userId, int lastId) {
      this.activity = activity;
      // userId is kept so that loadMore can repeat the same request.
      this.userId = userId;
      FollowerPresenter presenter = this;
      // lastId 0 marks the first page and clears the adapter; loadMore passes the stored lastId,
      // so its page is appended.
      boolean isFirstPage = lastId == 0;
      NetworkManager manager = NetworkManager.getInstance();
      // Sends the user id in the first map, and the cursor, pageSize as limit and the list type in
      // the second.
      manager.enqueueFull(activity, ApiEndpoint.USER_FOLLOW_LIST, Utils.mapOfStrings("id", userId), Utils.mapOfValues("lastId", lastId, "limit", presenter.pageSize, "type", listType), (new ApiCallback()).setResponseListener((responseModel) -> {
         onFollowersLoaded(presenter, activity, isFirstPage, responseModel);
      }).setResultListener((resultModel) -> {
         onLoadError(presenter, resultModel);
      }));
   }

   @Override
   public void loadMore() {
      if (this.hasMore) {
         // Cleared before sending, so repeated calls while a request is pending send nothing;
         // onFollowersLoaded sets it again from the new page. If that request fails, it stays
         // false until load is called directly.
         this.hasMore = false;
         Activity currentActivity = this.activity;
         this.load(currentActivity, this.userId, this.lastId);
      }

   }

   @Override
   public void follow(Activity activity, UserFollow item, boolean follow) {
      // Following sends the listed user's id as followingId; unfollowing sends the same id as
      // userId.
      HashMap params = follow ? Utils.mapOfValues("followingId", item.getUser().getId()) : Utils.mapOfValues("userId", item.getUser().getId());
      NetworkManager manager = NetworkManager.getInstance();
      // true posts a follow and false deletes one, each with the parameters built above.
      ApiEndpoint endpoint = follow ? ApiEndpoint.USER_FOLLOW_POST : ApiEndpoint.USER_FOLLOW_DELETE;
      FollowerPresenter presenter = this;
      manager.enqueueWithParams(activity, endpoint, params, (new ApiCallback()).setResponseListener((responseModel) -> {
         onFollowResponse(activity, presenter, item, responseModel);
      }).setResultListener((resultModel) -> {
         onFollowError(presenter, resultModel);
      }));
   }
}
