/*
 * Horizontal row of text labels separated by thin bars, where tapping a label selects it,
 * recolours the row and reports the index to an optional listener. setItems rebuilds the row from
 * a label list, and setSelectedIndex recolours by walking the row's children. selectedIndex
 * persists across setItems, so a rebuilt row keeps its highlight position.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;
import app.databinding.SimpleLinearBindingBase;

public class ControlBar extends FrameLayout {

  public SimpleLinearBindingBase binding;

  /**
   * Shared by every item: zero width with weight 1, so the labels split the row equally.
   */
  public LinearLayout.LayoutParams itemParams;
  public RelativeLayout.LayoutParams separatorParams;

  public ResultCallback<Integer> onSelectListener;
  public int selectedIndex = 0;

  public ControlBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }


  private void init() {
    LayoutInflater inflater = Utils.getLayoutInflater(this);
    binding = DataBindingUtil.inflate(inflater,
                                      R.layout.comp_control_bar,
                                      this,
                                      false);

    // One params object for all separators, 1 dp wide and 16 dp tall, centred vertically.
    separatorParams = new RelativeLayout.LayoutParams(Utils.dpToPx(getContext(), 1),
                                                      Utils.dpToPx(getContext(), 16));
    separatorParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

    itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

    addView(binding.getRoot());
  }

  private void onItemClick(View view) {
    // The tag is the label's position, set in setItems. The listener is told even when that index
    // is already selected, though no recolouring happens then.
    setSelectedIndex((Integer) view.getTag());
    if (onSelectListener != null) {
      onSelectListener.onResult((Integer) view.getTag());
    }
  }


  public static void setOnSelectListener(ControlBar control, ResultCallback<Integer> listener) {
    control.onSelectListener = listener;
  }

  /**
   * The index counts labels, and its child position is twice that. For example, with three labels
   * the children are item, separator, item, separator, item, so index 2 recolours child 4.
   */
  public void setSelectedIndex(int newSelected) {
    if (selectedIndex == newSelected) {
      return;
    }

    selectedIndex = newSelected;
    // items sit at even positions, separators between them
    for (int index = 0; index < binding.container.getChildCount(); index += 2) {
      View child = binding.container.getChildAt(index);
      if (child instanceof TextView) {
        ((TextView) child).setTextColor(Utils.getColorResId(getContext(),
                                                            selectedIndex * 2 == index ? "neon_red" : "pale_gray"));
      }
    }
  }


  /**
   * Clears and rebuilds the row; the label at the current selectedIndex starts highlighted. An
   * empty label list leaves the row empty.
   */
  public void setItems(String... labels) {
    binding.container.removeAllViews();

    for (int index = 0; index < labels.length; ++index) {
      if (index != 0) {
        View separator = new View(getContext());
        separator.setLayoutParams(separatorParams);
        separator.setBackgroundColor(Utils.getColorResId(getContext(), "pale_gray"));

        binding.container.addView(separator);
      }

      TextView item = new TextView(getContext());
      item.setLayoutParams(itemParams);
      item.setGravity(Gravity.CENTER);

      item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
      item.setTextColor(Utils.getColorResId(getContext(),
                                            selectedIndex == index ? "neon_red" : "pale_gray"));
      item.setText(labels[index]);

      item.setTag(index);
      item.setOnClickListener(this::onItemClick);

      binding.container.addView(item);
    }
  }

}
