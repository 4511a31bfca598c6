/*
 * The list has two fixed rows whose positions equal the SignUpViewType ordinals. The input row
 * watches its four fields and reports each edit to the UINewSignUp screen, reached through a weak
 * reference. Edits to password confirm and to the agreement boxes are written into a copy of the
 * screen's SignUpData through updateSignUpData instead. The screen calls showFieldResult or
 * requestFocusOnField with the input row's holder to show a server verdict. Each of the four click
 * listeners is set by the screen and is skipped while unset.
 */
package signup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignUp;

import java.lang.ref.WeakReference;

import app.databinding.ListSignUpBinding;
import app.databinding.SignUpAgreeBinding;
import app.model2.SignUpData;

/**
 * The sign-up form as a two-row list: the input row (email, name, password, password confirm) and
 * the agreement row (terms, privacy, marketing and the Next button). Every edit is handed to the
 * screen, which keeps the form state.
 */
public final class SignUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row types; each ordinal is also the row's position.
     */
    public enum SignUpViewType {
        SIGN_UP_INPUT,
        SIGN_UP_AGREE
    }

    /**
     * Callbacks the screen sets for Next and for the three document links; each is a single click
     * with no arguments.
     */
    public interface NextClickListener {
        void onClick();
    }

    public interface UseAgreeClickListener {
        void onClick();
    }

    public interface PrivacyAgreeClickListener {
        void onClick();
    }

    public interface UseMarketingAgreeClickListener {
        void onClick();
    }

    /**
     * Weak, so the adapter does not keep the screen alive; getScreen gives null once the screen is
     * gone.
     */
    private WeakReference<UINewSignUp> uiSignUp;
    private NextClickListener nextClickListener;
    private UseAgreeClickListener useAgreeClickListener;
    private PrivacyAgreeClickListener privacyAgreeClickListener;
    private UseMarketingAgreeClickListener useMarketingAgreeClickListener;

    public void setUiSignUp(WeakReference<UINewSignUp> uiSignUp) {
        this.uiSignUp = uiSignUp;
    }

    public void setNextClickListener(NextClickListener listener) {
        this.nextClickListener = listener;
    }

    public void setUseAgreeClickListener(UseAgreeClickListener listener) {
        this.useAgreeClickListener = listener;
    }

    public void setPrivacyAgreeClickListener(PrivacyAgreeClickListener listener) {
        this.privacyAgreeClickListener = listener;
    }

    public void setUseMarketingAgreeClickListener(UseMarketingAgreeClickListener listener) {
        this.useMarketingAgreeClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, one per enum value.
        return SignUpViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be 0 (input row) or 1 (agreement row); the result is the position
        // itself.
        return SignUpViewType.values()[position].ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the input one builds the agreement row.
        if (viewType == SignUpViewType.SIGN_UP_INPUT.ordinal()) {
            return new InputViewHolder(ListSignUpBinding.inflate(inflater, parent, false));
        }
        return new AgreeViewHolder(SignUpAgreeBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).bind();
        } else if (holder instanceof AgreeViewHolder) {
            ((AgreeViewHolder) holder).bind();
        }
    }

    /**
     * Shows the server's verdict on a field under it and focuses the field. The holder is the input
     * row's holder; a row that is not bound yet is left alone.
     */
    public void showFieldResult(String value, String fieldName, RecyclerView.ViewHolder holder, String reason) {
        if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).showResult(fieldName, value, reason);
        }
    }

    /**
     * Does nothing unless the holder is the input row's.
     */
    public void requestFocusOnField(String fieldName, RecyclerView.ViewHolder holder) {
        if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).focus(fieldName);
        }
    }

    private UINewSignUp getScreen() {
        // Null when no reference was set or the screen was collected; callers then drop the event.
        return uiSignUp == null ? null : uiSignUp.get();
    }

    /**
     * One input of the form: the text field, its clear button and the error line under it.
     */
    private static final class Field {
        /**
         * Grouping the three views lets watch, showResult and focus treat every input the same
         * way.
         */
        final EditText input;
        final ImageButton clearButton;
        final TextView errorText;

        Field(EditText input, ImageButton clearButton, TextView errorText) {
            this.input = input;
            this.clearButton = clearButton;
            this.errorText = errorText;
        }
    }

    /**
     * The input row; showFieldResult and requestFocusOnField act only on holders of this type.
     */
    public final class InputViewHolder extends RecyclerView.ViewHolder {
        private final Field email;
        private final Field name;
        private final Field password;
        private final Field passwordConfirm;
        /**
         * Set by the first bind and never reset.
         */
        private boolean bound;

        InputViewHolder(ListSignUpBinding binding) {
            super(binding.getRoot());
            // The binding's field names do not follow the layout ids; the ids are given here.
            email = new Field(binding.emailInput /* et_email */, binding.backButton /* btn_email_delete */,
                    binding.emailLabel /* tv_email_error_msg */);
            name = new Field(binding.passwordInput /* et_name */, binding.closeButton /* btn_name_delete */,
                    binding.passwordLabel /* tv_name_error_msg */);
            password = new Field(binding.passwordConfirmInput /* et_password */, binding.helpButton /* btn_password_delete */,
                    binding.submitButton /* tv_password_error_msg */);
            passwordConfirm = new Field(binding.nameInput /* et_password_confirm */, binding.menuButton /* btn_pw_confirm_delete */,
                    binding.nameLabel /* tv_password_check_error_msg */);
        }

        void bind() {
            // Watchers are added once; the row is rebound when the list is refreshed.
            if (bound) return;
            // Without this flag each rebind would add another TextWatcher, and one edit would be
            // reported once per bind.
            bound = true;
            watch(email, "email");
            watch(name, "name");
            watch(password, "password");
            watch(passwordConfirm, "passwordConfirm");
        }

        private void watch(Field field, String fieldName) {
            // Both start hidden; the clear button appears once text is typed.
            field.clearButton.setVisibility(View.GONE);
            field.errorText.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which hides the button again and reports
            // the empty text to the screen.
            field.clearButton.setOnClickListener(v -> field.input.setText(""));
            field.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    field.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    // Any edit hides the error line that showResult made visible.
                    field.errorText.setVisibility(View.GONE);
                    onFieldChanged(fieldName, s.toString());
                }
            });
        }

        private void onFieldChanged(String fieldName, String text) {
            UINewSignUp screen = getScreen();
            // Edits made after the screen is gone are dropped.
            if (screen == null) return;
            switch (fieldName) {
                case "email":
                    screen.onEmailChanged(text);
                    break;
                case "name":
                    screen.onNameChanged(text);
                    break;
                case "password":
                    screen.onPasswordChanged(text);
                    break;
                // The default branch takes passwordConfirm and any other field name.
                default:
                    // Only the confirm text changes; whether it matches is checked on Next.
                    screen.updateSignUpData(SignUpData.copyDefault(screen.getSignUpData(), null, null, null, text,
                            false, false, false, false, false, false, false, false, false, false, false, false,
                            null, null, 262135, null));
                    break;
            }
        }

        private Field fieldOf(String fieldName) {
            switch (fieldName) {
                case "email":
                    return email;
                case "name":
                    return name;
                case "password":
                    return password;
                // An unknown name falls back to the password confirm field, matching the default
                // branch of onFieldChanged.
                default:
                    return passwordConfirm;
            }
        }

        void showResult(String fieldName, String value, String reason) {
            Field field = fieldOf(fieldName);
            Context context = itemView.getContext();
            int message;
            if ("email".equals(fieldName)) {
                // For email, the reason exist picks the already-registered message and any other
                // reason picks the format message. Name works the same way with the duplicate
                // message.
                message = "exist".equals(reason) ? R.string.sign_up_email_error_user : R.string.sign_up_email_error_format;
            } else if ("name".equals(fieldName)) {
                message = "exist".equals(reason) ? R.string.sign_up_name_error_duplicate : R.string.sign_up_name_error_format;
            } else {
                // Password and password confirm share the password format message.
                message = R.string.sign_up_password_error_format;
            }
            // The text is replaced only when it differs. setText fires the watcher, which hides
            // the error line and reports the value again, so the error text must be set after this
            // step.
            if (value != null && !value.equals(field.input.getText().toString())) {
                field.input.setText(value);
            }
            field.errorText.setText(Utils.getStringById(context, message));
            field.errorText.setVisibility(View.VISIBLE);
            focus(fieldName);
        }

        void focus(String fieldName) {
            EditText input = fieldOf(fieldName).input;
            input.requestFocus();
            // Puts the cursor after the last character.
            input.setSelection(input.getText().length());
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested only when the input service is available.
            if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The agreement row; it keeps the binding because the check boxes are read again on every
     * change.
     */
    public final class AgreeViewHolder extends RecyclerView.ViewHolder {
        private final SignUpAgreeBinding binding;

        AgreeViewHolder(SignUpAgreeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {
            // checkBox1..3: terms (required), privacy (required), marketing (optional);
            // linearLayout1..3 open the matching document.
            binding.checkBox1.setOnCheckedChangeListener((v, checked) -> onAgreeChanged());
            // Each setter replaces the previous listener, so rebinding does not stack listeners
            // the way TextWatchers would.
            binding.checkBox2.setOnCheckedChangeListener((v, checked) -> onAgreeChanged());
            binding.checkBox3.setOnCheckedChangeListener((v, checked) -> onAgreeChanged());
            binding.linearLayout1.setOnClickListener(v -> {
                if (useAgreeClickListener != null) useAgreeClickListener.onClick();
            });
            binding.linearLayout2.setOnClickListener(v -> {
                if (privacyAgreeClickListener != null) privacyAgreeClickListener.onClick();
            });
            binding.linearLayout3.setOnClickListener(v -> {
                if (useMarketingAgreeClickListener != null) useMarketingAgreeClickListener.onClick();
            });
            // Next only calls the listener; any check of the form is left to it.
            binding.button.setOnClickListener(v -> {
                if (nextClickListener != null) nextClickListener.onClick();
            });
        }

        private void onAgreeChanged() {
            UINewSignUp screen = getScreen();
            if (screen == null) return;
            // All three boxes are read on each change, so the reported flags match the row
            // whichever box was toggled.
            boolean useAgree = binding.checkBox1.isChecked();
            boolean privacyAgree = binding.checkBox2.isChecked();
            boolean marketingAgree = binding.checkBox3.isChecked();
            // Only the four agreement flags change; both required ones make the form agreed.
            screen.updateSignUpData(SignUpData.copyDefault(screen.getSignUpData(), null, null, null, null,
                    false, false, false, false, false, false, false, false,
                    useAgree, privacyAgree, marketingAgree, useAgree && privacyAgree,
                    null, null, 200703, null));
        }
    }
}
