/*
 * Edits a sale listing's photos: four fixed slots held in images, with null marking an empty slot,
 * and any further photos in extraImages, shown in a grid. Starting images from the arguments fill
 * the slots in order, and any beyond four become extras. The view triggers the registered
 * "selectImage" action, which opens the picker or clears a slot, and picker results return through
 * onActivityResult. Confirming sends the four slots followed by the extras under "images".
 */
package com.fw.ssoldot.view.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.databinding.ContentGridBinding;
import app.databinding.IncludeSellImageBinding;
import app.model.SpinnerConfig;
import app.model2.ImageFile;
import app.navigation.MainNavigator;

import java.util.ArrayList;
import java.util.Map;

public class UIEditPostSellImage extends UIController<ContentGridBinding> {
    private Context context;

    /**
     * images always has exactly four entries. extraImages stays null until starting images or a
     * picker result provide a list.
     */
    private ArrayList<ImageFile> images, extraImages;
    private ContentGridBinding binding;

    @Override
    protected int getLayoutId(FwViewModel model) {
        return R.layout.ui_edit_post_sell_image;
    }

    @Override
    protected void initContent(FwViewModel model) {
        context = getContext();
        model.register("selectImage", this::selectImage);
    }

    @Override
    protected void bindContent(FwViewModel model, ContentGridBinding binding) {
        images = new ArrayList<>();
        // Pre-filling four nulls lets set(position, ...) and indexOf(null) work per slot.
        for(int i = 0; i < 4; i++) {
            images.add(null);
        }

        binding.setListModel(SpinnerConfig.createEmpty(
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), this::onImageCloseClicked),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), name -> onImageConfirmClicked(model, name))));

        binding.setViewState(model);
        this.binding = binding;
        binding.executePendingBindings();
    }

    private void onImageCloseClicked(String name) {
        execute();
    }

    /**
     * The returned list keeps empty slots as nulls. For example, slots A, null, C, null with extra
     * E give [A, null, C, null, E].
     */
    private void onImageConfirmClicked(FwViewModel model, String name) {
        if(extraImages != null) images.addAll(extraImages);

        MainNavigator.getInstance().goBackWithArgs(model, Utils.mapOfValues("images", images));
    }

    /**
     * Runs after the storage permission request. The chosen path depends only on args, not on the
     * grant result.
     */
    private Object selectImage(final Object[] args) {
        requestStoragePermissions(isGranted -> onImageSelected(args, isGranted));
        return null;
    }

    private void onImageSelected(final Object[] args, Boolean isGranted) {
        if(args.length > 0) {
            // args[0] is a slot index, 0 to 3. A filled slot is cleared and redrawn; an empty slot
            // opens the picker for one image, tagged with the slot under "arg".
            int position = (Integer) args[0];
            if(images.get(position) != null) {
                clearImageAt(position);
                refreshImageAt(position);
            } else {
                MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), Utils.mapOfValues("maxCount", 1, "arg", position));
            }
        } else {
            // With no slot given, the picker opens for up to six extra images, starting from the
            // current extras.
            MainNavigator.getInstance().openSelectImages(getCurrentViewModel(), Utils.mapOfValues("maxCount", 6, "images", extraImages));
        }
    }

    private void clearImageAt(int position) {
        images.set(position, null);
    }

    private void refreshImageAt(int position) {
        runOnUiThread(() -> updateImageView(position));
    }

    private void refreshImages() {
        runOnUiThread(this::renderImages);
    }

    @Override
    protected void onViewDestroyed(FwViewModel model, ContentGridBinding binding) { }

    @Override
    protected void onPauseContent(FwViewModel model, ContentGridBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel model, ContentGridBinding binding) {
        // Step 1 counts as done only when none of the four slots is empty.
        binding.stateView.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", images.indexOf(null) == -1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> args = Utils.getArgsMap(data);

        // The reply comes back with the slot under "arg"
        // for a single-slot pick; without it the whole extra list is replaced.
        if(resultCode == Activity.RESULT_OK && requestCode == 1 && args != null) {
            // A slot reply takes only the first returned image. A reply without "arg" replaces the
            // whole extras list and redraws the grid. The args map is cleared once handled.
            if(args.containsKey("images")) {
                ArrayList<ImageFile> selected = (ArrayList<ImageFile>) args.get("images");
                if(args.containsKey("arg") && args.get("arg") != null) {
                    int pos = (int)args.get("arg");
                    images.set(pos, selected.get(0));
                    refreshImageAt(pos);
                } else {
                    extraImages = selected;
                    refreshImages();
                }
            }
            args.clear();
        }
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel model, ContentGridBinding binding) {
        if(pendingArgs.containsKey("images") && pendingArgs.get("images") != null) {
            ArrayList<ImageFile> list = (ArrayList<ImageFile>) pendingArgs.get("images");
            if(list != null) {
                // Any earlier extras are discarded. For example, six images fill slots 0 to 3 and
                // leave two extras.
                extraImages = new ArrayList<>();
                for(int i = 0; i < list.size(); i++) {
                    if(i < 4) {
                        images.set(i, list.get(i));
                        refreshImageAt(i);
                    } else {
                        extraImages.add(list.get(i));
                    }
                }
                refreshImages();
            }
        }
    }

    /**
     * Index i is both the list position and the grid child position, which match because
     * renderImages adds views in list order.
     */
    private void removeImage(final int i) {
        extraImages.remove(i);
        binding.gridView.removeViewAt(i);
    }

    /**
     * Clears the grid and adds one 158 by 196 dp tile per extra image, preferring its URL and
     * falling back to its local path. Tapping a tile removes that image.
     */
    private void renderImages() {
        binding.gridView.removeAllViews();

        int i = 0;
        for(i = 0; i < extraImages.size(); i++) {
            IncludeSellImageBinding section = DataBindingUtil.inflate(Utils.getLayoutInflater(binding.gridView), R.layout.include_sell_image, binding.gridView, false);
            RelativeLayout sectionView = (RelativeLayout)section.getRoot();
            ImageFile imageFile = extraImages.get(i);
            String imagePath = TextUtils.isEmpty(imageFile.getUrl()) ? imageFile.getPath() : imageFile.getUrl();

            FwGlide.loadImage(context, imagePath, sectionView.findViewById(R.id.image), FwGlide.ImageType.photo);

            section.setSelected(true);
            section.setClickListener(viewer -> onImageClicked(imageFile, viewer));

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setGravity(Gravity.END);
            params.width = Utils.dpToPx(context, 158);
            params.height = Utils.dpToPx(context, 196);
            params.bottomMargin = Utils.dpToPx(context, 16);
            sectionView.setLayoutParams(params);
            binding.gridView.addView(sectionView);
        }
    }

    private void onImageClicked(final ImageFile imageFile, View viewer) {
        removeImageItem(imageFile);
    }

    private void removeImageItem(final ImageFile imageFile) {
        // The tapped image is found by indexOf, so an image no longer in the list does nothing.
        int i = extraImages.indexOf(imageFile);
        if(i != -1) {
            runOnUiThread(() -> removeImage(i));
        }
    }

    /**
     * Maps slot 0 to 3 onto the four fixed sections. Any other index leaves section null and
     * changes nothing. A filled slot prefers its local path over its URL. An empty slot passes an
     * empty path and turns the section's selected flag off.
     */
    private void updateImageView(final int i) {
        IncludeSellImageBinding section = null;
        switch(i) {
            case 0:
                section = binding.firstSection;
                break;
            case 1:
                section = binding.secondSection;
                break;
            case 2:
                section = binding.thirdSection;
                break;
            case 3:
                section = binding.fourthSection;
                break;
        }
        ImageFile imageFile = images.get(i);
        if(section != null) {
            String imagePath = imageFile == null ? "" :
                    TextUtils.isEmpty(imageFile.getPath()) ? imageFile.getUrl() : imageFile.getPath();

            FwGlide.loadImage(context, imagePath, section.getRoot().findViewById(R.id.image), FwGlide.ImageType.photo);
            section.setSelected(!(imageFile == null));
        }
    }
}
