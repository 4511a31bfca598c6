/*
 * Drives a community board screen with a list of followed brands and a list of board posts
 * filtered by a category picked in a three-item control bar. initContent keeps the context and
 * registers a sign-in handler. bindContent registers a block-user receiver, opens a post from a
 * pending push notification and wires the list, header and category listeners. onResumeContent
 * refreshes the brand list for signed-in users and reloads posts when flagged. Both lists page by
 * offset, with each response's "after" value becoming the next offset.
 */
package com.fw.ssoldot.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignIn;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;
import app.common.LinkRouter;
import app.constants.NotificationType;
import app.constants.ScreenType;
import app.constants.ItemAction;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.FollowBrandListBinding;
import app.model.FloatingButtonConfig;
import app.model2.BoardItem;
import app.model2.Brand;
import app.navigation.MainNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UIBoard extends UIController<FollowBrandListBinding>
{
    private Context context;
    /**
     * Set by the block-user receiver and consumed by onResumeContent, which reloads the posts once
     * and clears it.
     */
    private boolean blockReloadPending = false;
    /**
     * Snapshot of whether a user session exists, taken at each resume.
     */
    private boolean loggedIn = false;
    /**
     * Each loading flag is set when its request is sent and cleared in both its response and error
     * callbacks, so a second load call made during a request returns without sending anything.
     */
    private boolean followLoading = false;
    private boolean boardLoading = false;
    /**
     * Selected control-bar index, 0 to 2 for the three labels set in bindContent, sent to the
     * server as a bracketed string such as "[1]".
     */
    private int category = 0;

    /**
     * Sent as the limit with both list requests.
     */
    private final int pageSize = 20;
    /**
     * Each offset holds the last "after" value from the server; 0 means no page has arrived yet,
     * and scroll paging waits until it is non-zero.
     */
    private int followOffset = 0;
    private int boardOffset = 0;

    private int requestCode = 101;
    /**
     * elapsedRealtime of the last board click, used for the one-second click debounce.
     */
    private Long lastClickTime = 0L;
    private FollowBrandListBinding binding;
    private boolean unusedFlag = false;
    /**
     * Created in bindContent and used by onPostClick to show restriction messages.
     */
    private ConfirmDialog dialog;

    /**
     * Registered under "signIn" on the view model in initContent; it ignores its arguments and
     * always returns null after opening the sign-in popup.
     */
    private Object openSignInPopup(Object[] o)
    {
        Intent intent = new Intent(context, UINewSignInPopup.class);
        startActivity(intent);
        return null;
    }

    private void applyLoginState(FollowBrandListBinding binding)
    {
        // The binding's loading variable mirrors loggedIn, and executePendingBindings applies it
        // at once rather than on the next frame.
        binding.setLoading(loggedIn);
        binding.executePendingBindings();
    }

    private void scheduleCategoryReload(FwViewModel viewModel)
    {
        // The Handler binds to the looper of the thread that calls this method; category is read
        // when the task runs, 300 ms later, not when it is posted.
        Handler mHandler = new Handler();
        mHandler.postDelayed(() ->
        {
            MainNavigator.getInstance().openEditPost(viewModel, Utils.mapOfValues("category", category));
        }, 300);
    }

    private void onBoardLoaded(boolean refresh, ResponseModel response)
    {
        // Nothing changes unless the response succeeded and carries both "after" and "rows"; in
        // every case the loading flag and spinner are cleared below, so later loads are not
        // blocked.
        if(!response.isError())
        {
            var data = response.getData();
            if(data.has("after") && data.has("rows"))
            {
                ObjectMapper objectMapper = new ObjectMapper();
                // The offset advances before the rows are parsed, so a parse failure still moves
                // paging forward; a null or non-numeric "after" becomes 0, which stops scroll
                // paging until the next refresh.
                boardOffset = data.get("after").asInt(0);
                JsonNode rows = data.get("rows");

                try
                {
                    // The rows node is written back to JSON text and read again as a list of
                    // BoardItem.
                    var list = objectMapper.readValue(rows.toString(),
                            new TypeReference<ArrayList<BoardItem>>()
                            {
                            });
                    // A refresh replaces the shown posts; a later page is appended to them.
                    runOnUiThread(() -> binding.listBoard.appendItems(list, refresh));
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        boardLoading = false;
        showLoading(false);
    }

    private void onBoardLoadError(NetworkResult result)
    {
        // Clears the flag and spinner so the next scroll or refresh can send a request; the list
        // keeps what it already showed.
        boardLoading = false;
        showLoading(false);
        String errClass = "[" + getClass().getName() + "] ";
        Log.e("ERROR", errClass + "loadBoard : " + result.getStatusCode());
    }

    private void onFollowLoaded(boolean refresh, ResponseModel response)
    {
        if(!response.isError())
        {
            var data = response.getData();
            if(data.has("after") && data.has("rows"))
            {
                ObjectMapper objectMapper = new ObjectMapper();
                // Follows the same paging rules as onBoardLoaded, but the spinner is left
                // untouched, and a response without "after" and "rows" submits an empty brand
                // list.
                followOffset = data.get("after").asInt(0);
                JsonNode list = data.get("rows");

                try
                {
                    var jacksonList = objectMapper.readValue(list.toString(),
                            new TypeReference<List<Brand>>()
                            {
                            });
                    // Every brand in this response is marked followed before it is shown.
                    for(var item : jacksonList)
                    {
                        item.setFollowed(true);
                    }
                    runOnUiThread(() -> showBoardList(jacksonList, refresh));
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                runOnUiThread(() -> showEmptyBoard());
            }
        }
        // Cleared whether the response succeeded, failed or could not be parsed.
        followLoading = false;
    }

    private void onFollowLoadError(NetworkResult result)
    {
        followLoading = false;
        String errClass = "[" + getClass().getName() + "] ";
        Log.e("ERROR", errClass + "loadFollowBrands : " + result.getStatusCode());
    }

    private void onContentChanged(Map args)
    {
        /* 리스트 하나 리프레쉬 로직 */
        binding.listBoard.refreshItem((Integer)args.get("id"));
    }

    private void onCategoryChanged(Map args)
    {
        // The caller has already checked that the value is non-null, since unboxing null would
        // throw; the control bar is synced to the new index before the first page is reloaded.
        category = (Integer)args.get("category");
        binding.controlBar.setSelectedIndex(category);
        loadBoard(true);
    }

    private void refreshItem(int id)
    {
        binding.listBoard.refreshItem(id);
    }

    private void onLikeResult(int id, ResponseModel response)
    {
        // Errors are ignored, and the post stays as shown.
        if(!response.isError())
        {
            runOnUiThread(() -> refreshItem(id));
        }
    }

    private void showBoardList(List<Brand> list, boolean refresh)
    {
        // Fills the followed-brand list, not the post list, passing refresh through.
        binding.listFollowBrand.submitItems(list, refresh);
    }

    private void showEmptyBoard()
    {
        binding.listFollowBrand.submitItems(new ArrayList<>(), true);
    }

    private void loadBoard(boolean refresh)
    {
        // Ignores this call while a post request is in flight; that request's callback clears the
        // flag.
        if(boardLoading)
        {
            return;
        }
        boardLoading = true;

        if(refresh)
        {
            // A refresh moves the layout back to y 0, restarts at offset 0 and shows the spinner;
            // a page load keeps the current offset and shows no spinner.
            binding.layout.setY(0);
            boardOffset = 0;
            showLoading(true);
        }

        // For example, category 1 on a first page sends search "", category "[1]", offset 0 and
        // limit 20.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.BOARD_LIST,
                Utils.mapOfValues("search", "",
                        "category", "[" + category + "]",
                        "offset", boardOffset,
                        "limit", pageSize),
                new ApiCallback()
                        .setResponseListener(response -> onBoardLoaded(refresh, response))
                        .setResultListener(result -> onBoardLoadError(result)));
    }

    private void loadFollowBrands(boolean refresh)
    {
        if(followLoading)
        {
            return;
        }
        followLoading = true;

        if(refresh)
        {
            followOffset = 0;
        }

        // Brands are requested with order "new" and an empty search, and no spinner is shown for
        // this list.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.FOLLOW_LIST,
                Utils.mapOfValues("search", "",
                        "order", "new",
                        "offset", followOffset,
                        "limit", pageSize),
                new ApiCallback()
                        .setResponseListener(response -> onFollowLoaded(refresh, response))
                        .setResultListener(result -> onFollowLoadError(result)));
    }

    private void reloadAfterBlock()
    {
        // The flag is cleared before the reload, so one block triggers one refresh; if a post load
        // is already running, loadBoard returns early and this refresh is skipped.
        blockReloadPending = false;
        loadBoard(true);
    }

    private void requestLike(int id, boolean liked)
    {
        // liked is the post's current state, so the request toggles it: true sends BOARD_UNLIKE
        // and false sends BOARD_LIKE.
        var method = liked ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE;
        // The id is sent as a string parameter, and only a response listener is attached, with no
        // result listener.
        NetworkManager.getInstance().enqueueFull(context, method, Utils.mapOfStrings("id", id),
                null,
                new ApiCallback()
                        .setResponseListener(response -> onLikeResult(id, response)));
    }

    private void openReportDetail(int id)
    {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id", id);
        // The type extra is fixed to "NO_RST_USER", and id is the restricted user's own id.
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }

    private void onPostClick(FwViewModel viewModel, String tag)
    {
        Intent signIntent;
        // With no session, this opens sign-in with isBoard true. A session without a phone number
        // opens phone authentication, a status-3 user gets the restriction dialog, and everyone
        // else gets the post editor for the current category.
        if(UserSession.getInstance().hasCurrentUser())
        {
            // A session that has no user object returns without opening anything.
            if(UserSession.getInstance()
                          .getCurrentUser() == null)
            {
                return;
            }

            if(UserSession.getInstance().getCurrentUser().getPhone() == null)
            {
                signIntent = new Intent(context, UIPhoneAuthenticationPopup.class);
                startActivity(signIntent);
                return;
            }

            // A profile refresh is requested with a null callback before the status is read below.
            UserSession.getInstance().fetchProfile(context, null);

            if(UserSession.getInstance()
                          .getCurrentUser() == null)
            {
                return;
            }

            if(UserSession.getInstance()
                          .hasCurrentUser())
            {
                int reportId = -1;
                int blocked = UserSession.getInstance()
                                         .getCurrentUser()
                                         .getStatusId();
                String blockDate = "";
                // status 3: the user is restricted
                if(blocked == 3)
                {
                    reportId = UserSession.getInstance()
                                          .getCurrentUser()
                                          .getId();
                    // Only the part before "T" is kept, so a timestamp shaped like
                    // YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD; the block date must be non-null for
                    // a restricted user, or this throws.
                    blockDate = UserSession.getInstance()
                                           .getCurrentUser()
                                           .getBlockDate()
                                           .split("T")[0];
                    // A year part of "9999" selects the permanent-restriction text; otherwise the
                    // date is shown with dots, as YYYY.MM.DD, inside the timed message.
                    if(blockDate.split("-")[0].equals("9999"))
                    {
                        dialog.showWithReadMore("", Utils.getStringById(context, R.string.blocked_user_restrict_permanent), false);
                    }
                    else
                    {
                        blockDate = blockDate.replace("-", ".");
                        dialog.showWithReadMore("", String.format(Utils.getStringById(context, R.string.blocked_user_restrict), blockDate), false);
                    }
                    // Copied into an effectively final local so that the read-more lambda can
                    // capture it.
                    int finalReportId = reportId;
                    dialog.setOnReadMoreClickListener(() -> openReportDetail(finalReportId));

                }
                else
                {
                    MainNavigator.getInstance().openEditPost(viewModel, Utils.mapOfValues("category", category));
                }
            }
            else
            {
                // Same sign-in route as the outer branch, taken when hasCurrentUser is false at
                // this point.
                signIntent = new Intent(context, UINewSignIn.class);
                signIntent.putExtra("isBoard", true);
                startActivity(signIntent);
            }
        }
        else
        {
            signIntent = new Intent(context, UINewSignIn.class);
            signIntent.putExtra("isBoard", true);
            startActivity(signIntent);
        }
    }

    /**
     * Handles post-list events: paging on scroll, opening a post on click or reload, and toggling
     * likes.
     */
    private void handleBoardEvent(FwViewModel viewModel, ListEvent event)
    {
        Map args = event.getExtras();
        switch(event.getPayload())
        {
            case SCROLL:
            {
                if(!args.containsKey("count")
                   || !args.containsKey("lastPosition"))
                {
                    return;
                }

                int count = (Integer)args.get("count");
                int lastPosition = (Integer)args.get("lastPosition");

                // Loads the next page once lastPosition reaches count - 1: with count 20,
                // lastPosition 19 gives 20 < 21 and loads, while lastPosition 17 gives 20 < 19 and
                // does not.
                if(boardOffset != 0 && count < lastPosition + 2)
                {
                    loadBoard(false);
                }
                break;
            }
            case RELOAD:
                loadBoard(true);
                // continues into the click handling below
            case CLICK:
            {
                if(!args.containsKey("id"))
                {
                    return;
                }
                // Clicks within 1000 ms of the previous click are ignored, and lastClickTime is
                // updated even for ignored clicks; taps at 0, 600 and 1200 ms open only the first,
                // because each gap from the tap before it is 600 ms.
                if(SystemClock.elapsedRealtime() - lastClickTime > 1000)
                {
                    MainNavigator.getInstance().openBoardDetail(viewModel, args);
                    String contentId = "";
                    // containsKey confirmed the key, but its value may still be null, in which
                    // case an empty content id is logged.
                    if(args.get("id") != null)
                    {
                        contentId = args.get("id")
                                        .toString();
                        FirebaseTracker.getInstance()
                                       .logContentEvent(FirebaseTracker.Event.CLK_BOARD_CONTENTS_TITLE, contentId);
                    }
                    else
                    {
                        FirebaseTracker.getInstance()
                                       .logContentEvent(FirebaseTracker.Event.CLK_BOARD_CONTENTS_TITLE, "");
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime();
                break;
            }
            case LIKE:
            {
                if(!args.containsKey("id") || !args.containsKey("myLike"))
                {
                    return;
                }

                // Both extras must be a non-null Integer and Boolean, since unboxing null throws.
                requestLike((Integer)args.get("id"), (Boolean)args.get("myLike"));
                break;
            }
            default:
                break;
        }
    }


    /**
     * Handles brand-list events; the arrow switch does not fall through, and payloads other than
     * SCROLL, CLICK and ADD are ignored.
     */
    private void handleBrandEvent(FwViewModel viewModel, ListEvent event)
    {
        Map<String, Object> args = event.getExtras();
        switch(event.getPayload())
        {
            case SCROLL ->
            {
                if(!args.containsKey("count")
                   || !args.containsKey("lastPosition"))
                {
                    return;
                }

                int count = (Integer)args.get("count");
                int lastPosition = (Integer)args.get("lastPosition");
                // Same paging rule as the post list, driven by followOffset.
                if(followOffset != 0
                   && count < lastPosition + 2)
                {
                    loadFollowBrands(false);
                }
            }
            case CLICK ->
            {
                if(!args.containsKey("brand"))
                {
                    return;
                }
                Brand brand = (Brand)args.get("brand");
                // Opens the brand detail for the clicked brand's id through LinkRouter, which is
                // given a new BrandDetailActivity instance.
                LinkRouter.getInstance().startActivityWithId(requireContext(), new BrandDetailActivity(), brand.getId());
            }
            case ADD ->
            {
                // Opens the follow-search screen with no arguments.
                MainNavigator.getInstance().openSearchFollow(viewModel, null);
            }
        }
    }

    /*
     * 카테고리 변경
     */

    private void onCategorySelected(Integer direction)
    {
        // direction is the index chosen in the control bar; unlike onCategoryChanged, this does
        // not update the bar, because the selection came from it.
        category = direction;
        loadBoard(true);
    }

    private final BroadcastReceiver blockUserReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only sets the flag; the reload itself runs on the next onResumeContent.
            if(intent.getAction().equals(ItemAction.BLOCK_USER_ADD.name()))
            {
                blockReloadPending = true;
            }
        }
    };

    // region Controller method override

    @Override
    protected FirebaseTracker.Screen getScreenCode()
    {
        return FirebaseTracker.Screen.SC_COMMUNITY;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Read before the result check; the map may be null, which the branch below tests.
        var args = Utils.getArgsMap(data);

        if(resultCode == Activity.RESULT_OK)
        {
            // Only RESULT_OK results for request code 1 are handled; the parameter shadows the
            // requestCode field.
            if(requestCode == 1)
            {
                if(args != null)
                {
                    // The two keys are handled independently, so one result can both refresh a
                    // changed post and switch the category.
                    if(args.containsKey("id") && args.containsKey("change"))
                    {
                        // The change extra is unboxed, so it must be a non-null Boolean.
                        if((boolean)args.get("change"))
                        {
                            runOnUiThread(() -> onContentChanged(args));
                        }
                    }

                    if(args.containsKey("category"))
                    {
                        if(args.get("category") != null)
                        {
                            runOnUiThread(() -> onCategoryChanged(args));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void bindContent(FwViewModel viewModel, FollowBrandListBinding binding)
    {
        // Paired with the unregister in onViewDestroyed.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(blockUserReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
        // Read once for the comparisons below, except the first comparison, which reads the info
        // again.
        var notificationInfo = UserSession.getInstance()
                                          .getNotificationInfo();
        // The model check guards every listed type, so getNotificationModel() is set inside.
        if(
                UserSession.getInstance()
                           .hasNotificationModel()
                && (UserSession.getInstance()
                               .getNotificationInfo() == NotificationType.BOARD || notificationInfo == NotificationType.NO_RST_BOARD || notificationInfo == NotificationType.NO_RST_BOARD_COMMENT
                || notificationInfo == NotificationType.BO_REPLY
                || notificationInfo == NotificationType.BO_CREPLY
                || notificationInfo == NotificationType.BO_LIKE
                || notificationInfo == NotificationType.BO_CLIKE)
        )
        {
            NotificationModel notification = UserSession.getInstance()
                                                         .getNotificationModel();
            // An id of 0 means there is no post to open, and the notification is still cleared
            // below.
            if(notification.getId() != 0)
            {
                if(notification.getMyNotification() != null)
                {

                    // scroll is true only when the notification names a comment, and
                    // myNotification is passed only when it is non-null.
                    MainNavigator.getInstance()
                                 .openBoardDetail(viewModel, Utils.mapOfValues(
                                         "id", notification.getId(),
                                         "commentId", notification.getCommentId(),
                                         "contentTitle", notification.getContentTitle(),
                                         "scroll", notification.getCommentId() != 0,
                                         "myNotification", notification.getMyNotification()));
                }
                else
                {
                    MainNavigator.getInstance()
                                 .openBoardDetail(viewModel, Utils.mapOfValues(
                                         "id", notification.getId(),
                                         "commentId", notification.getCommentId(),
                                         "contentTitle", notification.getContentTitle(),
                                         "scroll", notification.getCommentId() != 0));
                }
            }
            // A read flag opens the post editor for the current category, and the flag is then
            // reset to false.
            if(notification.isRead())
            {
                MainNavigator.getInstance()
                             .openEditPost(viewModel, Utils.mapOfValues("category", category));
                UserSession
                        .getInstance()
                        .getNotificationModel()
                        .setRead(false);
            }
            // Cleared so the same notification is not handled again.
            UserSession.getInstance()
                       .setNotificationModel(null);
        }

        // Built after the notification branch; onPostClick relies on it, so bindContent must run
        // before the post button is tapped.
        dialog = new ConfirmDialog(context);

        var title = Utils.getStringByName(context, "gnb_board");
        // requireNonNull throws at bind time if the posting icon drawable is missing; a tap on the
        // button goes to onPostClick.
        var postButton = ItemList.Item.ofIcon(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_posting)),
                s -> onPostClick(viewModel, s));
        binding.setHeaderConfig(FloatingButtonConfig.createWithTitle(title, postButton));
        binding.setBrandListener(event -> handleBrandEvent(viewModel, event));

        // Label order matches category indices 0, 1 and 2.
        binding.controlBar.setItems("SSOLTALK", "SELL", "Q&A");
        // The lambda parameter shadows the category field.
        binding.setCategoryListener(category -> onCategorySelected(category));
        binding.setBoardListener(event -> handleBoardEvent(viewModel, event));
        binding.setViewModel(viewModel);
        // Board callbacks use this.binding, so events that arrive before this assignment would hit a
        // null binding.
        this.binding = binding;
        // Applies the listener and view-model bindings at once.
        this.binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, FollowBrandListBinding binding)
    {
        // Matches the registration in bindContent, so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(blockUserReceiver);
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, FollowBrandListBinding binding)
    {
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel)
    {
        return R.layout.ui_board;
    }

    @Override
    protected void initContent(FwViewModel viewModel)
    {
        // Kept for the later methods that build intents, dialogs and requests with it.
        context = getContext();
        viewModel.register("signIn", o -> openSignInPopup(o));
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, FollowBrandListBinding binding)
    {
        // Refreshed at every resume; a signed-out user loads neither list here.
        loggedIn = UserSession.getInstance()
                              .hasCurrentUser();
        runOnUiThread(() -> applyLoginState(binding));
        if(loggedIn)
        {
            // Followed brands reload from the first page on each resume, while posts reload only
            // when the board notice flag is set; that flag is then cleared, so the reload happens
            // once.
            loadFollowBrands(true);
            if(UserSession.getInstance()
                          .isNoticeFlag(ScreenType.BOARD))
            {
                loadBoard(true);
                UserSession.getInstance()
                           .setNoticeFlag(ScreenType.BOARD, false);
            }
        }

        /* 푸쉬 메시지 눌렀을 때 처리 로직 */
        if(UserSession.getInstance()
                      .hasNotificationModel())
        {
            // Handles only BOARD notifications that carry data, and the model is cleared only when
            // it names a post.
            if(UserSession.getInstance()
                          .getNotificationInfo() == NotificationType.BOARD)
            {
                if(UserSession.getInstance()
                              .hasNotificationData())
                {
                    NotificationModel notification = UserSession.getInstance()
                                                                .getNotificationModel();
                    if(notification.getId() != 0)
                    {
                        if(notification.getMyNotification() != null)
                        {
                            MainNavigator.getInstance()
                                         .openBoardDetail(viewModel, Utils.mapOfValues(
                                                 "id", notification.getId(),
                                                 "commentId", notification.getCommentId(),
                                                 "contentTitle", notification.getContentTitle(),
                                                 "scroll", notification.getCommentId() != 0,
                                                 "myNotification", notification.getMyNotification()));
                        }
                        else
                        {
                            MainNavigator.getInstance()
                                         .openBoardDetail(viewModel, Utils.mapOfValues(
                                                 "id", notification.getId(),
                                                 "commentId", notification.getCommentId(),
                                                 "contentTitle", notification.getContentTitle(),
                                                 "scroll", notification.getCommentId() != 0));
                        }
                        UserSession.getInstance()
                                   .setNotificationModel(null);
                    }
                }
            }
        }

        // Runs after the block above, which may already have cleared the model; a read BOARD
        // notification schedules the post editor 300 ms later and resets its read flag.
        if(UserSession.getInstance()
                      .hasNotificationModel())
        {
            if(UserSession.getInstance()
                          .getNotificationInfo() == NotificationType.BOARD)
            {
                if(UserSession.getInstance()
                              .getNotificationModel()
                              .isRead())
                {
                    runOnUiThread(() -> scheduleCategoryReload(viewModel));
                    UserSession.getInstance()
                               .getNotificationModel()
                               .setRead(false);
                }
            }
        }

        // A block reported while the screen was away is applied here with one refresh.
        if(blockReloadPending)
        {
            reloadAfterBlock();
        }
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, FollowBrandListBinding binding)
    {
    }

// endregion
}
