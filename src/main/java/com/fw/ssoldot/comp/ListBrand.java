/*
 * Shows a vertical list of brand rows, each with a logo and a name in which the current keyword is
 * highlighted. A row tap becomes a CLICK ListEvent that carries the brand id and name and goes to
 * the callback set through bindListener. Callers feed pages through appendBrands, which adds to
 * the inherited items list and notifies the adapter of only the new range. While rows are bound,
 * the adapter asks the editor held in searchEditor for more brands as the user nears the end.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.search.UINewSearchEditor;

import java.lang.ref.WeakReference;
import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.RoundedImageItemBinding;
import app.model2.Brand;

public class ListBrand extends ScrollableRecyclerView<Brand> {
	private BrandAdapter adapter;
	/**
	 * Held weakly, so the list does not keep the editor alive. It is read each time the load-more
	 * row is bound.
	 */
	public WeakReference<UINewSearchEditor> searchEditor;
	/**
	 * Read only at bind time, so setKeyword changes only rows bound after the call, not rows
	 * already on screen.
	 */
	private String keyword = "";

	public ListBrand(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void bindListener(ListBrand list, ResultCallback<ListEvent> callback) {
		list.setListener(callback);
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new BrandAdapter();
		// Stable ids come from getItemId, which returns the brand id, so brand ids must be unique
		// within the list.
		adapter.setHasStableIds(true);
		setAdapter(adapter);
	}

	public void appendBrands(List<Brand> brands, boolean clearFirst) {
		if (brands == null) {
			return;
		}

		if (clearFirst) {
			clearBrands();
		}

		// Example: with 20 rows, appending 5 brands notifies positions 20 to 24. After clearFirst,
		// the range starts at 0.
		int startPosition = items.size();
		items.addAll(brands);

		adapter.notifyItemRangeInserted(startPosition, brands.size());
	}

	public void clearBrands() {
		if (items != null && adapter != null) {
			items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getItemSize() {
		return items.size();
	}

	protected class BrandHolder extends RecyclerView.ViewHolder {
		private final RoundedImageItemBinding binding;

		private BrandHolder(RoundedImageItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onItemClick(Brand brand, View v) {
			if (listener == null) return;

			ListEvent event = new ListEvent(ListAction.CLICK);
			event.putExtra("id", brand.getId());
			event.putExtra("label", brand.getName());
			listener.onResult(event);
		}

		public void bind(Brand brand) {
			binding.setClickListener(v -> BrandHolder.this.onItemClick(brand, v));

			FwGlide.loadImage(context, brand.getLogoUrl(), binding.roundedImage, FwGlide.ImageType.brandLogo);
			SpannableString name = new SpannableString(brand.getName());
			binding.title.setText(Utils.highlightKeyword(0, name, keyword));
			binding.executePendingBindings();
		}
	}

	protected class BrandAdapter extends RecyclerView.Adapter<BrandHolder> {
		@Override
		public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new BrandHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_brand, parent, false));
		}

		@Override
		public void onBindViewHolder(BrandHolder holder, int position) {
			holder.bind(items.get(position));

			// Fires when the row ten from the end is bound. With 30 items, binding position 20
			// calls loadMoreBrands. With fewer than 10 items the target position is negative, so
			// it never fires.
			if(items.size() - 10 == position) {
				if(searchEditor.get() != null) {
					searchEditor.get().loadMoreBrands();
				}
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
}
