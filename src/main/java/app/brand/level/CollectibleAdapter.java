/*
 * Shows a list of collectible items in a RecyclerView, with one of three row layouts chosen by the
 * selected tab ("ALL", "SELL" or any other value), and in the "SELL" tab a header row at position
 * 0 above the items. The host pushes data through setItems and the tab through setSelectedTabType.
 * getItemCount, getItemId and getItemViewType map adapter positions to items, and
 * onCreateViewHolder turns the returned ordinal back into a ViewType to inflate the matching
 * binding. bindHolder fills each holder and asks the fragment for more data near the end of the
 * list. Clicks are reported through the four listener interfaces, and refreshItem updates the like
 * state of a row that is on screen by its stable id.
 */
package app.brand.level;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.brand2.CollectibleFragment;
import app.adapter.CollectibleItemsUpdater;
import app.adapter.CollectibleListHost;
import app.common.LinkRouter;
import com.volokh.danylo.hashtaghelper.HashTagHelper;
import app.common.ThrottledClickListener;
import app.constants.ItemSaleType;
import app.core.UserSession;
import app.databinding.CollectibleItemBinding;
import app.databinding.CollectibleSellBinding;
import app.databinding.ItemCollectibleAllBinding;
import app.databinding.TransactionExclusionBinding;
import app.model2.CollectibleItem;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CollectibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CollectibleItemsUpdater, CollectibleListHost {
   /**
    * Holds no state and is not used by any code in this class.
    */
   public static final CollectibleAdapter.Companion Companion = new CollectibleAdapter.Companion();
   /**
    * Captured from the parent in onCreateViewHolder and read by every holder's bind for strings,
    * colors and image loads, so it is always set before any bind runs.
    */
   private Context context;
   /**
    * A WeakReference does not keep the fragment from being garbage collected, so each use reads
    * get() and checks it for null.
    */
   public WeakReference<CollectibleFragment> collectibleFrag;
   /**
    * Owned by the adapter. setItems copies the caller's elements into it, so later changes to the
    * caller's list do not reach the adapter.
    */
   private List<CollectibleItem> items = new ArrayList<>();
   private CollectibleAdapter.OnCommentClickListener onCommentClickListener;
   private CollectibleAdapter.OnExclusionClickListener onExclusionClickListener;
   private CollectibleAdapter.OnItemClickListener onItemClickListener;
   private CollectibleAdapter.OnLikeClickListener onLikeClickListener;
   private RecyclerView recyclerView;
   /**
    * Decides item count, view types and ids. Any value other than "ALL" and "SELL" falls through
    * to the ITEM_VIEW layout.
    */
   private String selectedTabType = "ALL";
   /**
    * Indexed by the ordinal that getItemViewType returns, so this list must stay in the same order
    * as the ViewType constants or onCreateViewHolder will inflate the wrong layout.
    */
   private ArrayList<CollectibleAdapter.ViewType> viewTypes = CollectionsKt.arrayListOf(new CollectibleAdapter.ViewType[]{
         CollectibleAdapter.ViewType.HEADER_VIEW,
         CollectibleAdapter.ViewType.ALL_VIEW,
         CollectibleAdapter.ViewType.ITEM_VIEW,
         CollectibleAdapter.ViewType.SELL_VIEW});

   public CollectibleAdapter() {
      // Stable ids let findViewHolderForItemId in refreshItem find a row by item id, and they let
      // RecyclerView keep holders matched to items across notifyDataSetChanged.
      this.setHasStableIds(true);
   }

   public final WeakReference<CollectibleFragment> getCollectibleFrag() {
      return this.collectibleFrag;
   }

   /**
    * Cancels pending Glide requests on the holder's views when it is recycled. This is skipped
    * once the fragment is gone or detached. collectibleFrag must be set before any view is recycled,
    * because its get() is called here without a check.
    */
   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      if (this.getCollectibleFrag().get() != null) {
         CollectibleFragment fragment = this.getCollectibleFrag().get();
         if (!fragment.isDetached()) {
            RequestManager requestManager = Glide.with(this.getCollectibleFrag().get());
            if (holder instanceof CollectibleAdapter.AllItemViewHolder) {
               ((CollectibleAdapter.AllItemViewHolder) holder).clearImages(requestManager);
            } else if (holder instanceof CollectibleAdapter.ItemViewHolder) {
               ((CollectibleAdapter.ItemViewHolder) holder).clearImages(requestManager);
            } else if (holder instanceof CollectibleAdapter.SellViewHolder) {
               ((CollectibleAdapter.SellViewHolder) holder).clearImages(requestManager);
            }
         }
      }

   }

   public final void setCollectibleFrag(WeakReference<CollectibleFragment> collectibleFrag) {
      this.collectibleFrag = collectibleFrag;
   }

   public final void setOnCommentClickListener(CollectibleAdapter.OnCommentClickListener listener) {
      this.onCommentClickListener = listener;
   }

   public final void setOnExclusionClickListener(CollectibleAdapter.OnExclusionClickListener listener) {
      this.onExclusionClickListener = listener;
   }

   public final void setOnItemClickListener(CollectibleAdapter.OnItemClickListener listener) {
      this.onItemClickListener = listener;
   }

   public final void setOnLikeClickListener(CollectibleAdapter.OnLikeClickListener listener) {
      this.onLikeClickListener = listener;
   }

   /**
    * Changes item count, ids and view types but does not notify RecyclerView itself. The new tab
    * only shows after a later notify, such as the one in setItems.
    */
   public final void setSelectedTabType(String type) {
      this.selectedTabType = type;
   }

   /**
    * Routes each holder type to its bind. HeaderViewHolder receives the tab name, the item holders
    * receive the CollectibleItem for their position, and all other holders are left untouched.
    */
   public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof CollectibleAdapter.HeaderViewHolder) {
         ((CollectibleAdapter.HeaderViewHolder) holder).bind(this.selectedTabType);
      } else {
         // the fragment is asked for more items once the fifth item from the end is bound
         if (holder instanceof CollectibleAdapter.AllItemViewHolder) {
            ((CollectibleAdapter.AllItemViewHolder) holder).bind(this.items.get(position));
            // Example: with 20 items the load is asked for only when position 15 is bound. A list
            // of fewer than 5 items never triggers it, because the target position is negative.
            if (this.items.size() - 5 != position || this.getCollectibleFrag().get() == null) {
               return;
            }

            // refreshOnUiThread is called once per bind of that exact position, so scrolling back
            // and forth over it asks again each time.
            CollectibleFragment fragment = this.getCollectibleFrag().get();
            fragment.refreshOnUiThread();
         } else if (holder instanceof CollectibleAdapter.ItemViewHolder) {
            ((CollectibleAdapter.ItemViewHolder) holder).bind(this.items.get(position));
            if (this.items.size() - 5 != position || this.getCollectibleFrag().get() == null) {
               return;
            }

            CollectibleFragment fragment = this.getCollectibleFrag().get();
            fragment.refreshOnUiThread();
         } else {
            if (holder instanceof CollectibleAdapter.SellViewHolder) {
               // the SELL tab shows a header at position 0
               int index = position - 1;
               if (index < 0) {
                  index = 0;
               }

               ((CollectibleAdapter.SellViewHolder) holder).bind(this.items.get(index));
               // The comparison uses the adapter position, which counts the header. With 20 items
               // it fires at position 15, which shows item index 14.
               if (this.items.size() - 5 != position || this.getCollectibleFrag().get() == null) {
                  return;
               }

               CollectibleFragment fragment = this.getCollectibleFrag().get();
               fragment.refreshOnUiThread();
            }
         }
      }

   }

   /**
    * Works only on a row that is currently laid out. If no holder has the item's id, or the row is
    * a SellViewHolder, nothing happens and the item's like state is not toggled either. Calling
    * this twice for the same item toggles twice and restores the first state.
    */
   public final void refreshItem(CollectibleItem item) {
      // recyclerView is set only in onAttachedToRecyclerView, so before attachment this method
      // does nothing.
      if (this.recyclerView != null) {
         RecyclerView currentRecyclerView = this.recyclerView;
         RecyclerView.ViewHolder holder = currentRecyclerView.findViewHolderForItemId(item.getId());
         if (holder instanceof CollectibleAdapter.AllItemViewHolder) {
            ((CollectibleAdapter.AllItemViewHolder) holder).updateLikeState(item);
         } else if (holder instanceof CollectibleAdapter.ItemViewHolder) {
            ((CollectibleAdapter.ItemViewHolder) holder).updateLikeState(item);
         }
      }

   }

   @Override
   public void setItems(List<CollectibleItem> items) {
      // Clearing and refilling the same list instance, followed by a full notify, rebinds every
      // visible row. Passing an empty list leaves only the header in the "SELL" tab and no rows in
      // the others.
      this.items.clear();
      this.items.addAll(items);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      int count;
      if ("SELL".equals(this.selectedTabType)) {
         // One extra row for the header. Example: 10 items give 11 rows, and positions 1 to 10
         // show items 0 to 9.
         count = this.items.size() + 1;
      } else {
         count = this.items.size();
      }

      return count;
   }

   @Override
   public long getItemId(int position) {
      CollectibleItem item;
      int index;
      // In the "SELL" tab, position n maps to item n - 1. Example: position 3 returns the id of
      // items.get(2).
      if ("SELL".equals(this.selectedTabType)) {
         index = position - 1;
         if (index < 0) {
            index = 0;
         }

         // The header has no item, so it gets the fixed id Long.MIN_VALUE. Returning before the
         // lookup also means an empty list with only the header does not index into items.
         if (position == 0) {
            return Long.MIN_VALUE;
         }

         item = this.items.get(index);
      } else {
         item = this.items.get(position);
      }

      return item.getId();
   }

   @Override
   public int getItemViewType(int position) {
      String type = this.selectedTabType;
      CollectibleAdapter.ViewType viewType;
      if ("ALL".equals(type)) {
         viewType = CollectibleAdapter.ViewType.ALL_VIEW;
      } else if ("SELL".equals(type)) {
         if (position == 0) {
            viewType = CollectibleAdapter.ViewType.HEADER_VIEW;
         } else {
            viewType = CollectibleAdapter.ViewType.SELL_VIEW;
         }
      } else {
         viewType = CollectibleAdapter.ViewType.ITEM_VIEW;
      }

      // The ordinal is the index into viewTypes that onCreateViewHolder uses to pick a layout. In
      // the "ALL" tab it is 1, in "SELL" it is 0 for the header and 3 for the rest, and in other
      // tabs it is 2.
      return viewType.ordinal();
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder(holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      this.context = parent.getContext();
      // An ordinal outside the four known ViewType cases cannot reach the switch. ITEM_VIEW is
      // served by the default branch.
      switch (this.viewTypes.get(viewType)) {
         case HEADER_VIEW:
            TransactionExclusionBinding headerBinding = TransactionExclusionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CollectibleAdapter.HeaderViewHolder(headerBinding);
         case ALL_VIEW:
            ItemCollectibleAllBinding allBinding = ItemCollectibleAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CollectibleAdapter.AllItemViewHolder(allBinding);
         case SELL_VIEW:
            CollectibleSellBinding sellBinding = CollectibleSellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CollectibleAdapter.SellViewHolder(sellBinding);
         default:
            CollectibleItemBinding itemBinding = CollectibleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CollectibleAdapter.ItemViewHolder(itemBinding);
      }
   }

   public interface OnItemClickListener {
      void onItemClick(CollectibleItem item);
   }

   public interface OnExclusionClickListener {
      void onExclusionClick(boolean selected);
   }

   public interface OnLikeClickListener {
      void onLikeClick(CollectibleItem item);
   }

   public interface OnCommentClickListener {
      void onCommentClick(CollectibleItem item);
   }

   /**
    * Declaration order sets the ordinal, which is the view type integer, so reordering these
    * constants also changes the meaning of viewTypes.
    */
   public enum ViewType {
      HEADER_VIEW(0),
      ALL_VIEW(1),
      ITEM_VIEW(1),
      SELL_VIEW(1);

      ViewType(int span) {
      }
   }

   /**
    * Binds the header row of the "SELL" tab, which holds a toggleable message that reports its
    * selected state as an exclusion choice.
    */
   public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      private final TransactionExclusionBinding binding;

      public HeaderViewHolder(TransactionExclusionBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * The click listener is set again on every bind, replacing the previous one.
       * onExclusionClickListener must already be set, because it is called without a null check.
       */
      public final void bind(String selectedTabType) {
         if ("SELL".equals(selectedTabType)) {
            this.binding.container.setVisibility(View.VISIBLE);
            this.binding.message.setOnClickListener(new ThrottledClickListener() {
               @Override
               public void onThrottledClick(View v) {
                  TextView message = binding.message;
                  // Toggles first and then reads the new state. Example: a message that is not
                  // selected becomes selected, and true is passed to onExclusionClick.
                  message.setSelected(!message.isSelected());
                  onExclusionClickListener.onExclusionClick(binding.message.isSelected());
               }
            });
         } else {
            this.binding.container.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Row for the "ALL" tab. Its bottom, middle and top rows are shown one at a time depending on
    * whether the item is a normal post, a sale or an auction.
    */
   public final class AllItemViewHolder extends RecyclerView.ViewHolder {
      private CollectibleItem item;
      private final ItemCollectibleAllBinding binding;

      public AllItemViewHolder(ItemCollectibleAllBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Shows a status label for sale items (reserved, completed or on sale) and for auction items
       * (running, closing soon or closed). Any other type, or a sale or auction whose detail
       * object is null, hides the label.
       */
      private void bindStatus(CollectibleItem item) {
         ItemCollectibleAllBinding binding = this.binding;
         int textRes;
         if (ItemSaleType.SELL.name().equals(item.getType())) {
            if (item.getSell() != null) {
               String status = item.getSell().getStatus();
               if ("RESERVED".equals(status)) {
                  binding.statusView.setVisibility(View.VISIBLE);
                  textRes = R.string.item_sell_reserving;
               } else if ("AFTER_SELL".equals(status)) {
                  binding.statusView.setVisibility(View.VISIBLE);
                  textRes = R.string.item_sell_transaction_completed;
               } else {
                  binding.statusView.setVisibility(View.VISIBLE);
                  textRes = R.string.item_sell_sale;
               }

               binding.setCategory(Utils.getStringById(context, textRes));
               return;
            }
         } else if (ItemSaleType.AUCTION.name().equals(item.getType()) && item.getAuction() != null) {
            // the auction counts as closing soon during its last day
            Calendar calendar = Calendar.getInstance();
            // Example: an auction ending at 12:00 on the 10th crosses the threshold at 12:00 on
            // the 9th, and from then on a running auction is labeled closing soon.
            calendar.setTime(item.getAuction().getEndDate());
            calendar.add(5, -1);
            Date closingSoonDate = calendar.getTime();
            boolean closingSoon = new Date().after(closingSoonDate);
            if ("ING_AUCTION".equals(item.getAuction().getStatus())) {
               binding.statusView.setVisibility(View.VISIBLE);
               if (closingSoon) {
                  textRes = R.string.item_auction_close_soon;
               } else {
                  textRes = R.string.item_auction_ing;
               }
            } else {
               binding.statusView.setVisibility(View.VISIBLE);
               textRes = R.string.item_auction_close_list;
            }

            binding.setCategory(Utils.getStringById(context, textRes));
            return;
         }

         binding.statusView.setVisibility(View.GONE);
      }

      /**
       * Fills the whole row from the item and sets every click listener again, so a recycled
       * holder never keeps a listener that points at a previous item.
       */
      public final void bind(CollectibleItem item) {
         this.item = item;
         ItemCollectibleAllBinding binding = this.binding;
         this.bindStatus(item);
         FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
         binding.setTitle(Utils.joinTitles(item.getBrandList()));
         binding.setLocation(item.getImageUrl());
         binding.titleView.setText(item.getDetail());
         // Applies the hashtag coloring to titleView after its text has been set.
         HashTagHelper.Creator.create(Utils.getColorResId(context, "bright_blue"), null, new char[0]).handle(binding.titleView);
         if (item.isImageMore()) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
         } else {
            binding.favoriteIcon.setVisibility(View.GONE);
         }

         binding.setStatus(item.getUser().getGrade());
         // An oval background combined with clipToOutline crops the profile image to a circle.
         binding.badge.setBackground(new ShapeDrawable(new OvalShape()));
         binding.badge.setClipToOutline(true);
         // A null or empty image string shows the bundled no-image drawable. Any other value is
         // passed to FwGlide.
         if (item.getUser().getImg() != null) {
            CharSequence profileImage = item.getUser().getImg();
            if (profileImage.length() != 0) {
               FwGlide.loadImage(context, item.getUser().getImg(), binding.badge, FwGlide.ImageType.imageItemCenterCrop);
            } else {
               item.getUser().getImg();
               binding.badge.setImageResource(R.drawable.img_profile_noimage);
            }
         } else {
            item.getUser().getImg();
            binding.badge.setImageResource(R.drawable.img_profile_noimage);
         }

         // Starts at 0 so that a sale item with no sell detail shows a formatted zero price.
         long price = 0L;
         if ("SELL".equals(item.getType())) {
            binding.bottomRow.setVisibility(View.GONE);
            binding.topRow.setVisibility(View.GONE);
            binding.middleRow.setVisibility(View.VISIBLE);
            if (item.getSell() != null) {
               price = item.getSell().getPrice();
            }

            binding.setCount(Utils.formatWon(price));
         } else if (!"AUCTION".equals(item.getType())) {
            binding.bottomRow.setVisibility(View.VISIBLE);
            binding.middleRow.setVisibility(View.GONE);
            binding.topRow.setVisibility(View.GONE);
            binding.setPrice(item.getLikeCountText());
            binding.setSubtitle(item.getCommentCountText());
            binding.countView.setSelected(item.isMyLike());
            binding.countView.setOnClickListener(new ThrottledClickListener() {
               @Override
               public void onThrottledClick(View v) {
                  // Liking needs a signed-in user. Without one, the sign-in popup is opened
                  // instead of calling onLikeClickListener.
                  if (UserSession.getInstance().hasCurrentUser()) {
                     onLikeClickListener.onLikeClick(item);
                  } else {
                     LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                  }

               }
            });
            binding.extraView.setOnClickListener(new ThrottledClickListener() {
               @Override
               public void onThrottledClick(View v) {
                  onCommentClickListener.onCommentClick(item);
               }
            });
         } else if (item.getAuction() != null) {
            binding.bottomRow.setVisibility(View.GONE);
            binding.middleRow.setVisibility(View.GONE);
            binding.topRow.setVisibility(View.VISIBLE);
            // The label shows the bid price only when a bid is above the start price. Example:
            // start 10000 with bid 0 shows the start-price label.
            if (item.getAuction().getBidPrice() > item.getAuction().getStartPrice()) {
               binding.tagView.setText(Utils.getStringById(context, R.string.item_auction_bid_price));
            } else {
               binding.tagView.setText(Utils.getStringById(context, R.string.item_auction_start_price));
            }

            long auctionPrice;
            if (item.getAuction().getStartPrice() <= 0L) {
               auctionPrice = 0L;
            } else {
               auctionPrice = item.getAuction().getStartPrice();
            }

            // The displayed price is the bid when it is positive, otherwise the start price when
            // it is positive, otherwise 0. Example: start 10000 and bid 15000 show 15000, while
            // start 10000 and bid 0 show 10000.
            if (item.getAuction().getBidPrice() > 0L) {
               auctionPrice = item.getAuction().getBidPrice();
            }

            binding.setCount(Utils.formatWon(auctionPrice));
         }

         // onItemClickListener must be set before the row is tapped, because it is called without
         // a null check.
         binding.container.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
               onItemClickListener.onItemClick(item);
            }
         });
      }

      /**
       * Cancels any Glide request that targets these views, so a load started for the previous
       * item cannot land in a recycled row.
       */
      public final void clearImages(RequestManager requestManager) {
         requestManager.clear(this.binding.container);
         requestManager.clear(this.binding.badge);
         requestManager.clear(this.binding.statusView);
         requestManager.clear(this.binding.middleRow);
         requestManager.clear(this.binding.bottomRow);
         requestManager.clear(this.binding.topRow);
      }

      /**
       * Flips the item's like state before redrawing, so the row shows the state after toggling.
       * Example: an item not liked by the user becomes liked, and the count text comes from
       * getLikeCountText after the toggle.
       */
      public final void updateLikeState(CollectibleItem item) {
         item.toggleLike();
         TextView likeView = this.binding.countView;
         likeView.setSelected(item.isMyLike());
         likeView.setText(item.getLikeCountText());
      }
   }

   /**
    * Row for tabs other than "ALL" and "SELL". Only the "NORMAL" item type gets the like and
    * comment row.
    */
   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      private CollectibleItem item;
      private final CollectibleItemBinding binding;

      public ItemViewHolder(CollectibleItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Like and comment actions are wired only for the "NORMAL" type. Other types hide that row
       * and drop its listeners.
       */
      public final void bind(CollectibleItem item) {
         this.item = item;
         CollectibleItemBinding binding = this.binding;
         // Here the item image is loaded into badge and the user image into icon, so clearImages
         // must clear both when the row is recycled.
         FwGlide.loadImage(context, item.getImageUrl(), binding.badge, FwGlide.ImageType.imageItemCenterCrop);
         binding.setTitle(Utils.joinTitles(item.getBrandList()));
         binding.setImageUrl(item.getImageUrl());
         binding.priceView.setText(item.getDetail());
         HashTagHelper.Creator.create(Utils.getColorResId(context, "bright_blue"), null, new char[0]).handle(binding.priceView);
         if (item.isImageMore()) {
            binding.thumbnail.setVisibility(View.VISIBLE);
         } else {
            binding.thumbnail.setVisibility(View.GONE);
         }

         binding.setStatus(item.getUser().getGrade());
         binding.icon.setBackground(new ShapeDrawable(new OvalShape()));
         binding.icon.setClipToOutline(true);
         // Same rule as the other rows: a null or empty profile image string falls back to the
         // no-image drawable.
         if (item.getUser().getImg() != null) {
            CharSequence profileImage = item.getUser().getImg();
            if (profileImage.length() != 0) {
               FwGlide.loadImage(context, item.getUser().getImg(), binding.icon, FwGlide.ImageType.imageItemCenterCrop);
            } else {
               item.getUser().getImg();
               binding.icon.setImageResource(R.drawable.img_profile_noimage);
            }
         } else {
            item.getUser().getImg();
            binding.icon.setImageResource(R.drawable.img_profile_noimage);
         }

         if ("NORMAL".equals(item.getType())) {
            binding.row3.setVisibility(View.VISIBLE);
            binding.setPrice(item.getLikeCountText());
            binding.setSubtitle(item.getCommentCountText());
            binding.statusView.setSelected(item.isMyLike());
            // Liking without a signed-in user opens the sign-in popup instead of calling the
            // listener.
            binding.statusView.setOnClickListener(new ThrottledClickListener() {
               @Override
               public void onThrottledClick(View v) {
                  if (UserSession.getInstance().hasCurrentUser()) {
                     onLikeClickListener.onLikeClick(item);
                  } else {
                     LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
                  }

               }
            });
            binding.subtitleView.setOnClickListener(new ThrottledClickListener() {
               @Override
               public void onThrottledClick(View v) {
                  onCommentClickListener.onCommentClick(item);
               }
            });
         } else {
            Log.d("COLLECTIVLE-ITEM", "non-normal type");
            binding.row3.setVisibility(View.GONE);
            // Removing the listeners matters because the holder may earlier have been bound to a
            // "NORMAL" item whose handlers still refer to that item.
            binding.statusView.setOnClickListener(null);
            binding.subtitleView.setOnClickListener(null);
         }

         binding.container.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
               onItemClickListener.onItemClick(item);
            }
         });
      }

      public final void clearImages(RequestManager requestManager) {
         requestManager.clear(this.binding.container);
         requestManager.clear(this.binding.row2);
         requestManager.clear(this.binding.icon);
         requestManager.clear(this.binding.statusView);
         requestManager.clear(this.binding.subtitleView);
      }

      /**
       * Toggles the item's like state and then redraws statusView from it. It is reached only
       * through refreshItem.
       */
      public final void updateLikeState(CollectibleItem item) {
         item.toggleLike();
         TextView statusView = this.binding.statusView;
         statusView.setSelected(item.isMyLike());
         statusView.setText(item.getLikeCountText());
      }
   }

   /**
    * Row for items in the "SELL" tab. It shows either an auction price row or a sell price row,
    * together with a status label.
    */
   public final class SellViewHolder extends RecyclerView.ViewHolder {
      private CollectibleItem item;
      private final CollectibleSellBinding binding;

      public SellViewHolder(CollectibleSellBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Uses the same status rules as AllItemViewHolder.bindStatus, but writes the text directly
       * into statusText instead of through a binding property.
       */
      private void bindStatus(CollectibleItem item) {
         CollectibleSellBinding binding = this.binding;
         TextView statusText;
         int textRes;
         if (ItemSaleType.SELL.name().equals(item.getType())) {
            if (item.getSell() != null) {
               String status = item.getSell().getStatus();
               if ("RESERVED".equals(status)) {
                  binding.statusText.setVisibility(View.VISIBLE);
                  statusText = binding.statusText;
                  textRes = R.string.item_sell_reserving;
               } else if ("AFTER_SELL".equals(status)) {
                  binding.statusText.setVisibility(View.VISIBLE);
                  statusText = binding.statusText;
                  textRes = R.string.item_sell_transaction_completed;
               } else {
                  binding.statusText.setVisibility(View.VISIBLE);
                  statusText = binding.statusText;
                  textRes = R.string.item_sell_sale;
               }

               statusText.setText(Utils.getStringById(context, textRes));
               return;
            }
         } else if (ItemSaleType.AUCTION.name().equals(item.getType()) && item.getAuction() != null) {
            // the auction counts as closing soon during its last day
            Calendar calendar = Calendar.getInstance();
            // Example: an auction ending at 18:00 on the 5th shows the closing-soon text from
            // 18:00 on the 4th while it is still "ING_AUCTION".
            calendar.setTime(item.getAuction().getEndDate());
            calendar.add(5, -1);
            Date closingSoonDate = calendar.getTime();
            boolean closingSoon = new Date().after(closingSoonDate);
            if ("ING_AUCTION".equals(item.getAuction().getStatus())) {
               binding.statusText.setVisibility(View.VISIBLE);
               statusText = binding.statusText;
               if (closingSoon) {
                  textRes = R.string.item_auction_close_soon;
               } else {
                  textRes = R.string.item_auction_ing;
               }
            } else {
               binding.statusText.setVisibility(View.VISIBLE);
               statusText = binding.statusText;
               textRes = R.string.item_auction_close_list;
            }

            statusText.setText(Utils.getStringById(context, textRes));
            return;
         }

         binding.statusText.setVisibility(View.GONE);
      }

      /**
       * Sets the click listener again on each bind so that it always refers to the item currently
       * shown.
       */
      public final void bind(CollectibleItem item) {
         this.item = item;
         CollectibleSellBinding binding = this.binding;
         this.bindStatus(item);
         FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
         binding.setTitle(Utils.joinTitles(item.getBrandList()));
         binding.setPrice(item.getImageUrl());
         binding.titleText.setText(item.getDetail());
         HashTagHelper.Creator.create(Utils.getColorResId(context, "bright_blue"), null, new char[0]).handle(binding.titleText);
         if (item.isImageMore()) {
            binding.highlight.setVisibility(View.VISIBLE);
         } else {
            binding.highlight.setVisibility(View.GONE);
         }

         binding.setStatus(item.getUser().getGrade());
         binding.profileIcon.setBackground(new ShapeDrawable(new OvalShape()));
         binding.profileIcon.setClipToOutline(true);
         if (item.getUser().getImg() != null) {
            CharSequence profileImage = item.getUser().getImg();
            if (profileImage.length() != 0) {
               FwGlide.loadImage(context, item.getUser().getImg(), binding.profileIcon, FwGlide.ImageType.imageItemCenterCrop);
            } else {
               item.getUser().getImg();
               binding.profileIcon.setImageResource(R.drawable.img_profile_noimage);
            }
         } else {
            item.getUser().getImg();
            binding.profileIcon.setImageResource(R.drawable.img_profile_noimage);
         }

         // Only "AUCTION" shows the auction row. Every other type, including "SELL", shows the
         // price row.
         if ("AUCTION".equals(item.getType())) {
            binding.priceRow.setVisibility(View.GONE);
            binding.auctionRow.setVisibility(View.VISIBLE);
            // With a null auction object the row is still shown, but the label and price keep the
            // text from the previous bind.
            if (item.getAuction() != null) {
               if (item.getAuction().getBidPrice() > item.getAuction().getStartPrice()) {
                  binding.auctionLabel.setText(Utils.getStringById(context, R.string.item_auction_bid_price));
               } else {
                  binding.auctionLabel.setText(Utils.getStringById(context, R.string.item_auction_start_price));
               }

               // The bid is preferred when it is positive, otherwise the start price when it is
               // positive, otherwise 0. Example: start 5000 and bid 7000 display 7000 with the
               // bid-price label.
               long auctionPrice = 0L;
               if (item.getAuction().getStartPrice() > 0L) {
                  auctionPrice = item.getAuction().getStartPrice();
               }

               if (item.getAuction().getBidPrice() > 0L) {
                  auctionPrice = item.getAuction().getBidPrice();
               }

               binding.auctionPrice.setText(Utils.formatWon(auctionPrice));
            }
         } else {
            binding.auctionRow.setVisibility(View.GONE);
            binding.priceRow.setVisibility(View.VISIBLE);
            // Stays 0 when the sell detail is null, so the row shows a formatted zero.
            long sellPrice = 0L;
            if (item.getSell() != null) {
               sellPrice = item.getSell().getPrice();
            }

            binding.setName(Utils.formatWon(sellPrice));
         }

         binding.container.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
               onItemClickListener.onItemClick(item);
            }
         });
      }

      /**
       * Called from onViewRecycled to cancel Glide requests on these views before the holder is
       * reused.
       */
      public final void clearImages(RequestManager requestManager) {
         requestManager.clear(this.binding.container);
         requestManager.clear(this.binding.row2);
         requestManager.clear(this.binding.statusText);
         requestManager.clear(this.binding.priceRow);
         requestManager.clear(this.binding.profileIcon);
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
