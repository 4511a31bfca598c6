/*
 * Shows a horizontal row of brand items in a RecyclerView, optionally preceded by a single plus
 * cell. The adapter keeps one brand list, which onListUpdated refills and onComplete redraws, so
 * the row changes on screen only after both calls, in that order. When showPlusButton is set,
 * adapter position 0 is the plus cell and each later position maps to brand index position minus
 * one; getItemCount, getItemViewType and onBindViewHolder all read that same flag. Clicks on
 * either kind of cell go to listeners that must be set first, and setClickLocked silences both.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.CommunityBrandItemBinding;
import app.databinding.PlusItemBinding;
import app.model2.Brand;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import callbacks.ArticleListUpdateListener;
import callbacks.CompletionListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompletionListener, ArticleListUpdateListener {
    /**
     * Both listeners stay null until their setters run; a click on the matching cell before then
     * throws through throwUninitializedPropertyAccessException, so the call after it is never
     * reached.
     */
    private OnPlusClickListener plusClickListener;
    private OnItemClickListener itemClickListener;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; the bind methods use it for image loading and dp conversion.
     */
    private Context context;
    /**
     * When true, both click handlers return without calling a listener, though the handlers stay
     * attached to the views.
     */
    private boolean clickLocked;
    private boolean showPlusButton;

    /**
     * The constructor stores the caller's list itself, so onListUpdated also changes the list the
     * caller passed in.
     */
    private ArrayList<Brand> brands;
    private final ArrayList<ItemViewType> viewTypes;

    /**
     * Both constants carry raw value 1, which the constructor ignores. getItemViewType returns the ordinal, so
     * PLUS_VIEW is 0 and BRAND_VIEW is 1, matching the order of viewTypes.
     */
    public static enum ItemViewType {
        PLUS_VIEW(1),
        BRAND_VIEW(1);

        ItemViewType(final int rawValue) {
        }
    }

    /**
     * Binds one Brand; position here is the brand index from onBindViewHolder, not the adapter
     * position, which is what the margin rules below compare against.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final CommunityBrandItemBinding binding;

        public BrandViewHolder(CommunityBrandItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;

        }
        public void bind(Brand item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            // A brand with id -1 gets no image, text or click action; its margins still follow
            // its position.
            CommunityBrandItemBinding binding = this.binding;
            BrandListAdapter adapter = BrandListAdapter.this;
            if (item.getId() != -1) {

                FwGlide.loadImage(adapter.context, item.getLogoUrl(), binding.brandImage, FwGlide.ImageType.imageItemCenterCrop);
                binding.brandName.setText(item.getName());
                binding.itemLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        if (!(BrandListAdapter.this.clickLocked)) {

                            BrandListAdapter.OnItemClickListener itemClickListener = BrandListAdapter.this.itemClickListener;
                            // A missing listener ends here with an exception, so itemClickListener
                            // is non-null whenever onItemClick runs.
                            if (itemClickListener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                                itemClickListener = null;
                            }

                            itemClickListener.onItemClick();
                        }
                    }
                });
            } else {
                binding.brandImage.setImageDrawable(null);
                binding.brandName.setText(null);
                binding.itemLayout.setOnClickListener(null);
            }

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Last brand index: 5 brands give 4, and 0 or 1 brand give 0.
                int endIndex = adapter.brands.size() - 1 > 0 ? adapter.brands.size() - 1 : 0;
                if (adapter.brands.size() <= 0) {
                    endIndex = 0;
                }

                // Without the plus cell the first brand takes the 20dp outer margin; with it, the
                // plus cell already has that margin, so the first brand gets 6dp. With a single
                // brand, position 0 equals endIndex, but this branch is checked first, so that
                // brand gets no 20dp right margin.
                if (position == 0) {
                    if (!adapter.showPlusButton) {
                        param.setMargins(Utils.dpToPx(adapter.context, 20), 0, 0, 0);
                    } else {
                        param.setMargins(Utils.dpToPx(adapter.context, 6), 0, 0, 0);
                    }
                } else if (position == endIndex) {
                    // The last brand alone carries a 20dp right margin so the row ends with
                    // padding; every brand but the first uses a 6dp left gap.
                    param.setMargins(Utils.dpToPx(adapter.context, 6), 0, Utils.dpToPx(adapter.context, 20), 0);
                } else {
                    param.setMargins(Utils.dpToPx(adapter.context, 6), 0, 0, 0);
                }
                binding.itemLayout.setLayoutParams(param);

        }
    }

    /**
     * The plus cell always sits at adapter position 0 and always gets a 20dp left margin and no
     * right margin.
     */
    public final class PlusViewHolder extends RecyclerView.ViewHolder {
        private final PlusItemBinding binding;

        public PlusViewHolder(PlusItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }
        public void bind() {
            PlusItemBinding binding = this.binding;
            BrandListAdapter adapter = BrandListAdapter.this;

            binding.itemLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (!(BrandListAdapter.this.clickLocked)) {

                        BrandListAdapter.OnPlusClickListener plusClickListener = BrandListAdapter.this.plusClickListener;
                        // Same rule as brand clicks: the plus listener must be set before the cell
                        // is tapped, or this throws.
                        if (plusClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onPlusClickListener");
                            plusClickListener = null;
                        }
                        plusClickListener.onPlusClick();
                    }
                }
            });

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(Utils.dpToPx(adapter.context, 20), 0, 0, 0);
            binding.itemLayout.setLayoutParams(param);

        }
    }

    @Override
    public void onComplete() {
        // Redraws every item, which is what makes changes from onListUpdated and setShowPlusButton
        // visible.
        notifyDataSetChanged();
    }

    public interface OnPlusClickListener {
        void onPlusClick();
    }
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * If brands is the same list object this adapter already holds, clear empties it before
     * addAll, and the adapter ends up with no brands.
     */
    @Override
    public void onListUpdated(ArrayList<Brand> brands) {
        // Replaces the contents in place without notifying. onComplete notifies the change.
        this.brands.clear();
        this.brands.addAll(brands);
    }

    public int getItemCount() {
        // The plus cell adds one slot: 3 brands with the plus button give 4 items, without it 3.
        return showPlusButton ? this.brands.size() + 1 : this.brands.size();
    }

    public int getItemViewType(int position) {
        // Returns the enum ordinal, which onCreateViewHolder uses as an index into viewTypes.
        return (showPlusButton && position == 0 ? ItemViewType.PLUS_VIEW : ItemViewType.BRAND_VIEW).ordinal();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PlusViewHolder) {
            PlusViewHolder viewHolder = ((PlusViewHolder) holder);
            viewHolder.bind();

        } else if (holder instanceof BrandViewHolder) {
            BrandViewHolder viewHolder = ((BrandViewHolder) holder);
            // 플러스 버튼이 첫 칸을 차지하면 브랜드 인덱스는 한 칸 당겨진다
            int getPosition = position - 1;
            // Trace with the plus button shown: position 3 gives brand index 2. Without it, the
            // value is replaced by position itself, so position 2 stays 2. The clamp to 0 only
            // matters for position 0, which with the plus button is bound as a PlusViewHolder
            // anyway.
            if (getPosition < 0) {
                getPosition = 0;
            }
            if (!showPlusButton) {
                getPosition = position;
            }
            // Throws IndexOutOfBoundsException if the list shrank since the last notify, because
            // getPosition is never checked against the list size.
            Brand brand = this.brands.get(getPosition);
            Intrinsics.checkNotNullExpressionValue(brand, "brandList[getPosition]");
            viewHolder.bind(brand, getPosition);

        }
    }

    /**
     * The viewType received is the ordinal from getItemViewType, so 0 builds a plus holder and any
     * other index that viewTypes accepts builds a brand holder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;

        ItemViewType itemViewType = viewTypes.get(viewType);
        switch (itemViewType) {
            case PLUS_VIEW -> {
                PlusItemBinding binding = PlusItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …, false\n                )");
                return new PlusViewHolder(binding);
            }
            default -> {
                CommunityBrandItemBinding binding = CommunityBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
                return new BrandViewHolder(binding);
            }
        }
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    public final void setPlusClickListener(OnPlusClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.plusClickListener = listener;
    }

    /**
     * Read at click time, so a change applies at once, with no rebind needed.
     */
    public final void setClickLocked(boolean isLocked) {
        this.clickLocked = isLocked;
    }

    /**
     * Nothing is notified here, so getItemCount and the displayed items can disagree until the
     * next notifyDataSetChanged, for example through onComplete.
     */
    public final void setShowPlusButton(boolean show) {
        this.showPlusButton = show;
    }

    /**
     * brandList must be non-null; it becomes the adapter's live list rather than a copy.
     */
    public BrandListAdapter(ArrayList<Brand> brandList) {
        Intrinsics.checkNotNullParameter(brandList, "brandList");

        this.brands = brandList;
        // Indexed by the ordinal from getItemViewType, so the order must match the enum.
        this.viewTypes = CollectionsKt.arrayListOf(new ItemViewType[]{ItemViewType.PLUS_VIEW, ItemViewType.BRAND_VIEW});
    }
}
