/*
 * Verifies a new phone number by SMS code in two server steps. A number entered through the phone
 * field or the send handler goes to requestCode, and a successful reply switches to code entry and
 * starts a three-minute countdown. The code then goes to requestCertify. On success the profile is
 * refreshed, and the screen either returns certify=true to the previous screen or finishes the
 * sign activity; back from the tab bar returns certify=false. The requesting flag blocks a second
 * request while one is pending, and codeRequested gates certification.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.FirebaseTracker;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SignActivity;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.constants.DateDisplayFormat;

import app.core.UserSession;

import app.data.InputAction;
import app.data.InputEvent;

import app.databinding.FloatEditFormBinding;

import java.util.Map;

import app.model.TabBarConfig;

import app.navigation.MainNavigator;

public class UIUpdatePhone extends UIController<FloatEditFormBinding> {

    private Context context;
    private FloatEditFormBinding binding;
    /**
     * True while a send or certify request is pending. Both the response path and the failure path
     * reset it.
     */
    private boolean requesting = false;
    /**
     * Set once a code has been sent and cleared when the countdown or the server reports a
     * timeout. Certify requests and the code button both depend on it.
     */
    private boolean codeRequested = false;

    private CountDownTimer timer;

    private String phoneNumber;
    private String certCode;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.UpdatePhone;
    }

    private void cancelTimer() {
        if(timer == null) {
            return;
        }

        timer.cancel();
        timer = null;
    }

    private void onUpdateComplete() {
        Toast.makeText(context, Utils.getStringById(context, R.string.updatePhone_complete),
                Toast.LENGTH_SHORT).show();
        // The countdown is stopped so it cannot flag a timeout later, after success.
        cancelTimer();

        // The profile callback depends on the host activity: main returns to the previous screen
        // and sign finishes the activity. Any other host gets only the toast.
        if (getActivity() instanceof MainActivity) {
            UserSession.getInstance().fetchProfile(context, this::onCertifiedFromMain);
        } else if (getActivity() instanceof SignActivity) {
            UserSession.getInstance().fetchProfile(context, this::finishFromSign);
        } else {
            return;
        }

    }

    private void onCertifyFailure(NetworkResult result) {
        requesting = false;
        showLoading(false);

        ResponseModel response = result.getResponseModel();

        // A failure with no data body shows nothing beyond hiding the loader.
        if (response == null || response.getData() == null) {
            return;
        }

        if (response.getData().has("errorCode")) {
            // A non-text value becomes an empty code, which matches no case below, so nothing is
            // shown.
            String errorCode = response.getData().get("errorCode").asText("");
            runOnUiThread(() -> showCertifyError(errorCode));
        }
    }

    private void showCertifyError(String errorCode) {
        switch (errorCode) {
            case "incorrect":
                binding.nameInput.setError(Utils.getStringById(context, R.string.updatePhone_error_incorrect));
                break;
            case "timeout":
                // A server timeout has the same effect as the local countdown running out: a new
                // code has to be requested.
                codeRequested = false;
                binding.cancelButton.setEnabled(false);
                binding.nameInput.setError(Utils.getStringById(context, R.string.updatePhone_error_timeout));
                break;
        }
    }

    private void onCertifyResponse(ResponseModel response) {
        // An error reply shows nothing here; only the request flag and the loading state are
        // reset.
        if (!response.isError()) {
            runOnUiThread(this::onUpdateComplete);
        }

        requesting = false;
        showLoading(false);
    }

    private void requestCertify() {
        // Needs a sent code and a non-empty entry. Example: after a timeout codeRequested is
        // false, so certify does nothing until a new code has been sent.
        if (requesting || !codeRequested || TextUtils.isEmpty(certCode)) {
            return;
        }

        requesting = true;
        showLoading(true);

        NetworkManager.getInstance().enqueueWithParams(
                context, ApiEndpoint.CERTIFY,
                Utils.mapOfValues("phoneNumber", phoneNumber,
                        "smsCode", certCode),
                new ApiCallback().setResponseListener(this::onCertifyResponse)
                        .setResultListener(this::onCertifyFailure));
    }


    private void onSendCodeResponse(ResponseModel response) {
        if (!response.isError()) {
            // 성공
            runOnUiThread(this::showCodeInput);
        }

        requesting = false;
        showLoading(false);
    }

    private void onSendCodeFailure(NetworkResult result) {
        requesting = false;
        showLoading(false);
    }

    private void requestCode() {
        if (requesting || TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        requesting = true;
        showLoading(true);

        // A fixed calling code is sent along with the number on every request.
        NetworkManager.getInstance().enqueueWithParams(
                context, ApiEndpoint.SEND_CERTIFY_NUMBER,
                Utils.mapOfValues("phoneNumber", phoneNumber,
                        "callingCode", "82"),
                new ApiCallback().setResponseListener(this::onSendCodeResponse)
                        .setResultListener(this::onSendCodeFailure));
    }

    private void showRemainingTime(long millisUntilFinished) {
        binding.errorText.setText(Utils.formatDday(millisUntilFinished, DateDisplayFormat.lessThanAnHour));
    }

    private void onTimerExpired() {
        codeRequested = false;
        binding.cancelButton.setEnabled(false);
        binding.nameInput.setError(Utils.getStringById(context, R.string.updatePhone_error_timeout));
    }

    private void startCountdown() {
        // Requesting a code again restarts the countdown from the full three minutes instead of
        // running two timers.
        if (timer != null) {
            cancelTimer();
        }

        // 180000 ms is three minutes, ticking once per second. Each tick writes the remaining time
        // into errorText, and the finish marks the code as expired.
        timer = new CountDownTimer(180000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> showRemainingTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> onTimerExpired());
            }
        };

        timer.start();
    }

    private void showCodeInput() {
        codeRequested = true;
        // Swaps the confirm button for the code button and applies the binding change now, before
        // the code field is cleared, focused and stripped of any error.
        binding.setLoading(true);
        binding.confirmButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.executePendingBindings();
        binding.nameInput.setText("");
        binding.nameInput.focusInput();
        binding.nameInput.clearError();

        startCountdown();
    }

    private void onPhoneChanged(FloatEditFormBinding binding, InputEvent event) {
        final Map<String, Object> extras = event.getExtras();

        if (extras == null || !extras.containsKey("text")) {
            return;
        }

        String phone = (String) extras.get("text");

        if (InputAction.CHANGE.equals(event.getPayload())) {
            // The button is enabled only for more than 11 characters: an 11-character entry keeps
            // it disabled, while a 12-character entry enables it.
            binding.confirmButton.setEnabled(!TextUtils.isEmpty(phone) && phone.length() > 11);
        } else if (InputAction.RETURN.equals(event.getPayload())) {
            // Return requests the code with the text as typed; requestCode refuses only an empty
            // number or a request already in flight.
            phoneNumber = phone;
            requestCode();
        }
    }

    private void onCodeChanged(FloatEditFormBinding binding, InputEvent event) {
        final Map<String, Object> extras = event.getExtras();

        if (extras == null || !extras.containsKey("text")) {
            return;
        }

        String code = (String) extras.get("text");

        if (InputAction.CHANGE.equals(event.getPayload())) {
            // The button is enabled only after a code was sent and exactly 5 characters are
            // entered; 4 or 6 characters keep it disabled.
            binding.cancelButton.setEnabled(codeRequested && code != null && code.length() == 5);
        } else if (InputAction.RETURN.equals(event.getPayload())) {
            // Return submits whatever was typed; requestCertify checks only that the text is
            // non-empty and that a code was sent.
            certCode = code;
            requestCertify();
        }
    }

    private void finishFromSign(Boolean isSuccess) {
        getActivity().finish();
    }

    private void onCertifiedFromMain(Boolean isSuccess) {
        MainNavigator.getInstance().goBackWithArgs(getViewModel(), Utils.mapOfValues("certify", true));

    }

    private Object onSendClick(Object[] args) {
        // 코드전송
        phoneNumber = binding.priceInput.getText();
        requestCode();
        return null;
    }

    private Object onCertifyClick(Object[] args) {
        // 인증
        certCode = binding.nameInput.getText();
        requestCertify();
        return null;
    }

    /**
     * Back from the tab bar reports certify=false to the previous screen; the tag is not used.
     */
    private static void notifyNotCertified(FwViewModel viewModel, String tag) {
        MainNavigator.getInstance().goBackWithArgs(viewModel, Utils.mapOfValues("certify", false));
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_update_phone;
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();

        // The view model dispatches these names to the certify and send handlers below.
        viewModel.register("certify", this::onCertifyClick)
                .register("send", this::onSendClick);
    }

    @Override
    protected void bindContent(FwViewModel viewModel, FloatEditFormBinding binding) {
        // The tab bar title is looked up by name from the previous screen's title.
        binding.setController(TabBarConfig.create(TabBarConfig.Style.RED,
                Utils.getStringByName(context,
                        MainNavigator.getInstance().getPreviousTitle(viewModel)),
                tag -> notifyNotCertified(viewModel, tag)));
        binding.setExtraOptionList(t -> onPhoneChanged(binding, t));
        binding.setOptionList(t -> onCodeChanged(binding, t));
        binding.setViewState(viewModel);

        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, FloatEditFormBinding binding) {

    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, FloatEditFormBinding binding) {
        // Stops the countdown so its ticks no longer write to the destroyed view's binding.
        cancelTimer();
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, FloatEditFormBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, FloatEditFormBinding binding) {

    }
}
