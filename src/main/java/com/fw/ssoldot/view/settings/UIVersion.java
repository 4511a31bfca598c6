/*
 * Shows the app version screen and a hidden environment switch. loadLastVersion, run from
 * onActivityCreatedContent, reads the saved last-version entry into versionName and forceUpdate
 * and pushes them to the binding. Every eleventh tap on the profile image toggles a label naming
 * the current API environment. The view model's "changMode" bridge changes the stored environment
 * index, signs out and restarts at SplashActivity, while its "update" bridge passes the activity
 * to openDebugPage.
 */
package com.fw.ssoldot.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view._parent.UIController;

import app.common.ThrottledClickListener;
import app.constants.PreferenceKey;
import app.core.ApiConfig;
import app.core.PrefStore;
import app.core.UserSession;
import app.databinding.ProfileImageBinding;
import app.navigation.MainNavigator;
import model.VersionedSetting;

public class UIVersion extends UIController<ProfileImageBinding> {
    private Context context;

    /**
     * Null until bindContent runs; refreshVersionUi and applyDebugMode both dereference it.
     */
    private ProfileImageBinding binding=null;

    // Variables
    private String versionName = "";
    private boolean forceUpdate = false;

    // Properties
    private int tapCount = 0;
    private boolean debugEnabled = false;

    // Actions
    private void switchCompileMode() {
        // Index 0 goes to 2, and any other index, 1 or 2, goes to 0, so repeated switches
        // alternate between the DEBUG_MODE and TEST_MODE labels of applyDebugMode.
        int newIndex = ApiConfig.getEnvironmentIndex() == 0 ? 2 : 0;
        PrefStore.getInstance().setInt(PreferenceKey.COMPILE_MODE, newIndex);
        // The restart waits for sign-out's callback, and the callback's Boolean is not used.
        UserSession.getInstance().signOut(context, (v)->{
            restartToSplash(v);
        });
    }

    private void onVersionTapped(View v) {
        // Taps 1 to 10 raise tapCount to 10; the eleventh toggles debugEnabled, refreshes the
        // label and resets the count to 0, so each toggle takes eleven taps.
        if (tapCount < 10) {
            tapCount++;
        } else {
            debugEnabled = !debugEnabled;
            applyDebugMode();
            tapCount = 0;
        }
    }

    private static void openDebugPage(FragmentActivity activity){
        MainNavigator.getInstance().rateApp(activity);
    }

    private Object onUpdateBridge(Object[]p){
        withActivity(UIVersion::openDebugPage);
        return null;
    }

    private Object onChangeModeBridge(Object[] p) {
        switchCompileMode();
        return null;
    }

    /**
     * Starts SplashActivity, then finishes the hosting activity so the back stack does not return
     * to it.
     */
    private void restartToSplash(Boolean v) {
        Activity activity=getActivity();
        Intent intent = new Intent(activity, SplashActivity.class);
        startActivity(intent);
        activity.finish();
    }

    // UI
    private void onVersionSaved() {
        binding.executePendingBindings();
    }

    private void onModeSaved() {
        binding.executePendingBindings();
    }

    /**
     * Values are set on the binding first, then executePendingBindings is posted to the UI thread
     * so they are drawn.
     */
    private void refreshVersionUi() {
        binding.setDescription(versionName);
        binding.setSelected(forceUpdate);
        runOnUiThread(this::onVersionSaved);
    }

    private void applyDebugMode() {
        int mode = ApiConfig.getEnvironmentIndex();
        String modeTitle;
        switch (mode) {
            case 1:
                modeTitle = "RELEASE_MODE";
                break;
            case 2:
                modeTitle = "TEST_MODE";
                break;
            default:
                modeTitle = "DEBUG_MODE";
                break;
        }
        binding.setTitle(modeTitle);
        // The title is refreshed on every toggle, but the label is visible only while debugEnabled
        // is true.
        binding.setVisible(debugEnabled);
        runOnUiThread(this::onModeSaved);
    }

    private void loadLastVersion() {
        VersionedSetting setting = UserSession.getInstance().versionRegistry.getEntry(PreferenceKey.LAST_VERSION);

        // Without a saved entry, falls back to the same hard-coded version that bindContent shows
        // as the subtitle, with no forced update.
        if (setting == null) {
            versionName = "1.11.13";
            forceUpdate = false;
        } else {
            versionName = setting.getVersion();
            forceUpdate = setting.isOutdated();
        }
        refreshVersionUi();
    }

    // Lifecycle
    @Override
    protected void bindContent(FwViewModel viewModel, ProfileImageBinding binding) {
        binding.actionBar.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override public void onThrottledClick(View v) { execute(); }
        });
        binding.setSubtitle("1.11.13");
        binding.profileImage.setOnClickListener(this::onVersionTapped);
        // The binding is stored before onActivityCreatedContent, which uses it through loadLastVersion.
        this.binding=binding;
        binding.setSession(viewModel);
        binding.executePendingBindings();
    }

    @Override protected void onViewDestroyed(FwViewModel viewModel, ProfileImageBinding binding) {}
    @Override protected void onPauseContent(FwViewModel viewModel, ProfileImageBinding binding) {}
    @Override protected void onResumeContent(FwViewModel viewModel, ProfileImageBinding binding) {}

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, ProfileImageBinding binding) {
        loadLastVersion();
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();

        // The keys must match, spelled exactly as here, what callers pass to the view model to
        // reach these bridges.
        viewModel.register("update", this::onUpdateBridge)
        .register("changMode", this::onChangeModeBridge);
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_version;
    }


}
