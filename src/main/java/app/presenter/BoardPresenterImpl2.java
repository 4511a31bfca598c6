/*
 * Fetches boards for a brand and category in pages from the board list endpoint and sends likes
 * and unlikes, handing results to a BoardView. loadBoards stores the activity and sends the
 * request, and loadMore reuses that activity, so loadBoards must run before loadMore or toggleLike
 * or they throw. The response handler parses the rows, drops the look-ahead row, moves the shared
 * offset forward and sets hasMore, which gates the next loadMore. Every view call is posted to the
 * activity's UI thread.
 */
package app.presenter;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import com.fasterxml.jackson.core.type.TypeReference;

import app.model2.BoardItem;

public final class BoardPresenterImpl2 implements BoardPresenter2 {
    /**
     * Set by loadBoards and reused by loadMore and toggleLike; null until the first loadBoards
     * call.
     */
    private FragmentActivity activity;
    private final BoardView view;
    /**
     * True only after a response whose page was full; loadMore clears it before requesting, so
     * repeated calls send one request until a non-empty response arrives.
     */
    private boolean hasMore;
    /**
     * Row position of the next page: advanced by the rows kept from each full page, and set back
     * to 0 when loadBoards is called with reset.
     */
    private int offset;
    private int pageSize;

    public BoardPresenterImpl2(BoardView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 31 rows are requested; a full answer yields 30 shown rows and one dropped look-ahead
        // row.
        this.pageSize = 31;
        this.view = view;
    }

    /**
     * isLiked is the current state: true sends an unlike and false a like for the board id; a
     * success only tells the view which board changed, and a failure is logged with its status
     * code.
     */
    @Override
    public void toggleLike(int boardId, boolean isLiked) {
        NetworkManager instance = NetworkManager.getInstance();
        FragmentActivity activity = this.activity;
        // Throws when loadBoards has never stored an activity.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        ApiEndpoint apiEndpoint = isLiked ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE;
        HashMap<String, String> mapOfStrings = Utils.mapOfStrings("id", boardId);
        ApiCallback apiCallback = new ApiCallback();
        apiCallback.setResponseListener(rs -> onLikeResponse(this, boardId, rs));
        apiCallback.setResultListener(rs -> onLikeError(this, rs));
        instance.enqueueFull(activity, apiEndpoint, mapOfStrings, null, apiCallback);
    }

    /**
     * Error responses are ignored; the view hears only of a successful change.
     */
    private static final void onLikeResponse(BoardPresenterImpl2 presenter, int boardId, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            // Posted to the UI thread, since the callback may run on a background thread.
            presenter.activity.runOnUiThread(() -> presenter.view.showLikeUpdated(boardId));
        }
    }

    private static final void onLikeError(BoardPresenterImpl2 presenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        String tag = "ERROR";
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(presenter.getClass().getName());
        sb.append("] setLike : ");
        sb.append(resultModel.getStatusCode());
        Log.e(tag, sb.toString());
    }

    @Override
    public void loadMore(int brandId, int category, boolean reset) {
        // hasMore is cleared before the request so a second call while this page loads does
        // nothing; only a non-empty response from onBoardsLoaded sets it again.
        if (this.hasMore) {
            this.hasMore = false;
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            // Later pages always pass reset false, so the offset built up from earlier pages is
            // sent.
            loadBoards(activity, brandId, category, false);
        }
    }

    @Override
    public void loadBoards(FragmentActivity activity, int brandId, int category, boolean reset) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Without reset the request continues from the stored offset.
        if (reset) {
            this.offset = 0;
        }
        // The category goes out as a bracketed string, e.g. category 5 becomes "[5]", with an
        // empty search term.
        HashMap<String, Object> makeParams = Utils.mapOfValues("search", "", "category", "[" + category + ']', "offset", this.offset, "limit", this.pageSize, "brandId", brandId);
        ApiCallback apiCallback = new ApiCallback();
        // reset is captured and passed on to showBoards with the page.
        apiCallback.setResponseListener(rs -> onBoardsLoaded(this, reset, rs));
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOARD_LIST, makeParams, apiCallback);
    }

    private static final void onBoardsLoaded(BoardPresenterImpl2 presenter, boolean reset, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            // A response without a rows field ends here with no view call.
            if (data.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = data.get("rows");
                try {
                    Object readValue = mapper.readValue(jsonNode.toString(), new TypeReference<ArrayList<BoardItem>>() {
                    });
                    Intrinsics.checkNotNullExpressionValue(readValue, "mapper.readValue(rows.to…ArrayList<Board?>?>() {})");
                    ArrayList<BoardItem> arrayList = (ArrayList) readValue;
                    // An empty page returns early: the view gets showEmpty, and hasMore and offset
                    // stay as they were.
                    if (arrayList.size() == 0) {
                        presenter.activity.runOnUiThread(() -> presenter.view.showEmpty());
                        return;
                    }
                    presenter.hasMore = true;
                    // A full page carries one extra row that only signals another page
                    if (arrayList.size() != 0 && arrayList.size() >= presenter.pageSize) {
                        arrayList.remove(arrayList.size() - 1);
                        // Example: 31 rows arrive, the last is removed and offset goes from 0 to
                        // 30; 12 rows would leave offset unchanged and hasMore false.
                        presenter.offset += arrayList.size();
                    } else {
                        presenter.hasMore = false;
                    }
                    // Copied into a local so the posted view call gets this page's offset even if
                    // the field changes before the UI thread runs it.
                    int newOffset = presenter.offset;
                    presenter.activity.runOnUiThread(() -> presenter.view.showBoards(arrayList, reset, newOffset));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
