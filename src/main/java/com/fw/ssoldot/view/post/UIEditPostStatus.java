/*
 * Shows a status picker for a post: the current status starts as "NEW" or as the uppercased
 * "status" argument, and is replaced by the first argument of the "select" action. Each change
 * redraws the uppercased title and marks step 1 done while the status is not empty. Confirming
 * sends the stored status back under "status". A value set through "select" is stored as given and
 * only shown uppercased.
 */
package com.fw.ssoldot.view.post;

import android.content.Context;
import android.text.TextUtils;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.databinding.ScrollableActionbarBinding;
import app.model.SpinnerConfig;
import app.navigation.MainNavigator;

public class UIEditPostStatus extends UIController<ScrollableActionbarBinding> {
    private Context context;

    private ScrollableActionbarBinding binding;

    private String status = "NEW";

    @Override
    protected int getLayoutId(FwViewModel model) {
        return R.layout.ui_edit_post_status;
    }

    @Override
    protected void initContent(FwViewModel model) {
        context = getContext();

        model.register("select", this::onStatusSelected);
    }

    @Override
    protected void bindContent(FwViewModel model, ScrollableActionbarBinding binding) {
        if(pendingArgs.containsKey("status") && pendingArgs.get("status") != null) {
            status = ((String)pendingArgs.get("status")).toUpperCase();
        }

        binding.setItem(SpinnerConfig.createEmpty(
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), this::onStatusCloseClicked),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), name -> onStatusConfirmClicked(model, name))));

        binding.setViewState(model);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel model, ScrollableActionbarBinding binding) { }

    @Override
    protected void onPauseContent(FwViewModel model, ScrollableActionbarBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel model, ScrollableActionbarBinding binding) {
        refreshStatus();
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel model, ScrollableActionbarBinding binding) { }

    private Object onStatusSelected(final Object[] args) {
        if(args.length > 0) {
            // Only the first argument is used, converted with toString. A call with no arguments
            // leaves the status unchanged.
            status = args[0].toString();
            refreshStatus();
        }
        return null;
    }

    private void refreshStatus() {
        runOnUiThread(this::updateStatusView);
    }

    private void updateStatusView() {
        binding.setTitle(status.toUpperCase());
        // Step 1 counts as done while the status is not empty.
        binding.stateView.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", !TextUtils.isEmpty(status)));
    }

    private void onStatusCloseClicked(String name) {
        execute();
    }

    private void onStatusConfirmClicked(FwViewModel model, String name) {
        // Sends the status as stored, which keeps the case it had when set through "select".
        MainNavigator.getInstance().goBackWithArgs(model, Utils.mapOfValues("status", status));
    }
}
