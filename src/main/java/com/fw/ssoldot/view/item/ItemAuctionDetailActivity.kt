/*
 * Shows one auction listing: it loads the item and its comments through an ItemDetailPresenter,
 * then redraws the header, prices and bottom bid/talk buttons as the presenter calls back through
 * the ItemWriteView methods. onCreate has to run first. It builds the binding, then the adapter,
 * then the presenter, registers a local broadcast receiver and starts both loads. The receiver
 * reloads on sign-in, bid posts, talk-room exits and auction time-over, and it closes the screen
 * when the item becomes a normal or sell listing. Presenter callbacks write the fields item,
 * talkRoom and isOwner, and click listeners read them later, so buttons act on whatever the latest
 * load delivered. The bid, talk and more-menu listeners defined here check sign-in before opening
 * anything; the bid and menu paths also require a saved phone number.
 */
package com.fw.ssoldot.view.item

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ui.base.BaseKeyboardActivity

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile

import app.auction.bid.BidFragment
import app.auction.bid.BidListFragment

import app.adapter.AuctionDetailAdapter

import app.itemdetail.ItemActionListener
import app.itemdetail.ItemDetailPresenter
import app.itemdetail.ItemWriteView

import dialogs.OptionDialog

import java.lang.ref.WeakReference

import app.constants.ItemAction as ItemNotifier
import app.constants.ItemSaleStatus
import app.constants.ItemSaleType as ListType

import app.model2.TalkRoom
import app.model2.Comment
import app.model2.OptionItem
import app.model2.ListItem
import app.model2.ItemData
import app.model2.AuctionInfo

import app.common.ConfirmDialog
import app.common.SearchHistory
import app.common.LinkRouter
import app.common.BoolNotifier
import app.common.ThrottledClickListener

import app.core.UserSession

import app.databinding.AuctionDetailBinding

import app.analytics.FirebaseTracker

import app.ui.limited.CommentViewBinder

/**
 * Acts as the presenter's view. Callbacks such as showItemSaved, showItemDetail and onItemsLoaded
 * may arrive in any order, so several flags below record which parts have arrived.
 */
class ItemAuctionDetailActivity : BaseKeyboardActivity(), ItemWriteView {
    /**
     * Created in setupRecyclerView. onCreate passes it to the presenter twice, so both of the
     * presenter's adapter-side roles point at the same instance.
     */
    private lateinit var auctionDetailAdapter: AuctionDetailAdapter

    /**
     * Assigned in onCreate right after the adapter listeners are set. Every reload path (receiver,
     * refreshItem, onActivityResult, showItemDeleted) calls it.
     */
    internal lateinit var presenter: ItemActionListener
    /**
     * Running sum of every vertical scroll delta. The header fade uses it as the distance scrolled
     * from the top.
     */
    private var scrollY = 0
    /**
     * Recomputed from the loaded item in showItemSaved, showItemDeleted and the talk button click.
     * It is true only for an item of type AUCTION whose seller id matches the signed-in user.
     */
    internal var isOwner = false
    /**
     * Read from the "id" extra. It stays -1 when the extra is missing, and -1 is then passed to
     * every presenter load.
     */
    internal var itemId = -1
    /**
     * -1 means no user is signed in. It is refreshed in onResume so a sign-in on another screen is
     * picked up.
     */
    private var userId = -1
    /**
     * Backing field for binding. The getter throws if it is read before inflate in onCreate.
     */
    private var _binding: AuctionDetailBinding? = null
    private val binding: AuctionDetailBinding
        get() = _binding!!

    private var itemPosition = 0

    /**
     * Makes the auction time-over broadcast trigger at most one reload for the life of this
     * activity.
     */
    private var isTimeOver = false
    /**
     * Together with isDetailVisible, this is fed to layoutObserver. showItemDetail sets it to true
     * once, and setLoading only passes it along.
     */
    private var isItemReady = false
    private var isDetailVisible = false

    /**
     * Starts as an empty TalkRoom and is replaced by whatever showItemDetail receives, which may
     * be null. updateBottomButtons checks roomId >= 0 on it to decide whether a finished auction
     * still offers the buyer's room.
     */
    private var talkRoom: TalkRoom? = TalkRoom()
    /**
     * Set when a user is blocked. onResume then calls refreshItem, which clears it, so the reload
     * happens once on the next return to this screen.
     */
    private var refreshPending: Boolean = false

    private var isBookmarked: Boolean = false

    /**
     * The listing type this screen expects. showItemSaved compares it with the loaded item's type
     * and shows a cancel dialog on a mismatch.
     */
    private var itemType = ListType.AUCTION.name
    /**
     * Empty until showItemSaved stores the loaded item. Listeners and updateBottomButtons read
     * this field and not the callback arguments.
     */
    private var item: ItemData = ItemData()
    /**
     * One ConfirmDialog shared by all the block, delete, private and removal messages. Each use
     * sets its own OK listener, replacing the previous one.
     */
    internal lateinit var dialog: ConfirmDialog

    /**
     * Its listener hides the loading view when it reports ready. setLoading and showItemDetail
     * push the two readiness flags into it.
     */
    private var layoutObserver: BoolNotifier? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Inflate and setContentView must come before anything reads binding, because the getter
        // dereferences _binding.
        _binding = AuctionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes this activity onto SearchHistory. The overridden finish pops it only when it is
        // still the last entry.
        SearchHistory.addActivity(this@ItemAuctionDetailActivity)

        dialog = ConfirmDialog(this)

        layoutObserver = BoolNotifier()

        itemId = intent.getIntExtra("id", -1)
        itemPosition = this.intent.getIntExtra("itemPosition", 0)
        // The user id is captured once here and again in onResume.
        userId = if (UserSession.getInstance().hasCurrentUser()) UserSession.getInstance().currentUser!!.id
        else -1

