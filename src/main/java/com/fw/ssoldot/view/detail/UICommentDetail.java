/*
 * Shows one comment with its replies and lets the user reply, like, delete, report, pin or block
 * from that screen. initContent registers the header's view-model actions, and bindContent reads
 * pendingArgs into label, id, commentId and the reply target. The first onResumeContent then calls
 * loadCommentDetail, whose response is parsed with Jackson and bound by bindCommentDetail. The
 * loading flag keeps a detail load and a comment post from overlapping. targetUserIds and
 * targetUserNames carry the users a new reply mentions, and eventParams carries the parameters of
 * the last menu to its confirm callbacks. Network callbacks pass view work to runOnUiThread, and
 * execute returns reloadRequired to the previous screen.
 */
package com.fw.ssoldot.view.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.report.UIReport;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.UiCommentDetailNewBinding;
import app.databinding.ToolbarInputBinding;

import com.fasterxml.jackson.core.type.TypeReference;

import app.model2.Comment;
import app.model2.ImageFile;
import app.model2.UserProfile;

import app.constants.ItemAction;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import app.navigation.MainNavigator;

import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.ExtraStore;
import app.common.GlobalState;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.common.ThrottledClickListener;

import app.data.ListEvent;
import app.data.WriteEvent;

import app.model.Carousel;
import app.core.UserSession;
import app.analytics.FirebaseTracker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;

/**
 * The generic argument is the data-binding class for the layout that getLayoutId returns. The same
 * binding is also kept in a field so that callbacks outside bindContent can reach it.
 */
public class UICommentDetail extends UIController<UiCommentDetailNewBinding> {

    /**
     * Assigned only at the end of bindContent, so it stays null until that method finishes;
     * hideKeyboard checks for this.
     */
    private UiCommentDetailNewBinding binding;
    /**
     * Taken from getContext() in initContent and used for every dialog, intent, string lookup and
     * request.
     */
    private Context context;

    /**
     * Filled with the signed-in user's name in bindContent when a user is present.
     */
    private String loginUserName = "";
    /**
     * Starts as the "userName" argument and is replaced by the author's name on every successful
     * load; onReplyClicked uses it as the reply tag only when it is non-empty.
     */
    private String replyUserName = "";
    /**
     * Holds the date part of the restriction period from a "blocked-user" post error, reformatted
     * for the message.
     */
    private String restrictPeriod = "";
    /**
     * Set to the signed-in user's grade in onEditClicked and compared with "editor" to decide
     * whether the pin menu is offered.
     */
    private String editorGrade = "";
    /**
     * Null until the first successful detail response, and replaced on every reload. Header
     * handlers such as onReplyClicked and onEditClicked dereference it, so they rely on a load
     * having finished.
     */
    private Comment commentDetail;
    /**
     * Content type taken from the "type" argument. Its value ("ssolticles", "board", "news") picks
     * the create and delete endpoints and the report type. While it is null, loadCommentDetail
     * does nothing.
     */
    private String label;
    private String title;
    /**
     * Id of the comment shown in the header. bindContent takes it from "parent" when "isComment"
     * is false, otherwise from "id". It is sent as "commentid" when loading and as "parentId" when
     * posting a reply.
     */
    private int commentId;
    /**
     * Reused by onEditClicked to hold the signed-in user's id, which is then compared with
     * editorId.
     */
    private int parent;
    /**
     * Content id from the "contentId" argument, sent as "id" with every request on this screen.
     */
    private int id;
    /**
     * Set only for "ssolticles" content when an "editorId" argument exists, otherwise it stays 0.
     * Matching it against the signed-in user's id unlocks the pin menu and the editor-like
     * preview.
     */
    private int editorId;
    /**
     * Author id of the header comment, refreshed on each load and added as a mention target by the
     * header reply menus.
     */
    private int commentUserId;
    /**
     * Mention targets for the next reply. sendComment removes entries from both lists at the same
     * index, so it treats position i in each list as the same user. Each adding site checks
     * contains, so a value is added at most once.
     */
    private ArrayList<Integer> targetUserIds = new ArrayList<>();
    private ArrayList<String> targetUserNames = new ArrayList<>();
    /**
     * Set after a successful like, post or delete. execute hands it back as "reloadComment" so the
     * previous screen knows to refresh.
     */
    private boolean reloadRequired = false;
    /**
     * Refreshed from the session on every resume; openNoResultReport sends it as the report id.
     */
    private int signedUserId;
    /**
     * Last keyboard state seen by the global layout listener, so the close branch runs once per
     * close and not on every layout pass.
     */
    private boolean keyboardHidden = true;
    private boolean isReply = false;
    /**
     * Makes onResumeContent load the comment only on the first resume; later refreshes come from
     * reloadCommentDetail or the RELOAD list event.
     */
    private boolean firstLoad = true;
    /**
     * Set when a detail load or a comment post starts. It is cleared in their response and error
     * handlers, and while it is set, new loads and posts return without sending.
     */
    private boolean loading = false;
    private AppDialogBuilder editorCommentDetailMenuDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Parameters of the comment a menu was opened for, written by the EDIT list event or by
     * onEditClicked. The menu and delete-confirm callbacks read it later, so each dialog must be
     * opened after it is set.
     */
    private Map<String, Object> eventParams;
    /**
     * Comment id captured when the pin item is chosen; toggleEditorFix sends it after the user
     * confirms.
     */
    private int fixableId;
    /**
     * Pinned state of the header comment, from isEditorPick on each load and flipped only by a
     * successful pick or unpick response. It picks the menu variant and the confirm texts.
     */
    private boolean isFixed = false;
    /**
     * Toolbar binding of the comment editor, taken from editor events or from the shared params.
     * The keyboard listener enables it from focusOnSend when the keyboard closes.
     */
    private ToolbarInputBinding writeBinding;
    /**
     * Focus flag passed with the last post; cleared again in applyCommentDetail after a focused
     * send succeeds.
     */
    private boolean focusOnSend = false;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object; bindContent posts to it.
     */
    private Handler handler = new Handler();

    /**
     * Failure path of loadCommentDetail. It clears loading and the spinner so a later reload can
     * run, then logs the status and the server message, or "null" when there is no response model.
     */
    private void onLoadCommentDetailError(NetworkResult error) {
        loading = false;
        showLoading(false);

        ResponseModel error_res = error.getResponseModel();
        String errorMessage = error_res != null ? error_res.getMessage() : "null";
        Log.e("ERROR", "[" + getClass().getName() + "] loadCommentDetail : " + error.getStatusCode() + ", errorMsg : " + errorMessage);
    }

    /**
     * Reached from the OK button of the blocked-user message. It opens a report for the signed-in
     * user with type "NO_RST_USER".
     */
    private void openNoResultReport() {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id" , signedUserId);
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }

    /**
     * The dialog's status argument is ignored. The parent and id come from eventParams as stored
     * by the EDIT list event, which checked that both keys exist before the menu could open.
     */
    private void confirmDeleteComment(Boolean status) {
        Integer parent = (Integer) eventParams.get("parent");
        Integer id = (Integer) eventParams.get("id");
        requestDeleteComment(parent, id);
    }

