/*
 * Shows a list of image URLs, one image per row, and reports taps on an image to an optional
 * listener. The constructor keeps the caller's list itself, so getItemCount and binding see
 * whatever that list holds when RecyclerView asks. Rows bind through onBindItem, the hook this
 * class overrides from BaseListAdapter.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ViewIds;
import app.base.BaseListAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseListAdapter<ImageListAdapter.ImageViewHolder> {

    // region property
    private ArrayList<String> images;
    private Context context;
    private ItemClickListener clickListener;
    // endregion

    public ImageListAdapter(ArrayList<String> _images) {
        // Assigned, not copied: changes the caller makes to the list reach the rows only after a
        // notify call on this adapter.
        images = _images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_view, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NonNull ImageViewHolder holder, int position) {
        holder.bindImage(images.get(position), position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindImage(String imgUrl, final int position) {

            // An empty URL gets the gray background instead of a load; imgUrl must not be null
            // because length() is called on it.
            if (imgUrl.length() > 0) {
                FwGlide.loadImage(itemView.getContext(), imgUrl, itemView.findViewById(ViewIds.itemImage), FwGlide.ImageType.imageFitCenter);
            } else {
                itemView.findViewById(ViewIds.itemImage).setBackgroundColor(Utils.getColorResId(itemView.getContext(), "limited_option_gray"));
            }

            itemView.findViewById(ViewIds.itemImage).setOnClickListener(view -> {
                // forward the image click to the listener, if one is set
                if (clickListener != null) {
                    // position is the value captured at bind time, not re-read when the tap
                    // happens.
                    clickListener.onItemClick(position);
                }
            });
        }
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
