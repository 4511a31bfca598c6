/*
 * Runs account withdrawal. The user types a password, and either the field's return action or the
 * view model's "complete" bridge stores it and opens a confirmation dialog built once in
 * initContent. Confirming calls submitWithdraw, which posts the password to the withdraw endpoint
 * unless a request is pending or the password is empty. On success the session is signed out and,
 * if sign-out reports true, the withdraw-success screen opens, while a "wrong-password" error code
 * puts an error on the field. Each resume starts a remote config fetch and shows the withdrawal
 * policy text as HTML.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import java.util.Map;

import app.analytics.FirebaseTracker;
import app.analytics.RemoteConfigHelper;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.core.UserSession;
import app.data.InputAction;
import app.data.InputEvent;
import app.databinding.SingleEditBinding;
import app.model.TabBarConfig;
import app.navigation.MainNavigator;

import android.util.Log;

public class UIWithdraw extends UIController<SingleEditBinding> {
    private SingleEditBinding binding;
    private Context context;

    /**
     * Built once in initContent and reused by both submit paths; its positive button leads to
     * submitWithdraw.
     */
    private AppDialogBuilder confirmDialog;
    /**
     * Set only when the user submits, from the return event or from the edit text. An empty value
     * still opens the dialog, but submitWithdraw then sends nothing.
     */
    private String password;
    /**
     * Set by submitWithdraw and cleared by both the response and the failure handler, blocking a
     * second request while one is pending.
     */
    private boolean submitting = false;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.Withdraw;
    }

    // ─────────────────────────────────────────────────────────────
    // Actions
    // ─────────────────────────────────────────────────────────────

    private void submitWithdraw() {
        if (submitting || TextUtils.isEmpty(password)) return;
        submitting = true;
        showLoading(true);

        NetworkManager.getInstance()
                .enqueueWithParams(context,
                        ApiEndpoint.WITHDRAW,
                        Utils.mapOfValues("password", password),
                        new ApiCallback()
                                .setResponseListener(this::onWithdrawResponse)
                                .setResultListener(this::onWithdrawFailure));
    }

    // ─────────────────────────────────────────────────────────────
    // Response Handlers
    // ─────────────────────────────────────────────────────────────

    private void onTextClick(String str) {
        execute();
    }

    /**
     * Events without a "text" extra are ignored. CHANGE only enables the button while the text is
     * non-empty, and RETURN takes the text as the password and asks for confirmation.
     */
    private void onPasswordTextEvent(SingleEditBinding binding,InputEvent event ) {
        Map<String, Object> values = event.getExtras();
        if (values != null && values.containsKey("text")) {
            String text = (String) values.get("text");
            if (InputAction.CHANGE.equals(event.getPayload())) {
                binding.button.setEnabled(!TextUtils.isEmpty(text));
            } else if (InputAction.RETURN.equals(event.getPayload())) {
                password = text;
                confirmDialog.showDialog();
            }
        }
    }

    /**
     * Bridge for "complete": it reads the edit text directly instead of an event extra, so the
     * password is whatever the field shows at that moment.
     */
    private Object onPasswordSubmitted(Object[] param){
        password=binding.editText.getText();
        confirmDialog.showDialog();
        return null;
    }

    private void onDialogConfirmed(Boolean v) {
        submitWithdraw();
    }

    /**
     * The flag comes from signOut's callback; when it is false the screen stays where it is, with
     * no message.
     */
    private void onWithdrawDismissed(Boolean confirmed) {
        if (confirmed) {
            MainNavigator.getInstance().openWithdrawSuccess(getViewModel(), null);
        }
    }

    /**
     * Sign-out happens only on a non-error response, and the flags are reset right away rather
     * than after sign-out finishes.
     */
    private void onWithdrawResponse(ResponseModel result) {
        if (!result.isError()) {
            UserSession.getInstance().signOut(context, this::onWithdrawDismissed);
        }
        submitting = false;
        showLoading(false);
    }

    /**
     * Any other code is ignored and leaves the field unchanged.
     */
    private void showWrongPassword(String code) {
        if ("wrong-password".equals(code)) {
            binding.editText.setError(Utils.getStringById(context, R.string.withdraw_error));
            binding.editText.focusInput();
        }
    }

    /**
     * The flags are reset on the callback's thread while the field error is posted to the UI
     * thread; failures without an errorCode show nothing.
     */
    private void onWithdrawFailure(NetworkResult result) {
        ResponseModel err = result.getResponseModel();
        if (err != null && err.getData() != null && err.getData().has("errorCode")) {
            String code = err.getData().get("errorCode").asText("");
            runOnUiThread(() -> showWrongPassword(code));
        }
        submitting = false;
        showLoading(false);
    }

    // ─────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────

    @Override
    protected void bindContent(FwViewModel viewModel, SingleEditBinding binding) {
        // The title is a string resource looked up by the name of the previous screen's title,
        // using context from initContent.
        binding.setItem(TabBarConfig.create(TabBarConfig.Style.RED,
                Utils.getStringByName(context,MainNavigator.getInstance().getPreviousTitle(viewModel)),
                this::onTextClick));
        binding.setList(event->onPasswordTextEvent(binding,event));

        binding.setViewModel(viewModel);
        // Stored here for onPasswordSubmitted and showWrongPassword, which read this field rather
        // than a parameter.
        this.binding=binding;
        binding.executePendingBindings();
    }

    @Override protected void onViewDestroyed(FwViewModel viewModel, SingleEditBinding binding) {}
    @Override protected void onPauseContent(FwViewModel viewModel, SingleEditBinding binding) {}

    @Override
    protected void onResumeContent(FwViewModel viewModel, SingleEditBinding binding) {
        // The fetch is asynchronous, so the policy below is read from the values active now, and
        // newly fetched ones appear only on a later resume.
        fetchRemoteConfig();
        binding.textView.setText(Utils.fromHtmlText(
                RemoteConfigHelper.getInstance().getString(RemoteConfigHelper.ConfigKey.withdrawPolicy)));
    }
    @Override protected void onActivityCreatedContent(FwViewModel viewModel, SingleEditBinding binding) {}

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();

        // The dialog is created here, so it exists before any return event or bridge call tries to
        // show it.
        viewModel.register("complete", this::onPasswordSubmitted);
        confirmDialog = AppDialogBuilder
                .createDialogWithMessage(context,
                        Utils.getStringById(context, R.string.withdraw_dialog_title),
                        Utils.getStringById(context, R.string.withdraw_dialog_text))
                .addDefaultCancel()
                .addPositive(Utils.getStringById(context, R.string.dialog_confirm), this::onDialogConfirmed);
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_withdraw;
    }

    // 원격 설정 값을 새로 가져옴
    public void fetchRemoteConfig() {
        RemoteConfigHelper.getInstance().remoteConfig.fetchAndActivate()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.d("TAG_SUCCESS", "Config params updated: " + task.getResult().booleanValue());
                        } else {
                            Log.d("TAG_FAILED", "Fetch failed");
                        }
                    }
                });
    }
}
