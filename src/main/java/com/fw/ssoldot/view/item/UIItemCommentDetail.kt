/*
 * Shows one comment thread for a content item and lets the user reply with text, an image and
 * @mentions. onCreate reads the launch extras. It builds a CommentAdapter and a CommentPresenter
 * that share that adapter, then loads either a plain comment list (SELL or AUCTION items, where
 * input is disabled) or a thread. A post goes through onPostClick and then submitComment. With an
 * image attached, the image is uploaded first, and the ItemCallback method onImageUploaded
 * continues the post; onCommentAdded resets the input afterwards. A block broadcast only sets
 * needsRefresh, and onResume does the reload.
 */
package com.fw.ssoldot.view.item

import app.adapter.CommentAdapter
import app.analytics.FirebaseTracker
import app.analytics.ResultCallback
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseKeyboardActivity
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UINewSelectImages
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile
import com.makeramen.roundedimageview.RoundedImageView
import app.common.AppDialogBuilder
import app.common.ConfirmDialog
import app.common.LinkRouter
import app.common.SearchHistory
import app.constants.ItemAction
import app.constants.ItemSaleType
import app.core.UserSession
import dialogs.OptionDialog
import app.itemdetail.CommentPresenter
import app.itemdetail.ItemCallback
import app.itemdetail.ItemShareActions
import java.lang.ref.WeakReference
import app.ui.limited.CommentViewBinder
import app.model2.Comment
import app.model2.ImageFile
import app.model2.OptionItem
import app.databinding.UiItemCommentDetailBinding as ViewBinding

/**
 * Implements ItemCallback so presenter results come back here. onImageUploaded and onCommentAdded
 * both move to the UI thread with runOnUiThread before touching views.
 */
class UIItemCommentDetail : BaseKeyboardActivity(), ItemCallback {
    private lateinit var binding: ViewBinding
    /**
     * Assigned in onCreate as a CommentPresenter that receives this activity and the adapter
     * (passed twice); every load, post, like and delete goes through it.
     */
    private lateinit var presenter: ItemShareActions
    private lateinit var commentDetailRvAdapter: CommentAdapter
    /**
     * Rebuilt on every showItemMenu call, so it only ever holds the most recently opened menu.
     */
    private lateinit var fwDialog: AppDialogBuilder
    /**
     * One ConfirmDialog shared by the delete and block flows. Each flow sets its own OK listener
     * right after showing it, which replaces whatever listener the previous flow left.
     */
    private lateinit var dialog: ConfirmDialog

    /**
     * These input views are assigned only in setupInputBar's non-SELL/AUCTION branch, from inside
     * the inputBar layout.
     */
    private lateinit var etText: EditText
    private lateinit var ibPost: ImageButton
    private lateinit var ibCamera: ImageButton
    private lateinit var imageLayout: FrameLayout
    private lateinit var ivImage: RoundedImageView
    private lateinit var ibDeleteImage: ImageButton

    /**
     * Set by blockReceiver, checked in onResume and cleared by loadComments. In onCreate it is
     * still false when it is passed to loadThread.
     */
    private var needsRefresh = false
    /**
     * hasImage and imageSelected are set and cleared together with selectedImage in
     * setSelectedImage. hasImage feeds the post button's selected state; imageSelected feeds the
     * focus icon and updateMaxLines.
     */
    private var hasImage = false
    private var imageSelected = false
    /**
     * uploadSelectedImage overwrites this with the processed file the upload callback returns, so
     * postComment sends that file rather than the picked one.
     */
    private var selectedImage: ImageFile? = null
    /**
     * Read from the launch intent; insertMention writes nothing into the text box unless this is
     * true.
     */
    private var isReply = false
    private var isCommentPickExist = false
    /**
     * Starts true. The global layout listener flips it as the keyboard opens and closes, and its
     * current value is sent with every postComment call.
     */
    private var keyboardHidden = true

