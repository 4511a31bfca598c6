/*
 * Shows a row of text labels as a single-choice control bar, with a divider between each pair of
 * labels. Clicking a label makes it the selected index, restyles the labels and passes that index
 * to onSelectListener. Because children alternate label, divider, label, label i sits at child 2i,
 * and setSelectedIndex relies on that. The constructor creates the binding and both layout params
 * before any setItems call uses them.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.LinearBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

public class SearchControlRadiosBar extends ControlBar {
	
	public LinearBinding binding;
	public RelativeLayout.LayoutParams dividerParams;
	public LinearLayout.LayoutParams itemParams;
	
	@Override public void setItems(String... items) {
		binding.container.removeAllViews();
		
		for(int i = 0; i < items.length; i++) {
			String item = items[i];
			
			// A divider comes before every label but the first, so n labels give 2n − 1 children.
			if(i != 0) {
				View divider = new View(getContext());
				divider.setLayoutParams(dividerParams);
				divider.setBackgroundColor(Utils.getColorResId(getContext(), "white"));
				// Sets the height again, through the params object the divider now holds.
				divider.getLayoutParams().height = Utils.dpToPx(getContext(), 32);
				binding.container.addView(divider);
			}
			
			int sidePadding = Utils.dpToPx(getContext(), 16);
			int verticalPadding = Utils.dpToPx(getContext(), 5);
			
			TextView itemView = new TextView(getContext());
			itemView.setLayoutParams(itemParams);
			itemView.setGravity(Gravity.CENTER);
			// Styling at build time follows selectedIndex; later changes go through
			// setSelectedIndex.
			itemView.setBackground(ContextCompat.getDrawable(getContext(),
				selectedIndex == i ? R.drawable.bg_control_bar_select : R.drawable.bg_control_bar));

			itemView.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
			itemView.setTextColor(Utils.getColorResId(getContext(), selectedIndex == i ? "white" : "limited_dark_gray"));
			itemView.setText(item);
			// The tag holds the label's index, which onItemClick reads back.
			itemView.setTag(i);
			itemView.setOnClickListener(this::onItemClick);
			
			binding.container.addView(itemView);
		}
	}
	
	/**
	 * The listener is called even when the index did not change, though restyling is skipped then.
	 */
	private void onItemClick(View v) {
		setSelectedIndex((int) v.getTag());
		if(onSelectListener != null) onSelectListener.onResult((int) v.getTag());
	}

	public SearchControlRadiosBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Binding and params must exist before addView and before setItems uses them.
	 */
	private void init() {
		initBinding();
		createDividerParams();
		createItemParams();
		
		addView(binding.getRoot());
	}

	public LinearBinding initBinding() {
		binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_search_control_bar_radios, this, false);
		return binding;
	}

	/**
	 * Dividers are 6dp wide and 32dp high.
	 */
	public RelativeLayout.LayoutParams createDividerParams() {
		dividerParams = new RelativeLayout.LayoutParams(Utils.dpToPx(getContext(), 6),
				Utils.dpToPx(getContext(), 32));
		return dividerParams;
	}

	public LinearLayout.LayoutParams createItemParams() {
		itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(getContext(), 32));
		return itemParams;
	}

	@Override public void setSelectedIndex(int index) {
		if(selectedIndex == index) return;
		this.selectedIndex = index;
		// Items sit at even child positions, dividers between them
		for(int i = 0; i < binding.container.getChildCount(); i+=2) {
			View v = binding.container.getChildAt(i);
			if(!(v instanceof TextView)) continue;
			((TextView) v).setTextColor(Utils.getColorResId(getContext(), selectedIndex * 2 == i ? "white" : "limited_dark_gray"));
			v.setBackground(ContextCompat.getDrawable(getContext(), selectedIndex * 2 == i ? R.drawable.bg_control_bar_select : R.drawable.bg_control_bar));
		}
	}
}
