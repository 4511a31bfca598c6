/*
 * Shows a list of ShopNode rows with logo, name and location. The current selection is kept in
 * each shop's favorite flag and drawn as a neon_red logo border, white otherwise. A tap sends a
 * CLICK ListEvent with the row's adapter position and the shop's location. A long press copies the
 * text in titleView to the clipboard and shows a short toast. Callers fill the list through
 * addShops and move the highlight with selectItem.
 */
package com.fw.ssoldot.comp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.CompListShopBinding;
import model.ShopNode;

import java.util.ArrayList;

public class ListShop extends ScrollableRecyclerView<ShopNode> {
	
	private ShopAdapter adapter;
	/**
	 * Index of the selected shop, or -1 for none; reset to -1 whenever the list is cleared.
	 */
	private int selectedIndex = - 1;
	private Boolean autoSelectFirst = true;
	public boolean loadMore = false;
	
	public ListShop(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	protected class ShopViewHolder extends ViewHolder {
		public CompListShopBinding binding;
		private ShopNode shop;
		
		public ShopViewHolder(CompListShopBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		private void onItemClick(ShopNode shopNode, View view) {
			if (listener == null) return;
			final var e = new ListEvent(ListAction.CLICK);
			// The adapter position sent out is the value selectItem expects as its index.
			e.putExtra("position", getAdapterPosition());
			e.putExtra("address", shopNode.getLocation());
			listener.onResult(e);
		}
		
		/**
		 * Copies the text currently shown in titleView, not a field of the node, and returns true
		 * so the long press counts as handled.
		 */
		private boolean copyAddressToClipboard(View view) {
			final ClipboardManager clipboardManager =
					(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			final ClipData clipData = ClipData
					.newPlainText("text", binding.titleView.getText());
			clipboardManager.setPrimaryClip(clipData);
			Toast.makeText
					(context, Utils.getStringById(context, R.string.shop_address_copy), Toast.LENGTH_SHORT).show();
			return true;
		}
		
		private boolean copyAddressOnLongPress(View view) {
			final ClipboardManager clipboardManager =
					(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			final ClipData clipData = ClipData
					.newPlainText("text", binding.titleView.getText());
			clipboardManager.setPrimaryClip(clipData);
			Toast.makeText
					(context, Utils.getStringById(context, R.string.shop_address_copy), Toast.LENGTH_SHORT).show();
			return true;
		}
		
		public void bind(ShopNode shop) {
			this.shop = shop;
			binding.setClickListener(view -> onItemClick(shop, view));
			FwGlide.loadImage(context, shop.getImageUrl(), binding.logo, FwGlide.ImageType.brandLogo);
			// The border color follows the favorite flag, so a rebound row shows the selection the
			// data holds.
			binding.logo.setBorderColor(Utils.getColorResId(context, shop.isFavorite() ? "neon_red" : "white"));
			binding.setText2(shop.getName());
			binding.setText1(shop.getLocation());
			binding.layout.setLongClickable(true);
			binding.layout.setOnLongClickListener(view -> copyAddressToClipboard(view));
			binding.executePendingBindings();
			binding.layout.setLongClickable(true);
			binding.layout.setOnLongClickListener(view -> copyAddressOnLongPress(view));
		}
		
		/**
		 * Flips the favorite flag and redraws the border; calling it twice restores the original
		 * state.
		 */
		public void refreshSelection() {
			shop.toggleFavorite();
			
			binding.logo.setBorderColor(Utils.getColorResId
					(context, shop.isFavorite() ? "neon_red" : "white"));
			binding.executePendingBindings();
		}
	}
	
	private class ShopAdapter extends Adapter<ShopViewHolder> {
		@Override public int getItemCount() { return items.size(); }
		
		@Override public void onBindViewHolder(@NonNull ShopViewHolder holder, int position) {
			if (autoSelectFirst == false && position == 0 && selectedIndex == -1) {
				items.get(position).setFavorite(true);
			}
			holder.bind(items.get(position));
		}
		
		@NonNull @Override public ShopViewHolder
		onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ShopViewHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_shop, parent, false));
		}
	}
	
	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new ShopAdapter();
		setAdapter(adapter);
	}
	
	public void addShops(ArrayList<ShopNode> shops,
						 boolean clear, Boolean firstSelected) {
		if (shops == null) return;
		if (clear) clearShops();
		// The auto-select setting is replaced on every call, not only when clear is set.
		autoSelectFirst = firstSelected;
		final var listSize = items.size();
		items.addAll(shops);
		adapter.notifyItemRangeInserted(listSize, shops.size());
	}
	
	/**
	 * Clearing also forgets the selection, so the next selectItem has no previous row to turn off.
	 */
	public void clearShops() {
		if (items != null && adapter != null) {
			items.clear();
			selectedIndex = - 1;
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * An index past the end or equal to the current selection is ignored.
	 */
	public void selectItem(int index) {
		if (items == null || index >= items.size()
				|| index == selectedIndex) return;
		
		// A previous selection still inside the list is flipped off; off-screen rows are
		// updated in the data and rebound.
		if (selectedIndex < items.size() && selectedIndex != - 1) {
			final var holder = findViewHolderForAdapterPosition(selectedIndex);
			if (holder instanceof ShopViewHolder) {
				((ShopViewHolder) holder).refreshSelection();
			} else {
				items.get(selectedIndex).toggleFavorite();
				adapter.notifyItemChanged(selectedIndex);
			}
		}
		
		// The new index is recorded before its row is toggled, so a later call turns this row off.
		selectedIndex = index;
		
		// The newly selected row is toggled only through a laid-out view holder.
		final var holder = findViewHolderForAdapterPosition(index);
		if (holder instanceof ShopViewHolder) {
			((ShopViewHolder) holder).refreshSelection();
		}
	}
	
	public static void bindListener(ListShop list, ResultCallback<ListEvent> listener) {
		list.setListener(listener);
	}
}
