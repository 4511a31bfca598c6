/*
 * Displays a list of ImageFile entries in a RecyclerView, each row loading one picture
 * fit-centered into its image view. setImages swaps in the caller's list and redraws every row.
 * Each bind prefers the local file path and falls back to the remote URL.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageDetailItemBinding;
import app.model2.ImageFile;
import com.fw.ssoldot.utils.FwGlide;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setImages, which stores the given list itself, so later changes to
     * that list change this adapter's rows.
     */
    private ArrayList<ImageFile> images = new ArrayList<>();
    private Context context;

    public final void setImages(ArrayList<ImageFile> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ImageViewHolder) {
            ImageFile image = images.get(position);
            Intrinsics.checkNotNullExpressionValue(image, "images[position]");
            ((ImageViewHolder) holder).bind(image, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Kept for the image loads in ImageViewHolder.bind, which rely on a holder having been
        // created first.
        this.context = context;
        ImageDetailItemBinding binding = ImageDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ImageViewHolder(binding);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageDetailItemBinding binding;

        public ImageViewHolder(ImageDetailItemBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind(ImageFile image, int position) {
            Intrinsics.checkNotNullParameter(image, "image");
            CharSequence path = image.getPath();
            boolean urlEmpty = true;
            // A null or empty path falls through to the URL; if the URL is also null or empty,
            // nothing is loaded and the view keeps whatever it showed before.
            if (path == null || path.length() == 0) {
                CharSequence url = image.getUrl();
                if (url != null && url.length() != 0) {
                    urlEmpty = false;
                }
                if (!urlEmpty) {
                    FwGlide.loadImage(ImageListAdapter.this.context, image.getUrl(), this.binding.imageView, FwGlide.ImageType.imageFitCenter);
                    return;
                }
                return;
            }
            // A non-empty path is treated as a file on the device and is loaded by its absolute
            // path.
            File file = new File(image.getPath());
            FwGlide.loadImage(ImageListAdapter.this.context, file.getAbsolutePath(), this.binding.imageView, FwGlide.ImageType.imageFitCenter);
            // Only rows loaded from a file get their position stored as the view's tag.
            this.binding.imageView.setTag(Integer.valueOf(position));
        }
    }
}
