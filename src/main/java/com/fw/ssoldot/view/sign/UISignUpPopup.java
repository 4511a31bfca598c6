/*
 * Backs a popup offering sign-up and sign-in: the view model is bound as the layout's model, and
 * its signUp and signIn actions go to SignNavigator. Sign-up opens directly, while sign-in first
 * navigates back with no args and then opens the sign-in screen.
 */
package com.fw.ssoldot.view.sign;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view._parent.UIController;

import app.databinding.ModelBinding;

import app.navigation.SignNavigator;

public class UISignUpPopup extends UIController<ModelBinding> {
    @Override
    protected void bindContent(FwViewModel vm, ModelBinding binding) {
        binding.setModel(vm);
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel vm, ModelBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel vm, ModelBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel vm, ModelBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, ModelBinding binding) {
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        viewModel.register("signUp", views -> onSignUpClick(viewModel, views))
                .register("signIn", views -> onSignInClick(viewModel, views));
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_sign_up_popup;
    }

    private static Object onSignUpClick(FwViewModel vm, Object[] args) {
        SignNavigator.getInstance().openSignUp(vm, null);
        return null;
    }

    private static Object onSignInClick(FwViewModel vm, Object[] args) {
        // The back call comes first, then openSignIn, both on the same view model.
        SignNavigator.getInstance().goBackWithArgs(vm, null);
        SignNavigator.getInstance().openSignIn(vm, null);
        return null;
    }
}
