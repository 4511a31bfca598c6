/*
 * Lists the size options of a limited item, highlights one selection, and keeps the order screen's
 * price and confirm state in step with it. setData supplies parallel lists of option info and size
 * labels; the first bind picks the first option that is not sold out, writes its price to the
 * weakly referenced UILimitedOrderOption, enables confirm and passes the option on. After that, a
 * tap on a size label moves the highlight and reports the choice to the click listener.
 */
package app.limited.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.LimitedOptionInfo;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedOrderOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class OrderOptionAdapter extends RecyclerView.Adapter<OrderOptionAdapter.OptionViewHolder> {

    /**
     * Held by reference and indexed by the same positions as sizeList, so it needs at least as
     * many entries as sizeList.
     */
    private ArrayList<LimitedOptionInfo> options;
    private OptionClickListener itemClickListener;
    public WeakReference<UILimitedOrderOption> uiLimitedOrderOption;
    private ArrayList<String> sizeList = new ArrayList<>();
    /**
     * Stays -1 until an option is auto-selected or tapped; each row compares it to its own
     * position to pick the highlight.
     */
    private int selectedPosition = -1;
    /**
     * Cleared by the first bind that finds an option not sold out, so auto-selection happens once
     * per adapter; if every option is sold out it stays true and each bind scans again.
     */
    private boolean autoSelect = true;

    public void setData(ArrayList<LimitedOptionInfo> itemData, ArrayList<String> sizeList) {
        options = itemData;
        // sizeList is copied, unlike options, and it sets the row count.
        this.sizeList.clear();
        this.sizeList.addAll(sizeList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_limited_option_size, parent, false);

        return new OptionViewHolder(view);
    }

    public WeakReference<UILimitedOrderOption> getUiLimitedOrderOptionRef() {
        return uiLimitedOrderOption;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        LimitedOptionInfo option = options.get(position);
        holder.bind(option, options, sizeList.get(position), position);
    }

    public void setItemClickListener(OptionClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return sizeList.size();
    }

    public void setUiLimitedOrderOption(WeakReference<UILimitedOrderOption> uiLimitedOrderOption) {
        this.uiLimitedOrderOption = uiLimitedOrderOption;
    }

    public interface OptionClickListener {
        void onItemClick(View view, LimitedOptionInfo item, int position);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        private final TextView sizeTextView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            sizeTextView = itemView.findViewById(R.id.sizeText);
        }

        public TextView getSizeTextView() {
            return sizeTextView;
        }

        public void bind(LimitedOptionInfo item, ArrayList<LimitedOptionInfo> items, String size, int position) {
            ((TextView) itemView.findViewById(R.id.sizeText)).setText(size);
            ArrayList<Integer> selectableIndexList = new ArrayList<>();
            ArrayList<LimitedOptionInfo> selections = new ArrayList<>();
            int i = 0;
            // Only the first available index is kept: autoSelect turns false on it, so every later
            // entry takes the empty branch.
            for (LimitedOptionInfo info : items) {
                if (items.get(i).isSoldOut() || !autoSelect) {
                    // 아무 동작도 하지 않음
                } else {
                    selectableIndexList.add(i);
                    selectedPosition = selectableIndexList.get(0);
                    selections.add(info);
                    autoSelect = false;
                }
                i++;
            }
            // selections is non-empty only on the bind that did the auto-selection; price and
            // confirm state are pushed then, which needs uiLimitedOrderOption set and still alive.
            if (selections.size() != 0) {
                if (!items.get(selectedPosition).isSoldOut()) {
                    if (items.get(selectedPosition).getExtraPrice() != 0) {
                        // Shown price is the base price plus the option's extra price, for example
                        // base 100000 with extra 5000 gives 105000, formatted through the
                        // price_unit string.
                        int price = items.get(selectedPosition).getExtraPrice() + getUiLimitedOrderOptionRef().get().getPriceInfo().getBasePrice();
                        TextView textView = getUiLimitedOrderOptionRef().get().findViewById(R.id.priceText);
                        String format = String.format(itemView.getResources().getString(R.string.price_unit), Utils.formatInt(price));
                        textView.setText(format);
                    } else {
                        TextView textView = getUiLimitedOrderOptionRef().get().findViewById(R.id.priceText);
                        String format = String.format(itemView.getResources().getString(R.string.price_unit), Utils.formatInt(getUiLimitedOrderOptionRef().get().getPriceInfo().getBasePrice()));
                        textView.setText(format);
                    }
                    getUiLimitedOrderOptionRef().get().setConfirmEnabled(true);
                    getUiLimitedOrderOptionRef().get().setSelectedOption(items.get(selectedPosition));
                } else {
                    getUiLimitedOrderOptionRef().get().setConfirmEnabled(false);
                }
            }

            if (!item.isSoldOut()) {
                itemView.findViewById(R.id.soldOutLabel).setVisibility(View.GONE);
            }
            // The selected row gets the gray highlight only when it is not sold out; a sold-out
            // selected row stays white.
            if (selectedPosition == position) {
                if (!item.isSoldOut()) {
                    sizeTextView.setBackgroundColor(Utils.getColorResId(itemView.getContext(), "limited_option_gray"));
                } else {
                    sizeTextView.setBackgroundColor(Utils.getColorResId(itemView.getContext(), "white"));
                }
            } else {
                if (item.isSoldOut()) {
                    // Measures the size text without constraints and makes the sold-out label 12dp
                    // wider than it before showing the label.
                    itemView.findViewById(R.id.sizeText).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int measuredWidth = itemView.findViewById(R.id.sizeText).getMeasuredWidth();
                    ((TextView) itemView.findViewById(R.id.soldOutLabel)).setWidth(measuredWidth + Utils.dpToPx(itemView.getContext(), 12));
                    itemView.findViewById(R.id.soldOutLabel).setVisibility(View.VISIBLE);
                }
                sizeTextView.setBackgroundColor(Utils.getColorResId(itemView.getContext(), "white"));
            }

            itemView.findViewById(R.id.sizeText).setOnClickListener(view -> {
                // Records the tapped row and rebinds all rows so the old highlight clears;
                // sold-out rows can be tapped and selected too.
                selectedPosition = position;
                notifyDataSetChanged();
                itemClickListener.onItemClick(itemView, item, position);
            });

            // Sold-out options also get dark gray text.
            if (item.isSoldOut()) {
                ((TextView) itemView.findViewById(R.id.sizeText)).setTextColor(Utils.getColorResId(itemView.getContext(), "limited_dark_gray"));
            }
        }
    }
}
