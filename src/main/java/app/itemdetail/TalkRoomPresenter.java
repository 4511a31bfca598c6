/*
 * Loads the talk rooms of one item from the ITEM_TALK_ROOM endpoint in pages of 30 and passes them
 * to the view and the adapter. load sends the item id as a path value. After the first page it
 * also sends a lastId cursor and the running offset. On success, the bidder's UserInfo and the
 * room rows are parsed, then on the UI thread the probe row is trimmed, the cursor advances,
 * blocked rooms are filtered out and the result is delivered. loadMore depends on the activity,
 * cursor and flag left by an earlier load. Error responses carrying an errorCode show a retry
 * dialog unless the code is "removed-item".
 */
package app.itemdetail;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import callbacks.ArticleListener;
import callbacks.TalkRoomItems;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.ConfirmDialog;
import app.model2.TalkRoom;
import app.model2.UserInfo;

public final class TalkRoomPresenter implements TalkRoomLoader {
    private final TalkRoomView view;
    private TalkRoomItems adapterView;
    private ArticleListener adapterModel;
    private Activity activity;
    /**
     * Running count of rooms received since the last first-page load. It is sent together with
     * lastId on later pages.
     */
    private int offset;
    private int limit;
    private boolean hasMore;
    private Integer lastId;
    /**
     * Rebuilt on the UI thread at each load. It is used only by the error path to show the retry
     * message.
     */
    private ConfirmDialog dialog;

    public TalkRoomPresenter(TalkRoomView view, TalkRoomItems adapterView, ArticleListener adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        // one extra row shows whether another page exists
        limit = 30 + 1;
    }

    @Override
    public void loadMore(int itemId) {
        // Uses the activity stored by the previous load. Calling this before any load passes a
        // null activity.
        if (hasMore) {
            hasMore = false;
            load(activity, itemId, lastId);
        }
    }

    @Override
    public void load(Activity activity, final int itemId, final Integer lastId) {
        this.activity = activity;
        // A fresh dialog is created for every load, bound to the activity of that call.
        activity.runOnUiThread(() -> dialog = new ConfirmDialog(activity));
        // A first-page load restarts the offset count from zero.
        if (lastId == null) {
            offset = 0;
        }
        // The first page sends only the limit. Later pages send lastId, limit and offset.
        HashMap<String, Object> params = lastId == null ? Utils.mapOfValues("limit", Integer.valueOf(limit)) : Utils.mapOfValues("lastId", lastId, "limit", Integer.valueOf(limit), "offset", Integer.valueOf(offset));
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.ITEM_TALK_ROOM,
                Utils.mapOfStrings("id", itemId), params,
                new ApiCallback()
                        .setResponseListener(responseModel ->
                        {
                            if (!responseModel.isError()) {
                                JsonNode data = responseModel.getData();
                                ObjectMapper mapper = new ObjectMapper();
                                JsonNode bidUser = data.get("bidUser");
                                JsonNode rows = data.get("rows");
                                // A response without rows leaves the view, adapter and paging
                                // state untouched.
                                if (rows != null) {
                                    try {
                                        // A missing bidUser field leaves userInfo null.
                                        UserInfo userInfo = bidUser == null ? null : mapper.readValue(bidUser.toString(), new TypeReference<UserInfo>() {
                                        });
                                        List<TalkRoom> items = mapper.readValue(rows.toString(), new TypeReference<List<TalkRoom>>() {
                                        });
                                        activity.runOnUiThread(() ->
                                        {
                                            // Example: 31 rows from offset 0 set hasMore. Row 31
                                            // is removed, lastId becomes the roomId of row 30 and
                                            // offset becomes 30 for the next request.
                                            hasMore = items.size() != 0 && items.size() >= limit;
                                            if (hasMore) {
                                                items.remove(items.size() - 1);
                                                this.lastId = items.get(items.size() - 1).getRoomId();
                                                this.offset += items.size();
                                            }

                                            ArrayList<TalkRoom> talkRoomArrayList = new ArrayList<>();
                                            talkRoomArrayList.addAll(items);
                                            // Filtering runs after the offset has advanced, so the
                                            // offset counts blocked rooms the server returned even
                                            // though they are not shown.
                                            talkRoomArrayList = Utils.filterOutBlockedTalkRooms(talkRoomArrayList);
                                            view.setTalkRooms(talkRoomArrayList);
                                            adapterModel.onUserLoaded(userInfo);
                                            // Here lastId is the method parameter, not the field,
                                            // so true is passed only for a first-page load.
                                            adapterModel.onRoomsLoaded(talkRoomArrayList, lastId == null);
                                            adapterView.refresh();
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Log.e("ERROR", "ItemTalkRoom_get_responseModel_error");
                            }
                        }).
                        setResultListener(resultModel ->
                        {
                            ResponseModel rm = resultModel.getResponseModel();
                            String message = rm != null ? resultModel.getResponseModel().getMessage() : "null";
                            Log.e("ERROR", "[" + getClass().getName() + "] loadItemTalkRoom : " + resultModel.getStatusCode() + ", message: " + message);
                            // A retry message is shown only when the error body includes an
                            // errorCode. The "removed-item" code produces no dialog.
                            if (null != rm && rm.getData() != null && rm.getData().has("errorCode")) {
                                String errorCode = rm.getData().get("errorCode").asText("");
                                activity.runOnUiThread(() ->
                                {
                                    if (!errorCode.equals("removed-item")) {
                                        dialog.showMessage(
                                                Utils.getStringById(activity, R.string.error_retry_title),
                                                Utils.getStringById(activity, R.string.error_retry_message), false);
                                    }
                                });
                            }

                        }));
    }
}
