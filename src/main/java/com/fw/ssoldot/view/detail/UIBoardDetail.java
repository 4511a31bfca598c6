/*
 * Shows one board post with its comments and handles every action on them: liking, commenting,
 * replying, reporting, blocking, editing and deleting. bindContent reads the argument map
 * (`pendingArgs`) and wires the views. The first onResumeContent starts two requests, BOARD_DETAIL
 * and BOARD_COMMENT_LIST. Their callbacks parse the JSON with Jackson on the callback side, then
 * hop to the UI thread to bind `detailModel` and the comment list. Shared flags link the steps:
 * `boardLoad`, `commentLoad` and `scrollToComments` gate the jump to comments; `updated`, set by
 * the broadcast receiver, forces a reload on the next resume; `commentParam` carries the comment
 * whose menu was opened to the later menu and delete handlers.
 */
package com.fw.ssoldot.view.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.community.CommunityWriteActivity;
import com.fw.ssoldot.view.report.UIReport;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.ExtraStore;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.common.StateNotifier;
import app.common.ThrottledClickListener;
import app.constants.PostCategory;
import app.constants.ScreenType;
import app.constants.ItemAction;
import app.core.UserSession;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.databinding.PostDetailBinding;
import app.databinding.ToolbarInputBinding;
import com.fasterxml.jackson.core.type.TypeReference;
import kotlin.Unit;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model2.Brand;
import app.model2.BoardItem;
import app.model2.Comment;
import app.model2.ImageData;
import app.model2.ImageFile;
import app.model2.MyNotification;
import app.model2.UserProfile;
import app.navigation.MainNavigator;

public class UIBoardDetail extends UIController<PostDetailBinding> {
    private PostDetailBinding binding;
    /**
     * Content type sent with comment-detail navigation, comment-like requests and reply removal.
     */
    private String type = "board";
    /**
     * Post id taken from the argument map; every request uses it as the path id.
     */
    private int id;
    private Context context;
    /**
     * Set to -1 when the argument map has no defaultBrandId entry.
     */
    private int defaultBrandId;
    /**
     * Author id. It stays 0 until onBoardLoaded fills it from the post's user, unless the
     * arguments supplied it.
     */
    private int refUserId = 0;
    /**
     * Offset for the next comment request. A refresh resets it to 0, and it advances only when a
     * full page arrives, by the number of rows kept after trimming.
     */
    private int page = 0;
    /**
     * Comment to open in comment detail once the post has loaded; 0 means none.
     */
    private int commentId = 0;
    /**
     * Category code of the loaded post; the report screen gets isFraud when it equals the sell
     * code.
     */
    private int boardStatus = 0;
    /**
     * Null until the first successful BOARD_DETAIL response. Image clicks, likes, the edit menu
     * and comment clicks all dereference it, so they assume the post has loaded.
     */
    private BoardItem detailModel;
    /**
     * True between show and pause/destroy; the keyboard layout listener acts only while it is set.
     */
    private boolean resume = false;
    /**
     * Set true after each comment-list response, even an error response, so the scroll gate cannot
     * stay closed after a failed parse.
     */
    private boolean commentLoad = false;
    /**
     * Set true after each board response; together with commentLoad it lets checkScrollReady fire.
     */
    private boolean boardLoad = false;
    /**
     * True when the screen was opened with a notification; the back button then shows the board
     * list instead of returning.
     */
    private boolean hasNotify = false;
    /**
     * Makes only the first onResumeContent start the initial loads.
     */
    private boolean isFirst = true;
    /**
     * Guards loadBoard so a second call while a request is pending does nothing; both callbacks
     * clear it.
     */
    private boolean loading = false;
    /**
     * Flips on each successful like toggle, so after two toggles it is false again; execute
     * returns it as "change".
     */
    private boolean likeStatus = false;
    private boolean scrollToComments = false;
    /**
     * Set by refreshReceiver and consumed by reloadAll on the next resume.
     */
    private boolean updated = false;
    /**
     * True while the keyboard is treated as hidden, so the hidden branch of the layout listener
     * runs once per close rather than on every layout pass.
     */
    private boolean keyboardUnFocus = true;

    /**
     * Focus flag recorded by sendComment; when the keyboard closes it decides whether the editor
     * binding stays enabled.
     */
    public boolean editorFocus = false;
    /**
     * Elapsed-realtime stamp of the last image click, used for the one-second debounce.
     */
    private Long time = 0L;
    /**
     * Current user's id, refreshed on each resume and sent to the report-detail screen.
     */
    private int myMemberId;

    /**
     * One dialog shared by all messages; each use sets its own OK listener, replacing the previous
     * one.
     */
    private ConfirmDialog popup;
    /**
     * Enabled flag is turned off after the post loads and on after a load failure. The listener,
     * registered only when a commentId is given, opens that comment when the flag reports
     * disabled.
     */
    private StateNotifier paging;
    /**
     * Layout for each brand logo: 18dp square with a 6dp right margin, built once in initContent.
     */
    private LinearLayout.LayoutParams imgParam;
    /**
     * Layout for each brand name: wrap content with a 10dp right margin.
     */
    private LinearLayout.LayoutParams txParam;

    /**
     * Current user's id as text; it stays "" when nobody is signed in.
     */
    private String myUserKey = "";
    private String refUserNm = "";
    private String reportStatus = "";
    /**
     * Lock state of the loaded post, "" when the post has none; showEditMenu compares it with
     * LOCKED_BY_ADMIN.
     */
    private String lockStatus = "";
    /**
     * Date part of the block period from the last blocked-user error, with dashes later turned
     * into dots.
     */
    private String blockTime = "";
    private MyNotification myNotification;
    /**
     * Post menu dialog, rebuilt on each edit request.
     */
    private AppDialogBuilder adb;
    /**
     * Comment menu dialog, rebuilt on each comment EDIT event.
     */
    private AppDialogBuilder adbComment;
    /**
     * Bound to the looper of the thread that builds this object; used once to defer reading the
     * shared editor binding.
     */
    private Handler handler = new Handler();

