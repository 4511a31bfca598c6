/*
 * Shows the detail screen for one news entry, with an HTML body in a WebView, an image carousel, a
 * location/purchase summary, brand follow, alarm and bookmark toggles, and a paged comment list
 * with an editor. bindContent runs first: it reads the pending arguments, decodes newsId into the
 * numeric eventId used by every request, and wires the views. onResumeContent then loads the
 * detail and the first comment page. Each network response arrives in a callback that parses the
 * data, updates fields such as newsModel, bookmarked, hasMoreComments and lastCommentId, and posts
 * view updates through runOnUiThread. execute returns the id, alarm change, date and follow state
 * to the previous screen.
 */
package com.fw.ssoldot.view.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.report.UIReport;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model.Carousel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.constants.DateDisplayFormat;
import app.constants.EventStatus;
import app.constants.NodeType;
import app.constants.ScreenType;

import app.databinding.UiNewsDetailBinding;
import app.databinding.ToolbarInputBinding;

import com.fasterxml.jackson.core.type.TypeReference;

import app.model2.Comment;
import app.model2.ImageFile;
import app.model2.MyNotification;
import app.model2.UserProfile;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import app.analytics.FirebaseTracker;

import app.common.AppDialogBuilder;
import app.common.JsBridge;
import app.common.GlobalState;
import app.common.ThrottledClickListener;
import app.common.ConfirmDialog;
import app.common.SearchHistory;
import app.common.LinkRouter;
import app.common.ExtraStore;

import dialogs.BookmarkGuideFragment;

import app.data.ListEvent;
import app.data.WriteEvent;

import model.BackgroundImage;
import model.Brand;
import model.EventDetail;
import model.ListResult;

import app.navigation.MainNavigator;

import app.core.UserSession;

/**
 * 이벤트 정보 화면
 */
public class UINewsDetail extends UIController<UiNewsDetailBinding> {

    /**
     * Assigned only near the end of bindContent; network callbacks and layout listeners read it,
     * so they depend on bindContent having finished.
     */
    private UiNewsDetailBinding binding;

    private Context context;
    /**
     * Base64 node id taken from the "id" argument; it is decoded into eventId and also passed back
     * unchanged by execute.
     */
    private String newsId;
    /**
     * Sent as "type" to comment detail screens and to the previous screen, and used as the comment
     * list type tag.
     */
    private String contentType = "news";
    /**
     * Starts true so the first onResumeContent loads the detail and comments. The comment and
     * detail error handlers set it back to true, so the next resume retries both.
     */
    private boolean commentLoadPending = true;
    /**
     * Cleared once a detail response has been parsed.
     */
    private boolean detailPending = false;


    /**
     * Recomputed from the "scroll" argument on every resume; showCommentBar clears it, so the
     * scroll to the comment bar happens once per resume.
     */
    private boolean scrollToComments = false;

    /**
     * One of the three gates checked by onLayoutChanged; set when the WebView reports that its
     * HTML body has finished loading.
     */
    private boolean pageFinished = false;
    /**
     * Set after the first comment page reaches the list; the second gate for onLayoutChanged.
     */
    private boolean commentsShown = false;



    /**
     * Numeric id parsed from the decoded newsId; it is the "id" path or body value in every API
     * call this screen makes.
     */
    private int eventId;

    /**
     * Flipped on each successful alarm change, whichever direction, and returned to the previous
     * screen as "change".
     */
    private boolean alarmOn = false;

    /**
     * Follow state of the brand whose id equals brandId; it is only passed back by execute when
     * brandId is non-zero.
     */
    private boolean brandFavorite = false;

    /**
     * Optional "date" argument, kept only so execute can pass it back.
     */
    private Date date;

    /**
     * True when the last comment page came back full, meaning an older page can be requested with
     * lastCommentId as the cursor.
     */
    public boolean hasMoreComments = false;

    /**
     * Tracks the keyboard state seen by the root layout listener, so the editor focus is cleared
     * only on the open-to-closed transition and not on every layout pass.
     */
    private boolean keyboardHidden = true;

    /**
     * Focus flag given with a posted comment; the keyboard-close path feeds it to
     * commentEditor.setEnabled.
     */
    public boolean commentFocused = false;

    /**
     * When true, together with pageFinished and commentsShown, onLayoutChanged reveals the comment
     * bar and scrolls down.
     */
    public boolean isComment = false;

    /**
     * When set by the caller, the action button opens the alarm screen instead of going back
     * through execute.
     */
    private boolean isMoved = false;

    private boolean isMoveShop = false;

    /**
     * When true, bindContent opens the shop screen for a result immediately.
     */
    private boolean isNewsShop = false;

    /**
     * firstResume and loadedFromLogin together detect a sign-in that happened while this screen
     * was covered, so detail and comments are reloaded after it.
     */
    private boolean firstResume = true;

    private boolean loadedFromLogin = false;

    private boolean needsLoginBookmark = false;

    private NodeType entryType = NodeType.event;

    private ConfirmDialog dialog;

    private int reportId;

    /**
     * Each page request asks for 31 rows. A full 31-row reply drops its first row and uses the id
     * of the new first row as the next cursor, so 30 are shown.
     */
    private final int commentPageSize = 31;
    /**
     * Holds the "after" value of the last comment response and is reset on a replacing load;
     * requests use lastCommentId, not this value.
     */
    private int nextCursor = 0;

    /**
     * Carousel state for the header image slider; onActivityResultData can replace it with the
     * instance returned from the image detail screen.
     */
    private Carousel imageSliderVM = Carousel.create();

    /**
     * Cursor sent as "commentId" when fetching the next comment page; 0 means start from the
     * newest.
     */
    public int lastCommentId = 0;

    /**
     * Editor toolbar binding, first read from ExtraStore after binding and later replaced by
     * editor events and by submitComment.
     */
    public ToolbarInputBinding commentEditor;

    /**
     * Comment total from the latest comment response; bindNewsInfo shows it as the title, so it is
     * empty if the detail is bound before any comment page arrives.
     */
    private String totalCountText = "";



    /**
     * Bound to the thread that creates this object; loadCommentsAsync replaces it with a new
     * handler on the calling thread.
     */
    private Handler handler = new Handler();

    /**
     * Host that receives shop links; set in onAttach, which throws if the host doesn't implement
     * the interface, and cleared in onDetach.
     */
    private OnLimitedMainUrlListener limitedUrlListener;

    private String userId = "";

    private String periodText = "";

    /**
     * True when a "myNotification" argument was passed; together with isMoved it decides what the
     * action button does.
     */
    private boolean hasMyNotification = false;

    private MyNotification myNotification = null;

    /**
     * Last known bookmark state: set from the detail response, then changed only when a create or
     * delete request succeeds.
     */
    private boolean bookmarked = false;

    /**
     * Null until the detail response is parsed; share, location, comment and image handlers
     * dereference it.
     */
    private EventDetail newsModel;
    /**
     * Text values bound to the layout as extras: title, subtitle, date, price and location.
     */
    private HashMap<String, String> infoMap;




    /**
     * Live D-day timer. It is cancelled before a reload on resume and when the view is destroyed,
     * and it nulls itself when it finishes.
     */
    private CountDownTimer countDownTimer;

    private boolean pendingFlag = false;

    private Long lastClickTime = 0L;

    /**
     * Extras of the comment whose menu was opened last; the menu callbacks and the delete
     * confirmation read from it.
     */
    private Map<String, Object> commentParams;

    private AppDialogBuilder popupDialog;

    // 공동 브랜드 관련
    private int brandId;
    /**
     * Offline and online shop counts from the detail; their sum decides whether the location and
     * purchase rows are shown.
     */
    private int offlineCount, onlineCount;

    /**
     * Request code for every shop launch; onActivityResult matches on it.
     */
    private int shopRequestCode = 200;


    private NotificationModel notificationModel = null;
    // 모바일 알람 토스트 출력 관련
    private void showAlarmToast(String message) {
        // Posts to the UI thread because the toast inflates a view.
        runOnUiThread(() -> {
            showToast(message);
        });

    }

    private void showToast(String message) {
        // Builds a toast from the custom layout, since a plain Toast.makeText has no alarm-status
        // text view; the toast keeps its default duration.
        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, null);
        toastLayout.setBackgroundResource(R.drawable.bg_round_toast_opacity);

        TextView toastText = toastLayout.findViewById(R.id.tv_alarm_status);
        toastText.setText(message);

