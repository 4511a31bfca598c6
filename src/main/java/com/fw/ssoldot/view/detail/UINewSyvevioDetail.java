/*
 * Shows one article and its comments in a single RecyclerView. onCreate reads the start extras and
 * calls loadDetail. The detail reply is parsed into detailModel and then starts both the editor's
 * article list and the first comment page. The adapter calls back into this activity for web view
 * setup, paging the editor's articles, opening another article in place and scrolling to the
 * comments. Likes, follows, comment likes and deletes update the adapter only after a reply
 * without error. finish always returns the current counts so the opening list can update its row.
 */
package com.fw.ssoldot.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.UIItemCommentDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.AppDialogBuilder;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.core.UserSession;
import app.databinding.UiNewSyvevioDetailBinding;
import app.detail.adapter.SyvevioDetailAdapter;
import app.model2.Brand;
import app.model2.Comment;
import app.model2.Content;
import app.model2.EditorItem;
import app.ui.limited.CommentViewBinder;
import kotlin.Unit;
import ui.base.BaseKeyboardActivity;

/**
 * Syvevio (ssolticle) detail: title, web body, the editor's other articles, the floating bar and
 * the comments, all rows of one SyvevioDetailAdapter. Started with the extras id, type, position,
 * isComment; on finish it returns id, position, isLike, likeCount, viewCount and commentCount.
 */
public class UINewSyvevioDetail extends BaseKeyboardActivity {

    /**
     * Comments are requested one row beyond the page that is kept; onCommentsLoaded drops the
     * extra row.
     */
    private static final int COMMENT_PAGE_SIZE = 31;
    /**
     * A reply of this many editor articles means more may exist.
     */
    private static final int ARTICLE_PAGE_SIZE = 10;
    /**
     * An OK result under this code reloads the comments from the first page.
     */
    private static final int REQUEST_CODE_COMMENT_DETAIL = 102;

    private UiNewSyvevioDetailBinding binding;
    private SyvevioDetailAdapter adapter;

    private int syvevioId;
    /**
     * Row position in the opening list, passed back in finish. It is -1 when the article has no
     * such row.
     */
    private int position;
    private boolean isComment;

    /**
     * Starts as an empty Content so finish and the share button have a model before the detail
     * reply arrives.
     */
    private Content detailModel = new Content();
    private Brand editor;

    /**
     * Set by the content row and by the comment reply, in either order. checkLoadingFinished acts
     * only once both are true.
     */
    private boolean contentLoaded = false;
    private boolean commentsLoaded = false;
    /**
     * Blocks a second detail request while one is in flight; the response listener or the result
     * listener clears it.
     */
    private boolean detailLoading = false;

    private boolean hasMoreComments = false;
    /**
     * Comment cursor, sent as commentId. A value of 0 means the request starts from the first
     * page.
     */
    private int lastCommentId = 0;
    private boolean hasMoreArticles = false;
    private int lastArticleId = 0;
    private boolean articleLoading = false;

    /**
     * Accumulated editor articles, cleared on refresh and when another article opens in place.
     */
    private final List<EditorItem> articles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UiNewSyvevioDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        syvevioId = intent.getIntExtra("id", 0);
        position = intent.getIntExtra("position", 0);
        isComment = intent.getBooleanExtra("isComment", false);

        adapter = new SyvevioDetailAdapter();
        adapter.setSyvevioDetailActivity(new WeakReference<>(this));
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(adapter);
        Utils.setItemAnimatorEnabled(binding.commentList, false);

        adapter.setFollowClickListener(this::toggleFollow);
        // Only isLiked is passed on; the content, position and context arguments are unused.
        adapter.setLikeClickListener((content, pos, isLiked, context) -> toggleLike(isLiked));
        adapter.setCommentLikeCheckListener(this::toggleCommentLike);
        adapter.setMoreButtonClickListener((comment, isFocused) -> showCommentMenu(comment));
        adapter.setReplyClickListener(comment -> openCommentDetail(comment, true));
        adapter.setCommentDetailMoveListener(comment -> openCommentDetail(comment, false));
        adapter.setCommentImageClickListener(comment -> {
            if (comment.getImageUrl() != null && !comment.getImageUrl().isEmpty()) {
                ArrayList<String> images = new ArrayList<>();
                images.add(comment.getImageUrl());
                LinkRouter.getInstance().openImageSlider(this, 0, images);
            }
        });
        adapter.setUserProfileClickListener(userId -> {
            Intent profile = new Intent(this, UIOtherUserProfile.class);
            profile.putExtra("userId", userId);
            startActivity(profile);
        });
        // The more-comments row loads the next comment page from the stored cursor.
        adapter.setCommentMoreClickListener((pos, isPick) -> loadComments(false));

