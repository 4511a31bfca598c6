/*
 * Lists dialog options as buttons in a RecyclerView, each showing the item's text and color and
 * reporting its position through a throttled click handler. Bind also sets two spacer views so
 * that the first button gets space above, the last gets space below, and a lone option gets both.
 * setOptions appends to the list rather than replacing it, and the click listener must be set
 * before any button is tapped.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.ItemDialogOptionBinding;
import app.model2.OptionItem;

import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private ArrayList<OptionItem> options = new ArrayList<>();
  private OptionClickListener optionClickListener;

  @Override
  public int getItemCount() {
    return options.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (holder instanceof OptionViewHolder) {
      ((OptionViewHolder) holder).bind(options.get(position), position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    this.context = context;
    ItemDialogOptionBinding binding =
        ItemDialogOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
    return new OptionViewHolder(binding);
  }

  public void setOptions(ArrayList<OptionItem> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    // Appends, so a second call adds rows after the existing ones and their positions continue
    // from the old size.
    options.addAll(items);
    notifyDataSetChanged();
  }

  public void setOptionClickListener(OptionClickListener optionClick) {
    Intrinsics.checkNotNullParameter(optionClick, "optionClick");
    optionClickListener = optionClick;
  }

  /**
   * Captures the position at bind time; a fresh handler is set on every bind, so after
   * notifyDataSetChanged each visible row holds its current position.
   */
  private static final class OptionButtonClickHandler extends ThrottledClickListener {
    final OptionAdapter adapter;
    final int position;

    OptionButtonClickHandler(OptionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      OptionClickListener optionClickListener = adapter.optionClickListener;
      // Throws if setOptionClickListener was never called before the tap.
      if (optionClickListener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onOptionItemClickListener");
        optionClickListener = null;
      }
      optionClickListener.onOptionClick(position);
    }
  }

  public final class OptionViewHolder extends RecyclerView.ViewHolder {
    final private ItemDialogOptionBinding binding;

    public OptionViewHolder(ItemDialogOptionBinding bind) {
      super(bind.getRoot());
      this.binding = bind;
    }

    public void bind(OptionItem item, int position) {
      Intrinsics.checkNotNullParameter(item, "item");

      OptionAdapter adapter = OptionAdapter.this;
      Button button = binding.optionButton;

      button.setText(item.getText());
      button.setTextColor(Utils.getColorResId(button.getContext(), item.getColor()));

      button.setOnClickListener(new OptionButtonClickHandler(adapter, position));

      // Every visibility is set on each bind because recycled rows keep the last state. With three
      // options: position 0 gets top visible and bottom gone, position 1 gets both gone, and
      // position 2 gets top gone, then bottom visible below.
      if (adapter.options.size() > 1) {
        if (position == 0) {
          binding.topSpace.setVisibility(View.VISIBLE);
          binding.bottomSpace.setVisibility(View.GONE);
          return; // avoid visibility reset at end
        } else if (position != adapter.options.size() - 1) {
          binding.topSpace.setVisibility(View.GONE);
          binding.bottomSpace.setVisibility(View.GONE);
          return; // avoid visibility reset at end
        } else {
          binding.topSpace.setVisibility(View.GONE);
        }
      } else {
        binding.topSpace.setVisibility(View.VISIBLE);
      }
      // Reached only for the last of several options or for a lone option, which therefore shows
      // both spacers.
      binding.bottomSpace.setVisibility(View.VISIBLE);
    }
  }

  public interface OptionClickListener {
    void onOptionClick(int position);
  }
}
