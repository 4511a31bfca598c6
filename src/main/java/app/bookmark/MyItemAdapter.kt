/*
 * Shows a user's content items in one RecyclerView: a tab row at the top, a collection summary row
 * under it on the normal tab, and then item rows whose layout depends on the selected tab and on
 * list or grid mode. getItemCount, getItemId, getItemViewType and bindItem all share the same
 * position layout. Position 0 is the tab row; with selectType 0, position 1 is the summary and
 * items start at 2; with any other selectType, items start at 1. Data arrives through appendItems,
 * setPriceInfo, applySelectType and updateItemCount, and refresh then rebinds every row. When
 * there are no items, an empty ContentItem is added as an empty-state marker and the holders show
 * an upload prompt instead of content. Clicks go out through lateinit listener interfaces, so
 * every setter must run before rows are bound or clicked.
 */
package app.bookmark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.databinding.ListMyItemCollectionPropertyBinding;
import app.databinding.MyItemImageItemBinding;
import app.databinding.ItemMyItemBinding;
import app.databinding.ListMyItemInfoBinding;
import app.databinding.MyItemTabItemBinding;

import app.model2.ContentItem;
import app.model2.ItemCount;

import app.common.GlobalState;
import app.common.ThrottledClickListener;
import app.common.LinkRouter;

import app.constants.ItemSaleStatus;
import app.constants.ItemSaleType;

import app.contract.MyItemDataListener;
import app.contract.MyItemViewListener;

import app.core.UserSession;

import app.myitem.MyItemFragment;

/**
 * Implements the data and view listener contracts so callers can push items, price info and the
 * selected tab into the adapter; none of those calls notify the RecyclerView except refresh.
 */
class MyItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyItemDataListener, MyItemViewListener {
    /**
     * The position argument is the index into itemList that the holder was bound with, not the
     * adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ContentItem?, id: Int, position: Int)
    }

    interface OnCommentClickListener {
        fun onCommentClick(item: ContentItem?)
    }

    /**
     * Receives the name of an ItemSaleType constant: NORMAL from the image and list placeholders,
     * SELL from the sell placeholder, and AUCTION from the auction placeholder.
     */
    interface OnItemCreateClickListener {
        fun onItemCreate(itemSaleType: String?)
    }

    /**
     * isChecked is the checkbox state after the tap; the item's own like flag is not changed at
     * this point.
     */
    interface OnLikeCheckListener {
        fun onLikeCheck(item: ContentItem?, position: Int, isChecked: Boolean)
    }

    /**
     * isChecked is the new list-mode state, which has already been copied into isListMode when
     * this is called.
     */
    interface OnListBtnClickListener {
        fun onListBtnClick(isChecked: Boolean)
    }

    /**
     * The tab rows here only send 0 (normal) or 1 (sell); applySelectType can also set 2
     * (auction).
     */
    interface OnTabClickListener {
        fun onTabSelected(selectType: Int)
    }

    interface OnTalkExistProductClickListener {
        fun onTalkExistProductClick()
    }

    /**
     * percent is the formatted percentage text with any minus sign removed, captured when the
     * summary row was bound.
     */
    interface OnPropertyPopupClickListener {
        fun onPropertyPopupClick(view: View?, percent: String?)
    }

