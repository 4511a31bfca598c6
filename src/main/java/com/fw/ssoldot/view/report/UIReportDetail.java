/*
 * Shows the detail of one Notice by id and lets the user send an objection email. onCreate gathers
 * account and device info, then loadDetail hides the web view and row3, shows row2 and requests
 * DIRECT_MESSAGE_DETAIL. onDetailResponse parses a Notice, and showDetail renders its HTML body
 * and swaps the rows back. Failures go through handleDetailFailure, which shows a message and
 * binds finishing to the dialog, while an error-flagged response shows a retry dialog and leaves
 * the rows as loadDetail set them. Like the report screen, it registers in SearchHistory and pops
 * itself on finish.
 */
package com.fw.ssoldot.view.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import ui.base.BaseKeyboardActivity;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.databinding.ReportDetailBinding;
import app.model2.Notice;
import app.core.UserSession;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.Objects;

public final class UIReportDetail extends BaseKeyboardActivity {
    public static final UIReportDetail.Companion Companion = new UIReportDetail.Companion();
    private ReportDetailBinding binding;
    private ConfirmDialog dialog;
    /**
     * Id from the "id" extra; it is sent as the request id and quoted in the support email.
     */
    private int reportId;
    private String type;
    /**
     * Filled from UserSession's current user, or empty when there is none.
     */
    private String userEmail;
    private String userName;
    private String appVersion;
    private String osVersion;
    private String deviceModel;

    private static final void showRetryDialog(UIReportDetail activity) {
        ConfirmDialog confirmDialog = activity.dialog;

        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    /**
     * Result-listener path: posts the failure dialog to the UI thread, then logs the status with
     * the server message, or the text "null" when no ResponseModel came back.
     */
    private static final void handleDetailFailure(UIReportDetail activity, NetworkResult resultModel) {
        activity.runOnUiThread(() -> showLoadFailure(activity));
        String errorMessage;
        if (resultModel.getResponseModel() != null) {
            ResponseModel responseModel = resultModel.getResponseModel();
            errorMessage = responseModel != null ? responseModel.getMessage() : null;
        } else {
            errorMessage = "null";
        }

        Log.e("ERROR", '[' + UIReportDetail.class.getName() + "] loadUsersDirectMessage : " + resultModel.getStatusCode() + ", errorMessage: " + errorMessage);
    }

    /**
     * Unlike showRetryDialog, this uses the true flag and binds the dialog through
     * LinkRouter.bindDialogFinish, the same pairing the report screen uses for outcomes that end
     * the flow.
     */
    private static final void showLoadFailure(UIReportDetail activity) {
        ConfirmDialog confirmDialog = activity.dialog;

        String title = activity.getResources().getString(R.string.error_retry_title);
        String message = activity.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, true);
        LinkRouter router = LinkRouter.Companion.getInstance();
        ConfirmDialog finishDialog = activity.dialog;

        router.bindDialogFinish(activity, finishDialog);
    }

    private final ReportDetailBinding getBinding() {
        return this.binding;
    }

    private static final void onBackClick(UIReportDetail activity, View it) {
        activity.finish();
    }

