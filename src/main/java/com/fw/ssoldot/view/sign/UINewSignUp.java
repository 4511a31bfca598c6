/*
 * Runs the sign-up form: a RecyclerView filled by SignUpAdapter, a SignUpData value held by the
 * activity, a SignUpPresenter and one shared ConfirmDialog. Text-change handlers check formats
 * with regular expressions, store a copied SignUpData and hand it to the presenter, and
 * onSignUpDataUpdated rebinds the adapter's next button so that it runs validateInput on that
 * data. validateInput stops at the first failing field, shows a message and arms the dialog's OK
 * button with a FieldFocusCallback; when every check passes, requestSignUp posts the form, and
 * server error codes or a successful sign-up are handled on the UI thread. onCreate has to create
 * the binding, adapter, dialog, data and presenter before any handler runs, because their getters
 * throw while they are unset.
 */
package com.fw.ssoldot.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;
import app.constants.ItemAction;
import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import app.databinding.SignUpBinding;
import app.model2.SignUpData;
import app.model2.UserProfile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UIWebView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import signup.SignUpAdapter;

import contract.SignUpPresenter;
import contract.SignUpPresenterImpl;
import contract.SignUpView;

public final class UINewSignUp extends AppCompatActivity implements SignUpView {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreate; getBinding asserts non-null, so any view access before onCreate throws.
     */
    private SignUpBinding binding;
    /**
     * One dialog serves every message; notifyValidation swaps its OK listener each time a message
     * is shown.
     */
    public ConfirmDialog dialog;
    /**
     * Read from the "isSignUp" extra; when false, a back press opens UINewSignUpPopup before
     * finishing.
     */
    private boolean isSignUpFlow;
    /**
     * Shared by all three document-link listeners for their 1000 ms tap guard.
     */
    private long lastClickTime;
    public SignUpPresenter presenter;
    /**
     * Running sum of scroll dy values; FieldFocusCallback resets it to 0 when it scrolls to the
     * top.
     */
    private int scrollOffset;
    /**
     * Stays 0 until setScrollRange is called, and with 0 updateToolbarAlpha never applies
     * anything, since no offset is both >= 0 and < 0.
     */
    private int scrollRange;
    private SignUpAdapter adapter;
    /**
     * Each change handler replaces this with a copy instead of editing it in place.
     */
    private SignUpData signUpData;

    /**
     * These static accessors let FieldFocusCallback and the anonymous listeners read and write the
     * activity's private state.
     */
    public static final SignUpBinding getBindingOf(UINewSignUp activity) {
        return activity.getBinding();
    }

    public static final long getLastClickTime(UINewSignUp activity) {
        return activity.lastClickTime;
    }

    public static final int getScrollOffset(UINewSignUp activity) {
        return activity.scrollOffset;
    }

    public static final SignUpAdapter getAdapter(UINewSignUp activity) {
        return activity.adapter;
    }

    public static final void setLastClickTime(UINewSignUp activity, long time) {
        activity.lastClickTime = time;
    }

    public static final void setScrollOffset(UINewSignUp activity, int offset) {
        activity.scrollOffset = offset;
    }

    /**
     * Only recolors the toolbar; the offset itself is stored separately through setScrollOffset.
     */
    public static final void applyScrollOffset(UINewSignUp activity, int offset) {
        activity.updateToolbarAlpha(offset);
    }

