/*
 * Shows the detail screen for one sale item: it asks a presenter for the item and its comments,
 * takes the results back through the AuctionDetailView callbacks, and turns the item's status,
 * sale status and ownership into the toolbar, talk button, bookmark and option menus. A local
 * broadcast receiver reloads or closes the screen when other screens report sign-in, talk room
 * exits, new talks, item type changes or new blocks, and onActivityResult reloads after the write
 * and comment screens return. Small listener classes hold the activity and item, so dialog and
 * menu choices can call back into the presenter. onCreate must build the shared dialog, the
 * adapter and the presenter before the first loads run, and the loading overlay stays up until
 * statusBridge reports that the list can be shown.
 */
package com.fw.ssoldot.view.item

import app.adapter.ItemSaleDetailAdapter
import app.analytics.FirebaseTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseKeyboardActivity
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile
import app.common.SearchHistory
import app.common.ConfirmDialog
import app.common.BoolNotifier
import app.common.LinkRouter
import app.common.ThrottledClickListener
import app.constants.ItemSaleStatus
import app.constants.ItemSaleType
import app.constants.ItemAction
import app.databinding.ActivitySaleDetailBinding
import dialogs.OptionDialog
import app.ui.limited.CommentViewBinder
import app.model2.Comment
import app.model2.ItemData
import app.model2.OptionItem
import app.model2.TalkRoom
import app.itemdetail.AuctionDetailView
import app.itemdetail.AuctionNavigator
import app.itemdetail.ItemSaleDetailPresenterImpl
import app.core.UserSession
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Acts as the presenter's view. Presenter results arrive through the overridden AuctionDetailView
 * methods, and the nested listener classes read the private fields below, such as presenter,
 * dialog, isMine and itemId.
 */
class ItemSaleDetailActivity : BaseKeyboardActivity(), AuctionDetailView {
    /**
     * Declared as AuctionNavigator but built in onCreate as ItemSaleDetailPresenterImpl. Because
     * it is lateinit, any receiver or listener that reaches it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AuctionNavigator
    private lateinit var binding: ActivitySaleDetailBinding
    /**
     * Holds the item last passed to showDetail. Until then it is a default-constructed ItemData,
     * and that default is what the sale status listener and the removed dialog read if they run
     * first.
     */
    private var item: ItemData = ItemData()

    private lateinit var adapter: ItemSaleDetailAdapter

    /**
     * Read from the "id" extra and set to -1 when the extra is absent. Every comment, detail,
     * bookmark and status request sends this value, not item.getId().
     */
    private var itemId = -1
    private var itemPosition: Int = 0
    /**
     * Set again in onCreate and onResume to the active user's id, or to -1 when no user is active.
     */
    private var currentUserId: Int = -1
    /**
     * The type this screen expects. showDetail compares it with the loaded item's type, and any
     * other type leads to the cancel dialog.
     */
    private var itemType = "SELL"
    /**
     * Running sum of the list's vertical scroll deltas. It is the offset that drives the toolbar
     * fade and can go negative or far past the fade range.
     */
    private var scrollY: Int = 0
    /**
     * True only when the item's type is SELL and its owner id equals the current user's id. It is
     * recomputed in showDetail, in showConfirmDialog and on each talk button click.
     */
    private var isMine = false
    /**
     * isDataLoaded and isTalkEnabled are the two flags that statusBridge.updateState receives.
     * isTalkEnabled holds whatever value setLoading last received.
     */
    private var isDataLoaded = false
    private var isTalkEnabled = false
    private var isBookmarked: Boolean = false
    private lateinit var dialog: ConfirmDialog
    /**
     * Set by the BLOCK_USER_ADD broadcast and cleared by reloadItem. onResume checks it, so the
     * reload happens when the user comes back to this screen.
     */
    private var needsRefresh: Boolean = false
    /**
     * Created in onCreate. Its listener hides the loading overlay when it reports true and never
     * shows the overlay again.
     */
    private var statusBridge: BoolNotifier? = null

    /**
     * One receiver is registered in onCreate under six separate action filters and dispatches on
     * the intent's action name. The single unregister call in onDestroy removes it from all six.
     */
    private val talkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == ItemAction.ITEM_TYPE_CHANGE.name -> {
                    val type = intent.getStringExtra("itemChangeType")
                    // Only a change to NORMAL or AUCTION closes this screen. Any other value, or a
                    // missing extra, leaves it open.
                    if (type == ItemSaleType.NORMAL.name || type == ItemSaleType.AUCTION.name) {
                        finish()
                    }
                }

                intent.action == ItemAction.SIGN_IN.name -> {
                    // Comments are reloaded before the item detail, so ownership, bookmark and
                    // talk state are worked out again for the user who just signed in.
                    presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
                    presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
                }

                intent.action == ItemAction.TALK_ROOM_EXIT.name -> {
                    // Leaving a talk room can change the talk count and the new-talk flag, so both
                    // comments and detail are loaded again.
                    presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
                    presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
                }

                intent.action == ItemAction.TALK_RELOAD.name -> {
                    val type = intent.getStringExtra("type")
                    val isCurrentTalkDetail = intent.getBooleanExtra("isCurrentTalkDetail", false)

                    // Reloads only for "talkNew" messages that do not belong to a talk detail that
                    // is already open. For example, type "talkNew" with isCurrentTalkDetail false
                    // triggers a reload, while the same type with true does nothing.
                    if (type == "talkNew" && !isCurrentTalkDetail) {
                        runOnUiThread { reloadTalkList(this@ItemSaleDetailActivity) }
                    }
                }

                intent.action == ItemAction.TALK_CHECKED_NEW.name -> {
                    runOnUiThread { hideNewTalkBadge(this@ItemSaleDetailActivity) }
                }

