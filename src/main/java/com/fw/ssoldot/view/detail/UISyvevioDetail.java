/*
 * Shows one syvevio item: it fetches the item's detail, renders its HTML body in a WebView, and
 * pages related articles and comments into two lists. It also handles likes, brand follows,
 * comment posting, editor picks, deletion and reporting. Every request goes through NetworkManager
 * with an ApiCallback. The callbacks parse JSON with Jackson and post binding updates through
 * runOnUiThread. Loading starts on the first onResumeContent or when an article CLICK event
 * arrives. The related-article request is chained from the detail response, so it uses the id the
 * server returned. Fields such as syvevioId, editor, editorPick, the paging cursors and the params
 * map are shared by the handlers and callbacks, and execute reports the like and follow changes
 * when the screen closes.
 */
package com.fw.ssoldot.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.report.UIReport;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.ExtraStore;
import app.common.JsBridge;
import app.constants.NodeType;
import app.core.UserSession;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.databinding.UiSyvevioDetailBinding;
import app.databinding.ToolbarInputBinding;
import com.fasterxml.jackson.core.type.TypeReference;
import app.model2.ArticleItem;
import app.model2.Brand;
import app.model2.Comment;
import app.model2.Content;
import app.model2.ImageFile;
import app.model2.MyNotification;
import app.model2.UserProfile;
import app.navigation.MainNavigator;
import app.model.Carousel;
import app.model.TabBarConfig;

/**
 * Screen controller for one item. Most methods are either handlers registered on the binding or
 * view model, or network callbacks that hand their view work to runOnUiThread.
 */
public class UISyvevioDetail extends UIController<UiSyvevioDetailBinding> {

    /**
     * Fixed comment chosen by the editor, shown at the top of the comment list. It is re-read from
     * the list response only while needsRefresh is set and is null when the item has none. The
     * like and delete handlers compare parent ids against it.
     */
    private Comment editorPick;

    /**
     * True when the last related-article page came back full, so another page can be requested
     * from lastArticleId. loadMoreOnScroll and articleParams both check it.
     */
    public boolean hasMoreArticles = false;

    /**
     * First collaborating brand of the loaded detail, or null when the collabo list is null or
     * empty. Its editor id is attached to comment navigation and decides who gets the pick menu.
     */
    public Brand editor;

    /**
     * Re-entry guards: loadDetail and loadMoreArticles return early while their flag is set. Both
     * the success and failure callbacks clear it, so at most one request of each kind is pending.
     */
    private boolean detailLoading = false, moreLoading = false;
    /**
     * pageLoaded, commentsLoaded and scrollRequested together gate the one-time change in
     * tryInitialLayout. needsRefresh makes the next comment response re-read the editor pick.
     * likeChanged and followed are returned by execute. keyboardHidden and pendingFocus drive the
     * keyboard listener, and hasMoreComments marks a full comment page.
     */
    private boolean scrollRequested = false, pageLoaded = false, commentsLoaded = false, hasEditorPick = false, needsRefresh = true, likeChanged = false, followed = false, keyboardHidden = true, pendingFocus = false, hasMoreComments = false;
    /**
     * Makes only the first onResumeContent load detail and comments.
     */
    private boolean firstLoad = true;

    /**
     * Set in bindContent when a MyNotification argument was passed. It switches the tab-bar back
     * action from execute to showSyvevio.
     */
    private boolean hasNotification = false;
    private MyNotification myNotification;

    private Context context;

    /**
     * syvevioId is the item shown and is overwritten by the detail response. brandId is the brand
     * passed in the arguments, 0 when none. memberId is the signed-in user's id used for the
     * restriction report. lastArticleId is the related-article paging cursor.
     */
    private int syvevioId, brandId, memberId, lastArticleId;

    /**
     * Built once in initContent: 45dp square logos and 30dp separator icons with 10dp side
     * margins. They are reused for every view showBrandLogos creates.
     */
    private LinearLayout.LayoutParams avatarParams, iconParams;

    /**
     * Created in bindContent from the context captured in initContent; restriction, error and
     * pick-confirmation dialogs all go through it.
     */
    private ConfirmDialog alertHelper;

    /**
     * Used by bindContent to defer reading the shared comment editor binding to a later pass of
     * its looper.
     */
    private Handler handler;

    private UiSyvevioDetailBinding binding;

    //comment_editor toolbar binding
    public ToolbarInputBinding commentEditorBinding;

    /**
     * Comment page request size. A response with at least this many rows counts as having more:
     * its first row is dropped and the next cursor comes from what remains. For example, 31 rows
     * arrive, the first is removed and 30 are shown.
     */
    private final int commentPageSize = 31;
    /**
     * Related-article page request size. For example, 11 items arrive and none is the current
     * item: the last is removed, 10 are kept, and the cursor becomes the 10th item's id.
     */
    private final int articlePageSize = 11;

    /**
     * contentType is sent as the type of comment requests and returned by execute. restrictUntil
     * holds the formatted end of a posting restriction.
     */
    private String contentType = "ssolticles", restrictUntil = "";
    private String userName = "";
    private int commentLoadCount = 0, articleLoadCount = 0;
    /**
     * Cursor for the next comment page. It is set from the first kept row of a full page and reset
     * to 0 before the forced reload in onActivityResult, and it is sent only while hasMoreComments
     * is true.
     */
    public int lastCommentId = 0;
    private int chosenCommentId = 0;
    /**
     * Time of the last body image tap in SystemClock.elapsedRealtime milliseconds; onImageSlide
     * compares against it to ignore taps within one second.
     */
    private Long lastImageClickTime = 0L;

    /* 기사 상세 관련 변수 */
    private Content detailModel;
    /* 관련 기사 리스트 */
    private ArrayList<ArticleItem> articles = new ArrayList<>();

    /**
     * Extras of the last comment EDIT event. The menu callbacks add navigation keys to this same
     * map and read id, userId, userName, parent, count and isFix from it, so it must be set before
     * any of those dialogs open.
     */
    private Map<String, Object> params;

    private AppDialogBuilder commentDialog;
    /**
     * Host callback set in onAttach and cleared in onDetach; onLinkClicked calls it for store
     * links.
     */
    private UrlListener urlListener;

    /**
     * Contract the attached context implements; onLinkClicked hands it URLs that match the store
     * prefix.
     */
    public interface UrlListener {
        void openUrl(String url);
    }

    /**
     * The Handler is bound to the looper of the thread that constructs the controller.
     */
    public UISyvevioDetail() {
        handler = new Handler();
    }

    private void setCommentEditorBinding(ToolbarInputBinding binding) {
        this.commentEditorBinding = binding;
    }

