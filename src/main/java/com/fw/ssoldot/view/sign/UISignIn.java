/*
 * Drives the email and password sign-in form inside the UIController flow. Input events feed
 * requestValidation, which resets the shared valid flag and posts validateField to the UI thread.
 * validateField sets field errors and enables the confirm button only when the checked field
 * passed and both inputs are non-empty. submitSignIn is reached from the view model's "signIn"
 * event or from a return key on the password field, and the signingIn and valid flags guard it. A
 * reply with a user and token fills UserSession, saves the email and finishes the sign activity,
 * and other failures show the status banner.
 */
package com.fw.ssoldot.view.sign;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.SignActivity;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.analytics.FirebaseTracker;
import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import app.data.InputEvent;
import app.databinding.FormActionBarBinding;
import app.model.SpinnerConfig;
import app.model2.UserProfile;
import app.navigation.SignNavigator;

public class UISignIn extends UIController<FormActionBarBinding> {
    /**
     * Kept so validation and submission can read the inputs; it stays null until bindContent
     * assigns it.
     */
    private FormActionBarBinding binding = null;

    private Context context;

    /**
     * Set while a request is in flight so further submits are ignored; both the response and the
     * error handler clear it.
     */
    private boolean signingIn = false;
    /**
     * Overall form result of the latest validateField run, read by submitSignIn and by the RETURN
     * handling.
     */
    private boolean valid = false;
    /**
     * Remembers the last named-field result for runs that name no field, such as the one from
     * onResumeContent.
     */
    private boolean fieldsValid = false;

    @Override
    protected int getLayoutId(FwViewModel vm) {
        return R.layout.ui_sign_in;
    }

    @Override
    protected void initContent(FwViewModel vm) {
        context = getContext();

        // "resetPassword" opens the reset screen, and "signIn" submits whatever the inputs
        // currently hold.
        vm.register(
            "resetPassword",
            args ->
                onResetPasswordRequest(
                    vm,
                    args
                )
        )
            .register("signIn", evt ->
                onSignInRequest(
                    evt
                ));

    }

    @Override
    protected void bindContent(FwViewModel vm, FormActionBarBinding binding) {
        binding.setModel(
            SpinnerConfig.createEmpty(
                new ItemList.Item[]{ItemList.Item.ofIcon(
                    Objects.requireNonNull(Utils.getDrawableById(
                        context,
                        R.drawable.ic_pop_x
                    )), item ->
                        onCloseIconClick(item))}
            )
        );
        binding.setItems(
            event ->
                onFieldEvent(
                    event
                )
        );
        String savedEmail = PrefStore.getInstance()
            .getStringOr(PreferenceKey.AUTH_EMAIL, "");
        // A non-null "email" pending argument wins over the stored AUTH_EMAIL; with neither, the
        // field starts as "".
        String email =
            pendingArgs.containsKey("email") && pendingArgs.get("email") != null
                ? (String) pendingArgs.get("email")
                : savedEmail;
        binding.firstInput.setText(email);
        binding.setSession(vm);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel vm, FormActionBarBinding binding) {
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SignIn;
    }

    public void goToSignInPopup() {
        // If popping back to "signInPopup" returns false, the popup is opened anew with null
        // arguments.
        if (!SignNavigator.getInstance().popUntil(getCurrentViewModel(), "signInPopup")) {
            SignNavigator.getInstance().openSignInPopup(getCurrentViewModel(), null);
        }
    }

    private static Object onResetPasswordRequest(FwViewModel vm, Object[] args) {
        SignNavigator.getInstance().openResetPassword(vm, null);
        return null;
    }

