/*
 * Shows ArticleItem cards (image, title, subtitle) in a horizontal list. setItems appends items
 * and can clear the list first. Binding the fifth position from the end calls loadMoreOnScroll on
 * the detail view held in detailRef, so the next batch can be appended through setItems. A tap
 * sends a CLICK event with the item id and subtitle to the listener set by bindListener.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.HorizontalSpacingDecoration;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UISyvevioDetail;

import java.lang.ref.WeakReference;
import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ClickableImageBinding;
import app.model2.ArticleItem;

public class ListMore extends ScrollableRecyclerView<ArticleItem> {
    private MoreAdapter adapter;
    /**
     * A weak reference, so the list does not keep the detail view alive. It must be assigned
     * before rows bind, since onBindViewHolder calls get() on it directly.
     */
    public WeakReference<UISyvevioDetail> detailRef;

    public ListMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindListener(ListMore list, ResultCallback<ListEvent> listener) {
        list.setListener(listener);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        // Set before super.initAttributes so the horizontal orientation is in place while the
        // superclass initializes.
        this.orientation = HORIZONTAL;
        super.initAttributes(attrs);

        addItemDecoration(new HorizontalSpacingDecoration(5, false));
        this.adapter = new MoreAdapter();
        adapter.setHasStableIds(true);
        setAdapter(adapter);
    }

    public void setItems(List<ArticleItem> items, boolean reset) {
        if (items == null) return;
        if (reset) clearItems();
        // The parameter shadows the field, so this.items is the list held by the view and items is
        // the incoming batch whose size is reported.
        int startPos = this.items.size();
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(startPos, items.size());
    }

    public void clearItems() {
        if (items == null || adapter == null) return;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    protected class MoreAdapter extends RecyclerView.Adapter<MoreHolder> {
        @NonNull
        @Override
        public MoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ClickableImageBinding binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_more_item, parent, false);
            return new MoreHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MoreHolder holder, int position) {
            holder.bind(items.get(position));
            // ask for more items shortly before the end is reached
            long offset =  items.size() - 5;
            if (offset == position) {
               if (detailRef.get() != null) detailRef.get().loadMoreOnScroll();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }
    }

    protected class MoreHolder extends RecyclerView.ViewHolder {
        private final ClickableImageBinding binding;

        private MoreHolder(@NonNull ClickableImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(ArticleItem item, View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.CLICK);
            // The subtitle is sent under "label".
            event.putExtra("id", item.getId());
            event.putExtra("label", item.getSubtitle());
            listener.onResult(event);
        }

        public void bind(ArticleItem item) {
            binding.setClickListener(v -> onItemClick(item, v));

            // The URL stays an empty string when the item's image URL is null or empty, so
            // loadImage never receives null.
            String url = "";
            if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
                url = item.getImageUrl();
            }
            FwGlide.loadImage(context, url, binding.image, FwGlide.ImageType.listSyvevio);

            binding.setSubtitle(item.getSubtitle());
            binding.setTitle(item.getTitle());

            binding.executePendingBindings();
        }
    }
}
