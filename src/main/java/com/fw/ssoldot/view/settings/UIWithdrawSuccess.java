/*
 * Ends the withdrawal flow by switching the main activity to its news tab. The view model's
 * "goToNews" bridge calls execute(), which this class overrides to pass the hosting activity to
 * navigateToNews. That method shows the NEW tab only when the activity is a MainActivity and does
 * nothing for any other activity.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.constants.ScreenType;
import app.databinding.UiWithdrawSuccessBinding;

public class UIWithdrawSuccess extends UIController<UiWithdrawSuccessBinding> {
    private UiWithdrawSuccessBinding binding;
    private Context context;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.WithdrawSuccess;
    }

    // ─────────────────────────────────────────────────────────────
    // Actions
    // ─────────────────────────────────────────────────────────────

    // 서비스가 정상적으로 탈퇴된 후 메인 Activity로 돌아가서 소식 탭을 활성화시키는 작업
    private Object onGoToNewsBridge(Object[] param){
        // Goes through the overridden execute() below, so the bridge and any other caller of
        // execute() reach the same tab switch.
        execute();
        return null;
    }

    /**
     * Static, taking the activity as its argument, so the tab switch needs no state from this
     * controller; any other activity type is left as it is.
     */
    private static void navigateToNews(FragmentActivity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showTab(ScreenType.NEW);
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────

    @Override
    protected void bindContent(FwViewModel viewModel, UiWithdrawSuccessBinding binding) {
        binding.setModel(viewModel);
        this.binding=binding;
        binding.executePendingBindings();
    }

    @Override protected void onViewDestroyed(FwViewModel viewModel, UiWithdrawSuccessBinding binding) {}
    @Override protected void onPauseContent(FwViewModel viewModel, UiWithdrawSuccessBinding binding) {}
    @Override protected void onResumeContent(FwViewModel viewModel, UiWithdrawSuccessBinding binding) {}
    @Override protected void onActivityCreatedContent(FwViewModel viewModel, UiWithdrawSuccessBinding binding) {}

    /**
     * Overriding execute() makes every call to it on this screen, including the one from the
     * "goToNews" bridge, switch to the news tab.
     */
    @Override
    public void execute() {
        withActivity(UIWithdrawSuccess::navigateToNews);
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
        // The key "goToNews" must match, spelled exactly as here, what callers pass to the view
        // model.
        viewModel.register("goToNews", this::onGoToNewsBridge);
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_withdraw_success;
    }
}
