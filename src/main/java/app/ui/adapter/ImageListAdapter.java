/*
 * Shows a horizontal strip of images, each loaded from a local file path when one is set and
 * otherwise from a URL. The list arrives through onImagesLoaded and appears on screen when
 * onComplete calls notifyDataSetChanged; onPageChanged removes one entry and animates that
 * removal. Tapping any item passes the whole list and that item's position to the delete listener,
 * which must be set beforehand. There is one view type, so getItemViewType always returns ordinal
 * 0, and that ordinal indexes the single entry in viewTypes.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.WriteImageItemBinding;
import app.model2.ImageFile;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import callbacks.PageListener;
import callbacks.SimpleCompletionListener;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleCompletionListener, PageListener {
    /**
     * Null until onCreateViewHolder runs; each use in bind checks it and throws if it is still
     * null.
     */
    private Context context;
    /**
     * Must be set through setOnImageDeleteListener before any item is tapped, or the click throws.
     */
    private OnImageDeleteListener onImageDeleteListener;

    /**
     * Null until onImagesLoaded runs, and getItemCount returns 0 while it is null. The list is
     * held by reference, so removals in onPageChanged also change the caller's list.
     */
    private ArrayList<ImageFile> images;
    private final ArrayList<ImageViewType> viewTypes;

    /**
     * Receives the adapter's live list rather than a copy, together with the tapped position.
     */
    public interface OnImageDeleteListener {
        void onImageDeleted(ArrayList<ImageFile> image, int position);
    }

    /**
     * The raw value is ignored; only the ordinal, 0, is used for view types.
     */
    public static enum ImageViewType {
        IMAGE_VIEW(0);

        ImageViewType(final int rawValue) {
        }

    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final WriteImageItemBinding binding;

        public ImageViewHolder(WriteImageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        /**
         * image is null only when images is null, and then only the log line in the else branch
         * runs.
         */
        public void bind(ImageFile image, int position) {
            WriteImageItemBinding binding = this.binding;
            ImageListAdapter adapter = ImageListAdapter.this;

            if (adapter.images != null) {
                // A non-empty path is loaded as a local file with fit-center; otherwise a
                // non-empty URL is loaded with center-crop. If both are empty, nothing is loaded
                // and the view keeps whatever it showed before.
                if ((image.getPath() == null || image.getPath().length() == 0) == false) {
                    File imageFile = new File(image.getPath());

                    Context context = adapter.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context = null;
                    }

                    FwGlide.loadImage(context, imageFile.getAbsolutePath(), binding.image2, FwGlide.ImageType.imageFitCenter);
                } else {

                    CharSequence imageUrl = image.getUrl();
                    // Throws if getUrl returns null, so an item needs either a path or a non-null
                    // URL.
                    Intrinsics.checkNotNullExpressionValue(imageUrl, "image.url");
                    if ((imageUrl.length() > 0) == true) {
                        Context context = adapter.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context = null;
                        }

                        FwGlide.loadImage(context, image.getUrl(), binding.image2, FwGlide.ImageType.imageItemCenterCrop);
                    }
                }

                // The listener keeps the position from bind time. After a removal, onPageChanged
                // rebinds the later items, so they pick up their shifted positions.
                binding.container.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        OnImageDeleteListener onImageDeleteListener = adapter.onImageDeleteListener;
                        if (onImageDeleteListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onImageDeleteListener");
                            onImageDeleteListener = null;
                        }
                        onImageDeleteListener.onImageDeleted(adapter.images, position);
                    }
                });

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ArrayList images = adapter.images;
                Intrinsics.checkNotNull(images);

                // Last index: 3 images give 2; one image gives 0, and then the position == 0
                // branch wins, so that image gets 20dp left and 8dp right.
                int endIndex = images.size() - 1 > 0 ? adapter.images.size() - 1 : 0;
                if (images.size() <= 0) {
                    endIndex = 0;
                }

                // Margins in dp: first item 20 left and 8 right, last item 8 and 20, middle items
                // 8 and 8, so neighbouring images sit 16dp apart.
                if (position == 0) {
                    Context context2 = adapter.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context2 = null;
                    }
                    int left = Utils.dpToPx(context2, 20);

                    Context context3 = adapter.context;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context3 = null;
                    }
                    int right = Utils.dpToPx(context3, 8);
                    param.setMargins(left, 0, right, 0);
                } else {
                    if (position == endIndex) {
                        Context context4 = adapter.context;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context4 = null;
                        }
                        int left = Utils.dpToPx(context4, 8);

                        Context context5 = adapter.context;
                        if (context5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context5 = null;
                        }

                        int right = Utils.dpToPx(context5, 20);
                        param.setMargins(left, 0, right, 0);
                    } else {
                        Context context6 = adapter.context;
                        if (context6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context6 = null;
                        }

                        int left2 = Utils.dpToPx(context6, 8);

                        Context context7 = adapter.context;
                        if (context7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context7 = null;
                        }
                        int right2 = Utils.dpToPx(context7, 8);
                        param.setMargins(left2, 0, right2, 0);
                    }
                }

                binding.itemLayout.setLayoutParams(param);
            } else {
                // The log tag is "[" followed by the holder's class name.
                Log.e("[" + ImageViewHolder.class.getName(), "recyclerView images null ");
            }
        }
    }

    /**
     * Stores the caller's list as is, without copying or notifying; onComplete shows it.
     */
    @Override
    public void onImagesLoaded(ArrayList<ImageFile> images) {
        // Stores the reference without notifying; onComplete triggers notifyDataSetChanged.
        this.images = images;
    }

    @Override
    public void onPageChanged(int position) {
        // A position of -1, a null list or a position at or beyond the list size is ignored, and
        // no change is made.
        if (position != -1) {
            if (this.images != null) {
                ArrayList<ImageFile> currentList = this.images;
                Intrinsics.checkNotNull(currentList);

                if (position < currentList.size()) {
                    // The item is removed before notifyItemRemoved and notifyItemRangeChanged run, so the latter receives the already-reduced
                    // size.
                    currentList.remove(position);
                    // Example: with 5 images and position 1, the list drops to 4, then items 1
                    // onward are notified as changed with count 4.
                    notifyItemRemoved(position);

                    notifyItemRangeChanged(position, currentList.size());
                }
            }
        }
    }

    @Override
    public void onComplete() {
        notifyDataSetChanged();
    }

    /**
     * Returns 0 while no list has been loaded, so RecyclerView binds nothing before
     * onImagesLoaded.
     */
    public int getItemCount() {
        if (this.images == null) {
            return 0;
        }
        ArrayList<ImageFile> list = this.images;
        Intrinsics.checkNotNull(list);

        return list.size();
    }

    public int getItemViewType(int position) {
        return ImageViewType.IMAGE_VIEW.ordinal();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ImageViewHolder) {
            ArrayList<ImageFile> list = this.images;
            ImageFile image;
            if (list != null) {
                // Throws IndexOutOfBoundsException if position is past the end of the list, for
                // example if the list was changed without a notify.
                image = list.get(position);
            } else {
                image = null;
            }
            ((ImageViewHolder) holder).bind(image, position);
        }
    }

    /**
     * Any viewType other than 0 fails in viewTypes.get before the switch runs, so
     * NoWhenBranchMatchedException is reached only if the list held some other constant.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;

        int viewTypeOrdinal = viewTypes.get(viewType).ordinal();
        switch (viewTypeOrdinal) {
            case 0:
                WriteImageItemBinding binding = WriteImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
                return new ImageViewHolder(binding);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setOnImageDeleteListener(OnImageDeleteListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onImageDeleteListener = listener;
    }

    /**
     * images starts null, so the adapter shows nothing until onImagesLoaded and onComplete run.
     */
    public ImageListAdapter() {
        this.viewTypes = CollectionsKt.arrayListOf(new ImageViewType[]{ImageViewType.IMAGE_VIEW});
    }
}
