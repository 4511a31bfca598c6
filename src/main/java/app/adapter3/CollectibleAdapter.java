/*
 * Feeds a RecyclerView with collectible items and draws each row in one of four layouts, chosen by
 * the selected tab type: "ALL", "SELL", or anything else. The host hands over data through
 * onListLoaded, picks the tab with setSelectedType, and registers a fragment reference and four
 * click listeners that the rows call back into. getItemCount, getItemId and getItemViewType all
 * read selectedType, so in the "SELL" tab a header row sits at position 0 and items are shifted by
 * one. Binding a row five positions before the end asks the fragment to load more. Recycled rows
 * have their Glide requests cleared. updateItem refreshes the like state of a visible row through
 * its stable id.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import collectible.CollectibleFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.common.LinkRouter;
import app.common.TextColorApplier;
import app.common.ThrottledClickListener;

import app.constants.ItemSaleType;

import app.core.UserSession;

import app.databinding.CollectibleItemBinding;
import app.databinding.CollectibleSellBinding;
import app.databinding.ItemCollectibleAllBinding;
import app.databinding.TransactionExclusionBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.adapter4.ItemAdapterView;
import app.adapter4.ListCallback;

import app.model2.AuctionInfo;
import app.model2.CollectibleItem;

/**
 * Implements ItemAdapterView and ListCallback; onListLoaded is the ListCallback entry point that
 * replaces the data set.
 */
public final class CollectibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemAdapterView, ListCallback {

	/**
	 * Backing list shared by every holder; onListLoaded clears and refills this same instance
	 * rather than swapping it.
	 */
	private List<CollectibleItem> items = new ArrayList<>();

	public static final Companion Companion = new Companion(null);

	/**
	 * Set from the parent view in onCreateViewHolder, so holders may read it only after at least
	 * one holder was created; an unset value makes bind throw
	 * UninitializedPropertyAccessException.
	 */
	private Context context;

	/**
	 * Behaves like a Kotlin lateinit getter: it throws UninitializedPropertyAccessException when
	 * setCollectibleFragment was never called, so the trailing return null is never reached.
	 */
	public final WeakReference<CollectibleFragment> getCollectibleFragment() {
		WeakReference<CollectibleFragment> weakReference = this.collectibleFragment;
		if (weakReference != null) {
			return weakReference;
		}
		Intrinsics.throwUninitializedPropertyAccessException("collectibleFrag");
		return null;
	}