    private void onFieldEvent(InputEvent event) {
        Map<String, Object> extras = event.getExtras();
        // Events without a non-null "tag" extra are dropped, since the tag picks which field to
        // check.
        if (!extras.containsKey("tag") || (extras.get("tag") == null)) return;

        String tag = (String) extras.get("tag");

        switch (event.getPayload()) {
            case CHANGE:
            case FOCUS_OUT:
                requestValidation(tag);
                break;
            case RETURN:
                // runOnUiThread runs the check at once when already on the UI thread; only a
                // return on the password field with a passing form submits.
                requestValidation(tag);
                if (valid) {
                    if (tag.equals("password")) {
                        submitSignIn();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestValidation(String tag) {
        // Starts true; validateField clears it on any failed check.
        valid = true;
        runOnUiThread(() -> validateField(tag));
    }

    private void validateField(String tag) {
        String email = binding.firstInput.getText();
        String password = binding.secondInput.getText();
        switch (tag) {
            case "email":
                if (TextUtils.isEmpty(email)) {
                    binding.firstInput.setError(Utils.getStringById(context, R.string.sign_in_email_error_empty));
                    valid = false;
                } else if (Pattern.matches(
                        "^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$",
                        email
                    )
                ) binding.firstInput.clearError();
                else {
                    binding.firstInput.setError(Utils.getStringById(context, R.string.sign_in_email_error_format));
                    valid = false;
                }
                break;

            case "password":
                if (TextUtils.isEmpty(password)) {
                    binding.secondInput.setError(Utils.getStringById(context, R.string.sign_in_password_error_empty));
                    valid = false;
                } else binding.secondInput.clearError();
                break;
        }
        // An empty tag runs no case, so it reuses the field result of the last field validation.
        if (TextUtils.isEmpty(tag)) {
            valid = fieldsValid;
        } else {
            fieldsValid = valid;
        }
        // Whatever the tag, the button needs both inputs non-empty: tag "email" with a well-formed
        // address but an empty password still disables it.
        valid = (valid && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password));
        binding.confirmButton.setEnabled(valid);
    }

    private void onCloseIconClick(String value) {
        goToSignInPopup();
    }

    private Object onSignInRequest(Object[] evt) {
        submitSignIn();
        return null;
    }

    private void submitSignIn() {
        // Returns at once while a request is pending or after a failed validation, so neither a
        // second request nor an invalid form is sent.
        if (signingIn || !valid) return;
        signingIn = true;
        this.showLoading(true);

        String email = binding.firstInput.getText();
        String password = binding.secondInput.getText();

        // The device id goes as "deviceToken" and the stored PUSH_TOKEN as "pushToken", alongside
        // the typed credentials.
        NetworkManager.getInstance().enqueueWithParams(
            getContext(),
            ApiEndpoint.SIGN_IN,
            Utils.mapOfValues(
                "email",
                email,
                "password",
                password,
                "deviceToken",
                Utils.getDeviceId(getContext()),
                "pushToken",
                PrefStore.getInstance()
                    .getString(PreferenceKey.PUSH_TOKEN)
            ),
            new ApiCallback()
                .setResponseListener(rsp ->
                    handleSignInResponse(
                        email,
                        rsp
                    ))
                .setResultListener(rst ->
                    handleSignInError(
                        rst
                    ))
        );
    }

    /**
     * A non-error reply that lacks "user" or "token" only clears the loading state, and no banner
     * is shown.
     */
    private void handleSignInResponse(String email, ResponseModel rsp) {
        if (!rsp.isError()) {
            JsonNode root = rsp.getData();
            if (root.has("user") && root.has("token")
               ) {
                ObjectMapper table = new ObjectMapper();
                JsonNode userNode = root.get("user");

                try {
                    // The user node is turned back into JSON text and mapped onto UserProfile; an
                    // IOException skips the token and email steps and only prints the trace.
                    UserSession.getInstance().setCurrentUser(
                        table.readValue(userNode.toString(), UserProfile.class)
                    );
                    UserSession.getInstance()
                        .setAuthToken(root.get("token").asText());
                    PrefStore.getInstance()
                        .setString(PreferenceKey.AUTH_EMAIL, email);

                    withSignActivity(act ->
                        logoutAndFinish(
                            act
                        ));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            runOnUiThread(() -> showErrorBanner());
        }

        // Reached on every path, including mapping failures, so the form can be submitted again.
        signingIn = false;
        this.showLoading(false);
    }

    private void handleSignInError(NetworkResult rst) {
        runOnUiThread(() -> showErrorBannerOnFailure());
        signingIn = false;
        this.showLoading(false);
        // Only the status code is logged, and the banner is the same view shown for a rejected
        // reply.
        Log.e("ERROR", "v2 login failed: " + rst.getStatusCode());
    }

    private void showErrorBanner() {
        binding.statusText.setVisibility(View.VISIBLE);
    }

    private void showErrorBannerOnFailure() {
        binding.statusText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, FormActionBarBinding binding) {
        // Focus requests are one-shot: the pending args are cleared after use and the keyboard is
        // toggled, so a later resume does not refocus.
        if (pendingArgs.containsKey("focus")) {
            String field = (String) pendingArgs.get("focus");
            if (field != null) {
                if (field.equals("email")) {
                    binding.firstInput.focusInput();
                } else if (field.equals("password")) {
                    binding.secondInput.focusInput();
                }
            }

            pendingArgs.clear();
            this.toggleKeyboard();
        }

        // An empty tag skips both field checks, so this refreshes the confirm button from the last
        // field result and the current inputs.
        requestValidation("");
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, FormActionBarBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(
        FwViewModel viewModel,
        FormActionBarBinding binding
    ) {
    }

    /**
     * Resets the session's notice flags before closing the given SignActivity.
     */
    private static void logoutAndFinish(SignActivity act) {
        UserSession.getInstance().resetNoticeFlags();
        act.finish();
    }
}
