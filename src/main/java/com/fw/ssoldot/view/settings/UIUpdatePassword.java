/*
 * Runs the change-password form: fields for the current password, the new password and a repeat of
 * it, a submit label, and a server request. Focus changes call scheduleValidation, which first
 * sets formValid from fieldsValid over all three values and then queues validateField on the UI
 * thread to show field errors, lower formValid if needed and enable or disable the submit label.
 * Submitting from the label or the keyboard's done action goes ahead only while formValid is true
 * and no request is pending. A success opens a dialog whose button calls execute(). An error marks
 * the new or the current field, and a rejected current password is kept so the same value is
 * flagged again before another request.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import java.util.regex.Pattern;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.ChangePasswordBindingBase;
import app.navigation.MainNavigator;

public class UIUpdatePassword extends UIController<ChangePasswordBindingBase> {
    /**
     * binding is assigned only in bindContent and context only in initContent, and almost every
     * handler below reads one or both.
     */
    private ChangePasswordBindingBase binding;
    private Context context;
    private FwViewModel host;

    /**
     * True from submit until onChangeResponse or onChangeError resets it; submit returns early
     * while it is set, so repeated taps or done actions send only one request.
     */
    private boolean submitting = false;
    /**
     * Gates submit and the enabled state of label1. scheduleValidation sets it from fieldsValid,
     * after which validateField can only lower it, so nothing but fieldsValid ever makes it true.
     */
    private boolean formValid = false;
    /** The new password's format: validateField shows its error, fieldsValid counts it. */
    private static final String PASSWORD_FORMAT = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=-?])[A-Za-z\\d!@#$%^&*()_+=-?]{8,}$";
    /**
     * The current password the server last rejected, set in onChangeError and empty until then.
     * While it is non-empty, typing that same value again is flagged as incorrect and makes
     * fieldsValid false.
     */
    private String storedPassword = "";


    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.ChangePassword;
    }

    // ─────────────────────────────────────────────────────────────
    // Validation
    // ─────────────────────────────────────────────────────────────

    // 각 입력창의 첫 포커스 변경 시 검증을 건너뛰기 위한 플래그
    boolean firstPasswordFocus=true;
    boolean firstNewPasswordFocus=true;
    boolean firstConfirmFocus=true;

    /**
     * The cases fall through without break: "passwordConfirm" checks all three fields,
     * "passwordNew" checks the new and current fields, "password" checks only the current one, and
     * any other value, such as "", checks none. Each check shows or hides the error label and sets
     * a red or gray row outline; a failed check sets formValid false and a passing one leaves it
     * unchanged.
     */
    private void validateField(String field) {
        String password = binding.input1.getText().toString();
        String newPassword = binding.input2.getText().toString();
        String confirm = binding.input3.getText().toString();

        // Example: with new "Abcdef1!", confirm "Abcdef1?" and field "passwordConfirm", label5
        // shows the mismatch error and formValid becomes false, then the new field passes and the
        // current field is still checked and shown.
        switch (field) {
            case "passwordConfirm":
                if (TextUtils.isEmpty(confirm)) {
                    showFieldError(true, binding.label5,
                            Utils.getStringById(context, R.string.update_password_password_confirm_error_empty),
                            binding.row3);
                    formValid = false;
                } else if (confirm.equals(newPassword)) {
                    showFieldError(false, binding.label5, "", binding.row3);
                } else {
                    showFieldError(true, binding.label5,
                            Utils.getStringById(context, R.string.update_password_password_confirm_error_invalid),
                            binding.row3);
                    formValid = false;
                }

            case "passwordNew":
                if (TextUtils.isEmpty(newPassword)) {
                    showFieldError(true, binding.label6,
                            Utils.getStringById(context, R.string.update_password_password_new_error_empty),
                            binding.row2);
                    formValid = false;
                } else if (Pattern.matches(PASSWORD_FORMAT, newPassword)) {
                    showFieldError(false, binding.label6, "", binding.row2);
                } else {
                    showFieldError(true, binding.label6,
                            Utils.getStringById(context, R.string.update_password_password_error_format),
                            binding.row2);
                    formValid = false;
                }

            case "password":
                if (TextUtils.isEmpty(password)) {
                    showFieldError(true, binding.label3,
                            Utils.getStringById(context, R.string.update_password_password_error_empty),
                            binding.row1);
                    formValid = false;
                } else if (!TextUtils.isEmpty(storedPassword) && password.equals(storedPassword)) {
                    showFieldError(true, binding.label3,
                            Utils.getStringById(context, R.string.update_password_password_error_incorrect),
                            binding.row1);
                    formValid = false;
                } else {
                    showFieldError(false, binding.label3, "", binding.row1);
                }
                break;
        }

        // Empty fields disable the button even when their case was never reached, as with the ""
        // pass from onResumeContent.
        formValid = formValid && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirm);
        // label1 acts as the submit control (its click handler is set in setupListeners), so this
        // keeps it disabled while the form is invalid.
        binding.label1.setEnabled(formValid);
    }

    // ─────────────────────────────────────────────────────────────
    // Event Handlers
    // ─────────────────────────────────────────────────────────────
    private boolean onConfirmEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
        // Only the done action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clearing focus fires onConfirmFocusChanged, which, unless this is the field's first
            // focus change, recomputes formValid through scheduleValidation before the check below
            // reads it.
            binding.input3.clearFocus();
            Utils.hideKeyboard(context, binding.input3);
            if (formValid) submit();
            return true;
        }
        return false;
    }

    /**
     * After the first call, this field is validated on every later gain or loss of focus. The
     * clear button shows only while the field has focus and holds text, so losing focus always
     * hides it.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        // 첫 접속 시 포커싱으로 인해 입력창 들의 validation이 같이 실행되어 확인 메세지가 먼저 뜨는 것을 방지
        if(!firstPasswordFocus) scheduleValidation("password");
        else firstPasswordFocus = false;

        if (hasFocus && binding.input1.getText() != null && !binding.input1.getText().toString().isEmpty()) {
            showClearButton(binding.input1, binding.button1);
        } else {
            binding.button1.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as onPasswordFocusChanged for the new-password field; its "passwordNew" pass
     * also re-checks the current password.
     */
    private void onNewPasswordFocusChanged(View v, boolean hasFocus) {
        // 첫 접속 시 포커싱으로 인해 입력창 들의 validation이 같이 실행되어 확인 메세지가 먼저 뜨는 것을 방지
        if(!firstNewPasswordFocus) scheduleValidation("passwordNew");
        else firstNewPasswordFocus = false;

        if (hasFocus && binding.input2.getText() != null && !binding.input2.getText().toString().isEmpty()) {
            showClearButton(binding.input2, binding.button3);
        } else {
            binding.button3.setVisibility(View.GONE);
        }
    }

    /**
     * The confirm field's variant; its "passwordConfirm" pass falls through to check all three
     * fields.
     */
    private void onConfirmFocusChanged(View v, boolean hasFocus) {
        // 첫 접속 시 포커싱으로 인해 입력창 들의 validation이 같이 실행되어 확인 메세지가 먼저 뜨는 것을 방지
        if(!firstConfirmFocus) scheduleValidation("passwordConfirm");
        else firstConfirmFocus = false;

        if (hasFocus && binding.input3.getText() != null && !binding.input3.getText().toString().isEmpty()) {
            showClearButton(binding.input3, binding.button2);
        } else {
            binding.button2.setVisibility(View.GONE);
        }
    }

    /**
     * Setting empty text fires the field's TextWatcher, which sees an empty string and hides the
     * clear button again.
     */
    private static void clearText(EditText editText, View v) {
        editText.setText("");
    }

    private void setupListeners() {
        // Clearing all three fields' focus first lets the focused field's listener refresh
        // formValid before the check below.
        binding.label1.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                runOnUiThread(() -> {
                    binding.input1.clearFocus();
                    binding.input2.clearFocus();
                    binding.input3.clearFocus();
                    if (formValid) submit();
                });
            }
        });

        // The TextWatchers only toggle the clear buttons; typing by itself never runs validation,
        // which waits for a focus change.
        binding.input1.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    showClearButton(binding.input1, binding.button1);
                } else {
                    binding.button1.setVisibility(View.GONE);
                }
            }
        });
        binding.input1.setOnFocusChangeListener(this::onPasswordFocusChanged);

        binding.input2.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    showClearButton(binding.input2, binding.button3);
                } else {
                    binding.button3.setVisibility(View.GONE);
                }
            }
        });
        binding.input2.setOnFocusChangeListener(this::onNewPasswordFocusChanged);

        binding.input3.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    showClearButton(binding.input3, binding.button2);
                } else {
                    binding.button2.setVisibility(View.GONE);
                }
            }
        });
        binding.input3.setOnFocusChangeListener(this::onConfirmFocusChanged);
        binding.input3.setOnEditorActionListener(this::onConfirmEditorAction);
    }

    /**
     * On hide, the old message text stays set on the label but is not visible.
     */
    private void showFieldError(boolean show, TextView errorText, String message, LinearLayout layout) {
        if (show) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
            layout.setBackgroundResource(R.drawable.bg_line_red_1);
        } else {
            errorText.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.bg_line_gray_1);
        }
    }

    /**
     * The clear button's listener is replaced on every call, so it always clears the field passed
     * in; the pairs are input1/button1, input2/button3 and input3/button2.
     */
    private void showClearButton(EditText editText, ImageButton clearButton) {
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(v -> clearText(editText, v));
    }

    // ─────────────────────────────────────────────────────────────
    // Submit
    // ─────────────────────────────────────────────────────────────

    private void submit() {
        // Both guards are checked again here because the callers test formValid but not
        // submitting.
        if (submitting || !formValid) return;
        submitting = true;
        showLoading(true);

        // Only the current and new passwords are sent; the confirm field stays local, and
        // fieldsValid has already required it to equal the new one.
        NetworkManager.getInstance()
                .enqueueWithParams(context,
                        ApiEndpoint.UPDATE_PASSWORD,
                        Utils.mapOfValues(
                                "oldPassword", binding.input1.getText().toString(),
                                "newPassword", binding.input2.getText().toString()
                        ),
                        new ApiCallback()
                                .setResponseListener(this::onChangeResponse)
                                .setResultListener(this::onChangeFailure));
    }

    // ─────────────────────────────────────────────────────────────
    // Response Handlers
    // ─────────────────────────────────────────────────────────────

    private void scheduleValidation(String field) {
        // Sets formValid from all current field values before the checks narrow it. The checks
        // run later on the UI thread, so a read in between already sees every field's state.
        formValid = fieldsValid();
        runOnUiThread(() -> validateField(field));
    }

    /**
     * Applies the same rules as validateField without touching the UI: current non-empty and not
     * the rejected value, new matching PASSWORD_FORMAT, confirm non-empty and equal to new. An
     * empty new password fails the pattern, which needs eight or more characters.
     */
    private boolean fieldsValid() {
        String password = binding.input1.getText().toString();
        String newPassword = binding.input2.getText().toString();
        String confirm = binding.input3.getText().toString();
        return !TextUtils.isEmpty(password) && !password.equals(storedPassword)
                && Pattern.matches(PASSWORD_FORMAT, newPassword)
                && !TextUtils.isEmpty(confirm) && confirm.equals(newPassword);
    }

    // 백그라운드 클릭 시 포커스 제거
    private void onBackgroundClick(ChangePasswordBindingBase binding, View v) {
        // Clearing focus fires the focused field's listener, so a background tap validates
        // whatever the user was editing.
        hideKeyboard();
        binding.input1.clearFocus();
        binding.input2.clearFocus();
        binding.input3.clearFocus();
    }

    /**
     * The button's Boolean is ignored; dismissing through the dialog's button always hands off to
     * execute().
     */
    private void onSuccessDismissed(Boolean confirmed) {
        execute();
    }

    private void showSuccessDialog() {
        AppDialogBuilder.createDialogWithMessage(
                context,
                Utils.getStringById(context, R.string.update_password),
                Utils.getStringById(context, R.string.update_password_success))
                .addCancelWithListener(Utils.getStringById(context, R.string.complete), this::onSuccessDismissed)
                .showDialog();
    }

    /**
     * Only a non-error response opens the success dialog; an error response that reaches this
     * handler gets no message. The flags are reset on the calling thread, while the dialog is
     * posted to the UI thread.
     */
    private void onChangeResponse(ResponseModel result) {
        if (!result.isError()) {
            runOnUiThread(this::showSuccessDialog);
        }
        submitting = false;
        showLoading(false);
    }

    /**
     * Runs on the UI thread via onChangeFailure. With an errorCode, only "non-password-format"
     * gets a message, on the new field, and other codes show nothing. Missing data or a missing
     * errorCode is read as a wrong current password, and the typed value is stored in
     * storedPassword so validation keeps flagging it.
     */
    private void onChangeError(ResponseModel result) {
        if (result != null) {
            if (result.getData() != null && result.getData().has("errorCode")) {
                String code = result.getData().get("errorCode").asText("");
                if ("non-password-format".equals(code)) {
                    binding.input2.requestFocus();
                    showFieldError(true, binding.label6,
                            Utils.getStringById(context, R.string.update_password_password_error_format),
                            binding.row2);
                }
            } else {
                binding.input1.requestFocus();
                showFieldError(true, binding.label3,
                        Utils.getStringById(context, R.string.update_password_password_error_incorrect),
                        binding.row1);
                storedPassword = binding.input1.getText().toString();
            }
        }
        submitting = false;
        showLoading(false);
    }

    /**
     * err may be null, in which case onChangeError only resets the flags.
     */
    private void onChangeFailure(NetworkResult result) {
        ResponseModel err = result.getResponseModel();
        runOnUiThread(() -> onChangeError(err));
    }

    // ─────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────

    @Override
    protected void bindContent(FwViewModel viewModel, ChangePasswordBindingBase binding) {
        host=viewModel;
        // Stored before setupListeners because every listener reads this field rather than the
        // parameter.
        this.binding=binding;

        this.binding.actionbar.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                MainNavigator.getInstance().goBack(viewModel);
            }
        });

        // Taps that no child view consumes reach the root, where they hide the keyboard and clear
        // focus.
        this.binding.getRoot().setOnClickListener((v)->onBackgroundClick(binding,v));

        setupListeners();

        this.binding.setViewModel(viewModel);
        this.binding.executePendingBindings();
    }

    @Override protected void onViewDestroyed(FwViewModel viewModel, ChangePasswordBindingBase binding) {}

    @Override protected void onPauseContent(FwViewModel viewModel, ChangePasswordBindingBase binding) {}

    @Override
    protected void onResumeContent(FwViewModel viewModel, ChangePasswordBindingBase binding) {
        // Without a signed-in user the screen navigates back, but the validation call below still
        // runs.
        if (!UserSession.getInstance().hasCurrentUser()) {
            MainNavigator.getInstance().goBack(viewModel);
        }
        // "" matches no case in validateField, so no errors are shown; only fieldsValid and the
        // emptiness check set the submit label, which starts disabled while fields are empty.
        scheduleValidation("");
    }

    @Override protected void onActivityCreatedContent(FwViewModel viewModel, ChangePasswordBindingBase binding) {}

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.fragment_update_password;
    }
}
