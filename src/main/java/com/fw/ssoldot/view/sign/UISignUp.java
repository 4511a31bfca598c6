/*
 * Runs the sign-up form: text events and checkbox changes trigger validateFields, which sets
 * per-field errors, combines them with the terms and privacy checkboxes into canSubmit, and
 * enables the submit button from it. Submitting, from the button or the return key on the
 * confirmation field, posts email, password, name, device id and push token to the SIGN_UP
 * endpoint. Success stores the user and token in UserSession and opens the success screen, while
 * server error codes mark the offending field and remember the rejected value so later validation
 * keeps flagging it. The submitting flag blocks repeat requests until a handler resets it.
 */
package com.fw.ssoldot.view.sign;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

import app.analytics.FirebaseTracker;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

import app.constants.PreferenceKey;

import app.core.PrefStore;
import app.core.UserSession;

import app.data.InputEvent;

import app.databinding.UiSignUpBinding;

import app.model.SpinnerConfig;

import app.model2.UserProfile;

import app.navigation.SignNavigator;

public class UISignUp extends UIController<UiSignUpBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept from bindContent so validation, submission and error handlers can reach the inputs; it
     * is null until the first bind.
     */
    private UiSignUpBinding binding;
    /**
     * Null until initContent runs, and bindContent loads the close icon with it.
     */
    private Context context;
    /**
     * True from a request being sent until either callback handler resets it; submitSignUp returns
     * early while it is set.
     */
    private boolean submitting = false;

    @Override
    protected void bindContent(FwViewModel vm, UiSignUpBinding binding) {
        // A single close icon item; Objects.requireNonNull throws if the drawable cannot be
        // loaded.
        var btn = new ItemList.Item[1];
        var ico = Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_pop_x));
        btn[0] = ItemList.Item.ofIcon(ico, this::onCloseClick);
        binding.setItem(SpinnerConfig.createEmpty(btn));
        binding.setList(this::onFieldEvent);
        binding.noticeCheck.setOnCheckedChangeListener(this);
        binding.agreeCheck.setOnCheckedChangeListener(this);
        binding.setViewModel(vm);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel vm, UiSignUpBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel vm, UiSignUpBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel vm, UiSignUpBinding binding) {
        // An empty tag checks no field; it only recombines the cached field result with the
        // checkboxes, so the button state catches up on returning to the screen.
        requestValidation("");
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, UiSignUpBinding binding) {
    }

    @Override
    protected void initContent(FwViewModel vm) {
        context = getContext();
        vm
                .register("signUp", this::onSignUpClick)
                .register("terms", this::onTermsClick)
                .register("privacy", this::onPrivacyClick);
    }

    @Override
    protected int getLayoutId(FwViewModel vm) {
        return R.layout.ui_sign_up;
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SignUp;
    }

    // Assumes the form is valid until validateFields finds an error.
    private void requestValidation(String tag) {
        canSubmit = true;
        runOnUiThread(() -> validateFields(tag));
    }

    private void onCloseClick(String v) {
        this.closeScreen();
    }

    private void onFieldEvent(InputEvent event) {
        var extras = event.getExtras();
        // Events without a non-null tag in their extras are ignored.
        if (!extras.containsKey("tag") || extras.get("tag") == null) { return; }
        var tag = (String) extras.get("tag");
        switch (event.getPayload()) {
            case CHANGE:
            case FOCUS_OUT:
                requestValidation(tag);
                break;
            case RETURN:
                requestValidation(tag);
                // The return key submits only from the passwordConfirm field and only while
                // canSubmit holds; submitSignUp checks canSubmit again itself.
                if (!canSubmit || !"passwordConfirm".equals(tag)) { return; }
                submitSignUp();
                break;
        }
    }
    private Object onSignUpClick(Object[] args) {
        submitSignUp();
        return null;
    }

    private Object onTermsClick(Object[] args) {
        SignNavigator.getInstance().openDocument(getCurrentViewModel(), Utils.mapOfValues("type", "terms"));
        return null;
    }

    private Object onPrivacyClick(Object[] args) {
        SignNavigator.getInstance().openDocument(getCurrentViewModel(), Utils.mapOfValues("type", "privacy"));
        return null;
    }

    private void validateFields(String tag) {
        // Values are read by binding field: email from nameEdit, name from emailEdit, password
        // from phoneEdit and the confirmation from passwordEdit, and each error below goes on the
        // same view its value came from.
        var email = binding.nameEdit.getText();
        var name = binding.emailEdit.getText();
        var password = binding.phoneEdit.getText();
        var passwordConfirm = binding.passwordEdit.getText();
        // Each case falls through to also check the fields after it.
        switch (tag) {
            // The order is passwordConfirm, password, name, email; for example tag name checks
            // name and email but leaves password errors as they are, and any other tag, including
            // empty, checks no field.
            case "passwordConfirm":
                if (TextUtils.isEmpty(passwordConfirm)) {
                    binding.passwordEdit.setError(Utils.getStringById(context, R.string.sign_up_password_confirm_error_empty));
                    canSubmit = false;
                } else {
                    if (password.equals(passwordConfirm)) {
                        binding.passwordEdit.clearError();
                    } else {
                        binding.passwordEdit.setError(Utils.getStringById(context, R.string.sign_up_password_confirm_error_invalid));
                        canSubmit = false;
                    }
                }
            case "password":
                // A filled-in confirmation is rechecked against the current password.
                if (!TextUtils.isEmpty(passwordConfirm)) {
                    if (password.equals(passwordConfirm)) {
                        binding.passwordEdit.clearError();
                    } else {
                        binding.passwordEdit.setError(Utils.getStringById(context, R.string.sign_up_password_confirm_error_invalid));
                        canSubmit = false;
                    }
                }
                if (TextUtils.isEmpty(password)) {
                    binding.phoneEdit.setError(Utils.getStringById(context, R.string.sign_up_password_error_empty));
                    canSubmit = false;
                } else {
                    // Needs at least eight characters drawn from letters, digits and the listed
                    // symbols, with at least one of each: Abcdefg1! passes, abcdefgh fails for
                    // lacking a digit and a symbol.
                    if (Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=-?])[A-Za-z\\d!@#$%^&*()_+=-?]{8,}$", password)) {
                        binding.phoneEdit.clearError();
                    } else {
                        binding.phoneEdit.setError(Utils.getStringById(context, R.string.sign_up_password_error_format));
                        canSubmit = false;
                    }
                }
            case "name":
                if (TextUtils.isEmpty(name)) {
                    binding.emailEdit.setError(Utils.getStringById(context, R.string.sign_up_name_error_empty));
                    canSubmit = false;
                } else {
                    // A name the server turned down stays flagged while the field still holds
                    // exactly that text.
                    if (!TextUtils.isEmpty(rejectedName) && name.equals(rejectedName)) {
                        binding.emailEdit.setError(Utils.getStringById(context, R.string.sign_up_name_error_duplicate));
                        canSubmit = false;
                    } else {
                        binding.emailEdit.clearError();
                    }
                }
            case "email":
                if (TextUtils.isEmpty(email)) {
                    binding.nameEdit.setError(Utils.getStringById(context, R.string.sign_up_email_error_empty));
                    canSubmit = false;
                } else {
                    if (!Pattern.matches("^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$", email)) {
                        binding.nameEdit.setError(Utils.getStringById(context, R.string.sign_up_email_error_format));
                        canSubmit = false;
                    } else {
                        // Reached only for a well-formed address; it stays in error while it
                        // equals the one last rejected by the server.
                        if (!TextUtils.isEmpty(rejectedEmail) && email.equals(rejectedEmail)) {
                            binding.nameEdit.setError(Utils.getStringById(context, R.string.sign_up_email_error_invalid));
                            canSubmit = false;
                        } else {
                            binding.nameEdit.clearError();
                        }
                    }
                }
        }
        // An empty tag runs no case, so it reuses the field result of the last field validation.
        if (TextUtils.isEmpty(tag)) {
            canSubmit = fieldsValid;
        } else {
            // Storing the field result lets later empty-tag runs, such as a checkbox toggle, keep
            // field errors: typing ab as the email leaves fieldsValid false, and ticking terms
            // then still yields false.
            fieldsValid = canSubmit;
        }
        // Both checkboxes and all four fields must be set, so an untouched form stays disabled
        // even if fieldsValid is true.
        canSubmit = canSubmit &&
                termsAccepted &&
                privacyAccepted &&
                !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(passwordConfirm);
        binding.submitButton.setEnabled(canSubmit);
    }
    private void onSignUpSuccess(ResponseModel res) {
        // Both early returns release the submitting flag and hide loading, so submitSignUp will
        // accept another attempt.
        if (res.isError()) {
            this.submitting = false;
            showLoading(false);
            return;
        }
        var data = res.getData();
        if (!data.has("user") || !data.has("token")) {
            this.submitting = false;
            showLoading(false);
            return;
        }
        var mapper = new ObjectMapper();
        try {
            var userNode = data.get("user");
            // The user node is turned back into text and mapped onto UserProfile; if that throws
            // IOException the trace is printed, nothing is stored and the screen stays open.
            var user = mapper.readValue(userNode.toString(), UserProfile.class);
            // The user is set before the token, and navigation to the success screen happens only
            // after both.
            UserSession.getInstance().setCurrentUser(user);
            UserSession.getInstance().setAuthToken(data.get("token").asText());
            SignNavigator.getInstance().openSignUpSuccess(getCurrentViewModel(), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on success and on a mapping failure alike.
        this.submitting = false;
        showLoading(false);
    }
    private void onSignUpError(NetworkResult res) {
        var resp = res.getResponseModel();
        // Without a response body or an errorCode only the loading state is cleared; unknown codes
        // match no case and likewise change no field.
        if (resp != null && resp.getData() != null) {
            if (resp.getData().has("errorCode")) {
                var code = resp.getData().get("errorCode").asText("");
                // Field updates are posted with runOnUiThread, while submitting and loading are
                // reset right below without waiting for them.
                runOnUiThread(() -> {
                    switch (code) {
                        case "exist-user-email":
                            // Remembering the rejected text makes validateFields keep the same
                            // error until the user edits the field; non-password-format stores
                            // nothing, so its error can be cleared by the next local check.
                            rejectedEmail = binding.nameEdit.getText();
                            binding.nameEdit.setError(Utils.getStringById(context, R.string.sign_up_email_error_invalid));
                            binding.nameEdit.focusInput();
                            break;
                        case "exist-user-name":
                            rejectedName = binding.emailEdit.getText();
                            binding.emailEdit.setError(Utils.getStringById(context, R.string.sign_up_name_error_duplicate));
                            binding.emailEdit.focusInput();
                            break;
                        case "non-email-format":
                            rejectedEmail = binding.nameEdit.getText();
                            binding.nameEdit.setError(Utils.getStringById(context, R.string.sign_up_email_error_format));
                            binding.nameEdit.focusInput();
                            break;
                        case "non-password-format":
                            binding.phoneEdit.setError(Utils.getStringById(context, R.string.sign_up_password_error_format));
                            binding.phoneEdit.focusInput();
                            break;
                        case "badword-used":
                            // A bad word is tracked through rejectedName, so when validateFields
                            // next checks the name it shows the duplicate-name message, not the
                            // bad-word one.
                            rejectedName = binding.emailEdit.getText();
                            binding.emailEdit.setError(Utils.getStringById(context, R.string.sign_up_name_error_badword));
                            binding.emailEdit.focusInput();
                            break;
                    }
                });
            }
        }
        this.submitting = false;
        showLoading(false);
    }
    private void submitSignUp() {
        // Refuses a second request while one is in flight and a form whose last validation failed.
        if (this.submitting || !canSubmit) { return; }
        this.submitting = true;
        showLoading(true);
        // Fields are read from the same views validateFields checks; responses go to
        // onSignUpSuccess and results to onSignUpError, both of which end by clearing submitting.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.SIGN_UP, Utils.mapOfValues(
                "email", binding.nameEdit.getText(),
                "password", binding.phoneEdit.getText(),
                "name", binding.emailEdit.getText(),
                "deviceToken", Utils.getDeviceId(getContext()),
                "pushToken", PrefStore.getInstance().getString(PreferenceKey.PUSH_TOKEN)
                ),
                new ApiCallback()
                        .setResponseListener(this::onSignUpSuccess)
                        .setResultListener(this::onSignUpError)
        );
    }
    /**
     * The last email and name the server refused; validateFields flags a field while its text
     * still equals these, and empty means none.
     */
    private String rejectedEmail = "";
    private String rejectedName = "";
    /**
     * Checkbox states set in onCheckedChanged and required by the final canSubmit check.
     */
    private boolean termsAccepted = false;
    private boolean privacyAccepted = false;
    /**
     * Overall gate of field results, checkboxes and non-empty inputs; it drives the submit button
     * and is checked by submitSignUp.
     */
    private boolean canSubmit = false;
    /**
     * Field-only result of the last validation run with a non-empty tag.
     */
    private boolean fieldsValid = false;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Matched by view id; a change from any other box leaves both flags as they are but still
        // revalidates.
        if (id == R.id.cb_terms) {
            termsAccepted = isChecked;
        } else if (id == R.id.cb_privacy) {
            privacyAccepted = isChecked;
        }
        requestValidation("");
    }

    public void closeScreen() {
        // Tries to pop back to the signUpPopup entry and steps back once only when popUntil
        // returns false.
        if (!SignNavigator.getInstance().popUntil(getCurrentViewModel(), "signUpPopup")) {
            SignNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), null);
        }
    }
}