    /**
     * Also clears the comment editor's focus; the null check covers calls made before bindContent
     * has stored the binding.
     */
    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        if (binding != null) {
            binding.commentEditor.clearFocus();
        }
    }

    protected void closeScreen() {
        MainNavigator.getInstance().goBack(getViewModel());
    }

    /**
     * Screen code reported to analytics for this screen.
     */
    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.BoardDetail;
    }

    /**
     * Wires the whole screen. Arguments come either from a Bundle holding a serializable "map" or
     * from an already filled pendingArgs. The popup, paging notifier and edit handler are created
     * here, before onResumeContent uses them.
     */
    @Override
    protected void bindContent(FwViewModel vm, PostDetailBinding binding) {
        resume = true;
        // The same receiver is registered for two actions; onViewDestroyed removes both
        // registrations with one unregister.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(refreshReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(refreshReceiver, new IntentFilter(ItemAction.COMMUNITY_TALK_WRITE_MODIFY.name()));

        Bundle arguments = getArguments();
        if (arguments == null) {
            // With no Bundle, pendingArgs must already hold an Integer id that is not -1.
            // Otherwise the permission rationale is shown and its callback leaves the screen
            // through execute.
            if (!pendingArgs.containsKey("id") || (id = (int) pendingArgs.get("id")) == -1) {
                showPermissionRationale(this::onBackFromSignIn);
                return;
            }
            Log.i("[" + getClass().getName() + "]", "get data null");
        } else {
            // A Bundle replaces pendingArgs entirely with its "map" entry.
            pendingArgs = (Map<String, Object>) arguments.getSerializable("map");
        }
        binding.commentEditor.setCommentEditorType("boardDetail");
        popup = new ConfirmDialog(context);
        if (UserSession.getInstance().getCurrentUser() != null) {
            myUserKey = String.valueOf(UserSession.getInstance().getCurrentUser().getId());
        }
        // The id entry must be an Integer; unboxing a missing entry throws.
        id = (int) pendingArgs.get("id");

        if (pendingArgs.get("userId") != null) {
            refUserId = (int) pendingArgs.get("userId");
        }
        if (pendingArgs.get("userName") != null) {
            refUserNm = (String) pendingArgs.get("userName");
        }
        if (pendingArgs.get("reportStatus") != null) {
            reportStatus = (String) pendingArgs.get("reportStatus");
        }
        if (pendingArgs.get("myNotification") != null) {
            myNotification = (MyNotification) pendingArgs.get("myNotification");
        }

        paging = new StateNotifier();

        // Registers the "edit" handler before anything can trigger it from the view model.
        bindEditAction(vm);
        // A non-zero commentId means the screen should forward to that comment. The listener fires
        // when onBoardLoaded disables paging, so the comment opens only after the post itself has
        // loaded.
        if (pendingArgs.containsKey("commentId") && (int) pendingArgs.get("commentId") != 0) {
            commentId = (int) pendingArgs.get("commentId");
            paging.setEnabledListener(new StateNotifier.EnabledListener() {
                @Override
                public void onEnabledChanged(boolean enable) {
                    if (!enable) {
                        MainNavigator.getInstance().openCommentDetail(getViewModel(), Utils.mapOfValues("id", commentId, "contentId", id, "type", type, "label", pendingArgs.get("contentTitle")));
                    }
                }
            });
        }
        hasNotify = myNotification != null;

        binding.commentList.setType("board");
        // Held weakly so the editor does not keep this screen alive after it is gone.
        binding.commentEditor.boardDetailRef = new WeakReference<>(this);
        // Reading the editor binding is posted to the handler so it runs after the current
        // message, once the editor has had a chance to store it in the shared params.
        handler.post(new Runnable() {
            @Override
            public void run() {
                commentEditorBinding = (ToolbarInputBinding) ExtraStore.getSharedParams().get("commentEditorBinding");
            }
        });

        // Falls back to -1 when no brand id was passed.
        if (pendingArgs.containsKey("defaultBrandId")) {
            defaultBrandId = (int) pendingArgs.get("defaultBrandId");
        } else {
            defaultBrandId = -1;
        }

        if (pendingArgs.containsKey("label") && pendingArgs.get("label") != null) {
            String string = pendingArgs.get("label").toString();
        } else {
            String string = Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(vm));
        }

        // Back goes to the board list for notification entries; otherwise execute hands the like
        // change back to the previous screen.
        binding.header.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (hasNotify) {
                    MainNavigator.getInstance().showBoard(vm.getActivity(), null);
                } else {
                    execute();
                }
            }
        });

        // The profile image and the body view both open the author's profile with refUserId, which
        // is still 0 if tapped before the post loads and no userId was passed.
        binding.profileImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, UIOtherUserProfile.class);
                intent.putExtra("userId", refUserId);
                startActivity(intent);
            }
        });
        binding.bodyView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, UIOtherUserProfile.class);
                intent.putExtra("userId", refUserId);
                startActivity(intent);
            }
        });
        // Commenter avatars open the profile of the id reported by the comment list.
        binding.commentList.setOnUserProfileClickListener(new ListComment.OnProfileClickListener() {
            @Override
            public void onProfileClick(int profileId) {
                Intent intent = new Intent(context, UIOtherUserProfile.class);
                intent.putExtra("userId", profileId);
                startActivity(intent);
            }
        });


        // Data-binding callbacks: image events, the post like button, comment-list events through
        // onBoardEvent, and editor events.
        binding.setImages(this::onImageClicked);
        binding.setClickListener(this::onLikeClicked);
        binding.setHeader(e -> onBoardEvent(vm, e));

        binding.setComments(this::onCommentEditorEvent);
        // Detects the soft keyboard by comparing the visible frame with the root height. For
        // example, with a root 2000px tall and a frame bottom at 1200, keypadHeight is 800; that
        // exceeds 400 (20%), so the keyboard counts as shown.
        binding.likeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                binding.likeLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.likeLayout.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                // Keyboard tracking runs only while the screen is shown; onViewDestroyed and onPauseContent clear
                // resume.
                if (resume) {
                    // keyboard shown
                    if (keypadHeight > screenHeight * 0.2) {
                        // While the keyboard is up, the view is scrolled to the bottom so the
                        // editor stays in view, and the editor keeps focus.
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        binding.commentEditor.requestFocus();
                        keyboardUnFocus = false;

                        // keyboard hidden
                    } else if (!keyboardUnFocus) {
                        binding.commentEditor.clearFocus();
                        keyboardUnFocus = true;
                        // On close, the editor binding's enabled state is restored from the focus
                        // flag recorded by the last sendComment.
                        commentEditorBinding.setEnabled(editorFocus);
                    }
                }
            }
        });
        binding.setUserModel(vm);
        // The field is assigned only after listeners are attached; callbacks that read binding run
        // later, after this point.
        this.binding = binding;
        binding.executePendingBindings();
        // Each layout pass rechecks whether board and comments are both loaded so the scroll to
        // comments happens once scrollToComments is set.
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkScrollReady);
    }

    @Override
    protected int getLayoutId(FwViewModel vm) {
        return R.layout.ui_board_detail;
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, PostDetailBinding binding) {

    }

    /**
     * Runs on every show. It refreshes the profile and the editor's focusability, starts the
     * initial loads once, and reloads when a broadcast marked the data stale.
     */
    @Override
    protected void onResumeContent(FwViewModel vm, PostDetailBinding binding) {
        resume = true;
        // scrollToComments is re-read on every show and cleared by showContent after the scroll, so a
        // screen opened with "scroll" jumps to comments once per show.
        scrollToComments = pendingArgs.containsKey("scroll") && (boolean) pendingArgs.get("scroll");
        // Asks the session to refresh the profile; the id read next is whatever the session
        // currently holds.
        UserSession.getInstance().fetchProfile(context, null);

        UserProfile current = UserSession.getInstance().getCurrentUser();
        if (current != null) {
            myMemberId = current.getId();
        }
        // The editor is focusable only for a signed-in user.
        runOnUiThread(() -> updateFocusable(binding, current));

        // Both loads start together; their callbacks set boardLoad and commentLoad independently.
        if (isFirst) {
            loadBoard();
            loadComments(true);
            isFirst = false;
        }
        // A post edit or user block seen while away triggers a full reload here, and reloadAll
        // clears the flag.
        if (updated) {
            reloadAll();
        }
    }

    /**
     * Stops keyboard tracking and removes the receiver for both actions registered in bindContent.
     */
    @Override
    protected void onViewDestroyed(FwViewModel vm, PostDetailBinding binding) {
        resume = false;
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(refreshReceiver);
    }

    /**
     * Only stops keyboard tracking; the receiver stays registered so updates made while paused
     * still set updated.
     */
    @Override
    protected void onPauseContent(FwViewModel vm, PostDetailBinding binding) {
        resume = false;
    }

    /**
     * Handles only RESULT_OK with request code 1. Each key in the returned map triggers its own
     * step: reload refreshes the post and flags the board list, position restores the slider page,
     * reloadComment refreshes comments, and images attaches the first picked image to the editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> extra = Utils.getArgsMap(data);
        // Other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A result without extras has nothing to apply.
                    if (extra == null) {
                        return;
                    }
                    if (extra.containsKey("reload") && (boolean) extra.get("reload")) {
                        loadBoard();
                        UserSession.getInstance().setNoticeFlag(ScreenType.BOARD, true);
                    }
                    if (extra.containsKey("position")) {
                        runOnUiThread(() -> restorePosition(extra));
                    }
                    if (extra.containsKey("reloadComment") && (boolean) extra.get("reloadComment")) {
                        loadComments(true);
                    }

                    if (extra.containsKey("images")) {
                        // Only the first image is used; an empty or null list leaves the editor
                        // unchanged.
                        ArrayList<ImageFile> images = (ArrayList<ImageFile>) extra.get("images");
                        if (images != null && images.size() > 0) {
                            binding.commentEditor.setCommentImage(images.get(0));
                            binding.commentEditor.requestTextFocus();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Leaves the screen and passes back the type, the post id and whether the like state changed,
     * so the previous list can update that item.
     */
    @Override
    public void execute() {
        HashMap<String, Object> args = Utils.mapOfValues("type", type, "id", id, "change", likeStatus);
        MainNavigator.getInstance().goBackWithArgs(getViewModel(), args);
    }

    /**
     * Captures the context that all later requests and views use, and builds the brand row layouts
     * in pixels from dp values.
     */
    @Override
    protected void initContent(FwViewModel vm) {
        context = getContext();
        imgParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 18), Utils.dpToPx(context, 18));
        imgParam.rightMargin = Utils.dpToPx(context, 6);

        txParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        txParam.rightMargin = Utils.dpToPx(context, 10);
    }

    /**
     * Public entry that goes straight to sendComment, skipping the image-upload check in
     * postCommentOrWarn.
     */
    public void postComment(String text, ImageFile image, boolean focus, ToolbarInputBinding binding) {
        sendComment(text, image, focus, binding);
    }

    /**
     * Kotlin callback for the comment-author block check; it reloads the post and comments only
     * when the check reports true.
     */
    private Unit reloadAfterAuth(Boolean isAuthenticated) {
        if (isAuthenticated) {
            reloadAll();
        }
        return null;
    }

    /**
     * Clears the stale flag first, then reloads both; loadBoard's guard ignores the call if a
     * board request is still running.
     */
    private void reloadAll() {
        updated = false;
        loadBoard();
        loadComments(true);
    }

    /**
     * Retry callback handed to the failure handler; it ignores its argument and simply reloads the
     * post.
     */
    private void reloadBoard(Boolean isAuthenticated) {
        loadBoard();
    }

    /**
     * Expects an Integer under "position"; it moves the image slider to that page.
     */
    private void restorePosition(Map<String, Object> extra) {
        binding.imageSlider.setPosition((int) extra.get("position"));
    }

    /**
     * Runs on every layout pass. Example: comments arrive first (commentLoad true), and the post
     * follows, setting boardLoad; the next pass with scrollToComments still true scrolls once.
     */
    private void checkScrollReady() {
        // scroll to the comments once board and comments are loaded
        if (boardLoad && commentLoad && scrollToComments) {
            runOnUiThread(this::onLayoutReady);
        }
    }

    private void onLayoutReady() {
        showContent();
    }

    /**
     * Scrolls to the bottom where the comments are and shows the editor.
     */
    private void showContent() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        binding.commentEditor.setVisibility(View.VISIBLE);
        // Clearing scrollToComments stops later layout passes from scrolling down again.
        scrollToComments = false;
    }

    /**
     * Handles only CLICK events that carry a position. It collects every image URL of the post and
     * opens the full-screen slider at that position.
     */
    private void onImageClicked(ListEvent listEvent) {
        Map<String, Object> extra = listEvent.getExtras();
        switch (listEvent.getPayload()) {
            case CLICK:
                if (!extra.containsKey("position")) return;
                // Debounce: a click within 1000ms of the previous one is ignored, yet time is
                // still updated. Example: clicks at 4500ms and 5000ms give a difference of 500, so
                // the second is skipped and the next window starts at 5000.
                long curTime = SystemClock.elapsedRealtime();

                if (curTime - time > 1000L && detailModel.getImages() != null) {
                    ArrayList<String> images = new ArrayList<>();

                    if (detailModel.getImages() != null && !detailModel.getImages().isEmpty()) {
                        for (ImageFile imageData : detailModel.getImages()) {
                            images.add(imageData.getUrl());
                        }
                    } else if (detailModel.getImages() != null && !detailModel.getImages().isEmpty()) {
                        for (ImageFile imageData : detailModel.getImages()) {
                            images.add(imageData.getUrl());
                        }
                    }

                    // The position from the event is passed through unchanged, so it must index
                    // into the collected URL list.
                    int position = (int) extra.get("position");
                    LinkRouter.getInstance().openImageSlider(requireContext(), position, images);
                }
                time = SystemClock.elapsedRealtime();
                break;

            default:
                break;
        }
    }

    /**
     * Signed-out users get the sign-in popup instead of a request.
     */
    private void onLikeClicked(View v) {
        if (UserSession.getInstance().getCurrentUser() != null) {
            toggleLike();
        } else {
            LinkRouter.getInstance().startActivityOf(requireContext(), new UINewSignInPopup());
        }
    }

    /**
     * The endpoint follows the current local state: a liked post sends BOARD_UNLIKE, otherwise
     * BOARD_LIKE. The UI changes only after the server answers.
     */
    private void toggleLike() {
        NetworkManager.getInstance().enqueueFull(context, detailModel.isLiked() ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE, Utils.mapOfStrings("id", id), null,
                new ApiCallback().setResponseListener(this::onLikeToggled));
    }

    /**
     * Routes editor events. A signed-out user gets the sign-in popup, yet the event is still
     * processed. For POST, the current user must also have a phone number on record before
     * anything is sent.
     */
    private void onCommentEditorEvent(WriteEvent event) {
        boolean signedIn = UserSession.getInstance().hasCurrentUser();
        if (!signedIn) {
            Intent intent = new Intent(context, UINewSignInPopup.class);
            startActivity(intent);
        }
        Map<String, Object> extra = event.getExtras();
        // The editor binding from the "commentEditorBinding" key is stored for every event, while
        // posting uses the binding under "commentEditorBind".
        setCommentEditorBinding((ToolbarInputBinding) extra.get("commentEditorBinding"));
        switch (event.getPayload()) {
            case CAMERA:
                // The permission result is ignored here; a grant continues in onPermissionGranted,
                // which opens the image picker.
                requestStoragePermissions(UIBoardDetail::ignoreResult);
                break;
            case POST:
                // A POST event missing any of its four keys is dropped.
                if (!extra.containsKey("text") || !extra.containsKey("image") || !extra.containsKey("focus") || !extra.containsKey("commentEditorBind"))
                    return;
                if (UserSession.getInstance().getCurrentUser() != null) {
                    if (UserSession.getInstance().getCurrentUser().getPhone() == null) {
                        Intent intent = new Intent(context, UIPhoneAuthenticationPopup.class);
                        startActivity(intent);
                        return;
                    }
                    postCommentOrWarn((String) extra.get("text"), (ImageFile) extra.get("image"), (boolean) extra.get("focus"), (ToolbarInputBinding) extra.get("commentEditorBind"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Editor binding shared with the keyboard listener. It is written by the deferred ExtraStore
     * read, by each editor event and by sendComment.
     */
    public ToolbarInputBinding commentEditorBinding;

    /**
     * Picks the path by what the editor holds. An attached image that the editor marks as present
     * shows the loading layout and uploads it first. Otherwise non-empty text is sent directly. An
     * image with empty text and no editor image sends nothing.
     */
    private void postCommentOrWarn(String text, ImageFile image, boolean focus, ToolbarInputBinding binding) {
        CommentEditor editor = this.binding.commentEditor;
        if (image != null && editor.getIsImage() && editor.getHasImage()) {
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            editor.uploadCurrentImage();
        } else if (text != null && !text.isEmpty()) {
            sendComment(text, image, focus, binding);
        }
    }

    /**
     * Flips the model's like state locally and rebinds, so the count and selected state match the
     * server without reloading the post.
     */
    private void applyLikeToggle() {
        detailModel.toggleLike();
        binding.setTagModel(detailModel);
        binding.likeCountText.setSelected(detailModel.isLiked());
        binding.executePendingBindings();
    }

    /**
     * likeStatus flips on the callback thread right away, while the view update is posted to the
     * UI thread.
     */
    private void onLikeToggled(ResponseModel result) {
        if (!result.isError()) {

            runOnUiThread(this::applyLikeToggle);
            likeStatus = !likeStatus;
        }
    }

    /**
     * Needs text or an image; with neither it returns. The image URL is sent as "" when absent and
     * parentId as null. Replies instead go through the comment-detail screen.
     */
    private void sendComment(String text, ImageFile image, boolean focus, ToolbarInputBinding binding) {
        if (TextUtils.isEmpty(text) && image == null) return;
        editorFocus = focus;
        commentEditorBinding = binding;
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.BOARD_COMMENT_POST, Utils.mapOfStrings("id", id),
                Utils.mapOfValues("text", text,
                        "img", image == null ? "" : image.getUrl(),
                        "parentId", null),
                new ApiCallback().setResponseListener(result -> onCommentPosted(focus, result))
                        .setResultListener(this::onCommentPostError)

        );
    }

    /**
     * Parses the returned data as one Comment. Three UI steps are posted in order: add it to the
     * list, scroll to the bottom, then hide the keyboard and loading layout. A parse failure is
     * only logged.
     */
    private void onCommentPosted(boolean editorFocus, ResponseModel result) {
        if (!result.isError()) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                Comment comment = mapper.readValue(result.getData().toString(), new TypeReference<Comment>() {
                });
                runOnUiThread(() -> showAddedComment(comment, editorFocus));
                runOnUiThread(() -> scrollComments());
                runOnUiThread(() -> hideLoadingIndicator());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the new comment, rebinds the title, and empties the editor. The focus flag is
     * cleared only when this post was sent with focus.
     */
    private void showAddedComment(Comment comment, boolean focus) {
        binding.commentList.addComment(comment);
        binding.setTitle(detailModel.getTitle());
        binding.commentEditor.clearComment();
        if (focus) {
            this.editorFocus = false;
        }
    }

    private void scrollComments() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Hides the keyboard and the loading layout shown during image upload.
     */
    private void hideLoadingIndicator() {
        hideKeyboard();
        binding.actionLayout.setVisibility(View.GONE);
    }

    /**
     * Logs the status code, then reacts only when the response data carries an errorCode; other
     * failures show nothing.
     */
    private void onCommentPostError(NetworkResult result) {
        Log.e("ERROR", "[" + getClass().getName() + "] addComment_board_detail : " + result.getStatusCode());
        ResponseModel responseModel = result.getResponseModel();

        if (responseModel != null && responseModel.getData() != null) {
            if (responseModel.getData().has("errorCode")) {
                String errorCode = responseModel.getData().get("errorCode").asText("");

                runOnUiThread(() -> handleCommentError(errorCode, responseModel, result));

            }
        }

    }

    /**
     * blocked-user errors carry a period. Its text before "T" is the date, and the part before the
     * first "-" is the year. Year "9999" shows the permanent-restriction message; any other date
     * has its dashes turned into dots and is formatted into the timed message. Read-more then
     * opens the report-detail screen.
     */
    private void handleCommentError(String errorCode, ResponseModel responseModel, NetworkResult result) {
        if (errorCode.equals("blocked-user")) {
            String period = responseModel.getData().get("errorData").get("period").asText();
            blockTime = period.split("T")[0];
            String blockYear = blockTime.split("-")[0];

            if (blockYear.equals("9999")) {
                popup.showWithReadMore("", Utils.getStringById(context, R.string.blocked_user_restrict_permanent), false);
            } else {
                blockTime = blockTime.replace("-", ".");
                popup.showWithReadMore("", String.format(Utils.getStringById(context, R.string.blocked_user_restrict), blockTime), false);
            }

            popup.setOnReadMoreClickListener(this::openReportDetail);
        } else if (errorCode.equals("none-exists-comments")) {
            // none-exists-comments shows the server's own message; other codes show a generic
            // retry message.
            popup.showMessage("", result.getResponseModel().getMessage(), false);
        } else {
            popup.showMessage(Utils.getStringById(context, R.string.error_retry_title),
                    Utils.getStringById(context, R.string.error_retry_message),
                    false
            );
        }
    }

    /**
     * Requests 31 rows from the current offset. A full response means more exist: the first row is
     * dropped and the offset advances by the 30 kept rows, so offset 0 becomes 30. A response of,
     * say, 12 rows leaves the offset unchanged and hides the more header.
     */
    private void loadComments(boolean refresh) {
        if (refresh) {
            page = 0;
        }
        NetworkManager.getInstance().enqueueFull(
                context, ApiEndpoint.BOARD_COMMENT_LIST,
                Utils.mapOfStrings("id", id),
                Utils.mapOfValues("offset", page, "limit", 31),
                new ApiCallback().setResponseListener(result -> onCommentsLoaded(31, refresh, result))
                        .setResultListener(this::onCommentListError)
        );
    }


    /**
     * Opens the report detail for the current user with type NO_RST_USER, from the blocked-user
     * popup.
     */
    private void openReportDetail() {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id", myMemberId);
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }

    /**
     * Parses "rows" on the callback thread. A response without rows or with a parse error adds
     * nothing, but commentLoad is still set so the scroll gate can open.
     */
    private void onCommentsLoaded(int pageLimit, boolean refresh, ResponseModel result) {
        if (!result.isError()) {
            JsonNode data = result.getData();
            if (data.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    JsonNode rows = data.get("rows");
                    List<Comment> rowsModel = mapper.readValue(rows.toString(), new TypeReference<List<Comment>>() {
                    });
                    boolean hasMore = false;
                    // pageLimit is the requested limit, so only a response that fills the whole
                    // limit counts as having more.
                    if (rowsModel.size() >= pageLimit) {
                        rowsModel.remove(0);
                        page += rowsModel.size();
                        hasMore = true;
                    }
                    // Blocked users' comments are dropped only after the page is measured and trimmed.
                    List<Comment> commentModels = Utils.filterBlockedList(rowsModel);
                    boolean finalHasMore = hasMore;
                    runOnUiThread(() -> appendComments(finalHasMore, commentModels, refresh));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        commentLoad = true;
    }

    /**
     * On refresh, clear is true and the list is replaced; otherwise rows are appended. The more
     * header shows only when another page exists.
     */
    private void appendComments(boolean hasMore, List<Comment> comments, boolean clear) {
        binding.commentList.setHeaderVisible(hasMore);
        binding.commentList.addComments(comments, clear);
    }

    /**
     * Only a none-exists error code reacts, by showing the message and leaving; other errors are
     * ignored.
     */
    private void onCommentListError(NetworkResult result) {
        ResponseModel responseModel = result.getResponseModel();
        if (responseModel != null && responseModel.getData() != null) {
            if (responseModel.getData().has("errorCode")) {
                String errorCode = responseModel.getData().get("errorCode").asText("");
                if (errorCode.equals("none-exists")) {
                    runOnUiThread(() -> showNoneExistsAndExit(responseModel));
                }
            }
        }
    }

    /**
     * After OK, the board tab is shown when hosted in MainActivity; elsewhere execute leaves the
     * screen.
     */
    private void showNoneExistsAndExit(ResponseModel responseModel) {
        popup.showMessage("", responseModel.getMessage(), true);
        popup.setOkClickListener(() -> {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).showTab(ScreenType.BOARD);
            } else {
                execute();
            }
        });
    }

    /**
     * Shows the loading state and fetches the post. Both the response and failure callbacks clear
     * loading and hide it again.
     */
    private void loadBoard() {
        if (loading) return;
        loading = true;
        showLoading(true);
        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.BOARD_DETAIL,
                Utils.mapOfStrings("id", id),
                null,
                new ApiCallback().setResponseListener(this::onBoardLoaded)
                        .setResultListener(this::onBoardLoadFailed)
        );
    }

    /**
     * Parses the post into detailModel. It fills refUserId and refUserNm only when the arguments
     * left them empty, warns when the author is blocked, and records lockStatus and the category.
     * Binding is posted to the UI thread, and then paging is disabled, which opens a pending
     * comment.
     */
    private void onBoardLoaded(ResponseModel result) {
        if (!result.isError()) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                detailModel = mapper.readValue(result.getData().toString(), new TypeReference<BoardItem>() {
                });
                // A passed-in userId wins; a user id of 0 from the server leaves refUserId
                // unchanged.
                if (refUserId == 0) {
                    if (detailModel.getUser().getId() != 0) {
                        refUserId = detailModel.getUser().getId();
                    }
                }
                if (refUserNm.isEmpty()) refUserNm = detailModel.getUser().getName();

                // The blocked-author popup is shown only while the screen is attached and its
                // activity is not finishing.
                if (getActivity() != null && isAdded() && !requireActivity().isFinishing()) {
                    Boolean isBlocked = Utils.isBlockedUser(detailModel.getUser().getId());
                    if (isBlocked) {
                        getActivity().runOnUiThread(this::showBlockedMessage);
                    }
                }
                lockStatus = detailModel.getLockStatus() != null ? detailModel.getLockStatus() : "";

                boardStatus = detailModel.getCategory();

                runOnUiThread(this::bindBoardData);
                paging.setEnabled(false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Set even when the response is an error or fails to parse, so the scroll gate does not
        // wait forever.
        boardLoad = true;
        loading = false;
        showLoading(false);
    }

    /**
     * The blocked-author popup leaves the screen when OK is pressed.
     */
    private void showBlockedMessage() {
        popup.showMessage(
                "",
                Utils.getStringById(requireContext(), R.string.block_user_text),
                true);
        popup.setOkClickListener(() -> finishScreen());
    }

    private void finishScreen() {
        execute();
    }


    /**
     * Re-enables paging, so a pending comment does not open. Inside MainActivity a failure with a
     * message goes to its handler with reloadBoard as the retry. A none-exists error code also
     * shows the not-found popup.
     */
    private void onBoardLoadFailed(NetworkResult result) {
        loading = false;
        showLoading(false);
        paging.setEnabled(true);
        ResponseModel responseModel = result.getResponseModel();
        if (responseModel != null && responseModel.getMessage() != null) {
            if (requireActivity() instanceof MainActivity) {
                withMainActivity(a -> a.handleFailure(result.getStatusCode(), this::reloadBoard, result.getResponseModel().getMessage()));
            }
        } else {
            Log.e("[BOARD_DETAIL]", "error");
        }

        // "null" is logged in place of a message when there is no response model.
        String message = (responseModel != null) ? responseModel.getMessage() : "null";
        Log.e("ERROR", "[" + getClass().getName() + "] loadDetail : " + result.getStatusCode() + ", errorMsg : " + message);
        if (responseModel != null && responseModel.getData() != null) {
            if (responseModel.getData().has("errorCode")) {
                String errorCode = responseModel.getData().get("errorCode").asText("");
                if (errorCode.equals("none-exists")) {
                    paging.setEnabled(true);
                    runOnUiThread(() -> showNotFound(responseModel));
                }

            }
        }
    }

    /**
     * After OK, the board tab is shown when hosted in MainActivity; elsewhere execute leaves the
     * screen.
     */
    private void showNotFound(ResponseModel responseModel) {
        popup.showMessage("", responseModel.getMessage(), true);
        popup.setOkClickListener(() -> {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).showTab(ScreenType.BOARD);
            } else {
                execute();
            }
        });
    }

    /**
     * Binds the loaded post on the UI thread: brand rows, date, price and status for sell posts,
     * the author's image and badge, body or lock message, images, like state and title. It
     * dereferences the user, images list and brands list, so those must be present.
     */
    private void bindBoardData() {
        renderBrands(detailModel.getBrands());
        binding.setTagModel(detailModel);
        binding.setDate(Utils.getShortTimeAgo(context, detailModel.getDate()));
        long price = 0;
        String status = "";
        if (detailModel.getCategory() == PostCategory.SELL.code) {
            if (detailModel.getProduct() != null) {
                if (detailModel.getProduct().getPrice() != null) {
                    // The product price string must parse as a long; otherwise parseLong throws.
                    price = Long.parseLong(detailModel.getProduct().getPrice());
                }
                if (detailModel.getProduct().getStatus() != null) {
                    status = detailModel.getProduct().getStatus();
                }
            }
        }

        // For sell posts, setLikeCount receives the price formatted into the price_unit string;
        // other categories get "Unknown".
        binding.setLikeCount(detailModel.getCategory() == PostCategory.SELL.code ? String.format(Utils.getStringById(context, R.string.price_unit), Utils.formatLong(price)) : "Unknown");
        // For sell posts, the status text comes from a string resource named "board_sell_" plus
        // the upper-cased status; other categories get "Unknown".
        binding.setCommentCount(detailModel.getCategory() == PostCategory.SELL.code ? String.format(Utils.getStringById(context, R.string.boardDetail_status), status, Utils.getStringByName(context, "board_sell_" + status.toUpperCase())) : "Unknown");

        UserProfile user = detailModel.getUser();
        if (user.getImg() != null && !user.getImg().isEmpty()) {
            FwGlide.loadImage(context, user.getImg(), binding.profileImage, FwGlide.ImageType.profileImage);
        } else {
            binding.profileImage.setBackgroundResource(R.drawable.img_profile_noimage);
        }

        boolean me = UserSession.getInstance().isCurrentUserId(user.getId());

        // The loading binding receives whether the author is the current user.
        binding.setLoading(me);

        // The author's grade must be non-null; "society" shows a badge that opens the society
        // description.
        if (user.getGrade().equals("society")) {
            binding.commentCountText.setVisibility(View.VISIBLE);
            binding.commentCountText.setText(Utils.getStringById(context, R.string.grade_society));
            binding.commentCountText.setOnClickListener(this::openSocietyDescription);
        } else {
            binding.commentCountText.setVisibility(View.GONE);
        }

        // Three lock states replace the body with a notice in gray and mark the post limited. Any
        // other non-empty lock value, or none, shows the content normally.
        if (detailModel.getLockStatus() != null && !detailModel.getLockStatus().isEmpty()) {
            if (detailModel.getLockStatus().equals("LOCKED_BY_ADMIN")) {
                binding.setLimited(true);
                binding.authorText.setText(R.string.report_admin_locked);
                binding.authorText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            } else if (detailModel.getLockStatus().equals("REMOVED_BY_ADMIN")) {
                binding.setLimited(true);
                binding.authorText.setText(R.string.report_admin_removed);
                binding.authorText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));

            }
            else if(detailModel.getLockStatus().equals("REMOVED_BY_USER")) {
                binding.setLimited(true);
                binding.authorText.setText(R.string.delete_text);
                binding.authorText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            }
            else {
                binding.setLimited(false);
                binding.viewCountText.setText(detailModel.getContent());
                binding.viewCountText.setTextColor(Utils.getColorResId(context, "dark"));
            }
        } else {
            binding.setLimited(false);
            binding.viewCountText.setText(detailModel.getContent());
            binding.viewCountText.setTextColor(Utils.getColorResId(context, "dark"));
        }

        if (detailModel.getImages() == null || detailModel.getImages().size() == 0) {
            binding.imageSlider.setVisibility(View.GONE);
            binding.imageList.setVisibility(View.GONE);
        } else {
            // Sell posts use the slider and other posts the image list; an expanded binding hides
            // the matching view instead of filling it.
            if (detailModel.getCategory() == PostCategory.SELL.code) {
                if (binding.isExpanded()) {
                    binding.imageSlider.setVisibility(View.GONE);
                } else {
                    binding.imageSlider.setVisibility(View.VISIBLE);
                    binding.imageSlider.setImages(detailModel.getImages(), true);
                }
            } else {
                if (binding.isExpanded()) {
                    binding.imageList.setVisibility(View.GONE);
                } else {
                    binding.imageList.setVisibility(View.VISIBLE);
                    binding.imageList.addImages(detailModel.getImages(), true);
                }
            }
        }

        binding.likeCountText.setSelected(detailModel.isLiked());
        binding.setTitle(detailModel.getTitle());
        binding.executePendingBindings();
    }

    private void openSocietyDescription(View view) {
        LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription());
    }

    /**
     * Registers the handler for the view model's "edit" call, which opens the post menu.
     */
    private void bindEditAction(FwViewModel vm) {
        vm.register("edit", this::showEditMenu);
    }

    /**
     * A post locked by an admin shows a notice instead of a menu: its author is told it cannot be
     * removed, others that it cannot be reported. Otherwise the author gets the edit menu and
     * others the report menu, both array resources looked up by name at runtime.
     */
    private Object showEditMenu(Object[] args) {
        if (lockStatus.equals("LOCKED_BY_ADMIN")) {
            if (UserSession.getInstance().isCurrentUserId(refUserId)) {
                popup.showMessage(
                        "",
                        Utils.getStringById(context, R.string.report_check_not_removed),
                        false);
            } else {
                popup.showMessage(
                        "",
                        Utils.getStringById(context, R.string.report_check_not_report),
                        false);
            }
        } else {
            if (UserSession.getInstance().isCurrentUserId(refUserId)) {
                adb = AppDialogBuilder.createDialog(context).addSingleChoice(context.getResources().getIdentifier("editMenu", "array", context.getPackageName()),
                        this::handleEditMenu);
            } else {
                adb = AppDialogBuilder.createDialog(context).addSingleChoice(context.getResources().getIdentifier("edit_menu_report", "array", context.getPackageName()),
                        this::handleBoardMenu);
            }
            adb.showDialog();
        }
        return null;
    }

    /**
     * Item 0 opens the report screen for the post, marked fraud for sell posts. Item 1 asks to
     * confirm blocking the author; the id becomes -1 when the post is not loaded or its user id is
     * 0 or -1. Any other index only logs.
     */
    private void handleBoardMenu(Integer which) {
        if (which == 0) {
            Intent intent = new Intent(context, UIReport.class);
            intent.putExtra("id", id);
            intent.putExtra("userId", refUserId);
            intent.putExtra("userName", refUserNm);
            intent.putExtra("type", "BOARD");
            intent.putExtra("isFraud", boardStatus == PostCategory.SELL.code);
            startActivity(intent);
        } else if (which == 1) {
            // This local shadows the field so the block target comes straight from the loaded
            // post.
            int refUserId = -1;
            if (detailModel != null) {
                if (detailModel.getUser().getId() == 0 || detailModel.getUser().getId() == -1) {
                    refUserId = -1;
                } else {
                    refUserId = detailModel.getUser().getId();
                }
            }
            popup.showConfirmWithCancel(Utils.getStringById(requireContext(), R.string.user_block_add_title),
                    Utils.getStringById(requireContext(), R.string.user_block_add_content),
                    Utils.getStringById(requireContext(), R.string.ok),
                    Utils.getStringById(requireContext(), R.string.cancel),
                    true
            );
            int finalRefUserId = refUserId;
            popup.setOkClickListener(() -> blockBoardUser(finalRefUserId));
        } else {
            Log.e("ERROR", "BoardDetail edit report dialog error");
        }
    }

    /**
     * Callback for the rationale shown when no id was passed; any result leaves the screen.
     */
    private void onBackFromSignIn(Boolean success) {
        execute();
    }

    /**
     * Kotlin callback for the post-author block check; it reloads post and comments only when the
     * check reports true.
     */
    private Unit reloadAfterBlock(Boolean isAuthenticated) {
        if (isAuthenticated) {
            reloadAll();
        }
        return null;
    }

    private void blockBoardUser(int refUserId) {
        SearchHistory.INSTANCE.checkBlockUser(requireContext(),
                refUserId,
                this::reloadAfterBlock);
    }

    /**
     * Item 0 opens the writer in modify mode with the loaded post, marked brand-private when it
     * has any brands. Item 1 asks to confirm deletion.
     */
    private void handleEditMenu(Integer which) {
        switch (which) {
            case 0:
                boolean isBrandPrivate = detailModel.getBrandCount() > 0;
                Intent intent = new Intent(requireContext(), CommunityWriteActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "modify");
                intent.putExtra("boardData", detailModel);
                intent.putExtra("isBrandPrivate", isBrandPrivate);
                startActivity(intent);
                break;
            case 1:
                AppDialogBuilder.createDialogWithMessage(context,
                        null,
                        Utils.getStringById(context, R.string.board_delete_text))
                        .addPositive(Utils.getStringById(context, R.string.dialog_delete), this::deleteBoardConfirmed)
                        .addDefaultCancel()
                        .showDialog();
                break;
            default:
                Log.e("ERROR", "ListComment edit dialog error");
                break;
        }
    }

    /**
     * Invoked by the dialog's positive button; the flag is not checked.
     */
    private void deleteBoardConfirmed(Boolean confirmed) {
        deleteBoard();
    }

    /**
     * Sends the delete request; only a success response is handled.
     */
    private void deleteBoard() {
        NetworkManager.getInstance().enqueueFull(
                context, ApiEndpoint.BOARD_DELETE, Utils.mapOfStrings("id", id),
                null,
                new ApiCallback().setResponseListener(this::onBoardDeleted)
        );
    }

    /**
     * On success it broadcasts the delete, flags the board list for refresh, and leaves the
     * screen.
     */
    private void onBoardDeleted(ResponseModel result) {
        if (!result.isError()) {
            Utils.sendBroadcastAction(requireContext(), ItemAction.COMMUNITY_TALK_DELETE.name());
            UserSession.getInstance().setNoticeFlag(ScreenType.BOARD, true);
            execute();
        }
    }

    /**
     * Extras of the comment whose menu was opened last. The menu handlers and the delete
     * confirmation read and mutate it after the dialog closes.
     */
    private Map<String, Object> commentParam;

    /**
     * Dispatches comment-list events. Extras are mutated in place before being passed on. MORE
     * loads the next page only when the offset is non-zero, which means a full page has already
     * arrived.
     */
    private void onBoardEvent(FwViewModel vm, ListEvent event) {
        Map<String, Object> extra = event.getExtras();
        switch (event.getPayload()) {
            case REPLY:
                // Copies the commenter's name into targetUserName so the comment-detail screen
                // opens as a reply to that user.
                extra.put("targetUserName", extra.get("userName"));
                extra.put("type", type);
                extra.put("contentId", id);
                extra.put("isReply", true);
                MainNavigator.getInstance().openCommentDetail(vm, extra);
                break;
            case MORE:
                if (page != 0) {
                    loadComments(false);
                }
                break;
            case CLICK:
                if (!extra.containsKey("id")) return;
                extra.put("type", type);
                extra.put("contentId", id);
                // The post body is passed as the label of the comment-detail screen.
                extra.put("label", detailModel.getContent());
                MainNavigator.getInstance().openCommentDetail(vm, extra);
                break;
            case EDIT:
                boolean currentUser = UserSession.getInstance().hasCurrentUser();
                if (!currentUser) {
                    Intent intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                    return;
                } else {
                    if (extra.containsKey("parent") && extra.containsKey("id")) {
                        commentParam = extra;
                        // Own comments get reply or delete. Commenters of grade step or editor get
                        // reply only. Everyone else gets reply, report or block. The extras need
                        // isMyComment, and otherwise userGrade, present.
                        if ((boolean) commentParam.get("isMyComment")) {
                            adbComment = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu), which -> handleCommentMenu(vm, which));
                        } else if (commentParam.get("userGrade").equals("step") || commentParam.get("userGrade").equals("editor")) {
                            adbComment = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), which -> handleReplyMenu(vm, which));
                        } else {
                            adbComment = AppDialogBuilder.createDialog(context).addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), which -> handleReportMenu(vm, which));
                        }

                        adbComment.showDialog();
                    }
                }
                break;

            case LINK:
                if (!extra.containsKey("url")) return;
                String url = (String) extra.get("url");
                if (url != null && !url.isEmpty()) {
                    LinkRouter.getInstance().openLink(requireActivity(), url);
                }
                break;

            case LIKE:
                boolean signedIn = UserSession.getInstance().hasCurrentUser();
                if (!signedIn) {
                    Intent intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                    return;
                } else {
                    if (extra.containsKey("parent") && extra.containsKey("id") && extra.containsKey("myLike")) {
                        // myLike true means the comment is already liked, so postCommentLike sends
                        // the delete endpoint.
                        postCommentLike((int) extra.get("parent"), (int) extra.get("id"), (boolean) extra.get("myLike"));
                    }
                }
                break;

            case IMAGE:
                if (!extra.containsKey("imageUrl")) return;

                ArrayList<String> images = new ArrayList<>();
                images.add((String) extra.get("imageUrl"));

                // Opens the slider on the one tapped comment image, at index 0.
                LinkRouter.getInstance().openImageSlider(requireContext(), 0, images);

                break;
            default:
                break;
        }
    }

    /**
     * Only item 0, reply, is handled; any other index only logs.
     */
    private void handleReplyMenu(FwViewModel vm, Integer which) {
        if (which == 0) {
            commentParam.put("type", type);
            commentParam.put("contentId", id);
            commentParam.put("isReply", true);
            MainNavigator.getInstance().openCommentDetail(vm, commentParam);
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }

    /**
     * Item 0 replies through comment detail; item 1 asks to confirm deleting the comment.
     */
    private void handleCommentMenu(FwViewModel vm, Integer which) {
        if (which == 0) {
            // 대댓글 달기
            commentParam.put("type", type);
            commentParam.put("contentId", id);
            commentParam.put("isReply", true);
            MainNavigator.getInstance().openCommentDetail(vm, commentParam);
        } else if (which == 1) {
            AppDialogBuilder.createDialogWithMessage(context,
                    null,
                    Utils.getStringById(context, R.string.comment_delete_text))
                    .addPositive(Utils.getStringById(context, R.string.dialog_delete), this::deleteCommentConfirmed)
                    .addDefaultCancel()
                    .showDialog();
        } else {
            Log.e("ERROR", "ListComment edit dialog error");
        }
    }

    /**
     * Item 0 replies, item 1 opens the report screen for the comment with its author's id and
     * name, and item 2 asks to confirm blocking that author.
     */
    private void handleReportMenu(FwViewModel vm, Integer which) {
        if (which == 0) {
            commentParam.put("type", type);
            commentParam.put("contentId", id);
            commentParam.put("isReply", true);
            MainNavigator.getInstance().openCommentDetail(vm, commentParam);
        } else if (which == 1) {

            Intent intent = new Intent(context, UIReport.class);
            int targetId = (int) commentParam.get("userId");
            String userName = (String) commentParam.get("userName");
            intent.putExtra("id", (int) commentParam.get("id"));
            intent.putExtra("userId", targetId);
            intent.putExtra("userName", userName);
            intent.putExtra("type", "BOARD_COMMENT");
            startActivity(intent);
        } else if (which == 2) {
            // 사용자 차단
            int targetId = (int) commentParam.get("userId");
            popup.showConfirmWithCancel(Utils.getStringById(requireContext(), R.string.user_block_add_title),
                    Utils.getStringById(requireContext(), R.string.user_block_add_content),
                    Utils.getStringById(requireContext(), R.string.ok),
                    Utils.getStringById(requireContext(), R.string.cancel),
                    true
            );
            popup.setOkClickListener(() -> blockUser(targetId));
        } else {
            Log.e("ERROR", "ListComment edit report dialog error");
        }
    }

    /**
     * On confirmation, the block check runs and reloads everything when it reports true.
     */
    private void blockUser(int userId) {
        SearchHistory.INSTANCE.checkBlockUser(requireContext(),
                userId,
                this::reloadAfterAuth);
    }

    /**
     * Ignores the flag. commentParam must hold Integer parent, id and count entries from the
     * comment that opened the menu.
     */
    private void deleteCommentConfirmed(Boolean confirmed) {
        deleteComment((int) commentParam.get("parent"),(int) commentParam.get("id"), (int) commentParam.get("count"));
    }

    /**
     * Uses the post id and comment id as path values; the list is updated only on success.
     */
    private void deleteComment(int parentId, int commentId, int count) {
        NetworkManager.getInstance().enqueueFull(
                context, ApiEndpoint.BOARD_COMMENT_DELETE, Utils.mapOfStrings("id", id, "commentid", commentId),
                null,
                new ApiCallback().setResponseListener(result -> onCommentDeleted(parentId, commentId, result))
                        .setResultListener(this::onCommentDeleteError)
        );
    }

    private void onCommentDeleted(int parentId, int commentId, ResponseModel result) {
        if (!result.isError()) {
            runOnUiThread(() -> removeReply(parentId, commentId));
        }
    }

    /**
     * Removes the comment from the list by parent and id for this content type.
     */
    private void removeReply(int parentId, int commentId) {
        binding.commentList.removeReply(parentId, commentId, type);
    }


    /**
     * Only marks the data stale; the reload waits for the next onResumeContent.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ItemAction.BLOCK_USER_ADD.name())
                    || intent.getAction().equals(ItemAction.COMMUNITY_TALK_WRITE_MODIFY.name())) {
                updated = true;
            }
        }
    };

    private void onCommentDeleteError(NetworkResult result) {
        Log.e("ERROR", "[" + getClass().getName() + "] deleteComment : " + result.getStatusCode());
    }

    /**
     * isLike true sends BOARD_COMMENT_LIKE_DELETE, otherwise BOARD_COMMENT_LIKE_POST. On success
     * the list is told that item changed.
     */
    private void postCommentLike(int parentId, int commentId, boolean isLike) {
        NetworkManager.getInstance().enqueueFull(
                context, isLike ? ApiEndpoint.BOARD_COMMENT_LIKE_DELETE : ApiEndpoint.BOARD_COMMENT_LIKE_POST, Utils.mapOfStrings("type", type, "id", id, "commentid", commentId),
                null,
                new ApiCallback().setResponseListener(result -> onCommentLiked(parentId, commentId, result))
                        .setResultListener(this::onCommentLikeError)

        );
    }

    private void onCommentLiked(int parentId, int commentId, ResponseModel result) {
        if (!result.isError()) {
            runOnUiThread(() -> updateCommentLike(parentId, commentId));

        }
    }

    private void updateCommentLike(int parentId, int commentId) {
        binding.commentList.notifyItemChanged(parentId, commentId);
    }

    private void onCommentLikeError(NetworkResult result) {
        Log.e("ERROR", "[" + getClass().getName() + "] likeComment : " + result.getStatusCode());
    }

    private void setCommentEditorBinding(ToolbarInputBinding binding) {
        this.commentEditorBinding = binding;
    }


    /**
     * Rebuilds the footer from scratch, so repeated loads do not stack rows. Each brand gets a
     * horizontal row of logo and single-line ellipsized name that opens its brand detail. An empty
     * list shows a gray "Empty Brand" text instead. The list must be non-null.
     */
    private void renderBrands(List<Brand> brandModel) {
        binding.footerLayout.removeAllViews();
        if (brandModel.size() > 0) {
            for (Brand brand : brandModel) {
                RoundedImageView iv = new RoundedImageView(context);
                iv.setLayoutParams(imgParam);

                iv.setCornerRadius(Utils.dpToPx(context, 36));
                iv.setOval(false);
                FwGlide.loadImage(context, brand.getLogoUrl(), iv, FwGlide.ImageType.brandLogo);

                TextView tv = new TextView(context);
                tv.setLayoutParams(txParam);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setTextColor(Utils.getColorResId(context, "dark"));
                tv.setText(brand.getName());
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(iv);
                layout.addView(tv);

                binding.footerLayout.addView(layout);

                layout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        LinkRouter.getInstance().startActivityWithId(context, new BrandDetailActivity(), brand.getId());
                    }
                });
            }
        } else {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setTextColor(Utils.getColorResId(context, "pale_gray"));
            tv.setText("Empty Brand");
            binding.footerLayout.addView(tv);
        }


    }

    /**
     * No-op result callback for the storage permission request.
     */
    private static void ignoreResult(Boolean result) {

    }

    /**
     * Called once storage permission is granted; it opens the image picker.
     */
    @Override
    protected void onPermissionGranted() {
        MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), null);
    }

    /**
     * Lets the editor take focus only when a user is signed in.
     */
    private static void updateFocusable(PostDetailBinding binding, UserProfile current) {
        binding.commentEditor.setFocusable(current != null);
    }


}
