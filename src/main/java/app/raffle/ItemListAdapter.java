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
    private RecyclerView recyclerView;
    private Context context;
    private List<News> items;
    private OnAlarmClickListener alarmClickListener;
    private OnItemClickListener itemClickListener;

    public ItemListAdapter() {
        this.items = new ArrayList();
        // Stable ids let findViewHolderForItemId locate a row by News id. getItemId must therefore
        // return a distinct id per item.
        setHasStableIds(true);
    }

    public final void setItemSelected(long newsIdx, int count, boolean myAlarm) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Item ids are News ids because stable ids are on, so the holder is looked up by
            // newsIdx. This returns null when the row is off screen, and then nothing is updated.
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
        ItemViewHolder itemViewHolder = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (itemViewHolder != null) {
            itemViewHolder.bind(this.items.get(position), position);
        }
    }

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
        // This only replaces the contents of the list. The caller must call a notify method
        // afterwards for RecyclerView to redraw.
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
            // This guard runs only when the list is empty, and RecyclerView does not ask for ids
            // then. A valid position on a non-empty list always reaches the lookup below.
            return Long.MIN_VALUE;
        }
        return this.items.get(position).getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context2 = parent.getContext();
        // The context is cached here because bind reads it for dp conversion and image loading.
        // Binding must follow at least one onCreateViewHolder call.
        this.context = context2;
        HomeNewsItemBinding binding = HomeNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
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

        public ItemViewHolder(HomeNewsItemBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }

        public final void bind(final News item2, int position) {
            this.item = item2;
            // Items with a negative id are drawn empty. Such a holder keeps the layout params
            // from its previous bind, but its text, image, listeners and badge are cleared.
            if (item2.getId() > -1) {
                HomeNewsItemBinding binding2 = this.binding;
                final ItemListAdapter itemListAdapter = ItemListAdapter.this;
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-2, -2);
                Context context = itemListAdapter.context;
                param.width = Utils.dpToPx(context, 148);
                // Right margin is added only to the last item. With one item, end is 0, so
                // position 0 matches the first branch and never gets the right margin. With 5
                // items, end = 4.
                int end = ItemListAdapter.this.items.size() - 1 > 0 ? ItemListAdapter.this.items.size() - 1 : 0;
                if (ItemListAdapter.this.items.size() <= 0) {
                    end = 0;
                }
                if (position == 0) {
                    int dpToPx = Utils.dpToPx(context, 20);
                    param.setMargins(dpToPx, 0, 0, 0);
                } else if (position == end) {
                    int dpToPx2 = Utils.dpToPx(context, 10);
                    int dpToPx3 = Utils.dpToPx(context, 20);
                    param.setMargins(dpToPx2, 0, dpToPx3, 0);
                } else {
                    int dpToPx4 = Utils.dpToPx(context, 10);
                    param.setMargins(dpToPx4, 0, 0, 0);
                }
                binding2.card1.setLayoutParams(param);
                binding2.image1.setSelected(item2.isMyAlarm());
                binding2.setTitle(item2.getTitle());
                binding2.setDate(item2.getSubtitle());
                // Only the first background image is shown. An empty list leaves image2 showing
                // whatever the recycled holder last loaded.
                if (item2.getBackgroundImage().size() > 0) {
                    FwGlide.loadImage(context, (String) item2.getBackgroundImage().get(0), binding2.image2, FwGlide.ImageType.imageItemCenterCrop);
                }
                // The listeners capture item2 at bind time. A click therefore reports the News
                // this holder last bound, not one set later by refreshSelection.
                this.binding.card1.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // Clicks are passed straight to the listener with no null check.
                        // setItemClickListener must be called before a card can be tapped.
                        itemListAdapter.itemClickListener.onItemClick(item2);
                    }
                });
                this.binding.textBox.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // The same rule applies here: setAlarmClickListener must be called before
                        // the text box is tapped.
                        itemListAdapter.alarmClickListener.onAlarmClick(item2);
                    }
                });
                updateDateBadge();
            } else {
                this.binding.image1.setSelected(false);
                this.binding.setTitle(null);
                this.binding.setDate(null);
                this.binding.image2.setImageDrawable(null);
                this.binding.card1.setOnClickListener(null);
                this.binding.textBox.setOnClickListener(null);
                this.binding.badge.setVisibility(8);
            }
        }

        public final void applySelection(int alarmCount, boolean myAlarm) {
            News news = this.item;
            // This changes the bound News object in place, so the adapter's list sees the new
            // count and flag too.
            news.setAlarmCount(alarmCount);
            News news2 = this.item;
            news2.setMyAlarm(myAlarm);
            this.binding.image1.setSelected(myAlarm);
        }

        public final void refreshSelection(News item2) {
            this.item = item2;
            this.binding.image1.setSelected(item2.isMyAlarm());
        }

        // Shows the badge only when the item was modified today and published on an earlier day.
        private final void updateDateBadge() {
            // Dates are compared as day strings in the default time zone, so the time of day is
            // ignored.
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy.MM.dd");
            long mNow = System.currentTimeMillis();
            Date mDate = new Date(mNow);
            String currentDate = sdFormat.format(mDate);
            News news = this.item;
            // When either date is null the method returns without changing the badge, so it keeps
            // its previous visibility.
            if (news.getPublishDate() == null) {
                return;
            }
            if (news.getModifiedDate() == null) {
                return;
            }
            Date date = news.getPublishDate();
            String viewPublishDate = sdFormat.format(date);
            Date date2 = news.getModifiedDate();
            String viewModifiedDate = sdFormat.format(date2);
            // For example, published 2024.01.01, modified 2024.01.03, today 2024.01.03 shows the
            // badge. If it was modified on its publish day, the badge stays hidden.
            if (!viewPublishDate.equals(viewModifiedDate) && !currentDate.equals(viewPublishDate) && currentDate.equals(viewModifiedDate)) {
                this.binding.badge.setVisibility(0);
                return;
            }
            this.binding.badge.setVisibility(8);
        }
    }
}
