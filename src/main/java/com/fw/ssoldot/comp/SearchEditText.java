/*
 * Wraps an inflated input field and its clear button, set up from styled attributes for the hint,
 * the maximum length and a read-only mode. The input's text, focus and editor-action callbacks,
 * and clicks in read-only mode, are passed to the listener from bindListener as InputEvents, each
 * carrying this view's tag. CHANGE carries the trimmed text, RETURN carries the raw text, and
 * FOCUS_IN, FOCUS_OUT and CLICK carry only the tag. The clear button is shown only while the field
 * holds text.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.InputAction;
import app.data.InputEvent;
import app.databinding.SearchInputBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

public class SearchEditText extends LinearLayout implements View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

	private SearchInputBinding binding;
	private ResultCallback<InputEvent> listener;

	private String hint;
	private Context context;

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		this.context =  getContext();
		binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_search_edit_text, this, false);
		addView(binding.getRoot());
		binding.input.addTextChangedListener(this);
		binding.input.setOnFocusChangeListener(this);
		binding.input.setOnEditorActionListener(this);

		// The attributes are read once here; the array is recycled at the end of initView.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
		hint = ta.getString(R.styleable.SearchEditText_editLabel);
		binding.input.setHint(hint != null ? hint : "");

		// −1 means no limit; otherwise a single LengthFilter replaces the input's filters.
		int maxLength = ta.getInt(R.styleable.SearchEditText_editMaxLength, -1);
		if(maxLength != -1) {
			InputFilter[] fArray = new InputFilter[1];
			fArray[0] = new InputFilter.LengthFilter(maxLength);
			binding.input.setFilters(fArray);
		}

		// Read-only mode: the field only reports clicks
		if(ta.getBoolean(R.styleable.SearchEditText_editReadOnly, false)) {
			// With no key listener and no focus, the field cannot be typed in, so clicks are the
			// only input left to report.
			binding.input.setKeyListener(null);
			binding.input.setFocusable(false);
			binding.input.setOnClickListener(this);
		}

		// Clearing goes through setText, so it also raises a CHANGE event with empty text.
		binding.setOnClick(this::onClearClick);

		ta.recycle();
	}

	private void onClearClick(View v) {
		clear();
	}
	
	public static void bindListener(SearchEditText view, ResultCallback<InputEvent> callback) {
		view.listener = callback;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The text is trimmed: "  ab " is sent as "ab".
		if(listener == null) return; Event<InputAction> event = new InputEvent(InputAction.CHANGE, "tag", getTag());
		event.putExtra("text", s.toString().trim());
		((ResultCallback) listener).onResult(event);
	}
	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	public void clear() { setText(""); }
	public String getText() { return binding.input.getText().toString().trim(); }
	
	@Override
	public void onClick(View v) {
		if(listener != null) listener.onResult(new InputEvent(InputAction.CLICK, "tag", getTag()));
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false leaves the action unconsumed, so the default handling still runs.
		if(listener == null) return false;
		Event<InputAction> evt = new InputEvent(InputAction.RETURN, "tag", getTag());
		// Unlike CHANGE and getText, this text is not trimmed.
		evt.putExtra("text", v.getText().toString());
		((ResultCallback) listener).onResult(evt);
		return false;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(listener != null)
			listener.onResult(hasFocus
				? new InputEvent(InputAction.FOCUS_IN, "tag", getTag())
				: new InputEvent(InputAction.FOCUS_OUT, "tag", getTag()));
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Switches only between VISIBLE and GONE; any other visibility is left alone.
		int clearButtonVisibility = binding.clearButton.getVisibility();

		if(s.toString().length()==0 && clearButtonVisibility == View.VISIBLE) {
			binding.clearButton.setVisibility(View.GONE);
		} else if(s.toString().length()!=0 && clearButtonVisibility == View.GONE){
			binding.clearButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Goes through the input, so the text watcher fires and a CHANGE event is sent when a listener
	 * is set.
	 */
	public void setText(String text) { binding.input.setText(text); }
}
