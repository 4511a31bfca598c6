/*
 * Shows one limited-release item and lets the user order it or set an alarm for it. onCreate reads
 * the brand and item ids from the launching intent, builds the list adapter and the top-bar fade,
 * and requests the item detail from the server. A successful response is mapped with Jackson into
 * an item and its option list, and bindBrandItem fills the adapter, share icon, status area and
 * alarm icon on the UI thread; failures show a retry dialog or a message dialog handed to the link
 * router. The item status decides whether the status text acts as an order button, which checks
 * sign-in, phone, and block date before opening the order option screen. The alarm icon sends an
 * add or remove request based on the item's current alarm flag, and onResume re-reads the sign-in
 * state and user id.
 */
package com.fw.ssoldot.view.limited;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.limited.detail.LimitedDetailAdapter;
import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import ui.base.BaseKeyboardActivity;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import dialogs.ProgressDialog;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.LimitedBrandItem;
import app.model2.LimitedOptionInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.image.UIImageSlider;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import java.util.Objects;

import com.fasterxml.jackson.core.type.TypeReference;

public final class UILimitedDetail extends BaseKeyboardActivity {
    public static final Companion Companion = new Companion();

    private LimitedDetailAdapter limitedDetailAdapter;
    /**
     * Both ids come from the launching intent in onCreate and default to 0 when the extras are
     * missing.
     */
    private int brandId;
    private int itemId;
    /**
     * Id of the current user, set in onCreate and onResume; it keeps its previous value, 0 at
     * first, while no user is signed in.
     */
    private int userId;
    /**
     * Running sum of vertical scroll deltas, used for the top-bar fade; reset to 0 when an item is
     * bound and the list is scrolled back to the top.
     */
    private int scrollOffset;
    /**
     * Inverted after each successful alarm add or remove.
     */
    private boolean alarmToggled;
    /**
     * Sign-in state read in onCreate and again in onResume; it decides whether the alarm icon
     * shows the item's alarm flag and whether an alarm tap sends a request or opens sign-in.
     */
    private boolean isLoggedIn;
    private boolean isDetailPush;
    /**
     * Shared dialog for retry, not-found, unauthorized and restriction messages; it is created in
     * onCreate before the first request, because the load handlers read it through getDialog.
     */
    public ConfirmDialog dialog;
    private ProgressDialog progressDialog;
    private String pushToken = "";
    private String email = "";
    private String appVersion = "";
    private String userName = "";
    private String osVersion = "";
    private String deviceModel = "";
    /**
     * Share link of the loaded item, or an empty string when the item has none; the empty value
     * makes bindBrandItem hide the share icon.
     */
    private String shareUrl = "";

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Returns the signed-in user's id, which the report screen receives as its "id" extra.
     */
    public static final int getUserId(UILimitedDetail detail) {
        return detail.userId;
    }

