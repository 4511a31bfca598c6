/*
 * Drives an item detail screen: each public action enqueues one NetworkManager request whose
 * ApiCallback passes the response or the failure to a private static helper. The helpers parse the
 * JSON body with Jackson on the thread the callback runs on. They store shared state on the
 * presenter (the loaded item, the flattened comment list, the paging cursor and the error dialog),
 * then post view and adapter updates with runOnUiThread. Every failure is logged with its status
 * code and server message. Only a body carrying an errorCode can show the shared ConfirmDialog, so
 * loadItemDetail or loadAuctionBidList must run before such an error arrives.
 */
package app.itemdetail;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;
import app.common.GlobalState;
import app.common.JsonHelper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.AuctionInfo;
import app.model2.Comment;
import app.model2.ItemData;
import app.model2.ListItem;
import app.model2.TalkRoom;
import callbacks.ItemAdapterView;
import callbacks.ItemListener;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Presenter for the item detail screen. Loads the item, its comments and bids
 * from the backend and updates the view.
 */
public final class ItemDetailPresenter implements ItemActionListener {

    public static final Companion companion = new Companion();
    private final ItemWriteView view;
    private Activity activity;
    private ItemListener adapterModel;
    private ItemAdapterView adapterView;
    /**
     * Set by onItemDetailResponse and again by onTalkRoomExistenceResponse, and read by
     * removeComment to lower the comment count.
     */
    private ItemData item;
    /**
     * The flattened list of parents and replies handed to the adapter. It is created once in the
     * constructor and never reassigned, only cleared and refilled.
     */
    private List<Comment> comments;
    /**
     * Fixed at 3. It is both the requested limit and the size that marks a page as full.
     */
    private int pageSize;
    /**
     * Stays -1 until a full page sets it to the id of that page's second row.
     */
    private int lastCommentId;
    /**
     * False until a full page arrives. loadComments reads it to decide whether to send the lastId
     * cursor.
     */
    private boolean hasNextPage;
    /**
     * Null until createDialog or loadAuctionBidList runs. The error helpers call showMessage on it
     * directly.
     */
    private ConfirmDialog dialog;

    public ItemDetailPresenter(ItemWriteView view, ItemAdapterView adapterView, ItemListener adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        pageSize = 3;
        lastCommentId = -1;
        comments = new ArrayList<>();
    }

