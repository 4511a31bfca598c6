/*
 * Shows the signed-in user's notification list and sends each notification to the screen it points
 * to, whether it comes from a tapped row or from the push intent that launched this activity.
 * onCreate first reads the push extras and, when they are present, starts the matching target
 * screen at once. It then builds the adapter, the AlarmListPresenterImpl and the listeners, and
 * asks for the list. The presenter answers through showAlarms or showEmpty, which switch the
 * header, list and footer layouts on the main thread. A row tap is dispatched by alarmGroup and
 * then alarmCategory: it builds an Intent, hands off to LinkRouter, opens a message screen, or
 * calls saveNotification, which parks the target in UserSession and closes with RESULT_OK.
 */
package com.fw.ssoldot.view.myNotification

import alarm.ui.AlarmListPresenter
import alarm.ui.AlarmListPresenterImpl
import alarm.ui.AlarmListView
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import com.fw.ssoldot.R
import com.fw.ssoldot.model.NotificationModel
import com.fw.ssoldot.utils.LinearLayoutManagerWrapper
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.shop.UIShop
import com.fw.ssoldot.view.detail.UINewSyvevioDetail
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity
import com.fw.ssoldot.view.item.ItemSaleDetailActivity
import com.fw.ssoldot.view.item.ItemTalkDetailActivity
import com.fw.ssoldot.view.item.UIItemDetail
import com.fw.ssoldot.view.limited.UILimitedDetail
import com.fw.ssoldot.view.limited.list.UILimitedProductList
import com.fw.ssoldot.view.news.NewsDetailActivity
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.settings.UINewNoticeDetail
import app.common.ConfirmDialog
import app.common.LinkRouter
import app.constants.ItemAction as TrackingEvent
import app.core.UserSession
import app.databinding.MyNotificationBinding
import java.lang.ref.WeakReference
import app.model2.MyNotification
import app.notification.detail.NotificationAdapter

/**
 * Implements AlarmListView so the presenter created in onCreate can send results back to this
 * screen; the binding supplies the header, empty, footer, refresh and recycler views used below.
 */
