/*
 * Base fragment for screens driven by an FwViewModel: the model arrives in onInitialize, the
 * subclass layout is inflated with data binding in onCreateView, and the lifecycle overrides log
 * and then call the subclass hooks bindContent, onActivityCreatedContent, onResumeContent,
 * onPauseContent and onViewDestroyed. Navigation arguments read from the model into pendingArgs
 * are there for bindContent and the first onResumeContent, then cleared. Helper methods run
 * callbacks only while the fragment is attached, some only for a given host activity type. It also
 * asks for storage and camera permissions and routes the answer to onPermissionGranted, a dialog,
 * or a snackbar that opens app settings.
 */
package com.fw.ssoldot.view._parent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.FirebaseTracker;
import app.analytics.ResultCallback;
import ui.base.BaseActivity;
import app.common.AppDialogBuilder;
import app.common.SearchHistory;
import app.home.HomeFragment;
import app.navigation.MainNavigator;
import app.news.home.NewsHomeFragment;
import app.ui.limited.SyvevioFragment;

import com.bumptech.glide.Glide;
import com.fw.fw_module.Callback;
import com.fw.fw_module.FwViewModel;
import com.fw.fw_module.PopupFragment;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SignActivity;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.UIRenewalMypage;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import community.CommunityFragment;

import java.util.HashMap;
import java.util.Map;

public abstract class UIController<T extends ViewDataBinding> extends Fragment implements PopupFragment, Callback {

    /**
     * Set in onInitialize; onCreateView reads the layout id and arguments from it.
     */
    private FwViewModel viewModel;
    private T binding;
    /**
     * Arguments from map slot 0 of the view model, re-read on each onCreateView and emptied after
     * each onResume, so subclasses must read them in bindContent or onResumeContent.
     */
    protected Map<String, Object> pendingArgs;

    /**
     * Matches requestPermissions calls to onRequestPermissionsResult.
     */
    public final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Request code for the app settings screen opened from the snackbar.
     */
    public final int SETTINGS_REQUEST_CODE = 101;

    public UIController() {
        // Runs inside the constructor, before subclass field initializers run, so overrides of
        // init cannot rely on subclass fields.
        init();
        observeLifecycle();
    }

    protected void init() {
    }

    @Override
    public final void onInitialize(FwViewModel viewModel) {
        this.viewModel = viewModel;

        // Lets the view model ask the screen to hide the keyboard; the handler has no result and
        // returns null.
        this.viewModel.register("hideKeyboard", args -> {
            hideKeyboard();
            return null;
        });

        initContent(this.viewModel);
    }

    protected abstract void initContent(FwViewModel viewModel);

    protected abstract int getLayoutId(FwViewModel viewModel);

    /**
     * Null means no specific screen code; onResume still passes it to logScreenView.
     */
    protected FirebaseTracker.Screen getScreenCode() {
        return null;
    }