    /**
     * Handles related-article list events. For CLICK, it reloads this screen in place for the
     * clicked id; events without an id are ignored.
     */
    private void onSyvevioAction(ListEvent data) {
        Map<String, Object> args = data.getExtras();
        switch (data.getPayload()) {
            case CLICK:
                if (!args.containsKey("id")) return;
                // The new id replaces the current one before the detail and comments are requested
                // for it.
                syvevioId = (Integer) args.get("id");
                loadDetail();

                //feed 갯수 초기화
                articles.clear();
                // Clearing the related list before the detail answers does not race the article
                // load. The next related request comes from onDetailLoaded, because
                // loadMoreOnScroll does nothing while hasMoreArticles is false. That request then
                // goes out without an articleId cursor.
                hasMoreArticles = false;

                // Refresh load: the first comment page is fetched and the editor pick is re-read
                // for the new item.
                loadComments(true);

                // Logs the id, or an empty string when it is 0.
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_DETAIL_MORE,
                        syvevioId != 0 ? String.valueOf(syvevioId) : "");

                break;
            case SCROLL:
                if (!args.containsKey("count") || !args.containsKey("lastPosition")) return;

                int count = (int) args.get("count");
                int lastPosition = (int) args.get("lastPosition");

                break;
        }
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SC_SYVEVIO_DETAIL;
    }

    /**
     * Opens image selection; onActivityResult attaches the first returned image to the comment
     * input.
     */
    @Override
    protected void onPermissionGranted() {
        MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), null);
    }

    /**
     * Besides the base behaviour, it clears focus from the comment input. binding stays null until
     * bindContent assigns it, hence the check.
     */
    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        if (binding != null) {
            binding.commentInput.clearFocus();
        }
    }

    /**
     * 최초 등장
     *
     * @param viewModel
     * @param binding
     */
    @Override
    protected void bindContent(FwViewModel viewModel, UiSyvevioDetailBinding binding) {
        // Without an id nothing can be loaded, so a dialog is shown and its callback leaves the
        // screen through execute.
        if (!pendingArgs.containsKey("id")) {
            showPermissionRationale(this::onDialogDismissed);
            return;
        }
        // Depends on context, which initContent sets, so initContent must run before this.
        alertHelper = new ConfirmDialog(context);
        if (UserSession.getInstance().getCurrentUser() != null) {
            userName = UserSession.getInstance().getCurrentUser().getName();
        }
        // The id argument must be an Integer, or this cast fails.
        syvevioId = (int) pendingArgs.get("id");

        if (pendingArgs.get("myNotification") != null) {
            myNotification = (MyNotification) pendingArgs.get("myNotification");
        }
        // Whether a notification was passed decides where the tab-bar back action goes, in
        // onLoginCheck.
        hasNotification = myNotification != null;
        // Read on a later looper pass rather than now. The stored editor binding is also replaced
        // by onEditorAction and submitComment when the input sends events.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                commentEditorBinding = (ToolbarInputBinding) ExtraStore.getSharedParams().get("commentEditorBinding");
            }
        });

        // Toolbar title: the label argument when present and non-null, otherwise the string
        // resource named by the previous screen's title.
        String label = (pendingArgs.containsKey("label") && pendingArgs.get("label") != null) ? pendingArgs.get("label").toString() : Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(viewModel));

        if (pendingArgs.containsKey("brandId")) {
            brandId = (int) pendingArgs.get("brandId");
        }

        // A non-zero commentId opens that comment's detail screen at once, passing contentTitle as
        // its label.
        if (pendingArgs.containsKey("commentId") && (int) pendingArgs.get("commentId") != 0) {
            MainNavigator.getInstance().openCommentDetail(viewModel, Utils.mapOfValues("id", pendingArgs.get("commentId"), "contentId", syvevioId, "type", contentType, "label", pendingArgs.get("contentTitle")));
        }

        // Weak references give the two list views a way back to this controller without holding it
        // strongly.
        binding.commentList.syvevioDetailRef = new WeakReference<>(UISyvevioDetail.this);
        binding.moreList.detailRef = new WeakReference<>(UISyvevioDetail.this);
        // The tab bar starts transparent and its action goes to onLoginCheck; applyDetailState
        // later restyles it red.
        binding.setArticle(TabBarConfig.create(TabBarConfig.Style.TRANSPARENT, label, t -> onLoginCheck(viewModel, t)));
        binding.setOnArticleAction(iListEvent -> onSyvevioAction(iListEvent));
        binding.setOnLikeClick(iListEvent -> onCommentAction(viewModel, iListEvent));
        binding.setComments((data) -> onEditorAction(data));

        // onPageFinished sets pageLoaded, one of the three conditions tryInitialLayout waits for.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }
        });
        // JavaScript is enabled for the bridge added below. The app cache is off and page text is
        // decoded as UTF-8.
        WebSettings settings = binding.webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(false);
        // Exposes a bridge named ssoldotScript to page scripts. Image callbacks go to
        // onImageSlide, which opens the image viewer, and link callbacks go to onLinkClicked.
        binding.webView.addJavascriptInterface(JsBridge.create().setImageCallback(c -> onImageSlide(viewModel, c)).setLinkCallback(this::onLinkClicked), "ssoldotScript");
        binding.webView.setOnLongClickListener(v -> true); // 텍스트 복사 차단
        binding.webView.setLongClickable(false);

        // Detects the soft keyboard from layout changes, because the visible window frame shrinks
        // when the keyboard opens.
        binding.bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                //r will be populated with the coordinates of your view that area still visible.
                binding.bottomBar.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.bottomBar.getRootView().getHeight();

                // For example, a root height of 2000 px and a visible bottom of 1400 px give 600
                // px. That is above the 400 px threshold (20 percent), so the keyboard counts as
                // shown.
                int keypadHeight = screenHeight - r.bottom;
                if ((double) keypadHeight > (double) screenHeight * 0.2) {
                    // While the keyboard is up, the scroll view is moved with fullScroll and the
                    // comment input takes focus.
                    binding.scrollView.fullScroll(130);
                    binding.commentInput.requestFocus();
                    keyboardHidden = false;
                } else if (!keyboardHidden) {
                    binding.commentInput.clearFocus();
                    keyboardHidden = true;
                    commentEditorBinding.setEnabled(pendingFocus);
                }
            }
        });

        binding.setUser(viewModel);
        // The handlers and callbacks below use this field, so they expect bindContent to have
        // completed.
        this.binding = binding;
        binding.executePendingBindings();

        // Each layout pass of the scroll view re-checks whether the one-time change can run.
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(UISyvevioDetail.this::tryInitialLayout);
    }


    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiSyvevioDetailBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiSyvevioDetailBinding binding) {

    }

    /**
     * ui_syvevio_detail 등장
     *
     * @param viewModel
     * @param binding
     */
    @Override
    protected void onResumeContent(FwViewModel viewModel, UiSyvevioDetailBinding binding) {
        // Re-read on each resume; true asks for the one-time change in applyDetailState once page
        // and comments are ready.
        scrollRequested = pendingArgs.containsKey("scroll") && (Boolean) pendingArgs.get("scroll");
        // Starts a profile fetch, then reads the cached user for memberId and for whether the
        // input can take focus.
        UserSession.getInstance().fetchProfile(context, null);
        /*  userId 변경 */
        UserProfile user = UserSession.getInstance().getCurrentUser();
        if (user != null) {
            memberId = user.getId();
        }
        // Only a signed-in user can focus the comment input.
        runOnUiThread(() -> bindFocusable(binding, user));
        // The initial load happens here, not in bindContent; the flag keeps later resumes from
        // reloading.
        if (firstLoad) {
            loadDetail();
            loadComments(true);
            firstLoad = false;
        }
    }

    private static void bindFocusable(UiSyvevioDetailBinding binding, UserProfile user) {
        binding.commentInput.setFocusable(user != null);
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiSyvevioDetailBinding binding) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        Map<String, Object> data = Utils.getArgsMap(result);
        // Only request code 1 with RESULT_OK is handled, and the extras map from Utils.getArgsMap
        // may be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {

            // The cursor is reset before a refresh so the list is rebuilt from the first page.
            if (data.containsKey("reloadComment") && (Boolean) data.get("reloadComment")) {
                lastCommentId = 0;
                loadComments(true);
            }

            // Only the first returned image is attached to the comment input and redrawn.
            if (data.containsKey("images")) {
                ArrayList<ImageFile> images = (ArrayList<ImageFile>) data.get("images");

                if (images != null && images.size() > 0) {
                    binding.commentInput.setCommentImage(images.get(0));
                    binding.commentInput.refreshImage();
                }
            }
        }
    }

    /**
     * If the attaching context does not pass the listener check, attach fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Activity가 자신을 통해 하고싶은 말을 하기 위해서, 그 Activity에 정의되어있는 인터페이스규약을 따른다
        if (context instanceof UINewsDetail.OnLimitedMainUrlListener) {
            this.urlListener = (UISyvevioDetail.UrlListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLimitedMainUrlListener ");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 인터페이스 해제.
        this.urlListener = null;
    }

    /**
     * Leaves the screen with type, id and change. change is true when the like was toggled an odd
     * number of times. follow is added only when a brand id was passed in.
     */
    @Override
    public void execute() {
        HashMap<String, Object> args = Utils.mapOfValues("type", contentType, "id", syvevioId, "change", likeChanged);
        if (brandId != 0) {
            args.put("follow", followed);
        }
        MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), args);
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_syvevio_detail;
    }

    /**
     * Captures the context that later steps use, and registers the named actions the layout
     * triggers through the view model.
     */
    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
        avatarParams = new LinearLayout.LayoutParams(Utils.dpToPx(context, 45), Utils.dpToPx(context, 45));
        avatarParams.gravity = Gravity.CENTER_VERTICAL;

        iconParams = new LinearLayout.LayoutParams(Utils.dpToPx(context, 30), Utils.dpToPx(context, 30));
        iconParams.setMargins(Utils.dpToPx(context, 10), 0, Utils.dpToPx(context, 10), 0);
        iconParams.gravity = Gravity.CENTER_VERTICAL;

        viewModel.register("like", this::onLikeClicked);
        viewModel.register("follow", this::onFollowClicked);
        viewModel.register("location", a -> onLocationClicked(viewModel, a));
        viewModel.register("link", this::onSourceLinkClicked);
        viewModel.register("share", this::onShareClicked);

    }

    /**
     * Acts only on a selected view and needs detailModel loaded. The id is the base64 encoding of
     * "ArticleNode:" plus the item id; for example, id 42 encodes "ArticleNode:42". Both store
     * counts are passed along.
     */
    private Object onLocationClicked(FwViewModel viewModel, Object[] args) {
        if (args.length <= 0) return null;

        View view = (View) args[0];

        if (!view.isSelected()) return null;

        MainNavigator.getInstance().openLocation(viewModel, Utils.mapOfValues("title", detailModel.getTitle(), "id", Utils.encodeBase64("ArticleNode:" + syvevioId), "type", NodeType.article, "offlineCount", detailModel.getZenmeLixCount(), "onlineCount", detailModel.getOnlineShopCount()));
        return null;
    }

    /**
     * Opens the source URL of the loaded detail only when it is non-empty.
     */
    private Object onSourceLinkClicked(Object[] args) {
        if (!TextUtils.isEmpty(detailModel.getUrl())) {
            MainNavigator.getInstance().openUrl(getActivity(), detailModel.getUrl());
        }
        return null;
    }

    //공유하기 기능
    private Object onShareClicked(Object[] args) {
        // Shares the detail's share URL text, tagged with the event name share_event.
        Utils.shareText(getActivity(), detailModel.getShareUrl(), "share_event");
        return null;
    }

    /**
     * Every dismissal leaves the screen, whatever the accepted value.
     */
    private void onDialogDismissed(Boolean accepted) {
        execute();
    }

    /**
     * Tab-bar back action: with a notification, showSyvevio is called on the activity; otherwise
     * execute returns results to the previous screen.
     */
    private void onLoginCheck(FwViewModel viewModel, String title) {

        if (hasNotification) {
            MainNavigator.getInstance().showSyvevio(viewModel.getActivity(), null);
        } else {
            execute();
        }
    }

    /**
     * The one-time change is a scroll, the red tab-bar style and a visible comment input. Clearing
     * scrollRequested stops tryInitialLayout from repeating it on later layout passes.
     */
    private void applyDetailState() {
        binding.scrollView.fullScroll(130);
        binding.tabBar.applyMapUpdate(Utils.mapOfValues("style", TabBarConfig.Style.RED));
        binding.commentInput.setVisibility(View.VISIBLE);
        scrollRequested = false;
    }

    /**
     * Called on every scroll-view layout pass. It does nothing until the WebView has finished,
     * comments are bound and a scroll was requested.
     */
    private void tryInitialLayout() {
        if (pageLoaded && commentsLoaded && scrollRequested) {
            runOnUiThread(this::refreshAfterLayout);
        }
    }

    private void refreshAfterLayout() {
        applyDetailState();
    }

    //콜라보 메뉴를 클릭했을 때
    private Object onFollowClicked(Object[] args) {
        // Toggles the brand logo row. When opening, a tapped view closer than 197dp to the screen
        // top is scrolled back into place. For example, at 100dp the scroll is by -97dp, so the
        // view lands near 197dp.
        if (args.length <= 0) return null;

        boolean opened = binding.brandContainer.getVisibility() == View.VISIBLE;

        if (!opened) {
            View view = (View) args[0];
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (location[1] < Utils.dpToPx(context, 197)) {
                binding.scrollView.smoothScrollBy(0, location[1] - Utils.dpToPx(context, 197));
            }
        }
        binding.brandContainer.setVisibility(opened ? View.GONE : View.VISIBLE);
        return null;
    }

    /**
     * Signed-out users are sent to the sign-in popup instead of liking.
     */
    private Object onLikeClicked(Object[] args) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            Intent signIn = new Intent(context, UINewSignInPopup.class);
            startActivity(signIn);
        } else {
            toggleLike();
        }
        return null;
    }

    /**
     * Sends an unlike when the detail says liked (isMyAlarm), and a like otherwise.
     */
    private void toggleLike() {
        NetworkManager.getInstance().enqueueFull(context, detailModel.isMyAlarm() ? ApiEndpoint.SYVEVIO_UNLIKE : ApiEndpoint.SYVEVIO_LIKE, Utils.mapOfStrings("id", syvevioId), null, new ApiCallback().setResponseListener(UISyvevioDetail.this::onLikeResponse));
    }

    /**
     * Local state flips only on success. likeChanged flips each time, so a like followed by an
     * unlike leaves it false.
     */
    private void onLikeResponse(ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(() -> refreshLikeState());
            likeChanged = !likeChanged;
        }
    }

    /**
     * Toggles the model, then redraws the like view from it.
     */
    private void refreshLikeState() {
        detailModel.toggleLike();
        setSelectedState(binding.likeView, detailModel.isMyAlarm());
    }

    private void setSelectedState(View v, boolean selected) {
        v.setSelected(selected);
    }

    /**
     * Shows loading and fetches the detail; a call made while one is pending is dropped.
     */
    private void loadDetail() {
        if (detailLoading) return;
        detailLoading = true;
        showLoading(true);
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SYVEVIO_DETAIL, Utils.mapOfStrings("id", syvevioId), null, new ApiCallback().setResponseListener(UISyvevioDetail.this::onDetailLoaded).setResultListener(UISyvevioDetail.this::onDetailFailed));
    }

    /**
     * Parses an object response into Content. Non-object data or a parse error leaves the old
     * model, and the flag and indicator are reset either way.
     */
    private void onDetailLoaded(ResponseModel response) {
        if (!response.isError()) {
            JsonNode data = response.getData();
            if (data.isObject()) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    detailModel = mapper.readValue(data.toString(), new TypeReference<Content>() {
                    });
                    // The server's id replaces syvevioId, so later requests use it.
                    syvevioId = detailModel.getId();
                    // editor is the first collabo brand, or null for a null or empty list.
                    editor = (detailModel.getCollabo() != null && !detailModel.getCollabo().isEmpty()) ? detailModel.getCollabo().get(0) : null;

                    // Related articles load only after a successful detail. refresh is true here,
                    // so articles are appended to the current list.
                    loadMoreArticles(true, true);
                    runOnUiThread(UISyvevioDetail.this::bindDetail);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        detailLoading = false;
        showLoading(false);
    }

    private void onDetailFailed(NetworkResult result) {
        detailLoading = false;
        showLoading(false);
    }

    /**
     * 웹페이지에 html 데이터값을 삽입
     */
    private void bindDetail() {
        // Fills the detail views from detailModel. It must run on the UI thread after
        // onDetailLoaded has set the model and editor.
        binding.commentList.setIsSyvevio(true);
        binding.commentList.setEditor(editor);
        binding.setTitle(detailModel.getTitle());
        binding.setTime(detailModel.getSubtitle());
        // Uses the first background image, or an empty path when the list is null or empty.
        FwGlide.loadImage(context, detailModel.getBackgroundImage() == null || detailModel.getBackgroundImage().isEmpty() ? "" : detailModel.getBackgroundImage().get(0), binding.detailImage, FwGlide.ImageType.syvevioDetail);

        // Shows the editor brand's name, or "Unknown" when there is no collabo brand.
        binding.setBody(editor == null ? "Unknown" : editor.getName());
        binding.setDate(Utils.formatDate(detailModel.getCreatedAt(), Optional.of(Utils.getStringById(context, R.string.date_format))));

        setSelectedState(binding.likeView, detailModel.isMyAlarm());
        // allFollowed stays true only if every collabo brand is followed. For example, flags true,
        // false, true give false, and an empty list leaves it true.
        boolean allFollowed = true;

        // The same pass records in followed the state of the brand whose id was passed in.
        for (Brand brand : detailModel.getCollabo() != null ? detailModel.getCollabo() : new ArrayList<Brand>()) {
            if (allFollowed) allFollowed = brand.isFollowed();
            if (UISyvevioDetail.this.brandId == brand.getId()) followed = brand.isFollowed();
        }
        setSelectedState(binding.followView, allFollowed);
        showBrandLogos(detailModel.getCollabo() != null ? detailModel.getCollabo() : new ArrayList<Brand>());
        // statsView is selected when either store count is positive.
        setSelectedState(binding.statsView, detailModel.getZenmeLixCount() > 0 || detailModel.getOnlineShopCount() > 0);
        // The body HTML is wrapped and loaded with no base URL; pageLoaded is set when the page
        // finishes.
        binding.webView.loadDataWithBaseURL(null, Utils.wrapHtml(detailModel.getDetail()), "text/html; charset=utf-8", "UTF-8", null);

        FwGlide.loadImage(context, editor != null ? editor.getLogoUrl() : "", binding.brandLogo, FwGlide.ImageType.brandLogo);

        binding.setReply(detailModel.getUrl());
        binding.setAuthor(detailModel.getCommentCountText());

        binding.executePendingBindings();
    }

    /**
     * Rebuilds the logo row: a separator icon precedes every logo but the first, so three brands
     * give logo, icon, logo, icon, logo. Followed brands show the normal logo and others the dim
     * one, and tapping a logo toggles its follow.
     */
    private void showBrandLogos(List<Brand> collabo) {
        binding.brandContainer.removeAllViews();

        for (int i = 0; i < collabo.size(); i++) {
            if (i != 0) {
                ImageView img = new ImageView(context);
                img.setLayoutParams(iconParams);
                img.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_collabo));
                binding.brandContainer.addView(img);
            }
            Brand brand = collabo.get(i);
            RoundedImageView logoImg = new RoundedImageView(context);
            logoImg.setLayoutParams(avatarParams);
            FwGlide.loadImage(context, brand.isFollowed() ? brand.getLogoUrl() : brand.getDimLogoUrl(), logoImg, FwGlide.ImageType.brandLogo);
            logoImg.setOnClickListener(v -> onEditorClicked(brand, v));
            binding.brandContainer.addView(logoImg);
        }
    }


    //Comments Code
    
    private void onEditorAction(WriteEvent data) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            Intent signIn = new Intent(context, UINewSignInPopup.class);
            startActivity(signIn);
        }
        Map<String, Object> args = data.getExtras();

        // Events without an editor binding are ignored; otherwise the event's binding replaces the
        // stored one.
        if (!args.containsKey("commentEditorBinding")) return;
        setCommentEditorBinding((ToolbarInputBinding) args.getOrDefault("commentEditorBinding", null));

        switch (data.getPayload()) {
            case POST:
                // A post needs the text, image, focus and commentEditorBind keys. A user without a
                // phone number is sent to phone authentication instead, and with no current user
                // nothing is sent.
                if (!args.containsKey("text") || !args.containsKey("image") || !args.containsKey("focus") || !args.containsKey("commentEditorBind"))
                    return;
                if (UserSession.getInstance().getCurrentUser() != null) {
                    if (UserSession.getInstance().getCurrentUser().getPhone() == null) {
                        Intent intent = new Intent(context, UIPhoneAuthenticationPopup.class);
                        startActivity(intent);
                    } else
                        submitComment((String) args.get("text"), (ImageFile) args.get("image"), (boolean) args.get("focus"), (ToolbarInputBinding) args.get("commentEditorBind"));
                }
                break;

            // CAMERA requests storage permissions.
            case CAMERA:
                requestStoragePermissions(UISyvevioDetail::onCameraResult);
                break;
        }
    }

    private static void onCameraResult(Boolean accepted) {
    }

    /**
     * Sends nothing when the text is empty and no image is attached. The image goes as its URL or
     * an empty string, with parentId null.
     */
    private void submitComment(String text, ImageFile image, boolean focus, ToolbarInputBinding binding) {
        if (TextUtils.isEmpty(text) && image == null) return;
        // pendingFocus stays set until a successful post clears it; the keyboard-close listener
        // applies it to the editor.
        pendingFocus = focus;
        this.commentEditorBinding = binding;
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SSOLTICLES_COMMENT_CREATE, Utils.mapOfStrings("type", contentType, "id", syvevioId), Utils.mapOfValues("text", text, "img", image == null ? "" : image.getUrl(), "parentId", null), new ApiCallback().setResponseListener(response -> onCommentPosted(focus, response)).setResultListener(this::onCommentAddFailed));
    }

    /**
     * On success the parsed comment is shown, then the keyboard is hidden, then the view scrolls;
     * separate posts keep that order. An error response only prints to standard output.
     */
    private void onCommentPosted(boolean clearPendingFocus, ResponseModel response) {
        if (!response.isError()) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                Comment newComment = mapper.readValue(response.getData().toString(), new TypeReference<Comment>(){});
                runOnUiThread(() -> applyDetail(newComment, clearPendingFocus));
                runOnUiThread(this::clearFocusAfter);
                runOnUiThread(UISyvevioDetail.this::scrollToTopAfterLayout);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("error ");
        }
    }

    private void scrollToTopAfterLayout() {
        binding.scrollView.fullScroll(130);
    }

    /**
     * Adds the comment, raises and redraws the comment count, and empties the input.
     * clearPendingFocus is the focus flag of the post.
     */
    private void applyDetail(Comment comment, boolean clearPendingFocus) {
        binding.commentList.addComment(comment);
        detailModel.incrementCommentCount();
        binding.setAuthor(detailModel.getCommentCountText());
        binding.commentInput.clearComment();
        if (clearPendingFocus) {
            pendingFocus = false;
        }
    }

    //커멘트 작성 실패
    private void onCommentAddFailed(NetworkResult result) {
        // Only failures whose response data has an errorCode produce a dialog; the others are only
        // logged.
        Log.e("ERROR", "[" + this.getClass().getName() + "] addComment_syvevio_detail : " + result.getStatusCode());
        ResponseModel response = result.getResponseModel();
        if (response != null && response.getData() != null && response.getData().has("errorCode")) {
            String errorCode = response.getData().get("errorCode").asText("");
            runOnUiThread(() -> onCommentError(errorCode, response, result));
        }
    }

    //커멘트 작성 실패 및 불량 계정 시 따로 알림창
    private void onCommentError(String errorCode, ResponseModel response, NetworkResult result) {
        // For blocked-user, the period is cut at the T and its dashes become dots, so
        // YYYY-MM-DDThh:mm becomes YYYY.MM.DD. A year part of 9999 selects the
        // permanent-restriction message instead, and read more opens the restricted-user report.
        if (errorCode.equals("blocked-user")) {
            restrictUntil = response.getData().get("errorData").get("period").asText().split("T")[0];
            String message;

            if (restrictUntil.split("-")[0].equals("9999")) {
                message = Utils.getStringById(context, R.string.blocked_user_restrict_permanent);
            } else {
                restrictUntil = restrictUntil.replace("-", ".");
                message = String.format(Utils.getStringById(context, R.string.blocked_user_restrict), restrictUntil);
            }
            alertHelper.showWithReadMore("", message, false);
            alertHelper.setOnReadMoreClickListener(UISyvevioDetail.this::openNoRstUserReport);
        } else if (errorCode.equals("none-exists-comments")) {
            // none-exists-comments shows the server's message; any other code shows the generic
            // retry dialog.
            alertHelper.showMessage("", result.getResponseModel().getMessage(), false);
        } else {
            alertHelper.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
        }
    }

    private void clearFocusAfter() {
        hideKeyboard();
    }

    /**
     * Opens the report detail for the signed-in member with type NO_RST_USER.
     */
    private void openNoRstUserReport() {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id", memberId);
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }

    /**
     * A refresh requests the first page (cursor 0) and marks the editor pick for re-reading.
     * Otherwise the page after lastCommentId is requested while more exist.
     */
    private void loadComments(boolean refresh) {
        if (refresh) {
            needsRefresh = true;
        }
        // For example, refresh false, hasMoreComments true and lastCommentId 500 give lastId 500,
        // which is sent as commentId. A refresh sends only the limit.
        int lastId = !refresh && hasMoreComments ? lastCommentId : 0;
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SSOLTICLES_COMMENT_LIST, Utils.mapOfStrings("id", syvevioId), commentParams(lastId), new ApiCallback().setResponseListener(response -> onCommentsLoaded(refresh, response)));
    }

    /**
     * The firstLoad parameter is the refresh flag from loadComments, not the field of the same
     * name; it is passed on to addComments.
     */
    private void onCommentsLoaded(boolean firstLoad, ResponseModel response) {
        if (!response.isError()) {
            JsonNode data = response.getData();

            // Missing rows lead to the error state and an empty rows array to the empty state;
            // both still mark comments as loaded.
            if (data.has("rows")) {
                if (data.get("rows").size() != 0) {
                    JsonNode rows = data.get("rows");
                    JsonNode editorPickNode = data.get("editorPick");
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        List<Comment> comments = mapper.readValue(rows.toString(), new TypeReference<List<Comment>>(){});

                        // The pick is re-read only on refresh responses, so paging responses keep
                        // the current pick.
                        if (needsRefresh) {
                            editorPick = null;
                            editorPick = mapper.readValue(editorPickNode.toString(), new TypeReference<Comment>(){});
                            needsRefresh = false;
                        }

                        // On a full page, the first row is the extra one and is dropped, and the
                        // new first row's id becomes the cursor.
                        if (comments.size() >= commentPageSize) {
                            comments.remove(0);

                            lastCommentId = comments.get(0).getId();
                            hasMoreComments = true;
                        }
                        else {
                            hasMoreComments = false;
                        }
                        runOnUiThread(() -> bindComments(comments, firstLoad));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("[SYVEVIO_DETAIL_LOAD_COMMENTS]", "size zero");
                    runOnUiThread(this::showEmptyComments);
                }
            } else {
                runOnUiThread(this::showCommentsError);
                Log.e("[SYVEVIO_DETAIL_LOAD_COMMENTS]", "rows null");
            }
        }
    }

    /**
     * Shows the pick as a fixed comment when present, and shows the header only while more pages
     * exist. It then adds the rows, and commentsLoaded lets tryInitialLayout proceed.
     */
    private void bindComments(List<Comment> comments, boolean firstLoad) {
        binding.commentList.setIsSyvevio(true);
        hasEditorPick = editorPick != null;
        binding.commentList.setIsFixComment(hasEditorPick);
        binding.commentList.setHeaderVisible(hasMoreComments);
        binding.commentList.setFixComment(editorPick);
        binding.commentList.addComments(comments, firstLoad);

        commentsLoaded = true;
    }

    /**
     * Empty and error responses both clear the list and still count as loaded, so the one-time
     * change is not held back.
     */
    private void showEmptyComments() {
        binding.commentList.clearComments();
        commentsLoaded = true;
    }

    private void showCommentsError() {
        binding.commentList.clearComments();
        commentsLoaded = true;
    }

    /**
     * The cursor is sent as commentId only when more pages exist and it is positive.
     */
    private HashMap commentParams(int lastId) {
        return (hasMoreComments && lastId > 0 ? Utils.mapOfValues("limit", commentPageSize, "commentId", lastId) : Utils.mapOfValues("limit", commentPageSize));
    }

    /**
     * Public paging entry point; does nothing after the last page.
     */
    public void reloadComments() {
        if (hasMoreComments) loadComments(false);
    }

    //commetn contents event dispatch
    private void onCommentAction(FwViewModel viewModel, ListEvent data) {
        // Dispatches comment-list events. CLICK and REPLY open comment detail with the type,
        // content id and editor id added. LIKE toggles a comment like, EDIT opens a menu chosen by
        // ownership and grades, and IMAGE and LINK open viewers.
        Map<String, Object> args = data.getExtras();
        boolean isFix;
        Intent signIn;

        switch (data.getPayload()) {
            //클릭
            case CLICK:
                if (!args.containsKey("id")) return;
                args.put("type", contentType);
                args.put("contentId", syvevioId);
                args.put("label", detailModel.getTitle());
                // The editor id is added only when the item has a collabo brand.
                if (editor != null) args.put("editorId", editor.getEditorId());

                MainNavigator.getInstance().openCommentDetail(viewModel, args);
                break;
            //댓글 더보기
            case MORE:
                if (hasMoreComments) reloadComments();
                break;
            //댓글 수정 또는 삭제
            case EDIT:
                // Signed-out users are sent to sign-in.
                if (!UserSession.getInstance().hasCurrentUser()) {
                    signIn = new Intent(context, UINewSignInPopup.class);
                    startActivity(signIn);
                    return;
                }
                String userGrade = UserSession.getInstance().getCurrentUser() != null ? UserSession.getInstance().getCurrentUser().getGrade() : "";

                // The event must also carry isCommentFix, isComment, isMyComment and userGrade,
                // which are cast directly below.
                if (!args.containsKey("parent") || !args.containsKey("id") || !args.containsKey("count"))
                    return;

                // Stored so the menu callbacks, which receive only the chosen index, can read this
                // comment's extras.
                params = args;
                final boolean isCommentFix = (boolean) args.get("isCommentFix");

                boolean isComment = (boolean) params.get("isComment");
                int userId = UserSession.getInstance().getCurrentUser() != null ? UserSession.getInstance().getCurrentUser().getId() : 0;
                final AppDialogBuilder dialog;
                //내 댓글인지 및 editor 인지 확인
                if ((boolean) params.get("isMyComment")) {
                    // For the user's own comment, onCommentEditMenu handles index 0 (comment
                    // detail as a reply) and index 1 (delete confirmation).
                    dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu), i -> onCommentEditMenu(viewModel, i));
                } else if (isComment) {
                    if (userGrade.equals("editor") && editor != null && editor.getEditorId() == userId)
                        dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, isCommentFix ? R.array.comment_edit_menu_fix_cancel : R.array.comment_edit_menu_fix), i -> onCommentMenuEditor(viewModel, isCommentFix, i));
                    else if (((String) (params.get("userGrade"))).equals("editor") || ((String) (params.get("userGrade"))).equals("step"))
                        dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), i -> onCommentEditView(viewModel, i));
                    else
                        dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), i -> onReportDialog(viewModel, i));
                } else {
                    // Replies follow the same grade rule, without the pick option.
                    if (((String) (params.get("userGrade"))).equals("step") || ((String) (params.get("userGrade"))).equals("editor"))
                        dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), i -> onCommentAddFailedChoice(viewModel, i));
                    else
                        dialog = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), i -> onReportDialog(viewModel, i));
                }
                commentDialog = dialog;
                dialog.showDialog();
                break;
            case LIKE:
                if (!UserSession.getInstance().hasCurrentUser()) {
                    signIn = new Intent(context, UINewSignInPopup.class);
                    startActivity(signIn);
                    return;
                }
                if (!args.containsKey("parent") || !args.containsKey("id") || !args.containsKey("myLike"))
                    return;
                // isFix is also required and cast directly.
                isFix = (boolean) args.get("isFix");

                // myLike decides whether the like is removed or added.
                sendCommentLike((int) args.get("parent"), (int) args.get("id"), (boolean) args.get("myLike"), isFix);
                break;
            case REPLY:
                String targetUserName = (String) args.get("userName");

                args.put("type", contentType);
                args.put("contentId", syvevioId);
                args.put("isReply", true);
                if (editor != null) args.put("editorId", editor.getEditorId());
                // Marks the event as a reply and adds the target user's name before opening
                // comment detail.
                args.put("targetUserName", targetUserName);

                MainNavigator.getInstance().openCommentDetail(viewModel, args);
                break;
            case IMAGE:
                if (!args.containsKey("imageUrl")) return;

                // Opens a single-image list with the item title.
                ArrayList<ImageFile> list = new ArrayList<>();
                list.add(new ImageFile((String) args.get("imageUrl")));

                MainNavigator.getInstance().openImageDetail(viewModel, Utils.mapOfValues("title", detailModel.getTitle(), "images", list));
                break;
            case LINK:
                if (!args.containsKey("url")) return;

                MainNavigator.getInstance().openUrl(getActivity(), (String) args.get("url"));
                break;
        }
    }

    /**
     * Index 0 opens comment detail in reply mode with the stored params; any other index is
     * logged.
     */
    private void onCommentEditView(FwViewModel viewModel, Integer which) {
        if (which == 0) {
            params.put("type", contentType);
            params.put("contentId", syvevioId);
            params.put("isReply", true);
            if (editor != null) params.put("editorId", editor.getEditorId());

            MainNavigator.getInstance().openCommentDetail(viewModel, params);
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }

    /**
     * Index 0 opens a reply and index 1 a report of type EVENT_COMMENT, using the comment's id,
     * userId and userName from params.
     */
    private void onReportDialog(FwViewModel viewModel, Integer which) {
        if (which == 0) {
            params.put("type", contentType);
            params.put("contentId", syvevioId);
            params.put("isReply", true);
            if (editor != null) params.put("editorId", editor.getEditorId());

            MainNavigator.getInstance().openCommentDetail(viewModel, params);
        } else if (which == 1) {
            Intent reportIntent = new Intent(context, UIReport.class);

            int commentId = (int) params.get("id");
            int userId = (int) params.get("userId");
            String userName = (String) params.get("userName");
            reportIntent.putExtra("id", commentId);
            reportIntent.putExtra("userId", userId);
            reportIntent.putExtra("userName", userName);
            reportIntent.putExtra("type", "EVENT_COMMENT");
            startActivity(reportIntent);

        } else {
            Log.e("ERROR", "ListComment edit report dialog error");
        }
    }

    /**
     * Editor menu: index 0 opens a reply, index 1 confirms a pick or unpick with texts chosen by
     * isFix, and index 2 reports.
     */
    private void onCommentMenuEditor(FwViewModel viewModel, boolean isFix, Integer which) {
        if (which == 0) {
            params.put("type", contentType);
            params.put("contentId", syvevioId);
            params.put("isReply", true);
            if (editor != null) params.put("editorId", editor.getEditorId());

            MainNavigator.getInstance().openCommentDetail(viewModel, params);
        } else if (which == 1) {
            Resources res = context.getResources();
            // The chosen comment id is kept in chosenCommentId until the confirm dialog calls
            // back.
            chosenCommentId = (int) params.get("id");
            alertHelper.showConfirm("", res.getString(isFix ? R.string.comment_fix_cancel_text : R.string.comment_fix_text), res.getString(isFix ? R.string.fix_cancel : R.string.fix), res.getString(R.string.cancel), true);
            // OK runs onFixCommentChoice with the same isFix.
            alertHelper.setOkClickListener(() -> onFixCommentChoice(isFix));
        } else if (which == 2) {
            Intent reportIntent = new Intent(context, UIReport.class);

            int commentId = (int) params.get("id");
            int userId = (int) params.get("userId");
            String userName = (String) params.get("userName");
            reportIntent.putExtra("id", commentId);
            reportIntent.putExtra("userId", userId);
            reportIntent.putExtra("userName", userName);
            reportIntent.putExtra("type", "EVENT_COMMENT");
            startActivity(reportIntent);

        } else {
            Log.e("ERROR", "ListComment edit editor report dialog error");
        }
    }


    // 댓글 수정 menu pop up window
    private void onCommentEditMenu(FwViewModel viewModel, Integer which) {
        // Own-comment menu: index 0 opens a reply, and index 1 deletes after a confirmation
        // dialog.
        if (which == 0) {
            params.put("type", contentType);
            params.put("contentId", syvevioId);
            params.put("isReply", true);
            if (editor != null) params.put("editorId", editor.getEditorId());

            MainNavigator.getInstance().openCommentDetail(viewModel, params);
        } else if (which == 1) {
            Context context = UISyvevioDetail.this.context;
            AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.comment_delete_text))
                    .addPositive(Utils.getStringById(this.context, R.string.dialog_delete), UISyvevioDetail.this::onConfirmDelete)
                    .addDefaultCancel()
                    .showDialog();

        } else {
            Log.e("ERROR", "ListComment edit dialog error");
        }
    }

    /**
     * One pick at a time: unpicking needs an existing pick, and picking while one exists only
     * shows a toast.
     */
    private void onFixCommentChoice(boolean isFix) {
        if (isFix) {
            if (editorPick != null) {
                requestEditorPickDelete(chosenCommentId);
            } else {
                Log.e("SYVEVIO_COMMENT_EDIT : ", "fixComment null");
            }
        } else {
            if (editorPick != null) {
                Toast.makeText(context, R.string.comment_fix_exist, Toast.LENGTH_SHORT).show();
            } else {
                requestEditorPick(chosenCommentId);
            }
        }
    }

    // 댓글 수정 menu pop up window -> 삭제
    private void onConfirmDelete(Boolean confirmed) {
        // Reads parent, id, count and isFix from the stored EDIT params.
        deleteComment((int) params.get("parent"), (int) params.get("id"), (int) params.get("count"), (boolean) params.get("isFix"));
    }

    /**
     * Requests a pick for the comment under this item. Success refreshes the comments, and a
     * failure shows a message.
     */
    private void requestEditorPick(int id) {
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SSOLTICLES_COMMENT_EDITOR_PICK, Utils.mapOfStrings("id", syvevioId, "commentId", id), null, new ApiCallback().setResponseListener(this::onPickResponse).setResultListener(this::onPickError));
    }

    private void requestEditorPickDelete(int id) {
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SSOLTICLES_COMMENT_EDITOR_PICK_DELETE, Utils.mapOfStrings("id", syvevioId, "commentId", id), null, new ApiCallback().setResponseListener(this::onPickDeleted).setResultListener(this::onEditorPickFailed));
    }

    /**
     * A successful pick is handled on the UI thread.
     */
    private void onPickResponse(ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(this::onFixSuccess);
        }
    }

    // 해당 댓글을 확정하면 코멘트 창 조정하는 코드
    private void onFixSuccess() {
        // Marks the list as having a fixed comment, then reloads from page one so the new pick is
        // re-read.
        binding.commentList.setIsFixComment(true);
        loadComments(true);
        Toast.makeText(context, R.string.comment_fix, Toast.LENGTH_SHORT).show();
    }

    /**
     * Failures without a response model show nothing.
     */
    private void onPickError(NetworkResult result) {
        ResponseModel response = result.getResponseModel();
        if (response != null) {
            runOnUiThread(() -> onPickFailed(response));
        }
    }

    // 이미 확정 or 다른사람이 확정된 댓글일 때 에러발생
    private void onPickFailed(ResponseModel response) {
        // already-pick and the two auth codes show the server's message; anything else shows the
        // generic retry dialog.
        if (response.getData() != null && response.getData().has("errorCode")) {
            String errorCode = response.getData().get("errorCode").asText("");
            if (errorCode.equals("already-pick") || errorCode.equals("required-editor-auth") || errorCode.equals("required-auth")) {
                alertHelper.showMessage("", response.getMessage(), false);
                return;
            }
        }
        alertHelper.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
    }

    private void onPickDeleted(ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(this::onFixCancelled);
        }
    }

    private void onEditorPickFailed(NetworkResult result) {
        ResponseModel response = result.getResponseModel();
        if (response != null) {
            runOnUiThread(() -> onEditorPickError(response));
        }
    }

    /**
     * For unpicking, only required-editor-auth shows the server's message.
     */
    private void onEditorPickError(ResponseModel response) {
        if (response.getData() != null && response.getData().has("errorCode")) {
            String errorCode = response.getData().get("errorCode").asText("");
            if (errorCode.equals("required-editor-auth")) {
                alertHelper.showMessage("", response.getMessage(), false);
                return;
            }
        }
        alertHelper.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
    }

    private void onFixCancelled() {
        binding.commentList.setIsFixComment(false);
        loadComments(true);
        // The local pick is cleared, and the refresh response re-reads editorPick from the server.
        editorPick = null;
        Toast.makeText(context, R.string.comment_fix_cancel, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reply menu for replies: index 0 opens comment detail in reply mode.
     */
    private void onCommentAddFailedChoice(FwViewModel viewModel, Integer which) {
        if (which == 0) {
            params.put("type", contentType);
            params.put("contentId", syvevioId);
            params.put("isReply", true);
            if (editor != null) params.put("editorId", editor.getEditorId());

            MainNavigator.getInstance().openCommentDetail(viewModel, params);
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }

    /* 댓글 리스트에서 삭제 눌럿을 때 맨처음 통신하는 부분 */
    private void deleteComment(int parentId, int id, int commentCount, boolean isFix) {
        // The callback carries parent, count and isFix, so the list is updated in place without a
        // reload.
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SSOLTICLES_COMMENT_DELETE, Utils.mapOfStrings("type", contentType, "id", syvevioId, "commentid", id), null, new ApiCallback().setResponseListener(response -> onDeleteResponse(isFix, parentId, id, commentCount, response)));
    }

    private void onDeleteResponse(boolean editorComment, int parentId, int commentId, int commentCount, ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(() -> onCommentDeleted(editorComment, parentId, commentId, commentCount));
        }
    }

    private void onCommentDeleted(boolean editorComment, int parentId, int commentId, int commentCount) {
        // A deletion under the pick, or of a fixed comment (isFix), goes to the editor path of the
        // list; others go to the regular path.
        if ((editorPick != null && parentId > 0 && parentId == editorPick.getId()) || editorComment) {
            binding.commentList.notifyEditorChanged(parentId, commentId);
        } else {
            binding.commentList.notifyLikeChanged(parentId, commentId);
        }
        // The count drops by the commentCount taken from the event.
        detailModel.decrementCommentCount(commentCount);
        binding.setAuthor(detailModel.getCommentCountText());
    }

    private void sendCommentLike(int parentId, int commentId, boolean myLike, boolean fixMode) {
        // Removes the like when myLike is true and adds it otherwise.
        NetworkManager.getInstance().enqueueFull(context, myLike ? ApiEndpoint.SYVEVIO_COMMENT_LIKE_DELETE : ApiEndpoint.SYVEVIO_COMMENT_LIKE_POST, Utils.mapOfStrings("id", syvevioId, "commentid", commentId), null, new ApiCallback().setResponseListener(response -> onLikeResult(fixMode, parentId, commentId, response)));
    }

    private void onLikeResult(boolean fixMode, int parentId, int commentId, ResponseModel response) {
        if (!response.isError()) {
            // The header row is updated when the event came from the fixed comment or its parent
            // is the pick; otherwise the regular row is updated.
            boolean applyToEditor = fixMode || (editorPick != null && parentId > 0 && parentId == editorPick.getId());
            runOnUiThread(() -> updateCommentLike(applyToEditor, parentId, commentId));
        }
    }

    private void updateCommentLike(boolean fixMode, int parentId, int commentId) {
        if (fixMode) {
           binding.commentList.notifyHeaderChanged(parentId, commentId);
        } else {
            binding.commentList.notifyItemChanged(parentId, commentId);
        }
    }

    /* 기사 리스트 관련 코드 */
    public void loadMoreOnScroll() {
        // Public paging entry point for related articles; does nothing after the last page.
        if (hasMoreArticles) {
            loadMoreArticles(true, true);
        }
    }

    private void onImageSlide(FwViewModel viewModel, Carousel carousel) {
        // Limits image taps to one opening per second. The time is stored on every tap, so taps at
        // 0, 800 and 1900 ms open, skip, open.
        if (SystemClock.elapsedRealtime() - lastImageClickTime > 1000) {
            MainNavigator.getInstance().openImageDetail(viewModel, Utils.mapOfValues("title", detailModel.getTitle(), "imageSliderVM", carousel));
        }
        this.lastImageClickTime = SystemClock.elapsedRealtime();
    }

    private void onLinkClicked(String url) {
        // The two limited-item prefixes open the limited detail screen with the id from the last
        // path segment; for example, a path ending in /limited/123 gives 123.
        if (
                url.contains("https://limited-dev.shop.example/limited/") ||
                url.contains("https://limited.shop.example/limited/")) {
                // Takes the last path segment as the item id; Integer.parseInt throws if that
                // segment is not digits.
                String[] pathSegments = Uri.parse(url).getPath().split("/");
                int itemId = Integer.parseInt(pathSegments[pathSegments.length - 1]);

                Intent intent = new Intent(context, UILimitedDetail.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);

        } else if (url.contains("https://store.example/")) {
            // Store links go to the host's urlListener.
            urlListener.openUrl(url);
        } else {
            // Any other link opens through MainNavigator.
            MainNavigator.getInstance().openUrl(getActivity(), url);
        }
    }

    //해당 기사와 관련된 기사 리스트를 받는 함수
    private void loadMoreArticles(boolean updateUI, boolean refresh) {
        // One request at a time. The list is cleared only when refresh is false and the list is
        // non-empty; with refresh true the results are appended.
        if (moreLoading) return;
        moreLoading = true;
        if (!articles.isEmpty() && !refresh) {
            articles.clear();
        }
        // The cursor is used only while more pages are known; otherwise the first page is
        // requested.
        int lastId = (this.hasMoreArticles) ? this.lastArticleId : 0;

        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.SYVEVIO_MORE_LIST, Utils.mapOfStrings("id", syvevioId), articleParams(this.hasMoreArticles, lastId), new ApiCallback().setResponseListener(response -> onMoreArticles(updateUI, response)).setResultListener(this::onMoreArticlesFailed));
    }

    /* 기사 불러오기 */
    private void onMoreArticles(boolean updateUI, ResponseModel response) {
        // moreLoading is reset at the end whether parsing succeeded or not.
        if (!response.isError()) {
            JsonNode data = response.getData();

            // An empty response only logs and leaves the list as it was.
            if (data.size() != 0) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    List<ArticleItem> feedlist = mapper.readValue(data.toString(), new TypeReference<List<ArticleItem>>(){});

                    // A full page drops the current item and then its last element. For example,
                    // 11 items including the current one leave 9 after both removals, and the 9th
                    // gives the cursor.
                    if (feedlist.size() >= articlePageSize) {
                        // 현재 기사는 목록에서 제외하고, 다음 페이지 확인용 마지막 항목도 제거
                        feedlist.removeIf(article -> isSameComment(article));
                        feedlist.remove(feedlist.size() - 1);
                        lastArticleId = (feedlist.get(feedlist.size() - 1).getId()); //가장 마지막 기사
                        hasMoreArticles = true;
                    } else {
                        hasMoreArticles = false;
                    }
                    // Appended here; views are updated on the UI thread.
                    articles.addAll(feedlist);
                    runOnUiThread(() -> updateArticleList(updateUI));

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("[SYVEVIO_EDITOR_CONTENT]", "api_get_articles_syvevio_editor : data null");
            }
        }
        moreLoading = false;
    }

    /**
     * Signed-out users are sent to sign-in; otherwise the tapped brand's follow is toggled.
     */
    private void onEditorClicked(Brand brand, View v) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            Intent signIn = new Intent(context, UINewSignInPopup.class);
            startActivity(signIn);
        } else {
            toggleFollow(brand);
        }
    }

    /**
     * Unfollows when the brand is followed, and follows otherwise.
     */
    private void toggleFollow(Brand brand) {
        NetworkManager.getInstance().enqueueWithParams(context, brand.isFollowed() ? ApiEndpoint.BRAND_UNFOLLOW : ApiEndpoint.BRAND_FOLLOW, Utils.mapOfValues("id", brand.getId()), new ApiCallback().setResponseListener(response -> onFollowResponse(brand, response)));
    }

    private void onFollowResponse(Brand brand, ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(() -> onFollowResult(brand));
        }
    }

    //브랜트 팔로잉 구독 처리
    private void onFollowResult(Brand brand) {
        // Toggles the brand locally after success, and followed mirrors the brand whose id was
        // passed in.
        brand.toggleFollowed();
        if (brandId == brand.getId()) {
            followed = brand.isFollowed();
        }

        // Same all-followed rule as bindDetail: any unfollowed brand makes it false.
        boolean allFollowed = true;
        for (Brand item : detailModel.getCollabo()) {
            if (allFollowed) allFollowed = item.isFollowed();
        }
        setSelectedState(binding.followView, allFollowed);
        // Rebuilds the logos so the followed or dim image matches the new state.
        showBrandLogos(detailModel.getCollabo());

        // A toast confirms only new follows.
        if (brand.isFollowed()) {
            Toast.makeText(context, Utils.getFormattedString(context, R.string.follow_complete, brand.getName()), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateArticleList(boolean updateUI) {
        if (updateUI) {
            // replyCount is shown only when related articles exist, and only when updateUI is set;
            // the list always receives the items.
            binding.replyCount.setVisibility(articles.size() > 0 ? View.VISIBLE : View.GONE);
        }

        binding.moreList.setItems(articles, updateUI);
    }

    private void onMoreArticlesFailed(NetworkResult result) {
        moreLoading = false;
    }

    /**
     * Used to drop the current item from its own related list.
     */
    private boolean isSameComment(ArticleItem article) {
        return article.getId() == syvevioId;
    }

    private HashMap articleParams(boolean hasMore, int lastId) {
        // As with commentParams, the cursor is sent as articleId only when more pages exist and it
        // is positive.
        return (hasMore && lastId > 0 ? Utils.mapOfValues("limit", articlePageSize, "articleId", lastArticleId) : Utils.mapOfValues("limit", articlePageSize));
    }
}
