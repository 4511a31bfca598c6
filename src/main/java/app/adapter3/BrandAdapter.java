/*
 * Feeds a RecyclerView with one search row followed by one row per brand, and hands taps on either
 * kind of row to listeners the owner registers. Brands arrive through onListLoaded, which refills
 * the held list and redraws. getItemCount and getItemViewType then expose that list shifted down
 * by one, and bindHolder undoes the shift when binding. onCreateViewHolder saves the parent's
 * Context, which brand rows read for dp-to-pixel margins and image loading. Both listeners are
 * read at tap time and must be set before the first tap, or the tap throws.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.adapter4.BoardAdapterView;
import app.adapter4.FeedListCallback;
import app.common.ThrottledClickListener;
import app.databinding.FollowBrandSearchItemBinding;
import app.databinding.ItemFollowBrandBinding;
import app.model2.Brand;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BoardAdapterView, FeedListCallback {
    /**
     * Stays the same list instance for the adapter's life and is refilled in place by
     * onListLoaded. BrandViewHolder reads its size to find the last brand.
     */
    private List<Brand> brands;
    private RecyclerView recyclerView;

    {
        brands=new ArrayList();
    }

    /**
     * Set only in onCreateViewHolder from the parent. Each reader throws while it is still null.
     */
    private Context context;
    /**
     * Null until setItemClickListener is called, so a brand tap before then throws
     * UninitializedPropertyAccessException; brandSearchClickListener follows the same rule for the
     * search row.
     */
    private OnItemClickListener itemClickListener;
    private OnBrandSearchClickListener brandSearchClickListener;

    /**
     * Row kinds; their ordinals are the view type ints, 0 for the search row and 1 for brand rows.
     */
    public enum ViewType {
        SEARCH_VIEW(0),
        BRAND_VIEW(1);

        ViewType(int value) {
        }
    }

    /**
     * Maps a view type int back to its enum by index, so its order must match the ordinals: index
     * 0 is SEARCH_VIEW and index 1 is BRAND_VIEW. Reordering either the enum or this list would
     * inflate the wrong layout for a row.
     */
    private ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(new ViewType[]{ViewType.SEARCH_VIEW, ViewType.BRAND_VIEW});

    public final void setBrandSearchClickListener(OnBrandSearchClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.brandSearchClickListener = listener;
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    /**
     * Chooses by holder class rather than by position. For a brand row, adapter position 3 becomes
     * brand index 2. The clamp makes a brand holder at position 0 read index 0 instead of -1.
     */
    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).bind();
        } else if (holder instanceof BrandViewHolder) {
            // Position 0 is the search row, so brand rows are shifted by one
            int pos = position - 1;
            if (pos < 0) {
                pos = 0;
            }
            ((BrandViewHolder) holder).bind(brands.get(pos), pos);
        }
    }

    /**
     * Copies the given items into the held list in place of the old ones, then asks for a full
     * redraw so every row, the search row included, rebinds. An empty items list leaves only the
     * search row.
     */
    @Override
    public void onListLoaded(List<Brand> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.brands.clear();
        this.brands.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra for the search row: three brands give four items, and no brands still give
        // one.
        return this.brands.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ViewType.SEARCH_VIEW.ordinal() : ViewType.BRAND_VIEW.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindHolder(holder, position);
    }

    /**
     * Inflates the layout for the view type without attaching it, since RecyclerView attaches the
     * row itself. The throw after the switch is reached only if viewTypes yields a value the
     * switch has no case for.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        switch (viewTypes.get(viewType)) {
            case SEARCH_VIEW:
                FollowBrandSearchItemBinding searchBinding = FollowBrandSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(searchBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new SearchViewHolder(searchBinding);
            case BRAND_VIEW:
                ItemFollowBrandBinding brandBinding = ItemFollowBrandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(brandBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new BrandViewHolder(brandBinding);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Sets its margins, click handler and logo on every bind, so a recycled row carries nothing
     * over from the brand it showed before.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final ItemFollowBrandBinding binding;
        private Brand item;

        public BrandViewHolder(ItemFollowBrandBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(BrandAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final Brand item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            ItemFollowBrandBinding binding = this.binding;
            final BrandAdapter adapter = BrandAdapter.this;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // lastIndex is the index of the last brand, floored at 0. With three brands it is 2,
            // so index 2 gets an 8dp start margin and a 20dp end margin, while indices 0 and 1 get
            // only the 8dp start margin. With one brand, index 0 is the last.
            int lastIndex = adapter.brands.size() - 1;
            if (adapter.brands.size() - 1 <= 0) {
                lastIndex = 0;
            }
            if (adapter.brands.size() <= 0) {
                lastIndex = 0;
            }
            // The last brand gets an extra end margin
            if (position == lastIndex) {
                Context startContext = adapter.context;
                // The throw call never returns, so the null assignment after it is never reached.
                // The same guard wraps every read of context and of the listeners below.
                if (startContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    startContext = null;
                }
                int startMargin = Utils.dpToPx(startContext, 8);
                Context endContext = adapter.context;
                if (endContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    endContext = null;
                }
                layoutParams.setMargins(startMargin, 0, Utils.dpToPx(endContext, 20), 0);
            } else {
                Context context = adapter.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    context = null;
                }
                layoutParams.setMargins(Utils.dpToPx(context, 8), 0, 0, 0);
            }
            binding.brandLayout.setLayoutParams(layoutParams);
            // The handler captures this bind's item and reads the adapter's listener only when
            // tapped. A listener set after binding is therefore still used, and rebinding replaces
            // the handler with one for the new brand.
            binding.brandLayout.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnItemClickListener onItemClickListener = adapter.itemClickListener;
                    if (onItemClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        onItemClickListener = null;
                    }
                    onItemClickListener.onItemClick(item);
                }
            });
            CharSequence logoUrl = item.getLogoUrl();

            // With no logo URL, no image is loaded and the view is cleared, so a recycled view
            // does not keep the previous brand's image.
            if (!(logoUrl == null || logoUrl.length() == 0)) {
                Context context = adapter.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    context = null;
                }
                FwGlide.loadImage(
                        context,
                        item.getLogoUrl(),
                        binding.image,
                        FwGlide.ImageType.imageItemCenterCrop);
            } else {
                binding.image.setImageDrawable(null);
            }
        }
    }

    public interface OnBrandSearchClickListener {
        void onBrandSearchClick();
    }

    /**
     * The single search row: binding only attaches a tap handler that forwards to
     * brandSearchClickListener, read at tap time.
     */
    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        private final FollowBrandSearchItemBinding binding;

        public SearchViewHolder(FollowBrandSearchItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(BrandAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            final BrandAdapter adapter = BrandAdapter.this;
            this.binding.searchLayout.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnBrandSearchClickListener onBrandSearchClickListener = adapter.brandSearchClickListener;
                    if (onBrandSearchClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onBrandSearchClickListener");
                        onBrandSearchClickListener = null;
                    }
                    onBrandSearchClickListener.onBrandSearchClick();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Brand brand);
    }
}
