/*
 * Loads a paged board list and a list of followed brands through NetworkManager, and sends like or
 * unlike requests for a board. loadBoards stores the Activity that likeBoard and loadMoreBoards
 * later post to, so a loadBoards call must come before either of them. Each board request asks for
 * 31 rows. A full reply means another page exists, and it moves boardOffset past the 30 rows kept,
 * which is the offset loadMoreBoards requests next. Responses arrive in ApiCallback listeners,
 * which update the accumulated lists and then hand them to the view and adapter callbacks on the
 * UI thread.
 */
package app.presenter3;

import android.app.Activity;
import android.util.Log;

import app.adapter4.BoardAdapterView;
import app.adapter4.FeedListCallback;
import app.adapter4.ResultListCallback;
import app.adapter4.TalkAdapterView;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.Brand;
import app.model2.TalkItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.fasterxml.jackson.core.type.TypeReference;

public final class BoardListPresenterImpl implements BoardListPresenter {

    private final BoardListView view;
    private final BoardAdapterView brandAdapterView;
    private final FeedListCallback brandAdapterModel;

    private final TalkAdapterView talkAdapterView;
    private final ResultListCallback talkAdapterModel;

    /**
     * Null until loadBoards runs; loadFollows uses its own Activity argument and never assigns
     * this field.
     */
    private Activity activity;

    /**
     * Sent as the page size to the board endpoint and used by both parsers as the full-reply
     * threshold; with 31, a full reply keeps 30 rows.
     */
    private int limit = 31;

    private boolean hasMoreFollows;
    private int followOffset;
    /**
     * Accumulates followed brands since the last load with offset 0, each marked followed.
     */
    private List<Brand> follows = new ArrayList<>();

    /**
     * hasMoreBoards gates loadMoreBoards, boardOffset is the next offset to request, and boards
     * holds every page since the last offset-0 load after blocked-user filtering.
     */
    private boolean hasMoreBoards;
    private int boardOffset;
    private List<TalkItem> boards = new ArrayList<>();

    public BoardListPresenterImpl(BoardListView view, BoardAdapterView brandAdapterView,
                              FeedListCallback brandAdapterModel,
                              TalkAdapterView talkAdapterView,
                              ResultListCallback talkAdapterModel) {
        this.view = view;
        this.brandAdapterView = brandAdapterView;
        this.brandAdapterModel = brandAdapterModel;
        this.talkAdapterView = talkAdapterView;
        this.talkAdapterModel = talkAdapterModel;
    }

