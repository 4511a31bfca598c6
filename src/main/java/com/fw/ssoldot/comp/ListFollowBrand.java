/*
 * Shows followed brands as a horizontal strip of logos, each marked when its new date is within
 * three days. When the inherited clipEnabled flag is on, position 0 holds a header tile that sends
 * an ADD event, and each brand sits one position later. getItemCount, getItemId, getItemViewType,
 * onBindViewHolder and submitItems all apply the same one-slot shift. A brand tap sends a CLICK
 * event that carries the whole Brand object.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.HorizontalSpacingDecoration;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.LogoBindingBase;
import app.databinding.TwoImageBinding;
import app.model2.Brand;

public class ListFollowBrand extends ScrollableRecyclerView<Brand> {
	private FollowBrandAdapter adapter;

	public ListFollowBrand(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void bindListener(ListFollowBrand list, ResultCallback<ListEvent> callback) {
		list.setListener(callback);
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		// set horizontal orientation
		orientation = LinearLayoutManager.HORIZONTAL;

		// The orientation is assigned before this call, so the base setup runs with horizontal
		// already chosen.
		super.initAttributes(attrs);

		// Passed to HorizontalSpacingDecoration as the gap value, together with false.
		int spacing = 15;
		addItemDecoration(new HorizontalSpacingDecoration(spacing, false));
		adapter = new FollowBrandAdapter();
		adapter.setHasStableIds(true);
		setAdapter(adapter);
	}

	public void submitItems(List<Brand> brands, boolean clearFirst) {
		if (brands == null) {
			return;
		}

		if (clearFirst) {
			clearBrands();
		}

		// The header takes position 0. With clipEnabled on and 4 brands already shown, 3 new
		// brands are notified at positions 5 to 7.
		int startPosition = items.size() + (clipEnabled ? 1 : 0);
		items.addAll(brands);

		adapter.notifyItemRangeInserted(startPosition, brands.size());
	}

	public void clearBrands() {
		if (items != null && adapter != null) {
			items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	protected class FollowBrandHolder extends RecyclerView.ViewHolder {
		private final TwoImageBinding binding;

		private FollowBrandHolder(TwoImageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onItemClick(Brand item, View v) {
			if (listener == null) return;

			ListEvent event = new ListEvent(ListAction.CLICK);
			event.putExtra("brand", item);
			listener.onResult(event);
		}

		public void bind(Brand brand) {
			binding.setClickHandler(v -> FollowBrandHolder.this.onItemClick(brand, v));

			FwGlide.loadImage(context, brand.getLogoUrl(), binding.second, FwGlide.ImageType.brandLogo);
			// Marked when Utils.isWithinElapsed finds the brand's new date within 3 days.
			binding.setChecked(Utils.isWithinElapsed(brand.getNewDate(), 3, TimeUnit.DAYS));
			binding.executePendingBindings();
		}
	}

	protected class FollowHeaderHolder extends RecyclerView.ViewHolder {
		private final LogoBindingBase binding;

		private FollowHeaderHolder(LogoBindingBase binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onHeaderClick(View v) {
			if (listener == null) return;

			ListEvent event = new ListEvent(ListAction.ADD);
			listener.onResult(event);
		}

		public void bind() {
			binding.setClickListener(v -> onHeaderClick(v));
			binding.executePendingBindings();
		}
	}

	protected class FollowBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		@Override
		public int getItemCount() {
			// The header counts as one row only while clipEnabled is on. Example: 3 brands give 4
			// rows.
			int headerCount = clipEnabled ? 1 : 0;
			return items.size() + headerCount;
		}

		@Override
		public long getItemId(int position) {
			if (clipEnabled && position == 0) { // 첫 번째 항목이 +일 경우
				// Long.MIN_VALUE gives the header a fixed stable id, separate from the brand ids.
				return Long.MIN_VALUE;
			}

			int headerShift = clipEnabled ? -1 : 0;
			// Example: with the header on, position 3 maps to items index 2.
			int itemPosition = position + headerShift;
			return items.get(itemPosition).getId();
		}

		@Override
		public int getItemViewType(int position) {
			// View type 0 picks the header layout in onCreateViewHolder, and 1 picks the brand
			// layout.
			if (clipEnabled && position == 0) { return 0; }
			return 1;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			int headerShift = clipEnabled ? -1 : 0;
			// For the header row itemPosition is -1, but it is never used, because the header
			// holder binds without an item.
			int itemPosition = position + headerShift;
			if (holder instanceof FollowHeaderHolder) ((FollowHeaderHolder) holder).bind();
			else if (holder instanceof FollowBrandHolder) ((FollowBrandHolder) holder).bind(items.get(itemPosition));
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == 0) {
				return new FollowHeaderHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_follow_brand_header, parent, false));
			}
			return new FollowBrandHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_follow_brand_item, parent, false));
		}
	}
}