    /**
     * The view type ids given to RecyclerView are these constants' ordinals (0 to 5), and
     * onCreateViewHolder maps them back through viewTypeList, so that list must stay in the same
     * order as the constants.
     */
    enum class ViewType(type: Int) {
        ITEM_TAB_VIEW(0),
        COLLECTION_PROPERTY_VIEW(1),
        ITEM_IMAGE_VIEW(2),
        ITEM_LIST_VIEW(2),
        ITEM_SELL_VIEW(2),
        ITEM_AUCTION_VIEW(2),
    }

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any holder binds and reads
     * it.
     */
    private lateinit var context: Context
    /**
     * Item rows in display order; an entry whose id is -1 is treated as the empty-state marker by
     * the checks in the holders.
     */
    private var itemList = ArrayList<ContentItem?>()
    /**
     * Weak reference to the owning fragment, used to ask for more items near the end of the list;
     * setUiMyItem must be called before any item row binds.
     */
    private lateinit var uiMyItem: WeakReference<MyItemFragment>
    private var isShowListFrame = false
    /**
     * True while itemList holds only the empty-state marker that appendItems or bindItem added.
     */
    private var isPlaceholderShown = false
    /**
     * Chooses between the list layout and the image grid for items on tab 0; the summary row's
     * button toggles it.
     */
    private var isListMode = false
    /**
     * Adapter position of the most recent bind, exposed through getLastBoundPosition.
     */
    private var lastBoundPosition = 0
    /**
     * 0 is the normal tab, 1 is sell and 2 is auction; it sets both the header row count and the
     * offset from adapter position to itemList index.
     */
    private var selectType = 0
    /**
     * Raw total price and percent strings from setPriceInfo; they are formatted only when the
     * summary row binds.
     */
    private var totalPrice = ""
    private var percent = ""
    /**
     * The latest counts for the tab row, kept so that rebinding the tab row shows current numbers.
     */
    private var itemCount = ItemCount()
    /**
     * Non-null only while attached; used to find visible holders for in-place updates without a
     * full rebind.
     */
    private var currentRecyclerView: RecyclerView? = null
    /**
     * Each listener below is lateinit; a click or bind that reaches one before its setter ran
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onListBtnClickListener: OnListBtnClickListener
    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var onPropertyPopupClickListener: OnPropertyPopupClickListener
    private lateinit var onCommentClickListener: OnCommentClickListener
    private lateinit var onLikeCheckListener: OnLikeCheckListener
    private lateinit var onTabClickListener: OnTabClickListener
    private lateinit var onItemCreateClickListener: OnItemCreateClickListener
    private lateinit var onItemTalkExistProductClickListener: OnTalkExistProductClickListener

    /**
     * Indexed by view type id; its order must match the ViewType ordinals.
     */
    private val viewTypeList = arrayListOf(
        ViewType.ITEM_TAB_VIEW,
        ViewType.COLLECTION_PROPERTY_VIEW,
        ViewType.ITEM_IMAGE_VIEW,
        ViewType.ITEM_LIST_VIEW,
        ViewType.ITEM_SELL_VIEW,
        ViewType.ITEM_AUCTION_VIEW
    )

    /**
     * Stable ids let updateItem find a visible holder with findViewHolderForItemId, using the ids
     * from getItemId.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Header rows plus items, plus one empty-state row when there are no items. Example: tab 0
     * with 3 items gives 2 + 0 + 3 = 5 (tab, summary, three items); tab 1 with no items gives 1 +
     * 1 + 0 = 2. Once bindItem adds the marker, the list size becomes 1 and the total is still 2.
     */
    override fun getItemCount(): Int {
        val addEmptyView = if (selectType > 0) 1 else 2
        val emptyCount = if(itemList.size == 0) 1 else 0
        return addEmptyView + emptyCount + itemList.size
    }