        // Registers one receiver for seven local broadcast actions, each filtered by the enum
        // name. All are removed together in onDestroy.
        listOf(
            ItemNotifier.SIGN_IN,
            ItemNotifier.ITEM_TYPE_CHANGE,
            ItemNotifier.TALK_ROOM_EXIT,
            ItemNotifier.TALK_CHECKED_NEW,
            ItemNotifier.ITEM_AUCTION_BID_POST,
            ItemNotifier.ITEM_AUCTION_TIME_OVER,
            ItemNotifier.BLOCK_USER_ADD
        ).forEach {
            LocalBroadcastManager.getInstance(this).registerReceiver(itemReceiver, IntentFilter(it.name))
        }

        setupRecyclerView()

        // The adapter gets a weak reference to this activity, so the adapter alone does not keep a
        // destroyed activity alive.
        auctionDetailAdapter.auctionDetailView = WeakReference<ItemAuctionDetailActivity>(this)
        setupAdapterListeners()
        // The presenter is built only after setupRecyclerView, because it receives the adapter and
        // would fail on an uninitialised lateinit otherwise.
        presenter =
            ItemDetailPresenter(this, this.auctionDetailAdapter, this.auctionDetailAdapter)

        // The loading view stays up until layoutObserver reports ready or showItemSaved hides it.
        binding!!.loadingView.visibility = View.VISIBLE

        // The item and comments are requested with -1 as the last argument, which the other reload
        // paths in this class also use.
        presenter.loadItemDetail(this, itemId)
        presenter.loadComments(this, itemId, -1)