    /**
     * Sends email, password, name, device token, push token and the marketing flag. The
     * confirmation password and the agreement flag are checked only locally in validateInput and
     * are not sent. The response listener handles success and the result listener handles error
     * codes.
     */
    private final void requestSignUp(SignUpData data) {
        UINewSignUp activity = this;
        NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.SIGN_UP,
                Utils.mapOfValues("email", data.getEmail(), "password", data.getPassword(), "name", data.getName(), "deviceToken", data.getDeviceToken(),
                        "pushToken", data.getPushToken(), "isAllowMarketing", data.isUseMarketingAgree()),
                new ApiCallback().setResponseListener(model -> onSignUpSuccess(activity, model))
                        .setResultListener(result -> onSignUpResult(activity, data, result)));
    }

    /**
     * Acts only when the response data carries an "errorCode"; a missing model or data shows
     * nothing. For a JSON null, asText returns the given default, which matches no case in
     * showServerError, so it is only logged.
     */
    private static final void onSignUpResult(UINewSignUp activity, SignUpData signUpData, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel model = resultModel.getResponseModel();
        if (model != null && model.getData() != null && model.getData().has("errorCode")) {
            String errorCode = model.getData().get("errorCode").asText("");
            // The dialogs below must be shown on the UI thread, so handling is posted there.
            activity.runOnUiThread(() -> showServerError(errorCode, signUpData, activity));
        }
    }

    /**
     * Maps each known code to a dialog and to the field that the OK button will mark:
     * "exist-user-email" and "exist-user" both give the email-exists message, and "badword-used"
     * marks the name with reason "format". A null or unknown code only reaches the "error_default"
     * log.
     */
    private static final void showServerError(String errorCode, SignUpData signUpData, UINewSignUp activity) {
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (errorCode != null) {
            Runnable runnable;
            switch (errorCode) {
                case "exist-user-email":
                    Log.e("exist-user-email", signUpData.getEmail());
                    runnable = () -> showExistEmailError(activity, signUpData);
                    // If this is already on the UI thread, runOnUiThread runs the task right away
                    // rather than queueing it.
                    activity.runOnUiThread(runnable);
                    return;
                case "badword-used":
                    Log.e("badword-used", "");
                    runnable = () -> showNameBadwordError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
                case "exist-user":
                    Log.e("exist-user", signUpData.getEmail());
                    runnable = () -> showExistUserError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
                case "non-name-format":
                    Log.e("non-name-format", signUpData.getName());
                    runnable = () -> showNameFormatError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
                case "exist-user-name":
                    Log.e("exist-user-name", signUpData.getName());
                    runnable = () -> showNameDuplicateError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
                case "non-password-format":
                    Log.e("non-password-format", "");
                    runnable = () -> showPasswordFormatError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
                case "non-email-format":
                    Log.e("non-email-format", signUpData.getEmail());
                    runnable = () -> showEmailFormatError(activity, signUpData);
                    activity.runOnUiThread(runnable);
                    return;
            }
        }
        Log.e("error_default", errorCode);
    }

    /**
     * Passes showError true so that FieldFocusCallback calls showFieldResult with reason "exist"
     * instead of only focusing the field.
     */
    private static final void showExistEmailError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_email_error_user);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.sign_up_email_error_user)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("email", true, signUpData, "exist");
    }

    /**
     * Same dialog and same email marking as the "exist-user-email" case.
     */
    private static final void showExistUserError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_email_error_user);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.sign_up_email_error_user)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("email", true, signUpData, "exist");
    }

    private static final void showEmailFormatError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_email_error_format);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.sign_up_email_error_format)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("email", true, signUpData, "format");
    }

    private static final void showNameDuplicateError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_name_error_duplicate);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.si…_up_name_error_duplicate)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("name", true, signUpData, "exist");
    }

    private static final void showNameFormatError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_name_error_format);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.sign_up_name_error_format)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("name", true, signUpData, "format");
    }

    /**
     * A bad word is reported to the name field with the same "format" reason as a malformed name.
     */
    private static final void showNameBadwordError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_name_error_badword);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.sign_up_name_error_badword)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("name", true, signUpData, "format");
    }

    private static final void showPasswordFormatError(UINewSignUp activity, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(signUpData, "$signUpData");
        ConfirmDialog confirmDialog = activity.getDialog();
        String message = Utils.getStringById(activity, R.string.sign_up_password_error_format);
        Intrinsics.checkNotNullExpressionValue(message, "string(this, R.string.si…up_password_error_format)");
        confirmDialog.showMessage("", message, true);
        activity.notifyValidation("password", true, signUpData, "format");
    }

    /**
     * Acts only on a non-error response whose data has both "user" and "token"; otherwise nothing
     * happens. The user JSON is read into a UserProfile before anything is stored, so an
     * IOException leaves the session unchanged and no navigation happens. On success the user and
     * then the token are stored, SIGN_IN is broadcast, and the phone-auth screen opens.
     */
    private static final void onSignUpSuccess(UINewSignUp activity, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode data = responseModel.getData();
            if (data.has("user") && data.has("token")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode userNode = data.get("user");
                try {
                    UserSession.getInstance().setCurrentUser(mapper.readValue(userNode.toString(), UserProfile.class));
                    UserSession.getInstance().setAuthToken(data.get("token").asText());
                    Utils.sendBroadcastAction(activity, ItemAction.SIGN_IN.name());
                    activity.runOnUiThread(() -> navigateToPhoneAuth(activity));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finishing removes the form from the back stack once the account exists.
     */
    private static final void navigateToPhoneAuth(UINewSignUp activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, UIPhoneAuthentication.class);
        intent.putExtra("isRegister", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Checks run in a fixed order: email (empty, format flag, exists flag), name (empty, format,
     * exists), password (empty, format), confirmation (empty, equality), then agreement. The first
     * failure wins, and fieldName tracks the group reached. For example, a valid email with an
     * empty name sets fieldName to "name", shows sign_up_name_error_empty, and OK scrolls to the
     * top and focuses the name field. Only when every check passes is requestSignUp called.
     */
    private final void validateInput(SignUpData data) {
        int emailEmpty = data.getEmail().length() == 0 ? 1 : 0;
        String fieldName = "email";
        ConfirmDialog confirmDialog;
        String message;
        String messageDesc;
        if (emailEmpty != 0) {
            Log.e("data_check_email_empty_ ", String.valueOf(data));
            confirmDialog = getDialog();
            message = Utils.getStringById(this, R.string.sign_up_email_error_empty);
            messageDesc = "string(this, R.string.sign_up_email_error_empty)";
        } else if (!data.isCheckedEmail()) {
            Log.e("data_check_email_format_ ", String.valueOf(data));
            confirmDialog = getDialog();
            message = Utils.getStringById(this, R.string.email_type_error_detail);
            messageDesc = "string(this, R.string.email_type_error_detail)";
        } else if (data.isExistEmail()) {
            Log.e("data_check_email_exist_ ", String.valueOf(data));
            confirmDialog = getDialog();
            message = Utils.getStringById(this, R.string.sign_up_email_error_user);
            messageDesc = "string(this, R.string.sign_up_email_error_user)";
        } else {
            int nameEmpty = data.getName().length() == 0 ? 1 : 0;
            fieldName = "name";
            if (nameEmpty != 0) {
                Log.e("data_check_name_empty_ ", String.valueOf(data));
                confirmDialog = getDialog();
                message = Utils.getStringById(this, R.string.sign_up_name_error_empty);
                messageDesc = "string(this, R.string.sign_up_name_error_empty)";
            } else if (!data.isCheckedName()) {
                Log.e("data_check_name_format_ ", String.valueOf(data));
                confirmDialog = getDialog();
                message = Utils.getStringById(this, R.string.sign_up_name_error_format);
                messageDesc = "string(this, R.string.sign_up_name_error_format)";
            } else if (data.isExistName()) {
                Log.e("data_check_name_exist_ ", String.valueOf(data));
                confirmDialog = getDialog();
                message = Utils.getStringById(this, R.string.sign_up_name_error_duplicate);
                messageDesc = "string(this, R.string.si…_up_name_error_duplicate)";
            } else {
                int passwordEmpty = data.getPassword().length() == 0 ? 1 : 0;
                fieldName = "password";
                if (passwordEmpty != 0) {
                    Log.e("data_check_password_empty_ ", String.valueOf(data));
                    confirmDialog = getDialog();
                    message = Utils.getStringById(this, R.string.sign_up_password_error_empty);
                    messageDesc = "string(this, R.string.si…_up_password_error_empty)";
                } else if (!data.isCheckedPassword()) {
                    Log.e("data_check_password_format_ ", String.valueOf(data));
                    confirmDialog = getDialog();
                    message = Utils.getStringById(this, R.string.sign_up_password_error_format);
                    messageDesc = "string(this, R.string.si…up_password_error_format)";
                } else {
                    int confirmEmpty = data.getPasswordConfirm().length() == 0 ? 1 : 0;
                    fieldName = "passwordConfirm";
                    if (confirmEmpty != 0) {
                        Log.e("data_check_password_confirm_empty_ ", String.valueOf(data));
                        confirmDialog = getDialog();
                        message = Utils.getStringById(this, R.string.sign_up_password_confirm_error_empty);
                        messageDesc = "string(this, R.string.si…word_confirm_error_empty)";
                    } else {
                        // Exact string equality, so "Abc!1234" and "abc!1234" count as a mismatch.
                        if (Intrinsics.areEqual(data.getPassword(), data.getPasswordConfirm())) {
                            if (!data.isAgree()) {
                                Log.e("data_check_agree_ ", String.valueOf(data));
                                ConfirmDialog agreeDialog = getDialog();
                                String agreeMessage = Utils.getStringById(this, R.string.sign_up_agree_error);
                                Intrinsics.checkNotNullExpressionValue(agreeMessage, "string(this, R.string.sign_up_agree_error)");
                                agreeDialog.showMessage("", agreeMessage, true);
                                // The agreement failure returns early because its OK action
                                // scrolls to the agreement row rather than the input row.
                                notifyValidation("agree", false, data, "");
                                return;
                            }
                            requestSignUp(data);
                            return;
                        }
                        Log.e("data_check_password_confirm_format_ ", String.valueOf(data));
                        confirmDialog = getDialog();
                        message = Utils.getStringById(this, R.string.sign_up_password_confirm_error);
                        messageDesc = "string(this, R.string.si…p_password_confirm_error)";
                    }
                }
            }
        }
        // Throws if the string lookup returned null; messageDesc is only the label in that
        // exception's text.
        Intrinsics.checkNotNullExpressionValue(message, messageDesc);
        confirmDialog.showMessage("", message, true);
        // showError false means OK only scrolls and focuses; server-side markings use true.
        notifyValidation(fieldName, false, data, "");
    }

    private final SignUpBinding getBinding() {
        SignUpBinding signUpBinding = this.binding;
        Intrinsics.checkNotNull(signUpBinding);
        return signUpBinding;
    }

    private static final void onCloseClicked(UINewSignUp activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Requires the adapter, which onCreate creates just before calling this; rows are laid out in
     * a vertical linear list.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        SignUpAdapter signUpAdapter = this.adapter;
        if (signUpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter = null;
        }
        recyclerView.setAdapter(signUpAdapter);
    }

    /**
     * Does no checking itself; it arms the dialog's OK button. The enum ordinals are used as
     * adapter positions, so the code relies on the rows being ordered as the view types are
     * declared.
     */
    private final void notifyValidation(String fieldName, boolean showError, SignUpData data, String reason) {
        int inputOrdinal = SignUpAdapter.SignUpViewType.SIGN_UP_INPUT.ordinal();
        int agreeOrdinal = SignUpAdapter.SignUpViewType.SIGN_UP_AGREE.ordinal();
        getDialog().setOkClickListener(new FieldFocusCallback(fieldName, this, agreeOrdinal, showError, data, inputOrdinal, reason));
    }

    /**
     * Fades the container in and darkens the close image as the list scrolls. The float division
     * keeps fractions; integer division would give 0 for every offset below the range. For
     * example, with range 400 and offset 100: 100/400*255 = 63.75, truncated to alpha 63, and the
     * image gets tint 192. Offsets outside [0, range) leave the last look unchanged.
     */
    private final void updateToolbarAlpha(int offset) {
        if (offset >= 0 && offset < this.scrollRange) {
            // The background is reset to opaque white before each alpha change so that the alpha
            // applies to a known color.
            getBinding().container.setBackgroundColor(Color.rgb(255, 255, 255));
            int alpha = (int) ((float) offset / this.scrollRange * 255.0F);
            getBinding().container.getBackground().setAlpha(alpha);
            int inverse = 255 - alpha;
            getBinding().image.setColorFilter(Color.rgb(inverse, inverse, inverse));
        }
    }

    /**
     * Static entry used by the next-button listener built in onSignUpDataUpdated.
     */
    public static final void runValidation(UINewSignUp activity, SignUpData data) {
        activity.validateInput(data);
    }

    public final void onEmailChanged(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        SignUpPresenter presenter;
        SignUpData data;
        if (!Pattern.matches("^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$", email)) {
            SignUpData current = this.signUpData;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                current = null;
            }
            // the mask tells copyDefault which arguments keep their current values
            this.signUpData = SignUpData.copyDefault(current, email, null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, 262078, null);
            presenter = getPresenter();
            data = this.signUpData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                data = null;
            }
        } else {
            SignUpData current = this.signUpData;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                current = null;
            }
            this.signUpData = SignUpData.copyDefault(current, email, null, null, null, false, false, true, false, false, false, false, false, false, false, false, false, null, null, 262078, null);
            presenter = getPresenter();
            data = this.signUpData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                data = null;
            }
        }
        presenter.onDataChanged(data);
    }

    /**
     * The pattern allows only Latin letters, digits, Hangul syllables and consonant letters.
     * Because of *, an empty name matches; validateInput reports empty names separately.
     */
    public final void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SignUpPresenter presenter;
        SignUpData data;
        if (!Pattern.matches("^[A-Z0-9a-z가-힣ㄱ-ㅎ]*$", name)) {
            SignUpData current = this.signUpData;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                current = null;
            }
            this.signUpData = SignUpData.copyDefault(current, null, name, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, 262013, null);
            presenter = getPresenter();
            data = this.signUpData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                data = null;
            }
        } else {
            SignUpData current = this.signUpData;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                current = null;
            }
            this.signUpData = SignUpData.copyDefault(current, null, name, null, null, false, false, false, true, false, false, false, false, false, false, false, false, null, null, 262013, null);
            presenter = getPresenter();
            data = this.signUpData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                data = null;
            }
        }
        presenter.onDataChanged(data);
    }

    /**
     * At least 8 characters, with at least one letter, one digit and one of the listed symbols,
     * and no other characters. "abcd1234" fails for lack of a symbol, while "abcd123!" passes.
     */
    public final void onPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        boolean matches = Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=-?])[A-Za-z\\d!@#$%^&*()_+=-?]{8,}$", password);
        SignUpData data = null;
        SignUpPresenter presenter;
        SignUpData current;
        if (!matches) {
            SignUpData latest = this.signUpData;
            if (latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                latest = null;
            }
            // A failing password clears its format flag; the typed value is stored either way.
            this.signUpData = SignUpData.copyDefault(latest, null, null, password, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, 261883, null);
            presenter = getPresenter();
            current = this.signUpData;
            if (current != null) {
                data = current;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            }
        } else {
            SignUpData latest = this.signUpData;
            if (latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
                latest = null;
            }
            this.signUpData = SignUpData.copyDefault(latest, null, null, password, null, false, false, false, false, true, false, false, false, false, false, false, false, null, null, 261883, null);
            presenter = getPresenter();
            current = this.signUpData;
            if (current != null) {
                data = current;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            }
        }
        presenter.onDataChanged(data);
    }

    /**
     * Throws until onCreate has called setDialog.
     */
    public final ConfirmDialog getDialog() {
        ConfirmDialog confirmDialog = this.dialog;
        if (confirmDialog != null) {
            return confirmDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return null;
    }

    /**
     * Throws until onCreate has called setPresenter.
     */
    public SignUpPresenter getPresenter() {
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter != null) {
            return signUpPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final SignUpData getSignUpData() {
        SignUpData data = this.signUpData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            data = null;
        }
        return data;
    }

    public final void setDialog(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.dialog = dialog;
    }

    public void setPresenter(SignUpPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final void setScrollRange(int range) {
        this.scrollRange = range;
    }

    /**
     * Replaces the whole state, notifies the presenter, and returns the value now stored.
     */
    public final SignUpData updateSignUpData(SignUpData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.signUpData = data;
        SignUpPresenter presenter = getPresenter();
        SignUpData current = this.signUpData;
        SignUpData latest;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            current = null;
        }
        presenter.onDataChanged(current);
        latest = this.signUpData;
        if (latest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            latest = null;
        }
        return latest;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Outside the sign-up flow, the popup is opened again; the form closes either way.
        if (!this.isSignUpFlow) {
            startActivity(new Intent(this, UINewSignUpPopup.class));
        }
        finish();
    }

    /**
     * Order matters: the binding exists before setContentView, the adapter before
     * setupRecyclerView, and the dialog, data and presenter before any listener can fire.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        this.isSignUpFlow = getIntent().getBooleanExtra("isSignUp", false);
        UINewSignUp activity = this;
        getBinding().image.setOnClickListener(view -> onCloseClicked(activity, view));

        this.adapter = new SignUpAdapter();
        setupRecyclerView();
        setDialog(new ConfirmDialog(this));
        SignUpAdapter signUpAdapter = this.adapter;
        if (signUpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter = null;
        }
        // The adapter gets only a WeakReference, so it does not keep the activity reachable by
        // itself.
        signUpAdapter.setUiSignUp(new WeakReference<>(this));

        String deviceId;
        String deviceIdChecked = deviceId = Utils.getDeviceId(this);
        String pushToken;
        String pushTokenChecked = pushToken = PrefStore.getInstance().getString(PreferenceKey.PUSH_TOKEN);
        Intrinsics.checkNotNullExpressionValue(deviceIdChecked, "getDeviceID(this)");
        Intrinsics.checkNotNullExpressionValue(pushTokenChecked, "getData(PreferenceType.PUSH_TOKEN)");
        // Starts with empty strings and false flags; only the device ID and the push token are
        // filled in.
        SignUpData data = this.signUpData = new SignUpData("", "", "", "", false, false, false, false, false, false, false, false, false,
                false, false, false, deviceId, pushToken
        );
        setPresenter(new SignUpPresenterImpl(data, this));
        SignUpPresenter presenter = getPresenter();
        SignUpData current = this.signUpData;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpData");
            current = null;
        }
        // Pushes the initial state once so that the presenter can set up the form.
        presenter.onDataChanged(current);
        SignUpAdapter signUpAdapter3 = this.adapter;
        if (signUpAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter3 = null;
        }
        signUpAdapter3.setUseAgreeClickListener(new SignUpAdapter.UseAgreeClickListener() {
            @Override
            public void onClick() {
                // Taps within 1000 ms of the last tap on any document link are ignored. For
                // example, taps at 5000 ms and 5600 ms open one page. lastClickTime is updated
                // even on ignored taps, so a run of quick taps keeps extending the window.
                if (SystemClock.elapsedRealtime() - getLastClickTime(UINewSignUp.this) > 1000L) {
                    Intent intent = new Intent(UINewSignUp.this, UIWebView.class);
                    intent.putExtra("isDocument", true);
                    intent.putExtra("documentType", "terms");
                    UINewSignUp.this.startActivity(intent);
                }
                setLastClickTime(UINewSignUp.this, SystemClock.elapsedRealtime());
            }
        });
        SignUpAdapter signUpAdapter4 = this.adapter;
        if (signUpAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter4 = null;
        }
        signUpAdapter4.setPrivacyAgreeClickListener(new SignUpAdapter.PrivacyAgreeClickListener() {
            @Override
            public void onClick() {
                if (SystemClock.elapsedRealtime() - getLastClickTime(UINewSignUp.this) > 1000L) {
                    Intent intent = new Intent(UINewSignUp.this, UIWebView.class);
                    intent.putExtra("isDocument", true);
                    intent.putExtra("documentType", "privacy");
                    UINewSignUp.this.startActivity(intent);
                }
                setLastClickTime(UINewSignUp.this, SystemClock.elapsedRealtime());
            }
        });
        SignUpAdapter signUpAdapter5 = this.adapter;
        if (signUpAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter5 = null;
        }
        signUpAdapter5.setUseMarketingAgreeClickListener(new SignUpAdapter.UseMarketingAgreeClickListener() {
            @Override
            public void onClick() {
                if (SystemClock.elapsedRealtime() - getLastClickTime(UINewSignUp.this) > 1000L) {
                    Intent intent = new Intent(UINewSignUp.this, UIWebView.class);
                    intent.putExtra("isDocument", true);
                    intent.putExtra("documentType", "useMarketing");
                    UINewSignUp.this.startActivity(intent);
                }
                setLastClickTime(UINewSignUp.this, SystemClock.elapsedRealtime());
            }
        });

        // Accumulates vertical movement, for example dy 30 then 50 gives offset 80, and recolors
        // the toolbar from the running total.
        getBinding().recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                setScrollOffset(UINewSignUp.this, getScrollOffset(UINewSignUp.this) + dy);
                applyScrollOffset(UINewSignUp.this, getScrollOffset(UINewSignUp.this));
            }
        });
    }

    @Override
    public void onSignUpDataUpdated(SignUpData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        SignUpAdapter signUpAdapter = this.adapter;
        if (signUpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            signUpAdapter = null;
        }
        signUpAdapter.setNextClickListener(new SignUpAdapter.NextClickListener() {
            private static final void validateOnUi(UINewSignUp activity, SignUpData signUpData) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(signUpData, "$data");
                runValidation(activity, signUpData);
            }

            @Override
            public void onClick() {
                UINewSignUp owner = UINewSignUp.this;
                owner.runOnUiThread(() -> validateOnUi(owner, data));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
