/*
 * Shows a paged list of syvevio content and turns list events into navigation, likes and further
 * page loads. On bind and on resume it checks the shared UserSession for a pending notification,
 * opens the matching detail screen and clears the stored model. Loads go through loadList, which
 * keeps at most one request in flight with the loading flag and tracks the server cursor in
 * offset; onListLoaded or onListError ends each request. Updates from network callbacks are posted
 * with runOnUiThread before they touch the list binding, which is stored at the end of
 * bindContent.
 */
package com.fw.ssoldot.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.constants.NotificationType;
import app.constants.ScreenType;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.UiSyvevioBinding;
import app.model.FloatingButtonConfig;
import app.model2.Content;
import app.navigation.MainNavigator;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * List screen for syvevio content. It pages through the server list by an "after" cursor and
 * opens detail screens when a pending notification asks for one.
 */
public class UISyvevio extends UIController<UiSyvevioBinding> {

    /**
     * Kept so network callbacks and onActivityResult can reach the list view; assigned only at the
     * end of bindContent.
     */
    private UiSyvevioBinding binding;

    /**
     * Cached from getContext in initContent and used for resources, intents and network calls.
     */
    private Context context;
    /**
     * True while a list request is outstanding; loadList returns early while it is set, and both
     * onListLoaded and onListError clear it.
     */
    private boolean loading = false;
    private final int pageSize = 10;
    /**
     * Cursor sent as the offset parameter; reset to 0 on reload and replaced by the server's
     * "after" value after each successful page. While it is 0 the scroll handler loads nothing
     * more.
     */
    private int offset = 0;
    /**
     * elapsedRealtime of the last list click, used to drop clicks that come within one second of
     * the previous one.
     */
    private Long lastClickTime = 0L;

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_syvevio;
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiSyvevioBinding binding) {

        // A notification is consumed here only for the syvevio-related types listed below. Other
        // types are left in the session for other screens.
        NotificationType notiType = UserSession.getInstance().getNotificationInfo();

        if (UserSession.getInstance().hasNotificationModel() &&
                (notiType == NotificationType.SYVEVIO ||
                        notiType == NotificationType.NO_RST_SYVEVIO_COMMENT ||
                        notiType == NotificationType.SS_PUBLISH ||
                        notiType == NotificationType.SS_CREPLY ||
                        notiType == NotificationType.SS_CPICK ||
                        notiType == NotificationType.SS_CLIKE)) {
            NotificationModel notificationModels = UserSession.getInstance().getNotificationModel();

            // A non-zero id is required to navigate, but the model is cleared below either way, so
            // a notification with id 0 is dropped.
            if (notificationModels.getId() != 0) {
                if (notificationModels.getMyNotification() != null) {
                    // scroll is true when the notification points at a comment, e.g. commentId 57
                    // gives true and 0 gives false; myNotification is put in the map only when it
                    // is non-null.
                    MainNavigator.getInstance().openSyvevioDetail(viewModel, Utils.mapOfValues(
                            "id", notificationModels.getId(),
                            "commentId", notificationModels.getCommentId(),
                            "contentTitle", notificationModels.getContentTitle(),
                            "scroll", notificationModels.getCommentId() != 0,
                            "myNotification", notificationModels.getMyNotification()));
                } else {
                    MainNavigator.getInstance().openSyvevioDetail(viewModel, Utils.mapOfValues(
                            "id", notificationModels.getId(),
                            "commentId", notificationModels.getCommentId(),
                            "contentTitle", notificationModels.getContentTitle(),
                            "scroll", notificationModels.getCommentId() != 0));
                }
            }

            // Clearing the model keeps the same notification from opening the detail screen again
            // on the next bind or resume.
            UserSession.getInstance().setNotificationModel(null);
        }

        // The floating header shows the section title and a search icon whose action opens the
        // search editor.
        FloatingButtonConfig config = FloatingButtonConfig.createWithTitle(
                Utils.getStringById(context, R.string.gnb_syvevio),
                ItemList.Item.ofIcon(
                        Utils.getDrawableById(context, R.drawable.ic_search),
                        keyword -> openSearch(viewModel, keyword)
                )
        );
        binding.setFloatingConfig(config);
        // All list interactions go through handleListEvent with the current view model.
        binding.setListener(event -> handleListEvent(viewModel, event));
        binding.setViewModel(viewModel);


        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SC_SYVEVIO;
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiSyvevioBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiSyvevioBinding binding) {
        // A screen notice flag forces one full reload; clearing it afterwards keeps later resumes
        // from reloading again.
        if(UserSession.getInstance().isNoticeFlag(ScreenType.SYVEVIO)) {
            loadList(true);
            UserSession.getInstance().setNoticeFlag(ScreenType.SYVEVIO, false);
        }

        // On resume only the plain SYVEVIO type is handled, and only when notification data is
        // also present. The other types are handled in bindContent alone.
        if  (((UserSession.getInstance().hasNotificationModel()) &&
                (UserSession.getInstance().getNotificationInfo() == NotificationType.SYVEVIO && UserSession.getInstance().hasNotificationData())
        )
        ){
            NotificationModel notificationModels = UserSession.getInstance().getNotificationModel();

            if (notificationModels.getId() != 0) {

                if (notificationModels.getMyNotification() != null) {
                    MainNavigator.getInstance().openSyvevioDetail(viewModel, Utils.mapOfValues(
                            "id", notificationModels.getId(),
                            "commentId", notificationModels.getCommentId(),
                            "contentTitle", notificationModels.getContentTitle(),
                            "scroll", notificationModels.getCommentId() != 0 ? true : false,
                            "myNotification", notificationModels.getMyNotification()));
                } else {
                    MainNavigator.getInstance().openSyvevioDetail(viewModel, Utils.mapOfValues(
                            "id", notificationModels.getId(),
                            "commentId", notificationModels.getCommentId(),
                            "contentTitle", notificationModels.getContentTitle(),
                            "scroll", notificationModels.getCommentId() != 0 ? true : false));
                }
            }

            UserSession.getInstance().setNotificationModel(null);
        }
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiSyvevioBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiSyvevioBinding binding) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Map<String, Object> args = Utils.getArgsMap(data);

        // Only results for request code 1 that carry an id and a true "change" flag refresh a row;
        // the refresh is posted to the UI thread because it touches the list view.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (args != null) {
                    if (args.containsKey("id") && args.containsKey("change")) {
                        if ((boolean) args.get("change")) {

                            runOnUiThread(() -> onItemEdited(args));
                        }
                    }
                }
            }
        }
    }

    private void onItemEdited(Map<String, Object> args) {
        // Refreshes only the row with the returned id, leaving the rest of the list and the paging
        // cursor alone.
        binding.list.refreshItem((int) args.get("id"));
    }



    private static void openSearch(FwViewModel viewModel, String current) {
        MainNavigator.getInstance().openSearchEditor(viewModel, null);
    }

    private void handleListEvent(FwViewModel viewModel, ListEvent event) {
        Map<String, Object> data = event.getExtras();

        switch (event.getPayload()) {
            case RELOAD:
                loadList(true);
                break;
            case CLICK:
                if (!data.containsKey("id")) break;

                // Example: clicks at 5000, 5600 and 6800 ms; the first opens the detail, the
                // second is dropped (600 ms later) but still resets lastClickTime, so the third is
                // measured against 5600, is 1200 ms later and opens again.
                if ((SystemClock.elapsedRealtime() - lastClickTime) > 1000) {
                    MainNavigator.getInstance().openSyvevioDetail(viewModel, data);
                    // The analytics event carries the id as text, or an empty string when the id
                    // value is null.
                    if (data.get("id") != null) {
                        String contentId = data.get("id").toString();
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, contentId);
                    } else {
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, "");
                    }
                }

                lastClickTime = SystemClock.elapsedRealtime();
                break;
            case LIKE:
                // Signed-out users get the sign-in popup instead of a like request.
                if (UserSession.getInstance().hasCurrentUser()) {
                    if (!data.containsKey("id") || !data.containsKey("myLike")) break;

                    // The current myLike state picks the endpoint: true sends an unlike, false a
                    // like.
                    toggleLike((int) data.get("id"), (boolean) data.get("myLike"));
                } else {
                    startActivity(new Intent(context, UINewSignInPopup.class));
                }
                break;
            case SCROLL:
                if (!data.containsKey("count") || !data.containsKey("lastPosition")) break;

                int count = (int) data.get("count");
                int lastPosition = (int) data.get("lastPosition");

                // Load the next page once the list is scrolled close to its end
                if (offset != 0 && (count < (lastPosition + 2))) {
                    loadList(false);
                }

                break;
            default:
                // Unknown ListEvent
                break;
        }
    }

    private void appendItems(List<Content> items, boolean reload) {
        // The reload flag from loadList is passed through to addItems together with the parsed
        // page.
        binding.list.addItems(items, reload);
    }

    /**
     * Runs as the network response listener. A response without both "after" and "rows" leaves the
     * list and offset as they are, but the loading state is still cleared.
     */
    private void onListLoaded(final boolean reload, ResponseModel model) {
        if (!model.isError()) {
            JsonNode data = model.getData();

            if (data.has("after") &&
                    data.has("rows")) {
                final ObjectMapper mapper = new ObjectMapper();
                // asInt(0) yields 0 when "after" is not numeric, which stops further scroll loads
                // until the next reload.
                offset = data.get("after").asInt(0);
                JsonNode nodes = data.get("rows");
                try {
                    // rows are turned back into JSON text and bound to Content objects; the list
                    // update is posted to the UI thread. If mapping fails the page is dropped and
                    // only the stack trace is printed.
                    final List<Content> items = mapper.readValue(nodes.toString(), new TypeReference<List<Content>>() {});
                    runOnUiThread(() -> appendItems(items, reload));
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }

        // Reached on every response, error or not, so this flag never stays set after a reply.
        loading = false;
        showLoading(false);
    }

    /**
     * A network failure ends the request like a response does, leaving items and offset unchanged,
     * and logs the status code.
     */
    private void onListError(NetworkResult result) {
        loading = false;
        showLoading(false);

        Log.e("ERROR", "[" + this.getClass().getName() + "] loadSyvevio : " + result.getStatusCode());
    }

    /**
     * reload true starts again from offset 0 with the global loading overlay; false fetches the
     * page after the current cursor without it. Search and brand filters are always sent empty,
     * and each page asks for pageSize (10) rows.
     */
    private void loadList(final boolean reload) {
        // A call while a request is pending is dropped, so rapid scroll events cannot fetch the
        // same page twice.
        if (loading) return;
        loading = true;

        if (reload) {
            offset = 0;
            showLoading(true);
        }

        NetworkManager.getInstance()
                .enqueueWithParams(context, ApiEndpoint.SYVEVIO_LIST, Utils.mapOfValues(
                        "search", "",
                        "brandIds", "",
                        "offset", offset,
                        "limit", pageSize),
                        new ApiCallback()
                                .setResponseListener(model -> onListLoaded(reload, model))
                                .setResultListener(this::onListError));
    }

    private void toggleLike(final int id, boolean myLike) {
        NetworkManager.getInstance().enqueueFull(context, myLike ?
                        ApiEndpoint.SYVEVIO_UNLIKE : ApiEndpoint.SYVEVIO_LIKE,
                Utils.mapOfStrings("id", id), null, new ApiCallback()
                        .setResponseListener(model -> onLikeResult(id, model)));
    }

    /**
     * On success the row is refreshed on the UI thread so it shows the new like state; an error
     * response changes nothing.
     */
    private void onLikeResult(int id, ResponseModel model) {
        if (!model.isError()) {
            runOnUiThread(() -> reloadItem(id));
        }
    }

    private void reloadItem(int id) {
        binding.list.refreshItem(id);
    }

}
