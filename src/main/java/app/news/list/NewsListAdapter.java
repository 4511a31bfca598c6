/*
 * Backs the news list RecyclerView. A presenter pushes whole lists through setItems, and rows are
 * patched in place through updateItem, updateAlarm and updateCommentCount, each of which scans for
 * the news id and notifies only the matching position. Binding a row near the end asks the weakly
 * held NewsHomeFragment for the next page. Taps on the row, the alarm count and the comment count
 * go to three listeners set from outside. Those listeners are called without a null check, so they
 * must be set before rows can be tapped.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.NewsAdapterModel;
import app.adapter.NewsAdapterView;
import app.common.ThrottledClickListener;
import app.databinding.BrandNewsItemBinding;
import app.model2.News;
import app.news.home.NewsHomeFragment;

/**
 * Rows of the news tab: thumbnail, title, source and date, the alarm toggle with its count and the
 * comment count. Row ids are the news ids, so updates find a visible row by id.
 */
public final class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsAdapterView, NewsAdapterModel {

    public interface OnItemClickListener {
        void onItemClick(News item);
    }

    public interface OnCommentClickListener {
        void onCommentClick(News item);
    }

    public interface OnAlarmClickListener {
        void onAlarmClick(News item);
    }

    /**
     * The list object belongs to this adapter, but the News objects in it are shared with the
     * caller. The setters in updateAlarm and updateCommentCount therefore change the caller's
     * items too.
     */
    private final List<News> items = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Taken from the parent in onCreateViewHolder and used by the view holders for Glide and
     * colours. It stays null until the first holder is created.
     */
    private Context context;
    /**
     * Held weakly so the adapter does not keep a destroyed fragment alive. onBindViewHolder checks
     * get() before each use.
     */
    private WeakReference<NewsHomeFragment> fragment;
    private OnItemClickListener onItemClickListener;
    private OnCommentClickListener onCommentClickListener;
    private OnAlarmClickListener onAlarmClickListener;

    public NewsListAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged. getItemId supplies
        // the news id, so ids are expected to be unique within the list.
        setHasStableIds(true);
    }

    public void setFragment(WeakReference<NewsHomeFragment> fragment) {
        this.fragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    public void setOnAlarmClickListener(OnAlarmClickListener listener) {
        this.onAlarmClickListener = listener;
    }

    /**
     * The presenter hands over its whole accumulated list each time, so the rows are replaced.
     */
    @Override
    public void setItems(List<News> newsList) {
        items.clear();
        items.addAll(newsList);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Empties the backing list without notifying, so the RecyclerView keeps showing the old
        // rows until refresh or setItems is called.
        items.clear();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Flips the alarm state (and count) of that news item once the server accepted the toggle, and redraws its row.
     */
    @Override
    public void updateItem(News item, int newsId) {
        // Linear scan by id. With duplicate ids only the first match changes, and an unknown id
        // changes nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == newsId) {
                // The passed item is toggled, not the stored one, and it then replaces the stored
                // one at the matched index. From then on the row shows the caller's object.
                item.toggleAlarm();
                items.set(i, item);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Applies the alarm state a detail screen returned for the news item with that id.
     */
    public void updateAlarm(int newsId, int alarmCount, boolean isMyAlarm) {
        for (int i = 0; i < items.size(); i++) {
            News news = items.get(i);
            if (news.getId() == newsId) {
                news.setAlarmCount(alarmCount);
                news.setMyAlarm(isMyAlarm);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Sets the comment count on the first row with a matching id and redraws only that row; an
     * unknown id is ignored.
     */
    public void updateCommentCount(int newsId, int commentCount) {
        for (int i = 0; i < items.size(); i++) {
            News news = items.get(i);
            if (news.getId() == newsId) {
                news.setCommentCount(commentCount);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the news id widened to long, matching the stable ids turned on in the
        // constructor.
        return items.get(position).getId();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept only while the adapter is attached; onDetachedFromRecyclerView clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(BrandNewsItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(items.get(position));
            // Ten rows before the end the fragment is asked for the next page.
            if (position == Math.max(items.size() - 10, 0) && fragment != null && fragment.get() != null) {
                // For example, with 25 items binding position 15 triggers this. With 6 items the
                // max clamps the target to 0, so binding the first row already asks for a page.
                // Binding that same position again, such as after scrolling back, calls again, so
                // loadNextPage has to cope with repeat calls.
                fragment.get().loadNextPage();
            }
        }
    }

    private final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final BrandNewsItemBinding binding;

        ItemViewHolder(BrandNewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(News news) {
            // With no image, any Glide load still pending on the recycled view is cleared before
            // the plain colour is set, so an old image cannot land on this row.
            if (news.getBackgroundImage() == null || news.getBackgroundImage().isEmpty()) {
                Glide.with(context).clear(binding.thumbnail);
                binding.thumbnail.setBackgroundColor(Utils.getColorResId(context, "pale_gray"));
            } else {
                // Only the first image of the list is shown.
                FwGlide.loadImage(context, news.getBackgroundImage().get(0), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
            }
            binding.setSummary(news.getTitle());
            binding.setSource(news.getSubtitle());
            binding.setDate(news.getDetailTitle());
            // The subtitle and title binding slots carry the comment count and the alarm count as
            // text. The headline itself goes into summary.
            binding.setSubtitle(String.valueOf(news.getCommentCount()));
            binding.setTitle(String.valueOf(news.getAlarmCount()));
            // The selected state of the alarm count view shows whether the user's alarm is on for
            // this item.
            binding.titleText.setSelected(news.isMyAlarm());

            // Listeners are rebuilt on every bind, so each click carries the news object of this
            // binding and not one the holder showed earlier.
            binding.infoLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onItemClickListener.onItemClick(news);
                }
            });
            binding.titleText.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onAlarmClickListener.onAlarmClick(news);
                }
            });
            binding.subtitleText.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onCommentClickListener.onCommentClick(news);
                }
            });
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            binding.executePendingBindings();
        }
    }
}
