/*
 * Shows one item and its comments, and keeps both in step with the server. onCreate loads the
 * item, and each item response fills the adapter and then reloads the newest comment page. So a
 * like or sell request, which reloads the item, also resets the comments. Comment likes and
 * deletes reload only the comments. hasMoreComments and lastCommentId act as the cursor that
 * connects loadComments to onCommentsResponse. finish always hands the opener the id and position.
 */
package com.fw.ssoldot.view.item;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.fw.ssoldot.R;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.adapter.ItemDetailAdapter;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.ConfirmDialog;
import app.core.UserSession;
import app.databinding.UiItemDetailBinding;
import app.model2.Comment;
import app.model2.ItemData;
import app.model2.OptionItem;
import dialogs.OptionDialog;
import app.ui.limited.CommentViewBinder;
import ui.base.BaseKeyboardActivity;

/**
 * Detail of a normal (not for sale) collection item: images, info and its comments.
 * Extras: id (item id), totalPrice, isComment, itemPosition, itemCommentId, userId. The opener
 * gets RESULT_OK with the item id and position when the screen closes.
 */
public final class UIItemDetail extends BaseKeyboardActivity {
    // One row more than the 30 shown: a full page tells that older comments remain.
    private static final int COMMENT_PAGE_SIZE = 31;
    private UiItemDetailBinding binding;
    private ItemDetailAdapter adapter;
    /**
     * Stays -1 when the "id" extra is missing, and every request is still sent with that value.
     */
    private int itemId = -1;
    private int itemPosition = -1;
    /**
     * True only after a page came back full; until then loadComments(false) asks for the newest
     * page again.
     */
    private boolean hasMoreComments;
    /**
     * The first row kept from the last full page; it is sent as lastId to get the next older page.
     */
    private int lastCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UiItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Closing goes through the finish override below, so this tap also returns the result.
        binding.firstImageView.setOnClickListener(v -> finish());

        itemId = getIntent().getIntExtra("id", -1);
        itemPosition = getIntent().getIntExtra("itemPosition", -1);

        adapter = new ItemDetailAdapter();
        adapter.setUiItemDetail(new WeakReference<>(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Only isChecked is used; the item liked is always itemId.
        adapter.setLikeCheckListener((item, position, isChecked, context) -> toggleLike(isChecked));
        adapter.setSellRequestClickListener(item -> requestSell());
        // The header's "more" tap pages backwards, so refresh is false.
        adapter.setCommentMoreClickListener((position, isLongClick) -> loadComments(false));
        adapter.setCommentDetailMoveListener(comment -> openComments(comment.getId()));
        adapter.setCommentLikeCheckListener((comment, isChecked) -> likeComment(comment, isChecked));
        adapter.setReplyClickListener(comment -> openComments(comment.getId()));
        adapter.setMoreButtonClickListener((comment, isLongClick) -> showCommentMenu(comment));

        loadItem();
    }

    /** Likes or unlikes the item, then reloads it so the bar shows the new count. */
    private void toggleLike(boolean isChecked) {
        NetworkManager.getInstance().enqueueFull(this, isChecked ? ApiEndpoint.ITEM_LIKE_POST : ApiEndpoint.ITEM_LIKE_DELETE,
                Utils.mapOfStrings("id", itemId), null, new ApiCallback().setResponseListener(response -> loadItem()));
    }

    /** Asks the owner to sell the item, then reloads it so the bar shows the new request count. */
    private void requestSell() {
        NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.ITEM_SELL_REQUEST_POST, Utils.mapOfValues("itemId", itemId),
                new ApiCallback().setResponseListener(response -> loadItem()));
    }

    private void likeComment(Comment comment, boolean isChecked) {
        // A comment like or unlike reloads only the comments, starting again from the newest page.
        NetworkManager.getInstance().enqueueFull(this, isChecked ? ApiEndpoint.ITEM_COMMENT_LIKE_POST : ApiEndpoint.ITEM_COMMENT_LIKE_DELETE,
                Utils.mapOfStrings("id", itemId, "commentId", comment.getId()), null, new ApiCallback().setResponseListener(response -> loadComments(true)));
    }

