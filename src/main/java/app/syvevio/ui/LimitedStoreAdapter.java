/*
 * Builds the store screen as one vertical list: row 0 is the brand header, row 1 the
 * full-collection header, and every later row a product, so the row count is the item count plus
 * two and a product row maps to item index position minus 2. setBrand, setOpenBrand and setItems
 * replace the shared lists and redraw, and bindRow hands each holder only the data it needs. The
 * header fills a nested horizontal list through a fresh BrandItemAdapter, clicks go out through
 * three listener fields, and binding a row ten from the end asks the activity behind uiLimited to
 * load more.
 */
package app.syvevio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.LimitedStoreActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.analytics.ViewIds;
import app.model2.LimitedItem;
import app.model2.LimitedBrand;

public final class LimitedStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nested adapter for the open-brand strip; it is replaced with a new instance each time the
     * brand header binds.
     */
    private BrandItemAdapter itemAdapter;

    /**
     * Weak handle to the activity. It must be set through setUiLimited before a paging row binds,
     * since getUiLimited throws while it is null.
     */
    public WeakReference<LimitedStoreActivity> uiLimited;

    /**
     * Click callbacks. Each stays null until its setter runs, and the matching click throws
     * UninitializedPropertyAccessException while it is null.
     */
    private ArrowClickListener onArrowClickListener;
    private FullCollectionClickListener onFullCollectionClickListener;
    private ItemClickListener onItemClickListener;

    /**
     * openItems and openBrand feed the header's horizontal strip, brand and brandImages feed the
     * header itself, and items feeds the product rows.
     */
    private ArrayList<LimitedItem> openItems = new ArrayList<>();
    private ArrayList<LimitedItem> items = new ArrayList<>();
    private ArrayList<String> brandImages = new ArrayList<>();
    private LimitedBrand brand = new LimitedBrand();
    private LimitedBrand openBrand = new LimitedBrand();

    /**
     * Indexed by view type in onCreateViewHolder, so its order has to match the SectionType
     * ordinals returned by getItemViewType.
     */
    private final ArrayList<SectionType> sections = CollectionsKt.arrayListOf(SectionType.BRAND_TITLE, SectionType.FULL_COLLECTION, SectionType.ALL_ITEM);

    /**
     * Static accessors that let the nested holders reach the adapter's private fields.
     */
    public static final BrandItemAdapter getItemAdapter(LimitedStoreAdapter adapter) {
        return adapter.itemAdapter;
    }

    public static final ArrowClickListener getOnArrowClickListener(LimitedStoreAdapter adapter) {
        return adapter.onArrowClickListener;
    }

    public static final FullCollectionClickListener getFullCollectionListener(LimitedStoreAdapter adapter) {
        return adapter.onFullCollectionClickListener;
    }

    public static final ItemClickListener getItemClickListener(LimitedStoreAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static final void setItemAdapter(LimitedStoreAdapter adapter, BrandItemAdapter itemAdapter) {
        adapter.itemAdapter = itemAdapter;
    }

    /**
     * Dispatches on the holder's runtime type rather than on the position, passing each kind only
     * the fields it shows.
     */
    private void bindRow(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BrandHeaderHolder) {
            ((BrandHeaderHolder) viewHolder).bind(brand, brandImages, openBrand, openItems, position);
            return;
        }
        if (viewHolder instanceof FullCollectionHolder) {
            ((FullCollectionHolder) viewHolder).bind(brand);
        } else if (viewHolder instanceof ProductHolder) {
            // Product rows start at adapter position 2, so the item index is position minus 2;
            // position 2 reads items[0].
            int closeVisible = position == 0 ? position : position - 2;
            LimitedItem object = items.get(closeVisible);
            Intrinsics.checkNotNullExpressionValue(object, "items[itemPosition]");
            ((ProductHolder) viewHolder).bind(object, position);
            // Paging trigger: with 30 items pageCount is 20, so binding adapter position 20 (item
            // index 18) calls loadMore. With fewer than ten items pageCount is negative and never
            // matches. With exactly ten it is 0, a header position, so no product row triggers it.
            int pageCount = items.size() != 0 ? items.size() - 10 : 0;
            // loadMore runs only while the weak reference still holds the activity.
            if (pageCount == position && getUiLimited().get() != null) {
                LimitedStoreActivity limitedStoreActivity = getUiLimited().get();
                Intrinsics.checkNotNull(limitedStoreActivity);
                limitedStoreActivity.loadMore();
            }
        }
    }

    /**
     * Replaces the product rows with a copy of the given list and rebinds every row, including
     * both headers.
     */
    public final void setItems(ArrayList<LimitedItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the header brand and copies its images; notifyDataSetChanged rebinds the header,
     * which reads both.
     */
    public final void setBrand(LimitedBrand brand, ArrayList<String> brandImages) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(brandImages, "brandImages");
        this.brand = brand;
        this.brandImages.clear();
        this.brandImages.addAll(brandImages);
        notifyDataSetChanged();
    }

    /**
     * Stores the brand and items for the header's horizontal strip. They reach the nested adapter
     * only when the header binds again, which notifyDataSetChanged triggers.
     */
    public final void setOpenBrand(LimitedBrand openBrand, ArrayList<LimitedItem> openItems) {
        Intrinsics.checkNotNullParameter(openBrand, "openBrand");
        Intrinsics.checkNotNullParameter(openItems, "openItems");
        this.openBrand = openBrand;
        this.openItems.clear();
        this.openItems.addAll(openItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the reference, or throws UninitializedPropertyAccessException if setUiLimited has
     * not run; the return null after the throw is never reached.
     */
    public final WeakReference<LimitedStoreActivity> getUiLimited() {
        WeakReference<LimitedStoreActivity> weakReference = this.uiLimited;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiLimited");
        return null;
    }

    public final void setOnArrowClickListener(ArrowClickListener arrowClickListener) {
        Intrinsics.checkNotNullParameter(arrowClickListener, "listener");
        this.onArrowClickListener = arrowClickListener;
    }

    public final void setOnFullCollectionClickListener(FullCollectionClickListener fullCollectionClickListener) {
        Intrinsics.checkNotNullParameter(fullCollectionClickListener, "listener");
        this.onFullCollectionClickListener = fullCollectionClickListener;
    }

    public final void setOnItemClickListener(ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(itemClickListener, "listener");
        this.onItemClickListener = itemClickListener;
    }

    public final void setUiLimited(WeakReference<LimitedStoreActivity> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.uiLimited = weakReference;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Two header rows always come before the products, so an empty item list still shows both
        // headers.
        return items.size() + 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Returns the SectionType ordinal, 0, 1 or 2, which onCreateViewHolder uses as an index
        // into sections.
        return position == 0 ? SectionType.BRAND_TITLE.ordinal() : position == 1 ? SectionType.FULL_COLLECTION.ordinal() : SectionType.ALL_ITEM.ordinal();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindRow(holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any viewType outside 0 to 2 makes sections.get throw IndexOutOfBoundsException.
        SectionType sectionType = sections.get(viewType);
        // BRAND_TITLE inflates the header, any type other than FULL_COLLECTION inflates a product
        // row, and FULL_COLLECTION inflates the collection header.
        if (sectionType == SectionType.BRAND_TITLE) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_limited_brand, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…ted_brand, parent, false)");
            return new BrandHeaderHolder(inflate);
        } else if (sectionType != SectionType.FULL_COLLECTION) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_limited_brand_close, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…and_close, parent, false)");
            return new ProductHolder(inflate2);
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_limited_full_collection, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "from(parent.context).inf…ollection, parent, false)");
            return new FullCollectionHolder(inflate3);
        }
    }

    public interface ArrowClickListener {
        void onClick();
    }

    public interface FullCollectionClickListener {
        void onClick();
    }

    public interface ItemClickListener {
        void onItemClick(LimitedItem item, int pos);
    }

    /**
     * The constructor argument is not stored; only ordinal() is read, and BRAND_TITLE,
     * FULL_COLLECTION and ALL_ITEM give 0, 1 and 2.
     */
    public enum SectionType {
        BRAND_TITLE(0),
        FULL_COLLECTION(1),
        ALL_ITEM(2);

        SectionType(int viewType) {
        }
    }

    public final class BrandHeaderHolder extends RecyclerView.ViewHolder {
        public BrandHeaderHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(LimitedStoreAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Forwards an arrow tap to the arrow listener; throws when setOnArrowClickListener has not
         * been called.
         */
        private static void onArrowClick(LimitedStoreAdapter limitedStoreAdapter, View view) {
            Intrinsics.checkNotNullParameter(limitedStoreAdapter, "this$0");
            ArrowClickListener listener = LimitedStoreAdapter.getOnArrowClickListener(limitedStoreAdapter);
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onArrowClickListener");
                listener = null;
            }
            listener.onClick();
        }

        /**
         * Each bind installs a new BrandItemAdapter with a horizontal LinearLayoutManager on the
         * nested list. For an open brand, the strip shows only when openBrand has a nonzero id and
         * openBrandItems is non-empty. For any other brand, the header shows the store's default
         * title, detail and background and hides the strip, arrow and label.
         */
        public final void bind(LimitedBrand brand, ArrayList<String> brandImages, LimitedBrand openBrand, ArrayList<LimitedItem> openBrandItems, int position) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            Intrinsics.checkNotNullParameter(brandImages, "brandImages");
            Intrinsics.checkNotNullParameter(openBrand, "openBrand");
            Intrinsics.checkNotNullParameter(openBrandItems, "openBrandItems");
            View view = this.itemView;
            final LimitedStoreAdapter limitedStoreAdapter = LimitedStoreAdapter.this;
            LimitedStoreAdapter.setItemAdapter(limitedStoreAdapter,new BrandItemAdapter());
            ((RecyclerView) view.findViewById(ViewIds.openBrandItemList)).setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            RecyclerView recyclerView = view.findViewById(ViewIds.openBrandItemList);
            BrandItemAdapter itemAdapter = LimitedStoreAdapter.getItemAdapter(limitedStoreAdapter);
            BrandItemAdapter brandItemAdapter = null;
            if (itemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
                itemAdapter = null;
            }
            recyclerView.setAdapter(itemAdapter);
            // Only the status string brandOpen shows brand content; any other status, including
            // null, takes the default branch below.
            if (Intrinsics.areEqual(brand.getStatus(), "brandOpen")) {
                // The strip is hidden when either the open brand id is 0 or its item list is
                // empty; both conditions must hold to show it.
                if (!(openBrand.getBrandId() != 0) || !(!openBrandItems.isEmpty())) {
                    view.findViewById(ViewIds.openBrandLayout).setVisibility(View.GONE);
                    view.findViewById(ViewIds.openBrandLine).setVisibility(View.GONE);
                } else {
                    view.findViewById(ViewIds.openBrandLayout).setVisibility(View.VISIBLE);
                    view.findViewById(ViewIds.openBrandLine).setVisibility(View.VISIBLE);
                    BrandItemAdapter itemAdapter2 = LimitedStoreAdapter.getItemAdapter(limitedStoreAdapter);
                    if (itemAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
                    } else {
                        brandItemAdapter = itemAdapter2;
                    }
                    // Pushes the open brand's items into the adapter installed just above, which
                    // then rebinds the strip.
                    brandItemAdapter.updateBrandItems(openBrand, openBrandItems);
                }
                // The first brand image fills the top banner, center-cropped; without images the
                // default banner background is set.
                if (!brandImages.isEmpty()) {
                    FwGlide.loadImage(view.getContext(), brandImages.get(0), (ImageView) view.findViewById(ViewIds.brandTopImage), FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    view.findViewById(ViewIds.brandTopImage).setBackgroundResource(R.drawable.bg_limited_top);
                }
                ((TextView) view.findViewById(ViewIds.brandTitle)).setText(brand.getBrandName());
                ((TextView) view.findViewById(ViewIds.brandDetail)).setText(brand.getBrandDetail());
                ImageView imageView = view.findViewById(ViewIds.brandArrow);
                imageView.setVisibility(View.VISIBLE);
                // Arrow taps go to onArrowClick, which needs the arrow listener to be set.
                imageView.setOnClickListener(view2 -> onArrowClick(limitedStoreAdapter, view2));
                view.findViewById(ViewIds.brandOpenLabel).setVisibility(View.VISIBLE);
                view.findViewById(ViewIds.brandOpenLine).setVisibility(View.VISIBLE);
                return;
            }
            // Default header for a brand that is not open: generic titles from string resources
            // and no strip, arrow or open label.
            view.findViewById(ViewIds.openBrandLayout).setVisibility(View.GONE);
            view.findViewById(ViewIds.openBrandLine).setVisibility(View.GONE);
            view.findViewById(ViewIds.brandTopImage).setBackgroundResource(R.drawable.bg_limited_top);
            ((TextView) view.findViewById(ViewIds.brandTitle)).setText(Utils.getStringById(view.getContext(), R.string.limited_store));
            ((TextView) view.findViewById(ViewIds.brandDetail)).setText(Utils.getStringById(view.getContext(), R.string.limited_small_title));
            view.findViewById(ViewIds.brandArrow).setVisibility(View.GONE);
            view.findViewById(ViewIds.brandOpenLabel).setVisibility(View.GONE);
        }
    }

    public final class FullCollectionHolder extends RecyclerView.ViewHolder {
        public FullCollectionHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(LimitedStoreAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Forwards a tap on the full-collection button; throws when no listener is set.
         */
        private static void onFullCollectionClick(LimitedStoreAdapter limitedStoreAdapter, View view) {
            Intrinsics.checkNotNullParameter(limitedStoreAdapter, "this$0");
            FullCollectionClickListener listener = LimitedStoreAdapter.getFullCollectionListener(limitedStoreAdapter);
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onFullCollectionClickListener");
                listener = null;
            }
            listener.onClick();
        }

        public final void bind(LimitedBrand limitedBrand) {
            Intrinsics.checkNotNullParameter(limitedBrand, "brand");
            View view = this.itemView;
            final LimitedStoreAdapter limitedStoreAdapter = LimitedStoreAdapter.this;
            // The listener is wired for every status; only the title and the divider depend on
            // whether the brand is open.
            view.findViewById(ViewIds.fullCollectionButton).setOnClickListener(view1 -> onFullCollectionClick(limitedStoreAdapter, view1));
            // An open brand shows the divider and the other-brand-products title; any other status
            // hides the divider and shows the all-products title.
            if (Intrinsics.areEqual(limitedBrand.getStatus(), "brandOpen")) {
                view.findViewById(ViewIds.fullCollectionLine).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(ViewIds.fullCollectionTitle)).setText(Utils.getStringById(view.getContext(), R.string.other_brand_products));
                return;
            }
            view.findViewById(ViewIds.fullCollectionLine).setVisibility(View.GONE);
            ((TextView) view.findViewById(ViewIds.fullCollectionTitle)).setText(Utils.getStringById(view.getContext(), R.string.all_products));
        }
    }

    public final class ProductHolder extends RecyclerView.ViewHolder {
        public ProductHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(LimitedStoreAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Reports the tapped item with its item index, position minus 2, so adapter position 2
         * reports index 0. Throws when setOnItemClickListener has not been called.
         */
        private static void onProductClick(LimitedStoreAdapter limitedStoreAdapter, LimitedItem limitedItem, int position, View view) {
            Intrinsics.checkNotNullParameter(limitedStoreAdapter, "this$0");
            Intrinsics.checkNotNullParameter(limitedItem, "$item");
            ItemClickListener listener = LimitedStoreAdapter.getItemClickListener(limitedStoreAdapter);
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                listener = null;
            }
            listener.onItemClick(limitedItem, position - 2);
        }

        public final void bind(LimitedItem limitedItem, int position) {
            Intrinsics.checkNotNullParameter(limitedItem, "item");
            View view = this.itemView;
            final LimitedStoreAdapter limitedStoreAdapter = LimitedStoreAdapter.this;
            // Loads only the first image. With none, the image is cleared and a gray background
            // from the limited_option_gray color resource is set.
            if (!limitedItem.getImages().isEmpty()) {
                FwGlide.loadImage(view.getContext(), limitedItem.getImages().get(0), (ImageView) view.findViewById(ViewIds.productImage), FwGlide.ImageType.imageFitCenter);
            } else {
                ((ImageView) view.findViewById(ViewIds.productImage)).setImageDrawable(null);
                ((ImageView) view.findViewById(ViewIds.productImage)).setBackgroundColor(Utils.getColorResId(view.getContext(), "limited_option_gray"));
            }
            ((TextView) view.findViewById(ViewIds.productCaption)).setText(limitedItem.getCaption());
            ((TextView) view.findViewById(ViewIds.productName)).setText(limitedItem.getName());
            TextView textView = view.findViewById(ViewIds.productPrice);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String priceUnit = view.getResources().getString(R.string.price_unit);
            Intrinsics.checkNotNullExpressionValue(priceUnit, "resources.getString(R.string.price_unit)");
            // price_unit is a format string filled with the formatted price as its only argument.
            String price = String.format(priceUnit, Arrays.copyOf(new Object[]{Utils.formatInt(limitedItem.getPrice())}, 1));
            Intrinsics.checkNotNullExpressionValue(price, "format(format, *args)");
            textView.setText(price);
            // Any of the three closed statuses shows the closed label; other statuses hide it,
            // which resets recycled rows.
            if (Intrinsics.areEqual(limitedItem.getStatus(), "itemSoldOut") || Intrinsics.areEqual(limitedItem.getStatus(), "itemExpired") || Intrinsics.areEqual(limitedItem.getStatus(), "itemClose")) {
                view.findViewById(ViewIds.productClosedLabel).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(ViewIds.productClosedLabel).setVisibility(View.GONE);
            }
            // The click captures the bind-time adapter position, which onProductClick converts to
            // an item index.
            view.findViewById(ViewIds.productLayout).setOnClickListener(view2 -> onProductClick(limitedStoreAdapter, limitedItem, position, view2));
        }
    }

}