        Toast toast = new Toast(context);
        toast.setView(toastLayout);
        toast.show();
    }

    private int toolbarHeight = 0;
    private int screenWidth = 0;
    private int bottomHeight = 0;
    private int topHeight = 0;

    /**
     * No-argument constructor, as required for a fragment the system may recreate.
     */
    public UINewsDetail() {

    }

    /**
     * 전달받은 변수의 값에 따라 화면에 대한 설정을 한다.
     */
    @Override
    protected void initContent(FwViewModel vm) {
        // Captured here and used for dialogs, preferences, intents and API calls in every later
        // step.
        context = getContext();

        // Maps action names fired by the view model to handler methods; every handler returns
        // null, as the registration expects a return value.
        vm.register("follow", args -> onFollowClick(args))
                .register("location", args -> onLocationClick(vm, args))
                .register("alarm", args -> onAlarmClick(args))
                .register("share", args -> onShareClick(args))
                .register("relatedLink", args -> onRelatedLinkClick(args));
    }

    private static Object onAlarmClick(Object[] args) {
        return null;
    }

    private Object onShareClick(Object[] args) {
        Utils.shareText(getActivity(), newsModel.getShareUrl(), "share_event");
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_SHARE, "");
        return null;
    }

    private Object onRelatedLinkClick(Object[] args) {

        MainNavigator.getInstance().openUrl(getActivity(), newsModel.getArticleUrl());
        return null;
    }

    private static Object onFollowClick(Object[] args) {
        int length = args.length;
        return null;
    }


    /**
     * Opens the location list only when the clicked view is already in selected state and the
     * detail has loaded. With no view argument the flag stays false and nothing happens.
     */
    private Object onLocationClick(FwViewModel vm, Object[] args) {

        boolean isCurrentlyVisible = false;
        if (args.length > 0) {
            View view = (View) args[0];
            isCurrentlyVisible = view.isSelected();
        }

        if (newsModel != null && isCurrentlyVisible){
            Map<String, Object> param = new HashMap<>();

            param.put("title", newsModel.getNormalizedTitle());
            param.put("id", newsModel.getIdString());
            param.put("type", newsModel.getType());
            param.put("offlineCount", offlineCount);
            param.put("onlineCount", onlineCount);
            MainNavigator.getInstance().openLocation(vm, param);

            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_LOCATION, "");
        }
        return null;
    }


    @Override
    protected void bindContent(FwViewModel vm, UiNewsDetailBinding binding) {

        // Both "id" and "type" must be present and non-null; otherwise the else branch shows the
        // rationale prompt and, whatever the answer, calls execute to go back.
        if (this.pendingArgs.containsKey("id") && this.pendingArgs.get("id") != null &&
                this.pendingArgs.containsKey("type") && this.pendingArgs.get("type") != null) {

            if (UserSession.getInstance().getCurrentUser() != null) {

                // Used as a string; stays empty for a signed-out user.
                userId = String.valueOf(UserSession.getInstance().getCurrentUser().getId());
            }

            dialog = new ConfirmDialog(context);

            try {
                newsId = (String) this.pendingArgs.get("id");

                // The decoded id carries an "EventNode:" prefix followed by digits, e.g.
                // "EventNode:42" gives 42. A remainder that isn't numeric makes parseInt throw a
                // NumberFormatException, which the catch below does not handle.
                eventId = Integer.parseInt(Utils.decodeBase64(newsId).replace("EventNode:", ""));

                // The entry type also sets how the image carousel is displayed.
                entryType = (NodeType) this.pendingArgs.get("type");

                imageSliderVM.setDisplayType(entryType);
                if (this.pendingArgs.get("myNotification") != null) {
                    myNotification = (MyNotification) this.pendingArgs.get("myNotification");
                }
                if (this.pendingArgs.get("notificationModel") != null) {
                    notificationModel = (NotificationModel) this.pendingArgs.get("notificationModel");
                }
            }
            catch (NullPointerException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log("[3] _create NullException " + this.getClass().getName() + ", params null ? " + (this.pendingArgs == null));
                String message = "[3] _create NullException " + this.getClass().getName() + ", " + (e.getCause() != null ? e.getCause().toString() : e.getMessage());
                FirebaseCrashlytics.getInstance().log(message);
                showPermissionRationale(result -> onLoginRetryFailed(result));
            }

            binding.commentList.setType("news");

            hasMyNotification = myNotification != null;

            // Posted instead of run inline, so the editor binding is read from the shared params
            // after the current message has finished.
            handler.post(new Runnable() {

                @Override

                public void run() {
                    commentEditor = (ToolbarInputBinding) ExtraStore.getSharedParams().get("commentEditorBinding");
                }
            });


            if (this.pendingArgs.containsKey("date")) {
                date = (Date) this.pendingArgs.get("date");

                Utils.formatDate(date, Optional.of(Utils.getStringById(context, R.string.date_format)));

            }
            else if (this.pendingArgs.containsKey("label") && this.pendingArgs.get("label") != null) {

                this.pendingArgs.get("label").toString();

            }
            else {
                Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(vm));
            }

            if (this.pendingArgs.containsKey("brandId")) {
                this.brandId = (Integer) this.pendingArgs.get("brandId");
            }
            if (this.pendingArgs.containsKey("isMoved")) {
                this.isMoved = (Boolean) this.pendingArgs.get("isMoved");
            }

            if (this.pendingArgs.containsKey("isMoveShop")) {
                this.isMoveShop = (Boolean) this.pendingArgs.get("isMoveShop");
            }

            if (this.pendingArgs.containsKey("isNewsShop")) {
                this.isNewsShop = (Boolean) this.pendingArgs.get("isNewsShop");
            }
            if (this.pendingArgs.containsKey("isComment")) {
                this.isComment = (Boolean)this.pendingArgs.get("isComment");
            }
            // A non-zero "commentId" (e.g. from a notification) opens that comment's detail right
            // away, on top of this screen.
            if (this.pendingArgs.containsKey("commentId") && (Integer)this.pendingArgs.get("commentId") != 0) {
                MainNavigator.getInstance().openCommentDetail(vm, Utils.mapOfValues("id", this.pendingArgs.get("commentId"),
                        "contentId", eventId,
                        "type", contentType,
                        "label", this.pendingArgs.get("contentTitle")));
            }
            // Started for a result with shopRequestCode, so returning from the shop is handled in
            // onActivityResult.
            if (isNewsShop) {
                Intent intent = new Intent(context, UIShop.class);
                intent.putExtra("id", eventId);
                startActivityForResult(intent, shopRequestCode);
            }

            // Goes back through execute unless the screen was opened from a notification or with
            // isMoved; in those cases the alarm screen is opened instead.
            binding.actionButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (!hasMyNotification && !isMoved) {
                        execute();
                    }
                    else {
                        MainNavigator.getInstance().openAlarm(vm, null);
                    }
                }
            });

            // Needs newsModel, so the share button is hidden until the detail loads (see
            // showLoadingState and showBookmarkCheckbox).
            binding.shareButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Utils.shareText(getActivity(), newsModel.getShareUrl(), "share_event");
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_SHARE, "");
                }
            });


            binding.setPresenter(imageSliderVM);
            binding.setItems(args -> onImageSliderAction(vm, args));

            // 56 dp toolbar height in pixels. measure(0, 0) measures the header and footer with
            // unspecified size, giving their natural heights before any layout pass.
            this.toolbarHeight = Utils.dpToPx(context,56);
            binding.headerView.measure(0,0);
            topHeight = binding.headerView.getMeasuredHeight();
            screenWidth = Utils.getScreenWidth();
            binding.footerView.measure(0, 0);
            bottomHeight = binding.footerView.getMeasuredHeight();


            // Marks the HTML body as loaded, one of the three conditions onLayoutChanged waits
            // for.
            binding.webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView webView, String url){
                    super.onPageFinished(webView, url);
                    pageFinished = true;
                }

            });

            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            // JavaScript is needed for the bridge registered below; the app cache is turned off so
            // the body isn't served from that cache.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAppCacheEnabled(false);
            // Exposes the bridge to page scripts as "ssoldotScript": image taps in the body open
            // the slider screen, and link taps go through onLinkClicked.
            binding.webView.addJavascriptInterface(JsBridge.create()
                    .setImageCallback(carousel -> openImageSlider(vm, carousel))
                    .setLinkCallback(url -> onLinkClicked(url)), "ssoldotScript");

            // Returning true consumes long presses, so the WebView never starts text selection or
            // a context menu.
            binding.webView.setOnLongClickListener(v-> true);

            binding.webView.setLongClickable(false);

            // Opens the tapped commenter's profile as a separate activity and logs the user id.
            binding.commentList.setOnUserProfileClickListener(new ListComment.OnProfileClickListener() {

                @Override
                public void onProfileClick(int userId) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_USERPROFILE, String.valueOf(userId));
                    Intent otherUserProfile = new Intent(context, UIOtherUserProfile.class);
                    otherUserProfile.putExtra("userId", userId);

                    startActivity(otherUserProfile);
                }
            });

            // setPhotos routes comment list events to onCommentAction; setListItems routes editor
            // events to onCommentEditorAction.
            binding.setPhotos(args -> onCommentAction(vm, args));

            binding.setListItems(args -> onCommentEditorAction(args));
            binding.imageSlider.setIsNews(true);

            // Runs on every layout of the root. It keeps the slider square by copying its width
            // into its height, and it detects the soft keyboard from the part of the screen hidden
            // below the visible frame.
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.imageSlider.getLayoutParams().height = binding.imageSlider.getWidth();

                    Rect rect = new Rect();
                    binding.rootLayout.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = binding.rootLayout.getRootView().getHeight();

                    int keypadHeight = screenHeight - rect.bottom;

                    // 키보드가 화면 높이의 20%를 넘게 가리면 열린 것으로 본다
                    if (keypadHeight > screenHeight * 0.2) {
                        binding.scrollView.fullScroll(130);
                        binding.commentEditorView.requestFocus();
                        keyboardHidden = false;
                    } else {
                        // Runs only once per close, when the keyboard was open on the previous
                        // pass.
                        if(!keyboardHidden){
                            binding.commentEditorView.clearFocus();
                            keyboardHidden= true;
                            commentEditor.setEnabled(commentFocused);
                        }
                    }
                }
            });
            binding.setViewModel(vm);

            // Stored after all listeners are attached; callbacks that fire before this line would
            // still see a null field.
            this.binding = binding;
            binding.executePendingBindings();

            // onLayoutChanged runs after every layout of the scroll view, so the comment bar can
            // appear as soon as the page and comments are both ready.
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> onLayoutChanged()
            );
        }
        else{
            // Reached when "id" or "type" is missing; the prompt's callback goes back with
            // execute.
            showPermissionRationale(result -> onRetryLogin(result));
        }
    }

    /**
     * Opens the full-screen image viewer for a slider tap. lastClickTime is updated even when a
     * tap is ignored, so tapping every 600 ms keeps postponing the next open.
     */
    private void onImageSliderAction(FwViewModel vm, ListEvent args) {
        args.getExtras();
        switch(args.getPayload()) {
            case CLICK: {
                // 클릭 중복 방지
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    MainNavigator.getInstance().openImageDetail(vm, Utils.mapOfValues(
                            "title", newsModel.getNormalizedTitle(),
                            "imageSliderVM", imageSliderVM,
                            "imageList", imageSliderVM.getItems()));
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Callback of the rationale prompt when arguments are missing; it always leaves the screen.
     */
    private void onRetryLogin(Boolean result) {
        execute();
    }

    /**
     * Shop result handler: when the shop reports "isLimitedMain", it marks search history as dirty
     * and switches the main activity to the My Page tab.
     */
    private void onLimitedMainResult(Intent intent) {
        if (intent.getBooleanExtra("isLimitedMain", false)) {
            if (getActivity() instanceof MainActivity) {
                SearchHistory.INSTANCE.setDirtyFlag(true);
                ((MainActivity) getActivity()).showTab(ScreenType.MYPAGE);
            }
        }
    }

    /**
     * Callback of the rationale prompt shown after a NullPointerException; it also leaves through
     * execute.
     */
    private void onLoginRetryFailed(Boolean result) {
        execute();
    }

    /**
     * 로그인 여부에 따라 댓글 입력창의 포커스 가능 여부를 설정한다.
     */
    private static void updateFocusable(UiNewsDetailBinding binding, UserProfile user) {
        // Signed-out users can't focus the comment editor; focus is given back on the next resume
        // after a sign-in.
        binding.commentEditorView.setFocusable(user != null);
    }

    /**
     * 브랜드 팔로우 응답을 처리한다.
     */

    private void onBrandFollowResponse(Brand brand, ResponseModel response) {
        // An error response changes nothing; success toggles the brand on the UI thread.
        if (response.isError()) {
        } else {
            runOnUiThread(() -> onBrandFavoriteToggled(brand));
        }
    }

    private void onBrandFavoriteToggled(Brand brand) {
        // The local brand object is flipped only after the server has confirmed, so the icon and
        // toast follow the server result.
        brand.toggleFollow();
        assigningBrandFavorites(brand);
    }

    private void assigningBrandFavorites(Brand brand) {
        // Keeps brandFavorite, which execute returns, in line when the toggled brand is the one
        // this screen was opened for.
        if (brandId == brand.getId()) {
            brandFavorite = brand.isFollowing();
        }

        boolean brandFavorites = true;
        for (Brand collabo : newsModel.getCollabos()) {
            if (brandFavorites) {
                brandFavorites = collabo.isFollowing();
            }
        }

        // Shows the selected or normal heart and a matching toast from the toggled brand's new
        // state.
        if (brand.isFollowing()) {
            binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_sel));
            Toast.makeText(context, Utils.getStringById(context, R.string.brand_favorite), Toast.LENGTH_SHORT).show();
        } else {
            binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor));
            Toast.makeText(context, Utils.getStringById(context, R.string.brand_favorite_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    private void toggleBrand(EventDetail viewModel, int id) {
    }


    /**
     * 알림 설정을 변경한다.
     */
    private void requestAlarm(boolean enable) {
        // NEWS_ALARM turns the alarm on and NEWS_REMOVE_ALARM turns it off; errors are ignored and
        // only success updates the view.
        NetworkManager.getInstance().enqueueFull(context, enable ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM,
                Utils.mapOfStrings("id", eventId),
                null,
                new ApiCallback().setResponseListener(model -> onAlarmResponse(enable, model)));
    }

    private void onAlarmResponse(boolean enable, ResponseModel response) {
        if (response.isError()) {
        } else {
            runOnUiThread(() -> onAlarmToggled(enable));
        }
    }

    private void onAlarmToggled(boolean enable) {
        // Flips alarmOn whatever direction was requested, so two successful changes return
        // "change" as false.
        alarmOn = alarmOn ? false : true;

        // The model flag is updated so a later bind shows the right layout; the displayed count is
        // the model's count and is not adjusted here.
        newsModel.setAlarmEnabled(enable);

        if (enable) {
            binding.alarmOnLayout.setVisibility(View.VISIBLE);
            binding.alarmOffLayout.setVisibility(View.GONE);

            binding.alarmOnText.setText(Utils.formatCountShort(newsModel.getAlarmCount()));
        } else {
            binding.alarmOnLayout.setVisibility(View.GONE);
            binding.alarmOffLayout.setVisibility(View.VISIBLE);

            binding.alarmOffText.setText(Utils.formatCountShort(newsModel.getAlarmCount()));
        }

        showAlarmToast(enable ? Utils.getStringById(context, R.string.eventDetail_alarm_registration) : Utils.getStringById(context, R.string.eventDetail_alarm_removal));
    }
    /**
     * 브랜드를 팔로우한다.
     */
    @SuppressLint("ShowToast")
    private void toggleBrandFollow(Brand brand) {
        // The endpoint is chosen from the follow state before the request, and the analytics event
        // is logged at once, whether or not the request later succeeds.
        NetworkManager.getInstance().enqueueWithParams(context,
                brand.isFollowing() ? ApiEndpoint.BRAND_UNFOLLOW : ApiEndpoint.BRAND_FOLLOW,
                Utils.mapOfValues("id", brand.getId()),
                new ApiCallback().setResponseListener(model -> onBrandFollowResponse(brand, model)));

        if (brand.getId() != 0) {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, String.valueOf(brand.getId()));
        } else {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, "");
        }


    }
    /**
     * 댓글을 불러온다.
     */
    private void loadComments(final boolean replace) {
        // A replacing load starts from the newest page. hasMoreComments is not reset here, but
        // with lastCommentId at 0 the cursor computed next is 0 and buildCommentParams leaves
        // "commentId" out.
        if (replace) {
            nextCursor = 0;
            lastCommentId = 0;
        }
        // Example: after a full page with lastCommentId 118, a MORE request sends limit 31 and
        // commentId 118; otherwise only limit 31 is sent.
        int cursor = hasMoreComments ? lastCommentId : 0;
        NetworkManager.getInstance().enqueueFull(context,
                ApiEndpoint.NEWS_COMMENT_LIST,
                Utils.mapOfStrings("id", eventId),
                buildCommentParams(hasMoreComments, cursor),
                new ApiCallback()
                        .setResponseListener(model -> {
                            onCommentsLoaded(replace, model);
                        })
                        .setResultListener(result -> {
                            onCommentsError(result);
                        })
        );

    }


    /**
     * 다음 댓글이 있으면 이어서 불러온다.
     */

    public void reloadComments() {
        // Does nothing when the last page was not full.
        if (hasMoreComments)
            loadComments(false);
    }
    /**
     * Adds the "commentId" cursor only when paging and the cursor is positive. The value comes
     * from lastCommentId, which is the same number loadComments passed as the cursor.
     */
    private HashMap buildCommentParams(boolean hasCursor, int cursor) {
        if (hasCursor && cursor > 0) {
            return Utils.mapOfValues(
                    "limit", commentPageSize,
                    "commentId", lastCommentId);
        } else {
            return Utils.mapOfValues("limit", commentPageSize);

        }
    }
    /**
     * Network callback. It parses the page, updates the paging fields and posts the rendering to
     * the UI thread. The total is stored even when the rows are missing or empty; an empty page is
     * only logged and leaves the list as it was.
     */
    private void onCommentsLoaded(boolean replace, ResponseModel response) {
        if (response.isError()) {
            showLoading(false);
            System.out.println("error " );
        } else {
            JsonNode root = response.getData();
            setTotalCount(root.get("total").asText());
            if (root.has("after") && root.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                nextCursor = root.get("after").asInt(0);
                JsonNode rows = root.get("rows");

                // 이벤트 하나가 백엔드 데이터에서 유효한 데이터일경우와 아닌경우에
                // 대한 예외처리 부분
                if (rows.size() != 0) {
                    try {
                        List<Comment> comments = mapper.readValue(rows.toString(),
                                new TypeReference<List<Comment>>() {
                                });

                        // Example: 31 rows come back, so row 0 is dropped, lastCommentId becomes
                        // the id of the former row 1, 30 comments are shown and more can be
                        // loaded; 12 rows are shown as they are and paging stops.
                        if (comments.size() >= commentPageSize) {
                            comments.remove(0);
                            lastCommentId = comments.get(0).getId();
                            hasMoreComments = true;
                        } else {
                            hasMoreComments = false;
                        }

                        // The list captured here is the trimmed one, so the removed row is never
                        // shown.
                        runOnUiThread(() -> showComments(comments, replace));
                    } catch (IOException e) {
                        // 댓글 조회 중 json ObjectMapping 오류
                        e.printStackTrace();

                    }
                } else {
                    Log.e("ERROR", "[" + this.getClass().getName() + "]" + " loadComments : jsonNode data size zero");
                }
            }
        }
    }



    /**
     * 댓글 조회 요청이 실패하면 error 로그를 출력한다.
     */
    private void onCommentsError(NetworkResult nr) {
        // Leaving commentLoadPending true makes the next resume reload both the detail and the
        // comments.
        showLoading(false);
        commentLoadPending = true;
        ResponseModel response = nr.getResponseModel();
        String message = response != null ? response.getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " loadComments : " + nr.getStatusCode() + ", message : " + message);
    }


    /**
     * 이벤트 상세 정보를 가져온다.
     */
    private void loadNewsDetail() {

        // The loading state is shown before the request, and share and bookmark stay hidden until
        // the detail arrives, because their handlers need newsModel.
        runOnUiThread(() -> showLoadingState());
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.NEWS_DETAIL,
                Utils.mapOfStrings("id", eventId),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onNewsDetailLoaded(model))
                        .setResultListener(result -> onNewsDetailError(result)));
    }

    private void showLoadingState() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.shareButton.setVisibility(View.GONE);
        binding.bookmarkCheckBox.setVisibility(View.GONE);

    }


    /**
     * An error only stops the loading indicator. On success newsModel and bookmarked are replaced,
     * the view is bound, and the loading layout is swapped for the share and bookmark controls.
     */
    private void onNewsDetailLoaded(ResponseModel response) {
        if (response.isError()) {

            showLoading(false);
            System.out.println("error ");
        } else {

            ObjectMapper mapper = new ObjectMapper();
            JsonNode data = response.getData();
            // Set on the callback thread before the UI posts below run, so both posted tasks see
            // the new model.
            newsModel = new EventDetail(data);

            bookmarked = newsModel.isBookmarked();

            runOnUiThread(() -> {
                bindNewsInfo();
            });
            detailPending = false;
            showLoading(false);
            runOnUiThread(() -> {
                showBookmarkCheckbox();
            });

        }
    }

    /**
     * Reveals share and bookmark now that newsModel exists, with the checkbox showing the server's
     * bookmark state.
     */
    private void showBookmarkCheckbox() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.bookmarkCheckBox.setVisibility(View.VISIBLE);
        binding.bookmarkCheckBox.setChecked(bookmarked);
    }

    /**
     * 이벤트 상세 API 요청이 실패한 경우 오류 로그를 출력한다.
     */
    private void onNewsDetailError(NetworkResult nr) {
        // Also re-arms commentLoadPending so the next resume retries the detail.
        showLoading(false);
        commentLoadPending = true;
        ResponseModel response = nr.getResponseModel();
        String message = response != null ? response.getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " loadNewsDetail : " + nr.getStatusCode() + ", message : " + message);
    }

    /**
     * 조회 데이터에 댓글 오브젝트 리스트를 어뎁터에 설정한다.
     */
    private void showComments(List<Comment> commentList, boolean replace) {
        // The list header, used to load older comments, is shown only while more pages exist.
        binding.commentList.setHeaderVisible(hasMoreComments);
        binding.commentList.addComments(commentList, replace);
        commentsShown = true;
    }

    /**
     * 북마크 생성 API를 호출한다.
     */
    private void createBookmark() {
        // Bookmarks are keyed by eventId with content type "NEWS"; the delete request uses the
        // same pair.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.BOOKMARK_POST,
                Utils.mapOfValues("id", eventId, "ctype", "NEWS"),
                new ApiCallback()
                        .setResponseListener(model -> onBookmarkCreated(model))
                        .setResultListener(result -> onBookmarkPostError(result)));
    }


    /**
     * 북마크 생성 요청이 성공하면 toast 메시지를 출력한다.
     */
    private void onBookmarkCreated(ResponseModel response) {
        // Only success changes bookmarked. On failure the checkbox keeps the state the user tapped
        // (see the comment in onResumeContent).
        if (response.isError()) {

        } else {
            bookmarked = true;
            runOnUiThread(() -> showBookmarkCreatedToast());
        }
    }

    private void showBookmarkCreatedToast() {
        Toast.makeText(context, R.string.bookmark_create, Toast.LENGTH_SHORT).show();
    }

    //해당 오류는 기존 북마크가 있는 경우 해당 응답이 내려옴
    private void showBookmarkError(String errorCode) {
        if(!errorCode.equals("exists-bookmark")) {
            dialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
        }
    }

    /**
     * 북마크 생성 요청이 실패하면 오류 로그를 출력한다.
     */
    private void onBookmarkPostError(NetworkResult nr) {
        ResponseModel response = nr.getResponseModel();
        String message = response != null ? response.getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " news_detail_post_bookmark : " + nr.getStatusCode() + ", message : " + message);

        if (response != null && response.getData() != null && response.getData().has("errorCode")) {
            final String errorCode = response.getData().get("errorCode").asText("");
            runOnUiThread(() -> showBookmarkError(errorCode));

        }
    }

    /**
     * 북마크 삭제 API를 호출한다.
     */
    private void deleteBookmark() {
        // Removes the bookmark for the same eventId and "NEWS" pair that createBookmark uses.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.BOOKMARK_DELETE,
                Utils.mapOfValues("id", eventId, "ctype", "NEWS"),
                new ApiCallback()
                        .setResponseListener(model -> onBookmarkDeleted(model))
                        .setResultListener(result -> onBookmarkDeleteError(result)));
    }

    /**
     * 북마크 삭제 요청 성공시 toast 메시지를 출력한다.
     */
    private void onBookmarkDeleted(ResponseModel response) {
        // Only success clears bookmarked and shows the removal toast.
        if (response.isError()) {

        } else {
            bookmarked = false;
            runOnUiThread(() -> showBookmarkDeletedToast());
        }
    }


    private void showBookmarkDeletedToast() {
        Toast.makeText(context, R.string.bookmark_delete, Toast.LENGTH_SHORT).show();
    }

    private void showBookmarkDeleteError(String errorCode) {
        // Uses the same "exists-bookmark" check as the create path; any other code shows the
        // generic retry dialog.
        if (!errorCode.equals("exists-bookmark")) {
            dialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
        }
    }

    /**
     * Logs the status and message; the dialog appears only when the response data carries an
     * "errorCode".
     */
    private void onBookmarkDeleteError(NetworkResult nr) {
        ResponseModel response = nr.getResponseModel();
        String message = response != null ? response.getMessage() : "null";

        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " news_detail_delete_bookmark : " + nr.getStatusCode() + ", message : " + message);
        if (response != null && response.getData() != null && response.getData().has("errorCode")) {
            final String errorCode = response.getData().get("errorCode").asText("");
            runOnUiThread(() -> showBookmarkDeleteError(errorCode));
        }
    }

    /**
     * 이벤트 상세 정보를 화면에 표시한다.
     */
    private void bindNewsInfo() {
        // Must run on the UI thread after newsModel is set. It fills the carousel, the info map,
        // the location, brand and alarm sections, starts the countdown and finally loads the HTML
        // body.
        imageSliderVM.setLabel(newsId);
        imageSliderVM.setTotal(newsModel.getBackgroundCount());
        newsModel.getBackgroundImages().ifPresent(list ->
                onImageListLoaded((ListResult) list));
        String subTitle = newsModel.getSubtitle();
        // The API can send the text "null" as the subtitle; it is shown as empty.
        if(newsModel.getSubtitle().equals("null")){
            subTitle = "";
        }
        infoMap = new HashMap<>();
        infoMap.put("title", newsModel.getNormalizedTitle());
        infoMap.put("subTitle", subTitle);

        // A rumor shows "?" for date, price and location; a missing value shows the "unknown"
        // string; otherwise the formatted value is shown.
        infoMap.put("date", newsModel.isRumor() ? "?" :
                TextUtils.isEmpty(newsModel.getDDayText()) ? Utils.getStringById(context, R.string.unknown) : Utils.formatDateText(context, newsModel.getDDay(), newsModel.getDateType()));
        infoMap.put("price", newsModel.isRumor() ? "?" :
                TextUtils.isEmpty(newsModel.getPrice()) ? Utils.getStringById(context, R.string.unknown) : newsModel.getPrice());

        offlineCount = newsModel.getZenmeLixCount();
        onlineCount = newsModel.getOnlineShopCount();

        // Example: 3 offline and 2 online shops fill both counts into the eventDetail_location
        // format, with the country hint appended when isCountry is true; with 0 and 0 the
        // "unknown" string is shown.
        infoMap.put("location", newsModel.isRumor() ? "?" :
                offlineCount > 0 || onlineCount > 0 ?
                        String.format(Utils.getStringById(context, R.string.eventDetail_location), offlineCount, onlineCount)
                                + (newsModel.isCountry() ? " " + Utils.getStringById(context, R.string.eventDetail_checkCountry)
                                : "") : Utils.getStringById(context, R.string.unknown));


        boolean isFollow = true;
        int checkFollow = 0;
        // Counts the followed collaborating brands and picks up brandFavorite for the brand this
        // screen was opened with.
        for (Brand item : newsModel.getCollabos()) {
            if (isFollow)
                isFollow = item.isFollowing();
            if(item.isFollowing()) {
                checkFollow++;
            }else {
                checkFollow = checkFollow + 0;
            }
            if (brandId == item.getId()) {
                brandFavorite = item.isFollowing();
            }
        }

        String favoriteState = "";

        // Example with 3 brands: 0 followed gives "empty" (normal heart), 1 or 2 give "exist" (red
        // outline), 3 give "all" (selected heart). With no brands the state stays "" and the icon
        // is left as it was.
        if(newsModel.getCollabos().size() > 0){

            if(checkFollow == 0) {
                favoriteState = "empty";
            } else if (checkFollow > 0 && (newsModel.getCollabos().size() > checkFollow)) {
                favoriteState = "exist";
            } else if (checkFollow == newsModel.getCollabos().size()){
                favoriteState = "all";
            }
        }
        switch (favoriteState) {
            case "empty":
       
                    binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor));

                break;
            case "exist":

                binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context,R.drawable.ic_favorite_nor_red));

                break;
            case "all":

                    binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context,R.drawable.ic_favorite_sel));

                break;

            default:

        }

        binding.setPresenter(imageSliderVM);

        binding.setExtras(infoMap);

        // 배너와 장소 관련
        int count = offlineCount + onlineCount;
        // Both the location button and the purchase row open the shop screen with shopRequestCode;
        // they differ only in the analytics event.
        if (count > 0) {
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.locationEmptyText.setVisibility(View.GONE);
            binding.locationCountText.setText(String.valueOf(count));

            binding.locationButton.setOnClickListener( new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intent intent = new Intent(context, UIShop.class);
                    intent.putExtra("id", eventId);
                    startActivityForResult(intent, shopRequestCode);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_LOCATION, "");

                }
            });

            // 구매 취급 관련
            binding.purchaseLayout.setVisibility(View.VISIBLE);

            binding.purchaseCountText.setText(String.valueOf(count));
            binding.purchaseLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_APPLYINGANDPURCHASING, String.valueOf(eventId));
                    Intent intent = new Intent(context, UIShop.class);

                    intent.putExtra("id", eventId);
                    startActivityForResult(intent, shopRequestCode);
                }
            });
        } else {
            binding.locationLayout.setVisibility(View.GONE);
            binding.locationEmptyText.setVisibility(View.VISIBLE);

            binding.purchaseLayout.setVisibility(View.GONE);
        }

        // 브랜드 관련
        if (newsModel.getCollabos().size() > 1) {
            binding.brandDetailButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    toggleBrand(newsModel, brandId);
                }
            });

            binding.brandFollowButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (UserSession.getInstance().hasCurrentUser()) {
                        toggleBrand(newsModel, brandId);
                    }
                    else {
                        LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                    }
                }
            });
        } else {
            if (UserSession.getInstance().getCurrentUser() != null) {
                binding.brandDetailButton.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        // Reads the first brand, so this branch expects at least one collaborating
                        // brand; with none the tap throws IndexOutOfBoundsException.
                        Brand brand = newsModel.getCollabos().get(0);
                        params.put("brand", brand);
                        MainNavigator.getInstance().openBrandDetail(getCurrentViewModel(), Utils.mapOfValues("brandId", brand.getId()));
                    }
                });

                binding.brandLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        toggleBrandFollow(newsModel.getCollabos().get(0));
                    }
                });
            }
            else {
                binding.brandDetailButton.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                    }
                });

                binding.brandLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                    }
                });
            }
        }

        // 모바일 알람 관련
        if (newsModel.isAlarmEnabled()) {
            binding.alarmOnLayout.setVisibility(View.VISIBLE);
            binding.alarmOffLayout.setVisibility(View.GONE);

            binding.alarmOnText.setText(Utils.formatCountShort(newsModel.getAlarmCount()));
        } else {
            binding.alarmOnLayout.setVisibility(View.GONE);
            binding.alarmOffLayout.setVisibility(View.VISIBLE);

            binding.alarmOffText.setText(Utils.formatCountShort(newsModel.getAlarmCount()));
        }
        binding.alarmOnLayout.setOnClickListener(v -> onAlarmOnClick(v));
        binding.alarmOffLayout.setOnClickListener(v -> onAlarmOffClick(v));

        // Shows either a fixed status text or starts the live D-day timer, depending on the
        // release status.
        refreshCountdown();
        binding.setContent(newsModel.getArticleUrl());
        // Sets the title to the comment total stored so far, which is empty if no comment response
        // has arrived yet.
        binding.setTitle(totalCountText);

        binding.webView.setVisibility(View.VISIBLE);
        // The detail HTML is wrapped by Utils.wrapHtml and loaded with no base URL, so relative
        // links in the body have no base to resolve against.
        binding.webView.loadDataWithBaseURL(null, Utils.wrapHtml(newsModel.getDetail()), "text/html; charset=utf-8", "UTF-8", null);

    }

    private void refreshCountdown() {
        // Also used when a timer finishes, so the status is checked again on the UI thread.
        runOnUiThread(() -> updateCountdown());
    }

    private void updateCountdown() {
        // The status is computed from rumor flag, D-day and date type; its color is applied in
        // every case.
        EventStatus status = Utils.getReleaseStatus(newsModel.isRumor(), (Date) newsModel.getDDay().orElse(null), newsModel.getDateType());

        binding.countdownText.setTextColor(Utils.getColorResId(context, status.color));
        // Any status other than COUNTDOWN shows its fixed text; COUNTDOWN starts a timer that
        // rewrites the text every second.
        if (status != EventStatus.COUNTDOWN){
            binding.countdownText.setText(status.text);
        }
        else {
            startCountdown((Date) newsModel.getDDay().orElse(null), newsModel.getDateType());
        }
    }
    private void onImageListLoaded(ListResult list) {
        // Replaces the carousel items together with the list's meta.
        imageSliderVM.replaceItems(list.getMeta(), toImageItems(list.getItems()));
    }
    private List<Carousel.Item> toImageItems(List<BackgroundImage> images) {
        List<Carousel.Item> items = new ArrayList<>();

        // Each background image becomes a carousel item holding two URLs, its display image URL
        // and its raw image URL.
        for(BackgroundImage image: images) {
            items.add(Carousel.Item.ofPair(image.getImageUrl(), image.getRawImageUrl()));
        }
        return items;
    }

    /**
     * Called from the JavaScript bridge with a carousel built by the page, so the viewer shows the
     * body's images, not the header slider.
     */
    private void openImageSlider(FwViewModel vm, Carousel carousel) {
        MainNavigator.getInstance().openImageDetail(vm, Utils.mapOfValues(
                "title", newsModel.getNormalizedTitle(),
                "imageSliderVM", carousel));
    }

    /**
     * Links that match the limited item pattern open the limited item screen, shop links go to the
     * host activity, and any other link opens through the navigator.
     */
    private void onLinkClicked(String url) {
        if(url.contains("https://limited-dev.brand.example/limited/")||url.contains("https://limited.brand.example/limited/")){
            // Example: a path "/limited/57" splits into "", "limited", "57", and the last part
            // gives item id 57.
            String[] urlSplit=Uri.parse(url).getPath().split("/");
            // The limited item id is the last path segment of the link, which must be numeric; a
            // trailing slash or a query string is left out.
            int itemId = Integer.parseInt(urlSplit[urlSplit.length-1]);
            Intent setLimitedItemDetailIntent = new Intent(context, UILimitedDetail.class);
            setLimitedItemDetailIntent.putExtra("itemId", itemId);
            startActivity(setLimitedItemDetailIntent);
        }
        else if (url.contains("https://shop.brand.example/")) {
            // Relies on the host set in onAttach; after onDetach the field is null.
            limitedUrlListener.onUrlSelected(url);
        } else {
            MainNavigator.getInstance().openUrl(getActivity(), url);
        }
    }


    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    public interface OnLimitedMainUrlListener {
        void onUrlSelected(String url);
    }

    /**
     * Tapping the "on" layout asks the server to turn the alarm off; signed-out users get the
     * sign-in popup and no request is sent.
     */
    private void onAlarmOnClick(View v) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_ALARM, String.valueOf(eventId));
        if (UserSession.getInstance().getCurrentUser() != null) {
            requestAlarm(false);
        }
        else {
            LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
        }
    }

    /**
     * Tapping the "off" layout asks the server to turn the alarm on, with the same sign-in check.
     */
    private void onAlarmOffClick(View v) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_ALARM, String.valueOf(eventId));
        if (UserSession.getInstance().getCurrentUser() != null) {
            requestAlarm(true);
        }
        else {
            LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
        }
    }

    /**
     * Stores the comment total; it is shown in the title the next time bindContent's detail
     * binding runs.
     */
    public void setTotalCount(String totalCount) {
        totalCountText = totalCount;
    }

    /**
     * Handles comment editor events. A signed-out user gets the sign-in screen, but the method
     * carries on; POST then sends nothing because it needs a current user, while CAMERA still asks
     * for storage permission.
     */
    private void onCommentEditorAction(WriteEvent args) {

        if (UserSession.getInstance().hasCurrentUser() == false) {
            startActivity(new Intent(context, UINewSignInPopup.class));
        }

        Map<String, Object> params = args.getExtras();
        // Events without an editor binding are ignored; when present it becomes the current
        // commentEditor.
        if(params.containsKey("commentEditorBinding")){
            setCommentEditor((ToolbarInputBinding)params.get("commentEditorBinding"));
        }
        else{
            return;
        }
        switch (args.getPayload()) {
            case POST: {
                // The post payload needs text, image, focus and the editor binding under
                // "commentEditorBind", a different key from the "commentEditorBinding" checked
                // above.
                if (!params.containsKey("text") || !params.containsKey("image") || !params.containsKey("focus") || !params.containsKey("commentEditorBind")) {
                    return;
                }

                if (UserSession.getInstance().getCurrentUser() != null) {
                    //전화번호 등록안했을경우 팝업이동처리
                    if (UserSession.getInstance().getCurrentUser().getPhone() == null) {
                        startActivity(new Intent(context, UIPhoneAuthenticationPopup.class));

                    } else {
                        // submitComment decides whether the text is actually sent; empty text with
                        // no image sends nothing.
                        submitComment((String) params.get("text"), (ImageFile) params.get("image"), (Boolean) params.get("focus"), (ToolbarInputBinding) params.get("commentEditorBind"));
                    }
                }
            }
            break;
            case CAMERA: {
                // The callback is empty; once storage permission is granted, onPermissionGranted
                // opens the image picker.
                requestStoragePermissions(granted -> {
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * Routes comment list actions. Each action adds the content type, eventId and title where the
     * next screen needs them, and actions missing a required key do nothing.
     */
    private void onCommentAction(FwViewModel vm, ListEvent args) {
        Map<String, Object> params = args.getExtras();
        switch (args.getPayload()) {
            case REPLY: {
                String userName = (String) params.get("userName");
                params.put("type", contentType);
                params.put("contentId", eventId);
                params.put("label", newsModel.getNormalizedTitle());
                params.put("isReply", true);
                // The cast needs "userId" to hold an Integer; a missing value fails when it is
                // unboxed.
                params.put("userId", (int) params.get("userId"));
                params.put("targetUserName", userName);
                MainNavigator.getInstance().openCommentDetail(vm, params);
            }
            break;
            case MORE: {
                // Asks for the next older page, using the cursor left by the last full page.
                if (hasMoreComments) {
                    reloadComments();
                }
            }
            break;

            case LINK: {
                if (!params.containsKey("url")) {
                    break;
                }
                MainNavigator.getInstance().openUrl(requireActivity(), (String) params.get("url"));
            }
            break;
            case CLICK: {
                if (!params.containsKey("id")) {
                    break;
                }
                params.put("type", contentType);
                params.put("contentId", eventId);
                params.put("label", newsModel.getNormalizedTitle());
                MainNavigator.getInstance().openCommentDetail(vm, params);
            }
            break;
            case IMAGE: {
                if (!params.containsKey("imageUrl")) {
                    break;
                }
                List<ImageFile> imageList = new ArrayList<>();
                imageList.add(new ImageFile((String) params.get("imageUrl")));
                // Shows the single comment image in the image viewer with the news title.
                MainNavigator.getInstance().openImageDetail(vm, Utils.mapOfValues("title", newsModel.getNormalizedTitle(), "images", imageList));
            }
            break;

            case LIKE: {
                // 좋아요 요청
                if (UserSession.getInstance().hasCurrentUser()) {
                    // A like needs the parent id, the comment id and the current like state;
                    // myLike true means the request removes the like.
                    if (!params.containsKey("parent") || !params.containsKey("id") || !params.containsKey("myLike")) {
                        return;
                    }
                    toggleCommentLike((int) params.get("parent"), (int) params.get("id"), (boolean) params.get("myLike"));
                } else {
                    Intent intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                }
            }
            break;
            case EDIT: {
                if (!UserSession.getInstance().hasCurrentUser()) {
                    Intent intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                    return;
                }

                // 해당 댓글을 쓴 글쓴이일 경우만 수정/삭제 팝업이 뜨도록 한다
                if (!params.containsKey("parent") || !params.containsKey("id") || !params.containsKey("isMyComment")) {
                    return;
                }
                // 수정/삭제 정보를 담는다.
                commentParams = params;
                // Authors get the edit/delete menu. Users other than "step" or "editor" grades get
                // the reply/report menu, and those two grades get reply only, so they can't be
                // reported from here.
                if ((boolean) params.get("isMyComment")) {
                    popupDialog = AppDialogBuilder.createDialog(context)
                            // 필수 각 댓글의 수정, 삭제 관련 다이얼로그 문구
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu), (index) -> onMyCommentMenuSelected(vm, index));
                } else if (!((String) commentParams.get("userGrade")).equals("step") &&
                        !((String) commentParams.get("userGrade")).equals("editor")) {
                    popupDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), (index) -> onReportMenuSelected(vm, index));
                } else {
                    popupDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), (index) -> onReplyMenuSelected(vm, index));
                }
                popupDialog.showDialog();
            }
            break;
            default:
                break;
        }
    }


    /**
     * Index 0 opens the comment detail in reply mode for editing; index 1 asks for confirmation
     * before deleting.
     */
    private void onMyCommentMenuSelected(FwViewModel vm, Integer which) {
        if (which == 0) {
            // 댓글 확인 화면으로 이동하여 수정하도록 한다.
            commentParams.put("type", contentType);
            commentParams.put("contentId", eventId);
            commentParams.put("label", newsModel.getNormalizedTitle());
            commentParams.put("isReply", true);

            MainNavigator.getInstance().openCommentDetail(vm, commentParams);
        } else if (which == 1) {
            // 삭제 확인 팝업을 연다
            AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.comment_delete_text))
                    // 필수 각 댓글 삭제 문구 안내 문구 설정
                    .addPositive(Utils.getStringById(context, R.string.dialog_delete), (result) -> confirmDeleteComment(result))
                    .addDefaultCancel()
                    .showDialog();

        } else {
            Log.e("ERROR", "ListComment edit dialog error");
        }
    }

    private void clearCommentFocus() {
        // Needed because hideKeyboard may run before bindContent has stored the binding.
        if (binding != null) {
            binding.commentEditorView.clearFocus();
        }
    }


    /**
     * Index 0 replies through the comment detail; index 1 opens the report screen with the comment
     * id, author and type "EVENT_COMMENT".
     */
    private void onReportMenuSelected(FwViewModel vm, Integer which) {
        if (which == 0) {
            // 댓글 확인 화면으로 이동하여 답글을 달도록 한다.
            commentParams.put("type", contentType);
            commentParams.put("contentId", eventId);
            commentParams.put("label", newsModel.getNormalizedTitle());
            commentParams.put("isReply", true);
            MainNavigator.getInstance().openCommentDetail(vm, commentParams);
        } else if (which == 1) {

            //다른사람의 댓글을 신고 하는 경우네는 신고화면으로 이동한다.
            Intent intent = new Intent(context, UIReport.class);
            intent.putExtra("id", (int) commentParams.get("id"));
            intent.putExtra("userId", (int) commentParams.get("userId"));
            intent.putExtra("userName", (String) commentParams.get("userName"));
            intent.putExtra("type", "EVENT_COMMENT");

            startActivity(intent);

        } else {
            Log.e("ERROR", "ListComment edit report dialog error");
        }
    }

    /**
     * The reply-only menu has a single entry; any other index is logged.
     */
    private void onReplyMenuSelected(FwViewModel vm, Integer which) {
        if (which == 0) {
            // 댓글 확인 화면으로 이동하여 답글을 달도록 한다.
            commentParams.put("type", contentType);
            commentParams.put("contentId", eventId);
            commentParams.put("label", newsModel.getNormalizedTitle());
            commentParams.put("isReply", true);
            MainNavigator.getInstance().openCommentDetail(vm, commentParams);
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }


    private void confirmDeleteComment(Boolean result) {
        // Called only from the confirmation's positive button. It reads the stored comment's
        // parent, id and reply count; the count is passed to deleteComment but not sent with the
        // request.
        deleteComment((int) commentParams.get("parent"), (int) commentParams.get("id"), (int) commentParams.get("count"));

    }

    /**
     * 삭제 요청 API를 발행한다.
     */
    private void deleteComment(int parent, int commentId, int replyCount) {
        // The path uses "commentid" in lower case for the deleted comment, beside the news id.
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.NEWS_COMMENT_DELETE,
                Utils.mapOfStrings("id", eventId, "commentid", commentId),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onDeleteCommentResponse(parent, commentId, model))
                        .setResultListener(result -> onDeleteCommentError(result)));
    }

    private void onDeleteCommentError(NetworkResult nr) {
        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " deleteComment : " + nr.getStatusCode());
    }

    private void onDeleteCommentResponse(int parent, int commentId, ResponseModel response) {
        // Only a successful response removes the comment from the list.
        if (response.isError()) {
            System.out.println("error " );
        } else {
            runOnUiThread(() -> {
                onCommentDeleted(parent, commentId);
            });

        }
    }

    private void onCommentDeleted(int parent, int commentId) {
        // Updates the list and raises the global flag so other screens know the comments changed.
        binding.commentList.notifyCommentChanged(parent, commentId);

        GlobalState.INSTANCE.setCommentsChanged(true);
    }

    /**
     * 댓글 좋아요를 등록하거나 취소한다.
     */
    private void toggleCommentLike(int parent, int commentId, boolean myLike) {
        // Removing a like uses the path key "commentid" and adding one uses "commentId", so each
        // endpoint gets the key spelling it expects.
        String commentKey = myLike ? "commentid" : "commentId";
        NetworkManager.getInstance().enqueueFull(context,
                myLike ? ApiEndpoint.NEWS_COMMENT_LIKE_DELETE : ApiEndpoint.NEWS_COMMENT_LIKE_POST,
                Utils.mapOfStrings("id", eventId, commentKey, commentId),
                null,
                new ApiCallback().setResponseListener(model -> onCommentLikeResponse(parent, commentId, model)));
    }

    private void onCommentLikeResponse(int parent, int commentId, ResponseModel response) {
        // Errors are ignored; the list item is refreshed only after the server has accepted the
        // change.
        if (response.isError()) {
        } else {
            runOnUiThread(() -> onCommentLikeChanged(parent, commentId));
        }
    }

    private void onCommentLikeChanged(int parent, int commentId) {
        binding.commentList.notifyItemChanged(parent, commentId);
    }

    /**
     * Result from request code 100: shows the same three heart states as bindNewsInfo, taken from
     * the returned "followStatus".
     */
    private void onFollowStatusResult(Intent data) {

        //데이터 받기
        String result = data.getStringExtra("followStatus");
        switch (result) {
            case "empty":

                binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor));

                break;
            case "exist":

                binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context,R.drawable.ic_favorite_nor_red));

                break;
            case "all":

                binding.favoriteButton.setImageDrawable(Utils.getDrawableById(context,R.drawable.ic_favorite_sel));

                break;

            default:

        }
    }

    /**
     * Both ready callbacks end in showCommentBar, one per trigger flag.
     */
    private void onWebLayoutReady() {
        showCommentBar();
    }

    private void onRelayoutReady() {
        showCommentBar();
    }
    /**
     * 댓글 입력창을 노출하고 아래로 스크롤한다.
     */
    private void showCommentBar() {
        // Clears both trigger flags after scrolling down, so later layout passes don't keep
        // scrolling.
        binding.commentEditorView.setVisibility(View.VISIBLE);

        binding.scrollView.fullScroll(130);

        scrollToComments = false;

        isComment = false;
    }

    private void startCountdown(Date date, DateDisplayFormat dateType) {
        // A missing D-day leaves the countdown text untouched.
        if (date == null) {
            return;
        }

        // A date with no time gets 86,399,000 ms added (one day minus one second). Example: a
        // midnight date 12 hours away counts 35:59:59, down to the last second of that day.
        long offsetMillis = DateDisplayFormat.withoutTime == dateType ? 1000 * 60 * 60 * 24 - 1000 : 0;
        long time = date.getTime() + offsetMillis - System.currentTimeMillis();

        // A time already in the past makes the timer finish right away, and onFinish recomputes
        // the status through refreshCountdown.
        countDownTimer = new CountDownTimer(time, 1000) {
            String lastText = "";

            void refresh() {
                refreshCountdown();
            }

            private void update(long millisUntilFinished, DateDisplayFormat dateType) {
                final String text = Utils.formatDday(millisUntilFinished, dateType);
                // lastText keeps the view from being rewritten on ticks that format to the same
                // text.
                if (!lastText.equals(text)) {
                    binding.countdownText.setText(text);
                    lastText = text;
                }
            }
            @Override
            public void onFinish() {
                // Cleared before the refresh, so a later resume doesn't cancel a finished timer.
                countDownTimer = null;
                runOnUiThread(this::refresh);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> update(millisUntilFinished, dateType));
            }
        };
        countDownTimer.start();
    }



    /**
     * Both checks can pass in the same pass; each posts showCommentBar, which clears both
     * triggers.
     */
    private void onLayoutChanged() {
        if (pageFinished && commentsShown && scrollToComments) {
            runOnUiThread(() ->
                    onWebLayoutReady()
            );
        }
        if(pageFinished && commentsShown && isComment) {
            runOnUiThread(() ->
                    onRelayoutReady()
            );
        }
    }

    @Override
    protected void onResumeContent(FwViewModel vm, UiNewsDetailBinding binding) {
        scrollToComments = pendingArgs.containsKey("scroll") && (boolean)pendingArgs.get("scroll");

        UserSession.getInstance().fetchProfile(this.context,null);

        UserProfile currentUser = UserSession.getInstance().getCurrentUser();
        // While search history is loading, the main activity switches to the board tab.
        if (SearchHistory.INSTANCE.isLoading() && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).showTab(ScreenType.BOARD);
        }

        if (firstResume) {
            loadedFromLogin = currentUser != null;
            firstResume = false;
        }
        // Only true on the first resume after a sign-in: detail and comments are reloaded for the
        // new user and the view scrolls to the top (33 is View.FOCUS_UP).
        if (!loadedFromLogin && currentUser != null) {
            loadCommentsAsync();

            loadComments(true);

            binding.scrollView.fullScroll(33);

            loadedFromLogin = true;
        }
        if(currentUser != null) {
            // The checkbox mirrors the last known bookmark state. Server calls follow each tap,
            // and the box is not rolled back on failure.
            binding.bookmarkCheckBox.setChecked(bookmarked);
            binding.bookmarkCheckBox.setVisibility(View.VISIBLE);
            binding.bookmarkLoginButton.setVisibility(View.GONE);

            binding.bookmarkCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_BOOKMARK, String.valueOf(eventId));
                    // The tap has already changed the checkbox, so a checked box means the user
                    // wants a bookmark.
                    if(binding.bookmarkCheckBox.isChecked()) {
                        createBookmark();
                    } else {

                        //북마크 삭제
                        deleteBookmark();
                    }
                }
            });
        }
        else{
            binding.bookmarkCheckBox.setVisibility(View.GONE);
            binding.bookmarkLoginButton.setVisibility(View.VISIBLE);
            // Signed-out users see a login button in place of the checkbox; the tap is logged and
            // then sends them to sign-in.
            binding.bookmarkLoginButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_BOOKMARK, String.valueOf(eventId));
                    LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                }
            });
        }

        if (currentUser != null) {
            // The user's own id, later sent to the report detail screen when a blocked-user
            // dialog's read-more is tapped.
            reportId = currentUser.getId();
        }


        runOnUiThread(() -> {


            // Posted to the UI thread so the editor's focusability follows the current sign-in
            // state.
            updateFocusable(binding, currentUser);


        });


        if (commentLoadPending) {
            // The old timer is cancelled first because binding the reloaded detail starts a new
            // one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            loadCommentsAsync();
            loadComments(true);
            commentLoadPending = false;
        }
    }

    private void loadCommentsAsync() {

        // The handler is created on the calling thread; the new thread only posts back to it, so
        // loadNewsDetail runs on the thread that called this method, not on the background thread.
        handler = new Handler();

        new Thread(new Runnable() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {
                        loadNewsDetail();
                    }

                });
            }
        }).start();
    }

    @Override
    protected void onPauseContent(FwViewModel vm, UiNewsDetailBinding binding) {

    }

    /**
     * Replaced whenever an editor event carries a binding.
     */
    private void setCommentEditor(ToolbarInputBinding toolbarInputBinding) {
        commentEditor = toolbarInputBinding;
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // Clears the comment editor's focus as well, posted to the UI thread.
        runOnUiThread(()->clearCommentFocus());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 with result 10 carries the follow status. For the shop code, RESULT_OK (-1)
        // with data may switch tabs, and any other result returns early.
        if (requestCode == 100) {
            switch (resultCode) {
                case 10:
                    runOnUiThread(() -> onFollowStatusResult(data));
                    break;
                default:
                    break;
            }
        }else if(requestCode == shopRequestCode){
            switch (resultCode) {
                case -1:

                    if (data != null) {
                        runOnUiThread(() -> onLimitedMainResult(data));
                    }
                    break;
                default:
                    return;
            }
        }

        // Only RESULT_OK for request code 1 reaches onActivityResultData; a shop RESULT_OK also
        // reaches this switch but matches nothing.
        Map<String, Object> result = Utils.getArgsMap(data);
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case 1: {
                        if (result != null) {
                            runOnUiThread(() -> onActivityResultData(result));
                        }
                    }
                    break;
                }
            }
            break;
            default:
                break;
        }
    }

    private void onActivityResultData(Map<String, Object> data) {
        // A returned carousel replaces the local one, and the slider is reset to the index the
        // viewer ended on.
        if (data.containsKey("position") && data.containsKey("imageSliderVM")) {
            imageSliderVM = (Carousel)data.get("imageSliderVM");
            binding.imageSlider.reset();
            binding.imageSlider.setPosition(imageSliderVM.getIndex());
        }
        if (data.containsKey("reloadComment")) {
            Boolean reload = (Boolean)data.get("reloadComment");
            // A reload request restarts paging from the newest comment.
            if (reload) {
                lastCommentId = 0;
                loadComments(true);
            }
        }

        if (data.containsKey("images")) {
            ArrayList<ImageFile> images = (ArrayList<ImageFile>) data.get("images");
            // Only the first returned image is attached to the comment editor.
            if (images != null && images.size() > 0) {
                binding.commentEditorView.setCommentImage(images.get(0));
                binding.commentEditorView.refreshImage();
            }
        }
    }

    @Override
    protected void onPermissionGranted() {
        // Called once storage permission is granted; opens the image picker, whose result comes
        // back through onActivityResult.
        MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), null);
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SC_NEWS_DETAIL;
    }

    @Override
    protected int getLayoutId(FwViewModel vm) {
        return R.layout.ui_news_detail;
    }

    /**
     * Network callback for a new comment. The posts run in order: add the comment, scroll to the
     * bottom, hide the keyboard. The replace argument carries the focus flag given to
     * submitComment.
     */
    private void onCommentPosted(boolean replace, ResponseModel response) {
        if (response.isError()) {
            System.out.println("error ");
        } else {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode root = response.getData();

            try {
                Comment comment = mapper.readValue(root.toString(), new TypeReference<Comment>() { });
                runOnUiThread(() -> {
                    showNewComment(comment, replace);
                });

                runOnUiThread(() -> {
                    scrollToCommentBox();
                });

                runOnUiThread(() -> {
                    refreshPage();
                });

            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }
    private void showNewComment(Comment comment, boolean replace) {
        // The list adds the server's copy of the comment, and the global flag tells other screens
        // the comments changed.
        binding.commentList.addComment(comment);
        GlobalState.INSTANCE.setCommentsChanged(true);

        binding.commentEditorView.clearComment();
        // When the comment was posted with focus set, the focus flag is reset.
        if (replace) {
           commentFocused = false;
        }
    }

    private void scrollToCommentBox() {
        // 130 is View.FOCUS_DOWN, the bottom of the scroll view where the comment list ends.
        binding.scrollView.fullScroll(130);
    }

    private void refreshPage() {
        // Hides the keyboard, which also clears the editor focus through the override above.
        hideKeyboard();
    }


    private void submitComment(String text, ImageFile image, boolean focus, ToolbarInputBinding toolbarInputBind) {
        // Text and image both empty do nothing. Otherwise the focus and editor are stored first so
        // the response handlers use them.
        if (TextUtils.isEmpty(text) && image == null) {
        } else {
            commentFocused = focus;
            commentEditor = toolbarInputBind;
            String prefName = "checkFirstComment";


            SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

            // The create request is only in the else branch, so it is sent only once the
            // "checkFirstComment" flag is already set. On the call that first sets the flag, only
            // markFirstComment runs.
            if (!sharedPreferences.getBoolean(prefName, false)) {

                runOnUiThread(() -> {
                    markFirstComment(sharedPreferences, text);
                });

            } else {
                // The image is sent as its URL, or as an empty string when there is none, and
                // "parentId" is null because this is a top-level comment.
                NetworkManager.getInstance().enqueueFull(context,
                        ApiEndpoint.NEWS_COMMENT_CREATE,
                        Utils.mapOfStrings("id", eventId),
                        Utils.mapOfValues(
                                "text", text,
                                "img", image == null ? "" : image.getUrl(),
                                "parentId", null),
                        new ApiCallback()
                                .setResponseListener(model -> onCommentPosted(focus, model))
                                .setResultListener(result -> onCommentPostFailed(result)));
            }
        }



    }

    /**
     * Stores the flag with apply(), which writes in the background. It shows the guide dialog only
     * when the text contains the given two-character sequence.
     */
    private void markFirstComment(SharedPreferences sharedPreferences,String text) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("checkFirstComment", true);
        editor.apply();

        if(text.contains("\u3147\u3137")){
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            BookmarkGuideFragment dialog = new BookmarkGuideFragment();
            dialog.show(fragmentManager, "bookmarkDialog");
        }
    }

    /**
     * Shows a dialog on the UI thread for a failed post. A blocked user gets the end of their
     * restriction period with a read-more link to the report detail, a missing comment gets the
     * server message, and any other code gets a generic retry dialog.
     */
    private void onCommentPostError(String errorCode, ResponseModel response, NetworkResult nr) {
        if (errorCode.equals("blocked-user")) {

            // Keeps only the date part before "T" of a period such as YYYY-MM-DDThh:mm:ss.
            periodText = response.getData().get("errorData").get("period").asText().split("T")[0];

            if(periodText.split("-")[0].equals("9999")) {    // 영구 정지
                dialog.showWithReadMore("", Utils.getStringById(context, R.string.blocked_user_restrict_permanent), false);
            } else {
                // Non-permanent periods are shown with dots, e.g. YYYY.MM.DD.
                periodText = periodText.replace("-", ".");
                dialog.showWithReadMore("", String.format(Utils.getStringById(context, R.string.blocked_user_restrict), periodText), false);

            }
            dialog.setOnReadMoreClickListener(() -> openReportDetail());
        } else if (errorCode.equals("none-exists-comments")) {
            dialog.showMessage("", nr.getResponseModel().getMessage(), false);

        } else {
            dialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message), false);
        }
    }

    /**
     * 댓글 작성 요청이 실패할 경우
     */
    private void onCommentPostFailed(NetworkResult nr) {
        // Logs every failure; the dialog is shown only when the response data has an "errorCode".
        ResponseModel response = nr.getResponseModel();
        String message = response != null ? response.getMessage() : "null";

        Log.e("ERROR", "[" + this.getClass().getName() + "]" + " addComment_news_detail : " + nr.getStatusCode() + ", message : " + message);
        if (response != null && response.getData() != null && response.getData().has("errorCode")) {
            final String errorCode = response.getData().get("errorCode").asText("");
            runOnUiThread(() -> onCommentPostError(errorCode, response, nr));
        }
    }


    /**
     * Opens the report detail for the signed-in user's own id (reportId) with type "NO_RST_USER".
     */
    private void openReportDetail() {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id", reportId);
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnLimitedMainUrlListener) {
            limitedUrlListener = (OnLimitedMainUrlListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLimitedMainUrlListener " );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        limitedUrlListener = null;
    }



    @Override
    protected void onViewDestroyed(FwViewModel vm, UiNewsDetailBinding binding) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, UiNewsDetailBinding binding) {

    }

    @Override
    public void execute() {
        HashMap<String, Object> params = Utils.mapOfValues(
                "id", newsId,
                "change", alarmOn,
                "type", contentType);
        if (date != null)
            params.put("date", date);
        if (brandId != 0)
            params.put("follow", brandFavorite);

        MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), params);
    }
}