    @Override
    public void loadComments(Activity activity, int itemId, int lastId) {
        // Each request asks for pageSize (3) comments; onCommentsResponse treats a full page of 3
        // as a sign that more may follow.
        HashMap urlParams;
        // Stays -1 unless both cursor checks below accept lastId.
        int queryLastId = -1;
        if (lastId > -1) {
            // A lastId of 0 or more also clears the stored comments. With the next check, the list
            // is empty whenever lastId is -1 or above.
            comments.clear();
        }
        // A lastId of -1 means a first load: the list is emptied and paging is reset before the
        // request goes out.
        if (lastId == -1 && comments.size() > -1) {
            comments.clear();
            hasNextPage = false;
        }


        // The lastId cursor is only sent when the previous response reported another page;
        // otherwise the first page is fetched again.
        if (hasNextPage && lastId > -1) {
            queryLastId = lastId;
        }
        // A cursor of 0 is never sent, so only positive ids are passed as lastId.
        if (hasNextPage && queryLastId > 0) {
            // Example: if a full page set hasNextPage and lastId is 29, the query is limit 3 and
            // lastId 29. With lastId 0, or with hasNextPage false, only limit 3 is sent.
            urlParams = Utils.mapOfValues("limit", pageSize, "lastId", queryLastId);
        } else {
            urlParams = Utils.mapOfValues("limit", pageSize);
        }
        // The static helpers cannot see this, so the presenter is captured and passed to them
        // explicitly; the other actions follow the same pattern.
        ItemDetailPresenter presenter = this;
        // The item id goes in the path map, and the paging values go in the query map. The lastId
        // given by the caller, not queryLastId, reaches the response handler.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_COMMENT, Utils.mapOfStrings("id", itemId), urlParams,
                new ApiCallback().setResponseListener(model -> onCommentsResponse(presenter, activity, lastId, model)).setResultListener(result -> logCommentLoadFailure(presenter, result)));
    }

    @Override
    public void deleteBookmark(Activity activity, int itemId) {
        ItemDetailPresenter presenter = this;
        // Uses enqueueWithParams with one map, holding the item id and the content type ITEMS. The
        // id-path calls instead pass separate maps to enqueueFull.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_DELETE, Utils.mapOfValues("id", itemId, "ctype", "ITEMS"),
                new ApiCallback().setResponseListener(model -> onBookmarkDeleteResponse(activity, presenter, model)).setResultListener(result -> onBookmarkDeleteFailure(presenter, activity, result)));
    }

    @Override
    public void loadItemDetail(Activity activity, int itemId) {
        this.activity = activity;
        ItemDetailPresenter presenter = this;
        // The dialog is created on the UI thread because ConfirmDialog is built from the activity;
        // error handlers later read presenter.dialog, so this must run before any failure can be
        // shown.
        activity.runOnUiThread(() -> {
            createDialog(presenter, activity);
        });
        // Only the id path value is sent, with no query map. The response is parsed into
        // presenter.item before the screen is updated.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_DETAIL, Utils.mapOfStrings("id", itemId), null,
                new ApiCallback().setResponseListener(model -> onItemDetailResponse(presenter, activity, model)).setResultListener(result -> onItemDetailFailure(presenter, activity, result)));


    }

    @Override
    public void deleteComment(Activity activity, int itemId, Comment comment) {
        ItemDetailPresenter presenter = this;
        // The item id and the comment's id are both path values. The same Comment object is passed
        // on so the success path can find its position in the stored list.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_COMMENT_DELETE, Utils.mapOfStrings("id", itemId, "commentId", comment.getId()), null,
                new ApiCallback().setResponseListener(model -> onCommentDeleteResponse(activity, presenter, comment, model)).setResultListener(result -> logCommentDeleteFailure(presenter, result)));
    }

    @Override
    public void postBookmark(Activity activity, int itemId) {
        ItemDetailPresenter presenter = this;
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_POST, Utils.mapOfValues("id", itemId, "ctype", "ITEMS"),
                new ApiCallback().setResponseListener(model -> onBookmarkPostResponse(activity, presenter, model)).setResultListener(result -> onBookmarkPostFailure(presenter, activity, result)));

    }

    @Override
    public void updateTypeStatus(Activity activity, ItemData item, int itemId, String type, String typeStatus) {
        ItemDetailPresenter presenter = this;
        // The caller's ItemData is captured here and changed only after success, so a failure
        // leaves it untouched.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.ITEM_TYPE_STATUS_PUT, Utils.mapOfValues("id", itemId, "type", type, "status", typeStatus),
                new ApiCallback().setResponseListener(model -> onTypeStatusResponse(activity, item, type, typeStatus, presenter, model)).setResultListener(result -> onTypeStatusFailure(presenter, activity, result)));
    }


    @Override
    public void loadTalkRoomExistence(Activity activity, int itemId) {

        ItemDetailPresenter presenter = this;
        // Keyed by itemId. The response carries both the item and its talk room, and the item
        // replaces presenter.item.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_TALK_ROOM_STATUS_EXISTENCE, Utils.mapOfStrings("itemId", itemId), null,
                new ApiCallback().setResponseListener(model -> onTalkRoomExistenceResponse(presenter, activity, model)).setResultListener(result -> onTalkRoomExistenceFailure(presenter, activity, result)));


    }

    @Override
    public void deleteItem(Activity activity, int itemId) {
        ItemDetailPresenter presenter = this;
        // On success the view switches to its empty state. A failure is only logged and never
        // shows a dialog.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_DELETE, Utils.mapOfStrings("id", itemId), null,
                new ApiCallback().setResponseListener(model -> onItemDeleteResponse(activity, presenter, model)).setResultListener(result -> logDeleteItemFailure(presenter, result)));


    }

    @Override
    public void loadAuctionBidList(Activity activity, int itemId) {
        this.activity = activity;
        // This replaces any dialog created by loadItemDetail, so later error dialogs are bound to
        // this activity.
        dialog = new ConfirmDialog(activity);
        ItemDetailPresenter presenter = this;
        // The item id is sent under the path name auctionId.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_AUCTION_BID_LIST, Utils.mapOfStrings("auctionId", itemId), null,
                new ApiCallback().setResponseListener(model -> onBidListResponse(activity, presenter, model)).setResultListener(result -> onBidListFailure(presenter, activity, result)));
    }


    public static final class Companion {


        private Companion() {

        }
    }


    private static final void onBookmarkDeleteResponse(Activity activity, ItemDetailPresenter presenter, ResponseModel responseModel) {
        // When the body is flagged as an error, nothing happens here. Only the failure listener
        // can report a problem.
        if (!responseModel.isError()) {
            activity.runOnUiThread(() ->
                    showBookmarkDeleted(presenter, activity)
            );
        }
    }

    private static final void showBookmarkDeleted(ItemDetailPresenter presenter, Activity activity) {
        presenter.view.setRefreshing(false);
        Toast.makeText(activity, R.string.bookmark_delete, Toast.LENGTH_SHORT).show();
    }

    private static final void onBookmarkDeleteFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        // The ternary returns the same value either way, so errorModel is simply the response
        // model or null; the string "null" is logged when there is no body.
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_detail_delete_bookmark : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        // A dialog or other UI reaction happens only when the error body carries an errorCode;
        // other failures are only logged.
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            // asText("") gives an empty string for a JSON null or object errorCode. That value is
            // not "exists-bookmark", so it shows the dialog.
            String errorCode = errorModel.getData().get("errorCode").asText("");
            activity.runOnUiThread(() -> {
                showBookmarkDeleteError(errorCode, presenter, activity);
            });
        }
    }

    private static final void showBookmarkDeleteError(String errorCode, ItemDetailPresenter presenter, Activity activity) {
        // "exists-bookmark" is ignored, since the bookmark is already in the requested state; any
        // other code shows the retry dialog.
        if (!"exists-bookmark".equals(errorCode)) {
            // The dialog must already exist, created by loadItemDetail or loadAuctionBidList.
            ConfirmDialog dialog = presenter.dialog;
            String title = Utils.getStringById(activity, R.string.error_retry_title);
            String message = Utils.getStringById(activity, R.string.error_retry_message);
            dialog.showMessage(title, message, false);
        }
    }

    private static final void onItemDeleteResponse(Activity activity, ItemDetailPresenter presenter, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            activity.runOnUiThread(() -> {
                updateTotalPrice(data, presenter);
            });
        } else {
            // An error flag on a delivered response is only logged, and the view is left as it is.
            Log.e("ERROR", "itemAuctionDetail_delete_responseModel_error");
        }
    }

    /**
     * The "totalPrice" value is read but not used; a successful delete only switches the view to
     * its empty state.
     */
    private static final void updateTotalPrice(JsonNode data, ItemDetailPresenter presenter) {
        JsonHelper.getString(data, "totalPrice");
        presenter.view.showEmptyState();
    }

    private static final void logDeleteItemFailure(ItemDetailPresenter presenter, NetworkResult resultModel) {
        // Delete failures are only logged, whatever errorCode the body carries.
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] deleteItem : " + resultModel.getStatusCode() + ", message: " + errorMessage);
    }

    private static final void onCommentDeleteResponse(Activity activity, ItemDetailPresenter presenter, Comment comment, ResponseModel responseModel) {
        // The comment is removed from the screen only after the server confirms the delete.
        if (!responseModel.isError()) {
            activity.runOnUiThread(() ->
                    removeComment(presenter, comment));
        }
    }

    private static final void removeComment(ItemDetailPresenter presenter, Comment comment) {
        // The adapter position is the comment's index in the stored list plus 3. Example: the
        // first stored comment, at index 0, is reported at position 3. A comment not in the list
        // gives indexOf -1, so position 2.
        presenter.adapterModel.onItemSelected(comment, presenter.comments.indexOf(comment) + 3);
        // The shared GlobalState flag is set so the change is visible outside this presenter.
        GlobalState.INSTANCE.setCommentsChanged(true);
        // Marks the item as changed after a reply is removed. This relies on presenter.item having
        // been loaded already.
        presenter.item.decreaseCommentCount(1);
    }

    private static final void logCommentDeleteFailure(ItemDetailPresenter presenter, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] ItemAuctionDetailCommentDelete : " + resultModel.getStatusCode() + ", message: " + errorMessage);
    }

    /**
     * Parses the bid list and auction info. A parse failure is only printed, so the view is not
     * updated in that case.
     */
    private static final void onBidListResponse(Activity activity, ItemDetailPresenter presenter, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            // JsonHelper.toList gives an ArrayNode. Its text is parsed again into ListItem
            // objects.
            ArrayNode list = JsonHelper.toList(data.get("bidList"));
            JsonNode auction = data.get("auction");
            // bidCount comes straight from the response, however many bids are kept below.
            int bidCount = JsonHelper.getInt(data, "bidCount");
            try {
                Iterable iterableBids = mapper.readValue(list.toString(), new TypeReference<ArrayList<ListItem>>() {
                });
                ArrayList<ListItem> itemAuctionBids = (ArrayList) iterableBids;
                // The auction node is re-serialized and parsed into AuctionInfo the same way.
                Object tempData = mapper.readValue(auction.toString(), new TypeReference<AuctionInfo>() {
                });
                AuctionInfo auctionInfo = (AuctionInfo) tempData;
                ArrayList recentlyBidList = new ArrayList();
                int index = 0;
                for (Object item : itemAuctionBids) {
                    // Example: with five bids, index runs from 0 to 4, and only the bids at 0, 1
                    // and 2 pass the check below.
                    int currentIndex = index + 1;
                    ListItem itemAuctionBid = (ListItem) item;
                    // Only the first three bids are kept for display; bidCount still carries the
                    // server's total.
                    if (index < 3) {
                        recentlyBidList.add(itemAuctionBid);
                    }
                    index = currentIndex;
                }
                // Only the finished values cross to the UI thread.
                activity.runOnUiThread(() -> showAuctionBids(presenter, auctionInfo, recentlyBidList, bidCount));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ERROR", "ItemAuctionBidList ResponseModel Error");
        }
    }

    private static final void showAuctionBids(ItemDetailPresenter presenter, AuctionInfo auction, ArrayList recentlyBidList, int bidCount) {
        presenter.view.onItemsLoaded(auction, recentlyBidList, bidCount);
    }

    private static final void onBidListFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        // resultModel may carry no response body, in which case errorModel is null and no dialog
        // is shown.
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemAuctionBidList : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        // Any errorCode at all triggers the retry dialog; the code's value is read but never used.
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            errorModel.getData().get("errorCode").asText("");
            activity.runOnUiThread(() -> {
                showRetryDialog(presenter, activity);
            });
        }
    }

    private static final void showRetryDialog(ItemDetailPresenter presenter, Activity activity) {
        // Shows the generic retry message without any code-specific text.
        ConfirmDialog dialog = presenter.dialog;
        String title = Utils.getStringById(activity, R.string.error_retry_title);
        String message = Utils.getStringById(activity, R.string.error_retry_message);
        dialog.showMessage(title, message, false);
    }

    private static final void onTalkRoomExistenceResponse(ItemDetailPresenter presenter, Activity activity, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonItem = data.get("item");
            JsonNode jsonChatRoom = data.get("room");

            try {
                // The "item" node is re-serialized and parsed into ItemData.
                Object tempItem = mapper.readValue(jsonItem.toString(), new TypeReference<ItemData>() {
                });
                ItemData itemAuction = (ItemData) tempItem;
                // String.valueOf is used so that a missing "room" node becomes the text "null",
                // which Jackson reads as a null TalkRoom.
                TalkRoom chatRoom = (TalkRoom) mapper.readValue(String.valueOf(jsonChatRoom), new TypeReference<TalkRoom>() {
                });
                // This replaces the item loaded by loadItemDetail with the one returned alongside
                // the talk room.
                presenter.item = itemAuction;
                activity.runOnUiThread(() -> {
                    showTalkRoomStatus(presenter, itemAuction, chatRoom);
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ERROR", "itemAuctionDetailTalkRoomExistence_get_responseModel_error");
        }
    }

    private static final void showTalkRoomStatus(ItemDetailPresenter presenter, ItemData itemAuction, TalkRoom chatRoom) {
        // The view receives the item together with its talk room, which may be null.
        presenter.view.showItemDetail(itemAuction, chatRoom);
    }

    private static final void onTalkRoomExistenceFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemAuctionDetailTalkRoomExistence : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            // An errorCode is needed before any reaction runs on the UI thread.
            String errorCode = errorModel.getData().get("errorCode").asText("");
            activity.runOnUiThread(() -> {
                handleTalkRoomError(errorCode, presenter, activity);
            });
        }
    }

    private static final void handleTalkRoomError(String errorCode, ItemDetailPresenter presenter, Activity activity) {
        // "removed-item" only hides the keyboard; every other code shows the generic retry dialog.
        if ("removed-item".equals(errorCode)) {
            presenter.view.hideKeyboard();
        } else {
            ConfirmDialog dialog = presenter.dialog;
            String title = Utils.getStringById(activity, R.string.error_retry_title);
            String message = Utils.getStringById(activity, R.string.error_retry_message);
            dialog.showMessage(title, message, false);
        }
    }

    private static final void createDialog(ItemDetailPresenter presenter, Activity activity) {
        // Called on the UI thread from loadItemDetail. The new dialog replaces any earlier one.
        presenter.dialog = new ConfirmDialog(activity);
    }

    /**
     * Unlike the other parsers, a parse failure here is rethrown as a RuntimeException instead of
     * being printed.
     */
    private static final void onItemDetailResponse(ItemDetailPresenter presenter, Activity activity, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            Object tempItem;
            try {
                tempItem = mapper.readValue(data.toString(), new TypeReference<ItemData>() {
                });
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ItemData item = (ItemData) tempItem;
            // The item is stored before the UI update is posted, so later callbacks such as
            // removeComment can read presenter.item.
            presenter.item = item;
            // Only the already parsed item is posted to the UI thread.
            activity.runOnUiThread(() -> showItem(presenter, item));
        } else {
            Log.e("ERROR", "itemAuctionDetail_get_responseModel_error");
        }
    }

    private static final void showItem(ItemDetailPresenter presenter, ItemData item) {
        // The adapter model gets the item before the adapter view refreshes, so the refresh draws
        // the new data. The view is told last.
        presenter.adapterModel.onDataLoaded(item);
        presenter.adapterView.refresh();
        presenter.view.showItemSaved(item);
    }

    private static final void onItemDetailFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemAuctionDetail : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        // Failures without an errorCode are only logged.
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            String errorCode = errorModel.getData().get("errorCode").asText("");
            activity.runOnUiThread(() -> {
                handleItemDetailError(errorCode, presenter, activity);
            });
        }
    }

    private static final void handleItemDetailError(String errorCode, ItemDetailPresenter presenter, Activity activity) {
        // Same handling as handleTalkRoomError: "removed-item" hides the keyboard, and any other
        // code shows the retry dialog.
        if ("removed-item".equals(errorCode)) {
            presenter.view.hideKeyboard();
        } else {
            ConfirmDialog dialog = presenter.dialog;
            String title = Utils.getStringById(activity, R.string.error_retry_title);
            String message = Utils.getStringById(activity, R.string.error_retry_message);
            dialog.showMessage(title, message, false);
        }
    }

    private static final void logCommentLoadFailure(ItemDetailPresenter presenter, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        // Comment load failures are only logged and never show a dialog.
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemComment : " + resultModel.getStatusCode() + ", error: " + errorMessage);
    }

    /**
     * Handles one page of comments. An empty or missing "rows" array just ends the loading state
     * and leaves the stored list untouched.
     */
    private static final void onCommentsResponse(ItemDetailPresenter presenter, Activity activity, int lastId, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            // The response's data node holds the "rows" array of parent comments.
            JsonNode data = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            // A missing "rows" key and an empty array are treated the same, so a server that omits
            // the key counts as an empty page.
            if (!data.has("rows") || data.get("rows").size() <= 0) {
                presenter.view.setLoading(true);
                Log.i("ERROR", "itemAuctionDetail_comment_get_rows_null");
            } else {
                JsonNode rowsNode = data.get("rows");
                try {
                    // Jackson maps each row, with its nested replies, into Comment objects.
                    Object rawJson = mapper.readValue(rowsNode.toString(), new TypeReference<List<Comment>>() {
                    });
                    List commentList = (List) rawJson;
                    // Fewer than 3 rows means this is the last page. The first two checks are
                    // covered by the size check and never change the result.
                    if (commentList.isEmpty() || commentList.size() <= 0 || commentList.size() < 3) {
                        presenter.hasNextPage = false;
                    } else {
                        // With a full page, the first row is dropped and the id of the new first
                        // row becomes the paging cursor. Example: rows with ids 30, 29 and 28
                        // leave 29 and 28, and lastCommentId becomes 29.
                        commentList.remove(0);
                        presenter.lastCommentId = ((Comment) commentList.get(0)).getId();
                        presenter.hasNextPage = true;
                    }
                    // Flatten each parent comment followed by its replies
                    ArrayList addComments = new ArrayList();
                    // Each parent is appended, followed directly by its replies, so the adapter
                    // receives one flat list in display order.
                    int size = commentList.size();
                    if (size > 0) {
                        int index = 0;
                        // Depth stays 0 until a parent with replies raises it. After that, every
                        // later parent adds 1 before its own replies are counted. Example: parent
                        // A with 2 replies gets depth 2, and a following parent B with no replies
                        // gets depth 3.
                        int depth = 0;
                        while (true) {
                            int nextIndex = index + 1;
                            // The parent is added before its fields are set. The list holds the
                            // same object, so it sees the changes made below.
                            addComments.add(commentList.get(index));
                            ((Comment) commentList.get(index)).setCommentType("parent");
                            // Replies take their parent's comment count as their sort order, so a
                            // parent and its replies share one sort key.
                            int sortOrder = ((Comment) commentList.get(index)).getCommentCount();
                            ((Comment) commentList.get(index)).setSortOrder(sortOrder);
                            // The parent's id is kept to stamp each of its replies.
                            int parentId = ((Comment) commentList.get(index)).getId();
                            if (depth != 0) {
                                depth++;
                            }
                            ((Comment) commentList.get(index)).setDepth(depth);
                            if (((Comment) commentList.get(index)).getComments().size() > 0) {
                                int subSize = ((Comment) commentList.get(index)).getComments().size();
                                // This repeats the size check of the enclosing if, so it is always
                                // true here.
                                if (subSize > 0) {
                                    int subIndex = 0;
                                    while (true) {
                                        int nextSubIndex = subIndex + 1;
                                        ((Comment) commentList.get(index)).getComments().get(subIndex).setCommentType("child");
                                        ((Comment) commentList.get(index)).getComments().get(subIndex).setParentId(parentId);
                                        ((Comment) commentList.get(index)).getComments().get(subIndex).setSortOrder(sortOrder);
                                        // A reply's depth is set only when its position matches
                                        // the last index of the parent list; otherwise it keeps
                                        // whatever depth it was parsed with.
                                        if (subIndex == commentList.size() - 1) {
                                            ((Comment) commentList.get(index)).getComments().get(subIndex).setDepth(index);
                                        }
                                        // Replies follow their parent in insertion order, so they
                                        // appear right after it.
                                        addComments.add(((Comment) commentList.get(index)).getComments().get(subIndex));
                                        if (nextSubIndex >= subSize) {
                                            break;
                                        }
                                        subIndex = nextSubIndex;
                                    }
                                }
                                // Once its replies are added, the parent's depth is overwritten
                                // with the running total, replacing the value set above.
                                depth += ((Comment) commentList.get(index)).getComments().size();
                                ((Comment) commentList.get(index)).setDepth(depth);
                            } else {
                                ((Comment) commentList.get(index)).setCommentType("parent");
                                ((Comment) commentList.get(index)).setDepth(depth);
                                ((Comment) commentList.get(index)).setSortOrder(sortOrder);
                            }
                            // The loop ends once every parent on this page has been processed.
                            if (nextIndex >= size) {
                                break;
                            }
                            index = nextIndex;
                        }
                    }
                    // Blocked comments are filtered out only after flattening. As a result, a
                    // reply can remain even when its parent is removed, and the reverse.
                    ArrayList<Comment> visibleComments = Utils.filterBlockedItems(addComments);
                    // New comments are appended, so a paged load adds to what is already shown
                    // unless loadComments cleared the list first.
                    presenter.comments.addAll(visibleComments);
                    // This is the same list as presenter.comments, which was just filled.
                    Collection collection = presenter.comments;
                    // Only the last comment in the whole stored list is hidden, not the last one
                    // of this page; with an empty list nothing is changed.
                    if ((collection == null || collection.isEmpty() ? 1 : 0) == 0) {
                        // Example: with five stored comments, the one at index 4 is hidden.
                        Comment lastComment = presenter.comments.get(presenter.comments.size() - 1);
                        if (lastComment != null) {
                            lastComment.setHidden(true);
                        }
                    }
                    // Parsing and list building happen on the calling thread; only adapter and
                    // view updates are posted to the UI thread.
                    activity.runOnUiThread(() -> showComments(presenter, lastId));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A response with an error flag ends the loading state the same way an empty page
            // does.
            presenter.view.setLoading(true);
            Log.e("ERROR", "itemAuctionDetail_comment_get_responseModel_size_zero");
        }
    }

    private static final void showComments(ItemDetailPresenter presenter, int lastId) {
        // The second argument is true only for a first load (lastId of -1), letting the adapter
        // tell a reset apart from an appended page.
        presenter.adapterModel.onItemsLoaded(presenter.comments, lastId == -1);
        // The adapter learns whether another page exists and which cursor to request next.
        presenter.adapterModel.onStateChanged(presenter.hasNextPage, presenter.lastCommentId);
        presenter.adapterView.refresh();
        // setLoading(true) is called on every completion path, including empty and error
        // responses.
        presenter.view.setLoading(true);
    }

    private static final void onBookmarkPostResponse(Activity activity, ItemDetailPresenter presenter, ResponseModel responseModel) {
        // As with deleting a bookmark, an error flag on the response shows nothing.
        if (!responseModel.isError()) {
            activity.runOnUiThread(() -> showBookmarkCreated(presenter, activity));
        }
    }

    private static final void showBookmarkCreated(ItemDetailPresenter presenter, Activity activity) {
        // setRefreshing(true) after creating a bookmark and setRefreshing(false) after deleting
        // one signal the bookmark state to the view.
        presenter.view.setRefreshing(true);
        Toast.makeText(activity, R.string.bookmark_create, Toast.LENGTH_SHORT).show();
    }

    private static final void onBookmarkPostFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_auction_detail_post_bookmark : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            String errorCode = errorModel.getData().get("errorCode").asText("");
            activity.runOnUiThread(() -> {
                showBookmarkPostError(errorCode, presenter, activity);
            });
        }
    }

    private static final void showBookmarkPostError(String errorCode, ItemDetailPresenter presenter, Activity activity) {
        // "exists-bookmark" means the bookmark already exists, so no dialog is shown.
        if (!"exists-bookmark".equals(errorCode)) {
            // The dialog created earlier is reused for the retry message.
            ConfirmDialog dialog = presenter.dialog;
            String title = Utils.getStringById(activity, R.string.error_retry_title);
            String message = Utils.getStringById(activity, R.string.error_retry_message);
            dialog.showMessage(title, message, false);
        }
    }

    private static final void onTypeStatusResponse(Activity activity, ItemData item, String type, String typeStatus, ItemDetailPresenter presenter, ResponseModel responseModel) {
        // The item is changed only after the server has accepted the new type and status.
        if (!responseModel.isError()) {
            activity.runOnUiThread(() -> applyTypeStatus(item, type, typeStatus, presenter));
        }
    }

    /**
     * Runs on the UI thread after the server accepts the change. It mutates the caller's ItemData
     * in place, and the auction status is set only when auction info is present.
     */
    private static final void applyTypeStatus(ItemData item, String type, String typeStatus, ItemDetailPresenter presenter) {
        item.setType(type);
        if (item.getAuction() != null) {
            AuctionInfo itemSubData = item.getAuction();
            itemSubData.setStatus(typeStatus);
        }
        // The updated item is handed to showItemDeleted, whatever type was set.
        presenter.view.showItemDeleted(item);
    }

    private static final void onTypeStatusFailure(ItemDetailPresenter presenter, Activity activity, NetworkResult resultModel) {
        ResponseModel errorModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        String errorMessage = errorModel != null ? errorModel.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_auction_detail_put_type_status : " + resultModel.getStatusCode() + ", message: " + errorMessage);
        if (errorModel != null && errorModel.getData() != null && errorModel.getData().has("errorCode")) {
            errorModel.getData().get("errorCode").asText("");
            // A failure produces nothing on screen; it is only logged.
            activity.runOnUiThread(ItemDetailPresenter::doNothing);
        }
    }

    /**
     * Its body is empty, so posting it to the UI thread has no visible effect.
     */
    private static final void doNothing() {
    }

}
