/*
 * Shows a paged board list for one brand and category, loading pages from the board-list endpoint
 * and reacting to events from the bound list view. onEvent handles each row event: RELOAD restarts
 * from offset 0, SCROLL near the end asks for the next page, and LIKE toggles a like on the server
 * and then refreshes the row. CLICK and qualifying SCROLL events go to the caller's handler. Every
 * request path shares the loading flag and nextOffset, so only one request runs at a time and each
 * page continues from the offset the previous response gave. The list reloads from the start on
 * each resume and on each category change.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import app.analytics.ResultCallback;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.data.ListEvent;
import app.databinding.ListBoardBinding;
import app.model2.BoardItem;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class BoardListFragment extends Fragment {

    private ListBoardBinding binding;
    private Context         context;
    /**
     * Set while a list request is in flight; requestList returns early while it is true, so
     * overlapping triggers such as a resume and a scroll do not load twice.
     */
    private boolean loading = false;
    /**
     * Sent to the server wrapped in brackets, so category 1 becomes "[1]".
     */
    private int         category = 0;
    private int      brandId;
    private ResultCallback<ListEvent> eventHandler;

    private final int    pageSize = 10;
    /**
     * Taken from the response's after field; while it is 0, scroll paging and refreshBoardList
     * load nothing more.
     */
    private int nextOffset = 0;


    /**
     * The system recreates the fragment through this one; brandId comes back from the arguments.
     */
    public BoardListFragment() {
    }

    /**
     * Keeps the id in the arguments so onCreate can restore it after recreation; a recreated
     * instance has no handler, so CLICK and SCROLL forwarding stop there.
     */
    public BoardListFragment(int id, ResultCallback<ListEvent> callback) {
        brandId     = id;
        eventHandler = callback;
        Bundle args = new Bundle();
        args.putInt("brandId", id);
        setArguments(args);
    }

    /**
     * Only a first page can show the empty container; an empty later page takes the else branch
     * and appends nothing.
     */
    private void updateList(boolean initial, List<BoardItem> posts) {
        if (initial && posts.size() == 0) {
            binding.container.setVisibility(View.VISIBLE);
            binding.board.clearItems();
        } else {
            binding.container.setVisibility(View.GONE);
            binding.board.appendItems(posts, initial);
        }
    }

    /**
     * myLike is the row's current state, so true sends the unlike request and false the like
     * request; on success the post id is passed to refreshItem.
     */
    private void setLike(int id, boolean myLike) {
        NetworkManager.getInstance().enqueueFull(context,
                myLike ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE,
                Utils.mapOfStrings("id", id), null,
                new ApiCallback()
                        .setResponseListener(model -> onLikeResponse(id, model))
                        .setResultListener(res -> onLikeError(res)));
    }

    private void onLikeResponse(int id, ResponseModel model) {
        if (model.isError()) return;
        refreshItem(id);
    }

    private void onLikeError(NetworkResult res) {
        Log.e("ERROR", "[" + getClass().getName() + "] setLike : " + res.getStatusCode());
    }

    private void onEvent(ListEvent e) {
        Map<String, Object> extras = e.getExtras();
        // Cases that return end here; only CLICK and SCROLL reach the handler call after the
        // switch.
        switch (e.getPayload()) {
            case RELOAD:
                requestList(true);
                return;

            case CLICK:
                if (eventHandler == null || !extras.containsKey("id")) return;
                break;

            case LIKE:
                if (!extras.containsKey("id") || !extras.containsKey("myLike")) return;
                setLike((int) extras.get("id"), (boolean) extras.get("myLike"));
                return;

            case SCROLL:
                if (!extras.containsKey("count") || !extras.containsKey("lastPosition")) {
                    return;
                }
                int    count = (int) extras.get("count");
                int lastPosition = (int) extras.get("lastPosition");

                // Asks for the next page once the last visible position reaches count - 1, e.g.
                // count 10 and lastPosition 9 gives 10 < 11.
                if (nextOffset != 0 && count < lastPosition + 2) requestList(false);
                // The scroll event is forwarded only when it carries a d extra and a handler
                // exists.
                if (eventHandler == null || !extras.containsKey("d")) return;
                break;

            default:
                return;
        }
        eventHandler.onResult(e);
    }

    /**
     * The category changes even if the reload is dropped because a request is already in flight.
     */
    private void setCategory(Integer index) {
        category = index;
        requestList(true);
    }

    private void requestList(boolean initial) {
        if (loading) return;
        loading = true;

        if (initial) nextOffset = 0;
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.BOARD_LIST,
                Utils.mapOfValues(
                        "search", "",
                        "category", "[" + category + "]",
                        "offset", nextOffset,
                        "limit", pageSize,
                        "brandId", brandId
                ),
                new ApiCallback()
                        .setResponseListener(model -> {
                            // A response without both after and rows leaves the offset and the
                            // list untouched, but loading is still cleared below.
                            if (!model.isError()) {
                                JsonNode data = model.getData();
                                if (data.has("after") && data.has("rows")) {
                                    ObjectMapper mapper = new ObjectMapper();
                                    // A missing or non-numeric after becomes 0, which ends paging.
                                    nextOffset = data.get("after").asInt(0);
                                    JsonNode rows = data.get("rows");
                                    try {
                                        List<BoardItem> posts = mapper.readValue(
                                                rows.toString(), new TypeReference<List<BoardItem>>() {
                                                });
                                        // The response may come off the main thread, so the view
                                        // update is posted to the UI thread; a fragment already
                                        // detached has no activity and drops the page.
                                        Activity activity = getActivity();
                                        if (activity != null) activity.runOnUiThread(() -> {
                                            updateList(initial, posts);
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Cleared on every completed response, error or not; the result
                            // listener clears it on failure, so later triggers are accepted.
                            loading = false;
                        })
                        .setResultListener(res -> loading = false)
        );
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_board, container, false);

        binding.setItems(e -> onEvent(e));
        binding.categoryView.setItems("SSOLTALK", "SELL", "Q&A");
        // The category selector's index becomes the new category and triggers a reload from the
        // first page.
        binding.setCount(index -> setCategory(index));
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
        // Each resume reloads from the first page, including the first time the fragment is shown.
        requestList(true);
    }

    /**
     * From onLikeResponse the value passed here is the post id; the refresh runs on the UI thread
     * and is skipped once the fragment is detached.
     */
    public void refreshItem(int index) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> {
            binding.board.refreshItem(index);
        });
    }

    public int getCategory() {
        return category;
    }

    /**
     * ListBoard asks for the next page when a row near the end of the sell list is bound;
     * nextOffset 0 means no more pages, as for SCROLL.
     */
    public void refreshBoardList() {
        if (nextOffset != 0) requestList(false);
    }
}
