/*
 * Shows ImageFile thumbnails in a horizontal list, loading each from its URL when it has one and
 * from its local path otherwise. In selectable mode only images with a URL get the checked mark
 * through setChecked. A tap sends a CLICK event with the row's current adapter position, and a
 * long press sends a DELETE event with the image and its position. Callers use removeImage with
 * that position, and refreshImage after an image's URL changes, to update the affected row.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.HorizontalSpacingDecoration;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.AvatarBinding;
import app.model2.ImageFile;

public class ListImage extends ScrollableRecyclerView<ImageFile> {
    private boolean selectable;
    private ImageAdapter adapter;

    public ListImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindListener(ListImage list, ResultCallback<ListEvent> listener) {
        list.setListener(listener);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        // Set before super.initAttributes so the horizontal orientation is in place while the
        // superclass initializes.
        this.orientation = HORIZONTAL;
        super.initAttributes(attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListImage);
        this.selectable = array.getBoolean(R.styleable.ListImage_listSelectable, false);
        array.recycle();

        addItemDecoration(new HorizontalSpacingDecoration(8, false));

        this.adapter = new ImageAdapter();
        // Stable ids are the ImageFile ids returned by getItemId.
        adapter.setHasStableIds(true);
        setAdapter(adapter);
    }

    public void addImages(List<ImageFile> images, boolean reset) {
        if (images == null) return;
        if (reset) clearImages();
        // For example, 2 existing images plus 3 new ones report an insertion of 3 starting at
        // position 2; with reset the start is 0.
        int startPos = items.size();
        items.addAll(images);
        adapter.notifyItemRangeInserted(startPos, images.size());
    }

    public void clearImages() {
        if (items == null || adapter == null) return;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns for a row without a
        // position; it and out-of-range values are ignored.
        if (position == -1 || position >= items.size()) return;
        items.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the items after the removed one so that positions reported by getAdapterPosition() in later
        // events stay current.
        adapter.notifyItemRangeChanged(position, items.size());
    }

    /**
     * Finds the image by equals; if its row is on screen, only the checked mark is recomputed,
     * without reloading the image. Otherwise notifyItemChanged rebinds it when it appears.
     */
    public void refreshImage(ImageFile image) {
        int pos = items.indexOf(image);
        if (pos == -1) return;
        // ImageAdapter only creates ImageHolder, so the cast holds for any non-null result.
        ImageHolder holder = (ImageHolder) findViewHolderForAdapterPosition(pos);
        if (holder != null) holder.updateDeleteVisibility();
        else adapter.notifyItemChanged(pos);
    }

    protected class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AvatarBinding binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_image_item, parent, false);
            return new ImageHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }
    }

    protected class ImageHolder extends RecyclerView.ViewHolder {
        private final AvatarBinding binding;
        private ImageFile image;

        private ImageHolder(@NonNull AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.CLICK);
            // Reads the position at click time rather than at bind time, so it stays correct after
            // earlier removals.
            event.putExtra("position", getAdapterPosition());
            listener.onResult(event);
        }

        private void onDeleteClick(ImageFile image, View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.DELETE);
            event.putExtra("item", image);
            event.putExtra("position", getAdapterPosition());
            listener.onResult(event);
        }

        public void updateDeleteVisibility() {
            // An image without a URL counts as local and never gets the mark.
            boolean local = TextUtils.isEmpty(image.getUrl());
            binding.setChecked(selectable && !local);
            binding.executePendingBindings();
        }

        public void bind(ImageFile item) {
            this.image = item;
            binding.setOnClick(v -> onItemClick(v));
            // A long press, not a tap, is what reports DELETE.
            binding.setOnLongClick(v -> onDeleteClick(item, v));

            boolean hasLink = !TextUtils.isEmpty(item.getUrl());
            // For example, an item with an empty URL and a file path loads from the path and is
            // unchecked; the same item with a URL loads from the URL and is checked when the list
            // is selectable.
            FwGlide.loadImage(context, hasLink ? item.getUrl() : item.getPath(),
                    binding.avatarImage, FwGlide.ImageType.imageItemCenterCrop);
            binding.setChecked(selectable && hasLink);

            binding.executePendingBindings();
        }
    }
}