    /**
     * Sets up the status area from the item status: open shows the status text and attaches the
     * order handler, order-complete, sold-out and closed show plain text, and ready shows the
     * open-date block instead. An unknown status leaves the views as they are. A purchased item is
     * checked after the switch, so its order-complete text overrides whatever the switch set.
     */
    @SuppressLint("SetTextI18n")
    private final void applyItemStatus(String itemStatus, LimitedBrandItem limitedBrandItem, ArrayList<LimitedOptionInfo> itemOption) {
        switch (itemStatus) {
            case "itemOpen": {
                String statusText = Utils.getStringById(this, R.string.status_open);
                setStatusViews(View.VISIBLE, View.GONE, statusText, "", "", "");
                setOrderButton(true, limitedBrandItem, itemOption);
                break;
            }
            case "itemOrderComplete": {
                String statusText = Utils.getStringById(this, R.string.status_order_complete);
                setStatusViews(View.VISIBLE, View.GONE, statusText, "", "", "");
                setOrderButton(false, limitedBrandItem, itemOption);
                break;
            }
            // Sold-out and closed share the sold-out text, drawn in dark gray.
            case "itemSoldOut":
            case "itemClose": {
                String statusText = Utils.getStringById(this, R.string.status_soldout);
                setStatusViews(View.VISIBLE, View.GONE, statusText, "", "", "");
                ((TextView) findViewById(R.id.tv_status)).setTextColor(Utils.getColorResId(this, "dark_gray"));
                setOrderButton(false, limitedBrandItem, itemOption);
                break;
            }
            case "itemReady": {
                // Both dates must be non-empty to fill the date block; otherwise the block is
                // shown blank.
                if (!Objects.equals(limitedBrandItem.getOpenDate(), "") && !Objects.equals(limitedBrandItem.getCloseDate(), "")) {
                    // The open date is split at "T" into a date part (month, day) and a time part (hh:mm)
                    String openDate = limitedBrandItem.getOpenDate();
                    String datePart = "";
                    if (openDate != null) {
                        List dateParts = StringsKt.split(openDate, new String[]{"T"}, false, 0);
                        if (dateParts != null) {
                            String first = (String) dateParts.get(0);
                            if (first != null) {
                                datePart = first;
                            }
                        }
                    }
                    // The date part has the form YYYY-MM-DD, so splitting on "-" gives year, month
                    // and day; indices 1 and 2 keep month and day as text, so "05" stays "05".
                    String month = (String) StringsKt.split(datePart, new String[]{"-"}, false, 0).get(1);
                    String day = (String) StringsKt.split(datePart, new String[]{"-"}, false, 0).get(2);
                    String timePart = "";
                    String openDate2 = limitedBrandItem.getOpenDate();
                    if (openDate2 != null) {
                        List timeParts = StringsKt.split(openDate2, new String[]{"T"}, false, 0);
                        if (timeParts != null) {
                            String second = (String) timeParts.get(1);
                            if (second != null) {
                                timePart = second;
                            }
                        }
                    }
                    // Only the first two colon fields are kept: a time part "hh:mm:ss" becomes
                    // "hh:mm".
                    String time = (String) StringsKt.split(timePart, new String[]{":"}, false, 0).get(0) + ":"
                            + (String) StringsKt.split(timePart, new String[]{":"}, false, 0).get(1);
                    setStatusViews(View.GONE, View.VISIBLE, "", month, day, time);
                } else {
                    ((TextView) findViewById(R.id.tv_month)).setText("");
                    ((TextView) findViewById(R.id.tv_day)).setText("");
                    ((TextView) findViewById(R.id.tv_time)).setText("");
                    // With no dates, the unit labels are hidden too, so the blank block shows no
                    // stray units while keeping its space.
                    findViewById(R.id.tv_month_unit).setVisibility(View.INVISIBLE);
                    findViewById(R.id.tv_day_unit).setVisibility(View.INVISIBLE);
                    findViewById(R.id.tv_time_unit).setVisibility(View.INVISIBLE);
                    setStatusViews(View.GONE, View.VISIBLE, "", "", "", "");
                }
                setOrderButton(false, limitedBrandItem, itemOption);
                break;
            }
            default:
                break;
        }
        if (limitedBrandItem.isItemBuyed()) {
            String stringById = Utils.getStringById(this, R.string.status_order_complete);
            // 0 and 8 are View.VISIBLE and View.GONE, so the status text shows and the date block
            // hides.
            setStatusViews(0, 8, stringById, "", "", "");
            ((TextView) findViewById(R.id.tv_status)).setTextColor(Utils.getColorResId(this, "dark_gray"));
            setOrderButton(false, limitedBrandItem, itemOption);
        }
    }

