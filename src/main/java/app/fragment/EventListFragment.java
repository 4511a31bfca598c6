/*
 * Shows a paged list of event content for one brand and turns row actions into server calls or
 * screen changes. onEvent dispatches each list event. Clicks and comment taps open a detail screen
 * for a result, likes and alarms call the server and refresh the row when it answers, share passes
 * the url to a share helper, and scrolling near the end loads the next page. loadEvents is the one
 * loader and shares the loading flag and nextOffset with every trigger, so only one request runs
 * at a time. The first page loads when the view is created, and again on resume only when search
 * history reports a change; results from the detail screen write the row's alarm state and comment
 * count back.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.ResultCallback;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.constants.NodeType;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.ListContentBinding;
import app.model2.Content;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class EventListFragment extends Fragment {

    private ListContentBinding binding;
    private Context                   context;
    private boolean refreshOnResume = true;
    private boolean loading = false;
    /**
     * Used for every detail screen started here; onActivityResult ignores results that carry any
     * other code.
     */
    private int     requestCode = 100;
    private int brandId;
    private ResultCallback<ListEvent> eventHandler;

    /**
     * Rows asked for per request, sent as limit.
     */
    private final int pageSize = 20;
    /**
     * Comes from the response's after field; 0 means a fresh load starts from the top, and scroll
     * paging is skipped while it is 0.
     */
    private int nextOffset = 0;

    /**
     * The system recreates the fragment through this one; brandId comes back from the arguments.
     */
    public EventListFragment() {
    }

    /**
     * Stores brandId in the arguments so onCreate can restore it after recreation; the handler is
     * set only through this constructor.
     */
    public EventListFragment(int brandId, ResultCallback<ListEvent> eventHandler) {
        this.brandId     = brandId;
        this.eventHandler = eventHandler;
        Bundle args = new Bundle();
        args.putInt("brandId", brandId);
        setArguments(args);
    }

    /**
     * alarm is the row's current state, so true removes the alarm and false sets it; on success
     * the row at position is refreshed.
     */
    private void setAlarm(int id, boolean alarm, int position) {
        NetworkManager.getInstance().enqueueFull(context,
                alarm ? ApiEndpoint.NEWS_REMOVE_ALARM : ApiEndpoint.NEWS_ALARM,
                Utils.mapOfStrings(
                        "id", id
                ),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onAlarmResponse(position, model))
        );
    }

    /**
     * like is the current state, so true sends unlike and false sends like; on success the row at
     * position is refreshed through refreshCount.
     */
    private void setLike(int id, boolean like, int position) {
        NetworkManager.getInstance().enqueueFull(context,
                like ? ApiEndpoint.SYVEVIO_UNLIKE : ApiEndpoint.SYVEVIO_LIKE,
                Utils.mapOfStrings(
                        "id", id
                ),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onLikeResponse(position, model))
        );
    }

    /**
     * Runs on the UI thread when loadEvents posts it; a parse failure only logs and leaves the
     * list as it was.
     */
    private void showEvents(ObjectMapper mapper, JsonNode rows, boolean initial) {
        try {
            List<Content> events = mapper.readValue(
                    rows.toString(), new TypeReference<List<Content>>() {
                    });
            // Only the first page can show the empty view; an empty later page appends nothing.
            if (initial && events.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.listContent.clearContents();
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.listContent.appendContents(events, initial);
                binding.listContent.setDDayInfo(rows);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onEvent(ListEvent e) {
        Map<String, Object> extras = e.getExtras();
        // Stays 0 when an event has no position extra, so the action then targets the first row.
        int position = 0;
        switch (e.getPayload()) {
            case CLICK:
                if (eventHandler == null || !extras.containsKey("id") || !extras.containsKey("type")) return;
                int id = (int) extras.get("id");
                if (extras.containsKey("position")) position = (int) extras.get("position");
                // Rewrites the event's own extras in place: id becomes the encodeBase64 result of
                // "EventNode:" plus the id, e.g. "EventNode:42" for id 42, and type becomes the
                // event node type.
                extras.replace("id", Utils.encodeBase64("EventNode:" + id));
                extras.replace("type", NodeType.event);
                Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
                // The detail screen gets the plain numeric id, read before the extras were
                // replaced.
                intent.putExtra("id", Integer.valueOf(id));
                // onActivityResult reads newsPosition from the returned data to choose the row to
                // update.
                intent.putExtra("newsPosition", position);
                startActivityForResult(intent, requestCode);
                break;

            case SHARE:
                // Both url and label are required, but only the url is shared.
                if (!extras.containsKey("url") || !extras.containsKey("label")) return;
                Utils.shareText(getActivity(), (String) extras.get("url"), "share_event");
                break;

            case RELOAD:
                loadEvents(true);
                break;

            case ALARM:
                if (!extras.containsKey("id") || !extras.containsKey("myAlarm")) return;
                if (extras.containsKey("position")) position = (int) extras.get("position");
                // Without a signed-in user the sign-in popup opens instead, and no request is
                // sent.
                if (UserSession.getInstance().getCurrentUser() != null) {
                    setAlarm((int) extras.get("id"), (boolean) extras.get("myAlarm"), position);
                } else {
                    LinkRouter.getInstance().startActivityOf(requireActivity(), new UINewSignInPopup());
                }
                break;

            case LIKE:
                if (!extras.containsKey("id") || !extras.containsKey("myLike")) return;
                if (extras.containsKey("position")) position = (int) extras.get("position");
                setLike((int) extras.get("id"), (boolean) extras.get("myLike"), position);
                break;

            case COMMENT:
                if (!extras.containsKey("id")) return;
                id = (int) extras.get("id");
                if (extras.containsKey("position")) position = (int) extras.get("position");
                intent = new Intent(requireContext(), NewsDetailActivity.class);
                intent.putExtra("id", Integer.valueOf(id));
                // Opens the same detail screen as CLICK with isMoveComment set, and leaves the
                // event's extras unchanged.
                intent.putExtra("isMoveComment", true);
                intent.putExtra("newsPosition", position);
                startActivityForResult(intent, requestCode);
                break;

            case SCROLL:
                if (!extras.containsKey("count") || !extras.containsKey("lastPosition")) return;
                int count = (int) extras.get("count");
                int lastPosition = (int) extras.get("lastPosition");


                // Loads the next page once the last visible position reaches count - 1, e.g. count
                // 20 and lastPosition 19 gives 20 < 21.
                if (nextOffset != 0 && count < lastPosition + 2) {
                    loadEvents(false);
                }
                break;

            default:
                break;
        }
    }

    private void notifyAlarmChanged(int index) {
        binding.listContent.refreshItem(index);
    }

    private void onAlarmResponse(int position, ResponseModel model) {
        Activity activity = getActivity();
        // Error responses and a detached fragment skip the refresh; otherwise it is posted to the
        // UI thread.
        if (model.isError() || activity == null) return;
        activity.runOnUiThread(() -> {
            // The row's position in the list is refreshed.
            notifyAlarmChanged(position);
        });
    }

    private void notifyLikeChanged(int index) {
        refreshCount(index);
    }

    private void onLikeResponse(int position, ResponseModel model) {
        Activity activity = getActivity();
        // On success the row goes through refreshCount, which posts to the UI thread again.
        if (model.isError() || activity == null) return;
        activity.runOnUiThread(() -> {
            // The row's position in the list is updated.
            notifyLikeChanged(position);
        });
    }

    private void notifyCommentChanged(int index) {
        binding.listContent.refreshItem(index);
    }
    /**
     * Posts a row refresh to the UI thread after a comment change; the fragment must be attached,
     * since getActivity is dereferenced directly.
     */
    public void onCommentAdded(int index) {
        getActivity().runOnUiThread(() -> {
            notifyCommentChanged(index);
        });
    }

    public void refreshCount(int index) {
        getActivity().runOnUiThread(() -> {
            updateCount(index);
        });
    }

    private void updateCount(int index) {
        binding.listContent.refreshItem(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this fragment's request code are handled, and only RESULT_OK with data
        // changes anything.
        if (this.requestCode != requestCode) return;
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    int position = data.getIntExtra("newsPosition", 0);
                    int commentCount = data.getIntExtra("commentCount", 0);
                    int alarmCount = data.getIntExtra("alarmCount", 0);
                    boolean isMyAlarm = data.getBooleanExtra("isMyAlarm", false);
                    // A result without newsPosition yields 0 and updates the first row; only a
                    // negative position skips the update.
                    if (position >= 0) {
                        // Missing alarm extras become false and 0, and a missing comment count
                        // becomes 0, so those values are written to the row as they are.
                        binding.listContent.updateLikeState(position, isMyAlarm, alarmCount);
                        binding.listContent.updateCommentCount(position, commentCount);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Restores brandId after recreation through the no-argument constructor.
        if (getArguments() != null) brandId = getArguments().getInt("brandId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false);
        // The first page is requested each time the view is created.
        loadEvents(true);

        binding.setItems(e -> onEvent(e));

        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchHistory searchHistory = SearchHistory.INSTANCE;
        // Reloads on resume only when search history has a pending notification, then clears it so
        // the next resume does not reload again.
        if (searchHistory.hasNotifiedValue()) {
            loadEvents(true);
            searchHistory.setHasNotified(false);
            refreshOnResume = false;
        }
    }

    /**
     * While a request is in flight this returns at once, so a scroll during a reload is dropped
     * rather than queued.
     */
    private void loadEvents(boolean initial) {
        if (loading) return;
        loading = true;

        if (initial) nextOffset = 0;

        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.EVENT_LIST,
                Utils.mapOfValues(
                        "order", "modified",
                        "category", "",
                        "search", "",
                        "offset", nextOffset,
                        "limit", pageSize,
                        "brandId", brandId
                ),
                new ApiCallback()
                        .setResponseListener(model -> {
                            if (!model.isError()) {
                                JsonNode data = model.getData();

                                // A response lacking after or rows changes nothing, though loading
                                // is still cleared.
                                if (data.has("after") && data.has("rows")) {
                                    ObjectMapper mapper = new ObjectMapper();
                                    // A missing or non-numeric after becomes 0, which ends scroll
                                    // paging.
                                    nextOffset = data.get("after").asInt(0);
                                    JsonNode rows = data.get("rows");

                                    // Rows are parsed and shown on the UI thread; a detached
                                    // fragment drops the page.
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(() -> {
                                                showEvents(mapper, rows, initial);
                                            }
                                    );
                                }
                            }
                            // Cleared for every completed response; the result listener clears it
                            // on failure, so later loads are accepted.
                            loading = false;
                        })
                        .setResultListener(res -> loading = false)
        );
    }
}
