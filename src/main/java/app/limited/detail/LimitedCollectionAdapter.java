/*
 * Lists LimitedHistory entries beneath a single title row, so adapter positions run one ahead of
 * the data list. Position 0 gets the title view type because selectedIndex stays 0, and every
 * other position gets a history row bound from items at position minus one. Binding the history
 * row ten from the end asks the weakly held UILimitedFullCollection to load more, and addItems
 * appends a page with positions shifted past the title. Back-button and row taps go to listeners
 * set beforehand.
 */
package app.limited.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.LimitedHistory;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedFullCollection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class LimitedCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LimitedHistory> items = new ArrayList<>();
    private LimitedItemClickListener itemClickListenerField;
    private BackClickListener backClickListenerField;
    public interface LimitedItemClickListener {
        void onItemClick(int position);
    }
    public interface BackClickListener {
        void onBackClick();
    }
    /**
     * Held weakly so the adapter does not keep the screen alive; loadMore is called only while the
     * referenced object still exists.
     */
    public WeakReference<UILimitedFullCollection> uiLimitedFullCollection;
    public enum ViewType {
        TITLE(0),
        HISTORY(1);

        /**
         * The int argument is ignored; onCreateViewHolder maps a view type to a constant by its
         * index in viewTypes, so TITLE must stay first and HISTORY second.
         */
        ViewType(int type) {}
    }

    // Position shown as the title row
    private int selectedIndex;
    private final ArrayList<ViewType> viewTypes = new ArrayList<>(Arrays.asList(ViewType.TITLE, ViewType.HISTORY));

    public LimitedCollectionAdapter() {

    }

    /**
     * Returns 0 (TITLE) only at selectedIndex and 1 (HISTORY) elsewhere; these ints double as
     * indexes into viewTypes.
     */
    private int getViewTypeForPosition(int position) {
        return selectedIndex == position ? 0 : 1;
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind();
        } else if (holder instanceof ItemViewHolder) {
            // Converts the adapter position to a data index by removing the title row; for example
            // adapter position 3 reads items[2].
            int realPosition;
            if (position == 0) {
                realPosition = 0;
            } else {
                realPosition = position - 1;
            }
            ((ItemViewHolder) holder).bind(items.get(realPosition), position);

            // Paging fires when the row ten from the end of the data is bound: with 25 items,
            // binding adapter position 15 calls loadMore. With fewer than ten items the value is
            // negative, no position matches, and nothing more is requested from here.
            int loadMoreValue;
            if (items.size() == 0) {
                loadMoreValue = 0;
            } else {
                loadMoreValue = items.size() - 10;
            }
            if (loadMoreValue == position && getUiLimitedFullCollectionRef().get() != null) {
                getUiLimitedFullCollectionRef().get().loadMore();
            }
        }
    }

    public void setData(List<LimitedHistory> data) {
        // Replaces all rows with data's elements copied into the adapter's own list and redraws
        // the whole list.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of history rows after the ones already shown.
     */
    public void addItems(List<LimitedHistory> data) {
        // Example: with 20 rows loaded, adding 10 notifies adapter positions 21 to 30, because
        // position 0 is the title.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start + 1, data.size()); // after the title row
    }

    /**
     * Indexes the data list directly, so an adapter position from the item click listener must be
     * reduced by one first.
     */
    public LimitedHistory getItem(int index) {
        return items.get(index);
    }

    public int getDataSize() {
        return items.size();
    }

    public WeakReference<UILimitedFullCollection> getUiLimitedFullCollectionRef() {
        return uiLimitedFullCollection;
    }


    public void setBackClickListener(BackClickListener backClickListener) {
        backClickListenerField = backClickListener;
    }

    public void setItemClickListener(LimitedItemClickListener clickListener) {
        itemClickListenerField = clickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so an empty list still shows the title.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeForPosition(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        ViewType type = viewTypes.get(viewType);
        context = parent.getContext();

        RecyclerView.ViewHolder viewHolder;
        final View view;

        switch (type) {
            case TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_full_collection_title, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;

            case HISTORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_full_collection_item, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind() {
            // The back listener is read at tap time, so it must be set before the user taps rather
            // than before binding.
            itemView.findViewById(R.id.backButton).setOnClickListener(view -> {
                backClickListenerField.onBackClick();
            });
            TextView textView = itemView.findViewById(R.id.titleText);
            textView.setText(itemView.getResources().getString(R.string.limited_full_collection));
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(LimitedHistory item, int position) {
            // Rows without brand images get a gray background instead of an image; otherwise the
            // first image is loaded center-cropped.
            if (item.getBrandImages() == null || item.getBrandImages().isEmpty()) {
                itemView.findViewById(R.id.brandImage).setBackgroundColor(Utils.getColorResId(itemView.getContext(), "limited_gray"));
            } else {
                if (item.getBrandImages().size() > 0) {
                    String imageUrl = item.getBrandImages().get(0).getImg();
                    FwGlide.loadImage(itemView.getContext(), imageUrl, itemView.findViewById(R.id.brandImage), FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    itemView.findViewById(R.id.brandImage).setBackgroundColor(Utils.getColorResId(itemView.getContext(), "limited_gray"));
                }
            }
            TextView title = itemView.findViewById(R.id.historyTitle);
            title.setText(item.getTitle());
            // Reports the adapter position, which includes the title row offset.
            itemView.findViewById(R.id.historyItem).setOnClickListener(view -> {
                itemClickListenerField.onItemClick(position);
            });
        }
    }
}
