/*
 * Shows a talk room between two users about one sale item and lets the signed-in user read and
 * post messages there. onCreate takes one of two paths. If no room id was passed, it binds an item
 * from the intent straight away. Otherwise it asks ItemTalkPresenter for the room's first page,
 * and the result comes back through onTalksLoaded, which fills the header and scrolls the list.
 * Every post goes through the presenter; the first post on a new item creates the room, and
 * onRoomCreated then sends the text still in the input. Local broadcasts keep this screen in step
 * with others, and SearchHistory records it as the open room from onCreate and onResume until
 * finish.
 */
package com.fw.ssoldot.view.item

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TalkListAdapter
import app.common.ConfirmDialog
import app.common.LinkRouter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemSaleType
import app.constants.ItemAction
import app.core.UserSession
import app.databinding.ActivityItemTalkDetailBinding
import app.itemdetail.ItemActions
import app.itemdetail.ItemSaleDetailCallback
import app.itemdetail.ItemTalkPresenter
import app.model2.BookItem
import app.model2.ImageFile
import app.model2.ItemData
import app.model2.OptionItem
import app.model2.TalkRoom
import app.model2.UserInfo
import app.model2.UserProfile
import app.ui.limited.CommentViewBinder
import com.fw.ssoldot.R
import com.fw.ssoldot.model.NotificationModel
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.makeramen.roundedimageview.RoundedImageView
import dialogs.OptionDialog
import org.json.JSONObject
import ui.base.BaseKeyboardActivity
import java.io.Serializable
import java.lang.ref.WeakReference

class ItemTalkDetailActivity : BaseKeyboardActivity(), ItemActions {

    private lateinit var binding: ActivityItemTalkDetailBinding
    /**
     * Built in onCreate as an ItemTalkPresenter over this activity and the adapter; every network
     * request goes through it, and its results come back through the ItemActions overrides below.
     */
    private lateinit var presenter: ItemSaleDetailCallback
    private lateinit var adapter: TalkListAdapter
    private lateinit var dialog: ConfirmDialog
    private lateinit var inputEditText: EditText
    private lateinit var postButton: ImageButton
    private lateinit var cameraButton: ImageButton
    private lateinit var imageLayout: FrameLayout
    private lateinit var previewImage: RoundedImageView
    private lateinit var deleteImageButton: ImageButton

    /**
     * True while the screen shows an item with no room yet; the first post clears it and creates
     * the room instead of sending directly.
     */
    private var isNewItem = false
    private var isNewTalk = false
    private var isSellerView = false
    private var isPostSelected = false
    private var isMultiLineInput = false
    /**
     * Lets the global layout listener clear input focus once per keyboard close instead of on
     * every layout pass.
     */
    private var isKeyboardHidden = false
    /**
     * Set by a BLOCK_USER_ADD broadcast and consumed in onResume, so a block made on another
     * screen reloads this room when it comes back into view.
     */
    private var needsReload = false
    /**
     * Kept at -1 until a room exists; onCreate, the option list and onResume all treat -1 as 'no
     * room yet'.
     */
    private var itemId = -1
    private var roomId = -1
    /**
     * Mirror of the edit text, updated in afterTextChanged; this is the text sendTalk hands to the
     * presenter.
     */
    private var inputText = ""

    /**
     * Passed to presenter.sendTalk with each message; while it is null, sendTalk's first check
     * always passes.
     */
    private var talkTarget: ImageFile? = null
    private lateinit var talkItem: ItemData
    private lateinit var originalItem: ItemData
    private lateinit var talkRoom: TalkRoom

    companion object {
        const val EXTRA_ROOM_ID = "roomId"
        const val EXTRA_IS_NEW = "isNew"
        const val EXTRA_DETAIL_ITEM = "detailItem"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemTalkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        talkItem = ItemData()
        originalItem = ItemData()
        talkRoom = TalkRoom()

        // Registers this screen in SearchHistory's activity list; finish removes it again only if
        // it is still the last entry.
        SearchHistory.addActivity(this)

        // One receiver handles two actions, so both must be added to the filter; it stays
        // registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            reloadReceiver,
            IntentFilter(ItemAction.TALK_RELOAD.name).apply { addAction(ItemAction.BLOCK_USER_ADD.name) }
        )

