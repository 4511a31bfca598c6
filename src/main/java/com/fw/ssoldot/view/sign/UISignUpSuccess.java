/*
 * Shows the screen after a successful sign-up: a close icon in the header finishes the hosting
 * activity, and the goToUpdatePhone action opens the phone update screen through SignNavigator.
 * The context captured in initContent is used by bindContent to load the icon, and getScreenCode
 * returns SignUpSuccess.
 */
package com.fw.ssoldot.view.sign;

import android.app.Activity;
import android.content.Context;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;

import app.databinding.UiSignUpSuccessBinding;

import app.model.SpinnerConfig;

import app.navigation.SignNavigator;

import java.util.Objects;

public class UISignUpSuccess extends UIController<UiSignUpSuccessBinding> {
    private UiSignUpSuccessBinding binding;
    private Context context;

    @Override
    protected void bindContent(FwViewModel vm, UiSignUpSuccessBinding binding) {
        var btn = new ItemList.Item[1];
        // requireNonNull throws if the icon drawable comes back null.
        var ico = Objects.requireNonNull(Utils.getDrawableById(context, R.drawable.ic_pop_x));
        btn[0] = ItemList.Item.ofIcon(ico, this::onCloseClick);
        binding.setNotice(SpinnerConfig.createEmpty(btn));
        binding.setSession(vm);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel vm, UiSignUpSuccessBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel vm, UiSignUpSuccessBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel vm, UiSignUpSuccessBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, UiSignUpSuccessBinding binding) {
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
        viewModel
                .register("goToUpdatePhone", views -> onGoToUpdatePhoneClick(viewModel, views));
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_sign_up_success;
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SignUpSuccess;
    }

    private void onCloseClick(String v) {
        this.closeScreen();
    }

    public void closeScreen() {
        // Finishes the hosting activity through withActivity rather than stepping back with
        // SignNavigator as UISignUp.closeScreen does.
        withActivity(Activity::finish);
    }

    private static Object onGoToUpdatePhoneClick(FwViewModel vm, Object[] args) {
        SignNavigator.getInstance().openUpdatePhone(vm, null);
        return null;
    }
}