class UIMyNotification : BaseViewBindingActivity<MyNotificationBinding>(MyNotificationBinding::inflate),
    AlarmListView {

    companion object

    /**
     * Created in onCreate after setupRecyclerView; onRefresh and requestData both use it, so
     * neither may run before onCreate has set it.
     */
    private lateinit var presenter: AlarmListPresenter
    /**
     * Built by setupRecyclerView; setUiMyNotification and the click listener both need it, which
     * is why setupRecyclerView comes first in onCreate.
     */
    private lateinit var adapter: NotificationAdapter

    /**
     * Shows the login-required message when a NOTICE or SOCIETY row is tapped while no user is
     * signed in.
     */
    private lateinit var dialog: ConfirmDialog

    /**
     * Id carried by a launching push; it is 0 when the intent has no "id" extra, and it is
     * forwarded unchanged to the target screen.
     */
    private var pushId: Int = 0
    /**
     * Read once in onCreate from UserSession, so a sign-in or sign-out while this screen stays
     * open does not change the row-tap checks.
     */
    private var loggedIn = false
    private var societyPush = false
    private var noticePush = false
    /**
     * Empty when the intent has no PUSH_TYPE, which skips the typed-push dispatch in onCreate.
     */
    private var pushType: String = ""

    /**
     * Starting a target screen here does not finish this activity, so the rest of onCreate still
     * builds and loads the list, and the user lands on it when returning from the target screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        dialog = ConfirmDialog(this)
        loggedIn = UserSession.getInstance().hasCurrentUser()

        pushId = intent.getIntExtra("id", 0)
        societyPush = intent.getBooleanExtra("isSocietyPush", false)
        noticePush = intent.getBooleanExtra("isNoticePush", false)
        pushType = intent.getStringExtra("PUSH_TYPE") ?: ""

        // The push checks are exclusive and ordered: the society flag wins over the notice flag,
        // and either one wins over PUSH_TYPE, so an intent carrying both flags opens only the
        // society message screen.
        if (societyPush) {
            val it = Intent(this, SocietyMessageActivity::class.java)
            it.putExtra("isSocietyPush", societyPush)
            it.putExtra("id", pushId)
            startActivity(it)
        } else if (noticePush) {
            Intent(this, DirectMessageActivity::class.java)
                .apply {
                    putExtra("isNoticePush", noticePush)
                    putExtra("id", pushId)
                }.run { startActivity(this) }
        } else if (pushType.isNotEmpty()) {
            // A push type that matches no branch opens nothing, and the list still loads below.
            when (pushType) {
                "BO_NOTICE" -> {
                    Intent(this, UINewNoticeDetail::class.java)
                        .apply {
                            putExtra("id", pushId)
                            putExtra("isBrand", true)
                        }.run {
                            startActivity(this)
                        }
                }
                "ITEM_CREPLY", "ITEM_PUBLISH" -> {
                    // The comment id is -1 when the push carries none, and userId is always sent
                    // as -1 here, whereas a tapped ITEM_CREPLY row passes the row's own userId.
                    val commentId = intent.getIntExtra("itemCommentId", -1)
                    val detailIntent = Intent(this, UIItemDetail::class.java)
                    detailIntent.putExtra("id", pushId)
                    detailIntent.putExtra("itemCommentId", commentId)
                    detailIntent.putExtra("userId", -1)
                    startActivity(detailIntent)
                }
                "ITEM_SELL" -> {
                    LinkRouter.getInstance()
                        .startActivityWithExtra(this, ItemSaleDetailActivity(), "id", pushId)
                }
                "ITEM_AUCTION" -> {
                    LinkRouter.getInstance()
                        .startActivityWithExtra(this, ItemAuctionDetailActivity(), "id", pushId)
                }
                "ITEM_TALK" -> {
                    LinkRouter.getInstance()
                        .startActivityWithExtra(this, ItemTalkDetailActivity(), "roomId", pushId)
                }
            }
        }

        // Order matters: the adapter must exist before it receives the weak reference and before
        // setListeners attaches the click listener, and the presenter must exist before
        // loadAlarms. The header is shown as a loading state until a result hides it.
        setupRecyclerView()
        adapter.setUiMyNotification(WeakReference(this))
        presenter = AlarmListPresenterImpl(this)
        binding.headerLayout.visibility = View.VISIBLE
        presenter.loadAlarms(this, false)
        setListeners()
    }

    /**
     * Request my notification list
     */
    fun requestData() {
        // Delegates to the presenter's reloadIfPending. Unlike the other helpers it is public, and
        // the adapter holds a weak reference to this activity, set in onCreate.
        presenter.reloadIfPending()
    }

    override fun showAlarms(
        todayList: ArrayList<MyNotification>,
        previousList: ArrayList<MyNotification>,
        lastCallDate: String
    ) {
        // runOnUiThread lets the presenter call this from any thread while the view changes still
        // run on the main thread.
        runOnUiThread { showNotificationList(todayList, previousList, lastCallDate) }

    }

    override fun showEmpty() {
        // Same main-thread hop as showAlarms, for the case where the presenter has nothing to
        // show.
        runOnUiThread { showEmptyState() }

    }

    /**
     * On Click Listeners
     */
    private fun setListeners() {

        binding.closeButton.setOnClickListener { onCloseClick() }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        adapter.setListener(object : NotificationAdapter.OnItemClickListener {
            override fun onItemClick(
                item: MyNotification,
                view: ConstraintLayout,
                isFromDetail: Boolean,
                position: Int
            ) {
                // When isFromDetail is set, the row's background is reset to white first; in every
                // case the tapped position is then marked selected in the adapter.
                if (isFromDetail) {
                    view.setBackgroundResource(R.color.white)
                }
                adapter.setSelection(position, true)
                val notificationModel = NotificationModel()
                // This launch does not return, so the alarmGroup dispatch below still runs for the
                // same item and may start a second screen if that group yields an Intent.
                if (item.alarmCategory == "NO_PUBLISH") {
                    val popNoticeDetail = Intent(this@UIMyNotification, UINewNoticeDetail::class.java)
                    popNoticeDetail.putExtra("id", item.optionId)
                    startActivity(popNoticeDetail)
                }

                // Each branch either yields an Intent, which is started at the end, or launches or
                // saves on its own and returns. For example, a NEWS row with category NE_SHOP
                // yields a UIShop Intent, while an unlisted NEWS category goes through LinkRouter
                // and returns.
                val intent = when (item.alarmGroup) {
                    "NOTICE" -> {

                        // Signed-out users only see the login-required dialog, and nothing is
                        // opened.
                        if (loggedIn) {
                            when (item.alarmCategory) {
                                "NO_RST_USER" -> {
                                    Intent(this@UIMyNotification, UIReportDetail::class.java).apply {
                                        putExtra("type", item.alarmCategory)
                                        putExtra("id", item.optionId)
                                    }
                                }
                                "NO_RST_SYVEVIO_COMMENT" -> {
                                    // The syvevio and board cases do not open a screen here;
                                    // saveNotification stores the target in the session and closes
                                    // this screen with RESULT_OK, leaving navigation to the
                                    // caller.
                                    saveNotification(
                                        "syvevio",
                                        item,
                                        notificationModel
                                    )
                                    return
                                }
                                "NO_RST_NEWS_COMMENT" -> {
                                    Intent(this@UIMyNotification, NewsDetailActivity::class.java)
                                        .apply {
                                            putExtra("id", item.optionId)
                                            putExtra("commentId", item.optionSubId)
                                        }
                                }
                                "NO_RST_BOARD" -> {
                                    saveNotification(
                                        "board",
                                        item,
                                        notificationModel
                                    )
                                    return
                                }
                                "NO_RST_BOARD_COMMENT" -> {
                                    saveNotification(
                                        "board",
                                        item,
                                        notificationModel
                                    )
                                    return
                                }
                                "NO_DIRECT" -> {
                                    // Direct notices open the direct message screen, since
                                    // isSocietyDetail is false.
                                    startMessageActivity(
                                        item,
                                        false,
                                        item.alarmCategory
                                    )
                                    return
                                }
                                else -> {
                                    // Unlisted NOTICE categories are only logged with the whole
                                    // item and open nothing.
                                    Log.i("NOTICE_DEFAULT", "item info: $item")
                                    return
                                }
                            }
                        } else {
                            dialog.showMessage("", "로그인이 필요합니다.", false)
                            return
                        }
                    }
                    "SOCIETY" -> {
                        if (loggedIn) {
                            // Only SO_NOTICE opens the society message screen; every other SOCIETY
                            // category returns without opening anything.
                            if (item.alarmCategory == "SO_NOTICE") {
                                if (item.alarmCategory != null) {
                                    startMessageActivity(
                                        item,
                                        true,
                                        item.alarmCategory
                                    )
                                }
                            }
                            return
                        } else {
                            dialog.showMessage("", "로그인이 필요합니다.", false)
                            return
                        }
                    }
                    "NEWS" -> {
                        when (item.alarmCategory) {
                            "NE_CLIKE", "NE_CREPLY" -> {
                                Intent(this@UIMyNotification, NewsDetailActivity::class.java)
                                    .apply {
                                        putExtra("id", item.optionId)
                                        putExtra("commentId", item.optionSubId)
                                    }
                            }
                            "NE_SHOP" -> {
                                Intent(this@UIMyNotification, UIShop::class.java).apply {
                                    putExtra("id", item.optionId)
                                }
                            }
                            else -> {
                                // Unlisted NEWS categories fall back to opening the news detail by
                                // optionId through LinkRouter, without a comment id.
                                LinkRouter.getInstance().startActivityWithId(
                                    this@UIMyNotification,
                                    NewsDetailActivity(),
                                    item.optionId
                                )
                                return
                            }
                        }
                    }
                    "BOARD" -> {
                        when {
                            // BO_NOTICE opens the notice detail with isBrand set, the same as the
                            // BO_NOTICE push handling in onCreate; any other BOARD category is
                            // saved and handed back to the caller.
                            item.alarmCategory == "BO_NOTICE" -> {
                                Intent(this@UIMyNotification, UINewNoticeDetail::class.java)
                                    .apply {
                                        putExtra("id", item.optionId)
                                        putExtra("isBrand", true)
                                    }
                            }
                            else -> {
                                saveNotification(
                                    "board",
                                    item,
                                    notificationModel
                                )
                                return
                            }
                        }
                    }
                    "SYVEVIO" -> {
                        when (item.alarmCategory) {
                            "SS_CREPLY", "SS_CLIKE", "SS_CPICK" -> {
                                Intent(this@UIMyNotification, UINewSyvevioDetail::class.java)
                                    .apply {
                                        putExtra("id", item.optionId)
                                        putExtra("commentId", item.optionSubId)
                                    }
                            }
                            else -> {
                                // Categories other than SS_CREPLY, SS_CLIKE and SS_CPICK open the
                                // syvevio detail by optionId through LinkRouter, without a comment
                                // id.
                                LinkRouter.getInstance().startActivityWithId(
                                    this@UIMyNotification,
                                    UINewSyvevioDetail(),
                                    item.optionId
                                )
                                return
                            }
                        }
                    }
                    "ITEMS" -> {

                        // A null category leaves before dispatch, and categories not listed below
                        // also return.
                        if (item.alarmCategory == null) return

                        when (item.alarmCategory) {
                            "ITEM_AUCTION" -> {
                                LinkRouter.getInstance().startActivityWithExtra(
                                    this@UIMyNotification,
                                    ItemAuctionDetailActivity(),
                                    "id",
                                    item.optionId
                                )
                                return
                            }
                            "ITEM_SELL" -> {
                                LinkRouter.getInstance().startActivityWithExtra(
                                    this@UIMyNotification,
                                    ItemSaleDetailActivity(),
                                    "id",
                                    item.optionId
                                )
                                return
                            }
                            "ITEM_PUBLISH" -> {
                                // ITEM_PUBLISH passes only the item id; ITEM_CREPLY below also
                                // passes the comment id and the row's userId.
                                Intent(this@UIMyNotification, UIItemDetail::class.java).apply {
                                    putExtra("id", item.optionId)
                                }
                            }
                            "ITEM_CREPLY" -> {
                                Intent(this@UIMyNotification, UIItemDetail::class.java).apply {
                                    putExtra("id", item.optionId)
                                    putExtra("itemCommentId", item.optionSubId)
                                    putExtra("userId", item.userId)
                                }
                            }
                            "ITEM_TALK" -> {
                                // Talk notifications pass optionId under the roomId key, not id.
                                LinkRouter.getInstance().startActivityWithExtra(
                                    this@UIMyNotification,
                                    ItemTalkDetailActivity(),
                                    "roomId",
                                    item.optionId
                                )
                                return
                            }
                            else -> {
                                return
                            }
                        }
                    }
                    "LIMITED" -> {
                        when (item.alarmCategory) {
                            "LI_BRAND" -> {
                                // Extra keys differ by target: brandId for the product list and
                                // itemId for the detail.
                                Intent(this@UIMyNotification, UILimitedProductList::class.java)
                                    .apply {
                                        putExtra("brandId", item.optionId)
                                    }
                            }
                            "LI_ITEM" -> {
                                Intent(this@UIMyNotification, UILimitedDetail::class.java)
                                    .apply {
                                        putExtra("itemId", item.optionId)
                                    }
                            }
                            else -> return
                        }
                    }
                    else -> {
                        return
                    }
                }
                // Reached only by branches that produced an Intent.
                startActivity(intent)
            }
        })
    }

    /**
     * Opens the society or the direct message screen, depending on isSocietyDetail, with the row's
     * title, userId, optionId and a display date.
     */
    private fun startMessageActivity(
        notificationItem: MyNotification,
        isSocietyDetail: Boolean,
        pushType: String?
    ) {
        // Keeps the part of modified before the first "T" and turns each dash into ". ". For
        // example, "YYYY-MM-DDThh:mm" becomes "YYYY. MM. DD"; a value without "T" is used whole.
        val date = notificationItem.modified.split("T")[0].replace("-", ". ")

        Intent(
            this, if (isSocietyDetail) SocietyMessageActivity::class.java else
                DirectMessageActivity::class.java
        ).apply {
            putExtra("title", notificationItem.title)
            putExtra("userId", notificationItem.userId)
            putExtra("optionId", notificationItem.optionId)
            putExtra("date", date)
        }.run { startActivity(this) }
    }

    /**
     * On Refresh
     */
    private fun onRefresh() {
        // The spinner is cleared as soon as the request is issued, not when results arrive; the
        // header shown here stays visible until showNotificationList or showEmptyState hides it.
        binding.headerLayout.visibility = View.VISIBLE
        presenter.loadAlarms(this, false)
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Close My Notification Activity
     */
    private fun onCloseClick() {
        // Goes through the overridden finish, so closing also sends the read broadcast.
        finish()
    }

    /**
     * Show Notification List
     */
    private fun showNotificationList(
        today: ArrayList<MyNotification>,
        previous: ArrayList<MyNotification>,
        lastCallTime: String
    ) {
        // Two empty lists get the same layout as showEmptyState (footer shown, empty layout
        // hidden) and leave the adapter's earlier data in place; otherwise the adapter receives
        // both lists and the last call time.
        if (today.isEmpty() && previous.isEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            adapter.updateData(today, previous, lastCallTime)
            binding.emptyLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
        }
        // The header is hidden in both cases, which ends the loading state set in onCreate and
        // onRefresh.
        binding.headerLayout.visibility = View.GONE
        // Runs every time a list result arrives, including two empty lists, and clears all of this
        // app's posted notifications from the status bar; showEmptyState does not clear them.
        cancelAllNotifications() // Cancel All Notifications
    }

    /**
     * Show Empty Notifications
     */
    private fun showEmptyState() {
        // Footer shown and empty layout hidden, the same pairing showNotificationList uses for two
        // empty lists; the header is hidden as well.
        binding.footerLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
    }

    /**
     * Cancel All Notifications
     */
    private fun cancelAllNotifications() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Setting Up Recycler View
     */
    private fun setupRecyclerView() {
        // Creates a new adapter, replacing any earlier one; it is called only from onCreate.
        // LinearLayoutManagerWrapper takes the place of a plain LinearLayoutManager, with
        // vertical, non-reversed settings.
        adapter = NotificationAdapter()
        val mRecyclerView = binding.recyclerView
        mRecyclerView.adapter = adapter
        val layoutManager = LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
    }

    /**
     * Saving New Notification Object With Attributes
     */
    private fun saveNotification(
        type: String,
        notificationItem: MyNotification,
        notificationModel: NotificationModel
    ) {
        // Fills the fresh model created for each tap: type is "board" or "syvevio", id is the
        // row's optionId, and the whole row is attached.
        notificationModel.type = type
        notificationModel.id = notificationItem.optionId
        notificationModel.setMyNotification(notificationItem)

        // 0 is treated as no comment and leaves commentId at the model's default; for example,
        // optionSubId 15 stores commentId 15.
        if (notificationItem.optionSubId != 0) {
            notificationModel.commentId = notificationItem.optionSubId
        }
        // The model is pinned and then stored in the UserSession singleton, where it outlives this
        // activity.
        notificationModel.setPinned(true)
        UserSession.getInstance().notificationModel = notificationModel
        returnResult(notificationItem)
    }

    /**
     * Set Result
     */
    private fun returnResult(notificationItem: MyNotification) {
        // The caller receives RESULT_OK with the tapped row under "notificationItem"; finish then
        // closes this screen, and the caller's return after saveNotification stops any further
        // dispatch.
        val resultIntent = Intent()
        resultIntent.putExtra("notificationItem", notificationItem)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun finish() {
        // Each explicit finish in this class, from the close button or from returnResult,
        // broadcasts the NEW_NOTIFICATION_PUSH_READ action name before the activity closes.
        Utils.sendBroadcastAction(this, TrackingEvent.NEW_NOTIFICATION_PUSH_READ.name)
        super.finish()
    }
}