    /**
     * The tab row gets -1 and the tab 0 summary gets -2; item rows get their item's id after the
     * same header offset that bindItem uses. Example: tab 0, position 4 maps to itemList[2].
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            -1
        } else {
            if(selectType == 0) {
                if(position == 1) {
                    return -2
                }
            }

            // Subtracts the header row count (1 on sell/auction, 2 on normal), with the index
            // clamped at 0.
            val itemPosition = if (selectType > 0) {
                if ((position - 1) < 0) {
                    0
                } else {
                    position - 1
                }
            } else {
                if ((position - 2) < 0) {
                    0
                } else {
                    position - 2
                }
            }

            // With no items, every row reports -1.
            if (itemList.size > 0) {
                itemList[itemPosition]!!.getId().toLong()
            } else {
                -1
            }
        }
    }

    /**
     * Returns the ordinal of the chosen ViewType, so it must stay consistent with the viewTypeList
     * lookup in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (position == 0) -> {
                viewTypeList[0]
            }
            (selectType == 0 && position == 1) -> {
                // Position 1 of the normal tab always holds the collection summary
                if (itemList.isEmpty() && itemList.isNotEmpty() && itemList[0]!!.getId() == -1) {
                    if (isListMode) {
                        viewTypeList[3]
                    } else {
                        viewTypeList[2]
                    }
                } else {
                    viewTypeList[1]
                }
            }

            else -> {
                // Item rows use the sell layout on tab 1 and the auction layout on tab 2, and on
                // tab 0 they use the list or image layout depending on isListMode; any other
                // selectType falls back to the sell layout.
                when (selectType) {
                    1 -> {
                        viewTypeList[4]
                    }
                    2 -> {
                        viewTypeList[5]
                    }
                    0 -> {
                        if (isListMode) {
                            viewTypeList[3]
                        } else {
                            viewTypeList[2]
                        }
                    }
                    else -> {
                        viewTypeList[4]
                    }
                }
            }
        }.ordinal
    }

    /**
     * Kept so that updateItem and updateItemCount can reach visible holders.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = recyclerView
    }

    /**
     * Records the position before binding so getLastBoundPosition reflects the most recent bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        lastBoundPosition = position
        bindItem(holder, position)
    }

    /**
     * Sell and auction rows inflate the same ItemMyItemBinding layout but use different holders,
     * so the two tabs fill it differently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewTypeList[viewType]) {
            ViewType.ITEM_TAB_VIEW -> {
                TabViewHolder(MyItemTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.COLLECTION_PROPERTY_VIEW -> {
                CollectionPropertyViewHolder(ListMyItemCollectionPropertyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ITEM_IMAGE_VIEW -> {
                ItemImageViewHolder(MyItemImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ITEM_LIST_VIEW -> {
                ItemListViewHolder(ListMyItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ITEM_SELL_VIEW -> {
                ItemSellViewHolder(ItemMyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ITEM_AUCTION_VIEW -> {
                ItemAuctionViewHolder(ItemMyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Clearing this makes updateItem and updateItemCount do nothing while the adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = null
    }

    /**
     * Two tabs built from labelText (normal) and countText (sell); each tab click changes
     * selectType in the adapter and reports it to the tab listener.
     */
    inner class TabViewHolder internal constructor(private val bind: MyItemTabItemBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Applies the initial tab styling only on this holder's first bind, so later rebinds keep
         * whatever styling the last tab click set.
         */
        private var needsInit: Boolean = true
        @SuppressLint("SetTextI18n")
        fun bind(itemCount: ItemCount) {
            if (needsInit) {
                selectTabView(bind.labelText, bind.countText, bind.countText)
                needsInit = false
            }

            // Listeners are set again on every bind. Each click writes selectType before calling
            // the listener, so the listener already sees the new value through getSelectType.
            bind.labelText.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    selectType = 0
                    onTabClickListener.onTabSelected(selectType)
                    selectTabView(bind.labelText, bind.countText, bind.countText)
                }
            })
            bind.countText.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    selectType = 1
                    onTabClickListener.onTabSelected(selectType)
                    selectTabView(bind.countText, bind.labelText, bind.labelText)
                }
            })

            updateCounts(itemCount)

            // The icon shows only on the sell tab and opens the talk flow through its listener.
            bind.icon.visibility = if(selectType == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bind.icon.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onItemTalkExistProductClickListener.onTalkExistProductClick()
                }
            })
        }

        /**
         * Fills each count into its localized format string and bolds the text before the number.
         * Only the normal and sell labels reach the views.
         */
        fun updateCounts(itemCount: ItemCount) {
            val normalFormat = Utils.getStringById(context, R.string.item_normal_count)
            val normalLabel = String.format(normalFormat, itemCount.getNormalCount())

            val sellFormat = Utils.getStringById(context, R.string.item_sell_count)
            val sellLabel = String.format(sellFormat, itemCount.getSellCount())

            val auctionFormat = Utils.getStringById(context, R.string.item_auction_count)
            val auctionLabel = String.format(auctionFormat, itemCount.getAuctionCount())

            bind.labelText.text = buildBoldSpan(normalLabel, itemCount.getNormalCount().toString().length)
            bind.countText.text = buildBoldSpan(sellLabel, itemCount.getSellCount().toString().length)
        }

        /**
         * Gives the selected tab the select background and white text, and gives one other tab the
         * gray outline style.
         */
        private fun selectTabView(selectedView: TextView, unselectedView1: TextView, unselectedView2: TextView) {
            selectedView.setBackgroundResource(R.drawable.bg_control_bar_select)
            selectedView.setTextColor(Utils.getColorResId(context, "white"))
            styleUnselected(unselectedView1)
        }

        private fun styleUnselected(view: TextView) {
            view.setBackgroundResource(R.drawable.bg_round_line_dark_gray_1_gray)
            view.setTextColor(Utils.getColorResId(view.context, "dark_gray"))
        }

        /**
         * Bolds everything except the last digitsLength characters, so the count must come at the
         * end of the label. Example: "Items 12" has length 8 and 2 digits, so the bold range is 0
         * to 6 ("Items "). The label must be at least as long as the digits, or the span end
         * becomes negative.
         */
        private fun buildBoldSpan(text: String, digitsLength: Int): CharSequence {
            val spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                text.length - digitsLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
    }

    inner class CollectionPropertyViewHolder internal constructor(private val bind: ListMyItemCollectionPropertyBinding) : RecyclerView.ViewHolder(bind.root) {
        @SuppressLint("SetTextI18n")
        fun bind() {
            // With no items or with only the marker, the action area collapses to zero height
            // instead of showing totals.
            if (itemList.isEmpty() || itemList[0]!!.getId() == -1) {
                bind.actionArea.visibility = View.GONE
                setImageHeight(0)
            } else {
                bind.actionArea.visibility = View.VISIBLE
                setImageHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

                // The unlocked badge shows only when a user is signed in and the global price-open
                // flag is set.
                if(UserSession.getInstance().currentUser != null && GlobalState.INSTANCE.isPriceOpen()) {
                    bind.lockBadge.setImageResource(R.drawable.ic_item_unlock)
                } else {
                    bind.lockBadge.setImageResource(R.drawable.ic_item_lock)
                }

                // The price text is updated only when a total was supplied through setPriceInfo.
                if (totalPrice.isNotEmpty()) {
                    val priceString = context.resources.getString(R.string.mypage_price)
                    val priceInLong = Utils.formatLongString(totalPrice)
                    bind.priceText.text = String.format(priceString, priceInLong)
                }

                var percentString = ""
                // Empty and "NaN" percentages count as having no value, so they are not coloured
                // as a gain.
                val showPercentBackground = percent == "" || percent == "NaN"
                var percentageInLong = String()
                if (percent.isNotEmpty()) {
                    percentString = Utils.formatSignedNumber(percent)
                    bind.statusText.text = "$percentString%"
                }
                // A negative value turns blue and has its minus removed for the popup. A positive
                // value other than "0.00" turns red. Zero, empty or "NaN" turns dark gray.
                // Example: "-3.20" is blue and the popup gets the formatted text without the '-'.
                if(percent.contains("-")) {
                    bind.statusText.setTextColor(Utils.getColorResId(context, "bright_blue"))
                    percentageInLong = percentString.replace("-", "")
                } else if(!percent.contains("-") && percent != "0.00" && !showPercentBackground) {
                    bind.statusText.setTextColor(Utils.getColorResId(context, "red"))
                    percentageInLong = percentString
                } else {
                    bind.statusText.setTextColor(Utils.getColorResId(context, "dark_gray"))
                    percentageInLong = percentString
                }

                // The unlock badge acts as the list/grid toggle for item rows on tab 0.
                bind.unlockBadge.setOnClickListener { v: View -> onListBtnClicked(this, v) }

                // The popup receives the percent text captured at this bind; a later setPriceInfo
                // shows up only after the row is bound again.
                bind.titleText.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onPropertyPopupClickListener.onPropertyPopupClick(v, percentageInLong)
                    }
                })
            }
        }

        /**
         * Flips the hidden checkbox and copies its state into isListMode before notifying, so a
         * rebind started by the listener chooses the new layout in getItemViewType.
         */
        private fun onListBtnClicked(vh: CollectionPropertyViewHolder, v: View) {
            bind.checkBox.isChecked = !bind.checkBox.isChecked
            isListMode = bind.checkBox.isChecked
            onListBtnClickListener.onListBtnClick(bind.checkBox.isChecked)
        }

        /**
         * Replaces the layout params with a full-width height constrained to the parent's start
         * and end (0 is ConstraintLayout's parent id).
         */
        private fun setImageHeight(height: Int) {
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            params.startToStart = 0
            params.endToEnd = 0
            bind.actionArea.layoutParams = params
        }
    }

    inner class ItemImageViewHolder internal constructor(private val bind: MyItemImageItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: ContentItem, position: Int) {
            // When the first entry is the marker, it is removed from itemList, isPlaceholderShown
            // is cleared and the upload prompt is shown. If the list is then empty, the next
            // item-row bind in bindItem adds a marker again.
            if (itemList.isEmpty() || itemList[0]!!.getId() == -1) {
                itemList.removeAt(0)
                isPlaceholderShown = false
                setContentVisible(false)
            } else {
                setContentVisible(true)
                // The click passes the itemList index this row was bound with, not its adapter
                // position.
                FwGlide.loadImage(context, item.getImageUrl(), bind.itemImage, FwGlide.ImageType.imageItemCenterCrop)
                bind.itemImage.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemClickListener.onItemClick(item, item.getId(), position)
                    }
                })

                if (item.isImageMore()) {
                    bind.moreImageBadge.visibility = View.VISIBLE
                } else {
                    bind.moreImageBadge.visibility = View.GONE
                }
            }
        }

        // Private helpers
        private fun setContentVisible(on: Boolean) {
            if(on){
                bind.selectedImage.visibility = View.VISIBLE
                bind.placeholderImage.visibility = View.GONE
            } else {
                bind.selectedImage.visibility = View.GONE
                bind.placeholderImage.visibility = View.VISIBLE

                bind.placeholderImage.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemCreateClickListener.onItemCreate(ItemSaleType.NORMAL.name)
                    }
                })
                bind.setImageUrl(Utils.getStringById(context, R.string.mypage_empty_normal_item_upload))
            }
        }
    }

    inner class ItemListViewHolder internal constructor(private val bind: ListMyItemInfoBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: ContentItem, position: Int) {
            // Same marker handling as the image holder: the marker is removed and the upload
            // prompt is shown.
            if (itemList.isEmpty() || itemList[0]!!.getId() == -1) {
                itemList.removeAt(0)
                isPlaceholderShown = false
                setContentVisible(false)
            } else {
                setContentVisible(true)
                FwGlide.loadImage(context, item.getImageUrl(), bind.thumbnail, FwGlide.ImageType.imageItemCenterCrop)
                bind.title.text = item.getTitle()
                var brandString = ""
                // One brand shows its name alone, and several brands are joined with " X ".
                // Example: [A, B, C] gives "A X B X C".
                if (item.getBrandList() != null && item.getBrandList()!!.isNotEmpty()) {
                    if (item.getBrandList()!!.size == 1) {
                        brandString = item.getBrandList()!![0].getName()
                    } else if (item.getBrandList()!!.size > 1) {
                        var i = 0
                        for (brand in item.getBrandList()!!) {
                            brandString += if (item.getBrandList()!!.size - 1 > i) {
                                brand.getName() + " X "
                            } else {
                                brand.getName()
                            }
                            i++
                        }
                    }
                }

                if (item.isImageMore()) {
                    bind.moreImageBadge.visibility = View.VISIBLE
                } else {
                    bind.moreImageBadge.visibility = View.GONE
                }


                bind.brandText.text = brandString

                // A missing price shows the no-price string instead of a formatted amount.
                bind.priceText.text = if (item.getPrice() != null) {
                    val priceString = Utils.getStringById(context, R.string.mypage_price)
                    String.format(priceString, Utils.formatLong(item.getPrice()!!))
                } else {
                    Utils.getStringById(context, R.string.mypage_none_price)
                }

                bind.contentArea.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemClickListener.onItemClick(item, item.getId(), position)
                    }
                })
                bind.commentCountText.text = item.getCommentCount().toString()
                bind.likeCountText.text = item.getLikeCount().toString()
                // A signed-in user gets a like checkbox set from the item's own flag; otherwise
                // the like area opens the sign-in popup.
                if (UserSession.getInstance().hasCurrentUser()) {
                    bind.signInButton.visibility = View.GONE
                    bind.checkBox.visibility = View.VISIBLE
                    bind.checkBox.isChecked = item.isMyLike()
                    bind.likeArea.setOnClickListener { v: View -> onLikeClicked(this, item, position, v) }
                } else {
                    bind.checkBox.visibility = View.GONE
                    bind.signInButton.visibility = View.VISIBLE
                    bind.likeArea.setOnClickListener { v: View -> onSignInClicked(v) }
                }

                bind.commentCountText.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onCommentClickListener.onCommentClick(item)
                    }
                })

                // The divider under the row shows only when this row's index is the last one in
                // itemList.
                if (position == itemList.size - 1) bind.lastDivider.visibility =
                    View.VISIBLE else bind.lastDivider.visibility = View.GONE
            }
        }

        /**
         * Shows the inverse of the item's current like state and reports it. The item's flag is
         * toggled later, by refreshLikeCount through updateItem.
         */
        private fun onLikeClicked(vh: ItemListViewHolder, item: ContentItem, position: Int, v: View) {
            bind.checkBox.isChecked = !item.isMyLike()
            onLikeCheckListener.onLikeCheck(item, position, bind.checkBox.isChecked)
        }

        private fun onSignInClicked(v: View) {
            LinkRouter.getInstance().startActivityOf(context, UINewSignInPopup())
        }

        /**
         * Toggles the item's like flag and then redraws the like count from the item.
         */
        fun refreshLikeCount(item: ContentItem) {
            item.toggleMyLike()
            bind.likeCountText.text = item.getLikeCount().toString()
        }
        // Private helpers
        private fun setContentVisible(on: Boolean) {
            if(on){
                bind.contentArea.visibility = View.VISIBLE
                bind.placeholderArea.visibility = View.GONE
            } else {
                bind.contentArea.visibility = View.GONE
                bind.placeholderArea.visibility = View.VISIBLE

                bind.placeholderArea.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemCreateClickListener.onItemCreate(ItemSaleType.NORMAL.name)
                    }
                })
                bind.setName(Utils.getStringById(context, R.string.mypage_empty_normal_item_upload))
            }
        }
    }

    inner class ItemSellViewHolder internal constructor(private val bind: ItemMyItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: ContentItem, position: Int) {
            // The upload prompt shows only while isPlaceholderShown is true and this entry's id is
            // -1; unlike the image and list holders, this holder leaves the marker in itemList.
            if (isPlaceholderShown && item.getId() == -1) {
                setContentVisible(false)
            } else {
                setContentVisible(true)

                // Sale rows never show the price label.
                bind.priceLabel.visibility = View.GONE
                // Only RESERVED and AFTER_SELL show a status badge. Any other status hides the
                // badge but still sets its text to the on-sale string.
                if (item.getSell() != null) {
                    if (item.getSell()!!.getStatus() == "RESERVED") { // '예약중'
                        bind.statusText.visibility = View.VISIBLE
                        bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_sell_reserving)
                    } else if (item.getSell()!!.getStatus() == "AFTER_SELL") { // '거래완료'
                        bind.statusText.visibility = View.VISIBLE
                        bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_sell_transaction_completed)
                    } else { // '판매중'
                        bind.statusText.visibility = View.GONE
                        bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_sell_sale)
                    }
                } else {
                    bind.statusText.visibility = View.GONE
                    bind.statusText.text = ""
                }

                // An empty image URL shows a solid colour instead of loading an image.
                if (item.getImageUrl().isNotEmpty()) {
                    FwGlide.loadImage(context, item.getImageUrl(), bind.thumbnail, FwGlide.ImageType.imageItemCenterCrop)
                } else {
                    bind.thumbnail.setImageResource(R.color.limited_dark_gray)
                }

                bind.title.text = item.getTitle()

                // An item with no sell info shows a price of 0.
                val price: Long = if (item.getSell() != null) item.getSell()!!.getPrice() else 0L
                bind.priceText.text = Utils.formatWon(price)

                var brandString = ""
                if (item.getBrandList() != null && item.getBrandList()!!.isNotEmpty()) {
                    if (item.getBrandList()!!.size == 1) {
                        brandString = item.getBrandList()!![0].getName()
                    } else if (item.getBrandList()!!.size > 1) {
                        var i = 0
                        for (brand in item.getBrandList()!!) {
                            brandString += if (item.getBrandList()!!.size - 1 > i) {
                                brand.getName() + " X "
                            } else {
                                brand.getName()
                            }
                            i++
                        }
                    }
                }
                bind.brandText.text = brandString

                bind.selectView.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemClickListener.onItemClick(item, item.getId(), position)
                    }
                })
            }
        }

        // Private helpers
        private fun setContentVisible(on: Boolean) {
            if(on){
                bind.selectView.visibility = View.VISIBLE
                bind.normalView.visibility = View.GONE
            } else {
                bind.selectView.visibility = View.GONE
                bind.normalView.visibility = View.VISIBLE

                bind.normalView.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemCreateClickListener.onItemCreate(ItemSaleType.SELL.name)
                    }
                })
                bind.setName(Utils.getStringById(context, R.string.mypage_empty_sell_item_upload))
            }
        }
    }

    inner class ItemAuctionViewHolder internal constructor(private val bind: ItemMyItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: ContentItem, position: Int) {
            // Returns early for the marker so that none of the auction fields below are read.
            if (isPlaceholderShown && item.getId() == -1) {
                setContentVisible(false)
                return
            } else {
                setContentVisible(true)
            }
            if (item.getAuction() != null) {
                // The start price is used only if it is positive, and otherwise 0. The current bid
                // replaces it only if the bid is positive. Example: start 1000 and bid 0 shows
                // 1000; start 1000 and bid 1500 shows 1500.
                val price = if (item.getAuction()!!.getStartPrice() > 0) {
                    item.getAuction()!!.getStartPrice()
                } else {
                    0L
                }

                val bidPrice = if (item.getAuction()!!.getBidPrice() > 0) {
                    item.getAuction()!!.getBidPrice()
                } else {
                    price
                }

                bind.priceText.text = Utils.formatWon(bidPrice)

                bind.priceLabel.visibility = View.VISIBLE

                // The close-soon point is the end date minus one calendar day, so the close-soon
                // badge appears during the last 24 hours before the end.
                val calendar = Calendar.getInstance()
                calendar.time = item.getAuction()!!.getEndDate()
                calendar.add(Calendar.DATE, -1)
                val closeSoonDate = calendar.time
                val currentDate = Date()

                // All four finished statuses share the closed badge, and for them the price label
                // text is not changed on this bind.
                if (item.getAuction()!!.getStatus() == ItemSaleStatus.EXPIRED_AUCTION.name
                    || item.getAuction()!!.getStatus() == ItemSaleStatus.COMPLETE_USER_AUCTION.name
                    || item.getAuction()!!.getStatus() == ItemSaleStatus.COMPLETE_DIRECT_AUCTION.name
                    || item.getAuction()!!.getStatus() == ItemSaleStatus.FAIL_AUCTION.name
                ) { // '경매종료'
                    bind.statusText.visibility = View.VISIBLE
                    bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_auction_close_list)
                } else {
                    if (currentDate.after(closeSoonDate)) { // '종료임박'
                        bind.statusText.visibility = View.VISIBLE
                        bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_auction_close_soon)
                    } else { // '경매진행중'
                        bind.statusText.visibility = View.GONE
                        bind.statusText.text = Utils.getStringById(bind.statusText.context, R.string.item_auction_ing)
                    }
                    // The label says bid price only when the bid is above the start price;
                    // otherwise it says start price.
                    if (item.getAuction()!!.getBidPrice() > item.getAuction()!!.getStartPrice()) {
                        bind.priceLabel.text = Utils.getStringById(context, R.string.item_auction_bid_price)
                    } else {
                        bind.priceLabel.text = Utils.getStringById(context, R.string.item_auction_start_price)
                    }
                }
            } else {
                // Without auction info, both the status badge and the price label are hidden, and
                // the price text is not set.
                bind.statusText.visibility = View.GONE
                bind.priceLabel.visibility = View.GONE
            }

            if (item.getImageUrl().isNotEmpty()) {
                FwGlide.loadImage(context, item.getImageUrl(), bind.thumbnail, FwGlide.ImageType.imageItemCenterCrop)
            } else {
                bind.thumbnail.setImageResource(R.color.limited_dark_gray)
            }

            bind.title.text = item.getTitle()

            var brandString = ""
            if (item.getBrandList() != null && item.getBrandList()!!.isNotEmpty()) {
                if (item.getBrandList()!!.size == 1) {
                    brandString = item.getBrandList()!![0].getName()
                } else if (item.getBrandList()!!.size > 1) {
                    var i = 0
                    for (brand in item.getBrandList()!!) {
                        brandString += if (item.getBrandList()!!.size - 1 > i) {
                            brand.getName() + " X "
                        } else {
                            brand.getName()
                        }
                        i++
                    }
                }
            }

            bind.brandText.text = brandString

            bind.selectView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onItemClickListener.onItemClick(item, item.getId(), position)
                }
            })
        }

        // Private helpers
        private fun setContentVisible(on: Boolean) {
            if(on){
                bind.selectView.visibility = View.VISIBLE
                bind.normalView.visibility = View.GONE
            } else {
                bind.selectView.visibility = View.GONE
                bind.normalView.visibility = View.VISIBLE

                bind.normalView.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onItemCreateClickListener.onItemCreate(ItemSaleType.AUCTION.name)
                    }
                })
                bind.setName(Utils.getStringById(context, R.string.mypage_empty_sell_item_upload))
            }
        }
    }

    /**
     * Appends a page of items without notifying the RecyclerView; call refresh afterwards. An
     * empty page adds an empty ContentItem as the marker and sets isPlaceholderShown.
     */
    override fun appendItems(items: ArrayList<ContentItem?>) {
        itemList.addAll(items)
        isPlaceholderShown = items.size <= 0
        if (isPlaceholderShown) {
            itemList.add(ContentItem())
        }
    }

    /**
     * Returns false while the marker entry is present, because the marker counts as a list entry.
     */
    fun isItemListEmpty(): Boolean {
        return itemList.isEmpty()
    }

    fun isListMode(): Boolean {
        return this.isListMode
    }

    fun getLastBoundPosition(): Int {
        return lastBoundPosition
    }

    fun getSelectType(): Int {
        return selectType
    }

    fun getUiMyItem(): WeakReference<MyItemFragment> {
        return uiMyItem
    }

    /**
     * Stores the talk-exists flag passed in by the caller.
     */
    fun setFlag(isTalkExist: Boolean) {
        isShowListFrame = isTalkExist
    }

    /**
     * Maps "SELL" to 1 and "AUCTION" to 2; any other string, including "NORMAL", maps to 0.
     * Positions shift with this value, so a refresh must follow.
     */
    override fun applySelectType(selectType: String) {
        this.selectType = when(selectType) {
            "SELL" -> 1
            "AUCTION" -> 2
            else -> 0
        }
    }

    /**
     * Rebinds everything, because the row count, header offset and view types can all change
     * together with selectType or list mode.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Only stores the values; the summary row reads them on its next bind.
     */
    override fun setPriceInfo(totalPrice: String, percent: String) {
        this.totalPrice = totalPrice
        this.percent = percent
    }

    fun setCommentListener(onCommentClickListener: OnCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener
    }

    /**
     * Empties the list without notifying; the next item-row bind adds the marker if the list is
     * still empty.
     */
    override fun clearItems() {
        itemList.clear()
    }

    /**
     * Finds the visible row by its stable id and updates it in place. Only list-layout rows are
     * updated; nothing happens when the adapter is detached or the row is off-screen.
     */
    override fun updateItem(id: Long, item: ContentItem) {
        if (currentRecyclerView != null) {
            val holder = currentRecyclerView!!.findViewHolderForItemId(id)
            if (holder is ItemListViewHolder) {
                holder.refreshLikeCount(item)
            }
        }
    }

    /**
     * Stores the counts for later binds and updates the visible tab row in place.
     * ITEM_TAB_VIEW.ordinal is 0, which is also the tab row's adapter position.
     */
    fun updateItemCount(itemCount: ItemCount) {
        this.itemCount = itemCount
        val holder = currentRecyclerView?.findViewHolderForAdapterPosition(ViewType.ITEM_TAB_VIEW.ordinal)
        if (holder is TabViewHolder) {
            holder.updateCounts(itemCount)
        }
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemCreateListener(onItemCreateClickListener: OnItemCreateClickListener) {
        this.onItemCreateClickListener = onItemCreateClickListener
    }

    fun setTalkExistListener(onItemTalkExistProductClickListener: OnTalkExistProductClickListener) {
        this.onItemTalkExistProductClickListener = onItemTalkExistProductClickListener
    }

    fun setLikeCheckListener(onLikeCheckListener: OnLikeCheckListener) {
        this.onLikeCheckListener = onLikeCheckListener
    }

    fun setListBtnListener(onListBtnClickListener: OnListBtnClickListener) {
        this.onListBtnClickListener = onListBtnClickListener
    }

    fun setPropertyPopupListener(onPropertyPopupClickListener: OnPropertyPopupClickListener) {
        this.onPropertyPopupClickListener = onPropertyPopupClickListener
    }

    fun setTabListener(onTabClickListener: OnTabClickListener) {
        this.onTabClickListener = onTabClickListener
    }

    fun setUiMyItem(uiMyItem: WeakReference<MyItemFragment>) {
        this.uiMyItem = uiMyItem
    }

    /**
     * Sends each holder its data and converts the adapter position to an itemList index with the
     * header offset for its tab.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TabViewHolder -> {
                holder.bind(itemCount)
            }
            
            is CollectionPropertyViewHolder -> {
                holder.bind()
            }

            is ItemImageViewHolder -> {
                // Makes sure an entry exists before indexing, by adding the marker and setting
                // isPlaceholderShown when the list is empty.
                if (itemList.size == 0) {
                    itemList.add(ContentItem())
                    isPlaceholderShown = true
                }
                // On tab 0, items start after the tab and summary rows, so the offset is 2,
                // clamped at 0.
                val getPosition = if (position - 2 < 0) 0 else position - 2
                holder.bind(itemList[getPosition]!!, getPosition)
                // Asks the fragment for more items when the bound adapter position equals the list
                // size minus 4, and only while the fragment is still alive. Example: with 20
                // items, this triggers when position 16 binds.
                if ((if (itemList.size != 0) itemList.size - 4 else 0) == position && uiMyItem.get() != null) uiMyItem.get()!!.refreshItems()
            }

            is ItemListViewHolder -> {
                if (itemList.size == 0) {
                    itemList.add(ContentItem())
                    isPlaceholderShown = true
                }
                // Same offset of 2 as the image layout, because both layouts are used only on tab
                // 0.
                val getPosition = if (position - 2 < 0) 0 else position - 2
                holder.bind(itemList[getPosition]!!, getPosition)
                if ((if (itemList.size != 0) itemList.size - 4 else 0) == position && uiMyItem.get() != null) uiMyItem.get()!!.refreshItems()
            }

            is ItemSellViewHolder -> {
                if (itemList.size == 0) {
                    itemList.add(ContentItem())
                    isPlaceholderShown = true
                }

                // On the sell and auction tabs only the tab row comes before the items, so the
                // offset is 1.
                val getPosition = if (position - 1 < 0) 0 else position - 1
                holder.bind(itemList[getPosition]!!, getPosition)
                if ((if (itemList.size != 0) itemList.size - 4 else 0) == position && uiMyItem.get() != null) uiMyItem.get()!!.refreshItems()
            }

            is ItemAuctionViewHolder -> {
                if (itemList.size == 0) {
                    itemList.add(ContentItem())
                    isPlaceholderShown = true
                }
                // Same offset of 1 as the sell rows, and the same marker and load-more handling.
                val getPosition = if (position - 1 < 0) 0 else position - 1
                holder.bind(itemList[getPosition]!!, getPosition)
                if ((if (itemList.size != 0) itemList.size - 4 else 0) == position && uiMyItem.get() != null) uiMyItem.get()!!.refreshItems()
            }

            else -> {

            }
        }
    }

    companion object
}
