/*
 * Lists categories as titled rows, with a check icon that is visible only when the category is
 * selected. When no listener is set, a tap flips the selection in place. Otherwise it sends a
 * SELECT ListEvent with the id, the name and the current selected flag, and leaves the change to
 * the listener. getItems returns the live list, so callers can read or change selections directly.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.Utils;

import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.TitleImageBinding;
import app.model2.Category;

public class ListCategory extends ScrollableRecyclerView<Category> {
	private CategoryAdapter adapter;

	public ListCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void bindListener(ListCategory list, ResultCallback<ListEvent> callback) {
		list.setListener(callback);
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new CategoryAdapter();
		adapter.setHasStableIds(true);

		setAdapter(adapter);
	}

	public List<Category> getItems() {
		return items;
	}

	protected class CategoryHolder extends RecyclerView.ViewHolder {
		private final TitleImageBinding binding;
		/**
		 * Set by bind, so toggleSelection acts on the category this recycled row currently shows.
		 */
		private Category category;

		private CategoryHolder(TitleImageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onItemClick(Category category, View v) {
			if (listener == null) {
				toggleSelection();
				return;
			}

			ListEvent event = new ListEvent(ListAction.SELECT);
			event.putExtra("id", category.getId());
			event.putExtra("name", category.getName());
			// Sends the state as it was before the tap. This path does not toggle, so the receiver
			// decides the new state.
			event.putExtra("selected", category.isSelected());
			listener.onResult(event);
		}

		public void bind(Category category) {
			this.category = category;
			binding.setOnClick(v -> onItemClick(category, v));
			binding.setTitle(category.getName());
			binding.checkIcon.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);

			binding.executePendingBindings();
		}

		public void toggleSelection() {
			// Changes the Category object itself, so the new state survives rebinding, because
			// bind reads isSelected again.
			category.toggleSelected();
			binding.container.setSelected(category.isSelected());
			binding.checkIcon.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
		}
	}

	protected class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
		@Override
		public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new CategoryHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_category, parent, false));
		}

		@Override
		public void onBindViewHolder(CategoryHolder holder, int position) {
			holder.bind(items.get(position));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			// Category ids must be unique, because stable ids are turned on.
			return items.get(position).getId();
		}
	}
}
