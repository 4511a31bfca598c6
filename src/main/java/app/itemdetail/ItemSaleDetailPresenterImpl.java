/*
 * Drives an item detail screen through network calls: each public method queues one NetworkManager
 * request whose ApiCallback hands the server response to one static handler and a failed result to
 * another. Handlers map JSON with Jackson, update state kept on the presenter (the loaded item,
 * the comment list and its paging fields) and post most view and adapter calls through
 * runOnUiThread. loadItemDetail should run first, since it builds the ConfirmDialog that several
 * error handlers show. The comment-delete handler needs an item set by loadItemDetail or
 * loadTalkRoomExistence. Comments are requested three at a time and flattened into parents
 * followed by their replies.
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

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.GlobalState;
import app.common.JsonHelper;
import app.common.ConfirmDialog;
import app.model2.AuctionInfo;
import app.model2.Comment;
import app.model2.ItemData;
import app.model2.TalkRoom;
import callbacks.ItemAdapterView;
import callbacks.ItemStateListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.core.type.TypeReference;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ItemSaleDetailPresenterImpl implements AuctionNavigator {
    private final AuctionDetailView view;
    private ItemAdapterView adapterView;
    /**
     * Receives the loaded item, the comment list, the paging state and the row of a deleted
     * comment; adapterView is only ever asked to refresh after these calls.
     */
    private ItemStateListener adapterModel;
    private Activity activity;
    /**
     * Built on the UI thread by loadItemDetail; every error handler that shows the retry message
     * throws an uninitialized-property error while this is still null.
     */
    private ConfirmDialog dialog;
    /**
     * Replaced by each successful detail or talk-room lookup; the comment-delete handler lowers
     * its comment count and throws if nothing has set it yet.
     */
    private ItemData item;
    /**
     * Sent as the limit of every comment request; the response handler reads a page of three or
     * more rows as a sign that another page exists.
     */
    private int pageSize = 3;
    /**
     * Paging cursor reported to the adapter; it starts at -1 and changes only when a full page
     * arrives, so a short page leaves the cursor of the page before.
     */
    private int lastCommentId = -1;
    /**
     * Set after a full page and cleared by a short or empty one; loadComments sends a cursor only
     * while this is true.
     */
    private boolean hasMoreComments;
    /**
     * Flat rows handed to the adapter, each parent comment directly followed by its replies; it is
     * never reassigned, only cleared and appended to.
     */
    private List<Comment> comments = new ArrayList<>();

    /**
     * Holds no state; the single instance below is built through the marker constructor with a
     * null marker.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ItemSaleDetailPresenterImpl.Companion Companion =
            new ItemSaleDetailPresenterImpl.Companion((DefaultConstructorMarker) null);

    /**
     * Rejects a null view, adapter view or adapter model by throwing from Intrinsics before any
     * field is assigned.
     */
    public ItemSaleDetailPresenterImpl(AuctionDetailView view, ItemAdapterView adapterView, ItemStateListener adapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    /**
     * Requests one page of comments for itemId, where lastId is -1 for a fresh load and otherwise
     * a cursor the caller took from onStateChanged; the handler appends the page to comments and
     * pushes the whole list to the adapter.
     */
    @Override
    public void loadComments(Activity activity, int itemId, int lastId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Stays -1, meaning no cursor, unless the previous page was full and lastId is not
        // negative.
        int sendParentLastId = -1;
        // A lastId of 0 or more empties the list before the request, so the adapter then receives
        // only the page that comes back.
        if(lastId > -1){
            this.comments.clear();
        }
        // A list size is never below zero, so a lastId of -1 always empties the list and clears
        // hasMoreComments, and no cursor can be sent after that.
        if ((new Integer(lastId)).equals(-1) && this.comments.size() > new Integer(-1)) {
            this.comments.clear();
            this.hasMoreComments = false;
        }
        // Only the cursor passed in by the caller is sent; lastCommentId itself is never read
        // here.
        if (this.hasMoreComments && new Integer(lastId) > new Integer(-1)) {
            sendParentLastId = lastId;
        }
        HashMap params;
        // A cursor of 0 is not sent. For example, lastId 29 after a full page gives limit 3 and
        // lastId 29, while lastId -1 gives limit 3 alone.
        if (this.hasMoreComments && new Integer(sendParentLastId) > new Integer(0)) {
            params = Utils.mapOfValues("limit", Integer.valueOf(this.pageSize), "lastId", Integer.valueOf(sendParentLastId));
        } else {
            params = Utils.mapOfValues("limit", Integer.valueOf(this.pageSize));
        }

        // The item id travels in the string map and the paging values in params; both listeners
        // call back into the static handlers with this presenter and the caller's lastId.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_COMMENT, Utils.mapOfStrings("id", itemId), params,
                new ApiCallback().setResponseListener(
                        (responseModel) -> {
                            onCommentsResponse(this, activity, lastId, responseModel);
                        }
                ).setResultListener(
                        (resultModel) -> {
                            onCommentError(this,resultModel);
                        }
                )
        );
    }
    /**
     * Turns one page of comment rows into flat adapter rows and pushes the whole list to the
     * adapter; only a success with a non-empty rows array reaches the adapter, and a mapping
     * failure ends without calling setLoading.
     */
    private static final void onCommentsResponse(
            ItemSaleDetailPresenterImpl presenter,
            Activity activity,
            int lastId,
            ResponseModel responseModel
    ) {
        List<Comment> commentList;
        int rowsCount;
        ArrayList addComments;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if (!responseModel.isError()) {

            JsonNode data = responseModel.getData();
            ObjectMapper mObjectMapper = new ObjectMapper();

            if (data.has("rows") && data.get("rows").size() > 0) {
                JsonNode rows = data.get("rows");

                try{
                    // Jackson maps the rows array onto a list of Comment; a row that does not fit
                    // Comment raises IOException and lands in the catch below.
                    commentList = mObjectMapper.readValue(rows.toString(), new TypeReference<List<Comment>>() {});

                    // 총 리스트가 3개 이상이면 댓글, 답글 부분 하나 삭제 (마지막 id 를 가져오는 로직용)
                    if(commentList != null && !commentList.isEmpty() && commentList.size() > new Integer(0)){
                        // When three or more rows arrive, the first row is dropped and the next
                        // row's id becomes the paging cursor, with hasMoreComments set so the next
                        // call sends it as lastId. For example, rows with ids 28, 29, 30 (a page runs
                        // oldest first) leave 29 and 30 in the list and set lastCommentId to 29.
                        if(commentList.size() >= new Integer(3)) {
                            commentList.remove(0);
                            presenter.lastCommentId = commentList.get(0).getId();
                            presenter.hasMoreComments = true;
                        }else{
                            // Fewer than three rows end paging, and lastCommentId keeps whatever
                            // value the last full page gave it.
                            presenter.hasMoreComments = false;
                        }
                    }else{
                        // An empty or null mapped list also ends paging.
                        presenter.hasMoreComments = false;
                    }
                    // 총 리스트가 3개 이상이면 댓글, 답글 부분 하나 삭제 끝

                    addComments = new ArrayList();
                    rowsCount  = commentList.size();
                    // Running count used as each row's depth, starting at 0 and growing only after
                    // the first parent that has replies.
                    int order = 0;
                    if(rowsCount > new Integer(0)){
                        // Each parent is added before its replies, giving the flat order parent,
                        // replies, next parent. Parents are tagged parent and take their own
                        // comment count as sortOrder; replies are tagged child and copy the
                        // parent's id and sortOrder.
                        for (int i = 0; i < rowsCount; i++) {
                            addComments.add(commentList.get(i));
                            commentList.get(i).setCommentType("parent");
                            int parentSortOrder = commentList.get(i).getCommentCount();
                            commentList.get(i).setSortOrder(parentSortOrder);
                            int parentId = commentList.get(i).getId();
                            // The count grows by one per parent only once it is above zero, so
                            // parents before the first one with replies all keep depth 0.
                            if(order != new Integer(0)){
                                order += 1;
                            }
                            commentList.get(i).setDepth(order);
                            if(!commentList.get(i).getComments().isEmpty() && commentList.get(i).getComments().size() > 0){ // 답글이 0개가 아니고 1개 이상
                                int size = commentList.get(i).getComments().size();
                                if(size > 0){
                                    for(int index = 0; index < size; index++){
                                        commentList.get(i).getComments().get(index).setCommentType("child");
                                        commentList.get(i).getComments().get(index).setParentId(parentId);
                                        commentList.get(i).getComments().get(index).setSortOrder(parentSortOrder);
                                        if(index == (commentList.size() - 1)){
                                            commentList.get(i).getComments().get(index).setDepth(i);
                                        }
                                        addComments.add(commentList.get(i).getComments().get(index));
                                    }
                                }
                                // For parents A with 2 replies then B with none: A first gets
                                // depth 0, order becomes 2 and A's depth is rewritten to 2; B
                                // raises order to 3 and gets depth 3.
                                order = order + commentList.get(i).getComments().size();
                                commentList.get(i).setDepth(order);
                            }else{
                                // A parent without replies keeps the current count as its depth;
                                // its type and sortOrder are set to the same values as above.
                                commentList.get(i).setCommentType("parent");
                                commentList.get(i).setDepth(order);
                                commentList.get(i).setSortOrder(parentSortOrder);
                            }
                        }
                    }
                    // The flat rows pass through Utils.filterBlockedItems and whatever it returns
                    // is appended; the Intrinsics check throws if it returns null.
                    ArrayList<Comment> resList = Utils.filterBlockedItems((ArrayList)addComments);
                    Intrinsics.checkNotNullExpressionValue(resList, "blockCommentRemoveList(addComments)");
                    // New rows are appended to the list, which loadComments clears only when
                    // lastId is at least 0, or when lastId is -1 while the list is already empty.
                    presenter.comments.addAll((Collection) resList);
                    // Only the last row of the combined list is marked hidden, after this page has
                    // been appended.
                    if (presenter.comments != null && !presenter.comments.isEmpty()) {
                        Comment lastItem = CollectionsKt.lastOrNull(presenter.comments);
                        if (lastItem != null) {
                            lastItem.setHidden(true);
                        }
                    }
                    // Order of the posted calls: the whole list goes to the adapter with true as
                    // the second argument only for a fresh load (lastId -1), then the paging
                    // state, a refresh and setLoading(true).
                    activity.runOnUiThread(() -> {
                        presenter.adapterModel.onItemsLoaded(presenter.comments,lastId == -1);
                        presenter.adapterModel.onStateChanged(presenter.hasMoreComments, presenter.lastCommentId);
                        presenter.adapterView.refresh();
                        presenter.view.setLoading(true);
                    });
                }catch (IOException e) {
                    // A mapping failure is only printed: comments, paging fields and the loading
                    // flag are left as they were.
                    e.printStackTrace();
                }
            }else{
                // Missing or empty rows end loading without touching the adapter or the paging
                // fields; this setLoading call runs on the callback's thread, not through
                // runOnUiThread.
                presenter.view.setLoading(true);
                Log.i("ERROR","itemSaleDetail_comment_get_rows_null");
            }
        }else{
            // An error response also ends loading, and the list emptied by loadComments is not
            // pushed to the adapter.
            presenter.view.setLoading(true);
            Log.e("ERROR","itemSaleDetail_comment_get_responseModel_size_zero");
        }
    }

    /**
     * A failed result only logs the status code and the server message, or the text null when no
     * response model came back; the loading flag is not reset here.
     */
    private static final void onCommentError(ItemSaleDetailPresenterImpl presenter, NetworkResult resultModel) {
        ResponseModel rm;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message =  rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemComment : " + resultModel.getStatusCode() + ", error: " + message);
    }

    /**
     * Removes the bookmark on itemId, sending the id with the content type ITEMS; success calls
     * view.setEnabled(false) and shows the bookmark_delete toast.
     */
    @Override
    public void deleteBookmark(Activity activity, int itemId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_DELETE, Utils.mapOfValues("id", itemId, "ctype", "ITEMS"),
            new ApiCallback().setResponseListener(
                (responseModel) -> {
                    onDeleteBookmarkResponse(activity, this, responseModel);
                }
            ).setResultListener(
            (resultModel) -> {
                onDeleteBookmarkError(this, activity, resultModel);
            }
            )
        );

    }

    /**
     * Keeps the activity, builds the ConfirmDialog through runOnUiThread and then requests the
     * item detail; the dialog made here is the one every retry message relies on.
     */
    @Override
    public void loadItemDetail(Activity activity, int itemId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        activity.runOnUiThread(
                () -> {
                    createDialog(this, activity);
                }
        );
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_DETAIL, Utils.mapOfStrings("id", itemId), null,
                new ApiCallback().setResponseListener(
                        (responseModel) -> {
                            onItemDetailResponse(this, activity, responseModel);
                        }
                ).setResultListener(
                        (resultModel) -> {
                            onItemDetailError(this,activity,resultModel);
                        }
                )
        );
    }

    /**
     * A removed-item code asks the view to retry, any other errorCode shows the retry dialog, and
     * a failure without an errorCode is only logged.
     */
    private static final void onItemDetailError(ItemSaleDetailPresenterImpl presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemSaleDetail : " + resultModel.getStatusCode() + ", message: " + message);

        if (rm != null && rm.getData() != null && rm.getData().has("errorCode")) {
            String errorCode = rm.getData().get("errorCode").asText("");
            activity.runOnUiThread(
                    () -> {
                        if (Intrinsics.areEqual(errorCode, "removed-item")) {
                            presenter.view.onRetry();
                        } else {
                            ConfirmDialog dialog = presenter.dialog;
                            if(dialog == null){
                                // This call throws when loadItemDetail has not built the dialog,
                                // so the assignment after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                dialog = null;
                            }
                            dialog.showMessage(Utils.getStringById(activity, R.string.error_retry_title), Utils.getStringById(activity, R.string.error_retry_message), false);
                        }
                    }
            );
        }
    }

    /**
     * Maps the whole data node onto ItemData, keeps it as presenter.item, then on the UI thread
     * hands it to the adapter, refreshes and shows it in the view; an error response is only
     * logged.
     */
    private static final void onItemDetailResponse(ItemSaleDetailPresenterImpl presenter, Activity activity, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            JsonNode data = responseModel.getData();
            ObjectMapper mObjectMapper = new ObjectMapper();
            ItemData item;
            try {
                item = mObjectMapper.readValue(data.toString(), new TypeReference<ItemData>() {});
            } catch (IOException e) {
                // parse failures are not handled here and propagate to the caller
                throw new RuntimeException(e);
            }
            // Stored before the UI post, so a later comment delete lowers the count on this same
            // object.
            presenter.item = item;
            activity.runOnUiThread(
                    () -> {
                        presenter.adapterModel.onDataLoaded(item);
                        presenter.adapterView.refresh();
                        presenter.view.showDetail(item);
                    }
            );
        }else{
            Log.e("ERROR","itemSaleDetail_get_responseModel_error");
        }
    }

    /**
     * Runs from loadItemDetail; each call replaces the dialog with a new one bound to the given
     * activity.
     */
    private static final void createDialog(ItemSaleDetailPresenterImpl presenter, Activity activity) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        presenter.dialog = new ConfirmDialog(activity);
    }

    /**
     * Deletes one comment of itemId, passing both ids as strings; on success the adapter receives
     * the comment with its row position.
     */
    @Override
    public void deleteComment(Activity activity, int itemId, Comment comment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(comment, "comment");
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_COMMENT_DELETE, Utils.mapOfStrings("id", itemId, "commentId", comment.getId()), null,
                new ApiCallback().setResponseListener(
                        (responseModel) -> {
                            onDeleteCommentResponse(activity, this, comment, responseModel);
                        }
                ).setResultListener((resultModel) -> {
                    onDeleteCommentError(this, resultModel);
                }));
    }

    private static final void onDeleteCommentResponse(Activity activity, ItemSaleDetailPresenterImpl presenter, Comment comment, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(comment, "$comment");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if (!responseModel.isError()) {
            // Inside the posted block, a comment at list index 2 maps to row 6, and one missing
            // from the list gives -1 + 4 = 3; presenter.comments keeps the entry, only the adapter
            // is informed.
            activity.runOnUiThread(
                    () -> {
                        // the adapter's row of the comment: the four fixed rows come first
                        presenter.adapterModel.onItemSelected(comment, presenter.comments.indexOf(comment) + 4);
                        ((GlobalState)GlobalState.INSTANCE).setCommentsChanged(true);
                        ItemData it = presenter.item;
                        if (it == null) {
                            // Throws when neither loadItemDetail nor loadTalkRoomExistence has set
                            // an item; otherwise that item's comment count drops by one.
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            it = null;
                        }

                        it.decreaseCommentCount(1);
                    }
            );
        }
    }

    /**
     * Only logs; the adapter, the comment list and the item are left as they were.
     */
    private static final void onDeleteCommentError(ItemSaleDetailPresenterImpl presenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] ItemSaleDetailCommentDelete : " + resultModel.getStatusCode() + ", message: " + message);
    }

    /**
     * Adds a bookmark for id with the content type ITEMS, like deleteBookmark but against
     * BOOKMARK_POST.
     */
    @Override
    public void postBookmark(Activity activity, int id) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_POST, Utils.mapOfValues("id", id, "ctype", "ITEMS"),
                new ApiCallback().setResponseListener((responseModel) -> {
                    onCreateBookmarkResponse(activity, this, responseModel);
                }).setResultListener((resultModel) -> {
                    onCreateBookmarkError(this, activity, resultModel);
                }));
    }

    /**
     * Success calls view.setEnabled(true) and shows the bookmark_create toast; an error response
     * is dropped without a log or toast.
     */
    private static final void onCreateBookmarkResponse(Activity activity, ItemSaleDetailPresenterImpl presenter, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            activity.runOnUiThread(
                    () ->  {
                        presenter.view.setEnabled(true);
                        Toast.makeText( activity, R.string.bookmark_create, Toast.LENGTH_SHORT).show();
                    }
            );
        }
    }

    /**
     * Logs first, then handles any errorCode on the UI thread; a failure without an errorCode
     * shows nothing.
     */
    private static final void onCreateBookmarkError(ItemSaleDetailPresenterImpl presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_sell_detail_post_bookmark : " + resultModel.getStatusCode() + ", message: " + message);
        // An "exists-bookmark" code is ignored, and every other code shows the retry dialog, which
        // needs loadItemDetail to have run first.
        if (rm != null && rm.getData() != null && rm.getData().has("errorCode")) {
            String errorCode = rm.getData().get("errorCode").asText("");
            activity.runOnUiThread(
                    () -> {
                        if (!Intrinsics.areEqual(errorCode, "exists-bookmark")) {
                            ConfirmDialog dialog = presenter.dialog;
                            if(dialog == null){
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                dialog = null;
                            }
                            dialog.showMessage(Utils.getStringById(activity, R.string.error_retry_title), Utils.getStringById(activity, R.string.error_retry_message), false);
                        }
                    }
            );
        }
    }

    /**
     * Sends the new type and status for item id; on success the given item, which need not be
     * presenter.item, is changed in memory and the view shows its confirmation.
     */
    @Override
    public void updateTypeStatus(Activity activity, ItemData item, int id, String type, String typeStatus) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeStatus, "typeStatus");
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.ITEM_TYPE_STATUS_PUT, Utils.mapOfValues("id", id, "type", type, "status", typeStatus),
                new ApiCallback().setResponseListener((responseModel) -> {
                    onUpdateTypeStatusResponse(activity, item, type, typeStatus, this, responseModel);
                }).setResultListener((resultModel) -> {
                    onUpdateTypeStatusError(this, activity, resultModel);
                }));
    }

    private static final void onUpdateTypeStatusResponse(
            Activity activity,
            ItemData item,
            String type,
            String typeStatus,
            ItemSaleDetailPresenterImpl presenter,
            ResponseModel responseModel
    ) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(typeStatus, "$typeStatus");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            activity.runOnUiThread(
                    () -> {
                        // The type is always set, while the status goes to the auction info only
                        // when the item has one.
                        item.setType(type);
                        if (item.getAuction() != null) {
                            AuctionInfo info = item.getAuction();
                            Intrinsics.checkNotNull(info);
                            info.setStatus(typeStatus);
                        }
                        presenter.view.showConfirmDialog(item);
                    }
            );
        }
    }

    /**
     * Logs the status code and the server message.
     */
    private static final void onUpdateTypeStatusError(ItemSaleDetailPresenterImpl presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_sell_detail_put_type_status : " + resultModel.getStatusCode() + ", message: " + message);
        if (rm != null && (rm.getData() != null) && rm.getData().has("errorCode")) {
            rm.getData().get("errorCode").asText("");
            activity.runOnUiThread(
                    () -> {
                    }
            );
        }
    }

    /**
     * Looks up the item together with its talk room by itemId; the result replaces presenter.item
     * and both are passed to view.onBidResult.
     */
    @Override
    public void loadTalkRoomExistence(Activity activity, int itemId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_TALK_ROOM_STATUS_EXISTENCE, Utils.mapOfStrings("itemId", itemId), null,
                new ApiCallback().setResponseListener((responseModel) -> {
                    onTalkRoomExistenceResponse(this, activity, responseModel);
                }).setResultListener((resultModel) -> {
                    onTalkRoomExistenceError(this, activity, resultModel);
                }));
    }

    private static final void onTalkRoomExistenceResponse(
            ItemSaleDetailPresenterImpl presenter,
            Activity activity,
            ResponseModel responseModel
    ) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            JsonNode data = responseModel.getData();
            ObjectMapper mObjectMapper = new ObjectMapper();
            // get returns null for a missing field: a missing item fails with a
            // NullPointerException on toString, while String.valueOf turns a missing room into the
            // text null, which Jackson reads as a null TalkRoom.
            JsonNode itemJsonNode = data.get("item");
            JsonNode roomJsonNode = data.get("room");

            try{
                ItemData itemData = mObjectMapper.readValue(itemJsonNode.toString(), new TypeReference<ItemData>() {});
                TalkRoom talkRoom = mObjectMapper.readValue(String.valueOf(roomJsonNode), new TypeReference<TalkRoom>() {});
                // Set before the UI post, so a later comment delete lowers the count on this item.
                presenter.item = itemData;
                activity.runOnUiThread(
                        () ->
                                ((AuctionDetailView)presenter.view).onBidResult(itemData, talkRoom)
                );
            }catch (IOException e) {
                // A mapping failure is printed and the view is not told.
                e.printStackTrace();
            }
        }else{
            Log.e("ERROR","itemSaleDetailTalkRoomExistence_get_responseModel_error");
        }
    }

    /**
     * Handles errors the same way as onItemDetailError: removed-item retries through the view, any
     * other code shows the retry dialog, and no code only logs.
     */
    private static final void onTalkRoomExistenceError(ItemSaleDetailPresenterImpl presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadItemSaleDetailTalkRoomExistence : " + resultModel.getStatusCode() + ", message: " + message);
        if (rm != null && rm.getData() != null && rm.getData().has("errorCode")) {
            String errorCode = rm.getData().get("errorCode").asText("");
            activity.runOnUiThread(
                    () -> {
                        if (Intrinsics.areEqual(errorCode, "removed-item")) {
                            presenter.view.onRetry();
                        } else {
                            ConfirmDialog dialog = presenter.dialog;
                            if(dialog == null){
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                dialog = null;
                            }
                            dialog.showMessage(Utils.getStringById(activity, R.string.error_retry_title), Utils.getStringById(activity, R.string.error_retry_message), false);
                        }
                    }
            );
        }
    }

    /**
     * Deletes the item by id; success closes the view, and a failure is only logged.
     */
    @Override
    public void deleteItem(Activity activity, int itemId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_DELETE, Utils.mapOfStrings("id", itemId), null,
                new ApiCallback().setResponseListener((responseModel) -> {
                    onDeleteItemResponse(activity, this, responseModel);
                }).setResultListener((resultModel) -> {
                    onDeleteItemError(this, resultModel);
                }));
    }

    private static final void onDeleteItemResponse(Activity activity, ItemSaleDetailPresenterImpl presenter, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            JsonNode data = responseModel.getData();
            activity.runOnUiThread(
                    () -> {
                        JsonHelper.getString(data,"totalPrice");
                        presenter.view.onClose();
                    }
            );
        }else{
            Log.e("ERROR","itemSaleDetail_delete_responseModel_error");
        }
    }

    private static final void onDeleteItemError(ItemSaleDetailPresenterImpl presenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] deleteItem : " + resultModel.getStatusCode() + ", message: " + message);
    }

    /**
     * Success calls view.setEnabled(false) with the bookmark_delete toast; an error response is
     * dropped without a log.
     */
    private static final void onDeleteBookmarkResponse(Activity activity, ItemSaleDetailPresenterImpl presenter, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");

        if(!responseModel.isError()){
            activity.runOnUiThread(
                    () -> {
                        presenter.view.setEnabled(false);
                        Toast.makeText( activity, R.string.bookmark_delete, Toast.LENGTH_SHORT).show();
                    }
            );
        }
    }

    /**
     * Shares the errorCode handling of onCreateBookmarkError, so a delete that fails with
     * exists-bookmark shows nothing, and any other code needs the dialog from loadItemDetail.
     */
    private static final void onDeleteBookmarkError(ItemSaleDetailPresenterImpl presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel rm;
        if(resultModel.getResponseModel() != null){
            rm = resultModel.getResponseModel();
        }else{
            rm = null;
        }

        String message = rm != null ? rm.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] item_detail_delete_bookmark : " + resultModel.getStatusCode() + ", message: " + message);
        if (rm != null && rm.getData() != null && rm.getData().has("errorCode")) {
            String errorCode = rm.getData().get("errorCode").asText("");
            activity.runOnUiThread(
                    () -> {
                        if (!Intrinsics.areEqual(errorCode, "exists-bookmark")) {
                            ConfirmDialog dialog = presenter.dialog;
                            if(dialog == null){
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                dialog = null;
                            }
                            dialog.showMessage(Utils.getStringById(activity, R.string.error_retry_title), Utils.getStringById(activity, R.string.error_retry_message), false);
                        }
                    }
            );
        }
    }
}