	// Clears the Glide requests of the holder while the fragment is still attached.
	@Override
	public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		super.onViewRecycled(viewHolder);
		// Glide.with needs a fragment that is still attached, so recycling while the fragment is
		// gone or detached skips the clear. Header holders match no branch because they load no
		// images.
		if (getCollectibleFragment().get() != null && !getCollectibleFragment().get().isDetached()) {
			CollectibleFragment collectibleFragment = getCollectibleFragment().get();
			Intrinsics.checkNotNull(collectibleFragment);
			RequestManager requestManager = Glide.with((Fragment) collectibleFragment);
			Intrinsics.checkNotNullExpressionValue(requestManager, "with(collectibleFrag.get()!!)");
			if (viewHolder instanceof AllViewHolder) {
				((AllViewHolder) viewHolder).clearGlide(requestManager);
			} else if (viewHolder instanceof ItemViewHolder) {
				((ItemViewHolder) viewHolder).clearGlide(requestManager);
			} else if (viewHolder instanceof SellViewHolder) {
				((SellViewHolder) viewHolder).clearGlide(requestManager);
			}
		}
	}

	/**
	 * Must be called before any holder is recycled, and before a row five from the end is bound,
	 * because both paths read the reference through getCollectibleFragment.
	 */
	public final void setCollectibleFragment(WeakReference<CollectibleFragment> weakReference) {
		Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
		this.collectibleFragment = weakReference;
	}

	/**
	 * Each listener setter here and below fills a field that the click handlers read; a click
	 * before the matching setter has run throws UninitializedPropertyAccessException instead of
	 * doing nothing.
	 */
	public final void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
		Intrinsics.checkNotNullParameter(onCommentClickListener, "listener");
		this.onCommentClickListener = onCommentClickListener;
	}

	public final void setOnExclusionClickListener(OnExclusionClickListener onExclusionClickListener) {
		Intrinsics.checkNotNullParameter(onExclusionClickListener, "listener");
		this.onExclusionClickListener = onExclusionClickListener;
	}

	public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
		this.onItemClickListener = onItemClickListener;
	}

	public final void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
		Intrinsics.checkNotNullParameter(onLikeClickListener, "listener");
		this.onLikeClickListener = onLikeClickListener;
	}

	/**
	 * Changes what getItemCount, getItemId and getItemViewType return but does not notify the
	 * adapter, so rows change only after the caller triggers a refresh, for example through
	 * onListLoaded.
	 */
	public final void setSelectedType(String str) {
		Intrinsics.checkNotNullParameter(str, "type");
		this.selectedType = str;
	}

	/**
	 * Public and left unset until setCollectibleFragment; it is read through
	 * getCollectibleFragment, which throws if this is still null. It is weak so the adapter does
	 * not keep the fragment alive.
	 */
	public WeakReference<CollectibleFragment> collectibleFragment;

	private OnCommentClickListener onCommentClickListener;

	private OnExclusionClickListener onExclusionClickListener;

	private OnItemClickListener onItemClickListener;

	private OnLikeClickListener onLikeClickListener;

	/**
	 * Tab key compared against "ALL" and "SELL"; any other string selects the ITEM_VIEW layout for
	 * every row.
	 */
	private String selectedType = "ALL";

	/**
	 * Captured in onAttachedToRecyclerView; updateItem does nothing while it is null.
	 */
	private RecyclerView recyclerView;

	/**
	 * Order matches ViewType's declaration order, so get(ordinal) in onCreateViewHolder returns
	 * the same constant whose ordinal getItemViewType returned.
	 */
	private ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(ViewType.HEADER_VIEW, ViewType.ALL_VIEW, ViewType.ITEM_VIEW, ViewType.SELL_VIEW);

	public interface OnItemClickListener {
		void onItemClick(CollectibleItem collectibleItem);
	}

	public interface OnExclusionClickListener {
		/**
		 * Receives the header toggle's new selected state, after the flip.
		 */
		void onExclusionClick(boolean selected);
	}

	public interface OnLikeClickListener {
		void onLikeClick(CollectibleItem collectibleItem);
	}

	public interface OnCommentClickListener {
		void onCommentClick(CollectibleItem collectibleItem);
	}

	/**
	 * Stable ids are what let updateItem find a visible row with findViewHolderForItemId.
	 */
	public CollectibleAdapter() {
		setHasStableIds(true);
	}

	/**
	 * Dispatches on holder class. ALL and ITEM holders bind items[i] directly, while SELL holders
	 * bind items[i - 1] because position 0 is the header. After any non-header bind, reaching the
	 * fifth position from the end triggers a reload.
	 */
	public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		if (viewHolder instanceof HeaderViewHolder) {
			((HeaderViewHolder) viewHolder).bind(this.selectedType);
			return;
		} else if (viewHolder instanceof AllViewHolder) {
			((AllViewHolder) viewHolder).bind(items.get(i));
			// The || short-circuits, so the fragment reference is read only at the trigger
			// position. For example, with 20 items the reload fires when position 15 is bound and
			// the fragment still exists.
			if (items.size() - 5 != i || getCollectibleFragment().get() == null) {
				return;
			}
		} else if (viewHolder instanceof ItemViewHolder) {
			((ItemViewHolder) viewHolder).bind(items.get(i));
			if (items.size() - 5 != i || getCollectibleFragment().get() == null) {
				return;
			}
		} else if (viewHolder instanceof SellViewHolder) {
			// Converts the adapter position to an item index. Position 1 maps to items[0]; the
			// clamp keeps a position of 0 from producing index -1.
			int i2 = i - 1;
			if (i2 < 0) {
				i2 = 0;
			}
			((SellViewHolder) viewHolder).bind(items.get(i2));
			// The trigger compares the adapter position, not the shifted index. With 20 items,
			// binding position 15 (which shows items[14]) fires the reload.
			if (items.size() - 5 != i || getCollectibleFragment().get() == null) {
				return;
			}
		} else {
			return;
		}
		// Close to the end of the list: ask the fragment for more items.
		CollectibleFragment collectibleFragment = getCollectibleFragment().get();
		Intrinsics.checkNotNull(collectibleFragment);
		collectibleFragment.reloadOnUiThread();
	}

	/**
	 * Only rows currently laid out are reached; an off-screen item is left for its next bind. ALL
	 * and ITEM rows are updated, while SELL and header rows are ignored.
	 */
	public final void updateItem(CollectibleItem collectibleItem) {
		Intrinsics.checkNotNullParameter(collectibleItem, "item");
		RecyclerView recyclerView = this.recyclerView;
		if (recyclerView != null) {
			Intrinsics.checkNotNull(recyclerView);
			// Looks the row up by the id that getItemId returned, which is why the constructor
			// enables stable ids.
			RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(collectibleItem.getId());
			if (viewHolder == null) {
				return;
			}
			if (viewHolder instanceof AllViewHolder) {
				((AllViewHolder) viewHolder).updateLike(collectibleItem);
			} else if (viewHolder instanceof ItemViewHolder) {
				((ItemViewHolder) viewHolder).updateLike(collectibleItem);
			}
		}
	}

	@Override
	public void onListLoaded(List<CollectibleItem> list) {
		Intrinsics.checkNotNullParameter(list, "items");
		this.items.clear();
		this.items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// In the sell tab the header adds one row, so 10 items give 11 rows. In the other tabs the
		// row count equals the item count, and an empty list shows nothing.
		return Intrinsics.areEqual(this.selectedType, "SELL") ? this.items.size() + 1 : this.items.size();
	}

	// In the sell tab position 0 is the header, so items are shifted by one.
	@Override
	public long getItemId(int i) {
		// Long.MIN_VALUE serves as the header's id so that it stays apart from the item ids in the
		// stable-id scheme.
		return Intrinsics.areEqual(this.selectedType, "SELL") ? (i == 0 ? Long.MIN_VALUE : this.items.get(i - 1).getId()) : this.items.get(i).getId();
	}

	@Override
	public int getItemViewType(int i) {
		// "ALL" gives ALL_VIEW at every position. "SELL" gives HEADER_VIEW at 0 and SELL_VIEW
		// elsewhere. Any other tab gives ITEM_VIEW. The ordinal is returned, and
		// onCreateViewHolder maps it back through viewTypes.
		return (Intrinsics.areEqual(this.selectedType, "ALL") ? ViewType.ALL_VIEW : Intrinsics.areEqual(this.selectedType, "SELL") ? i == 0 ? ViewType.HEADER_VIEW : ViewType.SELL_VIEW : ViewType.ITEM_VIEW).ordinal();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		// Stored for updateItem's holder lookup.
		this.recyclerView = recyclerView;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		bindItem(viewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		Context context = viewGroup.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "parent.context");
		// Overwritten on every holder creation; holders later read it for image loads, string
		// lookups and the sign-in route.
		this.context = context;
		// The int is the ordinal from getItemViewType, so it indexes viewTypes directly; ITEM_VIEW
		// falls to the default branch.
		ViewType viewType = this.viewTypes.get(i);
		switch (viewType) {
			case HEADER_VIEW: {
				TransactionExclusionBinding binding = TransactionExclusionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
				return new HeaderViewHolder(binding);
			}
			case ALL_VIEW: {
				ItemCollectibleAllBinding binding = ItemCollectibleAllBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
				return new AllViewHolder(binding);
			}
			case SELL_VIEW: {
				CollectibleSellBinding binding = CollectibleSellBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
				return new SellViewHolder(binding);
			}
			default: {
				CollectibleItemBinding binding = CollectibleItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
				return new ItemViewHolder(binding);
			}
		}
	}

	/**
	 * The layouts an adapter row can use. Only the ordinal is used by getItemViewType and
	 * onCreateViewHolder.
	 */
	public enum ViewType {
		HEADER_VIEW(0),
		ALL_VIEW(1),
		ITEM_VIEW(1),
		SELL_VIEW(1);

		/**
		 * The int argument is discarded, so two constants sharing a value still get distinct
		 * ordinals.
		 */
		ViewType(int value) {
		}
	}

	/**
	 * Row for tabs other than "ALL" and "SELL". It shows the thumbnail, tag titles, location,
	 * title, highlight badge, nickname with avatar, and like and comment controls for "NORMAL"
	 * items.
	 */
	public final class ItemViewHolder extends RecyclerView.ViewHolder {

		private final CollectibleItemBinding binding;

		private CollectibleItem currentItem;

		/**
		 * Cancels pending Glide loads on these views so a recycled row does not later receive an
		 * image meant for its previous item.
		 */
		public final void clearGlide(RequestManager requestManager) {
			Intrinsics.checkNotNullParameter(requestManager, "requestManager");
			requestManager.clear(this.binding.container);
			requestManager.clear(this.binding.row2);
			requestManager.clear(this.binding.icon);
			requestManager.clear(this.binding.statusView);
			requestManager.clear(this.binding.subtitleView);
		}

		/**
		 * Toggles the liked flag on the passed item itself, then shows the new state through
		 * statusView's selected flag and the item's price text.
		 */
		public final void updateLike(CollectibleItem collectibleItem) {
			Intrinsics.checkNotNullParameter(collectibleItem, "item");
			collectibleItem.toggleLike();
			TextView textView = this.binding.statusView;
			textView.setSelected(collectibleItem.isLiked());
			textView.setText(collectibleItem.getPriceText());
		}

		public ItemViewHolder(CollectibleItemBinding collectibleItemBinding) {
			super(collectibleItemBinding.getRoot());
			Intrinsics.checkNotNullParameter(collectibleItemBinding, "binding");
			this.binding = collectibleItemBinding;
		}

		/**
		 * Stores the item and draws every field. Click listeners capture this item, so each bind
		 * replaces the previous row's callbacks with new ones.
		 */
		public final void bind(final CollectibleItem collectibleItem) {
			Intrinsics.checkNotNullParameter(collectibleItem, "item");
			this.currentItem = collectibleItem;
			final CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			Context context = collectibleAdapter.context;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				context = null;
			}
			String imageUrl = collectibleItem.getImageUrl();
			ImageView imageView = this.binding.thumbnail;
			FwGlide.loadImage(context, imageUrl, imageView, FwGlide.ImageType.imageItemCenterCrop);
			this.binding.setTitle(Utils.joinTitles(collectibleItem.getTags()));
			this.binding.setImageUrl(collectibleItem.getLocation());
			this.binding.priceView.setText(collectibleItem.getTitle());
			Context colorContext = collectibleAdapter.context;
			if (colorContext == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				colorContext = null;
			}
			// Colors priceView with the color resource looked up by the name "bright_blue".
			new TextColorApplier(Utils.getColorResId(colorContext, "bright_blue"), null, new char[0]).apply(this.binding.priceView);
			if (collectibleItem.isHighlighted()) {
				this.binding.highlightBadge.setVisibility(View.VISIBLE);
			} else {
				this.binding.highlightBadge.setVisibility(View.GONE);
			}
			this.binding.setStatus(collectibleItem.getProfile().getNickname());
			ImageView imageView2 = this.binding.icon;
			OvalShape ovalShape = new OvalShape();
			// The oval background gives the view an oval outline, and clipToOutline then crops the
			// avatar image to that oval.
			imageView2.setBackground(new ShapeDrawable(ovalShape));
			this.binding.icon.setClipToOutline(true);
			Context context2 = null;
			// A null or zero-length profile URL shows the bundled placeholder; any other value is
			// loaded through FwGlide.
			if (collectibleItem.getProfile().getImageUrl() != null) {
				CharSequence profileImageUrl = collectibleItem.getProfile().getImageUrl();
				Intrinsics.checkNotNullExpressionValue(profileImageUrl, "item.getProfile().img");
				if (profileImageUrl.length() != 0) {
					Context context3 = collectibleAdapter.context;
					if (context3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context2 = context3;
					}
					FwGlide.loadImage(context2, collectibleItem.getProfile().getImageUrl(), this.binding.icon, FwGlide.ImageType.imageItemCenterCrop);
				} else {
					collectibleItem.getProfile().getImageUrl();
					this.binding.icon.setImageResource(R.drawable.img_profile_noimage);
				}
			} else {
				collectibleItem.getProfile().getImageUrl();
				this.binding.icon.setImageResource(R.drawable.img_profile_noimage);
			}
			// Only "NORMAL" items reveal row3 and get like and comment handlers; other types only
			// write a debug log here.
			if (Intrinsics.areEqual(collectibleItem.getType(), "NORMAL")) {
				this.binding.row3.setVisibility(View.VISIBLE);
				this.binding.setPriceText(collectibleItem.getPriceText());
				this.binding.setSubtitle(collectibleItem.getSubtitle());
				this.binding.statusView.setSelected(collectibleItem.isLiked());
				this.binding.statusView.setOnClickListener(new ThrottledClickListener() {
					@Override
					public void onThrottledClick(View view) {
						Intrinsics.checkNotNullParameter(view, "v");
						// A signed-in user's like goes to onLikeClickListener. Without a current
						// user the click opens the sign-in popup through LinkRouter, and no like
						// is reported.
						boolean hasCurrentUser = UserSession.getInstance().hasCurrentUser();
						if (hasCurrentUser) {
							OnLikeClickListener listener = collectibleAdapter.onLikeClickListener;
							if (listener == null) {
								Intrinsics.throwUninitializedPropertyAccessException("onLikeClickListener");
							}
							listener.onLikeClick(collectibleItem);
						} else {
							LinkRouter companion = LinkRouter.Companion.getInstance();
							Context signInContext = collectibleAdapter.context;
							if (signInContext == null) {
								Intrinsics.throwUninitializedPropertyAccessException("context");
								signInContext = null;
							}
							companion.startActivityOf(signInContext, new UINewSignInPopup());
						}
					}
				});
				this.binding.subtitleView.setOnClickListener(new ThrottledClickListener() {
					@Override
					public void onThrottledClick(View view) {
						Intrinsics.checkNotNullParameter(view, "v");
						OnCommentClickListener listener = collectibleAdapter.onCommentClickListener;
						if (listener == null) {
							Intrinsics.throwUninitializedPropertyAccessException("onCommentClickListener");
						}
						listener.onCommentClick(collectibleItem);
					}
				});
			} else {
				Log.d("COLLECTIVLE-ITEM", "non-normal type");
			}
			// Tapping anywhere on the row container reports the item to onItemClickListener,
			// whatever its type.
			this.binding.container.setOnClickListener(new ThrottledClickListener() {
				@Override
				public void onThrottledClick(View view) {
					Intrinsics.checkNotNullParameter(view, "v");
					OnItemClickListener listener = collectibleAdapter.onItemClickListener;
					if (listener == null) {
						Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
					}
					listener.onItemClick(collectibleItem);
				}
			});
		}
	}

	/**
	 * Row for the "ALL" tab. It shows a sale or auction status label and picks one of three
	 * sub-rows from the item type: a sale price, like and comment controls, or an auction price.
	 */
	public final class AllViewHolder extends RecyclerView.ViewHolder {

		private CollectibleItem currentItem;

		private final ItemCollectibleAllBinding binding;

		/**
		 * Sets the status label from the item's type and state. A "SELL" item with sale info shows
		 * reserved, completed or on-sale text. An "AUCTION" item with auction info shows
		 * in-progress, closing-soon or closed text. Every other case, including missing info,
		 * hides the label.
		 */
		private final void bindSaleStatus(CollectibleItem collectibleItem) {
			CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			Context context = null;
			int i;
			// Compares with ItemSaleType.SELL.name(), so the type string must match the enum
			// constant's name exactly.
			if (Intrinsics.areEqual(collectibleItem.getType(), ItemSaleType.SELL.name())) {
				if (collectibleItem.getSaleInfo() != null) {
					AuctionInfo saleInfo = collectibleItem.getSaleInfo();
					Intrinsics.checkNotNull(saleInfo);
					String status = saleInfo.getStatus();
					// "RESERVED" and "AFTER_SELL" get their own texts; any other status, null
					// included, shows the on-sale text.
					if (Intrinsics.areEqual(status, "RESERVED")) {
						this.binding.locationView.setVisibility(View.VISIBLE);
						Context context2 = collectibleAdapter.context;
						if (context2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context2;
						}
						i = R.string.item_sell_reserving;
					} else if (Intrinsics.areEqual(status, "AFTER_SELL")) {
						this.binding.locationView.setVisibility(View.VISIBLE);
						Context context3 = collectibleAdapter.context;
						if (context3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context3;
						}
						i = R.string.item_sell_transaction_completed;
					} else {
						this.binding.locationView.setVisibility(View.VISIBLE);
						Context context4 = collectibleAdapter.context;
						if (context4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context4;
						}
						i = R.string.item_sell_sale;
					}
					this.binding.setSaleStatus(Utils.getStringById(context, i));
					return;
				}
			} else if (Intrinsics.areEqual(collectibleItem.getType(), ItemSaleType.AUCTION.name()) && collectibleItem.getAuctionInfo() != null) {
				// The auction counts as closing soon during its last day.
				Calendar calendar = Calendar.getInstance();
				AuctionInfo auctionInfo = collectibleItem.getAuctionInfo();
				Intrinsics.checkNotNull(auctionInfo);
				// The end time is moved back by one calendar step, and isAfter becomes true once
				// the current time passes that shifted moment.
				calendar.setTime(auctionInfo.getEndTime());
				calendar.add(5, -1);
				boolean isAfter = new Date().after(calendar.getTime());
				AuctionInfo auctionInfo2 = collectibleItem.getAuctionInfo();
				Intrinsics.checkNotNull(auctionInfo2);
				// Only "ING_AUCTION" counts as running, and there isAfter picks closing-soon over
				// in-progress text; any other status shows the closed text.
				if (Intrinsics.areEqual(auctionInfo2.getStatus(), "ING_AUCTION")) {
					this.binding.locationView.setVisibility(View.VISIBLE);
					Context context5 = collectibleAdapter.context;
					if (context5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context = context5;
					}
					i = isAfter ? R.string.item_auction_close_soon : R.string.item_auction_ing;
				} else {
					this.binding.locationView.setVisibility(View.VISIBLE);
					Context context6 = collectibleAdapter.context;
					if (context6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context = context6;
					}
					i = R.string.item_auction_close_list;
				}
				this.binding.setSaleStatus(Utils.getStringById(context, i));
				return;
			}
			// Reached for non-sale, non-auction types and for sale or auction items whose info
			// object is null.
			this.binding.locationView.setVisibility(View.GONE);
		}

		/**
		 * Cancels Glide work on these views when the holder is recycled, through the adapter's
		 * onViewRecycled.
		 */
		public final void clearGlide(RequestManager requestManager) {
			Intrinsics.checkNotNullParameter(requestManager, "requestManager");
			requestManager.clear(this.binding.container);
			requestManager.clear(this.binding.favoriteIcon);
			requestManager.clear(this.binding.locationView);
			requestManager.clear(this.binding.extraView);
			requestManager.clear(this.binding.footerRow);
			requestManager.clear(this.binding.topRow);
		}

		/**
		 * Same toggle-then-redraw as the item row, but the state is shown on countView.
		 */
		public final void updateLike(CollectibleItem collectibleItem) {
			Intrinsics.checkNotNullParameter(collectibleItem, "item");
			collectibleItem.toggleLike();
			TextView textView = this.binding.countView;
			textView.setSelected(collectibleItem.isLiked());
			textView.setText(collectibleItem.getPriceText());
		}

		public AllViewHolder(ItemCollectibleAllBinding itemCollectibleAllBinding) {
			super(itemCollectibleAllBinding.getRoot());
			Intrinsics.checkNotNullParameter(itemCollectibleAllBinding, "binding");
			this.binding = itemCollectibleAllBinding;
		}

		/**
		 * Draws the status label first, then the common fields, then exactly one of extraView,
		 * footerRow or topRow. The choice depends on whether the type is "SELL", "AUCTION", or
		 * anything else.
		 */
		public final void bind(final CollectibleItem collectibleItem) {
			Context context;
			Intrinsics.checkNotNullParameter(collectibleItem, "item");
			this.currentItem = collectibleItem;
			final CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			bindSaleStatus(collectibleItem);
			Context context2 = collectibleAdapter.context;
			Context context3 = null;
			if (context2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				context2 = null;
			}
			String imageUrl = collectibleItem.getImageUrl();
			ImageView imageView = this.binding.badge;
			FwGlide.loadImage(context2, imageUrl, imageView, FwGlide.ImageType.imageItemCenterCrop);
			this.binding.setTitle(Utils.joinTitles(collectibleItem.getTags()));
			this.binding.setLocation(collectibleItem.getLocation());
			this.binding.statusView.setText(collectibleItem.getTitle());
			Context colorContext = collectibleAdapter.context;
			if (colorContext == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				colorContext = null;
			}
			new TextColorApplier(Utils.getColorResId(colorContext, "bright_blue"), null, new char[0]).apply(this.binding.statusView);
			if (collectibleItem.isHighlighted()) {
				this.binding.thumbnail.setVisibility(View.VISIBLE);
			} else {
				this.binding.thumbnail.setVisibility(View.GONE);
			}
			this.binding.setCount(collectibleItem.getProfile().getNickname());
			ImageView imageView2 = this.binding.favoriteIcon;
			OvalShape ovalShape = new OvalShape();
			imageView2.setBackground(new ShapeDrawable(ovalShape));
			this.binding.favoriteIcon.setClipToOutline(true);
			if (collectibleItem.getProfile().getImageUrl() != null) {
				CharSequence profileImageUrl = collectibleItem.getProfile().getImageUrl();
				Intrinsics.checkNotNullExpressionValue(profileImageUrl, "item.getProfile().img");
				if (profileImageUrl.length() != 0) {
					Context context4 = collectibleAdapter.context;
					if (context4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
						context = null;
					} else {
						context = context4;
					}
					ImageView imageView3 = this.binding.favoriteIcon;
					FwGlide.loadImage(context, collectibleItem.getProfile().getImageUrl(), imageView3, FwGlide.ImageType.imageItemCenterCrop);
				} else {
					collectibleItem.getProfile().getImageUrl();
					this.binding.favoriteIcon.setImageResource(R.drawable.img_profile_noimage);
				}
			} else {
				collectibleItem.getProfile().getImageUrl();
				this.binding.favoriteIcon.setImageResource(R.drawable.img_profile_noimage);
			}
			// Compares with the literal "SELL", where bindSaleStatus uses
			// ItemSaleType.SELL.name().
			boolean isSell = Intrinsics.areEqual(collectibleItem.getType(), "SELL");
			long price = 0L;
			if (isSell) {
				this.binding.footerRow.setVisibility(View.GONE);
				this.binding.topRow.setVisibility(View.GONE);
				this.binding.extraView.setVisibility(View.VISIBLE);
				if (collectibleItem.getSaleInfo() != null) {
					AuctionInfo saleInfo = collectibleItem.getSaleInfo();
					Intrinsics.checkNotNull(saleInfo);
					price = saleInfo.getPrice();
				}
				// Missing sale info leaves price at 0, so the row shows the formatted zero amount.
				this.binding.setPrice(Utils.formatWon(price));
			} else if (!Intrinsics.areEqual(collectibleItem.getType(), "AUCTION")) {
				// Neither "SELL" nor "AUCTION": only the footer row with likes and comments shows,
				// and its handlers behave as in ItemViewHolder.
				this.binding.footerRow.setVisibility(View.VISIBLE);
				this.binding.extraView.setVisibility(View.GONE);
				this.binding.topRow.setVisibility(View.GONE);
				this.binding.setStatus(collectibleItem.getPriceText());
				this.binding.setSubtitle(collectibleItem.getSubtitle());
				this.binding.countView.setSelected(collectibleItem.isLiked());
				this.binding.countView.setOnClickListener(new ThrottledClickListener() {
					@Override
					public void onThrottledClick(View view) {
						Intrinsics.checkNotNullParameter(view, "v");
						boolean hasCurrentUser = UserSession.getInstance().hasCurrentUser();
						if (hasCurrentUser) {
							OnLikeClickListener listener = collectibleAdapter.onLikeClickListener;
							if (listener == null) {
								Intrinsics.throwUninitializedPropertyAccessException("onLikeClickListener");
							}
							listener.onLikeClick(collectibleItem);
						} else {
							LinkRouter companion = LinkRouter.Companion.getInstance();
							Context signInContext = collectibleAdapter.context;
							if (signInContext == null) {
								Intrinsics.throwUninitializedPropertyAccessException("context");
								signInContext = null;
							}
							companion.startActivityOf(signInContext, new UINewSignInPopup());
						}
					}
				});
				this.binding.categoryView.setOnClickListener(new ThrottledClickListener() {
					@Override
					public void onThrottledClick(View view) {
						Intrinsics.checkNotNullParameter(view, "v");
						OnCommentClickListener listener = collectibleAdapter.onCommentClickListener;
						if (listener == null) {
							Intrinsics.throwUninitializedPropertyAccessException("onCommentClickListener");
						}
						listener.onCommentClick(collectibleItem);
					}
				});
			} else if (collectibleItem.getAuctionInfo() != null) {
				// An "AUCTION" item shows the top row; with null auction info none of the three
				// rows is touched here.
				this.binding.footerRow.setVisibility(View.GONE);
				this.binding.extraView.setVisibility(View.GONE);
				this.binding.topRow.setVisibility(View.VISIBLE);
				AuctionInfo auctionInfo = collectibleItem.getAuctionInfo();
				Intrinsics.checkNotNull(auctionInfo);
				// The label reads "bid price" only when the bid exceeds the start price; an equal
				// or lower bid keeps the "start price" label.
				if (auctionInfo.getBidPrice() > auctionInfo.getStartPrice()) {
					TextView textView = this.binding.titleView;
					Context context5 = collectibleAdapter.context;
					if (context5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context3 = context5;
					}
					textView.setText(Utils.getStringById(context3, R.string.item_auction_bid_price));
				} else {
					TextView textView2 = this.binding.titleView;
					Context context6 = collectibleAdapter.context;
					if (context6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context3 = context6;
					}
					textView2.setText(Utils.getStringById(context3, R.string.item_auction_start_price));
				}
				// A bid price, once there is one, replaces the start price.
				long costSum = auctionInfo.getStartPrice() > 0 ? 0 + auctionInfo.getStartPrice() : 0L;
				// A positive bid overrides the start price. For example, start 10000 and bid 0
				// show 10000, while start 10000 and bid 15000 show 15000. A non-positive start
				// with no bid shows 0.
				if (auctionInfo.getBidPrice() > 0) {
					costSum = auctionInfo.getBidPrice();
				}
				this.binding.setPrice(Utils.formatWon(costSum));
			}
			// Every row type reports a tap on its container to onItemClickListener.
			this.binding.container.setOnClickListener(new ThrottledClickListener() {
				@Override
				public void onThrottledClick(View view) {
					Intrinsics.checkNotNullParameter(view, "v");
					OnItemClickListener listener = collectibleAdapter.onItemClickListener;
					if (listener == null) {
						Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
					}
					listener.onItemClick(collectibleItem);
				}
			});
		}
	}

	/**
	 * Header row at position 0 of the sell tab. It holds the exclusion toggle.
	 */
	public final class HeaderViewHolder extends RecyclerView.ViewHolder {

		private final TransactionExclusionBinding binding;

		public HeaderViewHolder(TransactionExclusionBinding transactionExclusionBinding) {
			super(transactionExclusionBinding.getRoot());
			Intrinsics.checkNotNullParameter(transactionExclusionBinding, "binding");
			this.binding = transactionExclusionBinding;
		}

		/**
		 * Only "SELL" shows the toggle layout. Since getItemViewType creates headers only in that
		 * tab, the hide branch applies only if bind is called with another tab type.
		 */
		public final void bind(String str) {
			Intrinsics.checkNotNullParameter(str, "selectedTabType");
			final TransactionExclusionBinding transactionExclusionBinding = this.binding;
			final CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			if (Intrinsics.areEqual(str, "SELL")) {
				transactionExclusionBinding.exclusionLayout.setVisibility(View.VISIBLE);
				transactionExclusionBinding.exclusionButton.setOnClickListener(new ThrottledClickListener() {
					@Override
					public void onThrottledClick(View view) {
						Intrinsics.checkNotNullParameter(view, "v");
						// Flips the button's selected state, then reports the new value. An
						// unselected button, once clicked, becomes selected and sends
						// onExclusionClick(true).
						TextView textView = transactionExclusionBinding.exclusionButton;
						textView.setSelected(!textView.isSelected());
						OnExclusionClickListener listener = collectibleAdapter.onExclusionClickListener;
						if (listener == null) {
							Intrinsics.throwUninitializedPropertyAccessException("onExclusionClickListener");
						}
						listener.onExclusionClick(transactionExclusionBinding.exclusionButton.isSelected());
					}
				});
				return;
			}
			transactionExclusionBinding.exclusionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Row for the "SELL" tab. It binds items[position - 1] and shows either an auction row or a
	 * sale row below the common fields.
	 */
	public final class SellViewHolder extends RecyclerView.ViewHolder {

		private CollectibleItem currentItem;

		private final CollectibleSellBinding binding;

		public SellViewHolder(CollectibleSellBinding collectibleSellBinding) {
			super(collectibleSellBinding.getRoot());
			Intrinsics.checkNotNullParameter(collectibleSellBinding, "binding");
			this.binding = collectibleSellBinding;
		}

		/**
		 * Mirrors AllViewHolder.bindSaleStatus with the same branches and texts, but writes
		 * straight into statusLabel instead of through a binding setter.
		 */
		private final void bindSaleStatus(CollectibleItem collectibleItem) {
			CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			Context context = null;
			TextView textView;
			int i;
			if (Intrinsics.areEqual(collectibleItem.getType(), ItemSaleType.SELL.name())) {
				if (collectibleItem.getSaleInfo() != null) {
					AuctionInfo saleInfo = collectibleItem.getSaleInfo();
					Intrinsics.checkNotNull(saleInfo);
					String status = saleInfo.getStatus();
					if (Intrinsics.areEqual(status, "RESERVED")) {
						this.binding.statusLabel.setVisibility(View.VISIBLE);
						textView = this.binding.statusLabel;
						Context context2 = collectibleAdapter.context;
						if (context2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context2;
						}
						i = R.string.item_sell_reserving;
					} else if (Intrinsics.areEqual(status, "AFTER_SELL")) {
						this.binding.statusLabel.setVisibility(View.VISIBLE);
						textView = this.binding.statusLabel;
						Context context3 = collectibleAdapter.context;
						if (context3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context3;
						}
						i = R.string.item_sell_transaction_completed;
					} else {
						this.binding.statusLabel.setVisibility(View.VISIBLE);
						textView = this.binding.statusLabel;
						Context context4 = collectibleAdapter.context;
						if (context4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context = context4;
						}
						i = R.string.item_sell_sale;
					}
					textView.setText(Utils.getStringById(context, i));
					return;
				}
			} else if (Intrinsics.areEqual(collectibleItem.getType(), ItemSaleType.AUCTION.name()) && collectibleItem.getAuctionInfo() != null) {
				// The auction counts as closing soon during its last day.
				Calendar calendar = Calendar.getInstance();
				AuctionInfo auctionInfo = collectibleItem.getAuctionInfo();
				Intrinsics.checkNotNull(auctionInfo);
				calendar.setTime(auctionInfo.getEndTime());
				calendar.add(5, -1);
				// Same shifted-end test as in AllViewHolder: isAfter turns true once the current
				// time passes the end time minus one calendar step.
				boolean isAfter = new Date().after(calendar.getTime());
				AuctionInfo auctionInfo2 = collectibleItem.getAuctionInfo();
				Intrinsics.checkNotNull(auctionInfo2);
				if (Intrinsics.areEqual(auctionInfo2.getStatus(), "ING_AUCTION")) {
					this.binding.statusLabel.setVisibility(View.VISIBLE);
					textView = this.binding.statusLabel;
					Context context5 = collectibleAdapter.context;
					if (context5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context = context5;
					}
					i = isAfter ? R.string.item_auction_close_soon : R.string.item_auction_ing;
				} else {
					this.binding.statusLabel.setVisibility(View.VISIBLE);
					textView = this.binding.statusLabel;
					Context context6 = collectibleAdapter.context;
					if (context6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
					} else {
						context = context6;
					}
					i = R.string.item_auction_close_list;
				}
				textView.setText(Utils.getStringById(context, i));
				return;
			}
			// Hidden for other types and for sale or auction items missing their info object.
			this.binding.statusLabel.setVisibility(View.GONE);
		}

		/**
		 * Cancels Glide requests on these views before the holder is reused.
		 */
		public final void clearGlide(RequestManager requestManager) {
			Intrinsics.checkNotNullParameter(requestManager, "requestManager");
			requestManager.clear(this.binding.container);
			requestManager.clear(this.binding.infoRow);
			requestManager.clear(this.binding.statusLabel);
			requestManager.clear(this.binding.saleRow);
			requestManager.clear(this.binding.profileIcon);
		}

		/**
		 * Draws the status label, the common fields and the avatar. It then shows the auction row
		 * for "AUCTION" items and the sale row for every other type, before wiring the container
		 * tap.
		 */
		public final void bind(final CollectibleItem collectibleItem) {
			Intrinsics.checkNotNullParameter(collectibleItem, "item");
			this.currentItem = collectibleItem;
			final CollectibleAdapter collectibleAdapter = CollectibleAdapter.this;
			bindSaleStatus(collectibleItem);
			Context context = collectibleAdapter.context;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				context = null;
			}
			String imageUrl = collectibleItem.getImageUrl();
			ImageView imageView = this.binding.thumbnail;
			FwGlide.loadImage(context, imageUrl, imageView, FwGlide.ImageType.imageItemCenterCrop);
			// The binding setters are used as named: setPrice receives the joined tags, setName
			// the location, and setStatus below receives the formatted sale price.
			this.binding.setPrice(Utils.joinTitles(collectibleItem.getTags()));
			this.binding.setName(collectibleItem.getLocation());
			this.binding.titleView.setText(collectibleItem.getTitle());
			Context colorContext = collectibleAdapter.context;
			if (colorContext == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				colorContext = null;
			}
			new TextColorApplier(Utils.getColorResId(colorContext, "bright_blue"), null, new char[0]).apply(this.binding.titleView);
			if (collectibleItem.isHighlighted()) {
				this.binding.highlightBadge.setVisibility(View.VISIBLE);
			} else {
				this.binding.highlightBadge.setVisibility(View.GONE);
			}
			this.binding.setSeller(collectibleItem.getProfile().getNickname());
			ImageView imageView2 = this.binding.profileIcon;
			OvalShape ovalShape = new OvalShape();
			imageView2.setBackground(new ShapeDrawable(ovalShape));
			this.binding.profileIcon.setClipToOutline(true);
			Context context2 = null;
			if (collectibleItem.getProfile().getImageUrl() != null) {
				CharSequence profileImageUrl = collectibleItem.getProfile().getImageUrl();
				Intrinsics.checkNotNullExpressionValue(profileImageUrl, "item.getProfile().img");
				if (profileImageUrl.length() != 0) {
					Context context3 = collectibleAdapter.context;
					if (context3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("context");
						context3 = null;
					}
					FwGlide.loadImage(context3, collectibleItem.getProfile().getImageUrl(), this.binding.profileIcon, FwGlide.ImageType.imageItemCenterCrop);
				} else {
					collectibleItem.getProfile().getImageUrl();
					this.binding.profileIcon.setImageResource(R.drawable.img_profile_noimage);
				}
			} else {
				collectibleItem.getProfile().getImageUrl();
				this.binding.profileIcon.setImageResource(R.drawable.img_profile_noimage);
			}
			// The auction row shows the label and price only when auction info exists; otherwise
			// the row is visible but its texts are not set in this bind.
			if (Intrinsics.areEqual(collectibleItem.getType(), "AUCTION")) {
				this.binding.saleRow.setVisibility(View.GONE);
				this.binding.auctionRow.setVisibility(View.VISIBLE);
				if (collectibleItem.getAuctionInfo() != null) {
					AuctionInfo auctionInfo = collectibleItem.getAuctionInfo();
					Intrinsics.checkNotNull(auctionInfo);
					if (auctionInfo.getBidPrice() > auctionInfo.getStartPrice()) {
						TextView textView = this.binding.auctionLabelView;
						Context context4 = collectibleAdapter.context;
						if (context4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context2 = context4;
						}
						textView.setText(Utils.getStringById(context2, R.string.item_auction_bid_price));
					} else {
						TextView textView2 = this.binding.auctionLabelView;
						Context context5 = collectibleAdapter.context;
						if (context5 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("context");
						} else {
							context2 = context5;
						}
						textView2.setText(Utils.getStringById(context2, R.string.item_auction_start_price));
					}
					// A bid price, once there is one, replaces the start price.
					long costSum = auctionInfo.getStartPrice() > 0 ? 0 + auctionInfo.getStartPrice() : 0L;
					// A positive bid replaces the start price. For example, start 5000 with bid 0
					// shows 5000, and start 5000 with bid 8000 shows 8000.
					if (auctionInfo.getBidPrice() > 0) {
						costSum = auctionInfo.getBidPrice();
					}
					this.binding.auctionPriceView.setText(Utils.formatWon(costSum));
				}
			} else {
				// Any non-auction type, not only "SELL", takes the sale row; missing sale info
				// shows the formatted 0.
				this.binding.auctionRow.setVisibility(View.GONE);
				this.binding.saleRow.setVisibility(View.VISIBLE);
				CollectibleSellBinding collectibleSellBinding = this.binding;
				long costSum2 = 0;
				if (collectibleItem.getSaleInfo() != null) {
					AuctionInfo saleInfo = collectibleItem.getSaleInfo();
					Intrinsics.checkNotNull(saleInfo);
					costSum2 = saleInfo.getPrice();
				}
				collectibleSellBinding.setStatus(Utils.formatWon(costSum2));
			}
			// Reports the bound item on a container tap, like the other row types.
			this.binding.container.setOnClickListener(new ThrottledClickListener() {
				@Override
				public void onThrottledClick(View view) {
					Intrinsics.checkNotNullParameter(view, "v");
					OnItemClickListener listener = collectibleAdapter.onItemClickListener;
					if (listener == null) {
						Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
					}
					listener.onItemClick(collectibleItem);
				}
			});
		}
	}

	/**
	 * Holds no members; it exists only as the static Companion instance.
	 */
	public static final class Companion {

		private Companion() {
		}

		/**
		 * The marker argument is ignored; this constructor only delegates to the private one so
		 * the static field can be created.
		 */
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
