/*
 * Feeds a RecyclerView with News cards, each drawn by an inner holder over a data-bound item
 * layout, with stable ids taken from each News id. The adapter keeps the RecyclerView it is
 * attached to, so setItemSelected and refreshItemSelection can find the visible holder for an id
 * and change only its alarm icon without a rebind. Clicks on a card and on its text box go to the
 * two listener interfaces, which are called directly and so need to be set before the user can
 * click. The context saved in onCreateViewHolder is what bind uses for dp conversion and image
 * loading.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.HomeNewsItemBinding;
import app.model2.News;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while it is null, both lookups by id
     * do nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Read by bind, so it is only valid once at least one holder has been created.
     */
    private Context context;
    private List<News> items;
    private OnAlarmClickListener alarmClickListener;
    private OnItemClickListener itemClickListener;

    public ItemListAdapter() {
        this.items = new ArrayList();
        // Stable ids make findViewHolderForItemId work, which requires each News id in the list to
        // be unique.
        setHasStableIds(true);
    }

    /**
     * Writes the count and flag into the News held by the visible holder whose id is newsIdx, and
     * sets its icon. An item that is off screen has no holder, so this call leaves it unchanged.
     */
    public final void setItemSelected(long newsIdx, int count, boolean myAlarm) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(newsIdx);
            if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder) viewHolder).applySelection(count, myAlarm);
            }
        }
    }

    public final void setAlarmClickListener(OnAlarmClickListener listener) {
        this.alarmClickListener = listener;
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are ignored rather than cast.
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (itemViewHolder != null) {
            itemViewHolder.bind(this.items.get(position), position);
        }
    }

    /**
     * Unlike setItemSelected, this swaps the holder's News for the given object and copies only
     * its alarm flag to the icon.
     */
    public final void refreshItemSelection(News item) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(item.getId());
            if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder) viewHolder).refreshSelection(item);
            }
        }
    }

    public final void setItems(List<News> list) {
        // Clears and refills the same list instance, because bind reads its size to find the last
        // position.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        if (this.items == null || this.items.isEmpty()) {
            // An empty list has no position to read, so a fixed sentinel id is returned.
            return Long.MIN_VALUE;
        }
        return this.items.get(position).getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        // Passing false leaves attaching the view to the RecyclerView.
        HomeNewsItemBinding binding = HomeNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public interface OnAlarmClickListener {
        void onAlarmClick(News news);
    }

    public interface OnItemClickListener {
        void onItemClick(News news);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final HomeNewsItemBinding binding;
        private News item;

        public ItemViewHolder(HomeNewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final News item, int position) {
            this.item = item;
            // Items with a negative id are drawn empty. Such a holder keeps the layout params
            // from its previous bind, but its text, image, listeners and badge are cleared.
            if (item.getId() > -1) {
                final ItemListAdapter itemListAdapter = ItemListAdapter.this;
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                Context context = itemListAdapter.context;
                param.width = Utils.dpToPx(context, 148);
                // end is the index of the last item, never below 0. With 5 items end is 4. With 1
                // item end is 0, so position 0 takes the first branch and gets only the 20dp left
                // margin.
                int end = ItemListAdapter.this.items.size() - 1 > 0 ? ItemListAdapter.this.items.size() - 1 : 0;
                if (ItemListAdapter.this.items.size() <= 0) {
                    end = 0;
                }
                // The first card gets a 20dp left margin, the last gets 10dp left and 20dp right,
                // and all others get 10dp left.
                if (position == 0) {
                    param.setMargins(Utils.dpToPx(context, 20), 0, 0, 0);
                } else if (position == end) {
                    param.setMargins(Utils.dpToPx(context, 10), 0, Utils.dpToPx(context, 20), 0);
                } else {
                    param.setMargins(Utils.dpToPx(context, 10), 0, 0, 0);
                }
                binding.card1.setLayoutParams(param);
                binding.image1.setSelected(item.isMyAlarm());
                binding.setTitle(item.getTitle());
                binding.setDate(item.getSubtitle());
                // Only the first background image is loaded. When the list is empty no load starts
                // and image2 keeps what it showed before.
                if (item.getBackgroundImage().size() > 0) {
                    FwGlide.loadImage(context, item.getBackgroundImage().get(0), binding.image2, FwGlide.ImageType.imageItemCenterCrop);
                }
                // The listeners capture the item passed to bind. A click therefore reports the News
                // this holder last bound, not one set later by refreshSelection.
                this.binding.card1.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        itemListAdapter.itemClickListener.onItemClick(item);
                    }
                });
                this.binding.textBox.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        itemListAdapter.alarmClickListener.onAlarmClick(item);
                    }
                });
                // Runs after this.item is set, since the badge check reads it.
                updateDateBadge();
            } else {
                this.binding.image1.setSelected(false);
                this.binding.setTitle(null);
                this.binding.setDate(null);
                this.binding.image2.setImageDrawable(null);
                this.binding.card1.setOnClickListener(null);
                this.binding.textBox.setOnClickListener(null);
                this.binding.badge.setVisibility(View.GONE);
            }
        }

        public final void applySelection(int alarmCount, boolean myAlarm) {
            // bind stores the same object held in the adapter's list, so until refreshSelection
            // replaces it these setters also change that list entry. Calling this before any bind
            // would find item null.
            this.item.setAlarmCount(alarmCount);
            this.item.setMyAlarm(myAlarm);
            this.binding.image1.setSelected(myAlarm);
        }

        public final void refreshSelection(News item) {
            this.item = item;
            this.binding.image1.setSelected(item.isMyAlarm());
        }

        // Shows the badge only when the item was modified today and published on an earlier day.
        private final void updateDateBadge() {
            // Formatting to yyyy.MM.dd in the default time zone turns the check into a comparison
            // of calendar days. For example, an item published yesterday and modified today shows
            // the badge, while one published and modified today does not.
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy.MM.dd");
            long mNow = System.currentTimeMillis();
            Date mDate = new Date(mNow);
            String currentDate = sdFormat.format(mDate);
            News news = this.item;
            // These early returns leave the badge visibility as the recycled holder last set it.
            if (news.getPublishDate() == null) {
                return;
            }
            if (news.getModifiedDate() == null) {
                return;
            }
            String viewPublishDate = sdFormat.format(news.getPublishDate());
            String viewModifiedDate = sdFormat.format(news.getModifiedDate());
            if (!viewPublishDate.equals(viewModifiedDate) && !currentDate.equals(viewPublishDate) && currentDate.equals(viewModifiedDate)) {
                this.binding.badge.setVisibility(View.VISIBLE);
                return;
            }
            this.binding.badge.setVisibility(View.GONE);
        }
    }
}
