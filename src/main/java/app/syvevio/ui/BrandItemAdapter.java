/*
 * Shows the items of one opened brand as a horizontal list of cards. updateBrandItems replaces the
 * brand and the item list, then notifyDataSetChanged makes RecyclerView call onCreateViewHolder
 * and onBindViewHolder, which hand each item to ItemHolder.bind. bind sizes and spaces the card by
 * its position and fills in the image, name, price and a closed overlay. It also wires a click
 * that opens the item's detail screen with its itemId.
 */
package app.syvevio.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.analytics.ViewIds;
import app.model2.LimitedItem;
import app.model2.LimitedBrand;

public final class BrandItemAdapter extends RecyclerView.Adapter<BrandItemAdapter.ItemHolder> {

    public static final Companion Companion = new Companion(null);
    private Context context;

    //선택된 브랜드의 데이터
    private LimitedBrand openBrand;

    //선택된 브랜드의 아이템들
    private ArrayList<LimitedItem> items;

    /**
     * Starts with an empty list and a blank brand, so getItemCount returns 0 and nothing binds
     * until updateBrandItems is called.
     */
    public BrandItemAdapter() {
        items = new ArrayList<>();
        openBrand = new LimitedBrand() ;
    }

    /**
     * Static accessor for the item list; ItemHolder.bind reads it to find the last position.
     */
    public static final ArrayList getItems(BrandItemAdapter adapter) {
        return adapter.items;
    }

    /**
     * Both arguments must be non-null or checkNotNullParameter throws. The items are copied into
     * the adapter's own list with clear then addAll, so later structural changes to the caller's
     * list do not change what is shown. Passing this adapter's own list would empty it, because
     * clear runs first.
     */
    public final void updateBrandItems(LimitedBrand openBrand, ArrayList<LimitedItem> items) {
        Intrinsics.checkNotNullParameter(openBrand, "openBrand");
        Intrinsics.checkNotNullParameter(items, "items");
        this.openBrand = openBrand;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        Intrinsics.checkNotNullParameter(itemHolder, "holder");
        // position comes from RecyclerView and stays below getItemCount, that is below
        // items.size().
        LimitedItem limitedItem = items.get(position);
        Intrinsics.checkNotNullExpressionValue(limitedItem, "brandItems[position]");
        itemHolder.bind(limitedItem, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_limited_brand, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ItemHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BrandItemAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        public final void bind(LimitedItem limitedItem, int position) {
            Intrinsics.checkNotNullParameter(limitedItem, "item");
            View itemView = this.itemView;
            BrandItemAdapter brandItemAdapter = BrandItemAdapter.this;
            itemView.findViewById(ViewIds.brandItemCard).setOnClickListener(view2 -> openDetail(itemView, limitedItem, view2));
            // Card width is 8/15 of the screen using integer division: a 1080 px screen gives 1080
            // / 15 = 72, times 8 = 576 px.
            int screenWidth = Utils.getScreenWidth() / 15 * 8;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = screenWidth;
            // Index of the last item, or 0 for an empty list. With a single item, position 0
            // matches the first branch, so that card gets the 20 dp left margin and no right
            // margin.
            int size = BrandItemAdapter.getItems(brandItemAdapter).size() != 0 ? BrandItemAdapter.getItems(brandItemAdapter).size() - 1 : 0;
            // Every card gets a 40 dp bottom margin. The first also gets 20 dp on the left, the
            // last 12 dp left and 20 dp right, and the rest 12 dp left only.
            if (position == 0) {
                layoutParams.setMargins(Utils.dpToPx(itemView.getContext(), 20), 0, 0, Utils.dpToPx(itemView.getContext(), 40));
            } else if (position == size) {
                layoutParams.setMargins(Utils.dpToPx(itemView.getContext(), 12), 0, Utils.dpToPx(itemView.getContext(), 20), Utils.dpToPx(itemView.getContext(), 40));
            } else {
                layoutParams.setMargins(Utils.dpToPx(itemView.getContext(), 12), 0, 0, Utils.dpToPx(itemView.getContext(), 40));
            }
            itemView.findViewById(ViewIds.brandItemCard).setLayoutParams(layoutParams);
            Collection collection = limitedItem.getImages();
            // A null or empty image list clears the image and shows a gray background; otherwise
            // only the first image is loaded, fit-centered.
            if (collection == null || collection.isEmpty()) {
                ((ImageView) itemView.findViewById(ViewIds.brandItemImage)).setImageDrawable(null);
                itemView.findViewById(ViewIds.brandItemImage).setBackgroundResource(R.color.limited_gray);
            } else {
                FwGlide.loadImage(itemView.getContext(), limitedItem.getImages().get(0), (ImageView) itemView.findViewById(ViewIds.brandItemImage), FwGlide.ImageType.imageFitCenter);
            }
            ((TextView) itemView.findViewById(ViewIds.brandItemName)).setText(limitedItem.getName());
            TextView textView = itemView.findViewById(ViewIds.brandItemPrice);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String priceUnit = itemView.getResources().getString(R.string.price_unit);
            Intrinsics.checkNotNullExpressionValue(priceUnit, "resources.getString(R.string.price_unit)");
            // price_unit is a format string that receives the formatted price as its single
            // argument.
            String price = String.format(priceUnit, Arrays.copyOf(new Object[]{Utils.formatInt(limitedItem.getPrice())}, 1));
            Intrinsics.checkNotNullExpressionValue(price, "format(format, *args)");
            textView.setText(price);
            // Any of the three closed statuses shows the closed overlay; every other status,
            // including null, hides it, which also resets a recycled card.
            if (Intrinsics.areEqual(limitedItem.getStatus(), "itemSoldOut") || Intrinsics.areEqual(limitedItem.getStatus(), "itemExpired") || Intrinsics.areEqual(limitedItem.getStatus(), "itemClose")) {
                itemView.findViewById(ViewIds.brandItemClosedLayout).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(ViewIds.brandItemClosedLayout).setVisibility(View.GONE);
            }
        }

        // opens the detail screen of the clicked item
        private static void openDetail(View itemView, LimitedItem item, View clickedView) {
            Intrinsics.checkNotNullParameter(itemView, "$this_apply");
            Intrinsics.checkNotNullParameter(item, "$item");
            // Opens UILimitedDetail from the card's context, with the clicked item's id under the
            // extra key itemId.
            Intent intent = new Intent(itemView.getContext(), UILimitedDetail.class);
            intent.putExtra("itemId", item.getItemId());
            itemView.getContext().startActivity(intent);

        }
    }
}