    @Override
    public void likeBoard(TalkItem item, int position) {
        NetworkManager manager = NetworkManager.getInstance();
        // The endpoint follows the item's current state: a liked item gets BOARD_UNLIKE, otherwise
        // BOARD_LIKE. Only a non-error response reaches view.updateBoard, with the same item and
        // position passed in; the item itself is not modified here.
        manager.enqueueFull(activity,
                item.isLiked() ? ApiEndpoint.BOARD_UNLIKE : ApiEndpoint.BOARD_LIKE,
                Utils.mapOfStrings("id", item.getId()),
                null,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                activity.runOnUiThread(() -> view.updateBoard(item, position));
                            }
                        })
                        .setResultListener(resultModel -> {
                            // Logs the status code and the response message, or the text null when
                            // no response model came back.
                            Log.e("ERROR", "[" + getClass().getName() +
                                    "] api_articles_board_like : " +
                                    resultModel.getStatusCode() +
                                    ", error: " + Optional.ofNullable(resultModel.getResponseModel())
                                    .map(ResponseModel::getMessage)
                                    .orElse("null"));
                        }));
    }

    @Override
    public void loadMoreBoards() {
        if (hasMoreBoards) {
            // Cleared before the request so repeated scroll events enqueue one request; the
            // response sets it true again only when another full page arrives.
            hasMoreBoards = false;
            loadBoards(activity, boardOffset);
        }
    }

    @Override
    public void loadFollows(Activity activity, int offset) {
        NetworkManager manager = NetworkManager.getInstance();
        // No query parameters are sent, so offset only decides whether the stored list is replaced
        // (0) or appended to.
        manager.enqueueWithParams(activity,
                ApiEndpoint.FOLLOW_LIST,
                null,
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (responseModel.isError()) {
                                return;
                            }
                            JsonNode data = responseModel.getData();
                            if (data.has("rows")) {
                                ObjectMapper mapper = new ObjectMapper();
                                JsonNode jsonRows = data.get("rows");
                                try {
                                    // The local follows shadows the field; this.follows below is
                                    // the accumulated list.
                                    List<Brand> follows = mapper.readValue(jsonRows.toString(),
                                            new TypeReference<List<Brand>>() {
                                            });
                                    for (Brand brand : follows) {
                                        brand.setFollowed(true);
                                    }
                                    if (offset == 0) {
                                        this.follows.clear();
                                    }
                                    // One row more than a page is requested; its presence means another page exists.
                                    if (follows.size() >= limit) {
                                        follows.remove(follows.size() - 1);
                                        // Example: 31 rows arrive, 30 remain and followOffset
                                        // grows by 30.
                                        this.followOffset += follows.size();
                                        hasMoreFollows = true;
                                    } else {
                                        hasMoreFollows = false;
                                    }
                                    this.follows.addAll(follows);
                                    activity.runOnUiThread(() -> {
                                        // The adapter gets a reference to the field, which later
                                        // loads clear or extend.
                                        brandAdapterModel.onListLoaded(this.follows);
                                    });
                                } catch (IOException e) {
                                    // A parse failure is only printed; the stored list and the UI
                                    // keep their previous state.
                                    e.printStackTrace();
                                }
                            } else {
                                Log.e("ERROR", "rows does not exist.");
                            }
                        })
                        .setResultListener(resultModel -> {
                            Log.e("ERROR", "[" + getClass().getName() +
                                    "] api_get_common_brand_follow : " +
                                    resultModel.getStatusCode() +
                                    ", error: " + Optional.ofNullable(resultModel.getResponseModel())
                                    .map(ResponseModel::getMessage)
                                    .orElse("null"));
                        }));
    }

    @Override
    public void loadBoards(Activity activity, int offset) {
        this.activity = activity;
        NetworkManager manager = NetworkManager.getInstance();
        // A first-page load resets boardOffset; later loads keep the value advanced by the
        // previous response.
        if (offset == 0) {
            this.boardOffset = offset;
        }
        manager.enqueueWithParams(activity,
                ApiEndpoint.BOARD_LIST_V3,
                Utils.mapOfValues("offset",offset,"limit",limit),
                new ApiCallback()
                        .setResponseListener(responseModel -> {
                                    if (!responseModel.isError()) {
                                        if (responseModel.getData() != null) {
                                            JsonNode list = responseModel.getData().get("rows");
                                            ObjectMapper mapper = new ObjectMapper();
                                            try {
                                                ArrayList<TalkItem> talkList = (ArrayList<TalkItem>) mapper.readValue(list.toString(), new TypeReference<ArrayList<TalkItem>>() {
                                                });

                                                if (offset == 0) {
                                                    // Clearing waits for a successful parse, so a failed
                                                    // first-page reload leaves the old boards in place.
                                                    boards.clear();
                                                }
                                                if (talkList.size() >= limit) {
                                                    talkList.remove(talkList.size() - 1);
                                                    // Worked example: offset 0 returns 31 rows, one is
                                                    // dropped and boardOffset becomes 30; a second page
                                                    // of 12 rows sets hasMoreBoards false and leaves
                                                    // boardOffset at 30.
                                                    this.boardOffset += talkList.size();
                                                    hasMoreBoards = true;
                                                } else {
                                                    hasMoreBoards = false;
                                                }
                                                // Blocked-user posts are filtered from the trimmed
                                                // list, so the extra 31st row is never shown.
                                                ArrayList<TalkItem> visibleTalks = Utils.filterOutBlockedTalkItems(talkList);
                                                boards.addAll(visibleTalks);
                                             activity.runOnUiThread(() -> {
                                                    // The view and the adapter callback receive the same
                                                    // accumulated list, on the UI thread.
                                                    view.showBoards(boards);
                                                 talkAdapterModel.onListLoaded(boards);
                                                });
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Error responses are only logged and leave boards and the
                                        // paging state unchanged.
                                        Log.e("[" + getClass().getName() + "]", "talk presenter responseModel error");
                                    }
                                }
                        )
                        .
                                setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().

                                        getName() + "] api_articles_boards : " +
                                        resultModel.getStatusCode() +
                                        ", error: " + Optional.ofNullable(resultModel.getResponseModel())
                                        .map(ResponseModel::getMessage)
                                        .orElse("null"))))
                ;
            }
}
