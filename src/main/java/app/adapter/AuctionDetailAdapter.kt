/*
 * Drives the auction detail screen's RecyclerView. It shows three fixed header rows: the image
 * slider with seller and auction status, then title, brands, direct price and body text, then the
 * comment header. After them come one row per comment and a "more comments" row whose button only
 * the owner sees. The hosting screen pushes state in through onDataLoaded, onItemsLoaded,
 * onStateChanged and onItemSelected, and receives user actions through the nested listener
 * interfaces, whose setters must be called before the matching views are tapped. getItemCount,
 * getItemViewType, getItemId and bindItem all derive positions from the size of viewTypes, and an
 * empty comment list is shown as one placeholder comment row. For a live auction the image row
 * runs a CountDownTimer, cancelled on rebind, on recycle or when the host activity is finishing,
 * and sends a local broadcast when time runs out.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.brand.BrandDetailActivity
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity

import java.lang.ref.WeakReference
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import callbacks.ItemAdapterView
import callbacks.ItemListener

import app.common.LinkRouter
import app.common.LinkSpan
import app.common.SpanReplacer
import app.common.ThrottledClickListener
import app.common.UrlSpanConverter
import app.common.ConfirmDialog

import app.constants.ItemSaleStatus
import app.constants.ItemSaleType
import app.constants.ItemAction

import app.core.UserSession

import app.databinding.AuctionContentItemBinding
import app.databinding.ItemAuctionDetailImageInfoBinding
import app.databinding.ItemSaleDetailCommentInfoBinding
import app.databinding.SaleDetailCommentMoreBinding
import app.databinding.SellCommentItemBinding

import app.model2.AuctionInfo
import app.model2.Comment
import app.model2.ItemData

import app.ui.limited.CommentViewBinder

/**
 * Holders are inner classes, so they read the adapter's shared context, listeners, currentItem and
 * comments directly instead of receiving them as arguments.
 */
class AuctionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() ,
    ItemAdapterView, ItemListener {
    /**
     * Taken from the parent in onCreateViewHolder and shared by every holder for strings, colours
     * and image loading, so no holder code may run before the first holder has been created.
     */
    private lateinit var context: Context
    /**
     * Replaced with a fresh slider adapter each time the image row binds; the page click callback
     * is attached to that newest instance.
     */
    private lateinit var imageAdapter: ImageSliderAdapter
    /**
     * Set by the hosting screen before binding. Read when a link in the body or a comment is
     * tapped and on every countdown tick; being lateinit, reading it before assignment throws,
     * while a cleared reference just skips link opening and the finishing check.
     */
    lateinit var auctionDetailView: WeakReference<ItemAuctionDetailActivity>
    /**
     * Recreated with the current context on every onCreateViewHolder call.
     */
    private lateinit var confirmDialog: ConfirmDialog
    /**
     * Set through onStateChanged and read only by the more-comments row to decide whether its
     * button appears; the other rows compute their own local ownership from the session user.
     */
    private var isOwner = false
    private var selectedPosition = -1
    /**
     * Held between attach and detach so onItemSelected can look up the live holder at a position;
     * while it is null, onItemSelected does nothing.
     */
    private var recyclerView: RecyclerView? = null

    companion object

    /**
     * Receives the tapped page index together with the item's whole image list from the slider.
     */
    interface ImageClickListener {
        fun onImageClick(position: Int, images: ArrayList<String>)
    }

    /**
     * Called when a comment's attached image is tapped; the tap is ignored when no listener was
     * set.
     */
    interface CommentImageClickListener {
        fun onCommentImageClick(comment: Comment)
    }

    /**
     * This adapter's comment rows always pass isReply as false.
     */
    interface MoreButtonClickListener {
        fun onMoreButtonClick(comment: Comment, isReply: Boolean)
    }

    /**
     * Receives the user id of the seller in the image row or of a comment's author.
     */
    interface UserProfileClickListener {
        fun onUserProfileClick(userId: Int)
    }


    /**
     * Fired by a comment's reply-count text and by a tap anywhere on its reply layout.
     */
    interface CommentDetailMoveListener {
        fun onCommentDetailMove(comment: Comment)
    }
    /**
     * Fired with false by the owner-only more-comments button.
     */
    interface CommentMoreClickListener {
        fun onCommentMoreClick(isCommented: Boolean)
    }

    /**
     * Fired by the auction-complete button, which is shown only to the owner of an expired or
     * directly completed auction that has at least one talk.
     */
    interface ItemAuctionCompleteListener {
        fun onItemAuctionComplete()
    }

    /**
     * All of these are lateinit, so tapping a view whose listener setter was never called throws;
     * only the comment image checks isInitialized first.
     */
    private lateinit var imageClickListener: ImageClickListener
    private lateinit var userProfileClickListener: UserProfileClickListener
    private lateinit var commentImageClickListener: CommentImageClickListener
    private lateinit var moreButtonClickListener: MoreButtonClickListener
    private lateinit var commentDetailMoveListener: CommentDetailMoveListener
    private lateinit var commentMoreClickListener: CommentMoreClickListener
    private lateinit var itemAuctionCompleteListener: ItemAuctionCompleteListener

    fun setImageClickListener(imageClickListener: ImageClickListener) {
        this.imageClickListener = imageClickListener
    }

    fun setCommentDetailMoveListener(commentDetailMoveListener: CommentDetailMoveListener) {
        this.commentDetailMoveListener = commentDetailMoveListener
    }

    fun setCommentMoreClickListener(commentMoreClickListener: CommentMoreClickListener) {
        this.commentMoreClickListener = commentMoreClickListener
    }

    fun setItemAuctionCompleteListener(itemAuctionCompleteListener: ItemAuctionCompleteListener) {
        this.itemAuctionCompleteListener = itemAuctionCompleteListener
    }

    fun setMoreButtonClickListener(moreButtonClickListener: MoreButtonClickListener) {
        this.moreButtonClickListener = moreButtonClickListener
    }

    private lateinit var commentListener: CommentListener

    interface CommentListener {
    }

    fun setCommentListener(listener: CommentListener) {
        this.commentListener = listener
    }

    fun setUserProfileClickListener(userProfileClickListener: UserProfileClickListener) {
        this.userProfileClickListener = userProfileClickListener
    }

    /**
     * Rebinds every row, which in the image row also cancels and, for a live auction, restarts the
     * countdown.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * The constructor number isn't stored. Rows are identified by ordinal, and onCreateViewHolder
     * maps the ordinal back through viewTypes, so the constants and viewTypes must stay in the
     * same order.
     */
    enum class ViewType(type: Int) {
        IMAGE_INFO_VIEW(0), DETAIL_CONTENT_VIEW(1), COMMENT_INFO_VIEW(2), COMMENT_VIEW(3), COMMENT_MORE_VIEW(4)
    }
    /**
     * Replaced by onDataLoaded; the image and detail holders skip their binding for an item whose
     * id is -1.
     */
    private var currentItem = ItemData()

    /**
     * Newest batch first, because onItemsLoaded prepends each batch; row position 3 maps to index
     * 0.
     */
    private var comments : MutableList<Comment> = mutableListOf()

    /**
     * Its size, 5, is the base of all the position arithmetic below, and onCreateViewHolder
     * indexes it by ordinal.
     */
    private val viewTypes = arrayListOf(
        ViewType.IMAGE_INFO_VIEW,
        ViewType.DETAIL_CONTENT_VIEW,
        ViewType.COMMENT_INFO_VIEW,
        ViewType.COMMENT_VIEW,
        ViewType.COMMENT_MORE_VIEW
    )

    override fun onItemsLoaded(comments: MutableList<Comment>, isEditComplete: Boolean) {
        // Captured before the list changes, because going from no comments to some replaces the
        // placeholder row instead of only adding rows.
        val wasEmpty = this.comments.isEmpty()
        // Replace the current comments instead of prepending to them
        if (isEditComplete) {
            this.comments.clear()
        }

        // With [c1, c2] already held and a batch [n1] arriving, the list becomes [n1, c1, c2] and
        // one row is inserted at position 3.
        this.comments.addAll(0, comments)
        // Rows are inserted starting at position 3, the first comment row, one per new comment. A
        // replaced or previously empty list is redrawn as a whole, since the placeholder row changes.
        if (isEditComplete || wasEmpty) {
            notifyDataSetChanged()
        } else {
            // Here comments is the incoming batch, since the parameter shadows the field, so its
            // size is the number of new rows.
            notifyItemRangeInserted(viewTypes.size - 2, comments.size)
        }
    }

    override fun getItemCount(): Int {
        // Four fixed rows plus one per comment. With no comments the count is 4: three headers and
        // the placeholder comment row, with no more row. With two comments it is 6: rows 3 and 4
        // are comments and row 5 is the more row.
        return viewTypes.size - 1 + comments.size
    }

    // Refreshes the comment holder shown at the given adapter position
    override fun onItemSelected(comment: Comment, position: Int) {
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        // Only a comment row is refreshed here. Any other holder type found at the position is
        // left untouched.
        if (holder is CommentViewHolder) {
            holder.bindInfo(comment)
        }
    }

    override fun onDataLoaded(item: ItemData) {
        // Only stores the item and issues no notify call, so the rows show it after refresh or
        // another rebind.
        currentItem = item
    }

    override fun onStateChanged(isOwner: Boolean, position: Int) {
        // Issues no notify call; the more-comments row picks up the new owner flag at its next
        // bind.
        this.isOwner = isOwner
        selectedPosition = position
    }

    override fun getItemId(position: Int): Long {
        // Positions 0 to 3 get fixed ids -1 to -4, so the first comment row at position 3 takes
        // -4. Later positions up to 3 + (size - 1) return the id of comments[position - 3], and
        // anything beyond, including the more row, returns -6. With three comments, rows 4 and 5
        // give comments[1].id and comments[2].id and row 6 gives -6.
        var commentsSize = if (comments.size == 0) 1 else  comments.size - 1
        return if (viewTypes.size - 2 >= position) {
            when (position) {
                0 -> -1
                1 -> -2
                2 -> -3
                else-> -4
            }
        } else if (viewTypes.size - 2 < position && viewTypes.size - 2  + commentsSize >= position) {
            var position = position - (viewTypes.size - 2)
            if (position < 0) position = 0
            if (comments.size > 0) {
                comments[position].id.toLong()
            } else {
                -5
            }
        }  else {
            -6
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 2 are the three fixed headers.
        val rtnType = if (viewTypes.size - 3 >= position) {
            when (position) {
                0 -> ViewType.IMAGE_INFO_VIEW
                1 -> ViewType.DETAIL_CONTENT_VIEW
                else-> ViewType.COMMENT_INFO_VIEW
            }
        } else {
            // An empty list still counts as one row, the placeholder. With two comments, positions
            // 3 and 4 satisfy 2 < p <= 4 and are comment rows, while position 5 falls through to
            // the more row.
            var commentsSize = if (comments.size == 0) 1 else comments.size
            if (viewTypes.size - 3 < position && viewTypes.size - 3  + commentsSize >= position) {
                ViewType.COMMENT_VIEW
            } else {
                ViewType.COMMENT_MORE_VIEW
            }
        }
        // The ordinal is what onCreateViewHolder later receives as viewType.
        return rtnType.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The shared context is refreshed from each new holder's parent.
        context = parent.context
        confirmDialog = ConfirmDialog(context)
        // Works only while viewTypes lists the enum constants in ordinal order.
        return when (viewTypes[viewType]) {
            ViewType.IMAGE_INFO_VIEW -> ImageInfoViewHolder(
                ItemAuctionDetailImageInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            ViewType.DETAIL_CONTENT_VIEW -> DetailContentViewHolder(
                AuctionContentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            ViewType.COMMENT_INFO_VIEW -> CommentInfoViewHolder(
                ItemSaleDetailCommentInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            ViewType.COMMENT_VIEW -> CommentViewHolder(
                SellCommentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> CommentMoreViewHolder(
                SaleDetailCommentMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * Cleared so that onItemSelected stops finding holders once the adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the countdown of a scrolled-away image row so its ticks don't keep writing into a
        // recycled view.
        if (holder is ImageInfoViewHolder) holder.timer?.cancel()
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 3 is the first comment row.
        var commentsStartPosition = viewTypes.size - 2
        if (holder is ImageInfoViewHolder) {
            holder.bind(this.currentItem)
        } else if (holder is DetailContentViewHolder) {
            holder.bind(this.currentItem)
        } else if (holder is CommentInfoViewHolder) {
            holder.bind(this.currentItem)
        }  else if (holder is CommentViewHolder) {
            var position = position - commentsStartPosition
            if (position < 0) position = 0

            // An empty list binds one default Comment, without adding it to the list, so the single
            // comment row still has something to bind. The header and comment holders treat an
            // empty list as this placeholder and hide their comment chrome.
            if (comments.size == 0) {
                //placeholder item 채워넣음
                var placeHolderComment = Comment()
                holder.bind(placeHolderComment)
                return
            }
            // position - 3 indexes the list; the more row never reaches here because it has its
            // own holder type.
            holder.bind(comments.get(position))
        } else if (holder is CommentMoreViewHolder) {
            holder.bind()
        }
    }




    inner class ImageInfoViewHolder(private val binding: ItemAuctionDetailImageInfoBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The item last bound, read by the status helpers and the timer callbacks for talkCount
         * and auction state.
         */
        private var item = ItemData()

        /**
         * Readable from outside so onViewRecycled can cancel it, but replaced only inside this
         * holder.
         */
        var timer: CountDownTimer? = null
            private set


        /**
         * For a live auction, starts the countdown; for an expired or directly completed one,
         * decides on the owner's complete button. It then writes the static label, which for a
         * live auction has empty text until the timer's ticks replace it.
         */
        private fun updateAuctionStatus(isOwner: Boolean, status: String) {
            if (status == ItemSaleStatus.ING_AUCTION.name) {
                binding.llAuctionComplete.visibility = GONE
                startCountdown(isOwner)
            } else if (status == ItemSaleStatus.EXPIRED_AUCTION.name
                || status == ItemSaleStatus.COMPLETE_DIRECT_AUCTION.name) {
                // The complete button appears only for the owner when at least one talk exists;
                // otherwise it is hidden.
                if (isOwner && item.talkCount > 0) {
                    binding.llAuctionComplete.visibility = VISIBLE
                    binding.llAuctionComplete.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(it: View) {
                            itemAuctionCompleteListener.onItemAuctionComplete()
                        }
                    })
                } else {
                    binding.llAuctionComplete.visibility = GONE
                }
            } else {
                binding.llAuctionComplete.visibility = GONE
            }

            // Passes an empty countdown and no bold flag, so a live auction gets the plain white
            // label here.
            updateStatus(isOwner, status, false, "")
        }

        /**
         * A statusId of 0 means status is used as literal text instead of a string resource.
         * Colours are passed by name and resolved through Utils.getColorResId.
         */
        private fun setStatusLabel(
            statusId: Int,
            textColor: String,
            backgroundResId: Int,
            iconColor: String,
            excutionAuction: Boolean,
            status: String
        ) {
            var statusTxt = binding.tvAuctionStatus

            // Bold mode bolds everything except the last two characters, so the text must be at
            // least two characters long; for a 12-character text, characters 0 to 9 are bold.
            if (excutionAuction) {
                val spannableString = SpannableString(status)
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(boldSpan, 0, status.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                statusTxt.text = spannableString
            } else {
                statusTxt.text = if (statusId == 0) status else Utils.getStringById(statusTxt.context, statusId)
            }
            statusTxt.setTextColor(Utils.getColorResId(statusTxt.context, textColor))
            binding.llAuctionStatus.setBackgroundResource(backgroundResId)
            val clockIcon = binding.ivClock
            clockIcon.setColorFilter(Utils.getColorResId(context, iconColor))
        }

        /**
         * Maps an auction status to the label's text, colours and background, and toggles the
         * complete button. The status can also be the pseudo-status COUNT_DOWN, used by the timer
         * for the final day.
         */
        private fun updateStatus(
            isOwner: Boolean,
            status: String,
            excutionAuction: Boolean,
            countDown: String
        ) {
            val statusId: Int
            val backgroundResId: Int
            val textColor: String
            val iconColor: String
            val labelBold: Boolean
            val labelText: String

            // COUNT_DOWN gets a red background, white text and icon, and a bold countdown text.
            if (status == "COUNT_DOWN") {
                backgroundResId = R.drawable.bg_round_red_20
                textColor = "white"
                iconColor = "white"
                setStatusLabel(0, textColor, backgroundResId, iconColor, true, countDown)
            } else {
                // A live auction with more than a day left gets a white background and dark text.
                // The bold flag follows excutionAuction, so ticks pass true and the static call
                // passes false.
                if (status == ItemSaleStatus.ING_AUCTION.name) {
                    binding.llAuctionComplete.visibility = GONE
                    statusId = 0
                    backgroundResId = R.drawable.bg_round_white_20
                    textColor = "limited_dark"
                    iconColor = "limited_dark"
                    labelBold = excutionAuction
                    labelText = countDown
                } else if (status == ItemSaleStatus.EXPIRED_AUCTION.name
                    || status == ItemSaleStatus.COMPLETE_DIRECT_AUCTION.name) {
                    if (isOwner && item.talkCount > 0) {
                        binding.llAuctionComplete.visibility = VISIBLE
                        binding.llAuctionComplete.setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(it: View) {
                                itemAuctionCompleteListener.onItemAuctionComplete()
                            }
                        })
                    } else {
                        binding.llAuctionComplete.visibility = GONE
                    }

                    statusId = R.string.item_auction_close
                    backgroundResId = R.drawable.bg_round_option_gray_20
                    textColor = "limited_dark_gray"
                    iconColor = "limited_dark_gray"
                    labelBold = false
                    labelText = ""
                } else if (status == ItemSaleStatus.COMPLETE_USER_AUCTION.name) {
                    binding.llAuctionComplete.visibility = GONE
                    // Only the owner sees the completed-transaction text; every other viewer sees
                    // the closed text.
                    statusId = if (isOwner) R.string.item_sell_transaction_completed else R.string.item_auction_close
                    backgroundResId = R.drawable.bg_round_option_gray_20
                    textColor = "limited_dark_gray"
                    iconColor = "limited_dark_gray"
                    // Returns early because labelBold and labelText aren't assigned on this path,
                    // so the shared call below can't be reached from here.
                    this@ImageInfoViewHolder.setStatusLabel(statusId, textColor, backgroundResId, iconColor, false, "")
                    return
                } else {
                    // Any other status is shown as closed.
                    binding.llAuctionComplete.visibility = GONE
                    statusId = R.string.item_auction_close
                    backgroundResId = R.drawable.bg_round_option_gray_20
                    textColor = "limited_dark_gray"
                    iconColor = "limited_dark_gray"
                    labelBold = false
                    labelText = ""
                }
                setStatusLabel(statusId, textColor, backgroundResId, iconColor, labelBold, labelText)
            }
        }

        /**
         * Runs only for an item with auction info. The duration is the auction end time minus now,
         * ticking every second; a duration of zero or less makes CountDownTimer call onFinish
         * straight away.
         */
        private fun startCountdown(isOwner: Boolean) {
            if (item.auction == null) return
            val auctionEndDate = item.auction!!.endDate
            val currentDate = Date()
            val timeInMillis = auctionEndDate.time - currentDate.time
            timer = object : CountDownTimer(timeInMillis, 1000) {
                override fun onTick(milliUntilFinished: Long) {
                    // Example: 90,061,000 ms left gives 90,061 s, which splits into 1 day, 1 hour,
                    // 1 minute and 1 second, so the days branch shows days, hours and minutes in
                    // the ING_AUCTION style.
                    var seconds = milliUntilFinished / 1000
                    val days = (seconds / (24 * 3600)).toInt()
                    seconds -= days * 24 * 3600L
                    val hours = (seconds / 3600).toInt()
                    seconds -= hours * 3600
                    val minutes = (seconds / 60).toInt()
                    seconds -= minutes * 60
                    val remainingSeconds = seconds

                    val status: String
                    val text: String

                    if (days > 0) {
                        val countdownText = "${days}일 ${hours}시간 ${minutes}분 남음"
                        text = countdownText
                        status = ItemSaleStatus.ING_AUCTION.name
                    } else {
                        // With less than a day left, hours is at most 23 after the day split, so
                        // this takes the COUNT_DOWN style with hours, minutes and seconds;
                        // 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds.
                        if (days <= 0 && hours <= 24) {
                            status = "COUNT_DOWN"
                            val countdownText = "${hours}시간 ${minutes}분 ${remainingSeconds}초 남음"
                            text = countdownText
                        } else {
                            if (days <= 0 && hours <= 0 && remainingSeconds <= 0) {
                                status = ItemSaleStatus.EXPIRED_AUCTION.name
                                text = "경매 종료"
                            } else {
                                status = ItemSaleStatus.ING_AUCTION.name
                                text = ""
                            }
                        }
                    }

                    // Ticks always pass true, so the label text is bold in both live styles.
                    updateStatus(isOwner, status, true, text)

                    // Stops ticking once the hosting activity is finishing or destroyed; a cleared
                    // weak reference leaves the timer running.
                    if (auctionDetailView.get() != null
                        && (auctionDetailView.get()!!.isDestroyed
                        || auctionDetailView.get()!!.isFinishing)) {
                        timer!!.cancel()
                    }
                }

                override fun onFinish() {
                    if (item.auction != null) {
                        // Shows the closed label and, for the owner with at least one talk, the
                        // complete button.
                        val auctionStatus = binding.llAuctionComplete

                        if (isOwner && item.talkCount > 0) {
                            auctionStatus.visibility = VISIBLE
                        } else {
                            auctionStatus.visibility = GONE
                        }

                        setStatusLabel(
                            R.string.item_auction_close,
                            "limited_dark_gray",
                            R.drawable.bg_round_option_gray_20,
                            "limited_dark_gray",
                            false,
                            ""
                        )

                        // Broadcasts ITEM_AUCTION_TIME_OVER only while the local status is still
                        // live. Switching that status to expired means a rebind of this item
                        // object takes the expired path and starts no new timer.
                        if (item.auction!!.status == ItemSaleStatus.ING_AUCTION.name) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ItemAction.ITEM_AUCTION_TIME_OVER.name))
                            item.auction!!.status = ItemSaleStatus.EXPIRED_AUCTION.name
                        }
                    }
                }
            }

            timer!!.start()
        }


        @SuppressLint("SetTextI18n")
        fun bind(item: ItemData) {
            // Any timer from a previous bind is stopped first, so a rebound row never runs two
            // countdowns.
            timer?.cancel()
            // An item with id -1 leaves the row as it was, apart from the cancelled timer.
            if (item.id != -1) {
                this.item = item
                // Ownership is only considered for auction-type items with a signed-in user.
                var isSell = item.type == ItemSaleType.AUCTION.name
                var isOwner = false
                if (isSell) {
                    if (UserSession.getInstance().currentUser != null) {
                        isOwner = item.user.id == UserSession.getInstance().currentUser.id
                    }
                }

                if(item.auction != null) {
                    val status = item.auction!!.status
                    updateAuctionStatus(isOwner, status)
                }
                // A new slider adapter is created on every bind and also stored on the outer
                // adapter.
                this@AuctionDetailAdapter.imageAdapter = ImageSliderAdapter(item.images)
                imageAdapter.setRoundImage(false)
                binding.vpImage.adapter = imageAdapter
                binding.tabIndicator.setupWithViewPager(binding.vpImage, true)

                // The counter starts from the pager's current page; page index 0 of 5 images reads
                // 1 / 5.
                binding.tvImageCount.text = (binding.vpImage.currentItem + 1).toString() + " / " +
                        item.images.size.toString()

                binding.vpImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps the counter in step as the user swipes.
                    override fun onPageSelected(position: Int) {
                        binding.tvImageCount.text = (position + 1).toString() + " / " +
                                item.images.size.toString()
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                imageAdapter.setOnItemClickListener(object : ImageSliderAdapter.OnSlideItemClickListener{
                    override fun onItemClick(position: Int) {
                        // Passes the tapped page index together with the whole image list.
                        this@AuctionDetailAdapter.imageClickListener.onImageClick(position, item.images)
                    }
                })

                // With no profile image, a placeholder background is used instead of loading one.
                if (!item.user.img.isNullOrEmpty()) {
                    FwGlide.loadImage(
                        context, item.user.img, binding.ivProfile,
                        FwGlide.ImageType.imageItemCenterCrop
                    )
                } else {
                    binding.ivProfile.setBackgroundResource(R.drawable.img_profile_noimage)
                }

                binding.tvNickname.text = item.user.name
                binding.tvDate.text = Utils.getShortTimeAgo(context, item.createdAt)

                binding.llProfile.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        this@AuctionDetailAdapter.userProfileClickListener.onUserProfileClick(item.user.id)
                    }
                })
            }
        }
    }

    inner class DetailContentViewHolder(private val binding: AuctionContentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemData) {
            // Ownership here only affects how the direct-price icons are tinted.
            if (item.id != -1) {
                var isSell = item.type == ItemSaleType.AUCTION.name
                var isOwner = false
                if (isSell) {
                    if (UserSession.getInstance().currentUser != null) {
                        isOwner = item.user.id == UserSession.getInstance().currentUser.id
                    }
                }

                // Sets the layout's label binding variable.
                binding.setLabel(item.title)

                // Brands come from the adapter's currentItem, not from the item argument.
                this.bindBrands()

                if(item.auction != null) {
                    bindDirectPrice(isOwner, item.auction!!)
                }
                if (item.content.length > 0) {
                    binding.tvDetailContent.visibility = VISIBLE
                    binding.tvDetailContent.text = item.content

                    // Reads the text back as a Spanned so SpanReplacer can swap its URLSpans for
                    // LinkSpans. Their clicks go through LinkRouter while the host activity is
                    // still referenced.
                    val spanned: Spanned = SpannedString.valueOf(binding.tvDetailContent.text)
                    val spannable: Spannable = SpanReplacer.instance.replaceSpans(spanned, URLSpan::class.java, UrlSpanConverter(), object :
                        LinkSpan.LinkListener {
                        override fun onLinkClick(link: String?) {
                            if (auctionDetailView.get() != null && link != null) {
                                LinkRouter.getInstance().openLink(auctionDetailView.get()!!, link)
                            }
                        }
                    })


                    // Hashtags are matched on a copy of the plain content and their offsets are
                    // applied to the converted spannable, so this relies on the conversion keeping
                    // the characters in place.
                    val ssb = SpannableStringBuilder()
                    ssb.append(item.content)
                    // Matches a # followed by ASCII letters, digits or Hangul syllables; in "#abc
                    // def" the colour span covers offsets 0 to 4.
                    val p: Pattern = Pattern.compile("#([0-9a-zA-Z가-힣]+)")
                    val m: Matcher = p.matcher(ssb)
                    while (m.find()) {
                        spannable.setSpan(
                            ForegroundColorSpan(
                                Utils.getColorResId(
                                    context,
                                    "bright_blue"
                                )
                            ),
                            m.start(),
                            m.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    binding.tvDetailContent.text = spannable
                    // Without this movement method the link spans would not react to taps.
                    binding.tvDetailContent.movementMethod = LinkMovementMethod.getInstance()

                } else {
                    // Empty content hides the body text entirely.
                    binding.tvDetailContent.visibility = GONE
                }

            }
        }

        /**
         * Fills up to three brand slots with a logo and name. When three brands don't fit in the
         * screen width minus 40 dp, slot 3 is swapped for the more view, which shows the third
         * brand and opens its detail page.
         */
        private fun bindBrands() {
            val brands = currentItem.brands
            // Each list has three slots, so the loop below handles brand lists of up to three
            // entries.
            val brandsImg = arrayListOf(binding.ivBrandImage1, binding.ivBrandImage2, binding.ivBrandImage3)
            val brandsLabel = arrayListOf(binding.tvBrandName1, binding.tvBrandName2, binding.tvBrandName3)

            if (brands.isNotEmpty()) {
                binding.llBrand.visibility = VISIBLE
                var width = Utils.getScreenWidth()
                width = width - Utils.dpToPx(context, 40)

                var brandWidth1 = 0
                var pos = 0
                if (brands.size == 1) {
                    binding.llBrand1.visibility = VISIBLE
                    binding.llBrand2.visibility = GONE
                    binding.llBrand3.visibility = GONE

                    FwGlide.loadImage(
                        context, brands[0].logoUrl, brandsImg[0],
                        FwGlide.ImageType.imageItemCenterCrop
                    )
                    brandsLabel[0].text = brands[0].name

                    binding.llBrand1.post {
                        brandWidth1 = binding.llBrand1.width
                    }

                } else if (brands.size > 1) {
                    binding.llBrand1.visibility = VISIBLE
                    binding.llBrand2.visibility = VISIBLE

                    // Slot 3 is shown only for exactly three brands.
                    if (brands.size == 3) {
                        binding.llBrand3.visibility = VISIBLE
                    } else {
                        binding.llBrand3.visibility = GONE
                    }

                    // pos is incremented while the logo is loaded, so pos - 1 is the slot just
                    // filled.
                    for (brand in brands) {
                        FwGlide.loadImage(
                            context,
                            brand.logoUrl,
                            brandsImg[pos++],
                            FwGlide.ImageType.imageItemCenterCrop
                        )
                        brandsLabel[pos - 1].text = brand.name

                        // Widths are measured once the third brand is filled in. For example, 120
                        // + 110 + 100 = 330 px against 320 px available switches to the more view.
                        if(pos - 1 == 2) {

                            // Measured without constraints, so each slot reports its natural
                            // width.
                            binding.llBrand1.measure(UNSPECIFIED, UNSPECIFIED)
                            brandWidth1 = binding.llBrand1.measuredWidth

                            binding.llBrand2.measure(UNSPECIFIED, UNSPECIFIED)
                            var w2 = binding.llBrand2.measuredWidth

                            binding.llBrand3.measure(UNSPECIFIED, UNSPECIFIED)
                            var w3 = binding.llBrand3.measuredWidth

                            var totalWidth = brandWidth1 + w2 + w3

                            if (width < totalWidth) {
                                binding.llBrandMore.visibility = VISIBLE
                                binding.llBrand3.visibility = GONE
                                FwGlide.loadImage(
                                    context, brand.logoUrl, binding.ivBrandMore,
                                    FwGlide.ImageType.imageItemCenterCrop
                                )
                                binding.tvBrandMore.text = brand.name
                                binding.llBrandMore.setOnClickListener(object : ThrottledClickListener() {
                                    override fun onThrottledClick(v: View) {
                                        // The guard re-checks the list at click time, since
                                        // currentItem may have changed after binding.
                                        if (currentItem.brands.size == 3) {
                                            LinkRouter.getInstance().startActivityWithId(context, BrandDetailActivity(), currentItem.brands[2].id)
                                        }
                                    }
                                })
                            } else {
                                // When the three brands fit, only the more view's image is hidden,
                                // and the third logo and name are loaded into slot 3 again.
                                binding.ivBrandMore.visibility = GONE
                                binding.llBrand3.visibility = VISIBLE
                                FwGlide.loadImage(
                                    context,
                                    brand.logoUrl,
                                    brandsImg[pos - 1],
                                    FwGlide.ImageType.imageItemCenterCrop
                                )
                                brandsLabel[pos - 1].text = brand.name
                            }
                        }
                    }
                } else {
                    binding.llBrand1.visibility = GONE
                    binding.llBrand2.visibility = GONE
                    binding.llBrand3.visibility = GONE
                    brandsLabel[0].text = ""
                }

                // Slot listeners look up brands by index in currentItem when tapped, so each does
                // nothing if that index no longer exists.
                binding.llBrand1.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        if (currentItem.brands.size > 0) {
                            LinkRouter.getInstance().startActivityWithId(context, BrandDetailActivity(), currentItem.brands[0].id)
                        }
                    }
                })

                binding.llBrand2.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        if (currentItem.brands.size >= 2) {
                            LinkRouter.getInstance().startActivityWithId(context, BrandDetailActivity(), currentItem.brands[1].id)
                        }
                    }
                })

                binding.llBrand3.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        if (currentItem.brands.size == 3) {
                            LinkRouter.getInstance().startActivityWithId(context, BrandDetailActivity(), currentItem.brands[2].id)
                        }
                    }
                })

            } else {
                // With no brands, the whole brand row is hidden.
                binding.llBrand.visibility = GONE
            }
        }

        /**
         * Shows the formatted direct price with the price part in bold, or the no-direct-price
         * string when the price is 0 or less. Colours are dark for a live auction and gray
         * otherwise.
         */
        private fun bindDirectPrice(isOwner: Boolean, auctionInfo: AuctionInfo) {
            if (auctionInfo.directPrice > 0) {
                var txt = Utils.getStringById(context, R.string.item_auction_direct_price)
                txt = String.format(txt, Utils.formatWon(auctionInfo.directPrice))
                setBoldPrice(txt, Utils.formatWon(auctionInfo.directPrice))
            } else {
                val txt = Utils.getStringById(context, R.string.item_auction_direct_price_empty)
                binding.tvDirectPrice.text = txt
            }

            if (auctionInfo.status == ItemSaleStatus.ING_AUCTION.toString()) {
                binding.ivDirectPriceIcon.setColorFilter(Utils.getColorResId(context, "limited_dark"))
                binding.tvDirectPrice.setTextColor(Utils.getColorResId(context, "limited_dark"))
            } else {
                binding.tvDirectPrice.setTextColor(Utils.getColorResId(context, "limited_dark_gray"))
                binding.ivDirectPriceIcon.setColorFilter(
                    Utils.getColorResId(
                        context,
                        "limited_dark_gray"
                    )
                )
                // The price icon is grayed only for non-owners; the owner's keeps its current
                // tint.
                if (!isOwner)
                binding.ivPriceIcon.setColorFilter(
                    Utils.getColorResId(
                        context,
                        "limited_dark_gray"
                    )
                )
            }
        }

        /**
         * Bolds the first targetText.length characters, so the formatted price must open fullText;
         * with a 7-character price, characters 0 to 6 are bold.
         */
        private fun setBoldPrice(fullText: String, targetText: String) {
            var spannableString = SpannableString(fullText)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, 0, targetText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDirectPrice.text = spannableString
        }

    }

    inner class CommentInfoViewHolder(private val binding: ItemSaleDetailCommentInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: ItemData) {
            // Ownership is decided only for items of type "SELL"; for any other type every viewer
            // counts as a non-owner, so the talk count depends on talkCount alone.
            var isSell = item.type == "SELL"
            var isOwner = false
            if (isSell) {
                if (UserSession.getInstance().currentUser != null) {
                    isOwner = item.user.id == UserSession.getInstance().currentUser.id
                }
            }

            // Non-owners see the talk count when it is above zero; the owner never sees it.
            if (!isOwner) {
                if (item.talkCount == 0) {
                    binding.tvTalkCount.visibility = GONE
                } else {
                    binding.tvTalkCount.visibility = VISIBLE
                    var txt = Utils.getStringById(context, R.string.item_sale_detail_comment_talk_count)
                    txt = String.format(txt, item.talkCount.toString())
                    binding.setDate(txt)
                }
            } else {
                binding.tvTalkCount.visibility = GONE
            }


            // Only a non-zero like count is written.
            if (item.likeCount != 0) {
                binding.setAuthor(item.likeCount.toString())
            }

            // An empty list, or a first comment with id -1, hides the comment header and its
            // divider.
            if (comments.isEmpty() || comments[0].id == -1) {
                binding.commentHeaderLayout.visibility = GONE
                binding.commentHeaderDivider.visibility = GONE

            } else {
                binding.commentHeaderLayout.visibility = VISIBLE
                binding.commentHeaderDivider.visibility = VISIBLE
            }
        }
    }

    inner class CommentViewHolder(private val binding: SellCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Comment) {
            // Only ids above -1 are bound as real comments; any other id hides the body and shows
            // the footer.
            if (item.id > -1) {
                applyLayoutParams(item)

                // The reply-count link appears only on parent comments with more than three
                // replies, that is, a commentCount of 4 or more.
                if(item.commentType == "parent" && item.commentCount > 3) {
                    binding.replyCountText.visibility = VISIBLE
                    binding.replyCountText.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            commentDetailMoveListener.onCommentDetailMove(item)
                        }
                    })
                } else {
                    binding.replyCountText.visibility = GONE
                }


                binding.replyLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                            commentDetailMoveListener.onCommentDetailMove(item)
                    }
                })

                binding.ivMore.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(it: View) {
                        moreButtonClickListener.onMoreButtonClick(item, false)

                    }
                })

                binding.rivComment.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        // Checks isInitialized so that a tap with no listener set does nothing
                        // instead of throwing.
                        if (this@AuctionDetailAdapter::commentImageClickListener.isInitialized) {
                            commentImageClickListener.onCommentImageClick(item)
                        }
                    }
                })


                binding.photo4.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        userProfileClickListener.onUserProfileClick(item.user.id)
                    }
                })

                if (!item.user.img.isNullOrEmpty()) {
                    FwGlide.loadImage(context, item.user.img, binding.photo4, FwGlide.ImageType.profileImage)
                } else {
                    binding.photo4.setBackgroundResource(R.drawable.img_profile_noimage)
                }

                binding.titleText.text = item.user.name

                val grade = item.user.grade
                // Grade, society, step and certification views are filled by CommentViewBinder.
                CommentViewBinder.bindGrade(context, grade, binding.tvSociety, binding.tvStep, binding.ivCertification, binding.rivProfileBorderStep)

                // bindCommentContent fills the comment text, which the span conversion below then
                // reads back.
                CommentViewBinder.bindCommentContent(
                    context, item,
                    binding.tvCommentText,
                    binding.ivMore,
                    binding.imageWrapLayout,
                    binding.rivComment,
                    binding.ivInfo,
                    binding.tvReply,
                    binding.llCommentLike
                )

                CommentViewBinder.bindEditorLike(
                    context,
                    item,
                    binding.rivEditorLike,
                    binding.rivEditorLikeNone,
                    binding.rlEditorLike
                )

                // URLSpans in the bound comment text become LinkSpans routed through LinkRouter,
                // as in the detail row.
                val spanned: Spanned = SpannedString.valueOf(binding.tvCommentText.text)
                val spannable: Spannable = SpanReplacer.instance.replaceSpans(spanned, URLSpan::class.java, UrlSpanConverter(), object : LinkSpan.LinkListener {
                    override fun onLinkClick(link: String?) {
                        if (auctionDetailView.get() != null && link != null) {
                            LinkRouter.getInstance().openLink(auctionDetailView.get()!!, link)
                        }
                    }
                })
                binding.tvCommentText.text = spannable

                binding.nameText.text = Utils.getShortTimeAgo(context, item.createdAt)

                // These run after CommentViewBinder, so the reply button and like row stay hidden
                // whatever bindCommentContent set.
                binding.tvReply.visibility = GONE
                binding.llCommentLike.visibility = GONE
                binding.bodyLayout.visibility = VISIBLE
                binding.footerLayout.visibility = GONE

            } else {
                binding.bodyLayout.visibility = GONE
                binding.footerLayout.visibility = VISIBLE
            }

            // Applies on both paths: with an empty list or a first comment with id -1, the bottom
            // line and footer are hidden as well.
            if (comments.isEmpty() || comments[0].id == -1) {
                binding.vBottomLine.visibility = GONE
                binding.footerLayout.visibility = GONE
            } else {
                binding.vBottomLine.visibility = VISIBLE
            }
        }

        /**
         * Called from onItemSelected to update a visible comment row in place, without a full
         * rebind.
         */
        fun bindInfo(item: Comment) {
            CommentViewBinder.bindInfo(context, binding.ivInfo, binding.tvCommentText, binding.tvReply, binding.llCommentLike, binding.rlEditorLike, binding.ivMore, binding.imageWrapLayout)
        }

        /**
         * Builds fresh ConstraintLayout params on each bind, replacing those from the layout, so
         * every constraint these views need must be set again here.
         */
        private fun applyLayoutParams(item: Comment) {
            val containerLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            val profileLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            val menuLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            val dividerLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                Utils.dpToPx(itemView.context, 10)
            )

            containerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            profileLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            profileLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            menuLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            menuLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            dividerLayoutParams.topToBottom = R.id.ll_comment_layout

            // Parent comments are indented 20 dp, with the profile at 41 dp; child replies are
            // indented 60 dp, with the profile at 81 dp. Any other type keeps zero left margins.
            if (item.commentType == "parent") {
                containerLayoutParams.leftMargin = Utils.dpToPx(itemView.context, 20)
                profileLayoutParams.leftMargin = Utils.dpToPx(itemView.context, 41)
            } else if (item.commentType == "child") {
                containerLayoutParams.leftMargin = Utils.dpToPx(itemView.context, 60)
                profileLayoutParams.leftMargin = Utils.dpToPx(itemView.context, 81)
            }

            containerLayoutParams.rightMargin = 0
            containerLayoutParams.bottomMargin = 0
            containerLayoutParams.topMargin = Utils.dpToPx(itemView.context, 10)
            menuLayoutParams.topMargin = Utils.dpToPx(itemView.context, 5)
            menuLayoutParams.rightMargin = Utils.dpToPx(itemView.context, 14)
            profileLayoutParams.topMargin = Utils.dpToPx(itemView.context, 28)
            dividerLayoutParams.topMargin = Utils.dpToPx(itemView.context, 10)

            binding.replyLayout.layoutParams = containerLayoutParams
            binding.ivMore.layoutParams = menuLayoutParams
            binding.ivCertification.layoutParams = profileLayoutParams
            binding.actionLayout.layoutParams = dividerLayoutParams
        }

    }

    inner class CommentMoreViewHolder(private val binding: SaleDetailCommentMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind() {
            // Uses the adapter-level isOwner from onStateChanged, not the session check the other
            // rows use.
            if (this@AuctionDetailAdapter.isOwner) {
                binding.llCommentMore.visibility = VISIBLE
                // A plain click listener, not throttled like the other buttons in this adapter.
                binding.llCommentMore.setOnClickListener {
                    this@AuctionDetailAdapter.commentMoreClickListener.onCommentMoreClick(false)

                }
            } else {
                binding.llCommentMore.visibility = GONE
            }
        }
    }
}