    /** As the sale and auction details do: sign-in first, then delete (after a confirm) for one's own comment, report for another's. */
    private void showCommentMenu(Comment comment) {
        // A guest gets the sign-in popup and no menu.
        if (!UserSession.getInstance().isCurrentUserActive()) {
            startActivity(new Intent(this, UINewSignInPopup.class));
            return;
        }
        boolean mine = UserSession.getInstance().isCurrentUserId(comment.getUser().getId());
        // The menu has a single entry, so the index passed to the click listener is not checked.
        OptionDialog menu = new OptionDialog().newInstance(new ArrayList<>(List.of(new OptionItem(getString(mine ? R.string.option_delete : R.string.option_report), "limited_dark"))));
        menu.setOptionClickListener(index -> {
            menu.dismiss();
            if (!mine) {
                CommentViewBinder.openReport(this, comment.getId(), comment.getUser().getId(), comment.getUser().getName(), "ITEM_COMMENT");
                return;
            }
            ConfirmDialog confirm = new ConfirmDialog(this);
            confirm.showConfirm("", getString(R.string.comment_delete_text), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), true);
            // The delete is sent only from the OK button, and a success reloads the newest
            // comments.
            confirm.setOkClickListener(() -> NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.ITEM_COMMENT_DELETE,
                    Utils.mapOfStrings("id", itemId, "commentId", comment.getId()), null, new ApiCallback().setResponseListener(response -> loadComments(true))));
        });
        menu.show(getSupportFragmentManager(), "optionListDialog");
    }

    private void openComments(int commentId) {
        Intent intent = new Intent(this, UIItemCommentDetail.class);
        CommentViewBinder.setCommentDetailExtras(intent, "item", itemId, commentId, -1, "", false);
        intent.putExtra("itemType", "NORMAL");
        startActivityForResult(intent, 102);
    }

    private void loadItem() {
        // The result listener only logs the status code; responses that report an error are logged
        // again in onItemResponse.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.ITEM_DETAIL, Utils.mapOfStrings("id", itemId), null,
                new ApiCallback().setResponseListener(this::onItemResponse)
                        .setResultListener(result -> Log.e("ERROR", "[" + getClass().getName() + "] loadItem : " + result.getStatusCode())));
    }

    /** The newest page (refresh), or the page older than the oldest comment shown. */
    private void loadComments(boolean refresh) {
        // For example, refresh true gives 0. Refresh false with hasMoreComments false also gives
        // 0, which reloads the newest page. Refresh false with hasMoreComments true and
        // lastCommentId 57 gives 57.
        int lastId = !refresh && hasMoreComments ? lastCommentId : 0;
        // The limit is always sent; lastId is added only when it is above 0.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.ITEM_COMMENT, Utils.mapOfStrings("id", itemId),
                lastId > 0 ? Utils.mapOfValues("limit", COMMENT_PAGE_SIZE, "lastId", lastId) : Utils.mapOfValues("limit", COMMENT_PAGE_SIZE),
                new ApiCallback().setResponseListener(response -> onCommentsResponse(refresh, response)));
    }

    private void onItemResponse(ResponseModel responseModel) {
        if (responseModel.isError()) {
            Log.e("ERROR", "[" + getClass().getName() + "] loadItem : " + responseModel.getMessage());
            return;
        }
        ItemData item = new ObjectMapper().convertValue(responseModel.getData(), new TypeReference<ItemData>() {});
        // Adapter changes are posted with runOnUiThread, so the code does not count on the
        // callback arriving on the main thread.
        runOnUiThread(() -> {
            adapter.setItem(item);
            adapter.refresh();
            // Comments are requested only after the item is set, so every item reload also resets
            // the comment list.
            loadComments(true);
        });
    }

    private void onCommentsResponse(boolean refresh, ResponseModel responseModel) {
        if (responseModel.isError()) {
            return;
        }
        JsonNode data = responseModel.getData();
        // A response without "rows" gives an empty list, which counts as the last page.
        List<Comment> comments = data.has("rows")
                ? new ObjectMapper().convertValue(data.get("rows"), new TypeReference<List<Comment>>() {})
                : new ArrayList<>();
        // A full page carries one extra row: it is dropped and the next first row is the cursor; the header row offers the older ones.
        hasMoreComments = comments.size() >= COMMENT_PAGE_SIZE;
        if (hasMoreComments) {
            // For example, 31 rows come back: index 0 is removed, leaving 30, and the id of the
            // new index 0 becomes the cursor.
            comments.remove(0);
            lastCommentId = comments.get(0).getId();
        }
        // Copies the flag into a local for the lambda, so the header matches this page even if
        // another response changes the field first.
        boolean more = hasMoreComments;
        // addComments announces only the rows past the placeholder it replaces, so the list is redrawn whole
        runOnUiThread(() -> {
            adapter.setHeader(more, ItemDetailAdapter.ViewType.COMMENT_HEADER_VIEW.ordinal());
            // refresh is passed through, and the adapter decides whether this page replaces the
            // list or extends it.
            adapter.addComments(comments, refresh);
            adapter.refresh();
        });
    }

    @Override
    public void finish() {
        // Every close, whether from the back button or from the image tap, reports RESULT_OK with
        // the id and position read at start-up.
        Intent result = new Intent();
        result.putExtra("id", itemId);
        result.putExtra("itemPosition", itemPosition);
        setResult(RESULT_OK, result);
        super.finish();
    }
}
