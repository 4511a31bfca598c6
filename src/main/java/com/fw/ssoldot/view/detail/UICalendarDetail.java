/*
 * Shows the events for one date as a paged list. The date comes from the pending arguments, or is
 * today when absent, and the first resume loads page one from ALARM_DETAIL. Later pages load when
 * the list reports a scroll near its end, or through the public loadPendingPage, which the list
 * can reach through its weak reference to this controller. loadingNews allows one page request at
 * a time and is cleared only once items are shown or the request fails. List events open event
 * detail, share, toggle alarms or reload, and the title bar action returns the date to the
 * previous screen.
 */
package com.fw.ssoldot.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.JsonHelper;
import app.common.LinkRouter;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.UiCalendarDetailBinding;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.navigation.MainNavigator;
import model.EventNode;
import app.model.TabBarConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class UICalendarDetail extends UIController<UiCalendarDetailBinding> {

    /**
     * Assigned in initContent and used for requests, strings and the sign-in intent.
     */
    private Context context;
    private UiCalendarDetailBinding binding;
    private Date date;

    /**
     * Makes only the first resume load page one; later resumes keep the list as it is.
     */
    private boolean firstLoad = true;
    /**
     * Set when a page request starts and cleared in showEvents or on failure, so scroll events
     * during a request do nothing.
     */
    private boolean loadingNews = false;
    /**
     * Blocks repeated clicks from opening more than one detail screen; onResumeContent resets it.
     */
    private boolean clickHandled = false;

    /**
     * 0 for a reload, otherwise the list size when the request starts. SCROLL pages only when it
     * is nonzero, so scrolling right after a reload loads nothing until loadPendingPage has run.
     */
    private int newsOffset = 0;
    /**
     * The number of rows requested. A response with 31 or more rows counts as having more, and its
     * last row is dropped, so a full page shows 30.
     */
    private final int pageSize = 31;
    /**
     * Set by a full page and consumed by loadPendingPage.
     */
    private boolean hasMore = false;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.CalendarList;
    }

    @Override
    protected void bindContent(FwViewModel nav, UiCalendarDetailBinding binding) {
        // Falls back to the current date when no date was passed.
        date = pendingArgs.containsKey("date") ? (Date) pendingArgs.get("date") : new Date();

        // Used only when date is null, which here happens only if the map holds null under "date".
        String title = Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(nav));
        String dateTitle = date != null ? Utils.formatDate(date, Optional.of(Utils.getStringById(context, R.string.date_format))) : title;

        // The title shows the date in the R.string.date_format pattern, and its action calls
        // execute, which returns the date.
        binding.setArticle(TabBarConfig.create(TabBarConfig.Style.RED, dateTitle, execId -> onDateSelected(execId)));
        // A weak reference lets the list call back into this controller without keeping it alive.
        binding.newsList.calendarDetail = new WeakReference<>(this);
        binding.newsList.setLoadFlags(false, true);
        binding.setItems(this::onCalendarEvent);
        binding.setSession(nav);
        this.binding = binding;
        binding.executePendingBindings();
    }

    private void onDateSelected(String title) {
        execute();
    }

    private void onCalendarEvent(ListEvent event) {
        Map<String, Object> args = event.getExtras();
        switch (event.getPayload()) {
            case CLICK:
                // A second click before the next resume is dropped.
                if (clickHandled) break;
                if (args.containsKey("id") && args.containsKey("type")) {
                    clickHandled = true;
                    args.put("date", date);
                    // The id is decoded and stripped of "EventNode:" before parsing, so a decoded
                    // "EventNode:42" opens detail 42.
                    int id = Integer.parseInt(Utils.decodeBase64(args.get("id").toString()).replace("EventNode:", ""));
                    LinkRouter.getInstance().startActivityWithId(requireContext(), new NewsDetailActivity(), id);
                }
                break;
            case SHARE:
                if (args.containsKey("url") && args.containsKey("label")) {
                    // label must be present, but only the url is shared.
                    Utils.shareText(getActivity(), (String) args.get("url"), "share_event");
                }
                break;
            case ALARM:
                // Alarms need a signed-in user; others get the sign-in popup.
                if (UserSession.getInstance().hasCurrentUser()) {
                    if (args.containsKey("id") && args.containsKey("alarm")) {
                        toggleAlarm((String) args.get("id"), (Boolean) args.get("alarm"));
                    }
                } else {
                    startActivity(new Intent(context, UINewSignInPopup.class));
                }
                break;
            case RELOAD:
                loadNews(true);
                break;
            case SCROLL:
                // Loads the next page when the last visible position is within three of the item
                // count. For example, count 30 and lastPosition 28 gives 30 < 31, so it loads.
                if (args.containsKey("count") && args.containsKey("lastPosition")) {
                    int count = (int) args.get("count");
                    int lastPosition = (int) args.get("lastPosition");
                    if(this.newsOffset != 0) {
                        if (count < lastPosition + 3) {
                            loadNews(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * alarmOn is the current state: false sends NEWS_ALARM and true sends NEWS_REMOVE_ALARM. The
     * numeric node id goes to the server, while the original string id is kept to refresh the row.
     */
    private void toggleAlarm(String id, boolean alarmOn) {
        int nodeId = Integer.parseInt(Utils.decodeBase64(id).replace("EventNode:", ""));
        NetworkManager.getInstance().enqueueFull(
                context,
                !alarmOn ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM,
                Utils.mapOfStrings("id", nodeId),
                null,
                new ApiCallback()
                        .setResponseListener(m -> onAlarmToggled(id, m))
                        .setResultListener(this::onAlarmError)
        );
    }

    private void updateEventItem(String id) {
        binding.newsList.refreshItem(id);
    }

    /**
     * Success redraws that row on the UI thread; failures reach onAlarmError and are only logged.
     */
    private void onAlarmToggled(String id, ResponseModel response) {
        if (!response.isError()) {
            runOnUiThread(()->updateEventItem(id));
        }
    }

    private void onAlarmError(NetworkResult networkResult) {
        Log.e("ERROR", "[" + UICalendarDetail.this.getClass().getName() + "] toggle calendarEventAlarm"
                + " : " + networkResult.getStatusCode());
    }

    @Override
    protected void onViewDestroyed(FwViewModel fwNavigationViewModel, UiCalendarDetailBinding binding) {

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel fwNavigationViewModel, UiCalendarDetailBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel fwNavigationViewModel, UiCalendarDetailBinding binding) {
        // Re-enables clicks after returning from a detail screen.
        clickHandled = false;
        if (firstLoad) {
            loadNews(true);
            firstLoad = false;
        }
    }

    @Override
    protected void onPauseContent(FwViewModel fwNavigationViewModel, UiCalendarDetailBinding binding) {

    }

    /**
     * A reload shows the spinner and starts at offset 0; otherwise the offset is the current list
     * size. The date goes out as yyyy-MM-dd with offset and limit pageSize.
     */
    public void loadNews(boolean reload) {
        if (loadingNews) return;
        loadingNews = true;

        if (reload) {
            showLoading(true);
        }
        newsOffset = reload ? 0 : binding.newsList.getItemSize();
        String dateStr = Utils.formatDate(date, Optional.of("yyyy-MM-dd"));

        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.ALARM_DETAIL,
                null,
                Utils.mapOfValues("date", dateStr, "offset", newsOffset, "limit", pageSize),
                new ApiCallback()
                        .setResponseListener(m -> onNewsPageLoaded(reload, m))
                        .setResultListener(this::onNewsLoadError)
        );
    }


    private void onNewsPageLoaded(boolean reload, ResponseModel response) {
        if (!response.isError()) {
            JsonNode data = response.getData();
            List<EventNode> item = new ArrayList<>();
            ArrayNode items = JsonHelper.toList(data.get("rows"));
            // One row more than shown means a further page exists
            if(items.size() >= pageSize) {
                items.remove(items.size() - 1);
                hasMore = true;
            }
            for (JsonNode node : items) {
                item.add(new EventNode(node));
            }

            // loadingNews stays set until showEvents runs on the UI thread, so no second request
            // can start with a stale offset.
            postEvents(item, reload);
            showLoading(false);
        } else {
            // An error response clears the flag here, so a later scroll or reload can try again.
            loadingNews = false;
            showLoading(false);
            System.out.println("error ");
        }

    }

    private void onNewsLoadError(NetworkResult networkResult) {
        loadingNews = false;
        showLoading(false);
        Log.e("ERROR", "[" + UICalendarDetail.this.getClass().getName() + "] loadCalendarNews"
                + " : " + networkResult.getStatusCode());
    }

    /**
     * Clearing hasMore first means one full page triggers at most one extra request from here.
     */
    public void loadPendingPage() {
        if (hasMore) {
            hasMore = false;
            loadNews(false);
        }
    }

    private void onEventChanged(Map<String, Object> args) {
        binding.newsList.refreshItem((String) args.get("id"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> args = Utils.getArgsMap(data);
        // Handles request code 1 with RESULT_OK when the returned id carries a true change flag;
        // the row is refreshed on the UI thread.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && args != null) {
            if (args.containsKey("id") && args.containsKey("change") && (Boolean) args.get("change")) {
                runOnUiThread(()->onEventChanged(args));
            }
        }
    }

    @Override
    public void execute() {
        // Returns the shown date to the previous screen.
        MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), Utils.mapOfValues("date", date));
    }

    @Override
    protected void initContent(FwViewModel nav) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel nav) {
        return R.layout.ui_calendar_detail;
    }

    private void showEvents(List<EventNode> item, boolean reload) {
        // The reload flag is passed to addItems with the new items, and loadingNews is cleared
        // only after they are added.
        binding.newsList.addItems(item, reload);
        loadingNews = false;
        binding.executePendingBindings();
    }

    private void postEvents(List<EventNode> item, boolean reload) {
        runOnUiThread(() -> showEvents(item, reload));
    }
}