        roomId = intent.getIntExtra(EXTRA_ROOM_ID, -1)
        isNewTalk = intent.getBooleanExtra(EXTRA_IS_NEW, false)

        // Tells other screens the new talk has been seen, then clears the flag so this is sent
        // only once per onCreate.
        if (isNewTalk) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(ItemAction.TALK_CHECKED_NEW.name)
            )
            isNewTalk = false
        }

        dialog = ConfirmDialog(this)

        adapter = TalkListAdapter()
        setupRecyclerView()
        // The adapter gets its talk view before the presenter is built around it.
        adapter.setTalkView(WeakReference(this))
        presenter = ItemTalkPresenter(this, adapter, adapter)

        setupListeners()
        initInputViews()
        setupKeyboardListener()

        // With no room id, the item comes from the intent extra and is bound at once with no
        // network call; the room itself is created on the first post.
        if (roomId == -1) {
            isNewItem = true
            talkItem = intent.getSerializableExtra(EXTRA_DETAIL_ITEM) as ItemData
            originalItem = talkItem
            talkRoom.writer = talkItem.user

            val currentUser = UserSession.getInstance().currentUser ?: UserProfile()
            val seller = UserInfo().apply {
                id = currentUser.id
                name = currentUser.name
                img = currentUser.img
                isPriceOpen = currentUser.isPriceOpen
            }

            bindTalkInfo(talkItem, talkRoom)
            setupMenuButton()
        } else {
            isNewItem = false
            // Requests page 0 of the room; the header and the menu button are set up later in
            // onTalksLoaded.
            presenter.loadTalkPage(this, roomId, 0)
        }
    }

    private val reloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ItemAction.TALK_RELOAD.name -> {
                    val type = intent.getStringExtra("type")
                    val isCurrentTalkDetail = intent.getBooleanExtra("isCurrentTalkDetail", false)
                    // Only the 'talkNew' type is handled. If a notification model is present and
                    // the sender marked it as this detail screen, the JSON payload is parsed into
                    // a single talk and appended, then the list scrolls to it. Otherwise the whole
                    // first page is reloaded. onTalkNew broadcasts without the isCurrentTalkDetail
                    // extra, so a send from this screen takes the reload branch.
                    if (type == "talkNew") {
                        runOnUiThread {
                            val model: NotificationModel? = UserSession.getInstance().notificationModel
                            if (model != null && isCurrentTalkDetail) {
                                val data = JSONObject(model.data)
                                val item = BookItem().fromJson(data)
                                presenter.addTalk(item)
                                binding.talkRecyclerView.scrollToPosition(adapter.itemCount - 1)
                            } else {
                                presenter.loadTalkPage(this@ItemTalkDetailActivity, roomId, 0)
                            }
                        }
                    }
                }

                ItemAction.BLOCK_USER_ADD.name -> {
                    needsReload = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver)
    }

    /**
     * Item animations are turned off on the list.
     */
    private fun setupRecyclerView() {
        with(binding.talkRecyclerView) {
            layoutManager = LinearLayoutManager(this@ItemTalkDetailActivity)
            adapter = this@ItemTalkDetailActivity.adapter
            Utils.setItemAnimatorEnabled(this, false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Any touch on the list hides the keyboard; returning false leaves the touch unconsumed,
        // so the list still scrolls.
        binding.talkRecyclerView.setOnTouchListener { _, _ ->
            Utils.hideActivityKeyboard(this@ItemTalkDetailActivity)
            false
        }

        binding.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Clears the current room index before closing; finish clears it again.
                SearchHistory.setIndex(-1)
                finish()
            }
        })
    }

    private fun setupKeyboardListener() {
        // Treats the keyboard as open when the part of the root view hidden below the visible
        // frame is over 20% of the root height. For a 2000 px root whose visible frame ends at
        // 1200, 800 > 400, so the list scrolls to its end and the input takes focus. When the
        // keyboard is closed, focus is cleared once and isKeyboardHidden stops the repeat on later
        // layouts.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.rootLayout.getWindowVisibleDisplayFrame(rect)
            val keypadHeight = binding.rootLayout.rootView.height - rect.bottom

            when {
                keypadHeight > binding.rootLayout.rootView.height * 0.2 -> {
                    binding.talkRecyclerView.smoothScrollToPosition(adapter.itemCount)
                    inputEditText.requestFocus()
                    isKeyboardHidden = false
                }

                !isKeyboardHidden -> {
                    inputEditText.clearFocus()
                    isKeyboardHidden = true
                }
            }
        }
    }

    private fun updateMaxLines() {
        // Called on each focus change of the input: 2 lines when isMultiLineInput is set,
        // otherwise 5.
        inputEditText.maxLines = if (isMultiLineInput) 2 else 5
    }

    /**
     * The menu click runs its checks in a fixed order, and each failed check returns early: not
     * signed in opens sign-in; the item owner with status id 3 sees a restriction dialog; no phone
     * number opens phone verification; only then is the option list shown.
     */
    private fun setupMenuButton() {
        binding.menuButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val currentUser: UserProfile? = UserSession.getInstance().currentUser

                if (currentUser == null) {
                    LinkRouter.getInstance().startActivityOf(
                        this@ItemTalkDetailActivity,
                        UINewSignInPopup()
                    )
                    return
                }

                if (currentUser.id == talkItem.user.id && currentUser.statusId == 3) {
                    // Takes the part of blockDate before 'T' and splits it on '-'. A first field
                    // of '9999' counts as a permanent block; otherwise the date is shown with dots
                    // in place of dashes.
                    val date = currentUser.blockDate.split("T")[0]
                    val parts = date.split(Regex("-"))
                    val isForever = parts[0] == "9999"

                    if (isForever) {
                        val restrict = Utils.getStringById(
                            this@ItemTalkDetailActivity,
                            R.string.blocked_user_restrict_permanent
                        )
                        dialog.showWithReadMore("", restrict, false)
                    } else {
                        val formattedDate = date.replace("-", ".")
                        val restrict = Utils.getStringById(
                            this@ItemTalkDetailActivity,
                            R.string.blocked_user_restrict
                        )
                        val message = String.format(restrict, formattedDate)
                        dialog.showWithReadMore("", message, false)
                    }

                    dialog.setOnReadMoreClickListener(object : ConfirmDialog.ReadMoreClickListener {
                        override fun onClick() {
                            // Falls back to an empty string if the user signed out since the
                            // dialog opened, so the extra is never null.
                            val id: Serializable = UserSession.getInstance().currentUser?.id ?: ""
                            val intent = Intent(
                                this@ItemTalkDetailActivity,
                                UIReportDetail::class.java
                            )
                            intent.putExtra("id", id)
                            intent.putExtra("type", "NO_RST_USER")
                            startActivity(intent)
                        }
                    })
                    return
                }

                if (currentUser.phone.isNullOrEmpty()) {
                    LinkRouter.getInstance().startActivityOf(
                        this@ItemTalkDetailActivity,
                        UIPhoneAuthenticationPopup()
                    )
                    return
                }

                // Each label in the item_talk_option array becomes one entry with the
                // 'limited_dark' style; showOptionList maps positions 0, 1 and 2 to exit, report
                // and block.
                val arr = ArrayList<OptionItem>()
                val options =
                    Utils.getStringArray(this@ItemTalkDetailActivity, R.array.item_talk_option)
                options.forEach { option ->
                    arr.add(OptionItem(option, "limited_dark"))
                }
                showOptionList(talkItem, talkRoom, arr)
            }
        })
    }

    /**
     * Called once the room created by the first post exists; stores its id as the current index
     * and sends the text that is still in the input.
     */
    override fun onRoomCreated(roomId: Int) {
        this.roomId = roomId
        SearchHistory.setIndex(roomId)
        sendTalkIfNeeded()
    }

    fun reloadNewTalks() {
        presenter.loadMoreIfPending(roomId)
    }

    /**
     * Replaces the item and room with the loaded ones, then checks whether the other party is
     * blocked. That is the buyer when the current user is the room's seller, otherwise the seller,
     * with -1 if missing. A blocked party shows a dialog whose OK closes the screen; isFinishing
     * skips the dialog while the activity is already closing.
     */
    override fun onTalksLoaded(item: ItemData, room: TalkRoom, talkMode: Int, offset: Int) {
        talkItem = item
        talkRoom = room
        itemId = item.id

        val blockUserId = if (UserSession.getInstance().currentUser!!.id == room.seller!!.id) {
            room.buyer?.id ?: -1
        } else {
            room.seller?.id ?: -1
        }

        if (!isFinishing && Utils.isBlockedUser(blockUserId)) {
            dialog.showMessage("", Utils.getStringById(this, R.string.block_user_text), true)
            dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                override fun onClick() {
                    finish()
                }
            })
        }

        // Mode 0 jumps to the last item, clamped to 0 for an empty list, since 0 - 1 = -1. Other
        // modes keep the view near where it was: with items 3 to 10 visible and an offset of 20,
        // it scrolls to 10 - 3 + 20 = 27.
        if (talkMode == 0) {
            val position = (if (adapter.getItemCount() - 1 >= 0) adapter.getItemCount() - 1 else 0)
            binding.talkRecyclerView.scrollToPosition(position)
        } else {
            val lm = binding.talkRecyclerView.layoutManager as LinearLayoutManager
            val forValue = lm.findFirstVisibleItemPosition()
            val lastValue = lm.findLastVisibleItemPosition()
            val currentValue = lastValue - forValue + offset
            binding.talkRecyclerView.scrollToPosition(currentValue)
        }

        bindTalkInfo(item, room)
        // The menu listener is attached here and in the new-item branch of onCreate, so it exists
        // only once some item data is bound.
        setupMenuButton()
    }

    private fun bindTalkInfo(item: ItemData, room: TalkRoom) {
        val currentUser: UserProfile? = UserSession.getInstance().currentUser

        // isSellerView is decided here and drives both the name shown and the role badge, which is
        // hidden when the viewer is the seller.
        if (currentUser != null) {
            var sellerName: String = ""
            if (room.seller != null) {
                isSellerView = (room.seller!!.id == currentUser.id)
                sellerName = room.seller!!.name
            }
            var buyerName: String = ""
            if (room.buyer != null) {
                buyerName = room.buyer!!.name
            }
            // the name shown is always the other party's
            binding.nameText.text = if (isSellerView) buyerName else sellerName
            binding.roleBadge.visibility = if (isSellerView) View.GONE else View.VISIBLE
        } else {
            binding.nameText.setText("")
        }

        binding.titleText.text = item.title

        // A SELL item shows saleInfo.price. Any other type uses the auction: the start price if
        // above 0, replaced by the bid price if that is above 0. So a start of 1000 and a bid of 0
        // shows 1000, while a bid of 1500 shows 1500.
        var price: Long = 0
        if (item.type == ItemSaleType.SELL.name) {
            if (item.saleInfo != null) {
                price = item.saleInfo!!.price
                binding.priceText.text = Utils.formatWon(price)
            } else {
                binding.priceText.text = "0\uc6d0"
            }
        } else {
            if (item.auction != null) {
                if (item.auction!!.startPrice > 0) price = item.auction!!.startPrice
                if (item.auction!!.bidPrice > 0) price = item.auction!!.bidPrice
                binding.priceText.text = Utils.formatWon(price)
            } else {
                binding.priceText.text = "0\uc6d0"
            }
        }

        if (item.type == ItemSaleType.AUCTION.name && item.auction != null) {
            binding.auctionText.visibility = View.VISIBLE

            // The label says 'bid price' only when the bid is above the start price; an equal or
            // missing bid keeps the start-price label.
            val id = if (item.auction!!.bidPrice > item.auction!!.startPrice) {
                R.string.item_auction_bid_price
            } else {
                R.string.item_auction_start_price
            }
            binding.auctionText.text = Utils.getStringById(this, id)
        } else {
            binding.auctionText.visibility = View.GONE
        }

        // -- bind item image
        if (isNewItem) {
            if (item.images == null || item.images!!.isEmpty()) {
                val img = Utils.getColorResId(
                    this, "img_background_gray"
                )

                binding.itemImage.setBackgroundColor(img)
            } else {
                val url = item.images!![0] as String
                FwGlide.loadImage(
                    this, url, binding.itemImage,
                    FwGlide.ImageType.imageItemCenterCrop
                )
            }
        } else {
            if (item.img.isEmpty()) {
                val img = Utils.getColorResId(
                    this, "img_background_gray"
                )
                binding.itemImage.setBackgroundColor(img)
            } else {
                FwGlide.loadImage(
                    this, item.img, binding.itemImage,
                    FwGlide.ImageType.imageItemCenterCrop
                )
            }
        }

        var brand: String = ""
        val brands = item.brands
        if (brands != null && !brands.isEmpty()) {
            // Brand names are joined with ' X ', so brands A and B read 'A X B'; no brands leaves
            // the text empty.
            brand = brands.joinToString(" X ") { it.name }
        }
        binding.brandText.text = brand
    }

    private fun initInputViews() {
        val layout = binding.inputLayout
        // The shared input layout is switched from its static hint text to the editable field, and
        // the camera button and image preview are hidden.
        layout.findViewById<FrameLayout>(R.id.inputContainer)
            .setBackgroundResource(R.drawable.bg_round_light_gray_18)
        layout.findViewById<EditText>(R.id.inputEditText).visibility = View.VISIBLE
        layout.findViewById<TextView>(R.id.hintText).visibility = View.GONE

        postButton = binding.inputLayout.findViewById(R.id.ib_post)
        cameraButton = binding.inputLayout.findViewById(R.id.ib_camera)
        inputEditText = binding.inputLayout.findViewById(R.id.et_text)
        imageLayout = binding.inputLayout.findViewById(R.id.image_layout)
        previewImage = binding.inputLayout.findViewById(R.id.iv_image)
        deleteImageButton = binding.inputLayout.findViewById(R.id.ib_delete_image)

        imageLayout.visibility = View.GONE
        previewImage.visibility = View.GONE
        deleteImageButton.visibility = View.GONE
        cameraButton.visibility = View.GONE
        inputEditText.hint = Utils.getStringById(this, R.string.comment_insert_talk_hint)

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The post button is selected while there is any text, or when isPostSelected is
                // set.
                postButton.isSelected = s.toString().length > 0 || isPostSelected
            }

            override fun afterTextChanged(s: Editable) {
                inputText = s.toString()

                if (s.length > 0) {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_focus)
                } else {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
                }
            }
        })

        // The post button is shown only while the input has focus; it is hidden and reset to the
        // disabled icon when focus is lost.
        inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isMultiLineInput || inputText.length > 0) {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_focus)
                } else {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
                }
                postButton.visibility = View.VISIBLE
            } else {
                postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
                postButton.visibility = View.GONE
            }
            updateMaxLines()
        }

        // Sign-in and phone checks come first. For a new item, the flag is cleared before the room
        // is requested, so a second tap goes straight to sendTalk; the loading view shown here is
        // hidden again in onTalkNew.
        postButton.setOnClickListener { view ->
            if (UserSession.getInstance().currentUser != null) {
                if (UserSession.getInstance().currentUser!!.phone != null) {
                    if (isNewItem) {
                        isNewItem = false
                        binding.loadingView.visibility = View.VISIBLE
                        presenter.createTalkRoom(
                            this@ItemTalkDetailActivity,
                            talkItem.id,
                            UserSession.getInstance().currentUser!!.id,
                            talkItem.user.id
                        )
                    } else {
                        sendTalk()
                    }
                } else {
                    LinkRouter.getInstance().startActivityOf(
                        this@ItemTalkDetailActivity,
                        UIPhoneAuthenticationPopup()
                    )
                }
            } else {
                LinkRouter.getInstance().startActivityOf(
                    this@ItemTalkDetailActivity,
                    UINewSignInPopup()
                )
            }
        }
    }

    private fun clearInput() {
        inputEditText.setText(null)
    }

    private fun sendTalk() {
        // The body runs unless a talk target is set and both isMultiLineInput and isPostSelected
        // are true. A room with status 'BLOCK' shows a message and sends nothing. An empty input
        // sends nothing, and a missing user sends id -1.
        if (talkTarget == null || !isMultiLineInput || !isPostSelected) {
            if (talkRoom.status == "BLOCK") {
                dialog.showMessage("", Utils.getStringById(this, R.string.talk_room_block), true)
                dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                    override fun onClick() {
                        dialog.dismiss()
                    }
                })
                return
            }

            if (inputEditText.getText().toString().length > 0) {
                val userId = UserSession.getInstance().currentUser?.id ?: -1
                presenter.sendTalk(this, inputText, talkTarget, roomId, userId)
            }
        }
    }

    private fun sendTalkIfNeeded() {
        sendTalk()
    }

    private fun showOptionList(
        item: ItemData,
        room: TalkRoom,
        options: ArrayList<OptionItem>
    ) {
        // Positions 0 and 1 need an existing room and only show a toast when roomId is -1.
        // Position 2 works before the room exists and is dismissed only after the user confirms.
        val optionDialog = OptionDialog().newInstance(options)
        optionDialog.setOptionClickListener(object : OptionDialog.OptionClickListener {
            override fun onOptionClicked(position: Int) {
                when (position) {
                    0 -> {
                        if (roomId != -1) {
                            val title = Utils.getStringById(
                                this@ItemTalkDetailActivity,
                                R.string.talk_room_exit
                            )
                            dialog.showConfirmWithCancel(
                                "",
                                title,
                                Utils.getStringById(this@ItemTalkDetailActivity, R.string.dialog_confirm),
                                Utils.getStringById(this@ItemTalkDetailActivity, R.string.dialog_cancel),
                                true
                            )
                            dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                                override fun onClick() {
                                    // Leaving a room is done by setting its status to "BLOCK"; the
                                    // result arrives through onRoomStatusChanged.
                                    presenter.updateRoomStatus(
                                        this@ItemTalkDetailActivity,
                                        room.roomId,
                                        "BLOCK",
                                        room
                                    )
                                }
                            })
                        } else {
                            Toast.makeText(
                                this@ItemTalkDetailActivity,
                                R.string.talk_room_empty_exit,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        optionDialog.dismiss()
                    }

                    1 -> {
                        if (roomId != -1) {
                            // The report targets the other party: the buyer when the current user
                            // is the room's seller, otherwise the seller, with -1 and an empty
                            // name if missing.
                            val isSeller =
                                room.seller != null && room.seller!!.id == UserSession.getInstance().currentUser?.id
                            val sellerId = (if (isSeller) room.buyer?.id else room.seller?.id)
                            val sellerName = (if (isSeller) room.buyer?.name else room.seller?.name)
                            CommentViewBinder.openReport(
                                this@ItemTalkDetailActivity,
                                room.roomId,
                                sellerId ?: -1,
                                sellerName ?: "",
                                "ITEM_CHAT"
                            )
                        } else {
                            Toast.makeText(
                                this@ItemTalkDetailActivity,
                                R.string.talk_room_empty_report,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        optionDialog.dismiss()
                    }

                    2 -> {
                        val title = Utils.getStringById(
                            this@ItemTalkDetailActivity,
                            R.string.user_block_add_title
                        )
                        val content = Utils.getStringById(
                            this@ItemTalkDetailActivity,
                            R.string.user_block_add_content
                        )
                        dialog.showConfirmWithCancel(
                            title,
                            content,
                            Utils.getStringById(this@ItemTalkDetailActivity, R.string.ok),
                            Utils.getStringById(this@ItemTalkDetailActivity, R.string.cancel),
                            true
                        )
                        dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                            override fun onClick() {
                                // The blocked user is the other party, worked out the same way as
                                // in onTalksLoaded; before the room exists it is the item's seller.
                                val blockId =
                                    if (UserSession.getInstance().currentUser!!.id == room.seller?.id) {
                                        room.buyer?.id ?: -1
                                    } else {
                                        room.seller?.id ?: item.user.id
                                    }
                                // After SearchHistory confirms the block, the room is reloaded and
                                // the screen closed.
                                SearchHistory.checkBlockUser(
                                    this@ItemTalkDetailActivity,
                                    blockId
                                ) { isConfirmed ->
                                    if (isConfirmed) {
                                        loadTalks()
                                        finish()
                                    }
                                }
                                optionDialog.dismiss()
                            }
                        })
                    }

                    else -> {
                        Log.e("ERROR", "ItemDetail item dialog error")
                    }
                }
            }
        })
        optionDialog.show(supportFragmentManager, "optionListDialog")
    }

    /**
     * Runs onTalkNew on the UI thread because this ItemActions callback may arrive on another
     * thread.
     */
    override fun onRefresh() {
        runOnUiThread {
            onTalkNew()
        }
    }

    private fun onTalkNew() {
        // The reload broadcast also reaches this screen's own receiver, which reloads the first
        // page; the input is then cleared and the loading view hidden.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(ItemAction.TALK_RELOAD.name).putExtra("type", "talkNew")
        )
        clearInput()
        binding.loadingView.visibility = View.GONE
    }

    private fun onTalkRoomExit(room: TalkRoom) {
        // TALK_ROOM_EXIT is broadcast on every status change, but the completion dialog, whose OK
        // closes the screen, appears only when the returned room's status is 'BLOCK'.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(ItemAction.TALK_ROOM_EXIT.name)
        )

        if (room.status == "BLOCK") {
            dialog.showMessage(
                "", Utils.getStringById(this, R.string.talk_room_exit_completion), true
            )
            dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                override fun onClick() {
                    dialog.dismiss()
                    finish()
                }
            })
        }
    }


    override fun onRoomStatusChanged(talkRoom: TalkRoom) {
        runOnUiThread { onTalkRoomExit(talkRoom) }
    }

    private fun loadTalks() {
        // The flag is cleared before the request, so onResume does not reload again for the same
        // block event.
        needsReload = false
        presenter.loadTalkPage(this, roomId, 0)
    }


    override fun finish() {
        SearchHistory.setIndex(-1)
        super.finish()

        // Removes this activity from SearchHistory only when it is the last entry, matching the
        // add in onCreate.
        if (SearchHistory.getActivities().size > 0) {
            if (SearchHistory.getActivities()
                    .get(SearchHistory.getActivities().size - 1) == this
            ) {
                SearchHistory.getActivities().removeAt(SearchHistory.getActivities().size - 1)
            }
        }

        // Uses the stay animation for both the incoming and outgoing screens when closing.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim)
    }

    override fun onBackPressed() {
        SearchHistory.setIndex(-1)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Marks this room as the current index again each time the screen returns; the index is -1
        // until a room exists.
        SearchHistory.setIndex(roomId)
        if (needsReload) {
            loadTalks()
        }
    }
}
