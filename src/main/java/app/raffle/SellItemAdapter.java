/*
 * Binds collectible items as cards showing a badge on the first two positions, an item image, the
 * seller's profile image and name, and a sale-status label, and passes a tapped item to the
 * listener. setItems copies entries into the owned list, and onCreateViewHolder stores the
 * parent's Context for image loading. onBindViewHolder goes through bindHolder to
 * SellItemViewHolder.bind, which ends by calling updateStatusText. The label text depends on the
 * item's type string and on the status inside its sell or auction info, matched against
 * ItemSaleStatus constant names.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.common.ThrottledClickListener;
import app.constants.ItemSaleStatus;
import app.databinding.ItemHomeCollectibleItemBinding;
import app.model2.AuctionInfo;
import app.model2.CollectibleItem;

/**
 * fileName       : SellItemAdapter
 */
public final class SellItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Companion has only a private constructor and no members, so this instance carries no state.
     */
    public static final SellItemAdapter.Companion companion = new SellItemAdapter.Companion();
    private List<CollectibleItem> items = new ArrayList<>();
    private Context context;
    private SellItemAdapter.OnSellItemClickListener listener;

    public final void setOnItemClickListener(SellItemAdapter.OnSellItemClickListener listener) {
        this.listener = listener;
    }

    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SellItemAdapter.SellItemViewHolder) {
            CollectibleItem item = this.items.get(position);
            ((SellItemAdapter.SellItemViewHolder) holder).bind(item, position);
        }
    }

    public final void setItems(List<CollectibleItem> list) {
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        ItemHomeCollectibleItemBinding binding = ItemHomeCollectibleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SellItemAdapter.SellItemViewHolder(binding);
    }

    public interface OnSellItemClickListener {
        void onItemClick(CollectibleItem item);
    }

    public final class SellItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeCollectibleItemBinding binding;

        public SellItemViewHolder(ItemHomeCollectibleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CollectibleItem item, int position) {
            // Items whose id is -1 or lower are skipped entirely, leaving the holder's views as
            // they were.
            if (item.getId() > -1) {
                ItemHomeCollectibleItemBinding binding = this.binding;
                final SellItemAdapter adapter = SellItemAdapter.this;
                final CollectibleItem itemInfo = item;
                boolean isTopItem;
                // Positions 0 and 1 show the badge; every later position hides it with GONE, so it
                // takes no space.
                if (0 <= position && position < 2) {
                    isTopItem = true;
                } else {
                    isTopItem = false;
                }

                if (isTopItem) {
                    binding.badge.setVisibility(View.VISIBLE);
                } else {
                    binding.badge.setVisibility(View.GONE);
                }

                CharSequence imageUrl = item.getImageUrl();
                boolean isEmpty;
                // A null or empty image URL starts no load for imageView1.
                if (imageUrl != null && imageUrl.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    Context thumbnailContext = adapter.context;

                    FwGlide.loadImage(thumbnailContext, item.getImageUrl(), binding.imageView1, FwGlide.ImageType.imageItemCenterCrop);
                }

                // getUser must be non-null here; a null or empty profile URL falls back to the
                // bundled no-image drawable.
                CharSequence profileImageUrl = item.getUser().getImg();
                if (profileImageUrl != null && profileImageUrl.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    Context profileContext = adapter.context;

                    FwGlide.loadImage(profileContext, item.getUser().getImg(), binding.imageView2, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.imageView2.setImageResource(R.drawable.img_profile_noimage);
                }

                binding.setSubtitle(item.getUser().getName());
                // Runs after the other fields are set and may hide textView1, so the label's
                // visibility is decided there on every bind.
                this.updateStatusText(item);
                // The listener is read through the adapter when the card is tapped and receives
                // the item captured at bind time.
                binding.root.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        SellItemAdapter.OnSellItemClickListener clickListener = adapter.listener;

                        clickListener.onItemClick(itemInfo);
                    }
                });
            }

        }

        /**
         * Chooses textView1's text from type and status. For SELL, ING_SELL gives the sale text,
         * RESERVED gives the reserving text, AFTER_SELL gives the completed text, and any other
         * status or missing sell info leaves the label empty. For AUCTION, ING_AUCTION gives the
         * in-progress text, any other status gives the completed text, and missing auction info
         * leaves the label empty.
         */
        private final void updateStatusText(CollectibleItem item) {
            ItemHomeCollectibleItemBinding binding = this.binding;
            String saleType = item.getType();
            String statusText = "";
            TextView statusView;
            // For example, a SELL item with status RESERVED fails the ING_SELL test, lands in the
            // else of the negated RESERVED check and shows item_sell_reserving.
            if ("SELL".equals(saleType)) {
                statusView = binding.textView1;
                statusView.setVisibility(View.VISIBLE);
                if (item.getSell() != null) {
                    AuctionInfo saleInfo = item.getSell();
                    String status = saleInfo.getStatus();
                    if (ItemSaleStatus.ING_SELL.name().equals(status)) {
                        Context statusContext = statusView.getContext();
                        int stringId = R.string.item_sell_sale;
                        statusText = Utils.getStringById(statusContext, stringId);
                    } else if (!ItemSaleStatus.RESERVED.name().equals(status)) {
                        if (ItemSaleStatus.AFTER_SELL.name().equals(status)) {
                            statusText = Utils.getStringById(statusView.getContext(), R.string.item_sell_transaction_completed);
                        }
                    } else {
                        Context statusContext = statusView.getContext();
                        int stringId = R.string.item_sell_reserving;
                        statusText = Utils.getStringById(statusContext, stringId);
                    }
                }
            } else {
                // Any type other than SELL or AUCTION, null included, hides the label and returns
                // before setText, so the label keeps its old text.
                if (!"AUCTION".equals(saleType)) {
                    binding.textView1.setVisibility(View.GONE);
                    return;
                }
                statusView = binding.textView1;
                statusView.setVisibility(View.VISIBLE);
                if (item.getAuction() != null) {
                    AuctionInfo auctionInfo = item.getAuction();
                    // Unlike SELL, every status other than ING_AUCTION, null included, maps to the
                    // completed text.
                    statusText = ItemSaleStatus.ING_AUCTION.name().equals(auctionInfo.getStatus())
                            ? Utils.getStringById(statusView.getContext(), R.string.item_auction_ing)
                            : Utils.getStringById(statusView.getContext(), R.string.item_sell_transaction_completed);
                }
            }

            // Reached only for SELL and AUCTION, where the label is visible; statusText stays
            // empty when no status matched.
            statusView.setText(statusText);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
