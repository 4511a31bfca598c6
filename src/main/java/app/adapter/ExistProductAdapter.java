/*
 * Shows a list of bookmarked products in a RecyclerView, one card per Bookmark with its sale
 * status, thumbnail, title, price, brands and seller. The owner feeds data through onListUpdated
 * and onListCleared, which only change the backing list, then calls refresh to redraw. Binding the
 * row four from the end calls reloadProducts on the activity held in activityView, so that
 * reference must be set before the list is scrolled that far. Card clicks go to the
 * ProductClickListener, which must be set with setListener before the first click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.ItemTalkExistProductActivity;

import callbacks.ItemListView;
import callbacks.ListUpdateListener;
import app.common.ThrottledClickListener;
import app.constants.ItemSaleStatus;
import app.databinding.ItemBookmarkItemBinding;
import app.model2.AuctionInfo;
import app.model2.Bookmark;
import app.model2.Brand;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ExistProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListView, ListUpdateListener {
    /**
     * Held weakly so the adapter does not keep the activity alive; read through getActivityView.
     */
    public WeakReference<ItemTalkExistProductActivity> activityView;
    private Context context;
    /**
     * Backing list; it only grows through onListUpdated and only empties through onListCleared.
     */
    private ArrayList<Bookmark> items = new ArrayList<>();
    /**
     * Stays null until setListener is called; a card click before that throws.
     */
    private ProductClickListener listener;

    public interface ProductClickListener {
        void onProductClick(Bookmark item, int productId, int position);
    }

    /**
     * Throws UninitializedPropertyAccessException when setActivityView was never called, so the
     * return after that call is not reached.
     */
    public final WeakReference<ItemTalkExistProductActivity> getActivityView() {
        WeakReference<ItemTalkExistProductActivity> weakReference = this.activityView;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityView");
        return null;
    }

    public final void setActivityView(WeakReference<ItemTalkExistProductActivity> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.activityView = weakReference;
    }

    public final void setListener(ProductClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onListUpdated(ArrayList<Bookmark> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Appends rather than replaces, and notifies nothing; the new rows appear once refresh is
        // called.
        this.items.addAll(items);
    }

    @Override
    public void onListCleared() {
        // Also silent: call refresh afterwards so the view drops the old rows.
        this.items.clear();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ProductViewHolder) {
            Bookmark bookmark = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(bookmark, "itemList[position]");
            ((ProductViewHolder) holder).bind(bookmark, position);
        }
        // Binding the item four from the end asks the activity for more products.
        int sizeScrollCon = 0;
        // With 20 items the trigger position is 16; with fewer than four items it is negative, so
        // no bind ever matches it, and with exactly four it fires on position 0.
        if (this.items.size() != 0) {
            sizeScrollCon = this.items.size() - 4;
        }
        // Because of the && order, getActivityView, which throws when unset, is only read at the
        // trigger position; an activity that has already been collected skips the reload.
        if (sizeScrollCon == position && getActivityView().get() != null) {
            ItemTalkExistProductActivity itemTalkExistProductActivity = getActivityView().get();
            Intrinsics.checkNotNull(itemTalkExistProductActivity);
            itemTalkExistProductActivity.reloadProducts();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The parent's context is kept for the image loads in ProductViewHolder.bind, so bind
        // relies on at least one holder having been created first.
        this.context = context;
        ItemBookmarkItemBinding binding = ItemBookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ProductViewHolder(binding);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemBookmarkItemBinding binding;

        public ProductViewHolder(ItemBookmarkItemBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind(Bookmark item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The extra section is hidden for every row, whatever the bookmark holds.
            this.binding.extraLayout.setVisibility(View.GONE);
            if (item.getAuction() != null) {
                AuctionInfo auction = item.getAuction();
                Intrinsics.checkNotNull(auction);
                String status = auction.getStatus();
                // The status is matched against the enum constant names: RESERVED or AFTER_SELL
                // shows a label, and any other status hides it while still setting the sale text.
                if (Intrinsics.areEqual(status, ItemSaleStatus.RESERVED.name())) {
                    this.binding.statusText.setVisibility(View.VISIBLE);
                    this.binding.statusText.setText(Utils.getStringById(this.binding.statusText.getContext(), R.string.item_sell_reserving));
                } else if (Intrinsics.areEqual(status, ItemSaleStatus.AFTER_SELL.name())) {
                    this.binding.statusText.setVisibility(View.VISIBLE);
                    this.binding.statusText.setText(Utils.getStringById(this.binding.statusText.getContext(), R.string.item_sell_transaction_completed));
                } else {
                    this.binding.statusText.setVisibility(View.GONE);
                    this.binding.statusText.setText(Utils.getStringById(this.binding.statusText.getContext(), R.string.item_sell_sale));
                }
            } else {
                this.binding.statusText.setVisibility(View.GONE);
                this.binding.statusText.setText("");
            }
            // An empty image URL shows a plain gray fill instead of starting a load.
            if (item.getImageUrl().length() > 0) {
                FwGlide.loadImage(ExistProductAdapter.this.context, item.getImageUrl(), this.binding.thumbnailImage, FwGlide.ImageType.imageItemCenterCrop);
            } else {
                this.binding.thumbnailImage.setImageResource(R.color.limited_dark_gray);
            }
            this.binding.titleText.setText(item.getTitle());
            // A bookmark without an auction shows the formatted price of 0.
            this.binding.priceText.setText(Utils.formatWon(item.getAuction() != null ? item.getAuction().getPrice() : 0L));
            String brandStr = "";
            if (item.getBrandList() != null && !item.getBrandList().isEmpty()) {
                // One brand shows just its name; with brands A, B and C the loop below builds "A X
                // B X C", because the separator is added after every name but the last.
                if (item.getBrandList().size() == 1) {
                    brandStr = item.getBrandList().get(0).getName();
                    Intrinsics.checkNotNullExpressionValue(brandStr, "item.getBrandList()!![0].name");
                } else if (item.getBrandList().size() > 1) {
                    // Brand names are joined with " X ".
                    int index = 0;
                    for (Object element : item.getBrandList()) {
                        int nextIndex = index + 1;
                        // The index can only turn negative after an int overflow, and that case
                        // throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        Brand brand = (Brand) element;
                        brandStr = Intrinsics.stringPlus(brandStr, item.getBrandList().size() - 1 > index ? Intrinsics.stringPlus(brand.getName(), " X ") : brand.getName());
                        index = nextIndex;
                    }
                }
            }
            this.binding.brandText.setText(brandStr);
            TextView nicknameText = this.binding.nicknameText;
            CharSequence name = "";
            // The nickname stays empty when the user or its name is null.
            if (!(item.getUser() == null || item.getUser().getName() == null)) {
                name = item.getUser() == null ? null : item.getUser().getName();
            }
            nicknameText.setText(name);
            // A missing user, a null image or an empty image string shows the no-image profile
            // drawable.
            if (item.getUser() == null || item.getUser().getImg() == null || item.getUser().getImg().length() == 0) {
                this.binding.attachmentImage.setImageResource(R.drawable.img_profile_noimage);
            } else {
                FwGlide.loadImage(ExistProductAdapter.this.context, item.getUser().getImg(), this.binding.attachmentImage, FwGlide.ImageType.imageItemCenterCrop);
            }
            // A new listener is set on every bind and captures this bookmark and its bind-time
            // position, so a click reports the row as it was last bound.
            this.binding.cardView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    ProductClickListener productClickListener = ExistProductAdapter.this.listener;
                    // With no listener set, the click throws UninitializedPropertyAccessException
                    // instead of returning.
                    if (productClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        productClickListener = null;
                    }
                    productClickListener.onProductClick(item, item.getId(), position);
                }
            });
        }
    }
}
