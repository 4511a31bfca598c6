/*
 * Brand search screen: the user types a name, picks a brand from the matching list, and then
 * browses that brand's events, which can be sorted, opened, shared or alarmed. bindContent wires
 * the data-binding callbacks to handleSearchEvent, handleBrandEvent, onSortChanged and
 * handleEventAction. Each resume reloads the brand list, and a brand click sets brandId and loads
 * its events. Both lists page through the same offset field, asking for pageSize rows and treating
 * a full page as a sign that more exist. Responses post view updates through runOnUiThread, while
 * isLoading and isOpeningDetail stop event loads and detail opens from overlapping.
 */
package com.fw.ssoldot.view.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.analytics.FirebaseTracker;
import app.navigation.MainNavigator;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.JsonHelper;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.ScreenType;
import app.constants.SortOption;
import app.core.UserSession;
import app.data.InputEvent;
import app.data.ListEvent;
import app.databinding.UiSearchBrandBinding;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.Brand;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import model.EventNode;

public class UISearchBrand extends UIController<UiSearchBrandBinding> {
    /**
     * Set in initContent from getContext; used for string lookups, requests and the sign-in
     * intent.
     */
    private Context context;
    /**
     * Kept from bindContent; the load and show methods read it, so they assume bindContent has
     * already run.
     */
    private UiSearchBrandBinding binding;

    /**
     * Blocks a second event request while one is pending; both event callbacks and onSortChanged
     * clear it.
     */
    private boolean isLoading = false;
    /**
     * Set when an event detail is opened and cleared in onResumeContent, so repeated taps before
     * the new screen covers this one open it only once.
     */
    private boolean isOpeningDetail = false;
    /**
     * Set after a successful alarm toggle; when the clear icon is tapped it raises the notice flag
     * for the NEW screen before going back.
     */
    private boolean needsRefresh = false;
    // 필터
    private String searchText = "";
    private SortOption sortType = SortOption.MODIFIED_REVERSE;
    private String dDayDate = null;
    private String extraText = "";
    /**
     * The brand whose events are loaded; 0 until a brand is clicked.
     */
    private int brandId = 0;
    private String unusedTag = "";
    // 페이지
    private int offset = 0;
    /**
     * One row more than a shown page: a response of 31 rows means another page exists, and the
     * extra row is dropped before display.
     */
    private final int pageSize = 31;

