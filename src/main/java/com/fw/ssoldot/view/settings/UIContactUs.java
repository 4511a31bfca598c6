/*
 * Runs the contact form screen, where the user enters an email and a message, attaches images and
 * sends them along with device details. Both text fields report to afterTextChanged, which
 * recomputes formValid and pushes it to the action bar's first item. Picked images arrive through
 * onActivityResult into the shared images list. onResumeContent then shows them and uploads each
 * one without a server file name, and the upload callback records the returned name. submit
 * refuses to send while an image lacks a name, while a send is in flight or while the form is
 * invalid, and on success it shows a toast and calls execute.
 */
package com.fw.ssoldot.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ThrottledClickListener;
import app.databinding.ContactUsBinding;
import app.model.TabBarConfig;
import app.model2.ImageFile;
import app.model2.UserProfile;
import app.navigation.MainNavigator;
import app.core.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

/** 문의하기 */
public class UIContactUs extends UIController<ContactUsBinding> implements TextWatcher {
    private Context context;
    private UserProfile userInfo;
    private ContactUsBinding viewBinding;
    /**
     * Shared by the picker result, the upload callbacks, deletion and submit. It is null until the
     * picker first returns, and an entry counts as uploaded once its file name is non-empty.
     */
    private ArrayList<ImageFile> images;
    /**
     * Set before the send request and cleared in both the response and error callbacks, so
     * repeated taps on send start only one request at a time.
     */
    private boolean sending = false;
    /**
     * Recomputed on every text change, and read by submit, by the send item's visibility and by
     * the action bar update.
     */
    private boolean formValid = false;
    /**
     * Device name, OS name and version are captured in bindContent and sent as the device, os and
     * version fields.
     */
    private String device = "";
    private String osName = "";
    private String appVersion = "";

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_contact_us;
    }

    @Override
    protected void bindContent(FwViewModel viewModel, ContactUsBinding binding) {
        // The send item's visibility is read from formValid at bind time, which is false before
        // any text is typed. Later changes reach the bar only through applyMapUpdate.
        binding.setTabBarConfig(TabBarConfig.createWithItems(TabBarConfig.Style.RED, Utils.getStringById(context, R.string.setting), key -> {
            onSettingClick(key);
        }, ItemList.Item.of("보내기", null, key -> {
            onSaveClick(key);
        }).setVisible(formValid)));
        binding.rightIconView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                viewModel.invoke("selectImage");
            }
        });
        // The list reports a deletion with the removed item and its adapter position. The item
        // leaves images first, so the visibility check in removeImageAt sees the new size.
        binding.setItems(event -> {
            Map<String, Object> args = event.getExtras();

            switch (event.getPayload()) {
                case DELETE:
                    if (args.containsKey("item") && args.containsKey("position")) {
                        ImageFile image = (ImageFile) args.get("item");
                        int position = (int) args.get("position");

                        images.remove(image);
                        runOnUiThread(() -> removeImageAt(binding, position));
                    }
                    break;
                default:
                    break;
            }
        });

        // Both fields share this watcher, so an edit to either one re-validates the whole form.
        binding.firstInput.addTextChangedListener(this);
        binding.secondInput.addTextChangedListener(this);

        if (UserSession.getInstance().hasCurrentUser()) {
            userInfo = UserSession.getInstance().getCurrentUser();
        }

        // The email label is empty when no user is signed in.
        binding.setLabel(userInfo != null ? userInfo.getEmail() : "");
        binding.setSubtitle(device = Utils.getDeviceName());
        binding.setTitle(osName = Utils.getAndroidVersionName());
        appVersion = "1.11.13";
        binding.setHint(appVersion);
        binding.setViewModel(viewModel);
        viewBinding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, ContactUsBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, ContactUsBinding binding) {
        // Runs on every resume, including the return from the image picker. Newly chosen images
        // are shown and their uploads started here, while images that already have a file name are
        // not uploaded again.
        runOnUiThread(() -> refreshImages());

        if (TextUtils.isEmpty(binding.firstInput.getText())) {
            binding.firstInput.requestFocus();
        }
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, ContactUsBinding binding) {
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();

        viewModel.register("selectImage", args -> onSelectImage(args));
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, ContactUsBinding binding) {
        binding.firstInput.requestFocus();
    }

    private void addImageItem(ImageFile image) {
        viewBinding.listImageView.refreshImage(image);
    }

    private void removeImageAt(ContactUsBinding binding, int position) {
        binding.listImageView.removeImage(position);
        // Hides the list once the last image is removed.
        binding.listImageView.setVisibility(images != null && images.size() != 0 ? View.VISIBLE : View.GONE);
    }

    private void refreshImages() {
        viewBinding.listImageView.setVisibility(images != null && images.size() != 0 ? View.VISIBLE : View.GONE);

        if (images != null) {
            viewBinding.listImageView.addImages(images, true);

            // images without an uploaded file name still need to be uploaded
            for (ImageFile image : images) {
                if (TextUtils.isEmpty(image.getFileName())) {
                    uploadImage(image);
                }
            }
        }

        // Position 0 is the action bar's send item, and selected mirrors formValid.
        viewBinding.actionbarView.applyMapUpdate(Utils.mapOfValues("position", 0, "selected", formValid));
    }

    private void submit() {
        // An image still uploading blocks the send and shows a notice instead, so the user has to
        // tap send again after the uploads finish.
        if (images != null) {
            for (ImageFile image : images) {
                if (TextUtils.isEmpty(image.getFileName())) {
                    runOnUiThread(() -> showUploadingDialog());
                    return;
                }
            }
        }

        if (sending == true || formValid == false) {
            return;
        }

        sending = true;
        showLoading(true);
        // Sends both inputs, the device details captured at bind time, and img as an array of
        // uploaded file names, or null when no image was ever picked. With two uploaded images the
        // array holds their two names in list order.
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.CONTACT_US, Utils.mapOfValues(
            "email",
            viewBinding.firstInput.getText().toString(),
            "text",
            viewBinding.secondInput.getText().toString(),
            "os",
            osName,
            "device",
            device,
            "version",
            appVersion,
            "img",
            images == null ? null : images.stream().map(ImageFile::getFileName).toArray(num -> createStringArray(num))
        ), new ApiCallback().setResponseListener(result -> {
            onSendResponse(result);
        }).setResultListener(result -> {
            onSendError(result);
        }));
    }

    private static String[] createStringArray(int count) {
        return new String[count];
    }

    private void showUploadingDialog() {
        AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.image_uploading))
            .addCancel(Utils.getStringById(context, R.string.dialog_confirm))
            .showDialog();
    }

    private void uploadImage(ImageFile image) {
        // Uploads the file at the image's local path as the upload part with type cs. The callback
        // receives the same ImageFile so it can record the server name.
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.FILE_UPLOAD, Utils.mapOfStrings("type", "cs"), Utils.mapOfValues("upload", new File(image.getPath())), new ApiCallback().setResponseListener(result -> {
            onUploadResult(image, result);
        }).setResultListener(result -> {
            onUploadError(result);
        }));
    }

    private void onUploadResult(ImageFile image, ResponseModel result) {
        if (!result.isError()) {
            // A response without a filename field yields an empty string. The image then still
            // counts as not uploaded, so submit keeps blocking and the next resume uploads it
            // again.
            image.setFileName(result.getData().path("filename").asText(""));
            runOnUiThread(() -> addImageItem(image));
        }
    }

    private void onUploadError(NetworkResult result) {
        // The status code is logged even when no response model exists, with the literal text null
        // as the message.
        ResponseModel errorResult = result.getResponseModel() != null ? result.getResponseModel() : null;

        String errorMessage = errorResult != null ? errorResult.getMessage() : "null";

        Log.e("ERROR", "[" + getClass().getName() + "] imageUpload : " + result.getStatusCode() + ", message : " + errorMessage);
    }

    private void onSendResponse(ResponseModel result) {
        // Both flags are reset on success and on an error response, but only a non-error result
        // closes the screen.
        if (!result.isError()) {
            runOnUiThread(() -> onSendSuccess());
        }

        sending = false;
        showLoading(false);
    }

    private void onSendSuccess() {
        Toast.makeText(context, Utils.getStringById(context, R.string.contact_us_complete), Toast.LENGTH_SHORT).show();
        execute();
    }

    private void onSendError(NetworkResult result) {
        sending = false;
        showLoading(false);
        Log.e("ERROR", "[" + getClass().getName() + "] send : " + result.getStatusCode());
    }

    private static void onConfirmResult(Boolean result) {
    }

    @Override
    protected void onPermissionGranted() {
        // Opens the picker capped at five images and passes the current list along with it.
        MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), Utils.mapOfValues("maxCount", 5, "images", images));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> args = Utils.getArgsMap(data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The result for request code 1 carries the picker's images and replaces the whole
                // list. The args map is cleared after it is read.
                case 1:
                    if (args != null) {
                        if (args.containsKey("images")) {
                            images = (ArrayList<ImageFile>) args.get("images");
                        }

                        args.clear();
                    }
                    break;
            }
        }
    }

    private void updateSelection() {
        viewBinding.actionbarView.applyMapUpdate(Utils.mapOfValues("position", 0, "selected", formValid));
    }

    /**
     * Registered under selectImage in initContent and invoked from the attach icon. It only asks
     * for storage permission, and the callback given here does nothing with the result.
     */
    private Object onSelectImage(Object[] args) {
        requestStoragePermissions(result -> {
            onConfirmResult(result);
        });

        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String email = viewBinding.firstInput.getText().toString();
        String content = viewBinding.secondInput.getText().toString();
        boolean emailValid = Pattern.matches("^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$", email);

        // The form is valid only with a matching email and a non-empty message.
        formValid = TextUtils.isEmpty(email) == false && emailValid == true && TextUtils.isEmpty(content) == false;
        // The action bar is a view, so its update is posted to the UI thread.
        runOnUiThread(() -> updateSelection());
    }

    private static void onSettingClick(String key) {
    }

    /**
     * Tap on the send item; all the guards live in submit.
     */
    private void onSaveClick(String key) {
        submit();
    }
}
