/*
 * Shows the reset-password success screen inside the UIController flow. bindContent needs an
 * "email" pending argument. With it, the email is saved as the sign-in email, shown masked as the
 * title, and a close icon is added that pops back to "signInPopup". Without it, a permission
 * rationale is shown and then the flow pops back the same way. The empty lifecycle hooks do
 * nothing on this screen.
 */
package com.fw.ssoldot.view.sign;

import android.content.Context;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.databinding.UiResetPasswordSuccessBinding;
import app.model.SpinnerConfig;
import app.navigation.SignNavigator;

import java.util.Objects;

public class UIResetPasswordSuccess extends UIController<UiResetPasswordSuccessBinding> {
    /**
     * Filled in initContent and read by bindContent to load the close icon; requireNonNull throws
     * if that lookup returns null.
     */
    private Context context;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.ResetPasswordSuccess;
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiResetPasswordSuccessBinding binding) {
        // A missing key and a null value are treated alike, and the permission result is ignored
        // because openSignInPopup pops to the same place either way.
        if (!pendingArgs.containsKey("email") || (pendingArgs.get("email") == null)) {
            showPermissionRationale(hasPermissions ->
                openSignInPopup(
                    viewModel,
                    hasPermissions
                ));
            return;
        }
        binding.setSpinnerConfig(
            SpinnerConfig.createEmpty(
                new ItemList.Item[]{ItemList.Item.ofIcon(
                    Objects.requireNonNull(Utils.getDrawableById(
                        context,
                        R.drawable.ic_pop_x
                    )), item ->
                        onCloseIconClick(item))}
            )
        );
        String email = (String) pendingArgs.get("email");
        // Stored before masking, so AUTH_EMAIL, which UISignIn reads as its default, holds the
        // full address.
        PrefStore.getInstance().setString(PreferenceKey.AUTH_EMAIL, email);
        String maskedEmail = maskEmail(email);
        binding.setTitle(maskedEmail);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiResetPasswordSuccessBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiResetPasswordSuccessBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiResetPasswordSuccessBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiResetPasswordSuccessBinding binding) {
    }

    public void goToSignInPopup() {
        SignNavigator.getInstance().popUntil(getCurrentViewModel(), "signInPopup");
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_reset_password_success;
    }

    private void onCloseIconClick(String value) {
        goToSignInPopup();
    }

    private static void openSignInPopup(FwViewModel viewModel, Boolean viaPermission) {
        SignNavigator.getInstance().popUntil(viewModel, "signInPopup");
    }

    /**
     * Keeps the local part up to and including its middle index and masks the rest, then masks the
     * domain from its middle index on, except dots.
     */
    private String maskEmail(String email) {
        String[] parts = email.split("@");

        // With no "@", or nothing after it, split yields fewer than two parts and the input is
        // returned unmasked.
        if (parts.length >= 2) {
            String localPart = parts[0];
            String domain = parts[1];

            StringBuilder maskedLocalPart = new StringBuilder();
            StringBuilder maskedDomain = new StringBuilder();

            for (int i = 0; i < localPart.length(); i++) {
                // Integer division sets the cut: for "johndoe" (7 chars), indexes 0 to 3 stay,
                // giving "john***".
                if (i <= localPart.length() / 2) {
                    maskedLocalPart.append(localPart.charAt(i));
                } else {
                    maskedLocalPart.append("*");
                }
            }

            for (int i = 0; i < domain.length(); i++) {
                // For "mail.com" (8 chars), indexes 4 onward are masked except the dot at 4,
                // giving "mail.***", so the result is "john***@mail.***".
                if (i >= domain.length() / 2 && domain.charAt(i) != '.') {
                    maskedDomain.append("*");
                } else {
                    maskedDomain.append(domain.charAt(i));
                }
            }

            return maskedLocalPart.append("@").append(maskedDomain).toString();
        } else {
            // Invalid email format
            return email;
        }
    }
}