    /**
     * Builds an ACTION_SEND intent to the support address with the objection subject. The body
     * starts with six line breaks, leaving room above a block that lists the account email, user
     * name, OS version, app version and report id, each after its label string.
     */
    private static final void sendSupportEmail(UIReportDetail activity, View it) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{Utils.getStringById(activity, R.string.info_email)});
        intent.putExtra("android.intent.extra.SUBJECT", Utils.getStringById(activity, R.string.objection_title));
        intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n\n\n" + Utils.getStringById(activity, R.string.line) + "\n" + Utils.getStringById(activity, R.string.account) + " " + activity.userEmail + " \n" + Utils.getStringById(activity, R.string.id) + " " + activity.userName + " \n" + Utils.getStringById(activity, R.string.osVersion) + " " + activity.osVersion + " \n" + Utils.getStringById(activity, R.string.appVersion) + " " + activity.appVersion + " \n" + Utils.getStringById(activity, R.string.restrict_id) + " " + activity.reportId);
        activity.startActivity(intent);
    }

    /**
     * Resets the view to its loading layout before each request, so a repeated call hides an
     * already shown body until the new one arrives.
     */
    private final void loadDetail() {
        this.getBinding().webView.setVisibility(View.GONE);
        this.getBinding().row3.setVisibility(View.GONE);
        this.getBinding().row2.setVisibility(View.VISIBLE);
        NetworkManager networkManager = NetworkManager.getInstance();
        UIReportDetail detail = this;
        ApiCallback callback = (new ApiCallback()).setResponseListener((responseModel) -> {
            UIReportDetail.onDetailResponse(UIReportDetail.this, responseModel);
        }).setResultListener((resultModel) -> {
            UIReportDetail.handleDetailFailure(UIReportDetail.this, resultModel);
        });
        // Here the id map goes in the third argument and the fourth is null, the reverse of the
        // report screen's submit call.
        networkManager.enqueueFull(detail, ApiEndpoint.DIRECT_MESSAGE_DETAIL, Utils.mapOfStrings("id", this.reportId), null, callback);
    }

    /**
     * A usable response needs no error flag, a data node and a non-zero id. A zero id or missing
     * data is only logged at info level, so no dialog appears and row2 stays visible.
     */
    private static final void onDetailResponse(UIReportDetail activity, ResponseModel responseModel) {
        String logMessage;
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode responseData = responseModel.getData();
                ObjectMapper mapper = new ObjectMapper();
                if (JsonHelper.getInt(responseData, "id") != 0) {
                    Object parsed;
                    try {
                        // Parsing reads the data's JSON text; an IOException is rethrown
                        // unchecked.
                        parsed = mapper.readValue(responseData.toString(), (new TypeReference<Notice>() {
                        }));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    Notice notice = (Notice) parsed;
                    activity.runOnUiThread(() -> showDetail(activity, notice));
                    return;
                }

                logMessage = "data id zero";
            } else {
                logMessage = "response_data_null";
            }

            Log.i("loadUsersDirectMessage : ", logMessage);
        } else {
            // Error-flagged responses show the retry dialog with the false flag, so this screen is
            // not finished.
            activity.runOnUiThread(() -> showRetryDialog(activity));
            Log.e("ERROR", '[' + UIReportDetail.class.getName() + "] loadUsersDirectMessage : responseModel error ");
        }

    }

    private static final void showDetail(UIReportDetail activity, Notice data) {
        WebView webView = activity.getBinding().webView;
        // Loaded as UTF-8 HTML with a null base URL; the body string is rendered as given.
        webView.loadDataWithBaseURL(null, data.getBody(), "text/html", "UTF-8", null);
        // The visibility swap happens only after the load call and reverses what loadDetail did.
        webView.setVisibility(View.VISIBLE);
        activity.getBinding().row3.setVisibility(View.VISIBLE);
        activity.getBinding().row2.setVisibility(View.GONE);
    }

    // Removes this screen from the tracked activity stack when it is on top
    @Override
    public void finish() {
        super.finish();
        // super.finish runs first; the SearchHistory entry is removed only when this instance is
        // the last one.
        if (SearchHistory.INSTANCE.getActivities() != null && !SearchHistory.INSTANCE.getActivities().isEmpty() && Objects.equals(SearchHistory.INSTANCE.getActivities().get(SearchHistory.INSTANCE.getActivities().size() - 1), this)) {
            SearchHistory.INSTANCE.getActivities().remove(SearchHistory.INSTANCE.getActivities().size() - 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ReportDetailBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        SearchHistory.INSTANCE.addActivity(this);
        this.dialog = new ConfirmDialog(this);
        this.reportId = this.getIntent().getIntExtra("id", 0);
        this.type = this.getIntent().getStringExtra("type") != null && !this.getIntent().getStringExtra("type").isEmpty() ? this.getIntent().getStringExtra("type") : "";
        String value;
        // Without a current user, name and email stay empty and the email body shows blank values
        // after their labels.
        if (UserSession.getInstance().getCurrentUser() != null) {
            value = UserSession.getInstance().getCurrentUser().getName();
            this.userName = value;
            value = UserSession.getInstance().getCurrentUser().getEmail();
            this.userEmail = value;
        } else {
            this.userName = "";
            this.userEmail = "";
        }

        this.appVersion = "1.11.13";
        value = Utils.getDeviceName();
        this.deviceModel = value;
        value = Utils.getAndroidVersionName();
        this.osVersion = value;
        ReportDetailBinding detailBinding = this.getBinding();
        detailBinding.icon.setOnClickListener((view) -> onBackClick(this, view));
        detailBinding.text.setOnClickListener((view) -> sendSupportEmail(this, view));
        // Setting a WebViewClient makes link taps inside the body load in this WebView instead of
        // being handed to another app.
        detailBinding.webView.setWebViewClient(new WebViewClient());
        // Runs last, once the dialog exists, because every failure path shows it.
        this.loadDetail();
    }

    /**
     * Defaults are empty strings, so each field has a value before onCreate assigns it.
     */
    public UIReportDetail() {
        this.type = "";
        this.userEmail = "";
        this.userName = "";
        this.appVersion = "";
        this.osVersion = "";
        this.deviceModel = "";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
