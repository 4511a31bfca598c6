/*
 * Shows a scrolling list of Content rows, with an extra header row in front when clipEnabled is
 * set, and that header shows totalCount. The adapter turns adapter positions into item indexes by
 * subtracting one whenever the header exists, and every method that notifies or looks up a row
 * adds that one back. Each row fills its binding from one Content, and its click listener passes
 * the clicked view's tag to reportItemEvent, which builds a ListEvent and hands it to listener.
 * addItems, removeItemById and clearItems change items and then notify the adapter created in
 * initAttributes, while refreshItem and setTotalCount update rows already on screen in place.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.SearchEditorBinding;
import app.databinding.ListItemBinding;
import app.model2.Content;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.search.UINewSearchEditor;

import java.util.List;

public class ListSyvevio extends ScrollableRecyclerView<Content> {
	
	/**
	 * Optional; when set, every row bound afterwards gets it as its search editor.
	 */
	private UINewSearchEditor activity;
	
	private ItemAdapter adapter;
	
	/**
	 * Only the header reads this; setTotalCount changes it only while the header row is enabled.
	 */
	private int totalCount = 0;
	
	public ListSyvevio(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Keeps the last bound Content so refreshState can change that same object later.
	 */
	protected class ItemHolder extends RecyclerView.ViewHolder {
		private final SearchEditorBinding binding;
		private Content                    item;
		private ItemHolder(SearchEditorBinding binding) { super(binding.getRoot()); this.binding = binding; }

		/**
		 * The view's tag picks the event kind, so every clickable view in the row layout needs a
		 * non-null tag.
		 */
		private void reportClick(Content content, View view) {
			reportItemEvent(view.getTag().toString(), content);
		}
		
		public void bind(Content item) {
			this.item = item;

			binding.setModel(item);
			if(activity != null)
				binding.setSearchEditor(activity);
			// The lambda captures this bind's item, so a recycled row reports the item it now
			// shows.
			binding.setClickListener(v -> reportClick(item, v));

			// Uses the first collaborator's name, or "Unknown" when the list is null or empty.
			binding.setSecondaryText(
					item.getCollabo() != null && !item.getCollabo().isEmpty()
							? item.getCollabo().get(0).getName() : "Unknown");

			// An empty string is passed when there is no background image.
			FwGlide.loadImage(context,
					item.getBackgroundImage() != null && !item.getBackgroundImage().isEmpty()
							? item.getBackgroundImage().get(0) : "",
					binding.thumbnail, FwGlide.ImageType.listSyvevio);

			// An oval background with outline clipping is what makes the logo show as a circle.
			binding.circleImage.setBackground(new ShapeDrawable(new OvalShape()));
			binding.circleImage.setClipToOutline(true);

			// The logo loads only when the first collaborator has a non-empty logo URL; otherwise
			// a pale gray fill replaces the oval background.
			if (item.getCollabo() != null && !item.getCollabo().isEmpty()
					&& item.getCollabo().get(0).getLogoUrl() != null && !item.getCollabo().get(0).getLogoUrl().isEmpty()) {
				FwGlide.loadImage(context, item.getCollabo().get(0).getLogoUrl(),
						binding.circleImage, FwGlide.ImageType.imageItemCenterCrop);
			} else {
				binding.circleImage.setBackgroundResource(R.color.pale_gray);
			}

			String title = Utils.replaceXWithMultiply(item.getTitle());
			// Titles wider than the screen are split after the " × " separator
			if (isTextTooWide(title)) {
				if (title.contains(" × ")) {
					StringBuilder sb = new StringBuilder(title);
					// The +3 skips the separator itself: in "A × B" indexOf returns 1, so the
					// newline goes in at 4, giving "A × \nB".
					int index = title.indexOf(" × ") + 3;
					sb.insert(index, "\n");
					title = sb.substring(0);
				}
				// Two lines are allowed even when there is no separator to split at.
				binding.setCount(2);
			} else {
				binding.setCount(1);
			}

            binding.setTitle(title);
			binding.setKeyword(item.getSubtitle());
			// The read-count format string gets the view count in its short form.
			binding.headerSubtitle.setText(String.format(Utils.getStringById(context, R.string.syvevioDetail_read), Utils.formatCountShort(item.getViewCount())));
			binding.setPrimaryText(Utils.getTimeAgo(context, item.getCreatedAt()));
			binding.setTertiaryText(item.getAlarmCountText());
			binding.alarmButton.setSelected(item.isMyAlarm());
			// Applies the bindings now instead of on the next frame, so a recycled row never draws
			// the previous item's values.
			binding.executePendingBindings();
		}
		
		/**
		 * Flips the alarm on the held item, then redraws only the alarm count and button; it must
		 * follow bind, and each call flips the state again.
		 */
		public void refreshState() {
			item.toggleAlarm();
			binding.setTertiaryText(item.getAlarmCountText());
			binding.alarmButton.setSelected(item.isMyAlarm());
			binding.executePendingBindings();
		}
	}
	
	protected class HeaderHolder extends RecyclerView.ViewHolder {
		private final ListItemBinding binding;
		private HeaderHolder(ListItemBinding binding) { super(binding.getRoot()); this.binding = binding; }
		
		public void bindHeader() {
			binding.setPosition(totalCount);
			binding.executePendingBindings();
		}
	}
	
	private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		/**
		 * One extra row when the header is shown.
		 */
		@Override public int getItemCount() { return items.size() + (clipEnabled ? 1 : 0); }
		
		@Override
		public long getItemId(int position) {
			// The header row uses a fixed id
			if(clipEnabled && position == 0) return Long.MIN_VALUE;
			// Past the header, the position is shifted to an item index: with the header, position
			// 3 gives items[2].
			if(clipEnabled) position--;
			return items.get(position).getId();
		}
		
		@Override
		public int getItemViewType(int position) {
			// Type 0 is the header and 1 a content row; onCreateViewHolder picks the layout from
			// this.
			if(clipEnabled && position == 0) return 0;
			return 1;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return viewType != 0
				? new ItemHolder  (DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_syvevio, parent, false))
				: new HeaderHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_search_syvevio_header, parent, false));
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The shifted index is used only for content rows; the header ignores it.
			if(clipEnabled) position--;
			if(holder instanceof HeaderHolder) ((HeaderHolder) holder).bindHeader();
			else if(holder instanceof ItemHolder) ((ItemHolder) holder).bind(items.get(position));
		}
	}
	
	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new ItemAdapter();
		// Stable ids let RecyclerView match rows by getItemId across changes.
		adapter.setHasStableIds(true);
		setAdapter(adapter);
	}
	
	/**
	 * The "like" case sends isMyAlarm as myLike, and "comment" sends a CLICK with scroll set to
	 * true; any other tag leaves event null and nothing is sent.
	 */
	private void reportItemEvent(String tag, Content item) {
		ListEvent event = null;
		switch(tag) {
			case "item":
				event = new ListEvent(ListAction.CLICK);
				event.putExtra("id", item.getId());
				event.putExtra("type", item.getType());
				break;
			case "like":
				event = new ListEvent(ListAction.LIKE);
				event.putExtra("id", item.getId());
				event.putExtra("myLike", item.isMyAlarm());
				break;
			case "comment":
				event = new ListEvent(ListAction.CLICK);
				event.putExtra("id", item.getId());
				event.putExtra("scroll", Boolean.TRUE);
				break;
		}
		if(listener != null && event != null) listener.onResult(event);
	}
	
	/**
	 * A null list is ignored. The inserted range starts after the existing rows plus the header:
	 * with the header and 5 items, adding 3 notifies positions 6 to 8.
	 */
	public void addItems(List<Content> items, boolean overwritable) {
		if(items == null) return;
		if(overwritable) { this.clearItems(); }
		int itemCount = this.items.size();
		this.items.addAll(items);
		adapter.notifyItemRangeInserted(clipEnabled ? itemCount + 1 : itemCount, items.size());
	}
	
	public void clearItems() {
		// Returns early if the adapter has not been created yet.
		if(this.items == null || this.adapter == null) return;
		items.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Drops the row of that content id, if shown; with a header row its adapter position is one
	 * ahead of the item index.
	 */
	public void removeItemById(int id) {
		if(items == null || adapter == null) return;
		for(int index = 0; index < items.size(); index++) {
			// Only the first item with a matching id is removed.
			if(items.get(index).getId() != id) continue;
			items.remove(index);
			adapter.notifyItemRemoved(clipEnabled ? index + 1 : index);
			return;
		}
	}
	
	/**
	 * index is an item index. The holder exists only while that row is laid out; otherwise nothing
	 * changes, including the alarm toggle.
	 */
	public void refreshItem(int index) {
		if(items == null || items.size() == 0) return;
		ItemHolder holder = (ItemHolder) findViewHolderForAdapterPosition(clipEnabled ? index + 1 : index);
		if(holder != null) holder.refreshState();
	}
	
	/**
	 * Static entry point that sets the callback which receives every ListEvent.
	 */
	public static void bindListener(ListSyvevio list, ResultCallback<ListEvent> callback) { list.setListener(callback); }

	public void setActivity(UINewSearchEditor activity) {
		this.activity = activity;
	}
	
	/**
	 * Ignored without a header. If the header is off screen, the new count shows when it is next
	 * bound.
	 */
	public void setTotalCount(int totalCount) {
		if(!clipEnabled) return;
		this.totalCount = totalCount;
		RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(0);
		if(holder instanceof HeaderHolder) ((HeaderHolder) holder).bindHeader();
	}

	/**
	 * The usable width is the screen width minus 16dp on each side: a 1080px screen at density 3
	 * gives 1080 − 96 = 984px, compared with the text's measured width at 18sp.
	 */
	private boolean isTextTooWide(String text) {
		int maxWidth = Utils.getScreenSize(context)[0] - (2 * Utils.dpToPx(context,16));
		Paint paint = new Paint();
		paint.setTextSize(Utils.spToPx(context,18));
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return maxWidth < bounds.width();
	}
}
