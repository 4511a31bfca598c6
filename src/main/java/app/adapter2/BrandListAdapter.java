/*
 * Shows LimitedBrandItem rows in a RecyclerView, each with name, formatted price, title image and
 * alarm or sold-out widgets chosen by the item's status. replaceItems swaps the whole list and
 * redraws it, and onBindViewHolder hands each item to its holder's bind, which reads the adapter's
 * fields. setResources and setContext must be called before rows bind. setClickListener and
 * setAlarmListener must be called before rows are tapped. bind and its tap handlers use these
 * fields without null checks. setSelectable decides whether a ready item shows a checkbox or a
 * tappable alarm image.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ViewIds;
import app.model2.LimitedBrandItem;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> {

    // region properties
    private Context context;
    /**
     * Owned by the adapter: replaceItems copies elements in rather than keeping the caller's list,
     * so later changes to that list don't reach the rows.
     */
    private List<LimitedBrandItem> items = new ArrayList<>();
    private BrandClickListener clickListener;
    private AlarmListener alarmListener;
    private boolean selectable;
    private Resources resources;
    // endregion

    public interface BrandClickListener {
        void onItemClick(View view, int position, LimitedBrandItem brandItem);
    }
    public interface AlarmListener {
        void onAlarmToggle(int position, LimitedBrandItem brandItem, boolean alarmOn);
    }

    /**
     * Clears, refills and redraws every row, since notifyDataSetChanged carries no per-item change
     * information; an empty list leaves the adapter showing no rows.
     */
    public void replaceItems(List<LimitedBrandItem> addDataList) {
        items.clear();
        items.addAll(addDataList);
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_limited_product_list,
                parent,
                false
        );
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner rather than static so bind can read the adapter's selectable flag, listeners, context
     * and resources.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {


        // region properties

        private final TextView nameText;
        private final TextView priceText;
        private final ImageView imageView;

        // endregion

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(ViewIds.productName);
            priceText = itemView.findViewById(ViewIds.productPrice);
            imageView = itemView.findViewById(ViewIds.productImage);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final LimitedBrandItem brandItem) {
            nameText.setText(brandItem.getItemName());
            // price_unit is a format string whose one argument is the price after Utils.formatInt.
            priceText.setText(String.format(resources.getString(R.string.price_unit), com.fw.ssoldot.utils.Utils.formatInt(brandItem.getItemPrice())));

            // listen click brand item
            itemView.setOnClickListener(view -> {
                // getAdapterPosition is read at tap time, so the reported position follows moves
                // made after binding; it is RecyclerView.NO_POSITION while the row is being
                // removed.
                clickListener.onItemClick(itemView, getAdapterPosition(), brandItem);
            });

            final View root = itemView;
            // Objects.equals is null-safe, so a missing status falls through to the last branch.
            // Each branch sets the visibility of all four widgets and the padding, because holders
            // are reused and would otherwise keep the previous item's state.
            if (Objects.equals(brandItem.getItemStatus(), "itemReady")) {
                root.findViewById(ViewIds.alarmLayout).setVisibility(View.VISIBLE);
                if (selectable) {
                    // Ready rows get 8dp of right padding, all other rows 4dp.
                    root.findViewById(ViewIds.productInfoLayout).setPadding(0, 0, com.fw.ssoldot.utils.Utils.dpToPx(root.getContext(), 8), 0);
                    root.findViewById(ViewIds.soldOutText).setVisibility(View.GONE);
                    root.findViewById(ViewIds.alarmCheck).setVisibility(View.VISIBLE);
                    root.findViewById(ViewIds.alarmImage).setVisibility(View.GONE);
                    ((CheckBox) root.findViewById(ViewIds.alarmCheck)).setChecked(brandItem.getItemAlarm());
                    // The CheckBox toggles itself before click listeners run, so isChecked here is
                    // the new state: tapping a checked box reports false.
                    root.findViewById(ViewIds.alarmCheck).setOnClickListener(view -> alarmListener.onAlarmToggle(getAdapterPosition(), brandItem, ((CheckBox) root.findViewById(ViewIds.alarmCheck)).isChecked()));
                } else {   // remove checkbox
                    root.findViewById(ViewIds.productInfoLayout).setPadding(0, 0, com.fw.ssoldot.utils.Utils.dpToPx(root.getContext(), 8), 0);
                    root.findViewById(ViewIds.soldOutText).setVisibility(View.GONE);
                    root.findViewById(ViewIds.alarmCheck).setVisibility(View.GONE);
                    root.findViewById(ViewIds.alarmImage).setVisibility(View.VISIBLE);

                    // The checkbox is hidden here, so the value passed is the state the tap turns
                    // the item's own alarm to, as the checkbox's new checked state would be.
                    root.findViewById(ViewIds.alarmImage).setOnClickListener(view -> alarmListener.onAlarmToggle(getAdapterPosition(), brandItem, !brandItem.getItemAlarm()));
                }
            } else if (Objects.equals(brandItem.getItemStatus(), "itemSoldOut") || Objects.equals(brandItem.getItemStatus(), "itemExpired") || Objects.equals(brandItem.getItemStatus(), "itemClose")) {
                // sold out brand
                // remove checkbox, alarmImage
                root.findViewById(ViewIds.alarmLayout).setVisibility(View.GONE);

                root.findViewById(ViewIds.alarmCheck).setVisibility(View.GONE);
                root.findViewById(ViewIds.alarmImage).setVisibility(View.GONE);
                root.findViewById(ViewIds.soldOutText).setVisibility(View.VISIBLE);
                root.findViewById(ViewIds.productInfoLayout).setPadding(0, 0, com.fw.ssoldot.utils.Utils.dpToPx(root.getContext(), 4), 0);
            } else { // remove all
                // alarmLayout is hidden here and shown again only for ready items.
                root.findViewById(ViewIds.alarmLayout).setVisibility(View.GONE);

                root.findViewById(ViewIds.alarmCheck).setVisibility(View.GONE);
                root.findViewById(ViewIds.alarmImage).setVisibility(View.GONE);
                root.findViewById(ViewIds.soldOutText).setVisibility(View.GONE);
                root.findViewById(ViewIds.productInfoLayout).setPadding(0, 0, com.fw.ssoldot.utils.Utils.dpToPx(root.getContext(), 4), 0);
            }

            // set image
            {
                // A null or empty image list shows the gray placeholder; otherwise only the first
                // image is loaded.
                if (brandItem.getItemTitleImg() != null && !brandItem.getItemTitleImg().isEmpty()) {
                    FwGlide.loadImage(context, brandItem.getItemTitleImg().get(0), imageView, FwGlide.ImageType.imageFitCenter);
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundColor(com.fw.ssoldot.utils.Utils.getColorResId(context, "limited_option_gray"));
                }
            }
        }
    }


    public void setClickListener(BrandClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setAlarmListener(AlarmListener listener) {
        this.alarmListener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Read when a row binds, so a change affects rows bound afterwards; existing rows change only
     * after a notify call such as replaceItems.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }
}