    /**
     * Runs after limitedDetailAdapter is created in onCreate, since the adapter is attached to the
     * list here.
     */
    private final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rv_limited_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(limitedDetailAdapter);
    }

    /**
     * Shows the loading overlay first; it is hidden again by bindBrandItem or the retry handlers.
     * The item id goes in the first parameter map and the brand id in the second, and the response
     * listener leads to handleLoadSuccess while the result listener leads to handleLoadFailure.
     */
    private final void loadLimitedDetail() {
        findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.LIMITED_ITEM_DETAIL, Utils.mapOfStrings("itemId", itemId),
                Utils.mapOfValues("brandId", brandId),
                new ApiCallback().setResponseListener(model -> handleLoadSuccess(this, model))
                        .setResultListener(result -> handleLoadFailure(this, result)));
    }

    /**
     * Chooses a dialog from the response: status 400 with "non-exists-item" or
     * "none-authorized-access" shows a message dialog passed to the link router; any other error
     * code, or data without one, shows the retry dialog. With no response model no dialog appears.
     * The status code is logged in every case.
     */
    private static final void handleLoadFailure(UILimitedDetail activity, NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel();
        if (responseModel != null) {
            Runnable runnable;
            if (responseModel.getData() != null && responseModel.getData().has("errorCode")) {
                int statusCode = responseModel.getStatusCode();
                String errorCode = responseModel.getData().get("errorCode").asText();
                if (statusCode == 400 && Objects.equals(errorCode, "non-exists-item")) {
                    Log.e("ERROR", "[" + activity.getClass().getName() + "] loadLimitedDetail : " + statusCode + ", " + errorCode);
                    runnable = () -> showNonExistItem(activity);
                } else if (statusCode == 400 && Objects.equals(errorCode, "none-authorized-access")) {
                    Log.e("ERROR", "[" + activity.getClass().getName() + "] loadLimitedDetail : " + statusCode + ", " + errorCode);
                    runnable = () -> showNoneAuthorizedAccess(activity);
                } else {
                    runnable = () -> showRetryForErrorCode(activity);
                }
            } else {
                runnable = () -> showRetryForMissingErrorCode(activity);
            }
            // The chosen dialog is shown on the UI thread, whatever thread the callback came on.
            activity.runOnUiThread(runnable);
        }
        Log.e("ERROR", "[" + activity.getClass().getName() + "] loadLimitedDetail : " + resultModel.getStatusCode());
    }

    /**
     * Retry dialog for an error code not listed above; it also hides the loading overlay so the
     * screen behind is visible.
     */
    private static final void showRetryForErrorCode(UILimitedDetail activity) {
        ConfirmDialog dialog = activity.getDialog();
        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        dialog.showMessage(title, message, false);
        activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    /**
     * Same dialog and overlay handling as showRetryForErrorCode, used when the response data has
     * no error code.
     */
    private static final void showRetryForMissingErrorCode(UILimitedDetail activity) {
        ConfirmDialog dialog = activity.getDialog();
        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        dialog.showMessage(title, message, false);
        activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    /**
     * The message is shown without a title, and then the dialog and this activity go to the
     * router's bindDialogFinish; the loading overlay is left as it is.
     */
    private static final void showNonExistItem(UILimitedDetail activity) {
        ConfirmDialog dialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.non_exist_item);
        dialog.showMessage("", message, true);
        LinkRouter.getInstance().bindDialogFinish(activity, activity.getDialog());
    }

    /**
     * Same flow as showNonExistItem, with the unauthorized-access message.
     */
    private static final void showNoneAuthorizedAccess(UILimitedDetail activity) {
        ConfirmDialog dialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.none_authorized_access);
        dialog.showMessage("", message, true);
        LinkRouter.getInstance().bindDialogFinish(activity, activity.getDialog());
    }

    /**
     * A non-error response with non-empty data is mapped into the item and its options and bound
     * on the UI thread. Empty data keeps the overlay up and shows the retry dialog, and an error
     * response does the same with a log line. A non-error response with null data does nothing, so
     * the loading overlay stays up.
     */
    private static final void handleLoadSuccess(UILimitedDetail activity, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode responseData = responseModel.getData();
                ObjectMapper mapper = new ObjectMapper();
                if (!responseData.isEmpty()) {
                    // The whole data object maps to the item, while optionInfo is mapped on its
                    // own into the option list later passed to the order screen.
                    LimitedBrandItem limitedBrandItem = (LimitedBrandItem) mapper.convertValue(responseData, new TypeReference<LimitedBrandItem>() {});
                    ArrayList<LimitedOptionInfo> itemOption;
                    if (!Objects.equals(JsonHelper.toList(responseData.get("optionInfo")), new ArrayNode[0])) {
                        itemOption = (ArrayList<LimitedOptionInfo>) mapper.convertValue(JsonHelper.toList(responseData.get("optionInfo")),
                                new TypeReference<ArrayList<LimitedOptionInfo>>() {});
                    } else {
                        // The fallback option list is empty, not null, so later code can pass it
                        // on as it is.
                        itemOption = new ArrayList<>();
                    }
                    String link = limitedBrandItem.getShareUrl();
                    // A null or empty link becomes "" so bindBrandItem only has to compare against
                    // one value.
                    activity.shareUrl = (link == null || link.length() == 0) ? "" : limitedBrandItem.getShareUrl();
                    // shareUrl is set before the bind is posted, so bindBrandItem sees the new
                    // value.
                    activity.runOnUiThread(() -> bindBrandItem(activity, limitedBrandItem, itemOption));
                } else {
                    activity.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
                    activity.runOnUiThread(() -> showEmptyDataError(activity));
                }
            }
        } else {
            activity.runOnUiThread(() -> showResponseError(activity));
            Log.e("ERROR", "[" + UILimitedDetail.class.getName() + "] loadLimitedDetail : resultModel error");
        }
    }

    /**
     * Fills the screen from a loaded item on the UI thread: hands the item to the adapter, shows
     * or hides sharing, applies the status, sets the alarm icon and listener, scrolls to the top,
     * and hides the loading overlay last.
     */
    private static final void bindBrandItem(UILimitedDetail activity, LimitedBrandItem brandItem, ArrayList<LimitedOptionInfo> itemOption) {
        activity.limitedDetailAdapter.setProductBrandItem(brandItem);
        if (Objects.equals(activity.shareUrl, "")) {
            activity.findViewById(R.id.iv_share).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.iv_share).setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // The link is read from the item when the icon is tapped, not when the
                    // listener is attached.
                    String url = brandItem.getShareUrl();
                    Utils.shareText(activity, url, "share_event");
                }
            });
        }
        String itemStatus = brandItem.getItemStatus();
        // A null status skips applyItemStatus, so the status area keeps its layout state.
        if (itemStatus != null) {
            activity.applyItemStatus(itemStatus, brandItem, itemOption);
        }
        // Only signed-in users see the item's alarm state; for guests the icon keeps its layout
        // image.
        if (activity.isLoggedIn) {
            Boolean itemAlarm = brandItem.getItemAlarm();
            if (itemAlarm) {
                ((ImageView) activity.findViewById(R.id.iv_alarm)).setImageResource(R.drawable.ic_btn_alarm_on);
                brandItem.setItemAlarm(true);
            } else {
                ((ImageView) activity.findViewById(R.id.iv_alarm)).setImageResource(R.drawable.ic_btn_alarm_off);
                brandItem.setItemAlarm(false);
            }
        }
        // The listener is attached for everyone; toggleAlarm sends guests to sign-in.
        activity.findViewById(R.id.iv_alarm).setOnClickListener(view -> onAlarmClick(activity, brandItem, view));
        ((RecyclerView) activity.findViewById(R.id.rv_limited_detail)).scrollToPosition(0);
        // The list position and the offset are reset together, so the top-bar fade starts again
        // from the top.
        activity.scrollOffset = 0;
        activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    private static final void onAlarmClick(UILimitedDetail activity, LimitedBrandItem brandItem, View view) {
        activity.toggleAlarm(activity.isLoggedIn, brandItem);
    }

    /**
     * Retry dialog for empty data; unlike the failure retries it leaves the loading overlay
     * visible.
     */
    private static final void showEmptyDataError(UILimitedDetail activity) {
        ConfirmDialog dialog = activity.getDialog();
        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        dialog.showMessage(title, message, false);
    }

    /**
     * Retry dialog for an error response, shown over the loading overlay.
     */
    private static final void showResponseError(UILimitedDetail activity) {
        activity.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
        ConfirmDialog dialog = activity.getDialog();
        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        dialog.showMessage(title, message, false);
    }

    /**
     * isAlarmOn is the alarm state before the tap: true calls the remove endpoint and false the
     * add endpoint. The id goes in the first parameter map under "itemId", and the second map is
     * null.
     */
    @SuppressLint({"InflateParams"})
    private final void requestAlarm(LimitedBrandItem limitedBrandItem, int alarmId, boolean isAlarmOn) {
        NetworkManager networkManager = NetworkManager.getInstance();
        ApiEndpoint endpoint = isAlarmOn ? ApiEndpoint.LIMITED_ALARM_REMOVE : ApiEndpoint.LIMITED_ALARM;
        networkManager.enqueueFull(this, endpoint, Utils.mapOfStrings("itemId", alarmId), null,
                new ApiCallback().setResponseListener(model -> handleAlarmResponse(isAlarmOn, this, limitedBrandItem, model))
                        .setResultListener(result -> handleAlarmFailure(this, result)));
    }

    /**
     * On success, sets icon, toast and item flag to the opposite of isAlarmOn, so the next tap
     * sends the other request; for example, isAlarmOn false shows the on icon, the on message and
     * flag true. An error response only writes a log line.
     */
    private static final void handleAlarmResponse(boolean isAlarmOn, UILimitedDetail activity, LimitedBrandItem brandItem, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (isAlarmOn) {
                ((ImageView) activity.findViewById(R.id.iv_alarm)).setImageResource(R.drawable.ic_btn_alarm_off);
                String message = Utils.getStringById(activity, R.string.limited_alarm_off);
                activity.showToast(message);
                brandItem.setItemAlarm(false);
            } else {
                ((ImageView) activity.findViewById(R.id.iv_alarm)).setImageResource(R.drawable.ic_btn_alarm_on);
                String message = Utils.getStringById(activity, R.string.limited_alarm_on);
                activity.showToast(message);
                brandItem.setItemAlarm(true);
            }
            // XOR with true inverts the flag.
            activity.alarmToggled ^= true;
        } else {
            Log.e("ERROR", "[" + activity.getClass().getName() + "] loadAlarm : responseModel error");
        }
    }

    /**
     * A failed request only logs, so the icon and the item's flag keep their previous state.
     */
    private static final void handleAlarmFailure(UILimitedDetail activity, NetworkResult resultModel) {
        Log.e("ERROR", "[" + activity.getClass().getName() + "] loadAlarm : " + resultModel.getStatusCode());
    }

    private static final void onBackClick(UILimitedDetail activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Only true attaches the order handler to the status text; false attaches or clears nothing.
     */
    private final void setOrderButton(boolean visible, LimitedBrandItem limitedBrandItem, ArrayList<LimitedOptionInfo> itemOption) {
        if (visible) {
            ((TextView) findViewById(R.id.tv_status)).setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intent intent;
                    // Checks run in order: no user opens sign-in; a purchased item does nothing;
                    // no phone number opens phone authentication; a block date shows the
                    // restriction dialog; otherwise the order option screen opens.
                    if (!UserSession.getInstance().hasCurrentUser()) {
                        intent = new Intent(UILimitedDetail.this, UINewSignInPopup.class);
                        UILimitedDetail.this.startActivity(intent);
                    } else if (!limitedBrandItem.isItemBuyed() && UserSession.getInstance().hasCurrentUser()
                            && UserSession.getInstance().getCurrentUser() != null) {
                        UserSession.getInstance().getCurrentUser().getName();
                        if (UserSession.getInstance().getCurrentUser().getPhone() == null) {
                            intent = new Intent(UILimitedDetail.this, UIPhoneAuthenticationPopup.class);
                            UILimitedDetail.this.startActivity(intent);
                        } else {
                            String blockDate = UserSession.getInstance().getCurrentUser().getBlockDate();
                            // A non-empty block date marks the user as restricted; only the day
                            // part before "T" is used.
                            if (blockDate != null && blockDate.length() != 0) {
                                String blockDay = (String) StringsKt.split(blockDate, new String[]{"T"}, false, 0).get(0);
                                // A block year of 9999 means a permanent restriction
                                if (Objects.equals(StringsKt.split(blockDay, new String[]{"-"}, false, 0).get(0), "9999")) {
                                    ConfirmDialog dialog = UILimitedDetail.this.getDialog();
                                    String message = Utils.getStringById(UILimitedDetail.this,
                                            R.string.blocked_user_restrict_permanent);
                                    dialog.showWithReadMore("", message, false);
                                } else {
                                    // Dashes become dots, so a day "YYYY-MM-DD" appears as
                                    // "YYYY.MM.DD" in the formatted message.
                                    String displayDay = StringsKt.replace(blockDay, "-", ".", false);
                                    ConfirmDialog dialog = UILimitedDetail.this.getDialog();
                                    String format = Utils.getStringById(UILimitedDetail.this, R.string.blocked_user_restrict);
                                    String message = String.format(format, displayDay);
                                    dialog.showWithReadMore("", message, false);
                                }
                                // Read-more in the restriction dialog leads to the report screen
                                // for this user.
                                UILimitedDetail.this.getDialog().setOnReadMoreClickListener(new ReportNavigationListener(UILimitedDetail.this));
                            } else {
                                // The order screen receives both ids, the whole item and its
                                // option list.
                                intent = new Intent(UILimitedDetail.this, UILimitedOrderOption.class);
                                intent.putExtra("brandId", brandId);
                                intent.putExtra("itemId", itemId);
                                intent.putExtra("itemData", limitedBrandItem);
                                intent.putExtra("optionSizeInfo", itemOption);
                                UILimitedDetail.this.startActivity(intent);
                            }
                        }
                    }
                    // The click is logged on every tap, whichever branch ran.
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_LIMITED_DETAIL_ORDER_BUTTON,
                            String.valueOf(itemId));
                }
            });
        }
    }

    /**
     * statusVisibility applies to the status text and dateVisibility to the open-date block. The date texts are
     * only written when the block is shown.
     */
    private final void setStatusViews(int statusVisibility, int dateVisibility, String name, String month, String day, String hour) {
        int statusId = R.id.tv_status;
        findViewById(statusId).setVisibility(statusVisibility);
        findViewById(R.id.ll_open_date).setVisibility(dateVisibility);
        if (dateVisibility == View.VISIBLE) {
            ((TextView) findViewById(R.id.tv_month)).setText(month);
            ((TextView) findViewById(R.id.tv_day)).setText(day);
            ((TextView) findViewById(R.id.tv_time)).setText(hour);
        }
        ((TextView) findViewById(statusId)).setText(name);
    }

    /**
     * Can be called from network callbacks, because the toast is built and shown on the UI thread.
     */
    private final void showToast(String message) {
        runOnUiThread(() -> displayToast(this, message));
    }

    private static final void displayToast(UILimitedDetail activity, String message) {
        // The custom layout gets a rounded background, and the message goes into its status text
        // view.
        View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
        toastView.setBackgroundResource(R.drawable.bg_round_toast);
        View statusView = toastView.findViewById(R.id.tv_alarm_status);
        ((TextView) statusView).setText(message);
        Toast toast = new Toast(activity);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * isLoggedIn comes from the field that onResume refreshes. A null alarm flag sends no request,
     * and the click is logged either way.
     */
    private final void toggleAlarm(boolean isLoggedIn, LimitedBrandItem limitedBrandItem) {
        if (isLoggedIn) {
            Boolean itemAlarm = limitedBrandItem.getItemAlarm();
            if (itemAlarm != null) {
                boolean alarmOn = itemAlarm;
                // The request uses this screen's itemId, not an id from the item object.
                requestAlarm(limitedBrandItem, itemId, alarmOn);
            }
        } else {
            startActivity(new Intent(this, UINewSignInPopup.class));
        }
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_LIMITED_DETAIL_ALARM_BUTTON, String.valueOf(itemId));
    }

    public final ConfirmDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup order matters: the dialog exists before the load, the adapter before
        // initRecyclerView and the scroll listener, and the load starts last before the adapter
        // click listeners.
        setContentView(R.layout.ui_limited_detail);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(this, view));
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_LIMITED_DETAIL);
        this.pushToken = PrefStore.getInstance().getString(PreferenceKey.PUSH_TOKEN);
        this.isLoggedIn = UserSession.getInstance().hasCurrentUser();
        this.brandId = getIntent().getIntExtra("brandId", 0);
        this.itemId = getIntent().getIntExtra("itemId", 0);
        // A push launch passes the item id as "id" instead of "itemId", and that value replaces
        // the one read above.
        boolean booleanExtra = getIntent().getBooleanExtra("isDetailPush", false);
        this.isDetailPush = booleanExtra;
        if (booleanExtra) {
            this.itemId = getIntent().getIntExtra("id", 0);
        } else {
            this.isDetailPush = false;
        }
        setDialog(new ConfirmDialog(this));
        this.appVersion = "1.11.13";
        // appVersion and osVersion, together with email and userName, fill the inquiry email body.
        this.deviceModel = Utils.getDeviceName();
        this.osVersion = Utils.getAndroidVersionName();
        // Without a current user, name and email are blanked while userId keeps its value.
        if (UserSession.getInstance().getCurrentUser() != null) {
            this.userName = UserSession.getInstance().getCurrentUser().getName();
            this.email = UserSession.getInstance().getCurrentUser().getEmail();
            this.userId = UserSession.getInstance().getCurrentUser().getId();
        } else {
            this.userName = "";
            this.email = "";
        }
        this.progressDialog = new ProgressDialog(this);
        // Clears the progress dialog's window background so only its content is drawn.
        Window window = this.progressDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.limitedDetailAdapter = new LimitedDetailAdapter();
        initRecyclerView();
        Resources resources = getResources();
        limitedDetailAdapter.setResources(resources);
        ((RecyclerView) findViewById(R.id.rv_limited_detail)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum tracks the distance from the top
                // since the last bind.
                scrollOffset += dy;
                // Header height comes from the adapter's image layout params and is 0 when they
                // are unavailable; with 0 the range check below fails, so no division by zero
                // occurs.
                int height;
                if (limitedDetailAdapter.getRlImage() != null) {
                    RelativeLayout rlImage = limitedDetailAdapter.getRlImage();
                    if (rlImage.getLayoutParams() != null) {
                        height = limitedDetailAdapter.getRlImage().getLayoutParams().height;
                    } else {
                        height = 0;
                    }
                } else {
                    height = 0;
                }
                // Fade the top bar in while scrolling over the header image
                if (scrollOffset >= 0 && scrollOffset < height) {
                    UILimitedDetail.this.findViewById(R.id.cl_top_bar).setBackgroundColor(Color.rgb(255, 255, 255));
                    // Example: height 600 and offset 300 give alpha 127 (127.5 truncated) and tint
                    // 128, a half-opaque white bar with mid-gray icons. Past the header nothing is
                    // updated, so the bar keeps its last alpha.
                    int alpha = (int) ((float) scrollOffset / height * 255.0F);
                    UILimitedDetail.this.findViewById(R.id.cl_top_bar).getBackground().setAlpha(alpha);
                    int tint = 255 - alpha;
                    ((ImageView) UILimitedDetail.this.findViewById(R.id.iv_back)).setColorFilter(Color.rgb(tint, tint, tint));
                    ((ImageView) UILimitedDetail.this.findViewById(R.id.iv_share)).setColorFilter(Color.rgb(tint, tint, tint));
                }
            }
        });
        // Started before the image and inquiry listeners below are attached to the adapter.
        loadLimitedDetail();
        limitedDetailAdapter.setImageClickListener(new LimitedDetailAdapter.ImageClickListener() {
            @Override
            public void onImageClick(int position, ArrayList<String> images) {
                // The slider opens at the tapped position within the full image list.
                Intent intent = new Intent(UILimitedDetail.this, UIImageSlider.class);
                intent.putExtra("imagePosition", position);
                intent.putExtra("imageList", images);
                UILimitedDetail.this.startActivity(intent);
            }
        });
        limitedDetailAdapter.setInquireClickListener(new LimitedDetailAdapter.BrandClickListener() {
            @Override
            public void onClick(LimitedBrandItem limitedBrandItem) {
                // Opens a mail composer addressed to the info email. The subject is a fixed prefix
                // plus brand and item names, and the body starts with blank lines for the user's
                // text, followed by account, name, OS and app version lines.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{Utils.getStringById(UILimitedDetail.this, R.string.info_email)});
                intent.putExtra("android.intent.extra.SUBJECT", "[상품문의]" + limitedBrandItem.getBrandName() + '/' + limitedBrandItem.getItemName());
                intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n\n\n" + Utils.getStringById(UILimitedDetail.this, R.string.line) + '\n' + Utils.getStringById(UILimitedDetail.this, R.string.account) + email + '\n' + Utils.getStringById(UILimitedDetail.this, R.string.id) + userName + '\n' + Utils.getStringById(UILimitedDetail.this, R.string.osVersion) + osVersion + '\n' + Utils.getStringById(UILimitedDetail.this, R.string.appVersion) + appVersion);
                UILimitedDetail.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads sign-in state so that returning from the sign-in popup lets alarm taps send
        // requests; fetchProfile is called with a null callback, and userId is refreshed only when
        // a user is present.
        this.isLoggedIn = UserSession.getInstance().hasCurrentUser();
        UserSession.getInstance().fetchProfile(this, null);
        if (UserSession.getInstance().getCurrentUser() != null) {
            this.userId = UserSession.getInstance().getCurrentUser().getId();
        }
    }
}