                intent.action == ItemAction.BLOCK_USER_ADD.name -> {
                    // The block is only recorded here. The reload runs in onResume, once this
                    // screen is visible again.
                    needsRefresh = true
                }
            }
        }

        // Reloads only the comment list. The item detail and talk count are left as they are.
        private fun reloadTalkList(activity: ItemSaleDetailActivity) {
            activity.presenter.loadComments(activity, activity.itemId, -1)
        }

        // Hides the badge right away without asking the presenter. showDetail sets the badge again
        // from isNewTalkRoom on the next detail load.
        private fun hideNewTalkBadge(activity: ItemSaleDetailActivity) {
            activity.binding.newTalkBadge.visibility = View.GONE
        }
    }

    /**
     * Used as the OK action of the blocked talk room message. It closes only the shared dialog and
     * leaves the screen open.
     */
    class DialogDismissListener(private val activity: ItemSaleDetailActivity) :
        ConfirmDialog.OkClickListener {
        override fun onClick() {
            activity.dialog.dismiss()
        }
    }

    /**
     * Runs when the loaded item's type differs from itemType. It broadcasts ITEM_NOT_MATCH with
     * the item's real type so listening screens can update, then closes the dialog and the screen
     * in that order.
     */
    class DeleteOngoingItemConfirmListener(
        private val item: ItemData,
        private val activity: ItemSaleDetailActivity,
        private val dialog: ConfirmDialog,
    ) : ConfirmDialog.OkClickListener {
        override fun onClick() {
            val intent = Intent(ItemAction.ITEM_NOT_MATCH.name)
            intent.putExtra("type", item.getType())
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            dialog.dismiss()
            activity.finish()
        }
    }

    /**
     * Installed on the talk button by showDetail. It logs the click with the item id and sends
     * signed-out users to the sign-in popup. For a signed-in user, only the owner branch starts a
     * screen: the talk room list, with the item's new-talk flag.
     */
    class TalkSellerClickListener(
        private val item: ItemData,
        private val activity: ItemSaleDetailActivity,
    ) : ThrottledClickListener() {
        override fun onThrottledClick(view: View) {
            FirebaseTracker.getInstance().logContentEvent(
                FirebaseTracker.Event.CLK_SELLITEM_DETAIL_TALKTOSELLER,
                item.getId().toString()
            )
            if (UserSession.getInstance().getCurrentUser() != null) {
                if (activity.isMine) {
                    val isNew = item.isNewTalkRoom()
                    val intent = Intent(activity, ItemTalkRoomActivity::class.java)
                    intent.putExtra("itemId", item.getId())
                    intent.putExtra("isNew", isNew)
                    activity.startActivity(intent)
                }
            } else {
                LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
            }
        }
    }

    /**
     * Decides what the toolbar's more button shows. A signed-out user goes to sign-in, a
     * restricted owner gets the restriction dialog, a user without a phone goes to phone
     * authentication, and everyone else gets the owner menu or the other-user menu.
     */
    class MoreMenuClickListener(
        private val item: ItemData,
        private val activity: ItemSaleDetailActivity,
        private val saleStatus: String,
    ) : ThrottledClickListener() {
        override fun onThrottledClick(view: View) {
            val profile = UserSession.getInstance().getCurrentUser()
            if (profile == null) {
                LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
                return
            }

            // A restricted owner only sees when the restriction ends; a year of 9999 means permanent.
            if (profile.getId() == item.getUser().getId() && profile.getStatusId() == 3) {
                // Keeps only the part of the block date before "T", then splits it on dashes so
                // the first part is the year. When that year is not the permanent marker, the same
                // date is shown with dots in place of dashes, in the year.month.day form.
                val blockDay = profile.getBlockDate().split("T")[0]
                val dateParts = Regex("-").split(blockDay, 0).toTypedArray()
                if (dateParts[0] == "9999") {
                    activity.dialog.showWithReadMore(
                        "",
                        Utils.getStringById(activity, R.string.blocked_user_restrict_permanent),
                        false
                    )
                } else {
                    val displayDate = blockDay.replace("-", ".")
                    val format = Utils.getStringById(activity, R.string.blocked_user_restrict)
                    activity.dialog.showWithReadMore("", String.format(format, displayDate), false)
                }
                // The read-more link opens the report screen for the restricted user, through
                // ReportUserListener.
                activity.dialog.setOnReadMoreClickListener(ReportUserListener(activity))
                return
            }

            // A null or empty phone skips both menus and falls through to phone authentication
            // below.
            val phone = UserSession.getInstance().getCurrentUser()!!.getPhone()
            if (phone != null && phone.isNotEmpty()) {
                val options = ArrayList<OptionItem>()
                if (profile.getId() == item.getUser().getId()) {
                    // The owner menu comes from one array while the item is on sale, and from the
                    // share/delete array for any other sale status.
                    val menuStringArray = Utils.getStringArray(
                        activity,
                        if (saleStatus == "ING_SELL") R.array.item_sale_detail_more else R.array.item_share_delete_option
                    )
                    // The leading entries are always listed; of the rest only the delete entry, in red.
                    val visibleCount = if (saleStatus == ItemSaleStatus.ING_SELL.name) 3 else 1
                    // showUserOptionMenu acts on positions in this filtered list. For ING_SELL it
                    // treats positions 1, 2 and 3 as type change, modify and delete. For other
                    // statuses it treats position 1 as delete, which is where the delete entry
                    // lands when it is present.
                    menuStringArray.forEachIndexed { index, s ->
                        if (index < visibleCount) {
                            options.add(OptionItem(s, "limited_dark"))
                        } else if (s == "삭제하기") {
                            options.add(OptionItem(s, "neon_red"))
                        }
                    }
                    // Passing true selects the owner branch in showUserOptionMenu.
                    activity.showUserOptionMenu(item, options, true)
                    return
                }

                // Every other-user entry is shown. showUserOptionMenu maps positions 0, 1 and 2 to
                // share, report and block.
                val otherUserOptions = Utils.getStringArray(activity, R.array.item_other_user_option)
                for (s in otherUserOptions) {
                    options.add(OptionItem(s, "limited_dark"))
                }
                activity.showUserOptionMenu(item, options, false)
                return
            }

            LinkRouter.getInstance().startActivityOf(activity, UIPhoneAuthenticationPopup())
        }
    }

    /**
     * Opens the report screen with type NO_RST_USER. The id is Serializable because it is either
     * the current user's Int id or an empty String when no user is signed in.
     */
    class ReportUserListener(private val activity: ItemSaleDetailActivity) :
        ConfirmDialog.ReadMoreClickListener {
        override fun onClick() {
            val id: Serializable = if (UserSession.getInstance().getCurrentUser() != null) {
                UserSession.getInstance().getCurrentUser()!!.getId()
            } else {
                ""
            }
            val intent = Intent(activity, UIReportDetail::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", "NO_RST_USER")
            activity.startActivity(intent)
        }
    }

    /**
     * Opens the write screen in "change" mode with a target type of NORMAL. Request code 100 means
     * a RESULT_OK return reloads the detail.
     */
    class ItemTypeChangeConfirmListener(
        private val activity: ItemSaleDetailActivity,
        private val item: ItemData,
    ) : ConfirmDialog.OkClickListener {
        override fun onClick() {
            val intent = Intent(activity, UIItemWrite::class.java)
            intent.putExtra("item", item)
            intent.putExtra("writeType", "change")
            intent.putExtra("itemType", item.getType())
            intent.putExtra("itemChangeType", "NORMAL")
            // Request code 100 routes the result to the item reload in onActivityResult.
            activity.startActivityForResult(intent, 100)
        }
    }

    /**
     * Asks the presenter to delete the item by the item's own id. What the screen shows afterwards
     * depends on which view callback the presenter invokes.
     */
    class DeleteItemConfirmListener(
        private val activity: ItemSaleDetailActivity,
        private val item: ItemData,
    ) : ConfirmDialog.OkClickListener {
        override fun onClick() {
            activity.presenter.deleteItem(activity, item.getId())
        }
    }

    /**
     * Reloads the screen only when SearchHistory.checkBlockUser reports true to its callback. A
     * false result leaves the screen unchanged.
     */
    class BlockUserConfirmListener(
        private val activity: ItemSaleDetailActivity,
        private val item: ItemData,
    ) : ConfirmDialog.OkClickListener {
        override fun onClick() {
            SearchHistory.checkBlockUser(activity, item.getUser().getId()) { blocked ->
                if (blocked) {
                    activity.reloadItem()
                }
            }
        }
    }

    /**
     * Stores the flag in isTalkEnabled and forwards both flags to statusBridge, whose listener
     * hides the overlay once the list can be shown.
     */
    override fun setLoading(isLoading: Boolean) {
        isTalkEnabled = isLoading
        statusBridge?.updateState(isDataLoaded, isLoading)
    }

    /**
     * Marks the data as loaded, then rebinds the talk button on the UI thread with the talk room
     * received here, or with null when there is none.
     */
    override fun onBidResult(item: ItemData, room: TalkRoom?) {
        isDataLoaded = true
        statusBridge?.updateState(true, isTalkEnabled)
        runOnUiThread { bindTalkButton(this, item, room) }
    }

    /**
     * Shows the removed-item dialog, whose OK broadcasts ITEM_ALREADY_DELETED and closes the
     * screen.
     */
    override fun onRetry() {
        runOnUiThread { showRemovedDialog(this@ItemSaleDetailActivity) }
    }

    /**
     * The bookmark click handler reads isSelected to choose between deleting and posting, so this
     * state decides what the next tap does.
     */
    override fun setEnabled(isSelected: Boolean) {
        binding.bookmarkButton.isSelected = isSelected
    }

    /**
     * Applies a freshly loaded item to the whole screen: it runs the block check, checks for a
     * type mismatch, works out ownership, shows any status message, then sets up the bookmark,
     * sale status, talk button, price, badge and more menu.
     */
    override fun showDetail(item: ItemData) {
        this.item = item

        // When the seller is on the block list, this shows a message whose OK closes the screen.
        // Execution still continues with the steps below.
        if (!isFinishing && Utils.isBlockedUser(item.getUser().getId())) {
            with(dialog) {
                showMessage("", Utils.getStringById(this@ItemSaleDetailActivity, R.string.block_user_text), true)
                setOkClickListener(object : ConfirmDialog.OkClickListener {
                    override fun onClick() {
                        this@ItemSaleDetailActivity.finish()
                    }
                })
            }
        }

        // A type other than SELL keeps the loading overlay up and offers only the cancel dialog.
        // None of the bindings in the else branch run.
        if (itemType != item.getType()) {
            binding.loadingView.visibility = View.VISIBLE
            with(dialog) {
                showMessage("", Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sale_detail_cancel), true)
                setOkClickListener(DeleteOngoingItemConfirmListener(item, this@ItemSaleDetailActivity, this))
            }
        } else {
            isMine = item.getType() == "SELL" &&
                    UserSession.getInstance().getCurrentUser() != null &&
                    item.getUser().getId() == UserSession.getInstance().getCurrentUser()!!.getId()

            // Chooses a blocking message from the item status. LOCKED_BY_ADMIN, REMOVED_BY_ADMIN
            // and REMOVED_BY_USER always produce one. PRIVATE produces one for anyone but the
            // owner. A null, empty or other status produces none and hides the overlay.
            val message = when {
                item.getStatus().isNullOrEmpty() -> {
                    binding.moreButton.setOnClickListener { view ->
                        plainItemClickListener(view)
                    }
                    binding.loadingView.visibility = View.GONE
                    null
                }
                item.getStatus() == "LOCKED_BY_ADMIN" ->
                    Utils.getStringById(this@ItemSaleDetailActivity, R.string.report_admin_locked)
                item.getStatus() == "REMOVED_BY_ADMIN" ->
                    Utils.getStringById(this@ItemSaleDetailActivity, R.string.report_admin_removed)
                item.getStatus() == "REMOVED_BY_USER" ->
                    Utils.getStringById(this@ItemSaleDetailActivity, R.string.delete_text)
                item.getStatus() == "PRIVATE" -> {
                    val currentUser = UserSession.getInstance().getCurrentUser()
                    // Reads as "(signed in and not the owner) or signed out", so only the owner of
                    // a private item gets past this check.
                    if (currentUser != null &&
                        UserSession.getInstance().getCurrentUser()!!.getId() != item.getUser().getId() ||
                        currentUser == null
                    ) {
                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.private_text)
                    } else {
                        binding.moreButton.setOnClickListener { view ->
                            privateItemClickListener(view)
                        }
                        binding.loadingView.visibility = View.GONE
                        null
                    }
                }

                else -> {
                    binding.moreButton.setOnClickListener { view ->
                        statusItemClickListener(view)
                    }
                    binding.loadingView.visibility = View.GONE
                    null
                }
            }

            // A non-null message covers the screen through showBlockedDialog, which clears the
            // more button and closes the screen on OK.
            message?.let {
                showMessageDialog(it)
            }

            updateBookmarkButton()

            // An item without sale info is treated as the empty status, which every status check
            // below handles like an item on sale.
            val saleStatus = item.getSaleInfo()?.getStatus() ?: ""

            if (isMine) {
                updateSellStatus(isMine, saleStatus)
                val count = item.getTalkCount()

                if (count > 0) {
                    // Caps the shown count. For example, 5 shows "5", 99 shows "99+" and 150 shows
                    // "99+", all placed in the talk list format string.
                    val displayedCount = if (count >= 99) "99+" else count.toString()
                    val format = Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sale_detail_talk_list_count)
                    binding.setTalkButtonText(String.format(format, displayedCount))
                } else {
                    binding.setTalkButtonText(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sale_detail_talk_list))
                }
            } else {
                // Only a user with an active session asks whether they already have a talk room
                // for this item.
                if (UserSession.getInstance().isCurrentUserActive()) {
                    presenter.loadTalkRoomExistence(this@ItemSaleDetailActivity, item.getId())
                }

                updateSellStatus(isMine, saleStatus)

                binding.setTalkButtonText(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sale_detail_talk))
            }

            // A first talk listener is set here. onBidResult replaces it with the room-aware
            // listener from bindTalkButton.
            binding.talkButton.setOnClickListener(
                TalkSellerClickListener(item, this@ItemSaleDetailActivity)
            )

            // Tells statusBridge that the data has loaded, while keeping the last setLoading flag.
            isDataLoaded = true
            statusBridge?.updateState(true, isTalkEnabled)

            // Runs after updateSellStatus and overrides the status label for owner and non-owner
            // alike. RESERVED and AFTER_SELL are shown, and any other status hides the label.
            if (saleStatus == "RESERVED") {
                applyStatusText(R.string.item_sell_reserving, "green_calm", true)
            } else if (saleStatus == "AFTER_SELL") {
                applyStatusText(
                    R.string.item_sell_transaction_completed,
                    "limited_dark_gray",
                    true
                )
            } else {
                applyStatusText(0, "", false)
            }

            // Items without sale info show a price of 0 in the won format.
            val price = item.getSaleInfo()?.getPrice() ?: 0L
            binding.setPrice(Utils.formatWon(price))

            binding.newTalkBadge.visibility = if (item.isNewTalkRoom()) View.VISIBLE else View.GONE
            // Replaces the status-based more listener set above, so the menu built by
            // MoreMenuClickListener is what a tap opens.
            binding.moreButton.setOnClickListener(
                MoreMenuClickListener(item, this@ItemSaleDetailActivity, saleStatus)
            )
        }
    }

    /**
     * Runs after a sale status change. It broadcasts ITEM_STATUS_CHANGE with the item type,
     * updates the label and adapter for SELL items, then reloads comments and detail from the
     * server.
     */
    override fun showConfirmDialog(item: ItemData) {
        val intent = Intent(ItemAction.ITEM_STATUS_CHANGE.name)
        intent.putExtra("type", item.getType())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        isMine = item.getType() == "SELL" &&
                UserSession.getInstance().getCurrentUser() != null &&
                item.getUser().getId() == UserSession.getInstance().getCurrentUser()!!.getId()

        val saleStatus = item.getSaleInfo()?.getStatus() ?: ""

        if (item.getType() == "SELL") {
            when {
                saleStatus == "RESERVED" -> {
                    updateSellStatus(isMine, saleStatus)
                    applyStatusText(R.string.item_sell_reserving, "green_calm", true)
                }

                saleStatus != "AFTER_SELL" -> {
                    updateSellStatus(isMine, saleStatus)
                    applyStatusText(0, "", false)
                }

                else -> {
                    updateSellStatus(isMine, saleStatus)
                    applyStatusText(
                        R.string.item_sell_transaction_completed,
                        "limited_dark_gray",
                        true
                    )
                }
            }

            // Updates the seller section of the list from the changed item, for SELL items only.
            adapter.updateUserInfo(item)
        }

        presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
        presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
    }

    /**
     * Broadcasts ITEM_WHEN_DELETE with the current item's type so listening screens can drop the
     * item, then closes this screen.
     */
    override fun onClose() {
        val intent = Intent(ItemAction.ITEM_WHEN_DELETE.name)
        intent.putExtra("type", item.getType())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    /**
     * Removes this activity from SearchHistory's list only when it is the last entry, so an
     * activity added later is left in place. The same stay animation is used for both directions
     * of the transition.
     */
    override fun finish() {
        super.finish()

        val activities = SearchHistory.getActivities()
        if (!activities.isNullOrEmpty() && activities[activities.size - 1] == this) {
            activities.removeAt(activities.size - 1)
        }
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 returns from the write screen and reloads the item; code 102 returns from
        // comment detail and reloads comments. Code 103, from the profile screen, and any result
        // other than RESULT_OK are ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
            }
        }
    }

    /**
     * Order matters here: the binding, dialog and statusBridge come first, the adapter must exist
     * before the presenter takes it, and the first loads run after both are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySaleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SearchHistory.addActivity(this@ItemSaleDetailActivity)

        // The same receiver is registered under six separate filters, one per action that it
        // handles in onReceive.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(talkReceiver, IntentFilter(ItemAction.SIGN_IN.name))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            talkReceiver,
            IntentFilter(ItemAction.ITEM_TYPE_CHANGE.name),
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            talkReceiver,
            IntentFilter(ItemAction.TALK_ROOM_EXIT.name),
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            talkReceiver,
            IntentFilter(ItemAction.TALK_CHECKED_NEW.name),
        )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(talkReceiver, IntentFilter(ItemAction.TALK_RELOAD.name))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            talkReceiver,
            IntentFilter(ItemAction.BLOCK_USER_ADD.name),
        )

        dialog = ConfirmDialog(this@ItemSaleDetailActivity)
        statusBridge = BoolNotifier()
        // A missing id extra leaves itemId at -1, and that value is then sent in every load
        // request.
        itemId = intent.getIntExtra("id", -1)
        itemPosition = intent.getIntExtra("itemPosition", 0)

        setupRecyclerView()
        setupAdapterCallbacks()

        // The adapter gets only a weak reference, so it does not keep this activity alive.
        adapter.setItemSaleActivity(WeakReference(this@ItemSaleDetailActivity))
        // The adapter is passed twice, once for each of the two roles the presenter's constructor
        // takes.
        presenter = ItemSaleDetailPresenterImpl(this@ItemSaleDetailActivity, adapter, adapter)
        binding.loadingView.visibility = View.VISIBLE
        currentUserId =
            if (UserSession.getInstance().isCurrentUserActive()) {
                UserSession.getInstance().getCurrentUser()!!.getId()
            } else {
                -1
            }

        // Starts both loads. The overlay made visible just above stays up until statusBridge
        // reports that the list can be shown.
        presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
        presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
        binding.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                finish()
            }
        })
        // Fades the toolbar background in and darkens its icons while scrolling down.
        binding.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // The fade runs over a quarter of the screen width. On a 1080 px screen the limit
                // is 270, so at scrollY 135 the alpha is (135/270)*255 = 127 and the icons become
                // rgb(128,128,128).
                val scrollLimit = Utils.getScreenWidth() / 2 / 2

                // Outside the range 0 to the limit nothing changes, so a fast scroll past the
                // limit keeps the last alpha that was set inside the range.
                if (scrollY >= 0 && scrollY < scrollLimit) {
                    // The white background is set again on each update before its alpha is
                    // changed.
                    binding.toolbarLayout.setBackgroundColor(
                        Color.rgb(255, 255, 255),
                    )

                    val alphaValue = ((scrollY.toFloat() / scrollLimit) * 255).toInt()

                    binding.toolbarLayout.background.alpha = alphaValue

                    val iconValue = 255 - alphaValue
                    binding.backButton.setColorFilter(Color.rgb(iconValue, iconValue, iconValue))
                    binding.bookmarkButton.setColorFilter(Color.rgb(iconValue, iconValue, iconValue))
                    binding.moreButton.setColorFilter(Color.rgb(iconValue, iconValue, iconValue))
                }
            }
        })
        // Only a true value hides the overlay. A false value leaves it as it is, and nothing here
        // shows it again.
        statusBridge?.setListener(object : BoolNotifier.Listener {
            override fun onChanged(canShowList: Boolean) {
                runOnUiThread {
                    if (canShowList) {
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * One unregister call removes the receiver from all six filters it was registered under.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(talkReceiver)
    }

    /**
     * Must run before setupAdapterCallbacks and before the presenter is built, because both use
     * the adapter field it assigns.
     */
    private fun setupRecyclerView() {
        adapter = ItemSaleDetailAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ItemSaleDetailActivity)
            adapter = this@ItemSaleDetailActivity.adapter
        }
    }

    private fun setupAdapterCallbacks() {
        adapter.setImageClickListener(object : ItemSaleDetailAdapter.ImageClickListener {
            override fun onImageClick(position: Int, images: ArrayList<String>) {
                LinkRouter.getInstance().openImageSlider(this@ItemSaleDetailActivity, position, images)
            }
        })

        adapter.setUserProfileClickListener(object : ItemSaleDetailAdapter.UserProfileClickListener {
            override fun onUserProfileClick(userId: Int) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_ITEM_DETAIL_USERPROFILE,
                    userId.toString()
                )
                val intent = Intent(this@ItemSaleDetailActivity, UIOtherUserProfile::class.java).apply {
                    putExtra("userId", userId)
                }
                // Request code 103 has no branch in onActivityResult, so returning from the
                // profile screen triggers no reload.
                startActivityForResult(intent, 103)
            }
        })

        // Offers the three sale states unless the current item is AFTER_SELL, in which case an
        // empty list is passed to showItemOptionMenu.
        adapter.setSaleStatusClickListener(object : ItemSaleDetailAdapter.SaleStatusClickListener {
            override fun onSaleStatusClick() {
                val currentStatus = item.getSaleInfo()?.getStatus() ?: ""
                val options = arrayListOf<OptionItem>()

                if (currentStatus != "AFTER_SELL") {
                    options.add(OptionItem("판매중", "limited_dark"))
                    options.add(OptionItem("예약중", "limited_dark"))
                    options.add(OptionItem("거래완료", "limited_dark"))
                }

                showItemOptionMenu(options, item)
            }
        })

        adapter.setCommentDetailMoveListener(object : ItemSaleDetailAdapter.CommentDetailMoveListener {
            override fun onCommentDetailMove(comment: Comment) {
                // Both comment paths open the same comment detail screen under request code 102,
                // so a RESULT_OK return reloads the comments.
                val intent = Intent(this@ItemSaleDetailActivity, UIItemCommentDetail::class.java).apply {
                    CommentViewBinder.setCommentDetailExtras(this, "item", itemId, -1, -1, "", false)
                    putExtra("itemType", "SELL")
                }
                startActivityForResult(intent, 102)
            }
        })

        adapter.setCommentMoreClickListener(object : ItemSaleDetailAdapter.CommentMoreClickListener {
            override fun onCommentMoreClick(isNew: Boolean) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_SELLITEM_DETAIL_ITEMCOMMENT_VIEWALL,
                    item.getId().toString()
                )

                val intent = Intent(this@ItemSaleDetailActivity, UIItemCommentDetail::class.java).apply {
                    CommentViewBinder.setCommentDetailExtras(this, "item", itemId, -1, -1, "", false)
                    putExtra("itemType", "SELL")
                }
                startActivityForResult(intent, 102)
            }
        })

        adapter.setMoreButtonClickListener(object : ItemSaleDetailAdapter.MoreButtonClickListener {
            override fun onMoreButtonClick(comment: Comment, isReply: Boolean) {
                // Users without an active session go to sign-in. Otherwise the user gets the
                // delete option for their own comment, or the report option for someone else's.
                if (!UserSession.getInstance().isCurrentUserActive()) {
                    val intent = Intent(this@ItemSaleDetailActivity, UINewSignInPopup::class.java)
                    startActivity(intent)
                    return
                }

                val isMyComment = UserSession.getInstance().getCurrentUser() != null &&
                        comment.getUser().getId() == UserSession.getInstance().getCurrentUser()!!.getId()
                showCommentOptions(isMyComment, comment)
            }
        })
    }

    /**
     * Builds the talk button action from the talk room returned with the bid result. Owners open
     * the talk room list, and other signed-in users open or start a talk depending on the room and
     * the sale status.
     */
    private fun bindTalkButton(activity: ItemSaleDetailActivity, item: ItemData, room: TalkRoom?) {
        activity.binding.talkButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // Ownership is worked out again on each click, from the clicked item's type and
                // the owner of the item currently held by the screen.
                activity.isMine = item.getType() == "SELL" &&
                    UserSession.getInstance().getCurrentUser() != null &&
                    activity.item.getUser().getId() == UserSession.getInstance().getCurrentUser()!!.getId()
                val saleStatus = item.getSaleInfo()?.getStatus() ?: ""

                if (UserSession.getInstance().getCurrentUser() != null && item.getType() == "SELL") {
                    val intent: Intent
                    if (!activity.isMine) {
                        // Checked in order. An existing room (id not -1) opens that room, or shows
                        // the deleted-room message if its status is BLOCK. With no room, ING_SELL
                        // starts a new talk with room id -1, RESERVED shows a toast, and any other
                        // status only logs.
                        when {
                            room != null && room.getRoomId() != -1 -> {
                                if (room.getStatus() == "BLOCK") {
                                    with(activity.dialog) {
                                        showMessage("", Utils.getStringById(activity, R.string.talk_room_delete), true)
                                        setOkClickListener(DialogDismissListener(activity))
                                    }
                                    return
                                }
                                intent = Intent(activity, ItemTalkDetailActivity::class.java).apply {
                                    putExtra("itemId", item.getId())
                                    putExtra("roomId", room.getRoomId())
                                }
                            }

                            saleStatus == "ING_SELL" -> {
                                intent = Intent(activity, ItemTalkDetailActivity::class.java).apply {
                                    putExtra("itemId", item.getId())
                                    putExtra("roomId", -1)
                                    putExtra("detailItem", activity.item)
                                }
                            }

                            saleStatus == "RESERVED" -> {
                                Toast.makeText(activity, R.string.item_sale_detail_talk_reverse_impossible, Toast.LENGTH_LONG).show()
                                return
                            }

                            else -> {
                                Log.i("[" + javaClass.name + "]", "sell completion")
                                return
                            }
                        }

                        // The new-talk flag comes from the item held by the screen, not from the
                        // clicked item.
                        intent.putExtra("isNew", activity.item.isNewTalkRoom())
                    } else {
                        // A null room counts as not new.
                        val isFirstChat = room?.isNew() ?: false
                        intent = Intent(activity, ItemTalkRoomActivity::class.java).apply {
                            putExtra("itemId", item.getId())
                            putExtra("isNew", isFirstChat)
                        }
                    }

                    activity.startActivity(intent)
                }
            }
        })
    }

    /**
     * Positions are 0 for on sale, 1 for reserved and anything higher for sell complete. On sale
     * and reserved send an update only when the status actually changes, while sell complete
     * always sends one and then opens the completion screen. The status label is updated right
     * away, before the server replies.
     */
    private fun showItemOptionMenu(options: ArrayList<OptionItem>, item: ItemData) {
        val optionDialog = OptionDialog().newInstance(options)
        optionDialog.setOptionClickListener(object : OptionDialog.OptionClickListener {
            override fun onOptionClicked(index: Int) {
                when (index) {
                    0 -> {
                        // Items without sale info send no update but still get the label change
                        // below.
                        if (item.getSaleInfo() != null && item.getSaleInfo()!!.getStatus() != ItemSaleStatus.ING_SELL.name) {
                            presenter.updateTypeStatus(
                                this@ItemSaleDetailActivity,
                                item,
                                itemId,
                                "SELL",
                                "ING_SELL"
                            )
                        }
                        optionDialog.dismiss()
                        applyStatusText(0, "", false)
                    }
                    1 -> {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_SELLITEM_DETAIL_STATECHANGE_RESERVED,
                            item.getId().toString()
                        )
                        if (item.getSaleInfo() != null && item.getSaleInfo()!!.getStatus() != ItemSaleStatus.RESERVED.name) {
                            presenter.updateTypeStatus(
                                this@ItemSaleDetailActivity,
                                item,
                                itemId,
                                "SELL",
                                "RESERVED"
                            )
                        }
                        optionDialog.dismiss()
                        applyStatusText(
                            R.string.item_sell_reserving,
                            "green_calm",
                            true
                        )
                    }
                    else -> {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_SELLITEM_DETAIL_STATECHANGE_TRANSACTION_COMPLETED,
                            item.getId().toString()
                        )
                        presenter.updateTypeStatus(
                            this@ItemSaleDetailActivity,
                            item,
                            itemId,
                            "SELL",
                            "AFTER_SELL"
                        )
                        optionDialog.dismiss()
                        applyStatusText(
                            R.string.item_sell_transaction_completed,
                            "limited_dark_gray",
                            true
                        )
                        val intent = Intent(this@ItemSaleDetailActivity, ItemSellCompletionActivity::class.java).apply {
                            putExtra("item", item)
                        }
                        this@ItemSaleDetailActivity.startActivity(intent)
                    }
                }
            }
        })

        optionDialog.show(supportFragmentManager, "optionListDialog")
    }

    /**
     * In the owner branch, a choice depends on both its position and the current sale status,
     * matching the filtered menu built in MoreMenuClickListener. In the other-user branch,
     * positions 0 to 2 are share, report and block. Every choice ends by dismissing the menu.
     */
    private fun showUserOptionMenu(item: ItemData, options: ArrayList<OptionItem>, isTradeOption: Boolean) {
        val optionDialog = OptionDialog().newInstance(options)
        optionDialog.setOptionClickListener(object : OptionDialog.OptionClickListener {
            override fun onOptionClicked(index: Int) {
                val currentStatus = item.getSaleInfo()?.getStatus() ?: ""

                if (isTradeOption) {
                    when (index) {
                        0 -> {
                            Utils.shareText(this@ItemSaleDetailActivity, item.getShareUrl(), "share_item")
                        }
                        1 -> {
                            // While the item is on sale, position 1 is the type change. For any
                            // other status it is the delete entry.
                            if (currentStatus == "ING_SELL") {
                                val titleText = Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_auction_item_type_change_title)
                                val detailText = Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_auction_item_type_change_content)
                                val okText = Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_auction_item_type_change_ok_text)
                                val cancelText = Utils.getStringById(this@ItemSaleDetailActivity, R.string.cancel)
                                with(dialog) {
                                    showItemDialog(titleText, detailText, okText, cancelText, true, false)
                                    setOkClickListener(ItemTypeChangeConfirmListener(this@ItemSaleDetailActivity, item))
                                }
                            } else {
                                FirebaseTracker.getInstance().logContentEvent(
                                    FirebaseTracker.Event.CLK_MYITEM_DETAIL_DELETE,
                                    item.getId().toString()
                                )
                                with(dialog) {
                                    showConfirm(
                                        "",
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_delete),
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_confirm),
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_cancel),
                                        true
                                    )
                                    setOkClickListener(DeleteItemConfirmListener(this@ItemSaleDetailActivity, item))
                                }
                            }
                        }
                        2 -> {
                            // Positions 2 and 3 act only while the item is on sale, since the menu
                            // for other statuses has no entries there.
                            if (currentStatus == "ING_SELL") {
                                val intent = Intent(this@ItemSaleDetailActivity, UIItemWrite::class.java).apply {
                                    putExtra("item", item)
                                    putExtra("writeType", "modify")
                                    putExtra("itemType", item.getType())
                                    putExtra("itemChangeType", item.getType())
                                }
                                startActivityForResult(intent, 100)
                            }
                        }
                        3 -> {
                            if (currentStatus == "ING_SELL") {
                                FirebaseTracker.getInstance().logContentEvent(
                                    FirebaseTracker.Event.CLK_MYITEM_DETAIL_DELETE,
                                    item.getId().toString()
                                )
                                with(dialog) {
                                    showConfirm(
                                        "",
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_delete),
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_confirm),
                                        Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_cancel),
                                        true
                                    )
                                    setOkClickListener(DeleteItemConfirmListener(this@ItemSaleDetailActivity, item))
                                }
                            }
                        }
                        else -> {
                            Log.e("ERROR", "ItemDetail item dialog error")
                        }
                    }
                } else {
                    if (index == 0) {
                        Utils.shareText(this@ItemSaleDetailActivity, item.getShareUrl(), "share_item")
                    } else if (index == 1) {
                        CommentViewBinder.openReport(
                            this@ItemSaleDetailActivity,
                            item.getId(),
                            item.getUser().getId(),
                            item.getUser().getName(),
                            "ITEM"
                        )
                    } else if (index == 2) {
                        with(dialog) {
                            showConfirm(
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.user_block_add_title),
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.user_block_add_content),
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.ok),
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.cancel),
                                true
                            )
                            setOkClickListener(BlockUserConfirmListener(this@ItemSaleDetailActivity, item))
                        }
                    } else {
                        Log.e("ERROR", "ItemSaleDetailActivity option dialog error")
                    }
                }

                // Runs after every branch, including the logged fallthrough, so the menu always
                // closes after a tap.
                optionDialog.dismiss()
            }
        })

        optionDialog.show(supportFragmentManager, "optionListDialog")
    }

    /**
     * The owner gets no bookmark button. A signed-in non-owner gets a toggle that follows
     * item.isBookmarked, and a signed-out user gets a visible button that logs the tap and opens
     * sign-in.
     */
    private fun updateBookmarkButton() {
        runOnUiThread {
            isBookmarked = item.isBookmarked()

            val currentUser = UserSession.getInstance().getCurrentUser()
            if (currentUser != null) {
                if (currentUser.getId() == item.getUser().getId()) {
                    binding.bookmarkButton.visibility = View.GONE
                    return@runOnUiThread
                }

                binding.bookmarkButton.isSelected = isBookmarked
                binding.bookmarkButton.setOnClickListener(
                    object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View) {
                            // The choice follows the button's selected state, which setEnabled
                            // updates after the presenter's bookmark result.
                            if (binding.bookmarkButton.isSelected) {
                                presenter.deleteBookmark(this@ItemSaleDetailActivity, itemId)
                            } else {
                                presenter.postBookmark(this@ItemSaleDetailActivity, itemId)
                            }
                        }
                    },
                )
            } else {
                with(binding.bookmarkButton) {
                    visibility = View.VISIBLE
                    setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View) {
                            FirebaseTracker.getInstance().logContentEvent(
                                FirebaseTracker.Event.CLK_MYITEM_DETAIL_BOOKMARK,
                                item.getId().toString()
                            )
                            LinkRouter.getInstance().startActivityOf(this@ItemSaleDetailActivity, UINewSignInPopup())
                        }
                    })
                }
            }
        }
    }

    /**
     * Clears the pending refresh first, then reloads comments and detail in the same order that
     * onCreate uses.
     */
    private fun reloadItem() {
        needsRefresh = false
        presenter.loadComments(this@ItemSaleDetailActivity, itemId, -1)
        presenter.loadItemDetail(this@ItemSaleDetailActivity, itemId)
    }

    /**
     * Builds a one-entry menu: delete for the user's own comment, report otherwise. Only position
     * 0 is handled.
     */
    private fun showCommentOptions(isOwnComment: Boolean, comment: Comment) {
        val options = if (isOwnComment) {
            arrayListOf(OptionItem(Utils.getStringById(this@ItemSaleDetailActivity, R.string.option_delete), "limited_dark"))
        } else {
            arrayListOf(OptionItem(Utils.getStringById(this@ItemSaleDetailActivity, R.string.option_report), "limited_dark"))
        }

        val optionDialog = OptionDialog().newInstance(options)
        optionDialog.setOptionClickListener(object : OptionDialog.OptionClickListener {
            override fun onOptionClicked(index: Int) {
                if (index == 0) {
                    if (isOwnComment) {
                        optionDialog.dismiss()
                        with(dialog) {
                            showConfirm(
                                "",
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_delete),
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_confirm),
                                Utils.getStringById(this@ItemSaleDetailActivity, R.string.dialog_cancel),
                                true
                            )
                            setOkClickListener(DeleteCommentConfirmListener(
                                this@ItemSaleDetailActivity,
                                comment
                            ))
                        }
                    } else {
                        CommentViewBinder.openReport(
                            this@ItemSaleDetailActivity,
                            comment.getId(),
                            comment.getUser().getId(),
                            comment.getUser().getName(),
                            "ITEM_COMMENT"
                        )
                    }
                }
            }
        })
        optionDialog.show(supportFragmentManager, "optionListDialog")
    }

    /**
     * Posts to the UI thread because showDetail may be called from the presenter off the main
     * thread.
     */
    private fun showMessageDialog(message: String) {
        runOnUiThread { showBlockedDialog(this@ItemSaleDetailActivity, message) }
    }

    /**
     * Clears the more button and keeps the loading overlay over the content, so the only way out
     * is the dialog, whose OK closes the screen.
     */
    private fun showBlockedDialog(activity: ItemSaleDetailActivity, message: String) {
        activity.binding.moreButton.setOnClickListener { }
        activity.binding.loadingView.visibility = View.VISIBLE
        with(activity.dialog) {
            showMessage("", message, true)
            setOkClickListener(object : ConfirmDialog.OkClickListener {
                override fun onClick() {
                    activity.finish()
                }
            })
        }
    }

    /**
     * OK broadcasts ITEM_ALREADY_DELETED with the current item's type before closing, so listening
     * screens can drop the item.
     */
    private fun showRemovedDialog(activity: ItemSaleDetailActivity) {
        with(activity.dialog) {
            showMessage("", Utils.getStringById(activity, R.string.item_remove), true)
        }
        activity.dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
            override fun onClick() {
                val intent = Intent(ItemAction.ITEM_ALREADY_DELETED.name).apply {
                    putExtra("type", activity.item.getType())
                }
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                activity.finish()
            }
        })
    }

    /**
     * When visible is false, the text and color arguments are ignored, which is why callers pass 0
     * and "".
     */
    private fun applyStatusText(textResId: Int, colorName: String, visible: Boolean) {
        if (visible) {
            binding.setSaleStatus(Utils.getStringById(this@ItemSaleDetailActivity, textResId))
            binding.saleStatusText.apply {
                visibility = View.VISIBLE
                setTextColor(Utils.getColorResId(this@ItemSaleDetailActivity, colorName))
            }
        } else {
            binding.saleStatusText.visibility = View.GONE
        }
    }

    /**
     * For a non-owner, RESERVED shows the green label and AFTER_SELL shows the grey label, greys
     * out the talk button and returns early. Every other case, and every owner case, hides the
     * label and falls through to the dark talk button with white text.
     */
    private fun updateSellStatus(isMine: Boolean, saleStatus: String) {
        if (!isMine) {
            if (saleStatus == "RESERVED") {
                binding.setSaleStatus(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sell_reserving))
                binding.saleStatusText.apply {
                    visibility = View.VISIBLE
                    setTextColor(Utils.getColorResId(this@ItemSaleDetailActivity, "green_calm"))
                }
            } else if (saleStatus == "AFTER_SELL") {
                binding.setSaleStatus(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sell_transaction_completed))
                binding.saleStatusText.apply {
                    visibility = View.VISIBLE
                    setTextColor(Utils.getColorResId(this@ItemSaleDetailActivity, "limited_dark_gray"))
                }
                binding.talkButtonText.setTextColor(Utils.getColorResId(this@ItemSaleDetailActivity, "limited_dark_gray"))
                binding.talkButton.setBackgroundResource(R.drawable.bg_round_gray_4)
                return
            } else {
                binding.setSaleStatus(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sell_sale))
                binding.saleStatusText.visibility = View.GONE
            }
        } else {
            binding.setSaleStatus(Utils.getStringById(this@ItemSaleDetailActivity, R.string.item_sell_sale))
            binding.saleStatusText.visibility = View.GONE
        }

        binding.talkButtonText.setTextColor(Utils.getColorResId(this@ItemSaleDetailActivity, "white"))
        binding.talkButton.setBackgroundResource(R.drawable.bg_round_dark_4)
    }

    /**
     * Logs the screen view, refreshes currentUserId, and runs the reload that was put off by a
     * BLOCK_USER_ADD broadcast while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_MYITEM_DETAIL_SELL)
        currentUserId =
            if (UserSession.getInstance().isCurrentUserActive()) {
                UserSession.getInstance().getCurrentUser()!!.getId()
            } else {
                -1
            }

        if (needsRefresh) {
            reloadItem()
        }
    }

    private fun plainItemClickListener(view: View) {
    }

    private fun privateItemClickListener(view: View) {
    }

    private fun statusItemClickListener(view: View) {
    }

    /**
     * Asks the presenter to delete the chosen comment from this item, identified by the screen's
     * itemId.
     */
    class DeleteCommentConfirmListener(private val activity: ItemSaleDetailActivity, private val comment: Comment) : ConfirmDialog.OkClickListener {
        override fun onClick() {
            activity.presenter.deleteComment(activity, activity.itemId, comment)
        }
    }
}
