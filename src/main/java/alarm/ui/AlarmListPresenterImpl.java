/*
 * Fetches the user's alarm list from the network page by page and hands it to the view split into
 * today's and earlier entries. loadAlarms either starts over, clearing the accumulated list, or
 * appends the next page using the id of the last loaded alarm as a cursor. The response callback
 * parses the rows, trims the extra row of a full page, adds the rest to the shared list, moves the
 * cursor and posts the result to the UI thread. reloadIfPending loads the next page only after a
 * response has marked one as pending, reusing the Activity stored by loadAlarms. Error replies and
 * failed calls show a retry dialog.
 */
package alarm.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.MyNotification;
import app.model2.NotificationData;

public final class AlarmListPresenterImpl implements AlarmListPresenter {

    private final AlarmListView view;
    /**
     * All alarms loaded since the last fresh load; every response redraws the view from this whole
     * list.
     */
    private ArrayList<MyNotification> alarms;
    /**
     * True when the last response filled a whole page; reloadIfPending consumes it.
     */
    private boolean pendingReload;
    private ConfirmDialog dialog;
    private Activity activity;
    /**
     * Id of the last alarm in the accumulated list, sent as the alarmId cursor when the next page
     * is appended.
     */
    private int lastId;
    /**
     * The cursor in effect before the latest append, reset to 0 by a fresh load; an append request
     * is sent only when it differs from lastId.
     */
    private int previousLastId;
    /**
     * Set only on a fresh load, from the response's last call date, and passed unchanged to the
     * view on later appends; empty when that date is absent.
     */
    private String totalCount = "";
    /**
     * Each request asks for this many rows; a page that comes back this full has its last row
     * dropped, which is taken as a sign that more exist, so at most 30 rows are added per page.
     */
    private int pageSize = 31;

