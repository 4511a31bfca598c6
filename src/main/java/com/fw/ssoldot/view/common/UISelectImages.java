/*
 * Lets the user pick images from the device gallery, grouped into albums, and returns the picks to
 * the previous screen. On each resume, onDataSelected takes any earlier selection from pendingArgs
 * and, only while buckets is empty, runs loadAlbums. loadAlbums queries MediaStore, builds the
 * spinner's album names and each album's image list, and passes both to bindAlbums. Grid events
 * either launch the camera, whose photo is added to the grid in onActivityResult, or update the
 * confirm state from the selection size. Confirming sends the grid's selected images and the
 * caller's arg back through MainNavigator, at most once.
 */
package com.fw.ssoldot.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.data.ListEvent;

import app.databinding.SelectImagesBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.SpinnerConfig;

import app.model2.ImageFile;

import app.navigation.MainNavigator;

public class UISelectImages extends UIController<SelectImagesBinding> {

    private SelectImagesBinding binding;
    private Context context;
    /**
     * Spinner entries in display order: the all-photos entry under a null key comes first, then
     * one key per album id in the order albums are first met. The same map object is given to the
     * spinner config in bindContent and is refilled by loadAlbums.
     */
    private LinkedHashMap<Integer, String> buckets;
    /**
     * Images chosen before this screen opened. loadAlbums reuses these objects when a gallery file
     * has the same id, so the grid can show them as selected.
     */
    private ArrayList<ImageFile> selectedImages;
    private int maxCount = 1;

    /**
     * Absolute path of the file the camera was told to write into. It is set in launchCamera and
     * read back in onActivityResult.
     */
    private String cameraImagePath;
    private final int cameraRequestCode = 10002;

    private Object arg;
    /**
     * Set by the first confirm so that later confirms return early.
     */
    private boolean submitted = false;

    private void loadAlbums() {
        runOnUiThread(this::reloadAlbums);

        // Cleared first so a reload does not keep albums that no longer exist. The all-photos
        // entry under the null key is added again right after, so it stays first in the spinner.
        buckets.clear();

        buckets.put(null, Utils.getStringById(context, R.string.allPhoto));

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };

        // Rows come newest first. Albums are therefore ordered by their most recent photo, and
        // images within an album run from newest to oldest.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");

        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnIndexBucket = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
        int columnIndexName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        LinkedHashMap<Integer, List<ImageFile>> albums = new LinkedHashMap<>();

        while (cursor.moveToNext()) {
            String filePath = cursor.getString(columnIndexData);
            // The id is the hash of the lower-cased path, the same formula onActivityResult uses
            // for camera photos. Two paths that differ only in case map to the same id.
            int fileId = filePath.toLowerCase().hashCode();
            int albumId = cursor.getInt(columnIndexBucket);
            String name = cursor.getString(columnIndexName);
            if (name == null) {
                name = "제목 없음";
            }

            // Reuses the matching object from selectedImages when there is one; otherwise a new
            // ImageFile is built. Example: if this path was selected earlier, that earlier object
            // goes into the album list instead of a fresh one.
            ImageFile image = selectedImages.stream().filter(t -> t.getId() == fileId).findAny().
                    orElse(new ImageFile(albumId, fileId, filePath));

            // The first image seen for an album id records the album's name in buckets and starts
            // its list; later images for that id only append.
            if (albums.keySet().contains(albumId)) {
                albums.get(albumId).add(image);
            } else {
                buckets.put(albumId, name);

                List<ImageFile> albumImages = new ArrayList<>();
                albumImages.add(image);
                albums.put(albumId, albumImages);
            }
        }
        cursor.close();

