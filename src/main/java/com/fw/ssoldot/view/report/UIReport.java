/*
 * Lets the user report another user's content. onCreate reads the target ids, type, name and fraud
 * flag from the launching Intent. Each selection in the reason radio group maps to a short reason
 * code, and the submit view posts id, type, reason and user id to the RESTRICT endpoint. Network
 * callbacks arrive in onReportResponse or onReportFailure, which switch to the UI thread before
 * showing messages in the shared ConfirmDialog. Outcomes that end the flow show a message and bind
 * finishing to that dialog, while retryable ones leave the screen open; the activity also
 * registers itself in SearchHistory on create and pops itself on finish.
 */
package com.fw.ssoldot.view.report;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import ui.base.BaseKeyboardActivity;
import app.common.ConfirmDialog;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.databinding.UiReportBinding;
import app.model2.Report;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class UIReport extends BaseKeyboardActivity {
    public static final UIReport.Companion Companion = new UIReport.Companion();
    private UiReportBinding binding;
    private ConfirmDialog dialog;
    /**
     * Target content id from the "id" extra; 0 means the extra was absent, and then onSubmitClick
     * never sends anything (userId below follows the same rule).
     */
    private int reportId;
    private int userId;
    private String userName;
    private String type;
    /**
     * Reason code sent as the topic field; it starts empty and stays empty until a mapped radio
     * button is checked, which blocks submission.
     */
    private String reason;
    /**
     * Set from the "isFraud" extra; it decides both whether reasonTwo is visible and whether the
     * fraud button maps to "FAKE".
     */
    private boolean isFraud;

    /**
     * Handles a completed call: an error flag shows the retry dialog, a missing data node also
     * shows it, and only a non-error response with data reaches the success message. Dialog work
     * is posted through runOnUiThread because views may only be touched on the main thread, while
     * logging runs directly on the calling thread.
     */
    private static final void onReportResponse(UIReport activity, ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            if (data != null) {
                ObjectMapper mapper = new ObjectMapper();
                Object parsed;
                try {
                    // The data node is turned back into JSON text with toString and read into a
                    // Report; an IOException is rethrown unchecked, so in that case no dialog is
                    // shown.
                    parsed = mapper.readValue(responseModel.getData().toString(), (new TypeReference<Report>() {
                    }));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                final Report reportData = (Report) parsed;
                activity.runOnUiThread(() -> showReportReceived(activity));
            } else {
                activity.runOnUiThread(() -> showRetryDialog(activity));
                StringBuilder builder = (new StringBuilder()).append('[');
                String className = UIReport.class.getName();
                Log.e("ERROR", builder.append(className).append("] postReport : responseModel data null").toString());
            }
        } else {
            activity.runOnUiThread(() -> showRetryErrorDialog(activity));
            StringBuilder builder = (new StringBuilder()).append('[');
            String className = UIReport.class.getName();
            Log.e("ERROR", builder.append(className).append("] postReport : responseModel error").toString());
        }

    }

    /**
     * Confirms the report with the true flag and then binds the same dialog through
     * LinkRouter.bindDialogFinish, the pairing every terminal outcome in this class uses; retry
     * messages use false and skip the binding, so the screen stays open for another submit.
     */
    private static final void showReportReceived(UIReport activity) {
        ConfirmDialog confirmDialog = activity.dialog;

        confirmDialog.showMessage("", activity.getResources().getString(R.string.report_received), true);
        LinkRouter router = LinkRouter.Companion.getInstance();
        ConfirmDialog finishDialog = activity.dialog;

        router.bindDialogFinish(activity, finishDialog);
    }

    /**
     * Same dialog content as showRetryErrorDialog; this one is used when a non-error response
     * lacks data, the other when the response is flagged as an error.
     */
    private static final void showRetryDialog(UIReport activity) {
        ConfirmDialog confirmDialog = activity.dialog;

        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    private static final void showRetryErrorDialog(UIReport activity) {
        ConfirmDialog confirmDialog = activity.dialog;

        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    /**
     * Only acts when the failed result carries a ResponseModel; without one the user sees no
     * dialog and the screen keeps its current state.
     */
    private static final void onReportFailure(UIReport activity, NetworkResult resultModel) {
        if (resultModel.getResponseModel() != null) {
            final ResponseModel model = resultModel.getResponseModel();
            activity.runOnUiThread(() -> handleErrorResponse(model, resultModel, activity));
        }

    }

    /**
     * Picks a message from the status on the model and the errorCode text in its data. Example:
     * status 400 with "exists-history" shows the already-received message and finishes; status 400
     * with an unlisted code, any other status, or data without errorCode all show the generic
     * retry dialog instead.
     */
    private static final void handleErrorResponse(ResponseModel model, NetworkResult resultModel, UIReport activity) {
        if (model.getData() != null && model.getData().has("errorCode")) {
            int statusCode = model.getStatusCode();
            resultModel.getStatusCode();
            String errorCode = model.getData().get("errorCode").asText();
            ConfirmDialog confirmDialog;
            if (statusCode == 400) {
                if (errorCode != null) {
                    String message;
                    // Each listed code shows its own message with the true flag, binds finishing
                    // and returns before the generic fallback below.
                    switch (errorCode) {
                        case "none-bodyparm-event":
                            confirmDialog = activity.dialog;

                            message = activity.getResources().getString(R.string.report_none_exist);
                            confirmDialog.showMessage("", message, true);
                            activity.finishWithDialog();
                            return;
                        case "none-bodyparm-topic":
                            confirmDialog = activity.dialog;

                            message = activity.getResources().getString(R.string.report_topic_none_exist);
                            confirmDialog.showMessage("", message, true);
                            activity.finishWithDialog();
                            return;
                        case "none-bodyparm-type":
                            confirmDialog = activity.dialog;

                            message = activity.getResources().getString(R.string.report_type_none_exist);
                            confirmDialog.showMessage("", message, true);
                            activity.finishWithDialog();
                            return;
                        case "none-bodyparm-board":
                            // This case alone logs the status before its message, and it reuses
                            // the not-exist text through Utils.getStringById.
                            Log.e("ERROR", '[' + activity.getClass().getName() + "] postReport : " + statusCode + ", none-bodyparm-board");
                            confirmDialog = activity.dialog;

                            message = Utils.getStringById(activity, R.string.report_none_exist);
                            confirmDialog.showMessage("", message, true);
                            activity.finishWithDialog();
                            return;
                        case "exists-history":
                            confirmDialog = activity.dialog;

                            message = activity.getResources().getString(R.string.report_received_already);
                            confirmDialog.showMessage("", message, true);
                            activity.finishWithDialog();
                            return;
                    }
                }

                // Reached for a 400 whose code matched no case; unlike the non-400 branch, this
                // one also logs the status from resultModel and the server message.
                confirmDialog = activity.dialog;

                String title = activity.getResources().getString(R.string.error_retry_title);
                String retryMessage = activity.getResources().getString(R.string.error_retry_message);
                confirmDialog.showMessage(title, retryMessage, false);
                ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
                String errorMessage = responseModel != null ? responseModel.getMessage() : "null";
                Log.e("ERROR", '[' + UIReport.class.getName() + "] postReport : " + resultModel.getStatusCode() + ", errorMessage: " + errorMessage);
            } else {
                confirmDialog = activity.dialog;

                String title = activity.getResources().getString(R.string.error_retry_title);
                String retryMessage = activity.getResources().getString(R.string.error_retry_message);
                confirmDialog.showMessage(title, retryMessage, false);
            }
        } else {
            ConfirmDialog confirmDialog = activity.dialog;

            String title = activity.getResources().getString(R.string.error_retry_title);
            String retryMessage = activity.getResources().getString(R.string.error_retry_message);
            confirmDialog.showMessage(title, retryMessage, false);
        }

    }

    /**
     * Shared tail of the terminal error cases: hands this activity and its dialog to LinkRouter,
     * as showReportReceived does.
     */
    private final void finishWithDialog() {
        LinkRouter router = LinkRouter.Companion.getInstance();
        ConfirmDialog confirmDialog = this.dialog;

        router.bindDialogFinish(this, confirmDialog);
    }

    private final UiReportBinding getBinding() {
        return this.binding;
    }

    private static final void onBackClick(UIReport activity, View it) {
        activity.finish();
    }

    /**
     * Runs on every selection change. The submit view (titleView) is restyled as active, the
     * checked id is mapped to a reason code, and the click listener is set again, replacing any
     * earlier one. Because this is the only place the listener is attached, taps on the submit
     * view before the first selection do nothing.
     */
    private static final void onReportTypeChanged(UIReport activity, RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != 0) {
            TextView submitButton = activity.getBinding().titleView;
            submitButton.setTextColor(Utils.getColorResId(activity, "white"));
            submitButton.setBackgroundResource(R.color.limited_dark);
        }

        String selectedReason;
        // Example: rb_report_spam gives "SPAM", while an unmapped id, the fraud button included,
        // gives "" and so blocks submission unless the fraud branch below replaces it.
        switch (checkedId) {
            case R.id.rb_report_advertisement:
                selectedReason = "ADV";
                break;
            case R.id.rb_report_inappropriate_nickname:
                selectedReason = "NICK";
                break;
            case R.id.rb_report_lewd:
                selectedReason = "DIRTY";
                break;
            case R.id.rb_report_slander:
                selectedReason = "SLANG";
                break;
            case R.id.rb_report_spam:
                selectedReason = "SPAM";
                break;
            case R.id.rb_report_unpleasant_expression:
                selectedReason = "DIS";
                break;
            default:
                selectedReason = "";
        }

        this$0ReasonAssign(activity, selectedReason);
        // The fraud reason only counts when the screen was opened for a fraud report
        if (activity.isFraud) {
            // The fraud button turns the empty default into "FAKE"; any other id keeps the code
            // just assigned, so for them the reassignment changes nothing.
            switch (checkedId) {
                case R.id.rb_report_fraud:
                    selectedReason = "FAKE";
                    break;
                default:
                    selectedReason = activity.reason;
            }

            activity.reason = selectedReason;
        }

        activity.getBinding().titleView.setOnClickListener((view -> onSubmitClick(activity, view)));
    }

    private static void this$0ReasonAssign(UIReport activity, String selectedReason) {
        activity.reason = selectedReason;
    }

    private static final void onSubmitClick(UIReport activity, View it) {
        // Submits only when type and reason are non-empty and both ids are non-zero; otherwise the
        // tap is ignored with no message. Example: an Intent without "userId" leaves userId at 0,
        // so no request is ever sent.
        if (activity.type.length() > 0 && activity.reason.length() > 0 && activity.reportId != 0 && activity.userId != 0) {
            activity.submitReport(activity.reportId, activity.type, activity.reason, activity.userId);
        }

    }

    /**
     * Builds a callback whose response listener goes to onReportResponse and whose result listener
     * goes to onReportFailure, then queues the request with this activity as context.
     */
    private void submitReport(int contentId, String type, String reason, int userId) {
        NetworkManager networkManager = NetworkManager.getInstance();
        UIReport report = this;
        ApiCallback callback = (new ApiCallback()).setResponseListener((responseModel) -> {
            UIReport.onReportResponse(UIReport.this, responseModel);
        }).setResultListener((resultModel) -> {
            UIReport.onReportFailure(UIReport.this, resultModel);
        });
        // Field mapping: contentId as id, type as location, reason as topic, userId as userId.
        networkManager.enqueueFull(report, ApiEndpoint.RESTRICT, null, Utils.mapOfValues("id", contentId, "location", type, "topic", reason, "userId", userId), callback);
    }

    // Removes this screen from the tracked activity stack when it is on top
    @Override
    public void finish() {
        // super.finish runs first; the SearchHistory entry is removed only when this instance is
        // the last one, so if a later screen sits above it, this entry is left in place.
        super.finish();
        if (SearchHistory.INSTANCE.getActivities() != null && !SearchHistory.INSTANCE.getActivities().isEmpty() && Objects.equals(SearchHistory.INSTANCE.getActivities().get(SearchHistory.INSTANCE.getActivities().size() - 1), this)) {
            SearchHistory.INSTANCE.getActivities().remove(SearchHistory.INSTANCE.getActivities().size() - 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any getBinding call below.
        this.binding = UiReportBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        SearchHistory.INSTANCE.addActivity(this);
        // Created before any listener or request so that every callback path can show messages
        // through it.
        this.dialog = new ConfirmDialog(this);
        this.getBinding().icon.setOnClickListener((view -> onBackClick(this, view)));
        // Missing extras fall back to 0 or "", values that onSubmitClick treats as absent.
        this.reportId = this.getIntent().getIntExtra("id", 0);
        this.userId = this.getIntent().getIntExtra("userId", 0);
        this.userName = this.getIntent().getStringExtra("userName") != null && !this.getIntent().getStringExtra("userName").isEmpty() ? this.getIntent().getStringExtra("userName") : "";
        this.type = this.getIntent().getStringExtra("type") != null && !this.getIntent().getStringExtra("type").isEmpty() ? this.getIntent().getStringExtra("type") : "";
        this.isFraud = this.getIntent().getBooleanExtra("isFraud", false);
        String reasonFormat = this.getResources().getString(R.string.report_reason);
        String formatted = String.format(reasonFormat, Arrays.copyOf(new Object[]{this.userName}, 1));
        SpannableString spannableString = new SpannableString(formatted);
        // Bold the user name part of the prompt
        int boldEnd = this.userName.length() + 2;
        // The span runs from 0 to the name length plus two; e.g. a four-letter name bolds the
        // first six characters of the formatted prompt, and those offsets must fit inside the
        // formatted text.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prompt is appended, so any text already in descriptionView stays in front of it, and
        // the span offsets apply only to the appended part.
        this.getBinding().descriptionView.append(spannableString);
        // The fraud option is shown only for fraud reports, matching the isFraud check in
        // onReportTypeChanged.
        if (this.isFraud) {
            this.getBinding().reasonTwo.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().reasonTwo.setVisibility(View.GONE);
        }

        this.getBinding().reasonGroup.setOnCheckedChangeListener((group, checkedId) -> onReportTypeChanged(this, group, checkedId));
    }

    /**
     * Strings start empty rather than null, so the length checks in onSubmitClick always have a
     * value to read.
     */
    public UIReport() {
        this.userName = "";
        this.type = "";
        this.reason = "";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
