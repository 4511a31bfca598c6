/*
 * Shows a growing list of image strings as a grid, loading each cell through FwGlide with
 * center-crop and reporting taps by position. The adapter remembers the parent's context when it
 * creates a holder. Holders are inner classes, so they read that context and the click listener
 * from the adapter when they bind.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.ListImageGridItemBinding;

import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> images = new ArrayList<>();
    private Context context;
    private OnImageClickListener listener;


    /**
     * Appends rather than replaces, then redraws every row because the inserted range is not
     * reported.
     */
    public void addImages(ArrayList<String> imageList) {
        this.images.addAll(imageList);
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        listener = onImageClickListener;
    }

    /**
     * Holders of any other type are left unbound.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int adapterPosition) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(images.get(adapterPosition), adapterPosition);

        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the holders' image loading, so a holder must be created before any bind.
        context = parent.getContext();
        return new ImageViewHolder(ListImageGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    public interface OnImageClickListener {
        void onImageClick(int adapterPosition);
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ListImageGridItemBinding binding;

        public ImageViewHolder(ListImageGridItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        public void bind(String image, int adapterPosition) {

            FwGlide.loadImage(context, image, binding.imageView, FwGlide.ImageType.imageItemCenterCrop);


            // Each bind installs a new throttled listener in place of the previous one. It reports
            // the position captured at bind time rather than the holder's current position.
            binding.imageView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    listener.onImageClick(adapterPosition);
                }
            });

        }
    }
}
