/*
 * Adapter for a list of editor items. setItems replaces the backing list's contents,
 * onCreateViewHolder inflates item_editor_syvevio_item, and each bind sizes, spaces and fills one
 * card with image and title. Taps and paging go out through two listeners that must be set before
 * use: the item-click listener when a card is tapped, and the more listener when binding reaches
 * the item ten places before the end. The adapter tracks no loading state, so it calls
 * onMoreReached every time that position is bound.
 */
package app.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ViewIds;
import app.model2.EditorItem;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditorItemAdapter extends RecyclerView.Adapter<EditorItemAdapter.EditorItemViewHolder> {

    /**
     * Live backing list: getItems hands out this same instance, and setItems clears and refills it
     * in place rather than replacing it.
     */
    private List<EditorItem> items = new ArrayList<>();

    private Context context;

    /**
     * Set through setItemClickListener and read only when a card is clicked; a null value at that
     * point throws UninitializedPropertyAccessException.
     */
    private OnEditorItemClickListener itemClickListener;

    /**
     * Set through setMoreListener; needed only once the list holds more than ten items, since only
     * then can onBindViewHolder call it.
     */
    private OnEditorItemMoreListener moreListener;

    public final class EditorItemViewHolder extends RecyclerView.ViewHolder {

        public EditorItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(EditorItemAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Lays out and fills the card only when the item's article id is positive. For an id of
         * zero or below it returns without touching the view, so a recycled view keeps the size,
         * listener, image and title of its earlier item.
         */
        public final void bind(EditorItem item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            View itemView = this.itemView;
            EditorItemAdapter editorItemAdapter = EditorItemAdapter.this;
            if (item.getArticleId() > 0) {
                // Card width is the screen width divided by 15, truncated, then multiplied by 6,
                // about 40%. For a 1080 px screen this is 72 * 6 = 432 px, and for 1090 px it is
                // still 432 because of the integer division.
                int minItemWidth = (Utils.getScreenWidth() / 15 ) * 6;
                int lastItemIndex = 0;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.width = minItemWidth;

                // Together these two checks leave lastItemIndex at size - 1 when there are two or
                // more items, and at 0 otherwise.
                if (EditorItemAdapter.getItems(editorItemAdapter).size() - 1 > 0) {
                    lastItemIndex = EditorItemAdapter.getItems(editorItemAdapter).size() - 1;
                }
                if (EditorItemAdapter.getItems(editorItemAdapter).size() <= 0) {
                    lastItemIndex = 0;
                }

                // Position 0 gets a 20 dp left margin, the last index gets 8 dp left plus 20 dp
                // right, and every other position gets 8 dp left. With five items, position 4 gets
                // the right margin; with one item the position-0 branch wins, so that card gets no
                // right margin.
                if (position == 0) {
                    layoutParams.setMargins(Utils.dpToPx(this.itemView.getContext(), 20), 0, 0, 0);
                } else if (position == lastItemIndex) {
                    layoutParams.setMargins(Utils.dpToPx(this.itemView.getContext(), 8), 0, Utils.dpToPx(this.itemView.getContext(), 20), 0);
                } else {
                    layoutParams.setMargins(Utils.dpToPx(this.itemView.getContext(), 8), 0, 0, 0);
                }
                ConstraintLayout constraintLayout = itemView.findViewById(ViewIds.editorItemLayout);
                constraintLayout.setLayoutParams(layoutParams);

                // The lambda captures the item bound at this time, so a tap reports the item most
                // recently bound to the view. The listener is looked up at tap time, so it may be
                // set after binding.
                constraintLayout.setOnClickListener(view -> {
                    Intrinsics.checkNotNullParameter(editorItemAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    OnEditorItemClickListener listener = EditorItemAdapter.getItemClickListener(editorItemAdapter);
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onEditorItemClickListener");
                        listener = null;
                    }
                    listener.onItemClick(item);
                });
                CharSequence imageUrl = item.getImageUrl();

                // A null or empty image URL clears the image loaded for an earlier item of this
                // recycled view and shows a pale gray background instead of loading an image.
                if (imageUrl == null || imageUrl.length() == 0) {
                    Glide.with(itemView.getContext()).clear((ImageView) itemView.findViewById(ViewIds.editorItemImage));
                    itemView.findViewById(ViewIds.editorItemImage)
                            .setBackgroundColor(Utils.getColorResId(itemView.getContext(), "pale_gray"));
                } else {
                    FwGlide.loadImage(itemView.getContext(), item.getImageUrl(), itemView.findViewById(ViewIds.editorItemImage), FwGlide.ImageType.imageItemCenterCrop);
                }
                ((TextView) itemView.findViewById(ViewIds.editorItemTitle)).setText(item.getTitle());
            }
        }
    }

    /**
     * Static accessor used by the view holder; it returns the live list, so changes made through
     * it alter the adapter's data.
     */
    public static final List getItems(EditorItemAdapter adapter) {
        return adapter.items;
    }

    /**
     * Copies the given list's elements into the backing list. This method makes no notify call, so
     * the RecyclerView sees the change only when the caller notifies it.
     */
    public final void setItems(List<EditorItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
    }

    public static final OnEditorItemClickListener getItemClickListener(EditorItemAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Binds first and checks the paging trigger second, so the card at the trigger position is
     * already filled when onMoreReached runs.
     */
    @Override
    public void onBindViewHolder(EditorItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        int lastVisibleIndex = 0;
        holder.bind(this.items.get(position), position);
        // Ask for more items once the item ten places before the end is bound
        if (this.items.size() > 0 && this.items.size() - 10 > 0) {
            lastVisibleIndex = this.items.size() - 10;
        }
        // With 25 items the trigger index is 15, so binding position 15 calls onMoreReached(true).
        // With 10 or fewer items the index stays 0 and the check never fires. Scrolling back over
        // position 15 binds it again and calls the listener again.
        if (lastVisibleIndex > 0 && lastVisibleIndex == position) {
            OnEditorItemMoreListener listener = this.moreListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onEditorItemMoreListener");
                listener = null;
            }
            listener.onMoreReached(true);
        }
    }

    /**
     * Records the parent's context and inflates the item layout without attaching it, leaving
     * attachment to the RecyclerView.
     */
    @Override
    public EditorItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_editor_syvevio_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new EditorItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setItemClickListener(OnEditorItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    public final void setMoreListener(OnEditorItemMoreListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.moreListener = listener;
    }

    public interface OnEditorItemClickListener {
        void onItemClick(EditorItem item);
    }

    /**
     * onBindViewHolder calls this with true each time the trigger position is bound.
     */
    public interface OnEditorItemMoreListener {
        void onMoreReached(boolean hasMore);
    }
}
