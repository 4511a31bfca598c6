/*
 * Pill-style variant of the control bar that uses its own layout and its own item and separator
 * sizes. The super constructor has already inflated and added the base bar's layout, and this
 * class then inflates a second layout into radioBinding. The overridden setItems and
 * setSelectedIndex act only on that radio layout. Selection swaps both the text colour and a
 * background drawable.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.databinding.SingleLayoutBinding;

public class ControlRadiosBar extends ControlBar {

  public SingleLayoutBinding radioBinding;

  public LinearLayout.LayoutParams radioItemParams;
  public RelativeLayout.LayoutParams radioSeparatorParams;

  public ControlRadiosBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Adds the radio layout as a second child after the base bar's root, which the super
    // constructor already added.
    init();
  }


  private void init() {
    // This local binding is the radio binding and hides the inherited field of the same name.
    final SingleLayoutBinding binding = initBinding();
    radioSeparatorParams = createSeparatorParams();
    radioItemParams = createItemParams();
    addView(binding.getRoot());
  }

  private void onItemClick(View view) {
    setSelectedIndex((Integer) view.getTag());
    if (onSelectListener != null) {
      onSelectListener.onResult((Integer) view.getTag());
    }
  }


  /**
   * Follows the base class's even-position rule, but also swaps each item's background between the
   * selected and plain drawables and uses white or cool grey text.
   */
  @Override
  public void setSelectedIndex(int newSelected) {
    if (selectedIndex == newSelected) {
      return;
    }

    selectedIndex = newSelected;
    for (int index = 0; index < radioBinding.container.getChildCount(); index += 2) {
      View child = radioBinding.container.getChildAt(index);

      if (child instanceof TextView) {
        ((TextView) child).setTextColor(Utils.getColorResId(getContext(),
                                                            selectedIndex * 2 == index ? "white" : "cool_gray"));
        child.setBackground(ContextCompat.getDrawable(getContext(),
                                  selectedIndex * 2 == index
                                  ? R.drawable.bg_control_bar_select
                                  : R.drawable.bg_control_bar));
      }
    }
  }

  public SingleLayoutBinding initBinding() {
    LayoutInflater inflater = Utils.getLayoutInflater(this);
    radioBinding = DataBindingUtil.inflate(inflater,
                                           R.layout.comp_control_bar_radios,
                                           this,
                                           false);
    return radioBinding;
  }

  /**
   * Both create methods store the new params in the field and return them, so init's assignment
   * writes the same object again.
   */
  public RelativeLayout.LayoutParams createSeparatorParams() {
    radioSeparatorParams = new RelativeLayout.LayoutParams(Utils.dpToPx(getContext(), 6),
                                                           Utils.dpToPx(getContext(), 32));
    return radioSeparatorParams;
  }

  /**
   * Fixed at 72 by 32 dp, so labels do not stretch to fill the row as they do in the base bar.
   */
  public LinearLayout.LayoutParams createItemParams() {
    radioItemParams = new LinearLayout.LayoutParams(Utils.dpToPx(getContext(), 72),
                                                    Utils.dpToPx(getContext(), 32));
    return radioItemParams;
  }


  /**
   * Items at selectedIndex get the selected background and white text, and the rest get the plain
   * ones; separators are 6 dp white gaps.
   */
  @Override
  public void setItems(String... labels) {
    radioBinding.container.removeAllViews();

    for (int index = 0; index < labels.length; ++index) {
      if (index != 0) {
        View separator = new View(getContext());
        separator.setLayoutParams(radioSeparatorParams);
        separator.setBackgroundColor(Utils.getColorResId(getContext(),
                                                         "white"));
        // Sets the height on the shared separator params, so every separator is 32 dp, the height
        // the params were created with.
        separator.getLayoutParams().height = Utils.dpToPx(getContext(), 32);

        radioBinding.container.addView(separator);
      }

      final int padX = Utils.dpToPx(getContext(), 8);
      final int padY = Utils.dpToPx(getContext(), 5);
      TextView item = new TextView(getContext());
      item.setLayoutParams(radioItemParams);
      item.setGravity(Gravity.CENTER);
      item.setBackground(ContextCompat.getDrawable(getContext(),
                                selectedIndex == index
                                ? R.drawable.bg_control_bar_select
                                : R.drawable.bg_control_bar));
      item.setPadding(padX, padY, padX, padY);

      item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      item.setTextColor(Utils.getColorResId(getContext(),
                                            selectedIndex == index ? "white" : "cool_gray"));
      item.setText(labels[index]);

      item.setTag(index);
      item.setOnClickListener(this::onItemClick);

      radioBinding.container.addView(item);
    }
  }

}
