/*
 * Shows an editable row of images followed by one plus button, and forwards image taps, delete
 * taps and plus taps to three separate listeners. Images arrive by reference through
 * onImagesLoaded and appear after onComplete redraws. onPageChanged removes one image by position
 * and sends its own change notifications. getItemViewType and onCreateViewHolder agree through the
 * viewTypes list, whose order matches the enum, so ordinal 0 builds an image holder and 1 builds
 * the plus holder. The Context for FwGlide is captured in onCreateViewHolder and read in
 * ImageViewHolder.bind.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.FwGlide;

import callbacks.PageListener;
import callbacks.SimpleCompletionListener;
import app.common.ThrottledClickListener;
import app.databinding.ListItemWriteImagePlusBinding;
import app.databinding.WriteImageItemBinding;
import app.model2.ImageFile;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleCompletionListener, PageListener {
    private Context context;
    private ArrayList<ImageFile> images;
    private OnImageClickListener imageClickListener;
    private OnImagePlusClickListener plusClickListener;
    private OnImageDeleteListener deleteListener;
    /**
     * Indexed by the view type int. Its entries follow enum order, so get(n).ordinal() returns n
     * for 0 and 1; any other type would throw IndexOutOfBoundsException.
     */
    private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(ViewType.IMAGE_VIEW, ViewType.PLUS_VIEW);

    public enum ViewType {
        IMAGE_VIEW(0),
        PLUS_VIEW(1);

        ViewType(int type) {
        }
    }

    // Callback interface for image clicks
    public interface OnImageClickListener {
        void onImageClick(ArrayList<ImageFile> images, int position);
    }

    // Callback interface for plus clicks
    public interface OnImagePlusClickListener {
        void onImagePlusClick(ArrayList<ImageFile> images);
    }

    // Callback interface for delete button clicks
    public interface OnImageDeleteListener {
        void onImageDelete(ArrayList<ImageFile> images, int position);
    }

    // Method to set images
    @Override
    public void onImagesLoaded(ArrayList<ImageFile> images) {
        // Keeps the caller's list itself, so removals in onPageChanged also change the caller's
        // list. Nothing redraws until onComplete is called.
        this.images = images;
    }

    // Method to set OnImageClickListener
    public void setOnImageClickListener(@NonNull OnImageClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        imageClickListener = listener;
    }

    // Method to set OnImageDeleteListener
    public void setOnImageDeleteListener(@NonNull OnImageDeleteListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        deleteListener = listener;
    }

    // Method to set OnImagePlusClickListener
    public void setOnImagePlusClickListener(@NonNull OnImagePlusClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        plusClickListener = listener;
    }

    @Override
    public void onPageChanged(int position) {
        // -1 means there is no position. Example: with 3 images, position 1 removes the second
        // image, then notifyItemRemoved(1) and notifyItemRangeChanged(1, 2) update the rows after
        // it.
        if (position != -1 && images != null) {
            // A position at or past the image count, such as the plus row, is ignored.
            if (images != null && position >= images.size()) {
                return;
            }
            if (images != null) {
                images.remove(position);
            }

            notifyItemRemoved(position);
            // The later rows must be rebound because each click listener keeps the position it was
            // bound with. Without this, a tap on a shifted image would report its old index.
            notifyItemRangeChanged(position, images.size());
        }
    }

    @Override
    public void onComplete() {
        notifyDataSetChanged();
    }

    // One extra item for the plus button after the images
    @Override
    public int getItemCount() {
        // With a null list only the plus row shows. With 3 images, positions 0 to 2 are images and
        // position 3 is the plus button.
        return (images == null ? 0 : images.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the image count is the plus type, and so is every position
        // while images is null.
        return (images != null && position < images.size() ? ImageAdapter.ViewType.IMAGE_VIEW : ImageAdapter.ViewType.PLUS_VIEW).ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // While images is null, getItemViewType returns only the plus type, so no image holder is
        // bound in that state.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(images != null ? images.get(position) : null, position);
        } else if (holder instanceof PlusViewHolder) {
            ((PlusViewHolder) holder).bind();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        // Converts the int from getItemViewType back through viewTypes; 0 inflates the image
        // layout and anything else inflates the plus layout.
        int ordinal = viewTypes.get(viewType).ordinal();
        WriteImageItemBinding imageBinding;
        ListItemWriteImagePlusBinding plusBinding;
        if (ordinal == 0) {
            imageBinding = WriteImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(imageBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new ImageViewHolder(imageBinding);
        } else {
            plusBinding = ListItemWriteImagePlusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(plusBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new PlusViewHolder(plusBinding);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final WriteImageItemBinding binding;

        public ImageViewHolder(WriteImageItemBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(ImageAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        /**
         * Both click listeners capture position at bind time, which is why onPageChanged rebinds
         * the rows after a removal.
         */
        public final void bind(@Nullable final ImageFile image, final int position) {
            if (images != null) {
                // A null entry in a non-null list throws here, so the list must not hold nulls.
                Intrinsics.checkNotNull(image);
                String path = image.getPath();
                // A local file path wins over the remote url
                if (path != null && path.length() != 0) {
                    File imgFile = new File(image.getPath());
                    Context context = ImageAdapter.this.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context = null;
                    }
                    String absolutePath = imgFile.getAbsolutePath();
                    // Local files are loaded with fit-center scaling, while remote urls below use
                    // center-crop.
                    FwGlide.loadImage(context, absolutePath, this.binding.image2, FwGlide.ImageType.imageFitCenter);
                } else {
                    String url = image.getUrl();
                    // When the path is empty, a null url throws here. An empty url loads nothing
                    // into image2.
                    Intrinsics.checkNotNullExpressionValue(url, "image.url");
                    if (url.length() > 0) {
                        Context context = ImageAdapter.this.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            context = null;
                        }
                        FwGlide.loadImage(context, image.getUrl(), this.binding.image2, FwGlide.ImageType.imageItemCenterCrop);
                    }
                }

                this.binding.image2.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View view) {
                        Intrinsics.checkNotNullParameter(view, "v");
                        ImageAdapter.OnImageClickListener onImageClickListener = imageClickListener;
                        if (onImageClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onImageClickListener");
                            onImageClickListener = null;
                        }
                        onImageClickListener.onImageClick(images, position);
                    }
                });
                // A tap anywhere on container reports a delete for this position and list.
                this.binding.container.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View view) {
                        Intrinsics.checkNotNullParameter(view, "v");
                        ImageAdapter.OnImageDeleteListener onImageDeleteListener = deleteListener;
                        if (onImageDeleteListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onImageDeleteListener");
                            onImageDeleteListener = null;
                        }
                        // The listener is expected to call onPageChanged itself; this click does not
                        // change the list.
                        onImageDeleteListener.onImageDelete(images, position);
                    }
                });
            } else {
                // The tag is "[" followed by the holder's class name; nothing is bound in this
                // case.
                Log.e(Intrinsics.stringPlus("[", ImageViewHolder.class.getName()), "recyclerView images null ");
            }
        }
    }

    public final class PlusViewHolder extends RecyclerView.ViewHolder {
        private final ListItemWriteImagePlusBinding binding;

        public PlusViewHolder(ListItemWriteImagePlusBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(ImageAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind() {
            // The plus listener receives the whole list, which is null if onImagesLoaded was never
            // called.
            this.binding.plusButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NotNull View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    ImageAdapter.OnImagePlusClickListener onImagePlusClickListener = plusClickListener;
                    if (onImagePlusClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onImagePlusClickListener");
                        onImagePlusClickListener = null;
                    }
                    onImagePlusClickListener.onImagePlusClick(images);
                }
            });
        }
    }
}