    /**
     * Set only when a response filled a whole page. The loadMore methods clear it before
     * requesting, so one scroll triggers one request.
     */
    private boolean hasMoreBrands = false;
    private boolean hasMoreEvents = false;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SearchBrand;
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiSearchBrandBinding binding) {
        binding.clearIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if(needsRefresh == true) {
                    UserSession.getInstance().setNoticeFlag(ScreenType.NEW, true);
                }

                MainNavigator.getInstance().goBack(viewModel);
            }
        });

        // The list views hold this screen through weak references, so they can call back into it
        // without keeping it alive.
        binding.newsList.searchBrand = new WeakReference<>(this);
        binding.brandList.searchBrand = new WeakReference<>(this);

        binding.newsList.setLoadFlags(true, false);
        binding.setKeyword(searchText);

        binding.setBrandItems(event -> handleSearchEvent(binding, event));

        binding.setBrandSelection(event -> handleBrandEvent(binding, event));

        // The label order matches onSortChanged: index 0 gives the default sort, 1 gives
        // ALARMS_REVERSE and 2 gives D_DAY.
        binding.radioBar.setItems(Utils.getStringById(this.context, R.string.new_sort_recently)
                , Utils.getStringById(this.context,R.string.new_sort_popular)
                , Utils.getStringById(this.context,R.string.new_sort_released));
        binding.setCount(index -> onSortChanged((int) index));

        binding.setBrandDetail(event -> handleEventAction(event));

        binding.setLoading(true);
        binding.setUser(viewModel);

        // Stored after every callback is attached, so later loads update these same views.
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiSearchBrandBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiSearchBrandBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiSearchBrandBinding binding) {
        // Returning from a detail screen re-enables opening and reloads the brand list from the
        // first page with the current search text.
        isOpeningDetail = false;
        loadBrands(true);
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiSearchBrandBinding binding) {
        // The event area starts hidden behind the empty view until a brand is chosen.
        setEmptyState(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map args = Utils.getArgsMap(data);

        // Only RESULT_OK (-1) for request code 1, with change set to true, refreshes the matching
        // event row; all other results are ignored.
        if (resultCode == -1 && requestCode == 1 && args != null && args.containsKey("id") && args.containsKey("change") && (Boolean) args.get("change") == true) {
            runOnUiThread(() -> updateItemFromResult(args));
        }

    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        this.context = getContext();
    }


    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_search_brand;
    }

    public void loadEvents(boolean reset) {
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        showLoading(true);
        // A reset starts at 0; otherwise the next page starts after the rows already in the event
        // list, so 30 shown rows give offset 30.
        offset = reset ? 0 : binding.newsList.getItemSize();

        String modify_order = "modified";

        // Maps the sort to the server's order value: ALARMS_REVERSE sends alarm, D_DAY sends dday,
        // and any other sort sends modified.
        if (sortType == SortOption.ALARMS_REVERSE) {
            modify_order = "alarm";
        } else if (sortType == SortOption.D_DAY) {
            modify_order = "dday";
        }

        NetworkManager.getInstance().enqueueWithParams(getContext(), ApiEndpoint.EVENT_LIST, Utils.mapOfValues("order", modify_order, "brandId", brandId, "offset", offset, "limit", pageSize),
                new ApiCallback().setResponseListener(model -> this.onEventListLoaded(reset, model)).setResultListener(result -> this.onEventListError(result)));
    }

    public void loadMoreEvents() {
        // Clearing the flag first means a second scroll event before the response cannot queue
        // another page.
        if(hasMoreEvents == true) {
            hasMoreEvents = false;
            loadEvents(false);
        }
    }

    public void loadMoreBrands() {
        if(hasMoreBrands == true) {
            hasMoreBrands = false;
            loadBrands(false);
        }
    }

    /**
     * Runs on the UI thread after a successful alarm request: it refreshes that row and marks the
     * NEW screen for a notice on close.
     */
    private void updateAlarmState(String id) {
        binding.newsList.refreshItem(id);
        needsRefresh = true;
    }

    private void onEventListLoaded(boolean reset, ResponseModel model) {
        if (!model.isError()) {
            JsonNode data = model.getData();
            ObjectMapper mapper = new ObjectMapper();
            List<EventNode> rows = new ArrayList<>();

            ArrayNode list = JsonHelper.toList(data.get("rows"));
            /** 페이징처리 */
            if(list.size() >= pageSize) {
                // Example: if 31 rows come back, the 31st is removed, 30 are shown and
                // hasMoreEvents becomes true; if 12 come back, all are shown and the flag is left
                // unchanged.
                list.remove(list.size() - 1);
                hasMoreEvents = true;
            }

            final int total = JsonHelper.getInt(data, "total");

            for (JsonNode item : list) {
                rows.add(new EventNode(item));
            }
            postEventList(total, rows, reset);

            // The loading state is cleared only after the rows are posted, on both the success and
            // the error-body paths.
            isLoading = false;
            showLoading(false);
        } else {
            isLoading = false;
            showLoading(false);
            System.out.println("error ");
            return;
        }
    }

    /**
     * Transport failures reset the same flags, so a failed request does not block later loads.
     */
    private void onEventListError(NetworkResult result) {
        isLoading = false;
        showLoading(false);
        Log.e("ERROR", "[" + this.getClass().getName() + "] loadSearchNews : " + result.getStatusCode());
    }

    private void onBrandListLoaded(Boolean reset, ResponseModel model) {
        if (!model.isError()) {
            JsonNode data = model.getData();
            // A response without rows posts nothing and leaves hasMoreBrands unchanged; a parse
            // failure is printed and also posts nothing.
            if(data.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode list = data.get("rows");
                try {
                    List<Brand> rows = mapper.readValue(list.toString(), new TypeReference<List<Brand>>() {
                    });

                    // Example: 12 brands mean no further pages, while 31 brands mean 30 are shown
                    // and hasMoreBrands becomes true.
                    if(rows.size() == 0 || rows.size() < pageSize) {
                        hasMoreBrands = false;
                    } else {
                        /** 페이징처리 */
                        if(rows.size() >= pageSize) {
                            rows.remove(rows.size() - 1);
                            hasMoreBrands = true;
                        }
                    }

                    postBrandList(rows, reset);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateItemFromResult(Map args) {
        String id = (String) args.get("id");

        binding.newsList.refreshItem(id);
    }

    /**
     * The keyword is set on the list before the rows are appended, and on a reset the binding's
     * loading flag follows whether any brand came back.
     */
    private void showBrandList(List rows, boolean reset) {

        binding.brandList.setKeyword(this.searchText);
        binding.brandList.appendBrands(rows, reset);

        if(reset == true) {
            binding.setLoading(rows.size() > 0 ? true : false);
        }
        binding.setKeyword(this.searchText);
        binding.executePendingBindings();
    }

    /**
     * A reset replaces the rows, sets the total from the response and scrolls to the top; an
     * append only flushes pending bindings.
     */
    private void showEventList(List rows, boolean reset, int total) {
        binding.newsList.addItems(rows, reset);

        if (reset) {
            binding.newsList.setTotalCount(total);
            binding.newsList.scrollToPosition(0);
        } else {
            binding.executePendingBindings();
        }
    }

    /**
     * Network responses may arrive off the UI thread, so the view updates are posted to it.
     */
    private void postBrandList(List<Brand> rows, boolean reset) {
        runOnUiThread(() -> showBrandList(rows, reset));
    }

    private void postEventList(int total, List<EventNode> rows, boolean reset) {
        runOnUiThread(() -> showEventList(rows, reset, total));
    }

    /**
     * The empty view and the content layout are always shown opposite each other: true shows the
     * empty view and hides the content.
     */
    private void setEmptyState(boolean visible) {
        binding.emptyView.setVisibility(!visible ? View.GONE : View.VISIBLE);
        binding.contentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void onSortChanged(int sort) {
        // Clearing the flag lets the new sort start at once, even if an earlier event request is
        // still pending.
        if(isLoading == true) {
            isLoading = false;
        }

        switch (sort) {
            default:
                sortType = SortOption.MODIFIED_REVERSE;
                dDayDate = null;
                break;
            case 1:
                sortType = SortOption.ALARMS_REVERSE;
                dDayDate = null;
                break;
            case 2:
                sortType = SortOption.D_DAY;
                // Only the D-day sort records today's date; the other sorts clear it.
                dDayDate = Utils.formatDate(new Date(), Optional.empty());
                break;
        }

        loadEvents(true);
    }

    private void toggleAlarm(String id, boolean isAlarmOn) {
        // The id is Base64 text. After decoding, the EventNode: prefix is removed and the rest
        // must parse as an integer, or parseInt throws NumberFormatException.
        String decId = Utils.decodeBase64(id).replace("EventNode:", "");

        int eventID = Integer.parseInt(decId);
        // An alarm that is off is added through NEWS_ALARM; one that is on is removed through
        // NEWS_REMOVE_ALARM.
        NetworkManager.getInstance().enqueueFull(context, isAlarmOn == false ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM, Utils.mapOfStrings("id", eventID), null,
                new ApiCallback().setResponseListener(model -> this.onAlarmToggled(id, model)).setResultListener(result -> this.onAlarmToggleError(result)));
    }

    private void handleBrandEvent(UiSearchBrandBinding binding, ListEvent event) {
        Map args = event.getExtras();

        switch (event.getPayload()) {
            case CLICK:
                // A click needs id and label; name is optional and only updates the search text
                // and the field.
                if (args.containsKey("id") == false || args.containsKey("label") == false) {
                    return;
                }
                if(args.containsKey("name") == true) {
                    this.searchText = (String) args.get("name");
                    binding.searchText.setText(this.searchText);
                }

                Utils.hideActivityKeyboard(requireActivity());
                binding.searchText.clearFocus();

                setEmptyState(false);

                // The id is cast straight to int, so the map must hold it as an Integer.
                brandId = (int) args.get("id");
                loadEvents(true);
                break;
            case SCROLL:
                if (!args.containsKey("count") || !args.containsKey("lastPosition")) {
                    return;
                }
                int count = (int) args.get("count");
                int lastPosition = (int) args.get("lastPosition");

                if(offset == 0) {
                    return;
                } else if(count < lastPosition + 3) {
                    loadMoreBrands();
                }
                break;
        }
    }

    private void loadBrands(Boolean reset) {
        // Resets to 0 or continues after the brands already shown; either way it overwrites the
        // offset used by event paging.
        offset = reset ? 0 : binding.brandList.getItemSize();
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.BRAND_LIST, null, Utils.mapOfValues("search", this.searchText, "type", 0, "offset", this.offset, "limit", this.pageSize),
                new ApiCallback().setResponseListener(model -> this.onBrandListLoaded(reset, model)));
    }

    private void handleSearchEvent(UiSearchBrandBinding binding, InputEvent event) {
        Map args = event.getExtras();
        switch (event.getPayload()) {

            case CHANGE:
                // Each text change restarts the brand search from the first page and hides the
                // event area behind the empty view.
                if (args.containsKey("text") == true && args.get("text") != null) {
                    this.searchText = (String) args.get("text");
                    setEmptyState(true);

                    loadBrands(true);
                    break;
                }
                return;
            case FOCUS_IN:
                if (binding.frameLayout.getVisibility() == View.VISIBLE) {
                    binding.frameLayout.setVisibility(View.GONE);
                }
                break;
            case RETURN:
                if (args.containsKey("text") == true && args.get("text") != null) {
                    this.searchText = (String) args.get("text");
                    setEmptyState(true);
                    loadBrands(true);
                    // RETURN also hides the keyboard, while CHANGE leaves it open.
                    hideKeyboard();
                } else {
                    return;
                }
                break;
        }
    }

    private void handleEventAction(ListEvent event) {
        Map args = event.getExtras();
        switch (event.getPayload()) {
            case CLICK:
                if (isOpeningDetail == true) {
                    return;
                }
                if (args.containsKey("id") == false || args.containsKey("type") == false) {
                    return;
                }

                isOpeningDetail = true;

                // Decodes the id the same way as toggleAlarm before starting the detail screen
                // with the numeric id.
                String decId = Utils.decodeBase64(args.get("id").toString()).replace("EventNode:", "");

                int eventID = Integer.parseInt(decId);

                LinkRouter.getInstance().startActivityWithId(this.requireContext(), new NewsDetailActivity(), eventID);
                break;
            case ALARM:
                // Alarms need a signed-in user; otherwise the sign-in popup opens and nothing is
                // toggled.
                if (UserSession.getInstance().hasCurrentUser()) {
                    if (args.containsKey("id") == false || args.containsKey("alarm") == false) {
                        return;
                    }

                    toggleAlarm((String) args.get("id"), (Boolean) args.get("alarm"));
                } else {
                    startActivity(new Intent(context, UINewSignInPopup.class));
                }
                break;
            case SCROLL:
                if (args.containsKey("count") == false || args.containsKey("lastPosition") == false) {
                    return;
                }
                int count = (int) args.get("count");
                int lastPosition = (int) args.get("lastPosition");

                if(offset == 0) {
                    return;
                } else if(count < lastPosition + 3) {
                    // Unlike brand scrolling, this calls loadEvents directly, so isLoading is what
                    // stops overlapping requests.
                    loadEvents(false);
                }
                break;
            case SHARE:
                // Both url and label must be present, but only url is passed to the share call.
                if (args.containsKey("url") == false || args.containsKey("label") == false) {
                    return;
                }

                Utils.shareText(this.getActivity(), (String) args.get("url"), "share_event");
                break;
        }
    }

    private void onAlarmToggled(String id, ResponseModel model) {
        // A response carrying an error is dropped without any update; only success refreshes the
        // row.
        if (!model.isError()) {
            runOnUiThread(() -> updateAlarmState(id));
            return;
        }
        return;
    }

    private void onAlarmToggleError(NetworkResult result) {
        Log.e("ERROR", "[" + this.getClass().getName() + "] toggle searchBrandEventAlarm : " + result.getStatusCode());
    }

}