    public AlarmListPresenterImpl(AlarmListView view) {
        this.view = view;
        alarms = new ArrayList<MyNotification>();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void loadAlarms(final Activity activity, final boolean isAddList) {
        this.activity = activity;
        AlarmListPresenterImpl presenter = this;
        // A new dialog is bound to the Activity passed in on each call, so error messages appear
        // on the current screen.
        dialog = new ConfirmDialog(activity);
        // A fresh load discards earlier pages; an append keeps them and adds to the end.
        if (alarms == null || alarms.isEmpty() || !isAddList) {
            alarms.clear();
        }
        // Fresh loads are always sent, but an append is sent only when the cursor has moved;
        // before any load both cursors are 0, so an append at that point sends nothing.
        if (lastId != previousLastId || !isAddList) {
            HashMap<String, Object> params;
            // Appends pass the cursor as alarmId; a fresh load sends only the limit.
            if (isAddList) {
                params = Utils.mapOfValues(
                        "alarmId", lastId,
                        "limit", pageSize);
            } else {
                params = Utils.mapOfValues(
                        "limit", pageSize);
            }
            // The response listener handles server replies; the result listener logs the status
            // code and message and shows the same retry dialog.
            NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.USER_ALARM_LIST,
                    params, new ApiCallback()
                            .setResponseListener(responseModel -> {
                                // An error reply only logs and shows the retry dialog; the list,
                                // the cursors and the pending flag stay as they were.
                                if (responseModel.isError()) {
                                    // [E] 메시지 처리
                                    activity.runOnUiThread(() -> {
                                        dialog.showMessage(activity.getResources().getString(R.string.error_retry_title),
                                                activity.getString(R.string.error_retry_message), false);
                                    });
                                    Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadUsersAlarms : responseModel error");
                                } else {
                                    // Shadows the field: it holds just this response's page, while
                                    // presenter.alarms holds everything loaded so far.
                                    ArrayList<MyNotification> alarms;

                                    if (responseModel.getData() != null) {
                                        JsonNode jnResultData = responseModel.getData();
                                        ObjectMapper objectMapper = new ObjectMapper();

                                        /* 데이터가 0인 경우 */
                                        ArrayNode jnArrData = JsonHelper.toList(jnResultData.get("rows"));
                                        // With no rows the view is told it is empty and nothing
                                        // else changes, so pendingReload keeps its value and the
                                        // cursors do not move.
                                        if (jnArrData.size() == 0) {
                                            Log.i("loadUsersAlarms : ", "data zero");
                                            view.showEmpty();
                                            return;
                                        }


                                        try {
                                            // Analytics and totalCount are taken only on a fresh
                                            // load, so appends keep the value from the first page.
                                            if (!isAddList) { // 첫 정보 가져올때만 실행
                                                FirebaseTracker.getInstance().logScreenItem(FirebaseTracker.Screen.SC_ALARM_LIST, "", FirebaseTracker.EntrySource.LIST);
                                                NotificationData notificationData = objectMapper.readValue(jnResultData.toString(), new TypeReference<NotificationData>() {
                                                });
                                                totalCount = notificationData.getLastCallDate() != null ? String.valueOf(notificationData.getLastCallDate()) : "";
                                            }

                                            // Only the rows array, not the whole data object, is
                                            // read into the page list.
                                            alarms = objectMapper.readValue(jnArrData.toString(),
                                                    new TypeReference<ArrayList<MyNotification>>() {
                                                    });

                                            // true 일 경우 이후 데이터를 가져온다.
                                            boolean more = false;

                                            // 페이징 데이터의 마지막 데이터 여부 처리
                                            if (alarms.size() != 0 && alarms.size() >= pageSize) {
                                                // 마지막 데이터는 잘라낸다.
                                                alarms.remove(alarms.size() - 1);

                                                // 이 경우 이후 데이터를 가져오라는 판단한다.
                                                more = true;
                                            }

                                            // more is true only when the page had at least
                                            // pageSize rows before its last row was removed: 31
                                            // rows leave 30 and set pendingReload, while 12 rows
                                            // are all kept and clear it.
                                            setPendingReload(more);
                                            // Adding the page before the cursor lines below lets
                                            // lastId read the final element of the combined list,
                                            // which is the last kept row of this page.
                                            presenter.alarms.addAll(alarms);

                                            // Saving the old cursor on an append lets the next
                                            // call detect that nothing new arrived; a fresh load
                                            // starts the cursor history over.
                                            previousLastId = isAddList ? lastId : 0;
                                            // auto setting lastPostId
                                            lastId = alarms.size() > 0 ? presenter.alarms.get(presenter.alarms.size() - 1).getId() : 0;

                                            // 기존에 List를 Today와 Previous 로 나눈다.
                                            // get today
                                            long now = System.currentTimeMillis();
                                            // Today's date is formatted in the device's default
                                            // time zone as yyyy-MM-dd, to match against the part
                                            // of modified before its 'T'.
                                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = new Date(now);
                                            String todayFormatted = dayFormat.format(date);

                                            // Both lists are rebuilt on each response from all
                                            // loaded alarms, so the view gets every page so far,
                                            // not just the new one.
                                            ArrayList<MyNotification> alarmsToday = new ArrayList<MyNotification>();
                                            ArrayList<MyNotification> alarmsPrevious = new ArrayList<MyNotification>();

                                            // Only the text before the first 'T' of modified is
                                            // compared; if there is no 'T' the whole string is
                                            // compared, and anything not equal to today goes to
                                            // the earlier list.
                                            for (MyNotification notification : presenter.alarms) {
                                                // 1. 날짜 여부 확인
                                                String[] words = notification.getModified().split("T", -1);

                                                // 1. 오늘인 경우
                                                if (todayFormatted.equals(words[0])) {
                                                    alarmsToday.add(notification);
                                                } else {
                                                    alarmsPrevious.add(notification);
                                                }
                                            }

                                            // The view is updated on the UI thread, like the
                                            // dialog calls in these listeners.
                                            activity.runOnUiThread(() -> {
                                                view.showAlarms(alarmsToday, alarmsPrevious, totalCount);
                                            });


                                        } catch (IOException e) {
                                            // Parse failures propagate to the caller unchecked.
                                            throw new RuntimeException(e);
                                        }

                                    } else {
                                        // A reply without data shows the empty state.
                                        Log.i("loadUsersAlarms : ", "response_data_null");
                                        activity.runOnUiThread(() -> {
                                            view.showEmpty();
                                        });
                                    }
                                }
                            })
                            .setResultListener(resultModel -> {
                                // Uses the text "null" when there is no response model to read a
                                // message from.
                                String errorMsg = resultModel.getResponseModel() != null ? resultModel.getResponseModel().getMessage() : "null";
                                Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_users_alarms" + " : " + resultModel.getStatusCode() + ", message: " + errorMsg);
                                activity.runOnUiThread(() -> {
                                    dialog.showMessage(activity.getString(R.string.error_retry_title),
                                            activity.getString(R.string.error_retry_message), false);
                                });
                            }));
        }
    }

    @Override
    public void reloadIfPending() {
        // The flag is cleared before loading, so a second call made before the reply arrives sends
        // no duplicate request; the load appends, using the Activity stored by the last
        // loadAlarms.
        if (pendingReload) {
            setPendingReload(false);
            loadAlarms(activity, true);
        }
    }

    /**
     * Also called by the response listener with whether a further page exists.
     */
    public void setPendingReload(boolean flag) {
        pendingReload = flag;
    }
}
