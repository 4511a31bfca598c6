/*
 * Shows a list of Brand rows in one of two styles, chosen once from the listSelectable attribute.
 * Selectable rows show a check mark and red title for ids in selectedIds; plain rows show the
 * brand's followed state. The prepend, add, clear and remove methods change the inherited items
 * list and then send the matching adapter notification, so only the affected rows update. Row
 * clicks become ListEvent objects carrying the brand, plus the current selection for selectable
 * rows, and go to the listener set through bindListener. The query is highlighted in titles when a
 * row binds, so setQuery only changes rows bound after it.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.comp.controller.VerticalSpacingDecoration;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ImageActionBinding;
import app.databinding.RoundedImageHeaderBinding;
import app.model2.Brand;

public class ListFollowing extends ScrollableRecyclerView<Brand> {
    /**
     * Starts empty and is passed to highlightKeyword on every bind.
     */
    private String query = "";
    private boolean selectable;
    /**
     * Stays null until setSelectedIds runs, and bind treats null as nothing selected. It is read
     * only when a selectable row binds, so rows already on screen keep their look until rebound or
     * until setSelected is called.
     */
    private List<Integer> selectedIds;
    private BrandAdapter adapter;

    public ListFollowing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static helper that forwards to setListener; the listener then receives the CLICK and SELECT
     * events built by the row holders.
     */
    public static void bindListener(ListFollowing list, ResultCallback<ListEvent> listener) {
        list.setListener(listener);
    }

    /**
     * Boxes the int array into a List so that bind can use contains(brand.getId()) on it.
     */
    public static void setSelectedIds(ListFollowing list, int[] ids) {
        list.selectedIds = Arrays.stream(ids).boxed().collect(Collectors.toList());
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // Adds vertical spacing between rows before the adapter is attached.
        addItemDecoration(new VerticalSpacingDecoration(7 , false));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListFollowing);
        // Read only here, and getItemViewType uses it for every position, so all rows are either
        // selectable or plain.
        this.selectable = array.getBoolean(R.styleable.ListFollowing_listSelectable, false);
        array.recycle();

        this.adapter = new BrandAdapter();
        // Stable ids are the brand ids from getItemId, which setSelected needs to find rows
        // through findViewHolderForItemId.
        adapter.setHasStableIds(true);
        setAdapter(adapter);
    }

    public void prependBrand(Brand brand) {
        // A brand already present by equals is ignored, so the list never holds two rows with the
        // same stable id from this path.
        if (brand == null || items.contains(brand)) return;
        items.add(0, brand);
        adapter.notifyItemInserted(0);
    }

    public void addBrands(List<Brand> brands, boolean reset) {
        if (brands == null) return;
        if (reset) clearBrands();
        // With reset the list is cleared first and startPos is 0; without it, for 3 existing and 2
        // new brands, startPos is 3 and rows 3 and 4 are reported as inserted.
        int startPos = items.size();
        items.addAll(brands);
        // All added brands are reported as one range starting at startPos.
        adapter.notifyItemRangeInserted(startPos, brands.size());
    }

    public void clearBrands() {
        if (items == null || adapter == null) return;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void removeBrand(Brand brand) {
        // Looks the brand up by equals; a brand not in the list changes nothing.
        int pos = items.indexOf(brand);
        if (pos == -1) return;
        items.remove(pos);
        adapter.notifyItemRemoved(pos);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * The cast relies on selectable being true, since only then does the adapter create
     * SelectableBrandHolder rows; a null holder means that brand's row is not currently laid out.
     * Rows are found by their stable id, the brand's id, which is what the callers pass.
     */
    public void setSelected(int brandId, boolean selected) {
        if (!selectable) return;
        SelectableBrandHolder holder = (SelectableBrandHolder) findViewHolderForItemId(brandId);
        if (holder == null) return;
        holder.setSelected(selected);
    }

    protected class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 comes from getItemViewType only when the list is selectable; any other type
            // gets the plain row layout.
            switch (viewType) {
                case 1:
                    ImageActionBinding selectableBinding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_following_selectable_item, parent, false);
                    return new SelectableBrandHolder(selectableBinding);
                default:
                    RoundedImageHeaderBinding binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_following_item, parent, false);
                    return new BrandHolder(binding);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (selectable) return 1;
            else return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SelectableBrandHolder)
                ((SelectableBrandHolder) holder).bind(items.get(position));
            else if (holder instanceof BrandHolder)
                ((BrandHolder) holder).bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // Each brand's id is its stable id, so ids need to be unique within the list.
            return items.get(position).getId();
        }
    }

    protected class BrandHolder extends RecyclerView.ViewHolder {
        private final RoundedImageHeaderBinding binding;
        private Brand brand;

        private BrandHolder(@NonNull RoundedImageHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sends a CLICK event with the row's brand under "brand"; without a listener the click
         * does nothing.
         */
        private void onClick(Brand brand, View view) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.CLICK);
            event.putExtra("brand", brand);
            listener.onResult(event);
        }

        private void onSelect(Brand brand, View view) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.SELECT);
            event.putExtra("brand", brand);
            listener.onResult(event);
        }

        /**
         * The click lambdas capture the brand argument, so a recycled row reports the brand it was
         * last bound to.
         */
        public void bind(Brand brand) {
            this.brand = brand;
            binding.setFirstClickListener(v -> onClick(brand, v));

            FwGlide.loadImage(context, brand.getLogoUrl(),
                    binding.roundedImage, FwGlide.ImageType.brandLogo);
            binding.titleText.setText(Utils.highlightKeyword(0,
                    new SpannableString(brand.getName()), query));

            binding.setSecondClickListener(v -> onSelect(brand, v));
            // The check only mirrors isFollowed; onSelect reports the tap but does not change the
            // check, so the row changes only when it is bound again with updated data.
            binding.check.setSelected(brand.isFollowed());

            // Applies the binding variables now rather than on the next frame, so a recycled row
            // does not briefly show the previous brand.
            binding.executePendingBindings();
        }
    }

    protected class SelectableBrandHolder extends RecyclerView.ViewHolder {
        private final ImageActionBinding binding;
        private Brand brand;
        /**
         * Holds membership in selectedIds from the last bind, updated by setSelected; both click
         * events report it.
         */
        private boolean selected = false;

        private SelectableBrandHolder(@NonNull ImageActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onClick(Brand brand, View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.CLICK);
            event.putExtra("brand", brand);
            // Reports the state as it is before the tap, since this holder never flips selected
            // itself.
            event.putExtra("selected", this.selected);
            listener.onResult(event);
        }

        private void onSelect(Brand brand, View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.SELECT);
            event.putExtra("brand", brand);
            event.putExtra("selected", this.selected);
            listener.onResult(event);
        }

        public void bind(Brand brand) {
            this.brand = brand;
            binding.setFirstClickListener(v -> onClick(brand, v));

            FwGlide.loadImage(context, brand.getLogoUrl(),
                    binding.roundedImage, FwGlide.ImageType.brandLogo);
            binding.titleText.setText(Utils.highlightKeyword(0,
                    new SpannableString(brand.getName()), query));
            // For example, with selectedIds [4, 9], brand 9 gets selected = true, a neon_red title
            // and a visible check; brand 5 gets a dark title and a hidden check.
            selected = selectedIds != null && selectedIds.contains(brand.getId());

            binding.setSecondClickListener(v -> onSelect(brand, v));
            binding.titleText.setTextColor(Utils.getColorResId(context, selected ?
                    "neon_red" : "dark"));
            // INVISIBLE rather than GONE keeps the check's space, so the title does not move when
            // selection changes.
            binding.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

            binding.executePendingBindings();
        }

        public void setSelected(boolean selected) {
            // Returns early when nothing changes, so repeated calls do not restyle the row.
            if (this.selected == selected) return;
            this.selected = selected;
            binding.titleText.setTextColor(Utils.getColorResId(context, selected ?
                    "neon_red" : "dark"));
            binding.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
