/*
 * Displays a paged list of NoticeSummary entries, each with its title, its modification date as
 * yyyy.MM.dd, and a selected state when it was modified within the last 24 hours. A tap sends a
 * CLICK ListEvent carrying the notice id and title to the listener. Binding the fourth row from
 * the end asks the UINotice screen, held weakly, to load more, and the new page arrives through
 * addNotices.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.settings.UINotice;

import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ClickableTextBinding;
import app.model2.NoticeSummary;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class ListNotice extends ScrollableRecyclerView<NoticeSummary> {
	
	public WeakReference<UINotice> uiNotice;
	
	private NoticeAdapter adapter;
	
	public ListNotice(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	protected class NoticeViewHolder extends ViewHolder {
		private final ClickableTextBinding binding;
		
		private NoticeViewHolder(ClickableTextBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		private void onItemClick(NoticeSummary notice, View view) {
			if (listener == null) return;
			final var e = new ListEvent(ListAction.CLICK);
			e.putExtra("id", notice.getId());
			e.putExtra("label", notice.getTitle());
			listener.onResult(e);
		}
		
		public void bind(NoticeSummary notice) {
			binding.setClickListener(view -> onItemClick(notice, view));
			binding.setSubtitle(notice.getTitle());
			// The date line is set only when a modification date exists.
			if (notice.getModifiedDate() != null)
				binding.setTitle(Utils.formatDate(notice.getModifiedDate(), Optional.of("yyyy.MM.dd")));
			binding.setSelected(Utils.isWithinElapsed(notice.getModifiedDate(), 24, TimeUnit.HOURS));
			binding.executePendingBindings();
		}
	}
	
	protected class NoticeAdapter extends Adapter<NoticeViewHolder> {
		@Override public int getItemCount() { return items.size(); }
		
		/**
		 * Stable ids come from the notice id, which lets the RecyclerView keep row identity across
		 * notifyDataSetChanged.
		 */
		@Override public long getItemId(int position) {
			return items.get(position).getId();
		}
		
		@Override public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
			holder.bind(items.get(position));
			// With 20 notices, loading starts when position 16 is bound; a collected UINotice
			// reference skips it.
			if (items.size() - 4 == position && uiNotice.get() != null)
				uiNotice.get().loadMore();
		}
		
		@NonNull @Override public NoticeViewHolder
		onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new NoticeViewHolder
					(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_notice, parent, false));
		}
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new NoticeAdapter();
		adapter.setHasStableIds(true);
		setAdapter(adapter);
	}

	/**
	 * A null list is ignored; with clear set the old rows are dropped before the append, so
	 * insertion starts at index 0.
	 */
	public void addNotices(List<NoticeSummary> notices,
									 boolean clear) {
		if (notices == null) return;
		if (clear) clearNotices();
		final var listSize = items.size();
		items.addAll(notices);
		adapter.notifyItemRangeInserted(listSize, notices.size());
	}

	public void clearNotices() {
		if (items != null && adapter!= null) {
			items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public static void bindListener(ListNotice list, ResultCallback<ListEvent> listener) {
		list.setListener(listener);
	}
}