    /**
     * Refreshed from the current user in each onResume; it stays -1 while no one is signed in.
     */
    private var myUserId = -1
    /**
     * Defaults to 0 when the extra is absent. onCreate adds it as a mention target only when
     * isReply is true and the id is positive.
     */
    private var userId = 0
    /**
     * Both ids default to -1 when absent. contentId keys both kinds of load, while commentId is
     * only passed to loadThread.
     */
    private var commentId = -1
    private var contentId = -1

    /**
     * Forwarded to every presenter call. The value "news" makes reports use the EVENT_COMMENT
     * category instead of ITEM_COMMENT.
     */
    private var type = ""
    /**
     * Compared with ItemSaleType.SELL.name and AUCTION.name to pick list mode and the read-only
     * input bar. setupAdapterListeners compares it with the literal "SELL" only.
     */
    private var itemType = ""
    private var profileName = ""
    private var userName = ""
    /**
     * Mirror of the edit text, updated in afterTextChanged. postComment sends this field rather
     * than reading etText directly.
     */
    private var text = ""

    /**
     * The mention targets sent with each post. Additions are de-duplicated with contains checks.
     * Nothing in this activity removes entries, so each later post carries every target gathered
     * so far.
     */
    private val targetUserNames = ArrayList<String>()
    private val targetUserIds = ArrayList<Int>()

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy. It only
     * marks the list stale; the reload happens in the next onResume.
     */
    private val blockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ItemAction.BLOCK_USER_ADD.name) {
                needsRefresh = true
            }
        }
    }


    /**
     * Opens the picker only when write, read and camera access are all granted. Otherwise it
     * requests them with code 100 and the picker opens from onRequestPermissionsResult once they
     * are granted; the callback is told true in both cases.
     */
    private fun checkPermissions(callback: ResultCallback<Boolean>) {
        val write = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE
        val media = android.Manifest.permission.ACCESS_MEDIA_LOCATION
        val camera = android.Manifest.permission.CAMERA
        // From API 30 (R) onward the write permission is not checked and counts as granted; below
        // that it must actually be granted.
        val writeGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
            ContextCompat.checkSelfPermission(this, write) == PackageManager.PERMISSION_GRANTED
        // Either the API 33 media-images permission or the legacy read permission is enough. For
        // example, on API 34 with only READ_EXTERNAL_STORAGE granted, readGranted is still true.
        val readGranted =
            ContextCompat.checkSelfPermission(this, read) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val cameraGranted =
            ContextCompat.checkSelfPermission(this, camera) == PackageManager.PERMISSION_GRANTED

        if (writeGranted && readGranted && cameraGranted) {
            openImagePicker()
        } else {
            // ACCESS_MEDIA_LOCATION is only requested from API 29 (Q), the level where that
            // permission exists. Older devices get the three-permission array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestPermissions(
                    arrayOf(write, read, media, camera),
                    100
                )
            } else {
                requestPermissions(
                    arrayOf(write, read, camera),
                    100
                )
            }
        }
        callback.onResult(true)
    }


    /**
     * Used for SELL items by the more button. Your own comment gets a single delete entry. Anyone
     * else's gets the user_block_option array, where index 0 reports and index 1 blocks; any other
     * index is only logged.
     */
    private fun showOptionDialog(isMyComment: Boolean, item: Comment) {
        val items = arrayListOf<OptionItem>()
        if (isMyComment) {
            items.add(
                OptionItem(
                    Utils.getStringById(this, R.string.option_delete),
                    "limited_dark"
                )
            )
        } else {
            val texts = Utils.getStringArray(this, R.array.user_block_option)
            for (it in texts) {
                items.add(OptionItem(it, "limited_dark"))
            }
        }

        val optionDialog = OptionDialog().newInstance(items)
        optionDialog.setOptionClickListener(object : OptionDialog.OptionClickListener {
            override fun onOptionClicked(which: Int) {
                if (isMyComment) {
                    // Only index 0 exists in the own-comment list. The option sheet is dismissed
                    // before the shared confirm dialog opens.
                    if (which == 0) {
                        optionDialog.dismiss()
                        dialog.showConfirmWithCancel(
                            "",
                            Utils.getStringById(this@UIItemCommentDetail, R.string.item_delete),
                            Utils.getStringById(this@UIItemCommentDetail, R.string.dialog_confirm),
                            Utils.getStringById(this@UIItemCommentDetail, R.string.dialog_cancel),
                            true
                        )
                        dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                            override fun onClick() {
                                // Deletion runs only from the confirm dialog's OK button, passing
                                // the comment and its id to the presenter.
                                presenter.deleteComment(
                                    this@UIItemCommentDetail,
                                    type,
                                    item,
                                    item.id
                                )
                            }
                        })
                    }
                } else {
                    when (which) {
                        // 신고하기
                        0 -> {
                            // Example: type "news" gives EVENT_COMMENT; an empty type or any other
                            // value gives ITEM_COMMENT.
                            val category =
                                if (type == "news") "EVENT_COMMENT"
                                else "ITEM_COMMENT"
                            CommentViewBinder.openReport(
                                this@UIItemCommentDetail,
                                item.id,
                                item.user.id,
                                item.user.name,
                                category
                            )
                        }
                        // 차단하기
                        1 -> {
                            dialog.showConfirmWithCancel(
                                Utils.getStringById(
                                    this@UIItemCommentDetail,
                                    R.string.user_block_add_title
                                ),
                                Utils.getStringById(
                                    this@UIItemCommentDetail,
                                    R.string.user_block_add_content
                                ),
                                Utils.getStringById(this@UIItemCommentDetail, R.string.ok),
                                Utils.getStringById(this@UIItemCommentDetail, R.string.cancel),
                                true
                            )
                            dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                                override fun onClick() {
                                    // checkBlockUser reports a Boolean to the lambda. Only a true
                                    // result reloads the comments, so the blocked user's comments
                                    // can drop out of the list.
                                    SearchHistory.checkBlockUser(
                                        this@UIItemCommentDetail,
                                        item.user.id
                                    ) {
                                        if (it) {
                                            loadComments()
                                        }
                                    }
                                }
                            })
                        }
                        else -> Log.e("ERROR", "ItemCommentDetail option dialog error")
                    }
                }
            }
        })
        optionDialog.show(supportFragmentManager, "optionListDialog")
    }

    /**
     * Chooses the same load mode as onCreate, but always asks loadThread to refresh. needsRefresh
     * is cleared as soon as the request is issued, not when the data arrives.
     */
    private fun loadComments() {
        if (itemType == ItemSaleType.SELL.name || itemType == ItemSaleType.AUCTION.name) {
            presenter.loadComments(this, contentId, -1)
        } else {
            presenter.loadThread(this, type, contentId, commentId, true)
        }
        needsRefresh = false
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UIItemCommentDetail)
            adapter = commentDetailRvAdapter
        }
    }

    /**
     * Wires every adapter callback to this activity. All of them start from rows the adapter has
     * already bound.
     */
    private fun setupAdapterListeners() {
        commentDetailRvAdapter.setOnMoreButtonClickListener(object : CommentAdapter.MoreClickListener {
            override fun onMoreClick(item: Comment) {
                // Only the exact string "SELL" goes to the option sheet. AUCTION items, although
                // shown in list mode, fall through to showItemMenu.
                if (itemType == "SELL") {
                    if (!UserSession.getInstance().hasCurrentUser()) {
                        val intent =
                            Intent(this@UIItemCommentDetail, UINewSignInPopup::class.java)
                        startActivity(intent)
                        return
                    }

                    // A signed-in user is guaranteed by the early return above. Ownership is
                    // decided by comparing user ids.
                    val isMine = item.user.id == UserSession.getInstance().currentUser?.id
                    showOptionDialog(isMine, item)
                } else {
                    showItemMenu(item)
                }
            }
        })

        commentDetailRvAdapter.setOnReplyClickListener(object : CommentAdapter.ReplyClickListener {
            override fun onReplyClick(item: Comment) {
                // insertMention only writes text when isReply is true, but the target id and name
                // are recorded either way, so they are still sent with the next post.
                insertMention(item.user.name)

                if (!targetUserIds.contains(item.user.id)) {
                    targetUserIds.add(item.user.id)
                }

                if (!targetUserNames.contains(item.user.name)) {
                    targetUserNames.add(item.user.name)
                }
            }
        })

        commentDetailRvAdapter.setOnCommentLikeCheckListener(object : CommentAdapter.LikeCheckListener {
            override fun onLikeChecked(item: Comment, isLiked: Boolean) {
                // Liking requires a signed-in user; otherwise the sign-in popup opens and no like
                // request is made.
                if (UserSession.getInstance().hasCurrentUser()) {
                    presenter.setCommentLike(this@UIItemCommentDetail, type, item, isLiked)
                } else {
                    LinkRouter.getInstance().startActivityOf(
                        this@UIItemCommentDetail,
                        UINewSignInPopup()
                    )
                }
            }
        })

        commentDetailRvAdapter.setOnImageClickListener(object : CommentAdapter.ImageClickListener {
            override fun onImageClick(item: Comment) {
                // Opens the slider at index 0 over a single-element list holding this comment's
                // image.
                LinkRouter.getInstance().openImageSlider(
                    this@UIItemCommentDetail,
                    0,
                    arrayListOf(item.imageUrl)
                )
            }
        })

        commentDetailRvAdapter.setOnUserProfileClickListener(object :
            CommentAdapter.UserProfileClickListener {
            override fun onUserProfileClick(userId: Int) {
                // The analytics event is logged before the profile screen starts, with the tapped
                // user's id as a string.
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_ITEM_DETAIL_USERPROFILE,
                    userId.toString()
                )
                Intent(this@UIItemCommentDetail, UIOtherUserProfile::class.java).run {
                    putExtra("userId", userId)
                    startActivity(this)
                }
            }
        })
    }

    /**
     * For SELL and AUCTION, the edit text is hidden, a notice is shown, and no input views or
     * listeners are bound. Every other itemType gets the full input bar.
     */
    private fun setupInputBar(itemType: String) {
        if (itemType == ItemSaleType.SELL.name || itemType == ItemSaleType.AUCTION.name) {
            binding.inputBar.apply {
                findViewById<FrameLayout>(R.id.inputLayout).setBackgroundResource(R.drawable.bg_round_gray_18)
                findViewById<EditText>(R.id.inputEditText).visibility = View.GONE
                findViewById<TextView>(R.id.inputNoticeText).apply {
                    visibility = View.VISIBLE
                    text = Utils.getStringById(
                        this@UIItemCommentDetail,
                        R.string.comment_detail_sell_not_input
                    )
                }
            }
        } else {
            binding.inputBar.apply {
                findViewById<FrameLayout>(R.id.inputLayout).setBackgroundResource(R.drawable.bg_round_light_gray_18)
                findViewById<EditText>(R.id.inputEditText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.inputNoticeText).visibility = View.GONE

                ibPost = findViewById(R.id.ib_post)
                ibCamera = findViewById(R.id.ib_camera)
                etText = findViewById(R.id.et_text)
                imageLayout = findViewById(R.id.image_layout)
                ivImage = findViewById(R.id.iv_image)
                ibDeleteImage = findViewById(R.id.ib_delete_image)


                // The watcher and the focus listener together keep the send icon, the post
                // button's selected state and the text field in step.
                etText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The button counts as selected when there is text or an attached image,
                        // so an image alone can be sent.
                        ibPost.isSelected = s.toString().isNotEmpty() || hasImage
                    }

                    // Unlike onTextChanged, the icon choice here looks at the text only, so an
                    // image with empty text still shows the disabled icon until focus changes.
                    override fun afterTextChanged(s: Editable) {
                        text = s.toString()
                        if (s.isNotEmpty()) {
                            ibPost.setImageResource(R.drawable.ic_chatbox_send_focus)
                        } else {
                            ibPost.setImageResource(R.drawable.ic_chatbox_send_dis)
                        }
                    }
                })

                // The post and camera buttons are visible only while the field has focus. On
                // focus, the icon is active when an image is picked or text exists; losing focus
                // always resets it to disabled.
                etText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        ibPost.setImageResource(if (imageSelected || text.isNotEmpty()) R.drawable.ic_chatbox_send_focus else R.drawable.ic_chatbox_send_dis)
                        ibPost.visibility = View.VISIBLE
                        ibCamera.visibility = View.VISIBLE
                    } else {
                        ibPost.setImageResource(R.drawable.ic_chatbox_send_dis)
                        ibPost.visibility = View.GONE
                        ibCamera.visibility = View.GONE
                    }
                    // Re-applied on every focus change, so the line limit follows the current
                    // image state.
                    updateMaxLines()
                }

                ibPost.setOnClickListener { onPostClick() }
                // The empty lambda ignores the result; checkPermissions itself opens the picker or
                // requests the permissions.
                ibCamera.setOnClickListener { checkPermissions {} }
                ibDeleteImage.setOnClickListener { setSelectedImage(null) }
            }
        }
    }

    /**
     * Three outcomes: no user opens sign-in; a user with a non-null phone submits; a user without
     * a phone is sent to phone authentication and nothing is posted.
     */
    private fun onPostClick() {
        val currentUser = UserSession.getInstance().currentUser
        val isLoggedIn = currentUser != null

        if (!isLoggedIn) {
            LinkRouter.getInstance().startActivityOf(this, UINewSignInPopup())
        } else if (currentUser?.phone != null) {
            submitComment()
        } else {
            LinkRouter.getInstance().startActivityOf(this, UIPhoneAuthenticationPopup())
        }
    }

    /**
     * Global layout callbacks fire often. Example: root view 2000 px and visible bottom at 1200
     * gives 800 > 400, so the keyboard counts as open. A bottom at 1900 gives 100, which counts as
     * closed.
     */
    private fun setupKeyboardListener() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.rootLayout.getWindowVisibleDisplayFrame(rect)

            // The keyboard counts as open when it covers more than 20% of the screen
            val screenHeight = binding.rootLayout.rootView.height.toDouble()
            val keyboardHeight = screenHeight - rect.bottom
            val threshold = screenHeight * 0.2

            if (keyboardHeight > threshold) {
                binding.recyclerView.scrollToPosition(130)
                // When the keyboard opens, the field takes focus, which in turn reveals the post
                // and camera buttons through the focus listener.
                etText.requestFocus()
                keyboardHidden = false
            } else {
                // The early return means focus is cleared only once per open-to-closed change, not
                // on every layout pass while the keyboard stays hidden.
                if (keyboardHidden) return@addOnGlobalLayoutListener
                etText.clearFocus()
                keyboardHidden = true
            }
        }
    }

    /**
     * A picked image is accepted only when its path is non-empty; null or an empty path clears the
     * attachment and hides the preview.
     */
    private fun setSelectedImage(imageFile: ImageFile?) {
        if (imageFile != null && !TextUtils.isEmpty(imageFile.path)) {
            imageSelected = true
            selectedImage = imageFile
            hasImage = true
            imageLayout.visibility = View.VISIBLE
            FwGlide.loadImage(this, imageFile.path, ivImage, FwGlide.ImageType.imageItemCenterCrop)
            // Re-evaluated here because picking an image does not fire the text watcher.
            ibPost.isSelected = etText.text.toString().isNotEmpty() || hasImage
        } else {
            selectedImage = null
            hasImage = false
            FwGlide.loadImage(this, "", ivImage, FwGlide.ImageType.comment)
            imageLayout.visibility = View.GONE
            imageSelected = false
        }
    }

    /**
     * Called through onImageUploaded after an image is processed. It sends the stored text together
     * with the image and the mention targets.
     */
    private fun uploadSelectedImage(imageFile: ImageFile) {
        // Keeps the processed file from the upload callback so the post references it.
        this.selectedImage = imageFile
        presenter.postComment(
            this,
            type,
            text,
            selectedImage,
            keyboardHidden,
            targetUserIds,
            targetUserNames
        )
    }

    private fun submitComment() {
        // An image takes precedence: when one is attached, the text is not sent through
        // postComment here. The three flags are set and cleared together in setSelectedImage.
        if (selectedImage != null && imageSelected && hasImage) {
            // The loading overlay stays up until onCommentAdded hides it.
            binding.loadingLayout.visibility = View.VISIBLE
            val selectedImageToUpload = selectedImage
            // selectedImage was checked non-null just above. The local copy is what gets uploaded,
            // and the post itself waits for onImageUploaded.
            presenter.uploadImage(this, selectedImageToUpload!!)
        } else if (etText.text.toString().isNotEmpty()) {
            presenter.postComment(
                this,
                type,
                text,
                selectedImage,
                keyboardHidden,
                targetUserIds,
                targetUserNames
            )
        }
    }

    /**
     * setText(null) fires the text watcher, which empties the text field. The mention target lists
     * are left as they are.
     */
    fun clearInput() {
        etText.setText(null)
        setSelectedImage(null)
    }

    /**
     * The result returns in onActivityResult under IMAGE_PICK_CODE (101), kept apart from the
     * permission request code 100.
     */
    fun openImagePicker() {
        val intent = Intent(this, UINewSelectImages::class.java)
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * Example: with an image attached the field shows at most 2 lines, leaving room for the
     * preview; otherwise it shows 5.
     */
    fun updateMaxLines() {
        etText.maxLines = if (imageSelected) 2 else 5
    }

    fun insertMention(userName: String) {
        if (isReply) {
            val mentionText = "@$userName "
            val spannableString = SpannableString(mentionText)
            val colorSpan = ForegroundColorSpan(Utils.getColorResId(this, "bright_blue"))
            spannableString.setSpan(
                colorSpan,
                0,
                userName.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            etText.apply {
                // Appending keeps earlier text, so several mentions can pile up in one reply. The
                // field then takes focus and the keyboard is toggled.
                append(spannableString)
                requestFocus()
                Utils.toggleActivityKeyboard(this@UIItemCommentDetail)
            }
        }
    }


    /**
     * Requires a signed-in user. Three menus are offered: your own comment gets reply or delete; a
     * commenter graded "step" or "editor" gets reply only; anyone else gets reply, report or
     * block. The chosen index is handed to the matching handler.
     */
    fun showItemMenu(item: Comment) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, UINewSignInPopup())
            return
        }
        val userGrade = item.user.grade
        fwDialog = if (item.isMyComment) {
            AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu)) { which ->
                    onEditMenuSelected(item, which)
                }
        } else if (userGrade == "step" || userGrade == "editor") {
            AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_reply)) { which ->
                    onReplyMenuSelected(item, which)
                }
        } else {
            AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_report)) { which ->
                    onReportMenuSelected(item, which)
                }
        }
        fwDialog.showDialog()
    }

    /**
     * Index 0 inserts the mention and records the target; index 1 opens the delete confirmation.
     * Each when block logs for any index it does not handle.
     */
    private fun onEditMenuSelected(item: Comment, which: Int) {
        when (which) {
            0 -> {
                insertMention(item.user.name)
                if (!targetUserIds.contains(item.user.id)) {
                    targetUserIds.add(item.user.id)
                }
                if (!targetUserNames.contains(item.user.name)) {
                    targetUserNames.add(item.user.name)
                }
            }
            else -> Log.e("ERROR", "ItemCommentDetailList edit reply dialog error")
        }

        when (which) {
            1 -> {
                val title: String? = null
                val text = Utils.getStringById(this, R.string.comment_delete_text)
                // A null title leaves the dialog with only the delete message. The positive
                // button's callback forwards to onDeleteConfirmed.
                AppDialogBuilder.createDialogWithMessage(this, title, text)
                    .addPositive(Utils.getStringById(this, R.string.dialog_delete)) {
                        onDeleteConfirmed(item, it)
                    }
                    .addDefaultCancel()
                    .showDialog()
            }
            else -> Log.e("ERROR", "ItemCommentDetailList edit dialog error")
        }
    }

    private fun onDeleteConfirmed(item: Comment, confirmed: Boolean) {
        presenter.deleteComment(this, type, item, item.id)
    }

    /**
     * Reply-only menu: index 0 mentions and records the author; any other index is only logged.
     */
    private fun onReplyMenuSelected(item: Comment, which: Int) {
        when (which) {
            0 -> {
                insertMention(item.user.name)
                if (!targetUserIds.contains(item.user.id)) {
                    targetUserIds.add(item.user.id)
                }
                if (!targetUserNames.contains(item.user.name)) {
                    targetUserNames.add(item.user.name)
                }
            }
            else -> Log.e("ERROR", "ItemCommentDetailList edit reply dialog error")
        }
    }

    /**
     * Report menu: 0 mentions the author, 1 opens the report screen with the same news/item
     * category rule as showOptionDialog, 2 confirms and then blocks the user through the shared
     * dialog.
     */
    private fun onReportMenuSelected(item: Comment, which: Int) {
        when (which) {
            0 -> {
                insertMention(item.user.name)
                if (!targetUserIds.contains(item.user.id)) {
                    targetUserIds.add(item.user.id)
                }
                if (!targetUserNames.contains(item.user.name)) {
                    targetUserNames.add(item.user.name)
                }
            }
            1 -> {
                val category = if (type == "news") "EVENT_COMMENT" else "ITEM_COMMENT"
                CommentViewBinder.openReport(
                    this@UIItemCommentDetail,
                    item.id,
                    item.user.id,
                    item.user.name,
                    category
                )
            }
            2 -> {
                dialog.showConfirmWithCancel(
                    Utils.getStringById(this, R.string.user_block_add_title),
                    Utils.getStringById(this, R.string.user_block_add_content),
                    Utils.getStringById(this, R.string.ok),
                    Utils.getStringById(this, R.string.cancel),
                    true
                )
                dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                    override fun onClick() {
                        SearchHistory.checkBlockUser(
                            this@UIItemCommentDetail,
                            item.user.id
                        ) {
                            if (it) {
                                loadComments()
                            }
                        }
                    }
                })
            }
            else -> Log.e("ERROR", "ItemCommentDetailList edit report dialog error")
        }
    }

    /**
     * Moves to the UI thread before posting, because uploadSelectedImage reads view-bound state.
     */
    override fun onImageUploaded(imageFile: ImageFile) {
        runOnUiThread {
            uploadSelectedImage(imageFile)
        }
    }

    /**
     * Always reports RESULT_OK to the caller. It then pops this activity from
     * SearchHistory.activities, but only when it is the last entry, pairing with addActivity in
     * onCreate.
     */
    override fun finish() {
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        super.finish()
        if (!SearchHistory.activities.isNullOrEmpty() &&
            SearchHistory.activities[SearchHistory.activities.size - 1] == this
        ) {
            SearchHistory.activities.removeAt(SearchHistory.activities.size - 1)
        }
    }

    /**
     * Hides the overlay that submitComment showed, clears the input and scrolls to the last row so
     * the new comment is visible.
     */
    override fun onCommentAdded() {
        runOnUiThread {
            binding.loadingLayout.visibility = View.GONE
            clearInput()
            binding.recyclerView.scrollToPosition(commentDetailRvAdapter.itemCount - 1)
        }
    }

    /**
     * Only a successful pick result is handled. Only the first ImageFile in the "imageList" extra
     * is used, and a missing or empty list changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_PICK_CODE && resultCode == RESULT_OK) {
            val imageList =
                data?.getSerializableExtra("imageList") as ArrayList<ImageFile>?
            imageList.let {
                if (!it.isNullOrEmpty()) {
                    setSelectedImage(it[0])
                    // Focusing the field brings back the post and camera buttons and re-applies
                    // the icon state and line limit through the focus listener.
                    etText.requestFocus()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 matches checkPermissions. The picker opens only when
        // Utils.photoPermissionsGranted accepts the returned results.
        if (requestCode == 100 && Utils.photoPermissionsGranted(permissions, grantResults)) {
            openImagePicker()
        }
    }

    override fun onBackPressed() {
        Utils.hideActivityKeyboard(this)
        finish()
        super.onBackPressed()
    }

    companion object {
        const val IMAGE_PICK_CODE = 101
    }

    /**
     * The order matters. The adapter exists before setupRecyclerView and the presenter.
     * setupInputBar assigns etText before insertMention and setupKeyboardListener use it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val filter = IntentFilter().apply { addAction(ItemAction.BLOCK_USER_ADD.name) }
        LocalBroadcastManager.getInstance(this).registerReceiver(blockReceiver, filter)

        // Pushes this activity onto SearchHistory.activities; finish pops it again when it is
        // still on top.
        SearchHistory.addActivity(this)
        dialog = ConfirmDialog(this)

        binding.toolbar.backButton.setOnClickListener { finish() }

        // Keeps the signed-in user's name in profileName; without a user it stays empty.
        if (UserSession.getInstance().currentUser != null) {
            UserSession.getInstance().currentUser?.let { currentUser ->
                profileName = currentUser.name
            }
        }

        // A missing or empty extra becomes "", which selects ITEM_COMMENT reports and is forwarded
        // to the presenter as is.
        type = if (intent.getStringExtra("type").isNullOrEmpty()) {
            ""
        } else {
            intent.getStringExtra("type")!!
        }

        itemType = if (intent.getStringExtra("itemType").isNullOrEmpty()) {
            ""
        } else {
            intent.getStringExtra("itemType")!!
        }

        contentId = intent.getIntExtra("contentId", -1)
        commentId = intent.getIntExtra("commentId", -1)
        isReply = intent.getBooleanExtra("isReply", false)

        userName = if (intent.getStringExtra("userName").isNullOrEmpty()) {
            ""
        } else {
            intent.getStringExtra("userName")!!
        }

        isReply = intent.getBooleanExtra("isReply", false)
        // The incoming user becomes a mention target for replies only, and only when its id is
        // positive.
        userId = intent.getIntExtra("userId", 0).also {
            if (isReply && it > 0) targetUserIds.add(it)
        }

        var userNameToAdd: String? = ""
        if (intent.getStringExtra("targetUserName") != null) {
            userNameToAdd = intent.getStringExtra("targetUserName")
        }
        userNameToAdd?.let {
            targetUserNames.add(it)
        } ?: Log.e("[${this::class.java.name}]", "targetUserName null")

        isCommentPickExist = intent.getBooleanExtra("isCommentPickExist", false)

        // The adapter gets a WeakReference to this activity, so it does not keep the screen alive
        // by itself.
        commentDetailRvAdapter = CommentAdapter()
        setupRecyclerView()
        commentDetailRvAdapter.setCommentDetailActivity(WeakReference(this))

        // The adapter is passed in two parameter positions, so it serves both roles the presenter
        // expects.
        presenter = CommentPresenter(this, commentDetailRvAdapter, commentDetailRvAdapter)

        // List mode sets the sell label and passes itemType to the adapter before loading the
        // comments with -1 in the last argument.
        if (itemType == ItemSaleType.SELL.name || itemType == ItemSaleType.AUCTION.name) {
            binding.toolbar.label.text = Utils.getStringById(this, R.string.comment_detail_sell)
            commentDetailRvAdapter.setType(itemType)
            presenter.loadComments(this, contentId, -1)
        } else {
            // Thread mode loads around commentId; needsRefresh is still false at this point.
            presenter.loadThread(this, type, contentId, commentId, needsRefresh)
        }

        setupAdapterListeners()
        setupInputBar(itemType)
        // Pre-fills the mention only for a non-empty name; insertMention still writes nothing
        // unless isReply is true.
        if (!userNameToAdd.isNullOrEmpty()) {
            insertMention(userNameToAdd)
        }
        setupKeyboardListener()

        // Any touch on the list hides the keyboard. Returning false leaves the event unconsumed,
        // so scrolling and row clicks still work.
        binding.recyclerView.setOnTouchListener { _, _ ->
            Utils.hideActivityKeyboard(this)
            false
        }
    }

    /**
     * Pairs with the registration in onCreate so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(blockReceiver)
    }

    /**
     * Requests a profile fetch and then reads whatever user is cached at that moment. Comments
     * reload here only after a block broadcast set needsRefresh.
     */
    override fun onResume() {
        super.onResume()
        UserSession.getInstance().fetchProfile(this, null)
        val user = UserSession.getInstance().currentUser
        user?.let {
            myUserId = it.id
        }

        if (needsRefresh) {
            loadComments()
        }
        runOnUiThread {
        }
    }
}
