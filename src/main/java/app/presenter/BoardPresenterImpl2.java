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

/**
 * Board paging uses the same request-one-extra-row scheme as the other presenters.
 */
public final class BoardPresenterImpl2 implements BoardPresenter2 {
    private FragmentActivity activity;
    private final BoardView view;
    private boolean hasMore;
    private int offset;
    private int pageSize;

    public BoardPresenterImpl2(BoardView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.pageSize = 31;
        this.view = view;
    }

    @Override
    public void toggleLike(int i, boolean z) {
        NetworkManager instance = NetworkManager.getInstance();
        FragmentActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        // When true the flag sends the unlike call, so it holds the current like state.
        ApiEndpoint apiEndpoint = z ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE;
        HashMap<String, String> mapOfStrings = Utils.mapOfStrings("id", i);
        ApiCallback apiCallback = new ApiCallback();
        apiCallback.setResponseListener(rs -> onLikeResponse(this, i, rs));
        apiCallback.setResultListener(rs -> onLikeError(this, rs));
        instance.enqueueFull(activity, apiEndpoint, mapOfStrings, null, apiCallback);
    }

    private static final void onLikeResponse(BoardPresenterImpl2 boardPresenterImpl2, int i, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(boardPresenterImpl2, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            // Posted to the UI thread, since the callback may run on a background thread.
            boardPresenterImpl2.activity.runOnUiThread(() -> boardPresenterImpl2.view.showLikeUpdated(i));
        }
    }

    private static final void onLikeError(BoardPresenterImpl2 boardPresenterImpl2, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(boardPresenterImpl2, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        String tag = "ERROR";
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(boardPresenterImpl2.getClass().getName());
        sb.append("] setLike : ");
        sb.append(resultModel.getStatusCode());
        Log.e(tag, sb.toString());
    }

    @Override
    public void loadMore(int i, int i2, boolean z) {
        // The arguments are used only when a load is really sent; otherwise the call does nothing.
        if (this.hasMore) {
            this.hasMore = false;
            FragmentActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }
            loadBoards(activity, i, i2, false);
        }
    }

    @Override
    public void loadBoards(FragmentActivity activity, int i, int i2, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Only the flag resets the offset; later pages reuse the offset saved from the last
        // response.
        if (z) {
            this.offset = 0;
        }
        // The category is sent as a bracketed string, for example 5 becomes "[5]".
        HashMap<String, Object> makeParams = Utils.mapOfValues("search", "", "category", "[" + i2 + ']', "offset", this.offset, "limit", this.pageSize, "brandId", i);
        ApiCallback apiCallback = new ApiCallback();
        apiCallback.setResponseListener(rs -> onBoardsLoaded(this, z, rs));
        // No error listener is set, so failed requests reach neither the view nor the log.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOARD_LIST, makeParams, apiCallback);
    }

    private static final void onBoardsLoaded(BoardPresenterImpl2 boardPresenterImpl2, boolean z, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(boardPresenterImpl2, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            if (data.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = data.get("rows");
                try {
                    Object readValue = mapper.readValue(jsonNode.toString(), new TypeReference<ArrayList<BoardItem>>() {
                    });
                    Intrinsics.checkNotNullExpressionValue(readValue, "mapper.readValue(rows.to…ArrayList<Board?>?>() {})");
                    ArrayList<BoardItem> arrayList = (ArrayList) readValue;
                    // An empty page shows the empty state and leaves hasMore unchanged.
                    if (arrayList.size() == 0) {
                        boardPresenterImpl2.activity.runOnUiThread(() -> boardPresenterImpl2.view.showEmpty());
                        return;
                    }
                    boardPresenterImpl2.hasMore = true;
                    // A full page carries one extra row that only signals another page
                    if (arrayList.size() != 0 && arrayList.size() >= boardPresenterImpl2.pageSize) {
                        arrayList.remove(arrayList.size() - 1);
                        boardPresenterImpl2.offset += arrayList.size();
                    } else {
                        boardPresenterImpl2.hasMore = false;
                    }
                    // The view gets the reset flag and the new offset; the list is not kept in the
                    // presenter.
                    int newOffset = boardPresenterImpl2.offset;
                    boardPresenterImpl2.activity.runOnUiThread(() -> boardPresenterImpl2.view.showBoards(arrayList, z, newOffset));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