        binding.backButton.setOnClickListener(object: ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }

        })

        binding!!.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // scrollY is not clamped. Scrolling back up subtracts, so it returns toward zero
                // at the top of the list.
                scrollY += dy

                // 스크롤 위치에 따라 상단 바를 점점 불투명하게 하고 아이콘 색을 어둡게 바꾼다
                val heightPxRange = Utils.getScreenHeight() / 2 / 2
                // The fade runs over a quarter of the screen height. For a 2000 px screen the
                // range is 500; at scrollY 250 the ratio is 0.5, the header alpha is 127 and the
                // icons are tinted gray 128. Outside this range nothing is updated, so the last
                // in-range values stay.
                if (scrollY >= 0 && scrollY < heightPxRange) {
                    // Resets the header to white before changing its alpha, so a fade always
                    // starts from a white background.
                    binding!!.headerLayout.setBackgroundColor(Color.rgb(255, 255, 255))
                    val ratio = scrollY.toFloat() / heightPxRange.toFloat()
                    val valForImage = (255.0f * ratio).toInt()
                    binding!!.headerLayout.background.alpha = valForImage


                    val colorAlpha = 255 - valForImage
                    binding!!.backButton.setColorFilter(Color.rgb(colorAlpha, colorAlpha, colorAlpha))
                    binding!!.bookmarkButton.setColorFilter(Color.rgb(colorAlpha, colorAlpha, colorAlpha))
                    binding!!.moreButton.setColorFilter(Color.rgb(colorAlpha, colorAlpha, colorAlpha))
                }
            }
        })

        layoutObserver?.setListener(object : BoolNotifier.Listener {
            override fun onChanged(isReady: Boolean) {
                // The notifier may call from a background thread, so the view change is posted to
                // the UI thread. A false state leaves the loading view as it is.
                runOnUiThread {
                    if (isReady) {
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * Every action registered in onCreate is handled here. SIGN_IN, TALK_ROOM_EXIT and
     * ITEM_AUCTION_BID_POST share one reload of the item and comments.
     */
    private val itemReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ItemNotifier.ITEM_TYPE_CHANGE.name) {
                val itemChangeType = intent.getStringExtra("itemChangeType")
                // This screen only shows auctions, so a change to NORMAL or SELL closes it. Any
                // other itemChangeType, including a missing extra, is ignored.
                if (itemChangeType == ListType.NORMAL.name || itemChangeType == ListType.SELL.name) {
                    finish()
                }
            } else if (intent.action == ItemNotifier.SIGN_IN.name || intent.action == ItemNotifier.TALK_ROOM_EXIT.name || intent.action == ItemNotifier.ITEM_AUCTION_BID_POST.name
            ) {
                //로그인이 완료되면 현재 상품을 받아온다
                presenter.loadItemDetail(this@ItemAuctionDetailActivity, itemId)
                presenter.loadComments(this@ItemAuctionDetailActivity, itemId, -1)

            } else if (intent.action == ItemNotifier.TALK_CHECKED_NEW.name) {
                runOnUiThread{
                    // A checked talk room hides both the buyer and owner badges, whichever one is
                    // showing.
                    binding.newTalkBadge.visibility = View.GONE
                    binding.ownerNewTalkBadge.visibility = View.GONE
                }
            } else if (intent.action == ItemNotifier.ITEM_AUCTION_TIME_OVER.name)  {
                // Only the first time-over broadcast reloads the screen; later ones are dropped by
                // the flag.
                if (!isTimeOver) {
                    presenter.loadItemDetail(this@ItemAuctionDetailActivity, itemId)
                    presenter.loadComments(this@ItemAuctionDetailActivity, itemId, -1)

                    isTimeOver = true
                }
            } else if (intent.action == ItemNotifier.BLOCK_USER_ADD.name) {
                // The reload waits until onResume, because the block happens while another screen
                // is in front.
                refreshPending = true
            }
        }
    }

    /**
     * The comment's author gets only a delete option and anyone else only a report option.
     * ItemCommentOptionListener receives the same flag to know which action to run.
     */
    private fun showCommentMenu(isOwner: Boolean, selectedComment: Comment) {
        val values = ArrayList<OptionItem>()
        if (isOwner) {
             values.add(OptionItem( Utils.getStringById(this, R.string.option_delete), "limited_dark"))
        } else {
             values.add(OptionItem( Utils.getStringById(this, R.string.option_report), "limited_dark"))
        }
        val optionDialog = OptionDialog().newInstance(values)
        optionDialog.setOptionClickListener( ItemCommentOptionListener(isOwner, optionDialog, this, selectedComment))
        optionDialog.show(this.supportFragmentManager, "optionListDialog")
    }

    /**
     * forMine tells ItemOptionDialogListener whether the options are the seller's own or those for
     * another user's item.
     */
    private fun showMenu(itemData: ItemData, optionList: ArrayList<OptionItem>, forMine: Boolean) {
        val optionDialog = OptionDialog().newInstance(optionList)
        optionDialog.setOptionClickListener(ItemOptionDialogListener(forMine, this, itemData, optionDialog))
        optionDialog.show(this.supportFragmentManager, "optionListDialog")
    }

    /**
     * Clears the pending flag before reloading, so onResume does not reload twice.
     */
    internal fun refreshItem() {
        refreshPending = false
        presenter.loadItemDetail(this, itemId)
        presenter.loadComments(this, itemId, -1)
    }



    private fun setupRecyclerView() {
        auctionDetailAdapter = AuctionDetailAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ItemAuctionDetailActivity)
            adapter = auctionDetailAdapter

        }
    }




    /**
     * Chooses which bottom controls are visible. Listings with a direct price bypass the normal
     * bid/talk bar entirely, and the owner sees the talk-list button. For buyers the choice
     * depends on status: a failed auction shows the closed state, ended auctions depend on whether
     * the buyer has a talk room, and anything else shows an active bid button.
     */
    private fun updateBottomButtons(isOwner: Boolean, status: String?) {
        if (item.auction != null) {
            // With a direct price, only the direct-bid button (while ING_AUCTION) or the closed
            // layout is shown. The method returns before any owner or status logic runs.
            if (item.auction!!.directPrice > 0) {
                binding!!.talkListButton.visibility = View.GONE
                binding!!.bidLayout.visibility = View.GONE
                if (item.auction != null
                    && item.auction!!.status == ItemSaleStatus.ING_AUCTION.name
                ) {
                    binding!!.directBidButton.visibility = View.VISIBLE
                    binding!!.closedLayout.visibility = View.GONE
                } else {
                    binding!!.directBidButton.visibility = View.GONE
                    binding!!.closedLayout.visibility = View.VISIBLE
                }
                binding!!.bottomButtonLayout.visibility = View.GONE
                return
            }
        }

        binding!!.bottomButtonLayout.visibility = View.VISIBLE
        // The badge follows the last loaded item, not the status argument.
        if (item.isNewTalkRoom) {
            binding!!.newTalkBadge.visibility = View.VISIBLE
        } else {
            binding!!.newTalkBadge.visibility = View.GONE
        }

        if (isOwner) {
            binding!!.talkListButton.visibility = View.VISIBLE
            binding!!.bidLayout.visibility = View.GONE
            binding!!.closedLayout.visibility = View.GONE
            binding!!.directBidButton.visibility = View.GONE
            if (item.talkCount > 0) {
                // Counts of 99 or more show as "99+". For example, 150 gives "99+" and 5 gives "5"
                // in the caption format.
                val count: String = if (item.talkCount >= 99) "99+" else item.talkCount.toString()
                binding!!.setCaption(
                    String.format(
                        Utils.getStringById(
                            this,
                            R.string.item_sale_detail_talk_list_count
                        ), count
                    )
                )
            } else {
                binding!!.setCaption(Utils.getStringById(this, R.string.item_sale_detail_talk_list))
            }
        } else {
            binding!!.bidLayout.visibility = View.VISIBLE
            binding!!.talkListButton.visibility = View.GONE
            binding!!.directBidButton.visibility = View.GONE
            binding!!.setCaption(Utils.getStringById(this, R.string.item_sale_detail_talk))
            // Failed auction: the closed layout replaces the bid bar, and the bid text and
            // background are switched to the closed look.
            if(status == ItemSaleStatus.FAIL_AUCTION.toString()) {
                binding!!.closedLayout.visibility = View.VISIBLE
                binding!!.bidLayout.visibility = View.GONE
                binding!!.directBidButton.visibility = View.GONE
                binding!!.bidText.apply {
                    text = Utils.getStringById(this@ItemAuctionDetailActivity, R.string.item_auction_close)
                    setTextColor(Utils.getColorResId(this@ItemAuctionDetailActivity, "dark_gray"))
                }
                binding!!.bidButtonLayout.apply {
                    setBackgroundColor(Utils.getColorResId(this@ItemAuctionDetailActivity, "limited_dark"))
                }
            } else if(status == ItemSaleStatus.EXPIRED_AUCTION.name ||
                status == ItemSaleStatus.COMPLETE_USER_AUCTION.name ||
                status == ItemSaleStatus.COMPLETE_DIRECT_AUCTION.name) {
                // After the auction has ended or completed, a buyer with a room id of 0 or more
                // still gets a gray, bid-styled bar. Without a room, the closed layout shows
                // instead.
                if (talkRoom != null && talkRoom!!.roomId >= 0) {
                    binding!!.bidLayout.visibility = View.VISIBLE
                    binding!!.closedLayout.visibility = View.GONE
                    binding!!.directBidButton.visibility = View.GONE
                    binding!!.bidText.apply {
                        text = Utils.getStringById(this@ItemAuctionDetailActivity, R.string.item_auction_bid)
                        setTextColor(Utils.getColorResId(this@ItemAuctionDetailActivity, "limited_dark_gray"))
                    }
                    binding!!.bidButtonLayout.apply {
                        setBackgroundResource(R.drawable.bg_round_gray_4)
                    }
                } else { //입찰한 방이 없으면 버튼 비활성
                    binding!!.closedLayout.visibility = View.VISIBLE
                    binding!!.bidLayout.visibility = View.GONE
                }
            } else {
                // All remaining statuses, including a null status, get the active dark bid button
                // with white text.
                binding!!.bidLayout.visibility = View.VISIBLE
                binding!!.closedLayout.visibility = View.GONE
                binding!!.directBidButton.visibility = View.GONE
                binding!!.bidText.apply {
                    text = Utils.getStringById(this@ItemAuctionDetailActivity, R.string.item_auction_bid)
                    setTextColor(Utils.getColorResId(this@ItemAuctionDetailActivity, "white"))
                }
                binding!!.bidButtonLayout.apply {
                    setBackgroundResource(R.drawable.bg_round_dark_4)
                }
            }
            // Signed-out users see the closed layout on top of the earlier choice whenever the
            // auction is not running.
            if(UserSession.getInstance().currentUser == null && status != ItemSaleStatus.ING_AUCTION.name) {
                binding!!.closedLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun setupBookmarkButton() {
        // Runs on the UI thread because it can be reached from presenter callbacks. The early
        // return below leaves only this block.
        runOnUiThread {
            isBookmarked = item.isBookmarked

            if (UserSession.getInstance().currentUser != null) {
                // The seller cannot bookmark their own item, so the button is hidden and no
                // listener is attached.
                if (UserSession.getInstance().currentUser!!.id == item.user.id) { //내 아이템
                    binding!!.bookmarkButton.visibility = View.GONE
                    return@runOnUiThread
                }

                binding!!.bookmarkButton.isSelected = isBookmarked
                binding!!.bookmarkButton.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        // The toggle reads the button's current selected state. setRefreshing
                        // updates that state, so the next tap sends the opposite request.
                        if (binding!!.bookmarkButton.isSelected) {
                            presenter.deleteBookmark(this@ItemAuctionDetailActivity, itemId)
                        } else {
                            presenter.postBookmark(this@ItemAuctionDetailActivity, itemId)
                        }
                    }
                })
            } else {
                // Signed-out users still see the button, but tapping it only logs the event and
                // opens sign-in.
                binding!!.bookmarkButton.visibility = View.VISIBLE
                binding!!.bookmarkButton.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_MYITEM_DETAIL_BOOKMARK,
                            item.id.toString()
                        )
                        LinkRouter.getInstance().startActivityOf(
                            this@ItemAuctionDetailActivity,
                            UINewSignInPopup()
                        )
                    }
                })
            }
        }
    }

    /**
     * Used for items locked, removed or hidden from this user. The loading view is left covering
     * the screen, and OK on the shared dialog finishes the activity.
     */
    private fun showBlockOrDeleteDialog(activity: ItemAuctionDetailActivity, message: String) {
        runOnUiThread {
            binding!!.moreButton.setOnClickListener { v: View? -> }

            binding!!.loadingView.visibility = View.VISIBLE
            // An empty title, this message and true are passed to ConfirmDialog.
            dialog!!.showMessage("", message, true)
            dialog!!.setOkClickListener(object : ConfirmDialog.OkClickListener {
                override fun onClick() {
                    activity.finish()
                }
            })
        }
        return
    }

    private fun setupAdapterListeners() {
        auctionDetailAdapter.setImageClickListener(object : AuctionDetailAdapter.ImageClickListener {
            override fun onImageClick(position: Int, images: ArrayList<String>) {
                LinkRouter.getInstance().openImageSlider(this@ItemAuctionDetailActivity, position, images)
            }
        })

        auctionDetailAdapter.setUserProfileClickListener(object : AuctionDetailAdapter.UserProfileClickListener {
            override fun onUserProfileClick(userId: Int) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_ITEM_DETAIL_USERPROFILE,
                    userId.toString()
                )
                val intent = Intent(
                    this@ItemAuctionDetailActivity,
                    UIOtherUserProfile::class.java
                )
                intent.putExtra("userId", userId)
                // Request code 103 has no case in onActivityResult, so the profile screen's result
                // is ignored.
                startActivityForResult(intent, 103)
            }
        })


        // Comment events go to EmptyItemAuctionCallback and are not routed back to this activity.
        auctionDetailAdapter.setCommentListener(EmptyItemAuctionCallback())

        auctionDetailAdapter.setCommentDetailMoveListener(object : AuctionDetailAdapter.CommentDetailMoveListener {
            override fun onCommentDetailMove(comment: Comment) {
                val dIntent = Intent(
                    this@ItemAuctionDetailActivity,
                    UIItemCommentDetail::class.java
                )
                // Both comment-detail paths open the same screen for this item with request code
                // 102. onActivityResult reloads the comments only when it returns RESULT_OK.
                CommentViewBinder.setCommentDetailExtras(dIntent, "item", itemId, -1, -1, "", false)
                dIntent.putExtra("itemType", "AUCTION")
                startActivityForResult(dIntent, 102)
            }
        })

        auctionDetailAdapter.setCommentMoreClickListener(object : AuctionDetailAdapter.CommentMoreClickListener {
            override fun onCommentMoreClick(value: Boolean) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SELLITEM_DETAIL_ITEMCOMMENT_VIEWALL,
                    item.id.toString())
                val intent = Intent(
                    this@ItemAuctionDetailActivity,
                    UIItemCommentDetail::class.java
                )
                CommentViewBinder.setCommentDetailExtras(intent, "item", itemId, -1, -1, "", false)
                intent.putExtra("itemType", "AUCTION")
                startActivityForResult(intent, 102)
            }
        })

        auctionDetailAdapter.setMoreButtonClickListener(object : AuctionDetailAdapter.MoreButtonClickListener {
            override fun onMoreButtonClick(comment: Comment, value: Boolean) {
                // Signed-out users are sent to sign-in. Otherwise ownership is decided by
                // comparing the comment author's id with the current user's id.
                if (UserSession.getInstance().hasCurrentUser()) {
                    val isOwner = if (UserSession.getInstance().currentUser == null) false
                    else comment.user.id == UserSession.getInstance().currentUser!!.id
                    showCommentMenu(isOwner, comment)
                } else {
                    val intent = Intent(
                        this@ItemAuctionDetailActivity,
                        UINewSignInPopup::class.java
                    )
                    startActivity(intent)
                }
            }
        })

        auctionDetailAdapter.setItemAuctionCompleteListener(object : AuctionDetailAdapter.ItemAuctionCompleteListener {
            override fun onItemAuctionComplete() {
                // When the adapter reports the auction finished, the presenter is asked to mark
                // this item as an auction with status COMPLETE_USER_AUCTION.
                presenter.updateTypeStatus(
                    this@ItemAuctionDetailActivity, item, itemId,
                    ListType.AUCTION.name, ItemSaleStatus.COMPLETE_USER_AUCTION.name
                )
            }

        })
    }

    /**
     * Wires the talk button from the room the presenter returned, then redraws the bottom bar with
     * the current isOwner and auction status.
     */
    private fun setupTalkClick(
        activity: ItemAuctionDetailActivity, item: ItemData, talkRoom: TalkRoom?
    ) {
        activity.binding!!.talkButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Ownership is recomputed on each tap, so it reflects the user who is signed in at
                // the moment of the tap.
                activity.isOwner =
                    (item.type == "AUCTION") && UserSession.getInstance().currentUser != null
                        && activity.item.user
                    .id == UserSession.getInstance().currentUser!!.id

                if (UserSession.getInstance().currentUser != null) {
                    val intent: Intent
                    if (!activity.isOwner) {
                        // A missing room or roomId -1 means the buyer has no room yet. A new room
                        // can only be opened while the auction is running; otherwise a toast
                        // explains it cannot be opened. A listing with no auction data does
                        // nothing here.
                        if(talkRoom == null || talkRoom.roomId == -1) {
                            if (item.auction != null) {
                                if (item.auction!!.status == ItemSaleStatus.ING_AUCTION.name) {
                                    intent =
                                        Intent(
                                            activity,
                                            ItemTalkDetailActivity::class.java
                                        )
                                    intent.putExtra("itemId", item.id)
                                    // roomId -1 and the full item are passed so the talk screen
                                    // can create the room.
                                    intent.putExtra("roomId", -1)
                                    intent.putExtra("detailItem", activity.item)
                                    intent.putExtra("isNew", activity.item.isNewTalkRoom)
                                    activity.startActivity(intent)

                                } else {
                                    Log.i("[" + this.javaClass.name + "]", "sell completion")
                                    Toast.makeText(
                                        activity,
                                        R.string.item_auction_detail_talk_reverse_impossible,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // Redraws the buttons after the attempt and then returns, so the
                                // start-activity call at the end of the listener is not reached on
                                // this path.
                                updateBottomButtons(activity.isOwner, if (item.auction == null) null else item.auction!!.status)
                            }
                            return
                        }
                        // A room with status BLOCK cannot be opened. The shared dialog shows the
                        // room-deleted message, and DialogDismissListener handles OK.
                        if (talkRoom.status == "BLOCK") {
                            dialog!!.showMessage(
                                "",
                                Utils.getStringById(activity, R.string.talk_room_delete),
                                true
                            )
                            dialog.setOkClickListener(DialogDismissListener(activity))

                            return
                        }
                        intent = Intent(
                            activity,
                            ItemTalkDetailActivity::class.java
                        )
                        intent.putExtra("itemId", item.id)
                        intent.putExtra("roomId", talkRoom.roomId)
                        intent.putExtra("isNew", activity.item.isNewTalkRoom)
                    } else {
                        // The owner opens the room list instead of a single room. isNew comes from
                        // the room, and stays false when the room is null.
                        var isNew = false
                        if(talkRoom != null) {
                            isNew = talkRoom.isNew
                        }
                        intent = Intent(
                            activity,
                            ItemTalkRoomActivity::class.java
                        )
                        intent.putExtra("itemId", item.id)
                        intent.putExtra("isNew", isNew)
                    }
                    activity.startActivity(intent)
                } else LinkRouter.getInstance().startActivityOf(
                    activity, UINewSignInPopup()
                )
            }
        })
        updateBottomButtons(activity.isOwner, if (item.auction == null) null else item.auction!!.status)
    }



    /**
     * Installs the more-button handler. It is reached from showItemSaved after the status
     * branches, so it replaces any empty listener set there.
     */
    private fun setupBlockClick() {
        binding!!.moreButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {

                val user = UserSession.getInstance().currentUser
                if (user != null) {
                    // 상태 3은 이용 제한된 판매자 본인
                    if (user.id == item.user.id && user.statusId == 3) {
                        // blockDate is cut at "T" and split on "-". A value shaped YYYY-MM-DDT...
                        // gives year, month and day, and is shown as YYYY.MM.DD in the restriction
                        // text.
                        val originalStr = user.blockDate
                        val banTime = originalStr.split("T")[0]
                        val temp = Regex("-").split(banTime, 0).toTypedArray()
                        // 9999년까지의 제한은 영구 제한으로 표시
                        if(temp[0] == "9999") {
                            dialog.showWithReadMore("",
                                Utils.getStringById(this@ItemAuctionDetailActivity, R.string.blocked_user_restrict_permanent),
                                false)
                        } else {
                            val banTimeResultStr = banTime.replace("-", ".")
                            dialog.showWithReadMore("",
                                String.format(Utils.getStringById(this@ItemAuctionDetailActivity, R.string.blocked_user_restrict), banTimeResultStr),
                                false)
                        }
                        // Read-more on the restriction dialog goes to ReportUserListener. The
                        // return keeps the restricted seller out of the option menu.
                        dialog!!.setOnReadMoreClickListener(
                            ReportUserListener(
                                this@ItemAuctionDetailActivity
                            )
                        )
                        return
                    }
                    // Without a non-empty phone number the user is sent to phone authentication,
                    // not to the menu.
                    if (UserSession.getInstance().currentUser!!.phone != null &&
                        UserSession.getInstance().currentUser!!.phone!!.isNotEmpty()
                    ) {
                        val values = ArrayList<OptionItem>()
                        if (user.id == item.user.id) {
                            var optionArray: Array<String>
                            // A failed auction loads a different option array and keeps two
                            // leading options in place of one.
                            if (item.auction != null && item.auction!!.status == ItemSaleStatus.FAIL_AUCTION.name) {
                                optionArray = Utils.getStringArray(
                                    this@ItemAuctionDetailActivity,
                                    R.array.item_auction_detail_more
                                )
                            } else {
                                optionArray = Utils.getStringArray(
                                    this@ItemAuctionDetailActivity,
                                    R.array.item_share_delete_option
                                )
                            }

                            // i and k advance together, so i always equals k. The first limit
                            // entries are added in limited_dark. Later entries are kept only when
                            // they match the literal delete label, and those are shown in
                            // neon_red. For a three-entry array with limit 1: entry one is kept,
                            // and entries two and three are kept only if they equal that label.
                            var k = 0
                            var s: String
                            var limit: Int
                            var i = 0
                            val length = optionArray.size
                            while (k < length) {
                                s = optionArray[k]
                                limit =
                                    if (item.auction != null && item.auction!!.status ==
                                        ItemSaleStatus.FAIL_AUCTION.name
                                    ) 2 else 1
                                if (i < limit) {
                                    val deleteType = "limited_dark"
                                    values.add(
                                        OptionItem(
                                            s,
                                            deleteType
                                        )
                                    )
                                } else if (s == "삭제하기") {
                                    values.add(
                                        OptionItem(
                                            s,
                                            "neon_red"
                                        )
                                    )
                                }
                                ++i
                                ++k
                            }

                            showMenu(item, values, true)
                        } else {
                            // Another user's item gets every entry of its option array, all in
                            // limited_dark.
                            val optionArray =
                                Utils.getStringArray(this@ItemAuctionDetailActivity, R.array.item_other_user_option)
                            val option = ArrayList<OptionItem>()
                            optionArray.forEach {
                                option.add(OptionItem(
                                    it, "limited_dark"
                                ))
                            }
                            showMenu(item, option,false)
                        }
                    } else {
                        LinkRouter.getInstance().startActivityOf(
                            this@ItemAuctionDetailActivity, UIPhoneAuthenticationPopup()
                        )
                    }
                } else {
                    LinkRouter.getInstance().startActivityOf(
                        this@ItemAuctionDetailActivity, UINewSignInPopup()
                    )
                }
            }
        })

    }

    /**
     * "bidList" opens the bid history; null arguments are replaced with an empty AuctionInfo and
     * an empty list. Any other status, such as "bid" or "bidEvent", opens BidFragment.
     */
    fun showBidFragment(status: String, subItem: AuctionInfo?, itemList: ArrayList<ListItem>?, bidCount: Int) {
        val fragment: Fragment
        if (status == "bidList") {
            fragment = BidListFragment.newInstance(
                if (subItem == null) AuctionInfo() else subItem,
                if (itemList == null) ArrayList() else itemList,
                item,
                bidCount
            )
        } else {
            // The starting bid is the current bid when it is above 0, otherwise the start price,
            // and 0 when the item has no auction data. For example, a start price of 10000 with no
            // bid gives 10000.
            var price: Long = 0
            if (item.auction != null) {
                if (item.auction!!.bidPrice > 0) {
                    price = item.auction!!.bidPrice
                } else {
                    price = item.auction!!.startPrice
                }
            }

            val withDirectPrice = if (item.auction != null) item.auction!!.directPrice > 0 else false

            fragment = BidFragment.newInstance(itemId, price, item, withDirectPrice)
        }
        val transaction = this.supportFragmentManager.beginTransaction()
        // add stacks the fragment over whatever is already in cover_container. replaceFragment
        // below swaps the contents instead.
        transaction.add(R.id.cover_container, fragment)
        transaction.commit()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.cover_container, fragment).commit()
    }

    /**
     * The price shown is the bid price if above 0, else the start price if above 0, else 0. A
     * start of 10000 with a bid of 12000 shows 12000.
     */
    override fun onItemsLoaded(auction: AuctionInfo, bids: ArrayList<ListItem>, bidCount: Int) {
        var price: Long = 0
        if (auction.startPrice > 0) {
            price = auction.startPrice
        }
        if (auction.bidPrice > 0) {
            price = auction.bidPrice
        }
        binding.priceText.apply {
            text = Utils.formatWon(price)
        }

        // With no bids only a toast is shown, before any sign-in or phone check.
        if (bids.size == 0) {
            Toast.makeText(this, Utils.getStringById(this, R.string.item_auction_bid_empty), Toast.LENGTH_SHORT).show()
            return
        }
        if (UserSession.getInstance().currentUser == null) {
            LinkRouter.getInstance().startActivityOf(this, UINewSignInPopup())
        } else if (UserSession.getInstance().currentUser!!.phone != null &&
            UserSession.getInstance().currentUser!!.phone!!.isNotEmpty()
        ) {
            showBidFragment("bidList", auction, bids, bidCount)
        } else {
            LinkRouter.getInstance().startActivityOf(this, UIPhoneAuthenticationPopup())
        }
    }

    /**
     * Records the presenter's loading flag and sends it to the notifier together with whether the
     * item has already arrived.
     */
    override fun setLoading(visible: Boolean) {
        isDetailVisible = visible
        layoutObserver?.updateState(isItemReady, visible )
    }

    override fun showItemDetail(item: ItemData, room: TalkRoom?) {
        // updateBottomButtons reads talkRoom, so it is stored before setupTalkClick redraws the
        // buttons.
        this.talkRoom = room
        isItemReady = true
        // Reports the item as ready, along with the last visibility received in setLoading.
        layoutObserver?.updateState(true, isDetailVisible )

        runOnUiThread {
            setupTalkClick(this, item, room)
        }
    }

    override fun showEmptyState() {
        // Notifies other screens with the type of the last stored item, then closes this one.
        val broadcast = Intent(ItemNotifier.ITEM_WHEN_DELETE.name)
        broadcast.putExtra("type", item.type)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
        finish()
    }

    override fun finish() {
        super.finish()
        // Removes this activity from SearchHistory only when it is the last entry, which matches
        // the push in onCreate.
        if (SearchHistory.activities != null && SearchHistory.activities.isNotEmpty()) {
            if (SearchHistory.activities.get(SearchHistory.activities.size - 1) == this) {
                SearchHistory.activities.removeAt(SearchHistory.activities.size - 1)
            }
        }
        // Both animations are stay_anim, so the screen closes without a visible transition.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim)
    }

    /**
     * Central handler for a loaded item. It stores the item, checks blocked sellers and type
     * mismatch, applies status rules, then wires every button and fills in the prices. Many later
     * steps read the field item, so it is assigned first.
     */
    override fun showItemSaved(itemData: ItemData) {
        item = itemData
        binding.loadingView.visibility = View.GONE

        if (!isFinishing) {
            // A seller blocked by this user gets a dialog whose OK closes the screen. The steps
            // below still run underneath it.
            if (Utils.isBlockedUser(itemData.user.id)) {
                dialog.showMessage("", Utils.getStringById(this, R.string.block_user_text), true)
                dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                    override fun onClick() {
                        finish()
                    }
                })
            }
        }

        // A type other than AUCTION means the listing changed. The loading view is shown again and
        // ItemNotMatchDismissListener handles OK.
        if (itemType != itemData.type) {
            binding.loadingView.visibility = View.VISIBLE
            dialog.showMessage("", Utils.getStringById(this, R.string.item_sale_detail_cancel), true)
            dialog.setOkClickListener(ItemNotMatchDismissListener(itemData,this, this.dialog))

        } else {
            isOwner = (itemData.type == "AUCTION") && UserSession.getInstance().currentUser != null
                    && itemData.user.id == UserSession.getInstance().currentUser!!.id

            // LOCKED_BY_ADMIN, REMOVED_BY_ADMIN and REMOVED_BY_USER each show their message and
            // close the screen on OK. PRIVATE is visible only to its owner; any other non-empty
            // status, or no status, hides the loading view.
            if (itemData.status != null && itemData.status!!.isNotEmpty()) {
                if(itemData.status == "LOCKED_BY_ADMIN") {
                    val adminLockedText = Utils.getStringById(this, R.string.report_admin_locked)
                    showBlockOrDeleteDialog(this, adminLockedText)
                } else if(itemData.status == "REMOVED_BY_ADMIN") {
                    val adminRemovedText = Utils.getStringById(this, R.string.report_admin_removed)
                    showBlockOrDeleteDialog(this, adminRemovedText)
                } else if(itemData.status == "REMOVED_BY_USER") {
                    val removedByUserText = Utils.getStringById(this, R.string.delete_text)
                    showBlockOrDeleteDialog(this, removedByUserText)
                } else if(itemData.status != "PRIVATE") {
                    binding!!.moreButton.setOnClickListener { v: View? -> }
                    binding!!.loadingView.visibility = View.GONE
                } else {
                    val user = UserSession.getInstance().currentUser
                    // The condition passes only when a user is signed in and that user owns the
                    // item.
                    if((user == null || UserSession.getInstance().currentUser!!.id == itemData.user.id) && UserSession.getInstance().currentUser != null) {
                        binding.moreButton.setOnClickListener { v: View ->  }
                        binding.loadingView.visibility = View.GONE
                    } else {
                        var privateText = Utils.getStringById(this, R.string.private_text)
                        showBlockOrDeleteDialog(this, privateText)
                    }
                }
            } else {
                binding.moreButton.setOnClickListener { }
                binding.loadingView.visibility = View.GONE
            }

            if (itemData.auction != null) {
                // The bottom bar is redrawn only when the item has auction data.
                updateBottomButtons(isOwner, if (itemData.auction == null) null else itemData.auction!!.status)
            }
            // Placeholder talk handler that only sends signed-out users to sign-in. The owner
            // branch below replaces it, and setupTalkClick replaces it when showItemDetail runs.
            binding!!.talkButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    if (UserSession.getInstance().currentUser == null) {
                        LinkRouter.getInstance().startActivityOf(
                            this@ItemAuctionDetailActivity, UINewSignInPopup()
                        )
                    }
                }
            })

            setupBookmarkButton()

            setupBlockClick()

            // The bid bar is clickable only while the auction is running, and it still requires
            // sign-in and a phone number.
            if (itemData.auction != null
                && itemData.auction!!.status == ItemSaleStatus.ING_AUCTION.name
            ) {
                binding!!.bidButtonLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        if (UserSession.getInstance().currentUser == null) {
                            LinkRouter.getInstance().startActivityOf(
                                this@ItemAuctionDetailActivity, UINewSignInPopup()
                            )
                        } else if (UserSession.getInstance().currentUser!!.phone != null &&
                            UserSession.getInstance().currentUser!!.phone!!.isNotEmpty()
                        ) {
                            showBidFragment("bid", null, null, 0)
                        } else {
                            LinkRouter.getInstance().startActivityOf(
                                this@ItemAuctionDetailActivity, UIPhoneAuthenticationPopup()
                            )
                        }
                    }
                })
            }

            binding!!.bidButton.setOnClickListener(BidButtonClickListener(item, this))

            // The owner sees the talk-list button and caption. The count rule is the same as in
            // updateBottomButtons: 99 or more shows "99+".
            if (isOwner) {
                binding!!.talkListButton.visibility = View.VISIBLE
                binding!!.bidLayout.visibility = View.GONE
                if (item.isNewTalkRoom) {
                    binding!!.ownerNewTalkBadge.visibility = View.VISIBLE
                } else {
                    binding!!.ownerNewTalkBadge.visibility = View.GONE
                }


                if (item.talkCount > 0) {
                    val count = if (item.talkCount >= 99) "99+" else item.talkCount.toString()
                    binding!!.setCaption(
                        String.format(
                            Utils.getStringById(
                                this,
                                R.string.item_sale_detail_talk_list_count
                            ), count
                        )
                    )
                } else {
                    binding!!.setCaption(
                        Utils.getStringById(
                            this,
                            R.string.item_sale_detail_talk_list
                        )
                    )
                }
                binding!!.talkButton.setOnClickListener(TalkToSellerClickListener(item, this@ItemAuctionDetailActivity))
            } else {
                if (UserSession.getInstance().hasCurrentUser()) {
                    // For a signed-in buyer, the presenter is asked whether a talk room exists for
                    // this item.
                    presenter.loadTalkRoomExistence(this, itemData.id)
                }

                if (itemData.isNewTalkRoom) {
                    binding!!.newTalkBadge.visibility = View.VISIBLE
                } else {
                    binding!!.newTalkBadge.visibility = View.GONE
                }
            }

            // With a direct price, the direct-bid button shows only while the auction runs. It
            // opens a bid only for users other than the seller.
            if (itemData.auction != null && itemData.auction!!.directPrice > 0) {
                if (itemData.auction!!.status == ItemSaleStatus.ING_AUCTION.name
                ) {
                    binding!!.directBidButton.visibility = View.VISIBLE
                    binding!!.talkListButton.visibility = View.GONE
                    binding!!.directBidButton.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            if (UserSession.getInstance().currentUser == null) {
                                LinkRouter.getInstance().startActivityOf(
                                    this@ItemAuctionDetailActivity, UINewSignInPopup()
                                )
                            } else if (UserSession.getInstance().currentUser!!.phone != null &&
                                UserSession.getInstance().currentUser!!.phone!!.isNotEmpty()
                            ) {
                                if (UserSession.getInstance().currentUser!!.id !=
                                    itemData.user.id
                                ) { //판매자가 아닐때만
                                    showBidFragment("bidEvent", null, null, 0)
                                }
                            } else {
                                LinkRouter.getInstance().startActivityOf(
                                    this@ItemAuctionDetailActivity, UIPhoneAuthenticationPopup()
                                )
                            }
                        }
                    })
                } else {
                    binding!!.directBidButton.visibility = View.GONE
                }
            }

            // Direct-price listings show the start price in their own layout. Other listings show
            // the current price, labelled as the bid price only when the bid is above the start
            // price. For example, start 10000 and bid 15000 shows 15000 with the bid label, while
            // bid 0 shows 10000 with the start label.
            if (itemData.auction != null && itemData.auction!!.directPrice > 0) {
                binding!!.directPriceLayout.visibility = View.VISIBLE
                binding!!.auctionPriceLayout.visibility = View.GONE
                binding!!.directPriceLabel.text =
                    Utils.getStringById(this, R.string.item_auction_detail_start_price)
                binding!!.directPriceText.text = Utils.formatWon(itemData.auction!!.startPrice)
            } else {
                binding!!.directPriceLayout.visibility = View.GONE
                binding!!.auctionPriceLayout.visibility = View.VISIBLE
                binding!!.priceLabel.text = Utils.getStringById(this, R.string.item_auction_detail_start_price)
                var price: Long = 0
                if (itemData.auction != null) {
                    if (itemData.auction!!.startPrice > 0) {
                        price = itemData.auction!!.startPrice
                    }

                    if (itemData.auction!!.bidPrice > 0) {
                        price = itemData.auction!!.bidPrice
                    }
                    if (itemData.auction!!.bidPrice > itemData.auction!!.startPrice) {
                        binding!!.priceLabel.text = Utils.getStringById(this, R.string.item_auction_bid_price)
                    } else {
                        binding!!.priceLabel.text =
                            Utils.getStringById(this, R.string.item_auction_detail_start_price)
                    }
                }
                binding!!.priceText.text = Utils.formatWon(price)
            }
        }
    }

    /**
     * On this screen the callback shows the item-removed dialog, posted to the UI thread.
     */
    override fun hideKeyboard() {
        runOnUiThread {
            showStatusDialog(this)
        }
    }

    private fun showStatusDialog(activity: ItemAuctionDetailActivity) {
        // OK broadcasts ITEM_ALREADY_DELETED with the stored item's type and closes the screen.
        dialog.showMessage("", Utils.getStringById(activity, R.string.item_remove), true)
        dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
            override fun onClick() {
                val broadcast = Intent(ItemNotifier.ITEM_ALREADY_DELETED.name)
                broadcast.putExtra("type", item.type)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast)

                activity.finish()
            }
        })
    }

    /**
     * Broadcasts the status change, opens the sell-completion screen with the item, then reloads
     * this screen's item and comments.
     */
    override fun showItemDeleted(item: ItemData) {
        val broadcast = Intent(ItemNotifier.ITEM_STATUS_CHANGE.name)
        broadcast.putExtra("type", item.type)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        isOwner = item.type == "AUCTION" && UserSession.getInstance().currentUser != null
                && item.user.id == UserSession.getInstance().currentUser!!.id

        val intent = Intent(this, ItemSellCompletionActivity::class.java)
        intent.putExtra("item", item)
        startActivity(intent)

        presenter.loadItemDetail(this, itemId)
        presenter.loadComments(this, itemId, -1)
    }

    /**
     * Mirrors the presenter's bookmark result on the button. The bookmark click handler reads that
     * selected state to choose between post and delete.
     */
    override fun setRefreshing(selected: Boolean) {
        binding!!.bookmarkButton.isSelected = selected
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 100 reloads the item and code 102 reloads the comments, each only on RESULT_OK.
            // All other codes do nothing.
            100 -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                presenter.loadItemDetail(this, itemId)
            }

            102 -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                presenter.loadComments(this, itemId, -1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the single receiver registered for all seven actions in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(itemReceiver)
    }

    override fun onResume() {
        super.onResume()

        FirebaseTracker.getInstance().logScreenView(
            this, FirebaseTracker.Screen.SC_MYPAGE_MYITEM_DETAIL_AUCTION
        )

        // Re-reads the user so a sign-in or sign-out made while another screen was in front is
        // reflected here.
        userId = if (UserSession.getInstance().hasCurrentUser()) {
            UserSession.getInstance().currentUser!!.id
        } else {
            -1
        }
        // Applies a refresh deferred by BLOCK_USER_ADD while this screen was in the background.
        if (refreshPending) {
            this.refreshItem()
        }

    }

    companion object
}
