package com.fw.ssoldot.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.model.SpinnerConfig;

import app.common.AppDialogBuilder;

import app.databinding.CropImageBinding;

import app.navigation.MainNavigator;

/**
 * Crop screen controller for the profile image. The image comes from the camera or gallery, is
 * shown in cropView, and the cropped result is sent back through MainNavigator.
 */
public class UIProfileImage extends UIController<CropImageBinding> {

    private CropImageBinding binding;
    private Context context;

    private final int galleryRequestCode = 10001;
    private final int cameraRequestCode  = 10002;

    @Override protected void onViewDestroyed(FwViewModel vm, CropImageBinding b) {}
    @Override protected void onPauseContent(FwViewModel vm, CropImageBinding b) {}
    @Override protected void onResumeContent(FwViewModel vm, CropImageBinding b) {}

    @Override
    protected void onActivityCreatedContent(FwViewModel vm, CropImageBinding b) {
        if (pendingArgs.containsKey("value")) {
            // The option passed in as "value" is applied once and then removed, so recreating the
            // activity does not reopen the camera or gallery a second time.
            onImageOption((int) pendingArgs.get("value"));
            pendingArgs.remove("value");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK. With the camera, the thumbnail comes back in the
        // "data" extra, and if it is null nothing is shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case galleryRequestCode:
                    applyUri(data.getData());
                    break;
                case cameraRequestCode:
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap == null) return;
                    applyBitmap(bitmap);
                    break;
            }
            return;
        }
        // The screen closes on cancel only when nothing is loaded yet. If an image is already in
        // cropView, the user stays on the crop screen.
        if (binding.cropView.getImageBitmap() == null) withActivity(activity -> activity.finish());
    }

    @Override
    protected void initContent(FwViewModel vm) {
        // context is read here because bindContent and the dialog both use it before any binding
        // exists.
        context = getContext();
        // 이미지 선택 다이얼로그 표시 신호를 수신
        vm.register("changeImage", this::showImageOptions);
    }

    @Override
    protected int getLayoutId(FwViewModel vm) {
        return R.layout.ui_profile_image;
    }

    @Override
    protected void bindContent(FwViewModel fwViewModel, CropImageBinding cropImageBinding) {
        // 크롭 화면 버튼 설정 (닫기 / 저장)
        cropImageBinding.setCropSetting(SpinnerConfig.createEmpty(
            ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), v -> closePopup(fwViewModel, v)),
            ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), v -> sendCroppedImage(fwViewModel, cropImageBinding, v))
        ));
        cropImageBinding.setCropOption(fwViewModel);

        // binding is assigned only at this point. Result callbacks and the launch methods
        // dereference it, so they must not run before bindContent.
        binding = cropImageBinding;
        binding.executePendingBindings();
    }

    /**
     * 이미지 선택 다이얼로그를 표시한다.
     * 다이얼로그에서 선택한 항목은 onImageOption 메서드로 전달되며,
     * 선택한 값이 이미지를 가져올 방법을 결정한다.
     */
    private Object showImageOptions(Object[] fwArguments) {
        // The choice list comes from the "imageEdit" array resource, looked up by name. Its item
        // order must match the 0 = camera, 1 = gallery mapping in onImageOption.
        AppDialogBuilder.createDialog(context)
            .addSingleChoice(context.getResources().getIdentifier("imageEdit", "array", context.getPackageName()),
                i -> onImageOption((int) i))
                .showDialog();
        return null;
    }

    /**
     * 선택한 값에 따라 카메라(0) 또는 갤러리(1)를 연다.
     */
    private void onImageOption(int value) {
        // Values other than 0 and 1 are ignored.
        switch (value) {
            case 0:
                launchCamera();
                break;
            case 1:
                launchGallery();
                break;
        }
    }

    /**
     * 받은 Bitmap 을 UI 스레드에서 ImageView 에 적용한다.
     */
    private void applyBitmap(Bitmap bitmap) {
        runOnUiThread(()-> showBitmap(bitmap));
    }

    /**
     * 셋팅된 Bitmap 을 ImageView 와 연결시켜 표시한다.
     */
    private void showBitmap(Bitmap bitmap) {
        binding.cropView.setImageBitmap(bitmap);
    }

    /**
     * cropView에 Uri 적용
     */
    private void applyUri(Uri uri) {
        runOnUiThread(()-> setImageUri(uri));
    }

    /**
     * 셋팅된 Uri 를 ImageView 와 연결시켜 이미지를 표시한다.
     */
    private void setImageUri(Uri uri) {
        binding.cropView.getCropper().setImageUri(uri);
    }

    /**
     * 이미지 가져오기
     */
    private void launchGallery() {
        // The gallery request goes through the cropper with galleryRequestCode, so its result
        // comes back to onActivityResult on this controller.
        binding.cropView.getCropper().pickImage(this, galleryRequestCode);
    }

    /**
     * 카메라 앱 트리거하기
     */
    private void launchCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode);
    }

    /**
     * 크롭된 이미지를 결과로 전달한다.
     */
    private static void sendCroppedImage(FwViewModel vm, CropImageBinding binding, String v) {
        MainNavigator.getInstance().goBackWithArgs(vm, Utils.mapOfValues("croppedImage", binding.cropView.getCroppedImage()));
    }

    /**
     * 크롭 화면에서 X 버튼을 눌렀을 때 화면을 닫는다.
     */
    private static void closePopup(FwViewModel vm, String value) {
        MainNavigator.getInstance().goBack(vm);
    }

}