    /**
     * Handles the own-reply menu. Item 0 prepares a reply to that user (tagging the name from
     * eventParams, recording id and userName as mention targets) and item 1 asks to confirm
     * deletion.
     */
    private void onOwnCommentMenuSelected(UiCommentDetailNewBinding binding, int id, String userName, Integer which) {
        if (which == 0) {
            // Without a stored "userName" there is no tag to show, so no reply is started.
            if (!eventParams.containsKey("userName")) return;
            binding.commentEditor.setIsReply(true);

            binding.commentEditor.setReplyTag((String) eventParams.get("userName"));
            // The contains checks keep each id and each name in the target lists only once.
            if (!targetUserIds.contains(id)) {
                targetUserIds.add(id);
            }
            if (!targetUserNames.contains(userName)) {
                targetUserNames.add(userName);
            }
        }
        if (which==1) {
            // The delete runs only from the dialog's positive button, reading the parent and id of
            // the same event from eventParams.
            AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.comment_delete_text))
                    .addPositive(Utils.getStringById(context, R.string.dialog_delete), this::confirmDeleteComment)
                    .addDefaultCancel()
                    .showDialog();
        } else {
            Log.e("ERROR", "ListComment edit dialog error");
        }
    }

    /**
     * Refreshes the header's like state after a like toggle. For "ssolticles" only, it also
     * decides the editor-like badge. When the signed-in user is an editor whose id equals
     * editorId, the badge is a preview of their own profile image, hidden for their own comment or
     * when the like button was already selected. Every other viewer sees the badge only if
     * commentDetail reports an editor like.
     */
    private void updateCommentViews() {
        if (label.equals("ssolticles")) {

            String grade = "";
            int userId = 0;
            String imageUrl = "";

            // A signed-out viewer has no profile, so the badge falls back to the comment's own
            // editor-like flag.
            UserProfile userProfile = UserSession.getInstance().getCurrentUser();
            if (userProfile != null) {
                grade = userProfile.getGrade();
                userId = userProfile.getId();
                imageUrl = userProfile.getImg();


                if (grade.equals("editor")) {
                    if (userId == editorId) {
                        if (commentDetail.isMyComment() || binding.likeButton.isSelected()) {
                            binding.editorLikeLayout.setVisibility(View.GONE);
                        } else {
                            binding.editorLikeLayout.setVisibility(View.VISIBLE);
                            if (imageUrl == null || imageUrl.isEmpty()) {
                                binding.editorLikeImage.setVisibility(View.GONE);
                                binding.editorLikeDefault.setVisibility(View.VISIBLE);
                            } else {
                                binding.editorLikeImage.setVisibility(View.VISIBLE);
                                binding.editorLikeDefault.setVisibility(View.GONE);
                                FwGlide.loadImage(context, imageUrl,
                                        binding.editorLikeImage,
                                        FwGlide.ImageType.profileImage);
                            }
                        }
                    } else {
                        if (!commentDetail.isEditorLike()) {
                            binding.editorLikeLayout.setVisibility(View.GONE);
                        } else {
                            binding.editorLikeLayout.setVisibility(View.VISIBLE);
                            // These branches only toggle visibility; the editor's image itself is
                            // loaded into editorLikeImage by bindCommentDetail.
                            if (commentDetail.getEditorImageUrl() == null || commentDetail.getEditorImageUrl().isEmpty()) {
                                binding.editorLikeImage.setVisibility(View.GONE);
                                binding.editorLikeDefault.setVisibility(View.VISIBLE);
                            } else {
                                binding.editorLikeImage.setVisibility(View.VISIBLE);
                                binding.editorLikeDefault.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    if (!commentDetail.isEditorLike()) {
                        binding.editorLikeLayout.setVisibility(View.GONE);
                    } else {
                        binding.editorLikeLayout.setVisibility(View.VISIBLE);
                        if (commentDetail.getEditorImageUrl() == null || commentDetail.getEditorImageUrl().isEmpty()) {
                            binding.editorLikeImage.setVisibility(View.GONE);
                            binding.editorLikeDefault.setVisibility(View.VISIBLE);
                        } else {
                            binding.editorLikeImage.setVisibility(View.VISIBLE);
                            binding.editorLikeDefault.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (!commentDetail.isEditorLike()) {
                    binding.editorLikeLayout.setVisibility(View.GONE);
                } else {
                    binding.editorLikeLayout.setVisibility(View.VISIBLE);
                    if (commentDetail.getEditorImageUrl() == null || commentDetail.getEditorImageUrl().isEmpty()) {
                        binding.editorLikeImage.setVisibility(View.GONE);
                        binding.editorLikeDefault.setVisibility(View.VISIBLE);
                    } else {
                        binding.editorLikeImage.setVisibility(View.VISIBLE);
                        binding.editorLikeDefault.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs for every label, so the count and the selected state always follow commentDetail.
        binding.setLikeCount(commentDetail.getLikeCount());
        binding.likeButton.setSelected(commentDetail.isMyLike());

        // Applies the changed binding variables now instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Success handler for a like or unlike. A targetId of -1 marks the header comment (from
     * onLikeClicked): its local like state is flipped and the header is redrawn. Any other
     * targetId is a reply's parent id from the LIKE list event, and that reply's entry is
     * refreshed. Error responses change nothing.
     */
    private void onCommentLikeResponse(int targetId, int commentId, ResponseModel res) {
        if (!res.isError()) {
            reloadRequired = true;

            Runnable runnable;
            if (targetId == -1) {
                commentDetail.toggleMyLike();
                runnable = () -> updateCommentViews();
            } else {
                runnable = () -> openCommentEditor(commentId);
            }
            // The view work is posted to the UI thread because this handler is invoked by the
            // network callback.
            runOnUiThread(runnable);
        }
    }

    /**
     * Gives the list the current editorId and asks it to refresh the entry for commentId.
     */
    private void openCommentEditor(int commentId) {
        binding.commentList.setEditorId(editorId);
        binding.commentList.notifyItemChanged(-1, commentId);
    }

    /**
     * Callback of the block check in the reply menu. The comment is reloaded only when the block
     * went through. It returns null to satisfy the Unit return type the Kotlin function type
     * requires.
     */
    private Unit onCommentUserBlocked(Boolean status) {
        if (status) {
            reloadCommentDetail();
        }
        return null;
    }

    /**
     * The block request and its confirmation are handled by SearchHistory, which reports back
     * through onCommentUserBlocked.
     */
    private void requestUserBlock(int userId) {
        SearchHistory.INSTANCE.checkBlockUser(requireContext(), userId, this::onCommentUserBlocked);
    }

    /**
     * Likes or unlikes commentId on content id, passing the label as "type". cancel is the current
     * myLike value, so true selects the delete endpoint. Example: myLike true leads to
     * BOARD_COMMENT_LIKE_DELETE, then onCommentLikeResponse flips the state to false.
     */
    private void sendCommentLike(int targetId, int commentId, boolean cancel) {
        NetworkManager.getInstance().enqueueFull(
                context,
                cancel ? ApiEndpoint.BOARD_COMMENT_LIKE_DELETE : ApiEndpoint.BOARD_COMMENT_LIKE_POST,
                Utils.mapOfStrings("type", label, "id", id, "commentid", commentId),
                null,
                new ApiCallback()
                        .setResponseListener(res -> onCommentLikeResponse(targetId, commentId, res))
        );
    }

    /**
     * Menu for someone else's reply: item 0 prepares a reply, item 1 opens a report, item 2 asks
     * to block the author.
     */
    private void onOtherCommentMenuSelected(UiCommentDetailNewBinding binding, int id, String userName, Integer which) {
        if (which == 0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag((String) eventParams.get("userName"));
            if (!targetUserIds.contains(id)) {
                targetUserIds.add(id);
            }
            if (!targetUserNames.contains(userName)) {
                targetUserNames.add(userName);
            }
        } else if (which == 1) {
            Intent intent = new Intent(context, UIReport.class);
            // The cast unboxes the Integer stored by the list event. The report gets the reply id
            // from eventParams and the author id from the id parameter.
            int reportId = (int) eventParams.get("id");
            String reportNickName = (String) eventParams.get("userName");
            intent.putExtra("id", reportId);
            intent.putExtra("userId", id);
            intent.putExtra("userName", reportNickName);
            // Only "board" content reports as BOARD_COMMENT; "news" and "ssolticles" both report
            // as EVENT_COMMENT.
            intent.putExtra("type", label.equals("board") ? "BOARD_COMMENT" : "EVENT_COMMENT");
            startActivity(intent);
        } else if (which == 2) {
            int targetId = id;
            confirmDialog.showConfirm(Utils.getStringById(requireContext(), R.string.user_block_add_title),
                    Utils.getStringById(requireContext(), R.string.user_block_add_content),
                    Utils.getStringById(requireContext(), R.string.ok),
                    Utils.getStringById(requireContext(), R.string.cancel),
                    true);
            // The block request is sent only when the user presses OK in the confirm dialog.
            confirmDialog.setOkClickListener(() -> requestUserBlock(targetId));
        } else {
            Log.e("ERROR", "ListComment edit report dialog error");
        }
    }

    /**
     * Menu for replies by step or editor users, where the only choice is to reply.
     */
    private void onReplyMenuSelected(UiCommentDetailNewBinding binding, int id, String userName, Integer which) {
        if (which == 0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag((String) eventParams.get("userName"));
            if (!targetUserIds.contains(id)) {
                targetUserIds.add(id);
            }
            if (!targetUserNames.contains(userName)) {
                targetUserNames.add(userName);
            }
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }

    /**
     * Clears userBlocked first so the next onResumeContent does not reload again. It passes true
     * so the header is rebound as well as the reply list.
     */
    private void reloadCommentDetail() {
        userBlocked = false;
        loadCommentDetail(true);
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.CommentReply;
    }

    /**
     * Dispatches events from the reply list. Each case returns early when the extras it needs are
     * missing, so an incomplete event is ignored instead of failing on a cast.
     */
    private void onCommentAction(UiCommentDetailNewBinding binding, ListEvent event) {
        Map<String, Object> params = event.getExtras();
        Intent intent;
        switch (event.getPayload()) {
            case EDIT:
                // A signed-out user is sent to sign in instead of seeing a menu.
                if (!UserSession.getInstance().hasCurrentUser()) {
                    intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                } else {
                    if (!params.containsKey("parent") || !params.containsKey("id")) return;

                    // Kept in the field so the menu choice and any later delete confirmation read
                    // this same event.
                    eventParams = params;

                    int userId = (int) params.get("userId");
                    String userName = (String) eventParams.get("targetUserName");

                    // Menu by owner and grade: the user's own reply gets reply and delete, an
                    // author graded step or editor gets reply only, and any other author gets
                    // reply, report and block.
                    if ((boolean) eventParams.get("isMyComment")) {
                        editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                                .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu), w ->
                                        onOwnCommentMenuSelected(binding, userId, userName, w));
                    } else if (((String) eventParams.get("userGrade")).equals("step") || ((String) eventParams.get("userGrade")).equals("editor")) { // step and editor dialog
                        editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                                .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), w ->
                                        onReplyMenuSelected(binding, userId, userName, w)); // comment reply menu dialog
                    } else { // other dialog
                        editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                                .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), w ->
                                        onOtherCommentMenuSelected(binding, userId, userName, w));
                    }
                    editorCommentDetailMenuDialog.showDialog();
                }
                break;

            // Replying needs no sign-in here; the mention target is recorded and the editor
            // switches to reply mode with the tag.
            case REPLY:
                if (!params.containsKey("userName")) return;

                String userName = (String) params.get("userName");
                int id = (int) params.get("userId");
                if (!targetUserIds.contains(id)) {
                    targetUserIds.add(id);
                }
                if (!targetUserNames.contains(userName)) {
                    targetUserNames.add(userName);
                }

                binding.commentEditor.setIsReply(true);
                binding.commentEditor.setReplyTag(userName);
                break;

            case LINK:
                // Link taps from reply text are passed to the navigator with the current activity.
                if (!params.containsKey("url")) return;

                String url = (String) params.get("url");
                MainNavigator.getInstance().openUrl(getActivity(), url);
                break;

            case IMAGE:
                // The tapped image opens alone in the slider, as a one-item list starting at index
                // 0.
                if (!params.containsKey("imageUrl")) return;

                String imageUrl = (String) params.get("imageUrl");
                ArrayList<String> imageUrlList = new ArrayList<>();
                imageUrlList.add(imageUrl);
                LinkRouter.getInstance().openImageSlider(requireContext(), 0, imageUrlList);
                break;

            case LIKE:
                // Liking a reply requires sign-in.
                if (!UserSession.getInstance().hasCurrentUser()) {
                    intent = new Intent(context, UINewSignInPopup.class);
                    startActivity(intent);
                } else {
                    if (!params.containsKey("parent") || !params.containsKey("id") || !params.containsKey("myLike")) return;

                    int targetId = (int) params.get("parent");
                    int commentId = (int) params.get("id");
                    // myLike is the current state, so true means this tap is an unlike and the
                    // delete endpoint is used.
                    boolean cancel = (boolean) params.get("myLike");

                    sendCommentLike(targetId, commentId, cancel);
                }
                break;

            case RELOAD:
                // false refreshes only what bindCommentDetail always redraws (grade badges and the
                // reply list) and leaves the header fields as they are.
                loadCommentDetail(false);
                break;
        }
    }

    // Nothing to do once the storage permission request finishes
    private static void onStoragePermissionResult(Boolean granted) {
    }

    /**
     * Stores the editor's toolbar binding so the keyboard listener can enable or disable it later.
     */
    private void setCommentEditorBinding(ToolbarInputBinding binding) {
        writeBinding = binding;
    }

    /**
     * Handles events from the comment editor. Every event must carry its toolbar binding under
     * "commentEditorBinding", which is stored before the payload is read.
     */
    private void onEditorEvent(WriteEvent event) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            startActivity(new Intent(context, UINewSignInPopup.class));
        }
        final Map<String, Object> params = event.getExtras();
        if (!params.containsKey("commentEditorBinding")) return;
        final ToolbarInputBinding commentEditorBinding = (ToolbarInputBinding) params.get("commentEditorBinding");
        setCommentEditorBinding(commentEditorBinding);

        switch (event.getPayload()) {
            case POST:
                // POST needs all four extras. "commentEditorBind" is a separate key from the
                // "commentEditorBinding" checked above.
                if (!params.containsKey("text") || !params.containsKey("image") || !params.containsKey("focus") || !params.containsKey("commentEditorBind")) return;
                // check user mobile
                if (UserSession.getInstance().getCurrentUser() != null) {
                    // A user without a phone number is sent to phone authentication and nothing is
                    // posted.
                    if (UserSession.getInstance().getCurrentUser().getPhone() == null) {
                        Intent intent = new Intent(context, UIPhoneAuthenticationPopup.class);
                        startActivity(intent);
                        return;
                    }
                    final String text = (String) params.get("text");
                    final ImageFile image = (ImageFile) params.get("image");
                    final boolean focus = (boolean) params.get("focus");
                    final ToolbarInputBinding commentEditorBinding_ = (ToolbarInputBinding) params.get("commentEditorBind");
                    handleEditorPost(text, image, focus, commentEditorBinding_);
                }
                break;

            case CAMERA:
                // The result callback does nothing; once permission is granted,
                // onPermissionGranted opens the image picker.
                requestStoragePermissions(UICommentDetail::onStoragePermissionResult);
                break;
        }
    }

    /**
     * When an image is attached and the editor reports an image pending, the upload starts with
     * the progress bar shown, and no comment is sent from here. Otherwise the progress bar hides
     * and a non-empty text is sent. Example: image null and text "hi" calls sendComment, while an
     * empty or null text sends nothing.
     */
    private void handleEditorPost(String text, ImageFile image, boolean focus, ToolbarInputBinding commentEditorBinding) {
        CommentEditor commentEditText = binding.commentEditor;
        if (image != null && commentEditText.getIsImage() && commentEditText.getHasImage()) {
            binding.progressUpload.setVisibility(View.VISIBLE);
            commentEditText.uploadCurrentImage();
        } else {
            binding.progressUpload.setVisibility(View.GONE);
            if (text == null) return;
            if (!text.isEmpty()) {
                sendComment(text, image, focus, commentEditorBinding);
            }
        }
    }

    private void sendComment(String text, ImageFile image, boolean focus, ToolbarInputBinding commentEditorBinding) {
        // Refuses to send while a load or post is in flight, or when there is neither text nor
        // image.
        if (loading || (TextUtils.isEmpty(text) && image == null)) return;

        loading = true;
        showLoading(true);
        focusOnSend = focus;
        writeBinding = commentEditorBinding;

        // collect the user names that are still mentioned in the editor text
        ArrayList mentionUserNames = new ArrayList<>();
        // The mention scan reads the editor's own text, not the text parameter.
        String editorText = binding.commentEditor.getText();
        if (editorText != null && !editorText.isEmpty()) {
            // Captures the shortest run after each '@' up to the next space. Example: "@kim hi
            // @lee" gives ["kim"], because "lee" has no trailing space.
            Matcher matcher = Pattern.compile("[@](.*?)[ ]").matcher(editorText);
            // The loop stops as soon as find reports no further match.
            do {
                if (!matcher.find()) {
                    break;
                }
                mentionUserNames.add(matcher.group(1));
            } while (matcher.group(1) != null);
        }
        // Drops targets whose name no longer appears as a mention, removing the id at the same
        // index. The i-- re-checks the element that moved down. Example: names [kim, lee], ids [3,
        // 7], text "@lee ok " leaves names [lee] and ids [7].
        for (int i = 0; i < targetUserNames.size(); i++) {
            if (!mentionUserNames.contains(targetUserNames.get(i))) {
                targetUserNames.remove(i);
                targetUserIds.remove(i);
                i--;
            }
        }

        // A signed-out session uses 0, which no mention target is expected to match.
        int myUserId;
        if (UserSession.getInstance().getCurrentUser() != null) {
            myUserId = UserSession.getInstance().getCurrentUser().getId();
        } else {
            myUserId = 0;
        }
        if (targetUserIds.contains(myUserId)) {
            // Integer.valueOf makes this a removal by value; remove(int) would treat the id as a
            // list index.
            targetUserIds.remove(Integer.valueOf(myUserId));
        }

        // The endpoint follows the label. The body carries the text, the image URL or "" when no
        // image, the header comment as parentId, and the remaining mention ids.
        NetworkManager.getInstance().enqueueFull(
                context,
                getCommentCreateType(),
                buildIdParams(),
                Utils.mapOfValues("text", text, "img", image == null ? "" : image.getUrl(), "parentId", commentId, "targetUserIdList", targetUserIds),
                new ApiCallback()
                        .setResponseListener(res -> onPostCommentResponse(focus, mentionUserNames, res))
                        .setResultListener(this::onAddCommentError)
        );
    }

    /**
     * Delete confirm for the header menu. eventParams was filled by onEditClicked with parent -1
     * and the header's id, so onCommentLikeUpdated later marks the header as deleted.
     */
    private void confirmDeleteEditorComment(Boolean status) {
        final Integer parent = (Integer) eventParams.get("parent");
        final Integer id = (Integer) eventParams.get("id");
        requestDeleteComment(parent, id);
    }

    /**
     * Draws the header in its normal, not-removed state. It resets the size, deleted flag, action
     * row and colour that the removed-status branch of bindCommentDetail changes, so an unknown
     * status still renders normally.
     */
    private void updateCommentBody() {
        binding.imageLayout.setVisibility(View.VISIBLE);

        // A missing or empty image URL hides the image area; otherwise the image is loaded
        // center-cropped.
        if (TextUtils.isEmpty(commentDetail.getImageUrl())) {
            binding.imageLayout.setVisibility(View.GONE);
        } else {
            binding.imageLayout.setVisibility(View.VISIBLE);
            FwGlide.loadImage(context,
                    commentDetail.getImageUrl(), binding.imageView,
                    FwGlide.ImageType.imageItemCenterCrop);
        }

        // 14sp for a normal body; the removed branch uses 13sp.
        binding.contentText.setTextSize(14.0F);
        binding.setIsDeleted(false);
        binding.actionLayout.setVisibility(View.VISIBLE);

        if (commentDetail.getText() == null || commentDetail.getText().isEmpty()) {
            binding.contentText.setVisibility(View.GONE);
            binding.contentText.setText("");
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            // setLinkText renders the body with its links, which the LINK list event and the
            // navigator then handle.
            Utils.setLinkText(context, binding.contentText, commentDetail.getText());
        }
        binding.contentText.setTextColor(Utils.getColorResId(context, "dark"));
    }

    /**
     * Header "edit" action. It fills eventParams for the header comment (parent -1, its id) and
     * then picks a menu. The user's own comment gets reply and delete. An editor whose id matches
     * editorId gets the pin menu, with the cancel variant while pinned. A step or editor author
     * gets reply only, and any other author gets reply, report and block. It returns null for the
     * registered view-model action.
     */
    private Object onEditClicked(Object[] objects) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            startActivity(new Intent(context, UINewSignInPopup.class));
        } else {
            // The empty braces create an anonymous subclass of HashMap; it behaves as a plain map
            // here.
            eventParams = new HashMap<String, Object>() { };
            eventParams.put("parent", -1);
            eventParams.put("id",commentDetail.getId());

            if (UserSession.getInstance().getCurrentUser() != null) {
                editorGrade = UserSession.getInstance().getCurrentUser().getGrade();
                int targetId = UserSession.getInstance().getCurrentUser().getId();
                // parent now holds the viewer's id, which is compared with editorId just below.
                parent = targetId;
            }
            if (commentDetail.isMyComment()) {
                editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                        .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu), this::onEditorMenuSelected);
            } else if (editorGrade.equals("editor") && editorId == parent) {
                if (isFixed) {
                    editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_fix_cancel), this::onEditorFixMenuSelected);
                } else {
                    editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_fix), this::onEditorFixMenuSelected);
                }
            } else {
                if (commentDetail.getUser().getGrade().equals("step") || commentDetail.getUser().getGrade().equals("editor")) {//step and editor dialog
                    editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_reply), this::onEditorReplyMenuSelected); //comment reply menu dialog
                } else { //other dialog
                    editorCommentDetailMenuDialog = AppDialogBuilder.createDialog(context)
                            .addItemChoices(Utils.getStringArray(context, R.array.comment_edit_menu_report), this::onBoardMenuSelected);
                }
            }
            editorCommentDetailMenuDialog.showDialog();
        }
        return null;
    }

    /**
     * Own header comment menu: item 0 replies to the author, item 1 asks to confirm deleting the
     * header comment.
     */
    private void onEditorMenuSelected(Integer which) {
        if (which==0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag(commentDetail.getUser().getName());
            if (!targetUserIds.contains(commentUserId)) {
                targetUserIds.add(commentUserId);
            }
            if (!targetUserNames.contains(commentDetail.getUser().getName())) {
                targetUserNames.add(commentDetail.getUser().getName());
            }
        } else if (which==1) {
            AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.comment_delete_text))
                    .addPositive(Utils.getStringById(context, R.string.dialog_delete), this::confirmDeleteEditorComment)
                    .addDefaultCancel()
                    .showDialog();
        } else {
            Log.e("ERROR", "ListComment edit dialog error");
        }
    }

    /**
     * Header "reply" action. It always switches to reply mode, adds the tag only when
     * replyUserName is known, and records the author as a mention target.
     */
    private Object onReplyClicked(Object[] objects) {
        binding.commentEditor.setIsReply(true);
        if (!replyUserName.isEmpty()) {
            binding.commentEditor.setReplyTag(replyUserName);
        }
        if (!targetUserIds.contains(commentUserId)) {
            targetUserIds.add(commentUserId);
        }
        if (!targetUserNames.contains(commentDetail.getUser().getName())) {
            targetUserNames.add(commentDetail.getUser().getName());
        }
        return null;
    }

    /**
     * Header "like" action. -1 tells onCommentLikeResponse that the header comment, not a reply,
     * changed.
     */
    private Object onLikeClicked(Object[] objects) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            startActivity(new Intent(context, UINewSignInPopup.class));
        } else {
            sendCommentLike(-1, commentId, commentDetail.isMyLike());
        }
        return null;
    }

    /**
     * Header "clickImage" action, which opens the comment's image alone in the slider at index 0.
     */
    private Object onImageClicked(Object[] objects) {
        Carousel.createSingle(commentDetail.getImageUrl());

        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(commentDetail.getImageUrl());
        LinkRouter.getInstance().openImageSlider(requireContext(), 0, imageUrlList);
        return null;
    }

    /**
     * Sends an unpick when the comment is pinned and a pick otherwise, always for the id captured
     * in fixableId.
     */
    private void toggleEditorFix() {
        // The toast is shown and the list is updated only when the response succeeds.
        if (isFixed) {
            requestEditorPickDelete(fixableId);
        } else {
            requestEditorPick(fixableId);
        }
    }

    /**
     * Callback of the block check from the pin menu; it reloads only when the block went through.
     */
    private Unit onEditorUserBlocked(Boolean status) {
        if (status) {
            reloadCommentDetail();
        }
        return null;
    }

    private void requestEditorBlock(int userId) {
        SearchHistory.INSTANCE.checkBlockUser(requireContext(), userId, this::onEditorUserBlocked);
    }

    /**
     * Pin menu shown to the content's editor. Item 0 replies to the author, item 1 confirms
     * pinning or unpinning, item 2 reports the comment as EVENT_COMMENT, and item 3 asks to block
     * the author.
     */
    private void onEditorFixMenuSelected(Integer which) {
        if (which==0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag(commentDetail.getUser().getName());
            if (!targetUserIds.contains(commentUserId)) {
                targetUserIds.add(commentUserId);
            }
            if (!targetUserNames.contains(commentDetail.getUser().getName())) {
                targetUserNames.add(commentDetail.getUser().getName());
            }
        } else if (which==1) {
            Resources resources = context.getResources();
            // Captured now because the pin request is sent later from the OK button of the confirm
            // dialog.
            fixableId = commentDetail.getId();

            // Message and button texts follow isFixed, so a pinned comment is offered the unpin
            // wording.
            confirmDialog.showConfirm(
                    "",
                    resources.getString(isFixed ? R.string.comment_fix_cancel_text : R.string.comment_fix_text),
                    resources.getString(isFixed ? R.string.fix_cancel : R.string.fix),
                    resources.getString(R.string.cancel),
                    true);
            confirmDialog.setOkClickListener(this::toggleEditorFix);
        } else if (which==2) {
            Intent intent = new Intent(context, UIReport.class);
            int id = commentDetail.getId();
            int userId = commentDetail.getUser().getId();
            String userName = commentDetail.getUser().getName();
            intent.putExtra("id", id);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("type", "EVENT_COMMENT");
            startActivity(intent);
        } else if (which==3) {
            // Taken from the header author now, so the block targets this author even if the
            // comment is reloaded before OK is pressed.
            int targetId = commentDetail.getUser().getId();
            confirmDialog.showConfirm(Utils.getStringById(requireContext(), R.string.user_block_add_title),
                                     Utils.getStringById(requireContext(), R.string.user_block_add_content),
                                     Utils.getStringById(requireContext(), R.string.ok),
                                     Utils.getStringById(requireContext(), R.string.cancel),
                    true);
            confirmDialog.setOkClickListener(() -> requestEditorBlock(targetId));
        } else {
            Log.e("ERROR", "ListComment edit editor report dialog error");
        }
    }

    /**
     * Header menu for a step or editor author, which offers replying only.
     */
    private void onEditorReplyMenuSelected(Integer which) {
        if (which==0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag(commentDetail.getUser().getName());
            if (!targetUserIds.contains(commentUserId)) {
                targetUserIds.add(commentUserId);
            }
            if (!targetUserNames.contains(commentDetail.getUser().getName())) {
                targetUserNames.add(commentDetail.getUser().getName());
            }
        } else {
            Log.e("ERROR", "ListComment edit reply dialog error");
        }
    }

    /**
     * Callback of the block check from the general header menu; it reloads only when the block
     * went through.
     */
    private Unit onBoardUserBlocked(Boolean status) {
        if (status) {
            reloadCommentDetail();
        }
        return null;
    }

    private void requestBoardBlock(int targetId) {
        SearchHistory.INSTANCE.checkBlockUser(requireContext(), targetId, this::onBoardUserBlocked);
    }

    /**
     * General header menu for other authors: item 0 replies, item 1 reports with a type chosen by
     * label, and item 2 asks to block.
     */
    private void onBoardMenuSelected(Integer which) {
        if (which==0) {
            binding.commentEditor.setIsReply(true);
            binding.commentEditor.setReplyTag(commentDetail.getUser().getName());
            if (!targetUserIds.contains(commentUserId)) {
                targetUserIds.add(commentUserId);
            }
            if (!targetUserNames.contains(commentDetail.getUser().getName())) {
                targetUserNames.add(commentDetail.getUser().getName());
            }
        } else if (which==1) {
            Intent intent = new Intent(context, UIReport.class);
            int id = commentDetail.getId();
            int userId = commentDetail.getUser().getId();
            String userName = commentDetail.getUser().getName();
            intent.putExtra("id", id);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("type", label.equals("board") ? "BOARD_COMMENT" : "EVENT_COMMENT");
            startActivity(intent);
        } else if (which==2) {
            int targetId = commentDetail.getUser().getId();
            confirmDialog.showConfirm(Utils.getStringById(requireContext(), R.string.user_block_add_title),
                                     Utils.getStringById(requireContext(), R.string.user_block_add_content),
                                     Utils.getStringById(requireContext(), R.string.ok),
                                     Utils.getStringById(requireContext(), R.string.cancel),
                    true);
            confirmDialog.setOkClickListener(() -> requestBoardBlock(targetId));
        } else {
            Log.e("ERROR", "ListComment edit report dialog error");
        }
    }

    /**
     * The editor can take focus only while someone is signed in.
     */
    private static void updateFocusable(UiCommentDetailNewBinding binding,
                                        UserProfile userProfile) {
        binding.commentEditor.setFocusable(userProfile != null);
    }

    /**
     * Applies a successfully posted reply: it is appended to the list, other screens see the
     * global comments-changed flag, and the editor is cleared.
     */
    private void applyCommentDetail(Comment comment, boolean focus) {
        binding.commentList.addComment(comment);
        GlobalState.INSTANCE.setCommentsChanged(true);
        binding.commentEditor.clearComment();
        if (focus) {
            focusOnSend = false;
        }
    }

    private void scrollToEditorPosition() {
        // FOCUS_DOWN scrolls to the bottom, where the editor and the new reply sit.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void postScrollEditor() {
        // Posting queues the scroll behind the work already on the view's message queue instead of
        // running it at once.
        binding.scrollView.post(this::scrollToEditorPosition);
    }

    /**
     * Closes the keyboard (which also clears the editor focus) and hides the upload spinner after
     * a successful send.
     */
    private void hideEditorAfterSend() {
        hideKeyboard();
        binding.progressUpload.setVisibility(View.GONE);
    }

    /**
     * Post response. On success the server's comment is parsed, and three UI tasks are queued in
     * order: add it to the list, scroll down, hide the keyboard. All mention state is then cleared
     * for the next reply. A parse failure only prints the trace. loading is cleared whether or not
     * the response was an error.
     */
    private void onPostCommentResponse(boolean focus, ArrayList mentionUserIds, ResponseModel res) {
        if (!res.isError()) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                Comment comment = mapper.readValue(res.getData().toString(), new TypeReference<Comment>(){});

                runOnUiThread(() -> applyCommentDetail(comment, focus));
                runOnUiThread(this::postScrollEditor);
                runOnUiThread(this::hideEditorAfterSend);

                reloadRequired = true;
                targetUserIds.clear();
                targetUserNames.clear();
                mentionUserIds.clear();
            } catch (IOException e) { e.printStackTrace(); }
        }
        loading = false;
        showLoading(false);
    }

    /**
     * Post failure. It clears loading, logs, and shows a message only when the body has an
     * errorCode. "blocked-user" shows the restriction, "none-exists-comments" shows the server
     * message, and any other code shows the generic retry message.
     */
    private void onAddCommentError(NetworkResult error) {
        loading = false;
        showLoading(false);

        ResponseModel error_res = error.getResponseModel();
        String errorMessage = error_res != null ? error_res.getMessage() : "null";
        Log.e("ERROR", "[" + getClass().getName() + "] addComment_comment_detail : " + error.getStatusCode() + ", message: " + errorMessage);

        if (error_res != null && error_res.getData() != null && error_res.getData().has("errorCode")) {
            final String errorCode = error_res.getData().get("errorCode").asText("");
            runOnUiThread(() -> {
                if (errorCode.equals("blocked-user")){
                    // Keeps the date before the 'T' of the period. A year of 9999 means a
                    // permanent restriction; any other date has its hyphens turned into dots, from
                    // Y-M-D to Y.M.D, for the message.
                    restrictPeriod = error_res.getData().get("errorData").get("period").asText().split("T")[0];
                    if (restrictPeriod.split("-")[0].equals("9999")) {
                        confirmDialog.showMessage("", Utils.getStringById(context, R.string.blocked_user_restrict_permanent), true);
                    } else {
                        restrictPeriod = restrictPeriod.replace("-", ".");
                        confirmDialog.showMessage("", String.format(Utils.getStringById(context, R.string.blocked_user_restrict), restrictPeriod), true);
                    }
                    // The OK button of the restriction message opens the report screen for the
                    // signed-in user.
                    confirmDialog.setOkClickListener(() -> openNoResultReport());
                } else if (errorCode.equals("none-exists-comments")) {
                    confirmDialog.showMessage("", error.getResponseModel().getMessage(), false);
                } else {
                    confirmDialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message),false);
                }
            });
        }
    }

    /**
     * Applied only after a successful unpick: the state, the list's pin marker and the toast all
     * change together.
     */
    private void onFixCancelled() {
        isFixed = false;
        binding.commentList.setIsFixComment(false);
        Toast.makeText(context, R.string.comment_fix_cancel, Toast.LENGTH_SHORT).show();
    }

    /**
     * Error responses leave the pinned state unchanged.
     */
    private void onFixCancelResponse(ResponseModel res) {
        if (!res.isError()) {
            runOnUiThread(this::onFixCancelled);
        }
    }

    /**
     * Applied only after a successful pick, mirroring onFixCancelled.
     */
    private void onFixApplied() {
        isFixed = true;
        binding.commentList.setIsFixComment(true);
        Toast.makeText(context, R.string.comment_fix, Toast.LENGTH_SHORT).show();
    }

    private void onFixResponse(ResponseModel res) {
        if (!res.isError()) {
            runOnUiThread(this::onFixApplied);
        }
    }

    /**
     * Unpins commentId on "ssolticles" content. The key is spelled "commentId" here, while the
     * like, load and delete requests use "commentid".
     */
    private void requestEditorPickDelete(int commentId) {
        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.SSOLTICLES_COMMENT_EDITOR_PICK_DELETE,
                Utils.mapOfStrings("id", id, "commentId", commentId),
                null,
                new ApiCallback()
                        .setResponseListener(this::onFixCancelResponse)
                        .setResultListener(this::onEditorPickDeleteFailure)
        );
    }

    /**
     * "required-editor-auth" shows the server's own message; any other failure shows the generic
     * retry message.
     */
    private void showEditorPickDeleteError(ResponseModel error_res) {
        if (error_res.getData() != null && error_res.getData().has("errorCode")
                && error_res.getData().get("errorCode").asText("").equals("required-editor-auth")) {
            confirmDialog.showMessage("",error_res.getMessage(), false);
        } else {
            confirmDialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message),false);
        }
    }

    /**
     * Unpin failure. It logs, and shows a dialog only when a response model came back.
     */
    private void onEditorPickDeleteFailure(NetworkResult error) {
        ResponseModel error_res = error.getResponseModel();
        String errorMessage = error_res != null ? error_res.getMessage() : "null";
        Log.e("ERROR", "[" + getClass().getName() + "] commentDetailEditorPickDelete : " + error.getStatusCode() + ", message: " + errorMessage);

        if (error_res != null) {
            runOnUiThread(() -> showEditorPickDeleteError(error_res));
        }
    }

    /**
     * Tapping the society label opens the society description screen.
     */
    private void openSocietyDescription(View view) {
        LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription());
    }

    private void resetEditorState() {
        // Focuses the editor when it is in reply mode, so a screen opened as a reply is ready for
        // typing.
        binding.commentEditor.focusIfReply();
    }

    /**
     * Binds a loaded comment. If the author is blocked and the activity is still open, a notice is
     * shown whose OK leaves the screen. With isExecute true the header is fully rebound. The grade
     * badges, the reply list and the list type are always refreshed.
     */
    private void bindCommentDetail(boolean isExecute) {
        if (!requireActivity().isFinishing() && Utils.isBlockedUser(commentDetail.getUser().getId())) {
            confirmDialog.showMessage("", Utils.getStringById(requireContext(), R.string.block_user_text), true);
            confirmDialog.setOkClickListener(this::execute);
        }

        if (isExecute) {

            // Both an empty and a missing profile image fall back to the placeholder drawable.
            binding.setComment(commentDetail);
            if (commentDetail.getUser().getImg() != null
                    && !commentDetail.getUser().getImg().isEmpty()) {
                FwGlide.loadImage(context, commentDetail.getUser().getImg(),
                        binding.profileImage, FwGlide.ImageType.profileImage);
            } else {
                binding.profileImage.setBackgroundResource(R.drawable.img_profile_noimage);
            }


            binding.setDate(Utils.getShortTimeAgo(context, commentDetail.getCreatedAt()));
            binding.setLikeCount(commentDetail.getLikeCount());
            binding.likeButton.setSelected(commentDetail.isMyLike());


            // The editor-like badge is drawn only for "ssolticles" comments that an editor liked,
            // and is hidden for the three locked or removed statuses.
            if (label.equals("ssolticles") && commentDetail.isEditorLike()) {

                if (commentDetail.getEditorImageUrl() == null || commentDetail.getEditorImageUrl().isEmpty()) {
                    binding.editorLikeImage.setVisibility(View.GONE);
                    binding.editorLikeDefault.setVisibility(View.VISIBLE);
                } else {
                    binding.editorLikeImage.setVisibility(View.VISIBLE);
                    binding.editorLikeDefault.setVisibility(View.GONE);
                    FwGlide.loadImage(context,
                            commentDetail.getEditorImageUrl(),
                            binding.editorLikeImage,
                            FwGlide.ImageType.profileImage);
                }

                if (commentDetail.getStatus() == null || commentDetail.getStatus().equals("")) {
                    binding.editorLikeLayout.setVisibility(View.VISIBLE);
                } else if (commentDetail.getStatus().equals("LOCKED_BY_ADMIN") ||
                        commentDetail.getStatus().equals("REMOVED_BY_ADMIN") ||
                        commentDetail.getStatus().equals("REMOVED_BY_USER")) {
                    binding.editorLikeLayout.setVisibility(View.GONE);
                } else {
                    binding.editorLikeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.editorLikeLayout.setVisibility(View.GONE);
            }

            // Any non-empty status gives the removed look first. Example: "REMOVED_BY_USER" shows
            // commentDelete_text in gray with the action row hidden, while an unknown status falls
            // through to updateCommentBody, which restores the normal look.
            if (commentDetail.getStatus() != null && !commentDetail.getStatus().equals("")) {
                binding.imageLayout.setVisibility(View.GONE);
                binding.contentText.setTextSize(13.0F);
                binding.setIsDeleted(true);
                binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                binding.actionLayout.setVisibility(View.GONE);
                switch (commentDetail.getStatus()) {
                    case "LOCKED_BY_ADMIN":
                        binding.contentText.setText(R.string.report_admin_locked);
                        break;

                    case "REMOVED_BY_ADMIN":
                        binding.contentText.setText(R.string.report_admin_removed);
                        break;

                    case "REMOVED_BY_USER":
                        binding.contentText.setText(R.string.commentDelete_text);
                        break;

                    default:
                        updateCommentBody();
                        break;
                }
            } else {
                updateCommentBody();
            }
        }

        // Grade badge: "society" shows a clickable society label, "editor" an outlined grade
        // label, "step" a filled label plus the step badge, and any other grade hides all of them.
        switch (commentDetail.getUser().getGrade()) {
            case "society":
                binding.societyText.setVisibility(View.VISIBLE);
                binding.gradeLayout.setVisibility(View.GONE);
                binding.gradeText.setVisibility(View.GONE);

                binding.societyText.setText(Utils.getStringByName(context, "grade_society"));
                binding.societyText.setOnClickListener(this::openSocietyDescription);


                binding.stepBadge.setVisibility(View.GONE);
                break;
            case "editor":
                binding.societyText.setVisibility(View.GONE);
                binding.gradeLayout.setVisibility(View.VISIBLE);
                binding.gradeText.setVisibility(View.VISIBLE);

                binding.gradeText.setBackgroundResource(R.drawable.border_dark_gray_white);
                binding.gradeText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                binding.gradeText.setText(Utils.getStringByName(context, "grade_editor"));

                binding.stepBadge.setVisibility(View.GONE);
                break;
            case "step":
                binding.societyText.setVisibility(View.GONE);
                binding.gradeLayout.setVisibility(View.VISIBLE);
                binding.gradeText.setVisibility(View.VISIBLE);

                binding.gradeText.setBackgroundResource(R.color.limited_dark);
                binding.gradeText.setTextColor(Utils.getColorResId(context, "white"));
                binding.gradeText.setText(Utils.getStringByName(context, "grade_step"));

                binding.stepBadge.setVisibility(View.VISIBLE);
                break;
            default:
                binding.gradeText.setVisibility(View.GONE);
                binding.gradeLayout.setVisibility(View.GONE);
                binding.societyText.setVisibility(View.GONE);
                binding.stepBadge.setVisibility(View.GONE);
        }

        // Copying into a new ArrayList gives the list view its own list rather than the model's.
        List<Comment> comments = new ArrayList<>(commentDetail.getComments());
        binding.commentList.addComments(comments, true);
        binding.commentList.setType(label);
        binding.executePendingBindings();

        // Queued so the focus is set after the binding work above.
        runOnUiThread(this::resetEditorState);
    }

    /**
     * Leaves the screen when the not-found dialog is confirmed.
     */
    private void onDialogConfirmed(Boolean status) {
        execute();
    }

    /**
     * Shown for any error response to the detail request. It has only a confirm button, which
     * leaves the screen.
     */
    private void showCommentNotFound() {
        AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.error_comment_not_found))
                .addPositive(Utils.getStringById(context, R.string.dialog_confirm), this::onDialogConfirmed)
                .showDialog();
    }

    /**
     * Detail response. On success the author name, author id and pinned state are cached before
     * binding, since the menus and reply handlers read them. The spinner and loading are cleared
     * in every case.
     */
    private void onCommentDetailResponse(boolean isExecute, ResponseModel res) {
        if (!res.isError()) {
            JsonNode result = res.getData();
            ObjectMapper mapper = new ObjectMapper();
            try {
                Comment comment = mapper.readValue(result.toString(), new TypeReference<Comment>(){});
                commentDetail = comment;
                replyUserName = comment.getUser().getName();
                commentUserId = comment.getUser().getId();
                isFixed = comment.isEditorPick();
                runOnUiThread(() -> bindCommentDetail(isExecute));
            } catch (IOException e) { e.printStackTrace(); }
        } else {
            runOnUiThread(this::showCommentNotFound);
        }

        loading = false;
        showLoading(false);
    }

    private void loadCommentDetail(boolean isExecute) {
        // label is set in bindContent; until then no load is possible.
        if (label == null) return;

        // An overlapping call is dropped, not queued, so a reload asked for during a post or load
        // does not happen.
        if (!loading) {
            loading = true;
            showLoading(true);

            // Uses the board detail endpoint for every label, identifying the comment by content
            // id and commentid.
            NetworkManager.getInstance().enqueueFull(
                    context,
                    ApiEndpoint.BOARD_COMMENT_DETAIL,
                    Utils.mapOfStrings("id", id, "commentid", commentId),
                    null,
                    new ApiCallback()
                            .setResponseListener(res -> onCommentDetailResponse(isExecute, res))
                            .setResultListener(this::onLoadCommentDetailError)
            );
        }
    }

    /**
     * Pin failure handler that reacts only to "required-editor-auth", showing the server's
     * message.
     */
    private void onEditorPickFailure(NetworkResult error) {
        ResponseModel error_res = error.getResponseModel();
        if (error_res != null && error_res.getData() != null && error_res.getData().has("errorCode")) {
            final String errorCode = error_res.getData().get("errorCode").asText("");
            if (errorCode.equals("required-editor-auth")) {
                runOnUiThread(() -> confirmDialog.showMessage("",error_res.getMessage(), false));
            }
        }
    }

    /**
     * Pins commentId on "ssolticles" content; onFixResponse updates the screen only when the
     * response succeeds.
     */
    private void requestEditorPick(int commentId) {
        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.SSOLTICLES_COMMENT_EDITOR_PICK,
                Utils.mapOfStrings("id", id, "commentId", commentId),
                null,
                new ApiCallback()
                        .setResponseListener(this::onFixResponse)
                        .setResultListener(this::onEditorPickFailure)
                        .setResultListener(this::onEditorPickPostFailure)
        );
    }

    /**
     * "already-pick", "required-editor-auth" and "required-auth" show the server's message;
     * anything else shows the generic retry message.
     */
    private void showEditorPickError(ResponseModel error_res) {
        if (error_res.getData() != null && error_res.getData().has("errorCode")) {
            final String errorCode = error_res.getData().get("errorCode").asText("");

            if (errorCode.equals("already-pick") || errorCode.equals("required-editor-auth") || errorCode.equals("required-auth")) {
                confirmDialog.showMessage("",error_res.getMessage(), false);
                return;
            }
        }
        confirmDialog.showMessage(Utils.getStringById(context, R.string.error_retry_title), Utils.getStringById(context, R.string.error_retry_message),false);
    }

    /**
     * Logs a pin failure and shows a dialog when a response model came back.
     */
    private void onEditorPickPostFailure(NetworkResult error) {
        ResponseModel error_res = error.getResponseModel();
        String errorMessage = error_res != null ? error_res.getMessage() : "null";
        Log.e("ERROR", "[" + getClass().getName() + "] commentDetailEditorPickPost : " + error.getStatusCode() + ", message: " + errorMessage);

        if (error_res != null) {
            runOnUiThread(() -> showEditorPickError(error_res));
        }
    }

    private void applyCommentLikeCount(int targetId, int commentId) {
        // Asks the list to redraw the reply commentId under parent targetId.
        binding.commentList.notifyCommentChanged(targetId, commentId);
    }

    /**
     * Runs after a successful delete. targetId -1 means the header comment was deleted: it is
     * redrawn as deleted in place and its actions and badge are hidden. Otherwise the affected
     * reply entry is refreshed. In both cases the list is told to remove the reply for this label,
     * and the global comments-changed flag is set.
     */
    private void onCommentLikeUpdated(int targetId, int commentId) {
        if (targetId==-1) {
            binding.setIsDeleted(true);
            binding.contentText.setText(R.string.commentDelete_text);
            binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            binding.actionLayout.setVisibility(View.GONE);
            binding.editorLikeLayout.setVisibility(View.GONE);
        } else {
            runOnUiThread(() -> applyCommentLikeCount(targetId, commentId));
        }
        binding.commentList.removeReply(targetId, commentId, label);

        GlobalState.INSTANCE.setCommentsChanged(true);
    }

    /**
     * Delete response; success updates the views on the UI thread, and an error is only printed.
     */
    private void onDeleteCommentResponse(int targetId, int commentId, ResponseModel res) {
        if (!res.isError()) {
            // This is set on every successful change so that execute tells the previous
            // screen to reload its comments.
            reloadRequired = true;

            runOnUiThread(() -> onCommentLikeUpdated(targetId, commentId));
        } else {
            System.out.println("error ");
        }
    }

    /**
     * Deletes commentId with the label's delete endpoint. targetId is only passed through to the
     * success handler to tell the header (-1) from a reply.
     */
    private void requestDeleteComment(int targetId, int commentId) {
        NetworkManager.getInstance().enqueueFull(
                context,
                getCommentDeleteType(),
                buildCommentIdParams(commentId),
                null,
                new ApiCallback()
                        .setResponseListener(res -> onDeleteCommentResponse(targetId, commentId, res))
                        .setResultListener(this::logDeleteCommentError)
        );
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // The null check covers calls that arrive before bindContent has stored the binding.
        if (binding!=null) binding.commentEditor.clearFocus();
    }

    /**
     * Public entry to sendComment, so the same loading and empty-input checks apply.
     */
    public void submitComment(String text, ImageFile image, boolean focus, ToolbarInputBinding commentEditorBinding) {
        sendComment(text, image, focus,commentEditorBinding);
    }

    @Override
    protected void onPermissionGranted() {
        // Opens image selection once storage permission is granted after the CAMERA event.
        MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), null);
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiCommentDetailNewBinding binding) {
        // "type", "contentId" and "id" are all required. If any is missing, the rationale dialog
        // is shown and its callback leaves the screen before anything is bound.
        if (!pendingArgs.containsKey("type")) {
            showPermissionRationale(status -> execute());
            return;
        }
        if (!pendingArgs.containsKey("contentId")) {
            showPermissionRationale(status -> execute());
            return;
        }

        if (!pendingArgs.containsKey("id")) {
            showPermissionRationale(status -> execute());
            return;
        }

        // Registered here and unregistered in onViewDestroyed, so block broadcasts are heard only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(blockUserReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
        binding.commentEditor.setCommentEditorType("commentDetail");
        // A weak reference lets the editor call back into this screen without keeping it
        // reachable.
        binding.commentEditor.commentDetailRef = new WeakReference<>(this);
        confirmDialog = new ConfirmDialog(context);
        if (UserSession.getInstance().getCurrentUser() != null) {
            loginUserName = UserSession.getInstance().getCurrentUser().getName();
        }

        label = (String) pendingArgs.get("type");
        id = (int) pendingArgs.get("contentId");
        // Example: isComment false with parent 12 and id 40 gives commentId 12; with isComment
        // true or absent it is 40.
        commentId = (int) (pendingArgs.containsKey("isComment")
                && !(Boolean) pendingArgs.get("isComment")
                ? pendingArgs.get("parent")
                : pendingArgs.get("id"));

        if (pendingArgs.containsKey("isReply")) {
            isReply = (boolean) pendingArgs.get("isReply");
            binding.commentEditor.setIsReply(isReply);
        }

        if (pendingArgs.containsKey("userName")){
            replyUserName = (String) pendingArgs.get("userName");
            binding.commentEditor.setReplyTag(replyUserName);
        }

        // The reply target's id from the arguments becomes the first mention target.
        if (pendingArgs.containsKey("userId")) {
            int targetId = (int) pendingArgs.get("userId");
            if (!targetUserIds.contains(targetId)) {
                targetUserIds.add(targetId);
            }
        }
        if (label.equals("ssolticles") && pendingArgs.containsKey("editorId"))
            editorId = (int) pendingArgs.get("editorId");

        if (pendingArgs.containsKey("targetUserName")) {
            String userName = (String) pendingArgs.get("targetUserName");
            if (!targetUserNames.contains(userName)) {
                targetUserNames.add(userName);
            }
        }

        binding.commentList.setType(label);

        // Reading the shared params is deferred to a later message on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> sphParams = ExtraStore.getSharedParams();
                writeBinding = (ToolbarInputBinding) sphParams.get("commentEditorBinding");
            }
        });

        // The title comes from a non-null "label" argument, otherwise from the previous screen's
        // title resolved as a string name.
        if (pendingArgs.containsKey("label") && pendingArgs.get("label")!=null) {
            title = pendingArgs.get("label").toString();
        } else {
            title = Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(viewModel));
        }

        UserSession.getInstance().canFetchBlocks = true;

        binding.backButton.setOnClickListener(e -> execute());
        // The throttled listener limits repeated taps. News and board taps are logged before the
        // author's profile opens.
        binding.profileImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (label.equals("news")) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_USERPROFILE,
                            String.valueOf(commentDetail.getUser().getId()));
                } else if (label.equals("board")) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_BOARD_DETAIL_USERPROFILE,
                            String.valueOf(commentDetail.getUser().getId()));
                }
                Intent intent = new Intent(context, UIOtherUserProfile.class);
                int userId = commentDetail.getUser().getId();
                intent.putExtra("userId", userId);
                UICommentDetail.this.startActivity(intent);
            }
        });

        // Same behaviour as the profile image, for taps on the author's name.
        binding.userNameText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (label.equals("news")) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_USERPROFILE,
                            String.valueOf(commentDetail.getUser().getId()));
                } else if (label.equals("board")) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_BOARD_DETAIL_USERPROFILE,
                            String.valueOf(commentDetail.getUser().getId()));
                }
                Intent intent = new Intent(context, UIOtherUserProfile.class);
                int userId = commentDetail.getUser().getId();
                intent.putExtra("userId", userId);
                UICommentDetail.this.startActivity(intent);
            }
        });

        binding.setCommentListener(event -> onCommentAction(binding, event));
        binding.setEditorListener(event -> onEditorEvent(event));

        // Detects the soft keyboard from layout changes. The height hidden below the visible frame
        // counts as the keyboard when it exceeds 20% of the root height. Example: root 2000 with
        // visible bottom 1200 gives 800 > 400, so the keyboard is open; a bottom of 1950 gives 50,
        // so it is closed.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                // r is filled with the part of the window that is still visible
                binding.rootLayout.getWindowVisibleDisplayFrame(r);

                int screenHeight = binding.rootLayout.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.2) { // 0.2 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    binding.commentEditor.requestFocus();
                    keyboardHidden = false;
                } else {
                    // Acts only on the open-to-closed transition, so repeated layouts with the
                    // keyboard down do nothing.
                    if (!keyboardHidden) {
                        binding.commentEditor.clearFocus();

                        keyboardHidden = true;
                        // Enables the toolbar according to the focus flag of the last send.
                        writeBinding.setEnabled(focusOnSend);
                    }

                }
            }
        });
        binding.setViewModel(viewModel);
        // Stored only after every listener is attached, so the field is non-null from here on.
        this.binding = binding;

        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiCommentDetailNewBinding binding) {
        // Pairs with the registration in bindContent.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());

        broadcastManager.unregisterReceiver(blockUserReceiver);
    }

    /**
     * Records that a user was blocked elsewhere; onResumeContent reloads because of it.
     */
    private BroadcastReceiver blockUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ItemAction.BLOCK_USER_ADD.name())) {
                userBlocked = true;
            }
        }
    };

    private boolean userBlocked = false;

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiCommentDetailNewBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiCommentDetailNewBinding binding) {
        // Refreshes the session profile before reading it, so signedUserId and the editor's
        // focusability follow the current sign-in state.
        UserSession.getInstance().fetchProfile(context,null);
        UserProfile userProfile = UserSession.getInstance().getCurrentUser();
        if (userProfile != null) {
            signedUserId = userProfile.getId();
        }

        runOnUiThread(() -> updateFocusable(binding, userProfile));

        // The initial load rebinds the header, and later resumes do not load again.
        if (firstLoad) {
            loadCommentDetail(true);
            firstLoad = false;
        }

        // A block broadcast received while away triggers a full reload on return.
        if (userBlocked) {
            reloadCommentDetail();
        }
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiCommentDetailNewBinding binding) {

    }

    /**
     * For request code 1 with RESULT_OK, the first image of a non-empty "images" list is attached
     * to the editor; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> params = Utils.getArgsMap(data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (params == null || !params.containsKey("images")) return;
            ArrayList<ImageFile> images = (ArrayList<ImageFile>) params.get("images");
            if (images == null  || images.size() <= 0) return;
            binding.commentEditor.setCommentImage(images.get(0));
            binding.commentEditor.refreshImage();
        }
    }

    @Override
    public void execute() {
        // Leaving always returns "reloadComment", set whenever something on this screen changed
        // the comments.
        MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), Utils.mapOfValues("reloadComment", reloadRequired));
    }

    private void logDeleteCommentError(NetworkResult data) {
        Log.e("ERROR", "[" + getClass().getName() + "] deleteComment : " + data.getStatusCode());
    }

    /**
     * Runs before bindContent. It captures the context and wires the header's edit, reply, like
     * and image actions to their handlers.
     */
    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
        viewModel.register("edit", this::onEditClicked)
                .register("reply", this::onReplyClicked)
                .register("like", this::onLikeClicked)
                .register("clickImage", this::onImageClicked);
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_comment_detail_new;
    }

    /**
     * Create endpoint by label; "news" and any unknown label use the news endpoint.
     */
    public ApiEndpoint getCommentCreateType() {
        switch (label) {
            case "ssolticles":
                return ApiEndpoint.SSOLTICLES_COMMENT_CREATE;
            case "board":
                return ApiEndpoint.BOARD_COMMENT_POST;
            case "news":
            default:
                return ApiEndpoint.NEWS_COMMENT_CREATE;
        }
    }

    /**
     * Parameters for posting a reply, which name only the content id.
     */
    public HashMap buildIdParams() {
        return Utils.mapOfStrings("id", id);
    }

    /**
     * Delete endpoint by label; "news" and any unknown label use the news endpoint.
     */
    public ApiEndpoint getCommentDeleteType() {
        switch (label) {
            case "ssolticles":
                return ApiEndpoint.SSOLTICLES_COMMENT_DELETE;
            case "board":
                return ApiEndpoint.BOARD_COMMENT_DELETE;
            case "news":
            default:
                return ApiEndpoint.NEWS_COMMENT_DELETE;
        }
    }

    /**
     * Parameters for deleting: the content id plus the comment under "commentid".
     */
    public HashMap buildCommentIdParams(int commentId) {
        return Utils.mapOfStrings("id", id, "commentid", commentId);
    }
}