        // Binding runs on the UI thread only after the whole cursor has been read and closed.
        runOnUiThread(() -> bindAlbums(albums));
    }

    private void bindAlbums(LinkedHashMap<Integer, List<ImageFile>> albums) {
        binding.actionbar.applyMapUpdate(Utils.mapOfValues("spinner", buckets));
        binding.imageGrid.setSelectedImages(selectedImages);
        binding.imageGrid.setImages(albums);
        // selected is true only when at least one image was already chosen; for example, two
        // preselected images give true.
        binding.actionbar.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", selectedImages.size() > 0));
        showLoading(false);
    }

    private void toggleItem(Integer position) {
        // 아이템 클릭
        binding.imageGrid.setBucketFilter(position);
    }

    private void onItemClick(Integer position) {
        runOnUiThread(() -> toggleItem(position));
    }

    private void reloadAlbums() {
        showLoading(true);
    }

    private void submitSelection() {
        // Confirm taps after the first do nothing, so goBackWithArgs runs at most once.
        if (submitted) {
            return;
        }
        submitted = true;

        MainNavigator.getInstance().goBackWithArgs(getViewModel(),
                Utils.mapOfValues("images", binding.imageGrid.getSelectedImages(), "arg", arg));
    }

    private void onConfirmClick(String s) {
        // 선택 완료
        submitSelection();
    }

    private void onCloseClick(String s) {
        // 닫기
        execute();
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, nothing happens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // If the file cannot be created, the exception is printed, photoFile stays null
                // and the camera is not started. In that case cameraImagePath keeps any earlier
                // value.
                photoFile = Utils.createImageFile();
                cameraImagePath = photoFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(context, "com.fw.ssoldot.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, cameraRequestCode);
            }
        }
    }

    private void updateSelectionState(SelectImagesBinding binding, Map<String, Object> extras) {
        // The size extra is cast to int, so the event must carry an Integer count.
        binding.actionbar.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", (int) extras.get("size") > 0));
    }

    private void handleEvent(SelectImagesBinding binding, ListEvent event) {
        final Map<String, Object> extras = event.getExtras();
        switch (event.getPayload()) {
            case CAMERA:
                launchCamera();
                break;
            case SELECT:
                if (extras.containsKey("size")) {
                    runOnUiThread(() -> updateSelectionState(binding, extras));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                if (cameraImagePath == null) {
                    return;
                }
                File cameraFile = new File(cameraImagePath);
                // The media scan broadcast lets the new photo appear in later MediaStore queries.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));

                File parentsFile = cameraFile.getParentFile();
                // A file with no parent directory is filed under the root path, so its album id is
                // the hash of that path.
                if (parentsFile == null) {
                    parentsFile = new File("/");
                }

                binding.imageGrid.addImage(
                        new ImageFile(parentsFile.toString().toLowerCase().hashCode(),
                                cameraFile.getAbsolutePath().toLowerCase().hashCode(),
                                cameraFile.getAbsolutePath()));
            }
        }
    }

    private void onDataSelected() {
        if (pendingArgs.containsKey("images")) {
            if (pendingArgs.get("images") != null) {
                selectedImages = (ArrayList<ImageFile>) pendingArgs.get("images");
            }
        }

        // After a load, buckets holds at least the all-photos entry. Later resumes therefore skip
        // reloading; only the images in pendingArgs are picked up again.
        if (buckets == null || buckets.size() < 1) {
            loadAlbums();
        }
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_select_images;
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected void bindContent(FwViewModel viewModel, SelectImagesBinding binding) {
        if (pendingArgs.containsKey("maxCount")) {
            // Defaults to 1 when the caller passes no maxCount; the value is passed to
            // binding.setPosition below.
            maxCount = (int) pendingArgs.get("maxCount");
        }

        if (pendingArgs.containsKey("arg")) {
            arg = pendingArgs.get("arg");
        }

        selectedImages = new ArrayList<>();
        buckets = new LinkedHashMap<>();
        binding.setItem(SpinnerConfig.createWithItems(buckets,
                integer -> onItemClick(integer),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x),
                        s -> onCloseClick(s)),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o),
                        s -> onConfirmClick(s))));
        binding.setPosition(maxCount);
        binding.setItemList(t -> handleEvent(binding, t));
        binding.setViewState(viewModel);

        // The binding field is set only here, so helpers that read it need bindContent to have run
        // first.
        this.binding = binding;
        binding.executePendingBindings();

    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, SelectImagesBinding binding) {
        onDataSelected();
    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, SelectImagesBinding binding) {

    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, SelectImagesBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, SelectImagesBinding binding) {

    }
}
