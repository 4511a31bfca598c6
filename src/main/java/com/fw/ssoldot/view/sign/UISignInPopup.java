/*
 * Drives a small sign-in popup bound to a FloatEditTextBinding. On each resume it fills the email
 * field from the saved AUTH_EMAIL preference, and a click inside a tagged input opens the full
 * sign-in screen with the typed email and that tag as the focus target. The view model also sends
 * the resetPassword and signUp actions to SignNavigator. The class keeps no state of its own, so
 * everything comes from the binding and the view model passed in.
 */
package com.fw.ssoldot.view.sign;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.constants.PreferenceKey;

import app.core.PrefStore;

import app.data.InputEvent;

import app.databinding.FloatEditTextBinding;

import app.navigation.SignNavigator;

public class UISignInPopup extends UIController<FloatEditTextBinding> {
    @Override
    protected void bindContent(FwViewModel vm, FloatEditTextBinding binding) {
        binding.setInputPaging(in -> onEmailFieldEvent(vm, binding, in));
        binding.setInputFilter(vm);
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel vm, FloatEditTextBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel vm, FloatEditTextBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel vm, FloatEditTextBinding binding) {
        // Runs on every resume, so text typed before a pause is replaced by the stored email; with
        // no stored value the field is set to the empty string.
        binding.firstInput.setText(PrefStore.getInstance().getStringOr(PreferenceKey.AUTH_EMAIL, ""));
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, FloatEditTextBinding binding) {
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        viewModel
                .register("resetPassword", views -> onResetPasswordClick(viewModel, views))
                .register("signUp", views -> onSignUpClick(viewModel, views));
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_sign_in_popup;
    }

    private static void onEmailFieldEvent(FwViewModel vm, FloatEditTextBinding binding, InputEvent event) {
        var extras = event.getExtras();
        // Events whose extras lack a tag, or carry a null one, are dropped before the payload is
        // read.
        if (!extras.containsKey("tag") || extras.get("tag") == null) { return; }
        var tag = (String) extras.get("tag");
        switch (event.getPayload()) {
            case CLICK:
                // Only CLICK is acted on; any other payload falls out of the switch and does
                // nothing.
                SignNavigator.getInstance().openSignIn(vm, Utils.mapOfValues("email", binding.firstInput.getText(), "focus", tag));
                break;
        }
    }

    private static Object onResetPasswordClick(FwViewModel vm, Object[] args) {
        SignNavigator.getInstance().openResetPassword(vm, null);
        return null;
    }

    private static Object onSignUpClick(FwViewModel vm, Object[] args) {
        // Navigates back with no args first and only then opens sign-up, both through the same
        // view model.
        SignNavigator.getInstance().goBackWithArgs(vm, null);
        SignNavigator.getInstance().openSignUp(vm, null);
        return null;
    }
}
