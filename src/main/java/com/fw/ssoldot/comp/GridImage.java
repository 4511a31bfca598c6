/*
 * A selectable image grid over images grouped by bucket id, with a camera tile first when
 * clipEnabled is on. setImages supplies the bucket map and must run before addImage or
 * setBucketFilter. rebuildVisibleImages then fills items from one bucket or from all buckets in
 * map order. The selection is an insertion-ordered map from image to the holder showing it, and
 * each selected tile shows its 1-based order. toggleSelection updates the map and the numbers, and
 * bind relinks holders as views are recycled. The listener gets SELECT events with the selection
 * size and CAMERA events from the header tile.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.GridSpacingDecoration;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.ResultCallback;

import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;

import app.databinding.CompGridImageItemBinding;
import app.databinding.ClickableLayoutBinding;

import app.model2.ImageFile;

public class GridImage extends ScrollableRecyclerView<ImageFile> {

    /**
     * Images per bucket id, in map order; new images go to the front of their bucket's list.
     */
    private LinkedHashMap<Integer, List<ImageFile>> imagesByBucket;
    /**
     * Insertion order is the selection order and gives each tile its number. A value is the holder
     * bound to that image, or null when none is on screen or the entry came from
     * setSelectedImages.
     */
    private LinkedHashMap<ImageFile, SelectableImageHolder> selectedImages;

    /**
     * null shows all buckets together.
     */
    private Integer bucketId = null;

    private GridAdapter adapter;
    /**
     * Shared by every tile, so each cell is as tall as one column is wide.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    /**
     * One image can be selected unless setMaxSelect changes it.
     */
    private int maxSelect = 1;

    public GridImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridImage);
        int spacing = typedArray.getDimensionPixelSize(R.styleable.GridImage_gridSpacing, 0);
        typedArray.recycle();

        int[] screenSize = Utils.getScreenSize(getContext());
        // Cell height is the screen width divided by the column count; for example, 1080 px over 3
        // columns gives 360 px, so tiles are roughly square.
        int itemWidth = screenSize[0] / spanCount;
        itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);

        addItemDecoration(new GridSpacingDecoration(spanCount, spacing, false));

        selectedImages = new LinkedHashMap<>();

        adapter = new GridAdapter();
        setAdapter(adapter);
    }

    public static void setMaxSelect(GridImage grid, int selectMax){
        grid.maxSelect = selectMax;
    }

    public static void bindListener(GridImage grid, ResultCallback<ListEvent> listener){
        grid.setListener(listener);
    }

    public void addImage(ImageFile image) {
        if(image == null)
            return;

        int id = image.getFolderId();

        // The folder id is the bucket key. An existing bucket gets the image prepended so it shows
        // first, and a new bucket gets a one-element list.
        if(imagesByBucket.containsKey(id)){
            imagesByBucket.get(id).add(0, image);
        }else{
            List<ImageFile> images = new ArrayList<>();
            images.add(image);

            imagesByBucket.put(id, images);
        }

        rebuildVisibleImages();

        // Refreshes only if the image is visible under the current filter. The Integer is unboxed,
        // so values are compared, not references.
        if(bucketId == null || bucketId == id)
            adapter.notifyDataSetChanged();
    }

    // A null bucket shows the images of all buckets
    private void rebuildVisibleImages() {
        // The all-buckets view is a new concatenated list. A single bucket is used by reference,
        // so adding to that bucket also changes items.
        if(bucketId == null){
            items = new ArrayList<>();

            for(List<ImageFile> images : imagesByBucket.values())
                items.addAll(images);
        }else{
            items = imagesByBucket.get(bucketId);
        }
    }

    /**
     * selected and position come from the clicked holder, where position is its 1-based selection
     * order. index is the adapter position used to find the on-screen holder.
     */
    public void toggleSelection(ImageFile image, boolean selected, int position, int index) {
        SelectableImageHolder holder = (SelectableImageHolder) findViewHolderForAdapterPosition(index);

        // Deselect path: clears the tile and renumbers the ones after it. Example: with A, B, C
        // selected, removing B (position 2) leaves A, C. subList(1, 2) holds C's holder, whose
        // index 1 gives the number 2.
        if(selected && selectedImages.containsKey(image)){
            holder.setSelected(false, 0);
            selectedImages.remove(image);

            List<SelectableImageHolder> holders = new ArrayList<>(selectedImages.values());
            holders.subList(position - 1, selectedImages.size()).forEach(h -> {
                // Null holders belong to images not on screen; they get their number when bound.
                if(h != null)
                    refreshSelectionIndex(holders, h);
            });
        }else{
            // At the limit a toast is shown, with maxSelect formatted into the string, and no
            // event is sent.
            if(maxSelect == selectedImages.size()){
                Toast.makeText(context, String.format(Utils.getStringById(context, R.string.select_image_max), maxSelect), Toast.LENGTH_SHORT).show();
                return;
            }

            // Appended last, so the tile's number equals the new size; the third selection shows
            // 3.
            selectedImages.put(image, holder);
            holder.setSelected(true, selectedImages.size());
        }

        if(listener != null) {
            Event<ListAction> event = new ListEvent(ListAction.SELECT);
            event.putExtra("size", selectedImages.size());
            ((ResultCallback) listener).onResult(event);
        }
    }

    /**
     * A holder's number is its index in the snapshot plus one.
     */
    private static void refreshSelectionIndex(List<SelectableImageHolder> holders, SelectableImageHolder holder) {
        int selectionIndex = holders.indexOf(holder) + 1;

        holder.setSelected(true, selectionIndex);
    }

    public void setBucketFilter(Integer bucketId){
        this.bucketId = bucketId;
        rebuildVisibleImages();

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null, not an empty list, when nothing is selected. Otherwise returns a new list in
     * selection order.
     */
    public ArrayList<ImageFile> getSelectedImages(){
        if(selectedImages.size() == 0)
            return null;

        return new ArrayList<>(selectedImages.keySet());
    }

    /**
     * The map is used by reference and null becomes an empty map. The filter is reset to all
     * buckets.
     */
    public void setImages(LinkedHashMap<Integer, List<ImageFile>> imagesByBucket) {
        this.imagesByBucket = (imagesByBucket == null) ? new LinkedHashMap<>() : imagesByBucket;

        this.bucketId = null;
        rebuildVisibleImages();

        adapter.notifyDataSetChanged();
    }

    /**
     * Entries start with no holder, and bind links them later. The grid is not refreshed here, so
     * numbers appear as tiles bind.
     */
    public void setSelectedImages(ArrayList<ImageFile> selectedImages) {
        for(ImageFile image : selectedImages)
            this.selectedImages.put(image, null);
    }

    protected class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra cell for the camera header when clipEnabled is on.
            return items.size() + (clipEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the camera header and type 1 is an image tile.
            if(clipEnabled && position == 0){
                return 0;
            }else{
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType){
                case 0:
                    return new CameraHeaderHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_grid_image_header, parent, false));
                default:
                    return new SelectableImageHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_grid_image_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With the header at position 0, adapter position 1 maps to items index 0.
            if(clipEnabled){
                position--;
            }

            if(holder instanceof CameraHeaderHolder){
                ((CameraHeaderHolder) holder).bind();
            }else if(holder instanceof SelectableImageHolder){
                ((SelectableImageHolder) holder).bind(items.get(position));
            }

        }

    }

    protected class CameraHeaderHolder extends RecyclerView.ViewHolder {

        private final ClickableLayoutBinding binding;

        private CameraHeaderHolder(ClickableLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onCameraClick(View view){
            if(listener != null)
                listener.onResult(new ListEvent(ListAction.CAMERA));
        }

        public void bind(){
            this.binding.setOnClick(this::onCameraClick);
            binding.container.setLayoutParams(itemLayoutParams);

            binding.executePendingBindings();
        }

    }

    protected class SelectableImageHolder extends RecyclerView.ViewHolder {

        private final CompGridImageItemBinding binding;

        private ImageFile image;
        /**
         * State fed back to toggleSelection on click. position is the 1-based selection order, or
         * 0 when the image is not selected.
         */
        private boolean selected = false;
        private int position = 0;

        private SelectableImageHolder(CompGridImageItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(ImageFile image, View view){
            // The live adapter position locates this holder again in toggleSelection.
            toggleSelection(image, selected, position, getAdapterPosition());
        }

        public void bind(ImageFile image){

            this.image = image;

            binding.setClickListener(v -> this.onItemClick(image, v));
            binding.container.setLayoutParams(itemLayoutParams);
            // indexOf gives -1 for an unselected image, so position becomes 0; the n-th selected
            // image gets n.
            position = new ArrayList<>(selectedImages.keySet()).indexOf(image) + 1;

            binding.setImageSize(position);

            selected = position > 0;
            binding.avatarImage.setBorderWidth(selected? Utils.dpToPx(context, 3) : 0.0F);

            // A recycled holder may still be mapped from the image it showed before. Such entries
            // are cleared, and a selected image is pointed at this holder, keeping the map in step
            // with the screen.
            selectedImages.replaceAll((k, h) -> h == this && !k.equals(image) ? null : h);
            if(selected)
                selectedImages.replace(image, this);

            FwGlide.loadImage(context, image.getPath(), binding.avatarImage, FwGlide.ImageType.photo);

            this.binding.executePendingBindings();
        }

        /**
         * Used by toggleSelection to redraw one tile without rebinding it.
         */
        public void setSelected(boolean selected, int position){
            this.selected = selected;
            binding.avatarImage.setBorderWidth(selected? Utils.dpToPx(context, 3) : 0.0F);
            this.position = position;
            binding.setImageSize(position);

            binding.executePendingBindings();
        }

    }

}