    /**
     * Only a MainActivity host has the loading overlay; under other hosts or when detached the
     * call does nothing.
     */
    public void showLoading(boolean show) {
        if (hasActivity() && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).setLoadingVisible(show);
        }
    }

    public void updateNewsListLoading(boolean visible, String tabName) {
        if (hasActivity() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateNewsListLoading(visible, tabName);
        }
    }

    protected abstract void bindContent(FwViewModel viewModel, T binding);

    protected abstract void onViewDestroyed(FwViewModel viewModel, T binding);

    protected abstract void onPauseContent(FwViewModel viewModel, T binding);

    protected abstract void onResumeContent(FwViewModel viewModel, T binding);

    protected abstract void onActivityCreatedContent(FwViewModel viewModel, T binding);

    protected void onPermissionGranted() {

    }

    public final FwViewModel getCurrentViewModel() { return viewModel; }

    public final T getBinding() {
        return binding;
    }

    protected void toggleKeyboard() {
        withActivity(UIController::toggleSoftInputFromActivity);
    }

    protected void hideKeyboard() {
        withActivity(UIController::hideSoftInputFromActivity);
    }

    /**
     * The focused view's window token is needed to hide the input; with no focused view nothing
     * happens.
     */
    private static void hideSoftInputFromActivity(FragmentActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            View view = activity.getWindow().getCurrentFocus();
            if (view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * When the toggle shows the keyboard it uses SHOW_FORCED.
     */
    private static void toggleSoftInputFromActivity(FragmentActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            View view = activity.getWindow().getCurrentFocus();
            if (view != null)
                imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    protected void requestStoragePermissions(ResultCallback<Boolean> callback) {
        Context context = getContext();

        // All four permissions must already be granted for the granted path to run at once. From
        // Android 11 write access is never granted and is not waited for; from Android 13 photos
        // are read with READ_MEDIA_IMAGES (a granted legacy read still counts).
        String read = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Example: on Android 12 with the read permission, media location and camera granted, the
        // write term is true by version alone and permitted is true.
        boolean permitted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, read) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (permitted) {
            onPermissionGranted();
        } else {
            // Below Android 10 ACCESS_MEDIA_LOCATION is not requested, so only three permissions
            // are asked for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        read,
                        Manifest.permission.ACCESS_MEDIA_LOCATION,

                        Manifest.permission.CAMERA
                };
                requestPermissions(permissions, PERMISSION_REQUEST_CODE);
            } else {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                requestPermissions(permissions, PERMISSION_REQUEST_CODE);
            }
        }

        // The callback gets true only when every permission was already granted, and false when
        // they had to be asked for.
        callback.onResult(permitted);
    }

    /**
     * Does nothing when detached; otherwise the explanation dialog is shown on the UI thread and
     * its confirm button reports to the callback.
     */
    protected void showPermissionRationale(ResultCallback<Boolean> callback) {
        Context context = getContext();

        if (context == null) return;

        runOnUiThread(() -> showPermissionDialog(context, callback));
    }

    private static void showPermissionDialog(Context context, ResultCallback<Boolean> callback) {
        AppDialogBuilder.createDialogWithMessage(context,
                Utils.getStringById(context, R.string.error_args_title),
                Utils.getStringById(context, R.string.error_args_message))
                .addCancelWithListener(
                        Utils.getStringById(context, R.string.dialog_confirm), callback)
                .showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Context context = getContext();

        if (context == null) return;

        // Only this fragment's own request code is handled; results for other codes are ignored
        // here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Every requested permission must be granted for the outcome to count as success.
            if (allGranted(permissions, grantResults)) {
                onPermissionGranted();
            } else if (permissions.length > 0 &&
                    !shouldShowRequestPermissionRationale(permissions[0])) {
                AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.error_choose_never_ask_again))
                        .addCancelWithListener(Utils.getStringById(context, R.string.dialog_confirm), (isOk) -> {
                            showLocationPermissionSnackbar(context, isOk);
                        })
                        .showDialog();
            } else {
                AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.error_permissions))
                        .addCancel(Utils.getStringById(context, R.string.dialog_confirm))
                        .show();
            }
        }
    }

    /**
     * An empty result, as when the request is interrupted, counts as denied. Example: on Android
     * 11, results denied, granted, granted, granted for write, read, media location and camera
     * return true because the write entry is skipped.
     */
    private static boolean allGranted(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int i = 0; i < grantResults.length; i++) {
            // From Android 11 write access is never granted, so it is not waited for.
            boolean needed = !(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
            if (needed && grantResults[i] != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void showLocationPermissionSnackbar(Context context, Boolean isOk) {
        // Indefinite, so it stays on screen until the user acts on it or it is dismissed.
        Snackbar snackbar = Snackbar.make(getBinding().getRoot(), Utils.getStringById(context, R.string.permission_on_location), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Utils.getColorResId(context, "white"));
        snackbar.setAction("Settings", this::onSettingsClick);

        snackbar.show();
    }

    private void onSettingsClick(View view) {
        openAppSettings();
    }

    private void openAppSettings() {
        Context context = getContext();
        // The package URI points the details screen at this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * When detached the runnable is dropped rather than run, so posted work may never happen.
     */
    public void runOnUiThread(Runnable runnable) {
        withActivity((activity) -> activity.runOnUiThread(runnable));
    }

    /**
     * Each with* helper checks the activity at call time and skips the callback when the fragment
     * is detached or the host is of another type.
     */
    public void withActivity(ResultCallback<FragmentActivity> callback) {
        if (hasActivity()) callback.onResult(getActivity());
    }

    public void withNavigableActivity(ResultCallback<BaseActivity> callback) {
        if (hasActivity() && getActivity() instanceof BaseActivity) callback.onResult((BaseActivity)  getActivity());
    }

    /**
     * Registers this fragment as the host's FwModule; called from onResume so the screen being
     * resumed is the one registered.
     */
    private void registerBackHandler(BaseActivity activity) {
        activity.setFwModule(this);
    }

    public void withMainActivity(ResultCallback<MainActivity> callback) {
        if (hasActivity() && getActivity() instanceof MainActivity) {
            callback.onResult((MainActivity) getActivity());
        }
    }

    public void withSignActivity(ResultCallback<SignActivity> callback) {
        if (hasActivity() && getActivity() instanceof SignActivity) {
            callback.onResult((SignActivity) getActivity());
        }
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    private static void clearGlideMemory(FragmentActivity activity) {
        Glide.get(activity).clearMemory();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Log.i("life cycle", "onActivityCreated - " + this.getClass().getName());
        super.onActivityCreated(savedInstanceState);

        // Runs after the host activity is created, with the binding made in onCreateView.
        onActivityCreatedContent(viewModel, binding);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("life cycle", "onCreateView - " + this.getClass().getName());
        // Search history is un-paused whenever a view is created or resumed.
        SearchHistory.INSTANCE.setPaused(false);

        // A NullPointerException here is logged to Crashlytics with whether the view model is
        // null; a null model is then taken from getViewModel() and pendingArgs starts empty so
        // bindContent still runs.
        try {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(viewModel), container, false);
            pendingArgs = viewModel.getMap(0, new HashMap<>());
        } catch (NullPointerException exception) {
            FirebaseCrashlytics.getInstance().log("[3] UIController " + this.getClass().getName() + ", vm == null ? " + (viewModel == null));
            if (viewModel == null) viewModel = getViewModel();
            pendingArgs = new HashMap<>();
        }

        String cn = this.getClass().getName();
        if (!cn.equals(HomeFragment.class.getName()) ||
                !cn.equals(NewsHomeFragment.class.getName()) ||
                !cn.equals(SyvevioFragment.class.getName()) ||
                !cn.equals(CommunityFragment.class.getName()) ||
                !cn.equals(UIRenewalMypage.class.getName())) {
            getActivity().getWindow().setStatusBarColor(Color.WHITE);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The subclass binds its content before the root view is returned to the fragment manager.
        bindContent(viewModel, binding);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Log.i("life cycle", "onDestroyView - " + this.getClass().getName());
        super.onDestroyView();
        // The host's Glide memory cache is cleared each time a view is destroyed, before the
        // subclass hook runs.
        withActivity(UIController::clearGlideMemory);
        onViewDestroyed(viewModel, binding);
    }

    @Override
    public final void onResume() {
        Log.i("life cycle", "onResume - " + this.getClass().getName());
        SearchHistory.INSTANCE.setPaused(false);

        // A screen view is logged only when the fragment is marked visible to the user.
        if(getUserVisibleHint()) {
            FirebaseTracker.getInstance().logScreenView(getActivity(), getScreenCode());
        }

        withNavigableActivity(this::registerBackHandler);

        super.onResume();
        // Called after super.onResume; pendingArgs is cleared right after, so only the first
        // resume after a view is created sees the arguments.
        onResumeContent(viewModel, binding);

        pendingArgs.clear();
    }

    @Override
    public final void onPause() {
        Log.i("life cycle", "onPause - " + this.getClass().getName());

        super.onPause();

        // Leaving a screen hides its keyboard and any loading overlay before the subclass pause
        // hook runs.
        hideKeyboard();
        showLoading(false);

        onPauseContent(viewModel, binding);
    }

    @Override
    public void execute() {
        if (getActivity() instanceof MainActivity) {
            MainNavigator.getInstance().goBack(viewModel);
        } else {
            getFragmentManager().popBackStack();
        }
    }
}
