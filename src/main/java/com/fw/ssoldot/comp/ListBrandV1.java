/*
 * Shows brand rows with a logo and a name that highlights the current keyword, and reports a
 * tapped row as a CLICK ListEvent. The event carries the brand id under "id" and the brand name
 * under both "name" and "label". Pages arrive through appendBrands, which logs the whole list
 * after each append and notifies the adapter of only the inserted range. Binding the row ten from
 * the end asks the UISearchBrand, held weakly in searchBrand, to load more. The adapter does not
 * enable stable ids, so rows are tracked by position.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.search.UISearchBrand;

import java.lang.ref.WeakReference;
import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ImageItemBinding;
import app.model2.Brand;

public class ListBrandV1 extends ScrollableRecyclerView<Brand> {
	private BrandV1Adapter adapter;
	public WeakReference<UISearchBrand> searchBrand;
	/**
	 * Read only when a row is bound, so a new keyword shows only on rows bound after setKeyword.
	 */
	private String keyword = "";

	public ListBrandV1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void bindListener(ListBrandV1 list, ResultCallback<ListEvent> callback) {
		list.setListener(callback);
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new BrandV1Adapter();

		setAdapter(adapter);
	}

	public void appendBrands(List<Brand> brands, boolean clearFirst) {
		if (brands == null) {
			return;
		}

		if (clearFirst) {
			clearBrands();
		}

		// Example: with 12 rows, appending 8 notifies positions 12 to 19. If clearFirst is set,
		// the list is emptied first and the range starts at 0.
		int startPosition = items.size();
		items.addAll(brands);
		// Writes every item's toString on each append, so the log line grows with the list.
		Log.d("brnad_list_v2",items.toString());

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

	protected class BrandV1Holder extends RecyclerView.ViewHolder {
		private final ImageItemBinding binding;

		private BrandV1Holder(ImageItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onItemClick(Brand brand, View v) {
			if (listener == null) return;

			ListEvent event = new ListEvent(ListAction.CLICK);
			event.putExtra("id", brand.getId());
			event.putExtra("name", brand.getName());
			event.putExtra("label", brand.getName());
			listener.onResult(event);
		}

		public void bind(Brand brand) {
			binding.setClickListener(v -> ListBrandV1.BrandV1Holder.this.onItemClick(brand, v));

			FwGlide.loadImage(context, brand.getLogoUrl(), binding.roundedImage, FwGlide.ImageType.brandLogo);
			SpannableString name = new SpannableString(brand.getName());
			binding.titleText.setText(Utils.highlightKeyword(0, name, keyword));
			// The layout binding also receives the whole Brand, so its expressions can read fields
			// beyond the title set above.
			binding.setItem(brand);
			binding.executePendingBindings();
		}
	}

	protected class BrandV1Adapter extends RecyclerView.Adapter<BrandV1Holder> {
		@Override
		public BrandV1Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new BrandV1Holder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_brand_item, parent, false));
		}

		@Override
		public void onBindViewHolder(BrandV1Holder holder, int position) {
			holder.bind(items.get(position));

			// Example: with 25 items, binding position 15 calls loadMoreBrands. With fewer than 10
			// items the target position is negative, so it never fires.
			if(items.size() - 10 == position) {
				if(searchBrand.get() != null) {
					searchBrand.get().loadMoreBrands();
				}
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}
}
