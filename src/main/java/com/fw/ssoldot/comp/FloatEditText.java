/*
 * A labelled text input that inflates a floating-label layout, sets up its inner edit text from
 * XML attributes, and reports user actions to one callback as InputEvent objects. Each event
 * carries the view's tag. Text changes, editor actions, focus changes and, in read-only mode,
 * clicks each map to their own action. Text changes carry the trimmed text, and editor actions
 * carry it untrimmed. The callback is set through the static setListener, and events are dropped
 * while it is null. setError and clearError both swap the floating label, so clearError depends on
 * the hint captured in init.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;

import app.data.Event;
import app.data.InputAction;
import app.data.InputEvent;

import app.databinding.InputFieldBinding;

public class FloatEditText extends LinearLayout implements View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Cached from getContext() in init, where it is used to read the styled attributes.
     */
    private Context context;

    private InputFieldBinding binding;

    /**
     * Single receiver for every event; while null, each callback returns without sending anything.
     */
    private ResultCallback<InputEvent> listener;
    /**
     * Raw label attribute kept so clearError can restore it; null when the attribute is absent.
     */
    private String hint;

    public FloatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        context = getContext();

        // Inflated without attaching and then added by hand, so the binding root becomes a child
        // of this layout.
        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_float_edit_text, this, false);
        addView(binding.getRoot());

        // Listeners are registered before the attributes are read, so any later setText also
        // reaches afterTextChanged.
        binding.editText.addTextChangedListener(this);
        binding.editText.setOnFocusChangeListener(this);
        binding.editText.setOnEditorActionListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatEditText);

        // The label attribute is the hint; null becomes an empty hint so the layout never gets null here.
        hint = typedArray.getString(R.styleable.FloatEditText_editLabel);
        binding.inputLayout.setHint((hint == null) ? "" : hint);
        // -1 means no limit. Any other value replaces all input filters with a single length
        // filter; for example, 10 stops input after ten characters.
        int maxLength = typedArray.getInt(R.styleable.FloatEditText_editMaxLength, -1);
        if(maxLength != -1){
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(maxLength);
            binding.editText.setFilters(fArray);
        }

        binding.editText.setImeOptions(typedArray.getInteger(R.styleable.FloatEditText_editImeOptions, EditorInfo.IME_ACTION_NONE));

        int inputType = typedArray.getInteger(R.styleable.FloatEditText_editInputType, InputType.TYPE_CLASS_TEXT);
        // The input type from the attribute is applied as given.
        binding.editText.setInputType(inputType);

        // The formatter is added only when the type equals the phone class exactly. It formats
        // numbers for the country code given.
        if(inputType == InputType.TYPE_CLASS_PHONE)
            binding.editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher("KR"));

        // Read-only mode: with no key listener nothing can be typed, unfocusable means no focus
        // events, and taps become CLICK events instead.
        boolean clickAsTouch = typedArray.getBoolean(R.styleable.FloatEditText_editReadOnly, false);
        if(clickAsTouch){
            binding.editText.setKeyListener(null);
            binding.editText.setFocusable(false);
            binding.editText.setOnClickListener(this);
        }

        typedArray.recycle();
    }

    /**
     * Replaces the one callback; passing null turns every event off.
     */
    public static void setListener(FloatEditText floatEditText, ResultCallback<InputEvent> callback){
        floatEditText.listener = callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(listener == null)
            return;

        // The view's current tag is sent under the key "tag", so one callback can tell several
        // fields apart.
        Event<InputAction> event = new InputEvent(InputAction.CHANGE, "tag", getTag());
        // Trimmed, so "  ab " arrives as "ab".
        event.putExtra("text", editable.toString().trim());
        ((ResultCallback) listener).onResult(event);
    }

    /**
     * Undoes the label swap made by setError. If the label attribute was absent, the hint goes
     * back to null rather than to an empty string.
     */
    public void clearError() {
        binding.inputLayout.setError("");
        binding.inputLayout.setHint(hint);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void focusInput(){
        binding.editText.requestFocus();
    }

    public String getText() {
        return binding.editText.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if(listener != null)
            listener.onResult(new InputEvent(InputAction.CLICK, "tag", getTag()));
    }

    /**
     * Always returns false, so the keyboard still carries out its default action after the event
     * is sent.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(listener == null)
            return false;

        Event<InputAction> event = new InputEvent(InputAction.RETURN, "tag", getTag());
        event.putExtra("text", textView.getText().toString());
        ((ResultCallback) listener).onResult(event);

        return false;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {

        if(listener != null){
            // One event per focus change: FOCUS_IN on gain, FOCUS_OUT on loss.
            listener.onResult(focused? new InputEvent(InputAction.FOCUS_IN, "tag", getTag()) : new InputEvent(InputAction.FOCUS_OUT, "tag", getTag()));
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The message is shown both as the error and as the floating label, and stays in the label
     * until clearError.
     */
    public void setError(String error) {
        binding.inputLayout.setError(error);
        binding.inputLayout.setHint(error);
    }

    /**
     * Goes through the text watcher, so a set listener also gets a CHANGE event for text set from
     * code.
     */
    public void setText(String query) {
        binding.editText.setText(query);
    }
}