        // detailModel is read at click time, so sharing uses the latest loaded article.
        binding.shareIcon.setOnClickListener(v -> Utils.shareText(this, detailModel.getShareUrl(), "share_event"));

        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_SYVEVIO_DETAIL);
    }

    @Override
    public void finish() {
        // RESULT_OK is sent even if the detail never loaded; the values then come from the empty
        // Content. isLike is read from isMyAlarm, the same flag toggleLike checks and flips.
        Intent result = new Intent();
        result.putExtra("id", syvevioId);
        result.putExtra("position", position);
        result.putExtra("isLike", detailModel.isMyAlarm());
        result.putExtra("likeCount", detailModel.getLikeCount());
        result.putExtra("viewCount", detailModel.getViewCount());
        result.putExtra("commentCount", detailModel.getCommentCount());
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK return from the comment detail reloads the comments; other codes are left to the
        // superclass.
        if (requestCode == REQUEST_CODE_COMMENT_DETAIL && resultCode == RESULT_OK) {
            reloadComments();
        }
    }

    /**
     * Called by the content row with its WebView before the body is loaded.
     */
    public void setupWebView(WebView webView, Content content) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        // Consuming the long click blocks text selection and copying in the article body.
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
    }

    public void setContentLoaded(boolean contentLoaded) {
        this.contentLoaded = contentLoaded;
    }

    /**
     * Once the body and the first comment page are both in, a screen opened for its comments
     * scrolls to them.
     */
    public void checkLoadingFinished() {
        // isComment is cleared after the first jump, so later comment reloads do not scroll again.
        if (contentLoaded && commentsLoaded && isComment) {
            isComment = false;
            // The comment header's ordinal is used as the adapter position, so the header must sit
            // at that position.
            binding.commentList.scrollToPosition(SyvevioDetailAdapter.ViewType.COMMENT_HEADER_VIEW.ordinal());
        }
    }

    /**
     * The editor row asks for more of the editor's articles when its list nears the end.
     */
    public void loadMoreIfNeeded(boolean shouldLoadMore) {
        // When no more articles exist, the request is skipped.
        if (shouldLoadMore && hasMoreArticles) {
            loadMoreArticles(false);
        }
    }

    /**
     * Opens another article of the editor in this screen.
     */
    public void openDetailOnUi(int articleId) {
        runOnUiThread(() -> {
            // The activity is reused: the id is swapped and both load flags are reset, so
            // checkLoadingFinished waits for the new article's body and comments.
            syvevioId = articleId;
            position = -1; // the article opened in place has no row of the list that opened this screen
            contentLoaded = false;
            commentsLoaded = false;
            articles.clear();
            loadDetail();
            binding.commentList.scrollToPosition(0);
        });
    }

    public void reloadComments() {
        loadComments(true);
    }

    private void loadDetail() {
        // Returns at once while a detail request is running.
        if (detailLoading) return;
        detailLoading = true;
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.SYVEVIO_DETAIL, Utils.mapOfStrings("id", syvevioId), null, new ApiCallback()
                .setResponseListener(this::onDetailLoaded)
                .setResultListener(result -> detailLoading = false));
    }

    private void onDetailLoaded(ResponseModel response) {
        detailLoading = false;
        if (response.isError()) return;
        JsonNode data = response.getData();
        // Data that is not an object leaves the previous model in place.
        if (!data.isObject()) return;
        try {
            detailModel = new ObjectMapper().readValue(data.toString(), new TypeReference<Content>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The first collabo brand is the editor; with no collabo there is no editor row.
        editor = (detailModel.getCollabo() != null && !detailModel.getCollabo().isEmpty()) ? detailModel.getCollabo().get(0) : null;
        runOnUiThread(() -> {
            adapter.setContent(detailModel, this);
            if (editor != null) {
                adapter.setEditor(editor);
                adapter.setEditorVisible(true);
            } else {
                adapter.setEditorVisible(false);
            }
        });
        // Both follow-up loads start from their first page after every detail reply, and they run
        // side by side.
        loadMoreArticles(true);
        loadComments(true);
    }

    private void loadMoreArticles(boolean refresh) {
        if (articleLoading) return;
        articleLoading = true;
        // For example, a refresh sends no cursor. A later page with hasMoreArticles set and
        // lastArticleId 57 sends 57 as articleId.
        int lastId = !refresh && hasMoreArticles ? lastArticleId : 0;
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.SYVEVIO_MORE_LIST, Utils.mapOfStrings("id", syvevioId),
                lastId > 0 ? Utils.mapOfValues("limit", ARTICLE_PAGE_SIZE, "articleId", lastId) : Utils.mapOfValues("limit", ARTICLE_PAGE_SIZE),
                new ApiCallback().setResponseListener(response -> {
                    articleLoading = false;
                    // An error or missing rows leaves the list, the cursor and hasMoreArticles as
                    // they were.
                    if (response.isError() || !response.getData().has("rows")) return;
                    try {
                        List<EditorItem> page = new ObjectMapper().readValue(response.getData().get("rows").toString(), new TypeReference<List<EditorItem>>() {
                        });
                        // For example, 10 rows keep paging open and store the last row's
                        // articleId; 4 rows end paging.
                        hasMoreArticles = page.size() >= ARTICLE_PAGE_SIZE;
                        if (!page.isEmpty()) lastArticleId = page.get(page.size() - 1).getArticleId();
                        if (refresh) articles.clear();
                        articles.addAll(page);
                        runOnUiThread(() -> {
                            boolean following = editor != null && editor.isFollowing();
                            adapter.setEditorItems(articles, following);
                            // a follower's row takes its items through the adapter's follower route
                            if (following) adapter.updateEditorItems(articles, binding.commentList);
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).setResultListener(result -> articleLoading = false));
    }

    private void loadComments(boolean refresh) {
        int lastId = !refresh && hasMoreComments ? lastCommentId : 0;
        // There is no result listener, so a failed request leaves the comment list unchanged.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.SSOLTICLES_COMMENT_LIST, Utils.mapOfStrings("id", syvevioId),
                lastId > 0 ? Utils.mapOfValues("limit", COMMENT_PAGE_SIZE, "commentId", lastId) : Utils.mapOfValues("limit", COMMENT_PAGE_SIZE),
                new ApiCallback().setResponseListener(response -> onCommentsLoaded(refresh, response)));
    }

    private void onCommentsLoaded(boolean refresh, ResponseModel response) {
        if (response.isError()) return;
        JsonNode data = response.getData();
        List<Comment> comments = new ArrayList<>();
        List<Comment> picks = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            if (data.has("rows")) {
                comments = mapper.readValue(data.get("rows").toString(), new TypeReference<List<Comment>>() {
                });
            }
            JsonNode pickNode = data.get("editorPick");
            // The editor pick is read only on a refresh, so later pages do not repeat it.
            if (refresh && pickNode != null && pickNode.isObject()) {
                picks.add(mapper.readValue(pickNode.toString(), new TypeReference<Comment>() {
                }));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A full page carries one extra row: it is dropped and the next first row is the cursor.
        if (comments.size() >= COMMENT_PAGE_SIZE) {
            // For example, 31 rows arrive and row 0 is removed. 30 stay, and the id of the new row
            // 0 becomes lastCommentId. With 20 rows, hasMoreComments is cleared.
            comments.remove(0);
            lastCommentId = comments.get(0).getId();
            hasMoreComments = true;
        } else {
            hasMoreComments = false;
        }
        // Blocked writers' comments and pick are dropped after the paging cursor is taken, as the board post drops them.
        final List<Comment> page = Utils.filterBlockedList(comments);
        runOnUiThread(() -> {
            // On refresh the pick comments and the comment header are set before the page is
            // handed over.
            if (refresh) {
                adapter.setPickComments(Utils.filterBlockedList(picks));
                adapter.setHeader(true, SyvevioDetailAdapter.ViewType.COMMENT_HEADER_VIEW.ordinal());
            }
            adapter.prependComments(page, refresh);
            // Set only after the adapter holds the rows, so the scroll in checkLoadingFinished
            // targets rows that exist.
            commentsLoaded = true;
            checkLoadingFinished();
        });
    }

    private void toggleLike(boolean isLiked) {
        // A guest gets the sign-in popup instead of a request; the other toggles and the comment
        // menu do the same.
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, new UINewSignInPopup());
            return;
        }
        NetworkManager.getInstance().enqueueFull(this, isLiked ? ApiEndpoint.SYVEVIO_LIKE : ApiEndpoint.SYVEVIO_UNLIKE, Utils.mapOfStrings("id", syvevioId), null, new ApiCallback()
                .setResponseListener(response -> {
                    // The local flag flips only while it still differs from the requested state.
                    // If isLiked is true and the model is already liked, nothing changes.
                    if (!response.isError() && detailModel.isMyAlarm() != isLiked) {
                        detailModel.toggleLike();
                        // Only the floating bar row is redrawn, addressed by its view type ordinal
                        // as the position.
                        runOnUiThread(() -> adapter.refreshItem(SyvevioDetailAdapter.ViewType.FLOATING_VIEW.ordinal()));
                    }
                }).setResultListener(result -> Log.e("ERROR", "[" + getClass().getName() + "] syvevioLike : " + result.getStatusCode())));
    }

    private void toggleFollow(Brand brand) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, new UINewSignInPopup());
            return;
        }
        // The direction comes from the current flag, and the same value is then given to the
        // follow button.
        boolean follow = !brand.isFollowing();
        NetworkManager.getInstance().enqueueWithParams(this, follow ? ApiEndpoint.BRAND_FOLLOW : ApiEndpoint.BRAND_UNFOLLOW, Utils.mapOfValues("id", brand.getId()), new ApiCallback()
                .setResponseListener(response -> {
                    if (!response.isError()) {
                        if (brand.isFollowing() != follow) brand.toggleFollowing(); // the flag the editor row shows
                        runOnUiThread(() -> adapter.updateFollowButton(follow));
                    }
                }));
    }

    private void toggleCommentLike(Comment comment, boolean isLiked) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, new UINewSignInPopup());
            return;
        }
        // The adapter receives the comment object as passed by the row; this method does not
        // change that object's like state.
        NetworkManager.getInstance().enqueueFull(this, isLiked ? ApiEndpoint.SYVEVIO_COMMENT_LIKE_POST : ApiEndpoint.SYVEVIO_COMMENT_LIKE_DELETE,
                Utils.mapOfStrings("id", syvevioId, "commentid", comment.getId()), null, new ApiCallback()
                        .setResponseListener(response -> { if (!response.isError()) runOnUiThread(() -> adapter.updateItemById(comment.getId(), comment, false)); }));
    }

    /**
     * A comment's ⋮: one's own comment takes a reply or a delete, a step's or an editor's comment a
     * reply, any other a reply, a report or a block.
     */
    private void showCommentMenu(Comment comment) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, new UINewSignInPopup());
            return;
        }
        // The user is read without a null check, so comments that reach this menu must carry a
        // user.
        String grade = comment.getUser().getGrade();
        int menu = comment.isMyComment() ? R.array.comment_edit_menu
                : "step".equals(grade) || "editor".equals(grade) ? R.array.comment_edit_menu_reply : R.array.comment_edit_menu_report;
        AppDialogBuilder.createDialog(this).addItemChoices(Utils.getStringArray(this, menu), which -> {
            // Choice 0 always opens a reply. For one's own comment any other choice asks to
            // delete; otherwise 1 reports and a higher choice blocks.
            if (which == 0) {
                openCommentDetail(comment, true);
            } else if (comment.isMyComment()) {
                AppDialogBuilder.createDialogWithMessage(this, null, Utils.getStringById(this, R.string.comment_delete_text))
                        .addPositive(Utils.getStringById(this, R.string.dialog_delete), confirmed -> deleteComment(comment))
                        .addDefaultCancel().showDialog();
            } else if (which == 1) {
                CommentViewBinder.openReport(this, comment.getId(), comment.getUser().getId(), comment.getUser().getName(), "EVENT_COMMENT");
            } else {
                AppDialogBuilder.createDialogWithMessage(this, Utils.getStringById(this, R.string.user_block_add_title), Utils.getStringById(this, R.string.user_block_add_content))
                        .addPositive(Utils.getStringById(this, R.string.ok), confirmed -> SearchHistory.checkBlockUser(this, comment.getUser().getId(), blocked -> {
                            // Once the block completes, the comments reload so filterBlockedList
                            // drops the blocked writer's rows.
                            reloadComments();
                            return Unit.INSTANCE;
                        }))
                        .addDefaultCancel().showDialog();
            }
        }).showDialog();
    }

    private void deleteComment(Comment comment) {
        // On success the whole comment list reloads from the first page instead of one row being
        // removed.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.SSOLTICLES_COMMENT_DELETE, Utils.mapOfStrings("id", syvevioId, "commentid", comment.getId()), null,
                new ApiCallback().setResponseListener(response -> { if (!response.isError()) runOnUiThread(this::reloadComments); }));
    }

    private void openCommentDetail(Comment comment, boolean isReply) {
        Intent intent = new Intent(this, UIItemCommentDetail.class);
        intent.putExtra("type", "ssolticles");
        intent.putExtra("contentId", syvevioId);
        intent.putExtra("commentId", comment.getId());
        intent.putExtra("isReply", isReply);
        if (comment.getUser() != null) {
            intent.putExtra("userId", comment.getUser().getId());
            intent.putExtra("userName", comment.getUser().getName());
        }
        // The result comes back through onActivityResult under REQUEST_CODE_COMMENT_DETAIL.
        startActivityForResult(intent, REQUEST_CODE_COMMENT_DETAIL);
    }
}
