/*
 * Shows one full-size image card per url in the list it is given, keeping the caller's list rather
 * than a copy, so the item count follows that list's current size. Cards are built as bare
 * ImageViews with a gray background and then reused; binding either leaves the gray or starts a
 * FwGlide load into the card. The click listener is looked up only when a card is tapped, so it
 * can be set or replaced after cards are already bound.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;

/**
 * One card per image url for a CardSliderViewPager; a tap on a card reports its position. A card is
 * gray until its picture arrives; an empty url leaves it so.
 */
public class CardSliderAdapter extends com.github.islamkhsh.CardSliderAdapter<CardSliderAdapter.CardViewHolder> {

    /**
     * Receives the position read when the tap happens, which RecyclerView reports as NO_POSITION
     * (-1) if the card is no longer bound to an item.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * getItemCount and bindVH read this list directly, so it must not be null and its entries must
     * not be null either, since bindVH calls isEmpty on each entry.
     */
    private final ArrayList<String> imageUrls;
    /**
     * Stays null until setClickListener is called; while it is null, taps on a card do nothing.
     */
    private ItemClickListener clickListener;

    public CardSliderAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ImageView is itself the card's root, so holder.itemView and holder.imageView are the
        // same view.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The gray is set when the card is created, so it shows before any image has arrived.
        imageView.setBackgroundColor(Utils.getColorResId(parent.getContext(), "limited_option_gray"));
        return new CardViewHolder(imageView);
    }

    @Override
    public void bindVH(@NonNull CardViewHolder holder, int position) {
        String imageUrl = imageUrls.get(position);
        // Only an empty string keeps the card gray; any other url is handed to FwGlide.
        if (imageUrl.isEmpty()) {
            holder.imageView.setBackgroundColor(Utils.getColorResId(holder.imageView.getContext(), "limited_option_gray"));
        } else {
            FwGlide.loadImage(holder.imageView.getContext(), imageUrl, holder.imageView, FwGlide.ImageType.imageItemCenterCrop);
        }
        // A new listener is attached on every bind, replacing the one from the card's previous
        // item.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The position is read at tap time rather than captured at bind time, so a card
                // that has moved since binding still reports its current position.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        CardViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
