/*
 * Extends the platform RadioGroup to build one styled, text-only button per RadioItem. Each
 * button's view id is its item's id, and the group reports a checked button as an InputEvent
 * CHANGE carrying that id to the listener set by bindListener. Each button's selected state
 * follows its checked state, so its styling follows the selection.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.InputAction;
import app.data.InputEvent;

import com.fw.ssoldot.R;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.List;

public class RadioGroup extends android.widget.RadioGroup implements android.widget.RadioGroup.OnCheckedChangeListener {
	
	private ResultCallback<InputEvent> listener;
	private LinearLayout.LayoutParams  itemParams;
	private List<RadioItem>            items;
	private boolean                    editable = true;
	public RadioGroup(Context context, AttributeSet attrs) { super(context, attrs); initView(); }

	private void initView() {
		// Themes a context with the item style so the shared layout params take their values from
		// that style.
		ContextThemeWrapper itemContext = new ContextThemeWrapper(getContext(), R.style.radio_group_item);
		itemParams = new LayoutParams(itemContext, null);
		setOnCheckedChangeListener(this);
	}
	
	/**
	 * Rebuilds every button; editable is read here, so setEditable affects only buttons built by a
	 * later setItems.
	 */
	private void addButtons() {
		removeAllViews();
		
		for(RadioItem item : items) {
			ContextThemeWrapper context = new ContextThemeWrapper(getContext(), R.style.radio_group_item);
			AppCompatRadioButton button  = new AppCompatRadioButton(context, null, 0);
			button.setId(item.getId());
			button.setLayoutParams(itemParams);
			// A null button drawable hides the radio circle, leaving only the text.
			button.setButtonDrawable(null);
			button.setText(item.getText());
			button.setClickable(editable);
			button.setOnCheckedChangeListener((buttonView, isChecked) -> ((TextView) buttonView).setSelected(isChecked));
			addView(button);
			
			// Checking happens after addView because check finds the button among the children by
			// id.
			if(item.isChecked()) check(button.getId());
		}
	}
	
	public static void bindListener(RadioGroup group, ResultCallback<InputEvent> listener) { group.listener = listener; }
	
	public void setItems(List<RadioItem> items) {
		if(items == null) return;
		this.items = items;
		addButtons();
	}
	
	/**
	 * Checks the child button directly; the id must belong to a child RadioButton.
	 */
	@Override public void check(int id) { ((RadioButton) findViewById(id)).setChecked(true); }
	
	@Override
	public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
		// Reports only when checkedId is the button the group currently holds as checked.
		if(listener != null && group.getCheckedRadioButtonId() == checkedId) {
			Event<InputAction> event = new InputEvent(InputAction.CHANGE);
			event.putExtra("id", checkedId);
			((ResultCallback) listener).onResult(event);
		}
	}
	
	/**
	 * Affects only buttons built by a later setItems.
	 */
	public void setEditable(boolean editable) { this.editable = editable; }
	
	/**
	 * Holds an item's text, view id and initial checked state; its fields are set only by the
	 * constructor.
	 */
	public static class RadioItem {
		private String  text;
		private int     id;
		private boolean checked;
		public RadioItem(String text, int id, boolean checked) { this.text = text; this.id = id; this.checked = checked; }

		public String getText() {
			return text;
		}

		public int getId() {
			return id;
		}

		public boolean isChecked() {
			return checked;
		}
	}
}
