/*
 * Wraps an EditText with a label that stays visible, configured once from XML attributes, and
 * reports focus, text changes and the IME action to a single ResultCallback as InputEvents.
 * Optional text watchers add thousands separators or phone formatting, and a clear button appears
 * only while there is text.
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
import app.common.PriceTextWatcher;
import app.databinding.CompLabelEditTextBinding;
import app.data.InputAction;
import app.data.InputEvent;

/**
 * Desc : 라벨이 사라지지 않는 EditText
 */
public class LabelEditText extends LinearLayout implements View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {
    private CompLabelEditTextBinding binding;
    private Context context;

    private String label;
    private ResultCallback<InputEvent> listener;

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Attribute indices follow R.styleable.LabelEditText: 1 thousands separator, 2 label, 3 input
     * type, 4 hint, 5 max length, 6 IME action, 7 subtitle.
     */
    private void initView(AttributeSet attrs) {
        context = getContext();

        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_label_edit_text, this, false);
        addView(binding.getRoot());

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);

        // Label
        label = array.getString(R.styleable.LabelEditText_editLabel);

        // Hint
        binding.setHint(array.getString(R.styleable.LabelEditText_editHint));
        // A missing label attribute gives an empty title rather than null.
        binding.setTitle(label == null ? "" : label);

        // Max Input Length
        int length = array.getInt(R.styleable.LabelEditText_editMaxLength, -1);
        // -1 is the default when no max length is set, and then no filter is installed; otherwise
        // setFilters replaces any filters the layout gave the field.
        if (length != -1) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(length);
            binding.editText.setFilters(FilterArray);
        }

        // Input Type
        binding.editText.setInputType(array.getInteger(R.styleable.LabelEditText_editInputType, InputType.TYPE_CLASS_TEXT));

        // Return key
        binding.editText.setImeOptions(array.getInteger(R.styleable.LabelEditText_editImeOptions, EditorInfo.IME_ACTION_NONE));

        binding.setSubtitle(array.getString(R.styleable.LabelEditText_editSubtitle));
        // 천단위 콤마 구분 사용
        if (array.getBoolean(R.styleable.LabelEditText_editThousandsSeparator, false)) {
            binding.editText.addTextChangedListener(new PriceTextWatcher(binding.editText));
        }
        // 입력 타입이 전화번호 일 때
        if (binding.editText.getInputType() == InputType.TYPE_CLASS_PHONE) {
            binding.editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher("KR"));
        }
        // The TypedArray is recycled after the last read and must not be touched afterwards.
        array.recycle();

        binding.editText.addTextChangedListener(this);
        binding.editText.setOnFocusChangeListener(this);
        binding.editText.setOnEditorActionListener(this);
    }

    public static void setListener(LabelEditText view, ResultCallback<InputEvent> listener) {
        view.listener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (listener != null) {
            // hasFocus true sends FOCUS_IN, false FOCUS_OUT; nothing is sent without a listener.
            listener.onResult((hasFocus) ? new InputEvent(InputAction.FOCUS_IN) : new InputEvent(InputAction.FOCUS_OUT));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 글자가 있으면 보임
        binding.clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            // Listeners get the trimmed text under the key text; getText trims the same way.
            listener.onResult(new InputEvent(InputAction.CHANGE, "text", s.toString().trim()));
        }
    }

    public String getText() {
        return binding.editText.getText().toString().trim();
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (listener != null) {
            // Unlike CHANGE events, the RETURN event carries the text untrimmed.
            listener.onResult(new InputEvent(InputAction.RETURN, "text", v.getText().toString()));
        }
        // Returning false leaves the action unconsumed, so the IME's default behaviour still runs
        // after the listener.
        return false;
    }
}
