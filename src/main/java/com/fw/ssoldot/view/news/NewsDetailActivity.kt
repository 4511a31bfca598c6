/*
 * Shows one news item's detail screen, with its comment list and a comment composer, and passes
 * user actions on to a presenter. onCreate reads the intent extras, builds the adapter and
 * NewsDetailPresenter, starts loading the detail and the comments, and wires every listener. The
 * presenter answers through the overridden callbacks, and most of these post their work to the UI
 * thread before touching views. A BoolNotifier fed by onNewsClicked and setLoading drives
 * layoutReady. Together with webReady, that flag decides when the list may jump to the comments.
 * Screens opened for a result come back through onActivityResult, keyed by the companion request
 * codes, and finish hands the counts and flags back to the caller.
 */
package com.fw.ssoldot.view.news

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.brand.BrandDetailActivity
import com.fw.ssoldot.view.common.UINewSelectImages
import com.fw.ssoldot.view.common.shop.UIShop
import com.fw.ssoldot.view.item.UIItemCommentDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile
import com.makeramen.roundedimageview.RoundedImageView
import java.lang.ref.WeakReference
import app.news.list.NewsDetailAdapter
import app.analytics.FirebaseTracker
import app.analytics.ResultCallback
import ui.base.BaseKeyboardActivity
import app.common.AppDialogBuilder
import app.common.BoolNotifier
import app.common.ConfirmDialog
import app.common.JsBridge
import app.common.LinkRouter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemAction
import app.constants.NodeType
import app.databinding.ActivityNewsDetailBinding
import dialogs.BookmarkGuideFragment
import dialogs.BrandListFragment
import app.ui.limited.CommentViewBinder
import app.model2.Brand
import app.model2.Comment
import app.model2.ImageFile
import app.model2.MyNotification
import app.model2.NewsDetailData
import app.model2.UserProfile
import app.newsdetail.NewsActions
import app.newsdetail.NewsDetailPresenter
import app.newsdetail.NewsPreferenceListener
import app.core.UserSession
import app.model.Carousel

/**
 * Keeps all screen state in mutable fields. Views are reached through requireBinding, and the
 * lateinit composer views are assigned in initCommentViews, so neither can be used before onCreate
 * has run those steps.
 */
class NewsDetailActivity : BaseKeyboardActivity(), NewsPreferenceListener,
    BrandListFragment.OnBrandFollowClickListener {
    /**
     * Stays null until onCreate inflates the layout. requireBinding unwraps it with !!, so any
     * view access before that point throws.
     */
    private var binding: ActivityNewsDetailBinding? = null

    /**
     * Assigned in onCreate as a NewsDetailPresenter after the adapter exists. Any presenter call
     * made earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: NewsActions
    private lateinit var newsDetailAdapter: NewsDetailAdapter

    /**
     * Holds the last BrandListFragment shown by showBrandListDialogNow. Each new dialog replaces
     * the reference.
     */
    private var brandListDialogFragment: DialogFragment? = null
    /**
     * One ConfirmDialog is shared by the error-retry prompt and the block-user prompt. Each use
     * installs its own OK listener, which replaces whatever listener was set before.
     */
    private lateinit var alertDialog: ConfirmDialog
    /**
     * Set and cleared only together with composerImageReady and selectedImage inside
     * setSelectedImage. submitComment takes the upload path only when all three agree.
     */
    private var imageAttached = false
    /**
     * Rebuilt on every showCommentMenu call, so it always holds the menu that fits the comment
     * last tapped.
     */
    private lateinit var commentDialog: AppDialogBuilder
    /**
     * Records whether the last layout pass saw an open keyboard. This makes the open branch of
     * onKeyboardLayoutChanged run once per opening, not on every layout pass.
     */
    private var keyboardShown = false
    private lateinit var commentEditText: EditText
    private lateinit var postButton: ImageButton
    private lateinit var cameraButton: ImageButton
    private lateinit var imageLayout: FrameLayout
    private lateinit var imageView: RoundedImageView
    private lateinit var deleteImageButton: ImageButton
    private var connectionMonitor: BoolNotifier? = null

    private var selectedCommentIndex = -1
    /**
     * Taken from the "id" extra, with 0 as the default. It is sent with every presenter request
     * and returned in finish.
     */
    private var newsId = 0
    /**
     * Taken from the "commentId" extra. A value above 0 makes onCreate open the comment detail
     * screen at once, and it later makes scrollToComments move the list.
     */
    private var commentId = 0
    private var newsType = ""
    /**
     * Holds the elapsedRealtime, in milliseconds, of the last web image tap. onWebImagesTapped
     * compares against it to skip taps that come within one second of the previous one.
     */
    private var lastPreviewTime: Long = 0
    /**
     * Read from the intent and handed back unchanged in finish, so the caller can match the result
     * to its list row.
     */
    private var newsPosition = 0
    /**
     * Set to the signed-in user's id in onResume. showCommentMenu declares a local with the same
     * name that holds a grade string instead.
     */
    private var memberId = 0
    private var alarmCount = 0
    private var commentCount = 0
    /**
     * Raised by blockUserReceiver and lowered by reloadComments. Setting it does not start a
     * reload by itself.
     */
    private var needsReload = false
    private var isMyAlarm = false
    private var myNotification: MyNotification? = null
    private var loginUser: UserProfile? = null
    /**
     * Makes loadInitialData run at most once for this activity, on the first onResume that finds a
     * signed-in user.
     */
    private var initialized = false
    /**
     * Taken from the "isMoveComment" extra. scrollToPosition clears it after the first jump, so
     * later checks scroll again only when commentId is above 0.
     */
    private var isMoveComment = false
    /**
     * dataLoaded and visible are the two inputs passed to connectionMonitor.updateState.
     * layoutReady is the monitor's reported state, and webReady is set from outside through
     * setWebReady.
     */
    private var dataLoaded = false
    private var visible = false
    private var layoutReady = false
    private var webReady = false
    /**
     * Set from the shop screen's result. It is returned as "isLimitedMove" in finish.
     */
    private var limitedMove = false
    /**
     * Assigned by onNewsClicked, onNewsShared and applyNewsData. The share button and
     * updateBottomBar(false) read it, and they throw if no detail has arrived yet.
     */
    private lateinit var newsDetailData: NewsDetailData
    /**
     * Mirrors the edit text through the TextWatcher. It is the text sent by both submit paths.
     */
    private var commentText: String = ""
    private var selectedImage: ImageFile? = null
    /**
     * Goes false while the keyboard is judged open and back to true when it closes. The current
     * value is passed along with every submitComment call.
     */
    private var editable = true
    private var composerImageReady = false

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy. It only
     * marks that comments need reloading after a user is blocked elsewhere.
     */
    private val blockUserReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ItemAction.BLOCK_USER_ADD.name) {
                needsReload = true
            }
        }
    }

    /**
     * Posted 200 ms after loadInitialData, so the bookmark buttons are set up again with the
     * session state at that moment.
     */
    private fun delayedBookmarkSetup(activity: NewsDetailActivity) {
        activity.setupBookmarkButton()
    }

    /**
     * Clears the reload flag and asks for the first comment load; page -1 is the same argument
     * that onCreate and the comment detail result use.
     */
    private fun reloadComments() {
        needsReload = false
        presenter.loadComments(this, newsId, -1)
    }

    /**
     * Chooses the layout from data.isMyAlarm. When it is true, the header shows and the count goes
     * into bottomBar; otherwise the image container shows and the count goes into overlay.
     */
    private fun bindNewsDetail(data: NewsDetailData) {
        val countView: TextView = if (data.isMyAlarm) {
            requireBinding().headerLayout.visibility = View.VISIBLE
            requireBinding().imageContainer.visibility = View.GONE
            requireBinding().bottomBar
        } else {
            requireBinding().headerLayout.visibility = View.GONE
            requireBinding().imageContainer.visibility = View.VISIBLE
            requireBinding().overlay
        }
        // The raw count is formatted by Utils.formatCountShort before it is shown.
        countView.text = Utils.formatCountShort(data.alarmCount.toLong())
        val activity = this
        // The header acts as the remove control and the image container as the add control. Both
        // listeners are attached again on every bind.
        requireBinding().headerLayout.setOnClickListener { view ->
            onAlarmRemoveClick(
                activity,
                view
            )
        }

        requireBinding().imageContainer.setOnClickListener { view ->
            onAlarmAddClick(
                activity,
                view
            )
        }
    }

    /**
     * Logs the alarm click with the news id. A signed-in user gets setLiked(false) sent to the
     * presenter, and a guest gets the sign-in popup instead.
     */
    private fun onAlarmRemoveClick(activity: NewsDetailActivity, view: View) {
        FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_NEWS_DETAIL_ALARM,
            activity.newsId.toString()
        )
        if (UserSession.getInstance().currentUser != null) {
            presenter.setLiked(activity, activity.newsId, false)
        } else {
            LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
        }
    }

    /**
     * Does the same as onAlarmRemoveClick, but sends setLiked(true), which turns the alarm on.
     */
    private fun onAlarmAddClick(activity: NewsDetailActivity, view: View) {
        FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_NEWS_DETAIL_ALARM,
            activity.newsId.toString()
        )
        if (UserSession.getInstance().currentUser != null) {
            presenter.setLiked(activity, activity.newsId, true)
        } else {
            LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
        }
    }

    /**
     * Called from setNewsState after the presenter changes the alarm. It copies the new count and
     * flag into the fields that finish returns. The visible layout follows the isAlarmed argument
     * rather than data.isMyAlarm, and a toast then confirms registration or removal.
     */
    private fun onAlarmStatusChanged(
        activity: NewsDetailActivity,
        data: NewsDetailData,
        isAlarmed: Boolean
    ) {
        activity.alarmCount = data.alarmCount
        activity.isMyAlarm = data.isMyAlarm
        val messageRes: Int
        if (isAlarmed) {
            activity.requireBinding().headerLayout.visibility = View.VISIBLE
            activity.requireBinding().imageContainer.visibility = View.GONE
            activity.requireBinding().bottomBar.text = Utils.formatCountShort(data.alarmCount.toLong())
            messageRes = R.string.eventDetail_alarm_registration
        } else {
            activity.requireBinding().headerLayout.visibility = View.GONE
            activity.requireBinding().imageContainer.visibility = View.VISIBLE
            activity.requireBinding().overlay.text = Utils.formatCountShort(data.alarmCount.toLong())
            messageRes = R.string.eventDetail_alarm_removal
        }
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * onBookmarkClick reads likeIcon.isSelected to choose between remove and add. Clearing the
     * selection here therefore makes the next tap an add.
     */
    private fun clearBookmarkSelection() {
        requireBinding().likeIcon.isSelected = false
    }

    /**
     * Marks the bookmark as selected, so the next tap on likeIcon asks the presenter to remove the
     * bookmark.
     */
    private fun setBookmarkSelection() {
        requireBinding().likeIcon.isSelected = true
    }

    /**
     * Hides the loading view and stores the detail. It empties the composer, hides the keyboard
     * and scrolls to the last adapter row, for example row 9 when the adapter holds ten rows.
     */
    private fun applyNewsData(data: NewsDetailData) {
        requireBinding().loadingView.visibility = View.GONE
        this.newsDetailData = data
        this.commentCount = data.commentCount
        setupSelectedImageReset()
        Utils.hideActivityKeyboard(this)
        requireBinding().commentList.scrollToPosition(newsDetailAdapter.itemCount - 1)
    }

    /**
     * Setting the text to null fires the TextWatcher, which empties commentText and dims the send
     * icon. Clearing the image then resets the image state.
     */
    private fun setupSelectedImageReset() {
        commentEditText.setText(null)
        setSelectedImage(null)
    }

    private fun updateNewsCommentCount(data: NewsDetailData) {
        this.commentCount = data.commentCount
    }

    /**
     * The composer views sit inside the divider layout and are looked up there. This must run
     * before anything calls setSelectedImage or applyNewsData, because both touch these lateinit
     * views.
     */
    private fun initCommentViews() {
        val dividerLayout = requireBinding().divider
        postButton = dividerLayout.findViewById(R.id.ib_post)
        cameraButton = dividerLayout.findViewById(R.id.ib_camera)
        commentEditText = dividerLayout.findViewById(R.id.et_text)
        imageLayout = dividerLayout.findViewById(R.id.image_layout)
        imageView = dividerLayout.findViewById(R.id.iv_image)
        deleteImageButton = dividerLayout.findViewById(R.id.ib_delete_image)

        commentEditText.addTextChangedListener(object : TextWatcher {
            // Keeps commentText in step with the field. The send icon lights when there is text or
            // a ready image; for example, "" with no image gives the dimmed icon.
            override fun afterTextChanged(s: Editable) {
                commentText = s.toString()
                if (s.length > 0 || composerImageReady) {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_focus)
                } else {
                    postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Sets the selected state from the same rule, but also counts imageAttached, which
            // setSelectedImage always sets together with composerImageReady.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                postButton.isSelected = s.toString().length > 0 || imageAttached || composerImageReady
            }
        })

        val activity = this
        commentEditText.setOnFocusChangeListener { view, hasFocus ->
            onCommentFocusChanged(activity, view, hasFocus) }

        // The throttled post handler sends guests to the sign-in popup and signed-in users without
        // a phone to phone authentication. Only a user who has both goes on to submitComment.
        postButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val target: BaseKeyboardActivity? = when {
                    UserSession.getInstance().currentUser == null ->
                        UINewSignInPopup()
                    UserSession.getInstance().currentUser.phone == null ->
                        UIPhoneAuthenticationPopup()
                    else -> null
                }
                if (target == null) {
                    submitComment()
                } else {
                    LinkRouter.getInstance().startActivityOf(this@NewsDetailActivity, target)
                }
            }
        })

        cameraButton.setOnClickListener { view -> onCameraClick(activity, view) }

        deleteImageButton.setOnClickListener { view -> onDeleteImageClick(activity, view) }
    }

    /**
     * On focus, it shows the post and camera buttons, and the send icon follows the text and image
     * state. On blur, it hides both buttons and dims the icon. In both cases the line limit is
     * recalculated afterwards.
     */
    private fun onCommentFocusChanged(activity: NewsDetailActivity, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.postButton.setImageResource(
                if (activity.composerImageReady || activity.commentText.length > 0)
                    R.drawable.ic_chatbox_send_focus
                else
                    R.drawable.ic_chatbox_send_dis
            )
            activity.postButton.visibility = View.VISIBLE
            activity.cameraButton.visibility = View.VISIBLE
        } else {
            activity.postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
            activity.postButton.visibility = View.GONE
            activity.cameraButton.visibility = View.GONE
        }
        activity.updateCommentMaxLines()
    }

    /**
     * The picker opens from requestStoragePermissions itself, or later from
     * onRequestPermissionsResult. The result callback passed in here does not open it.
     */
    private fun onCameraClick(activity: NewsDetailActivity, v: View) {
        activity.requestStoragePermissions { granted -> onPermissionResult(granted!!) }
    }
    private fun onPermissionResult(granted: Boolean) {}

    private fun onDeleteImageClick(activity: NewsDetailActivity, v: View) {
        activity.setSelectedImage(null)
    }

    /**
     * Writes checkFirstComment = true with apply(), which saves in the background, on every
     * preference change it is given. It shows BookmarkGuideFragment only when the changed key
     * contains the two characters in the literal below.
     */
    private fun showBookmarkHintIfNeeded(prefs: SharedPreferences, key: String, activity: NewsDetailActivity) {
        val edit = prefs.edit()
        edit.putBoolean("checkFirstComment", true)
        edit.apply()

        if (key.contains("\u3147\u3137", false)) {
            val manager: FragmentManager = activity.supportFragmentManager
            val dialogFragment: DialogFragment = BookmarkGuideFragment()
            dialogFragment.show(manager, "bookmarkDialog")
        }
    }

    /**
     * A file counts as attached only when it is non-null and has a non-empty path. An ImageFile
     * whose path is "" is handled exactly like null and clears the attachment.
     */
    private fun setSelectedImage(file: ImageFile?) {
        if (file != null && !TextUtils.isEmpty(file.path)) {
            composerImageReady = true
            postButton.setImageResource(R.drawable.ic_chatbox_send_focus)
            selectedImage = file
            imageAttached = true
            imageLayout.visibility = View.VISIBLE
            FwGlide.loadImage(this, file.path, imageView, FwGlide.ImageType.imageItemCenterCrop)
            // All three flags were just set, so this always comes out true in the attach branch.
            postButton.isSelected =
                (commentEditText.text.toString().length != 0 || imageAttached || composerImageReady)
        } else {
            selectedImage = null
            imageAttached = false
            FwGlide.loadImage(this, "", imageView, FwGlide.ImageType.comment)
            imageLayout.visibility = View.GONE
            composerImageReady = false
            postButton.setImageResource(R.drawable.ic_chatbox_send_dis)
        }
    }

    /**
     * Runs when the presenter reports onFilterChanged. It stores the file and submits the comment
     * with the current text and editable flag.
     */
    private fun submitImageComment(activity: NewsDetailActivity, imageFile: ImageFile) {
        activity.selectedImage = imageFile
        presenter.submitComment(
            activity,
            activity.newsDetailData,
            activity.newsId,
            activity.commentText,
            activity.selectedImage,
            activity.editable,
        )
    }

    /**
     * With an attached image, it shows the loading view and uploads first, and the image-comment
     * submit follows through onFilterChanged. Otherwise it needs non-empty text, so an empty field
     * with no image sends nothing.
     */
    private fun submitComment() {
        if (selectedImage != null && composerImageReady && imageAttached) {
            requireBinding().loadingView.visibility = View.VISIBLE
            presenter.uploadImage(this, selectedImage!!)
        } else if (commentEditText.text.toString().length > 0) {
            presenter.submitComment(
                this,
                newsDetailData,
                newsId,
                commentText,
                selectedImage,
                editable
            )
        }
    }

    /**
     * Shows the retry message with the shared dialog. Pressing OK closes the whole screen instead
     * of retrying.
     */
    private fun showErrorRetryDialog(activity: NewsDetailActivity) {
        val dialog = activity.alertDialog
        val title = activity.resources.getString(R.string.error_retry_title)
        val message = activity.resources.getString(R.string.error_retry_message)
        dialog.showMessage(title, message, true)
        activity.alertDialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
            override fun onClick() {
                activity.finish()
            }
        })
    }

    private fun setupKeyboardListener() {
        // The first visible position is read once, when this runs, and that same value is reused
        // on every later layout pass.
        val scroll = (requireBinding().commentList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val activity = this
        // The global layout listener is never removed. It fires on every layout of the root view,
        // including keyboard opening and closing.
        requireBinding().rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardLayoutChanged(activity, scroll)
        }
    }

    // Treats a visible-frame shrink of more than 20% of the root height as an open keyboard.
    private fun onKeyboardLayoutChanged(activity: NewsDetailActivity, scroll: Int) {
        // Example: with a root height of 2000 and a visible bottom of 1400, delta is 600. That is
        // more than 400, so the keyboard counts as open. A bottom of 1900 gives 100, which counts
        // as closed.
        val rect = Rect()
        activity.requireBinding().rootLayout.getWindowVisibleDisplayFrame(rect)
        val height = activity.requireBinding().rootLayout.getRootView().height
        val delta = height - rect.bottom
        // The paused flag is set in onPause and cleared in onResume, so layout changes are ignored
        // while the screen is in the background.
        if (!SearchHistory.INSTANCE.isPaused()) {
            if (delta > height * 0.2) {
                if (!activity.keyboardShown) {
                    activity.keyboardShown = true
                    // Compares the adapter position captured at setup with a view-type ordinal,
                    // which is used here as a row position.
                    if (scroll < NewsDetailAdapter.ViewType.COMMENT_HEADER_VIEW.ordinal) {
                        activity.requireBinding().commentList.scrollToPosition(
                            activity.newsDetailAdapter.itemCount - 1
                        )
                    }
                    activity.commentEditText.requestFocus()
                    // Marks that the open branch has run. The close branch uses this to clear
                    // focus only once and then set editable back to true.
                    activity.editable = false
                }
            } else {
                activity.keyboardShown = false
                if (!activity.editable) {
                    activity.commentEditText.clearFocus()
                    activity.editable = true
                }
            }
        }
    }

    /**
     * Called each time the BoolNotifier reports a change. It posts the readiness check to the UI
     * thread.
     */
    fun checkScrollToComments() {
        val activity = this
        runOnUiThread { scrollToCommentsIfReady(activity) }
    }

    private fun scrollToCommentsIfReady(activity: NewsDetailActivity) {
        // Both flags must be true before anything scrolls. setWebReady only stores its flag and
        // does not start this check, so the next monitor change does.
        if (activity.layoutReady && activity.isWebReady()) {
            activity.runOnUiThread { scrollToComments(activity) }
        }
    }

    /**
     * Example: if COMMENT_VIEW's ordinal is k, five loaded comments make the target k+3 and two
     * comments make it k. The bottom bar is reset to its share layout whether or not a jump
     * happens.
     */
    private fun scrollToComments(activity: NewsDetailActivity) {
        if (activity.isMoveComment || activity.commentId > 0) {
            val target: Int = if (activity.newsDetailAdapter.getCommentCount() > 3)
                NewsDetailAdapter.ViewType.COMMENT_VIEW.ordinal + 3
            else
                NewsDetailAdapter.ViewType.COMMENT_VIEW.ordinal
            // A no-argument Handler uses the current thread's looper, which here is the UI thread.
            // The 50 ms delay lets pending layout settle before the smooth scroll.
            Handler().postDelayed({ scrollToPosition(activity, target) }, 50L)
        }
        activity.updateBottomBar(false)
    }

    /**
     * Clears isMoveComment after the jump, so a later readiness change scrolls again only when a
     * commentId was given.
     */
    private fun scrollToPosition(activity: NewsDetailActivity, target: Int) {
        activity.requireBinding().commentList.smoothScrollToPosition(target)
        activity.isMoveComment = false
    }


    /**
     * true shows the inline comment layout and hides the share and comment icons. false reverses
     * that and picks likeIcon or guestLikeIcon by session, and it reads newsDetailData, which must
     * already be set.
     */
    private fun updateBottomBar(paddingBottom: Boolean) {
        if (paddingBottom) {
            requireBinding().commentLayout.visibility = View.VISIBLE
            requireBinding().shareButton.visibility = View.GONE
            requireBinding().commentIcon.visibility = View.GONE
        } else {
            requireBinding().commentLayout.visibility = View.GONE
            requireBinding().shareButton.visibility = View.VISIBLE
            requireBinding().commentIcon.visibility = View.VISIBLE
            if (UserSession.getInstance().currentUser != null) {
                requireBinding().likeIcon.visibility = View.VISIBLE
                requireBinding().likeIcon.isSelected = newsDetailData.isBookmark
                requireBinding().guestLikeIcon.visibility = View.GONE
            } else {
                requireBinding().guestLikeIcon.visibility = View.VISIBLE
                requireBinding().likeIcon.visibility = View.GONE
            }
        }
    }

    /**
     * The indices follow the order of R.array.comment_edit_menu. 0 opens the comment detail
     * screen, 1 asks for delete confirmation, and any other index is only logged.
     */
    private fun onCommentMenuSelected(
        activity: NewsDetailActivity,
        id: Int,
        item: Comment,
        selectedIndex: Int
    ) {
        when (selectedIndex) {
            0 -> {
                val detailIntent = Intent(activity, UIItemCommentDetail::class.java)
                CommentViewBinder.setCommentDetailExtras(
                    detailIntent,
                    "news",
                    activity.newsId,
                    id,
                    item.user.id,
                    item.user.name,
                    true
                )
                // A RESULT_OK return for REQUEST_CODE_COMMENT_DETAIL reloads the comments.
                activity.startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
            }
            1 -> {
                AppDialogBuilder.createDialogWithMessage(
                    activity,
                    null,
                    Utils.getStringById(activity, R.string.comment_delete_text)
                ).addPositive(
                    Utils.getStringById(
                        activity,
                        R.string.dialog_delete
                    )
                ) { onCommentDeleteConfirmed(activity, item, it) }
                    .addDefaultCancel()
                    .showDialog()
            }
            else -> {
                Log.e("ERROR", "NewsDetailComment edit dialog error")
            }
        }
    }

    /**
     * The Boolean from the dialog is not read. Confirming always sends the delete for this
     * comment, along with the current detail data.
     */
    private fun onCommentDeleteConfirmed(activity: NewsDetailActivity, item: Comment, it: Boolean?) {
        activity.presenter.deleteComment(
            activity,
            activity.newsId,
            item,
            activity.newsDetailData
        )
    }

    /**
     * Only index 0 of the reply menu does anything: it opens the comment detail screen, which may
     * ask for a reload when it returns.
     */
    private fun onReplyMenuSelected(activity: NewsDetailActivity, id: Int, item: Comment, selectedIndex: Int) {
        if (selectedIndex == 0) {
            val detailIntent = Intent(activity, UIItemCommentDetail::class.java)
            CommentViewBinder.setCommentDetailExtras(detailIntent, "news", activity.newsId, id, item.user.id, item.user.name, true)
            activity.startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
        } else {
            Log.e("ERROR", "NewsDetailComment edit reply dialog error")
        }
    }

    /**
     * Follows the order of R.array.comment_edit_menu_report. 0 opens the detail, 1 files a report
     * under the "EVENT_COMMENT" type, and 2 asks to block the author.
     */
    private fun onReportMenuSelected(activity: NewsDetailActivity, id: Int, item: Comment, selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                val detailIntent = Intent(activity, UIItemCommentDetail::class.java)
                CommentViewBinder.setCommentDetailExtras(detailIntent, "news", activity.newsId, id, item.user.id, item.user.name, true)
                activity.startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
            }
            1 -> {
                CommentViewBinder.openReport(activity, item.id, item.user.id, item.user.name, "EVENT_COMMENT")
            }
            2 -> {
                val blockDialog: ConfirmDialog = activity.alertDialog
                val title = Utils.getStringById(activity, R.string.user_block_add_title)
                val content = Utils.getStringById(activity, R.string.user_block_add_content)
                val okText = Utils.getStringById(activity, R.string.ok)
                val cancelText = Utils.getStringById(activity, R.string.cancel)
                blockDialog.showConfirmWithCancel(title, content, okText, cancelText, true)
                blockDialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
                    override fun onClick() {
                        // SearchHistory.checkBlockUser reports back through the lambda. The
                        // comments are reloaded only when the block succeeded.
                        SearchHistory.checkBlockUser(
                            activity,
                            item.user.id,
                        ) { blocked: Boolean ->
                            if (blocked) {
                                activity.reloadComments()
                            }
                        }
                    }
                })
            }
            else -> {
                Log.e("ERROR", "NewsDetailComment edit report dialog error")
            }
        }
    }

    /**
     * Both report-menu entry points share one handler, so replies and top-level comments behave
     * the same way here.
     */
    private fun onBlockMenuSelected(activity: NewsDetailActivity, id: Int, item: Comment, selectedIndex: Int) {
        onReportMenuSelected(activity, id, item, selectedIndex)
    }

    /**
     * Has the same behaviour as onReplyMenuSelected. showCommentMenu uses it for replies written
     * by step or editor grades.
     */
    private fun onReplyMenuRetry(activity: NewsDetailActivity, id: Int, item: Comment, selectedIndex: Int) {
        if (selectedIndex == 0) {
            val detailIntent = Intent(activity, UIItemCommentDetail::class.java)
            CommentViewBinder.setCommentDetailExtras(detailIntent, "news", activity.newsId, id, item.user.id, item.user.name, true)
            activity.startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
        } else {
            Log.e("ERROR", "NewsDetailComment edit reply dialog error")
        }
    }

    /**
     * Must run after newsDetailAdapter is created. onCreate calls it right after building the
     * adapter.
     */
    private fun setupRecyclerView() {
        requireBinding().commentList.layoutManager = LinearLayoutManager(this)
        requireBinding().commentList.adapter = newsDetailAdapter
    }

    private fun setupTouchListeners() {
        // Once the last visible row reaches the FLOATING_VIEW ordinal, the inline divider composer
        // replaces the floating one. Scrolling back above it restores the floating layout.
        val bottomTarget = NewsDetailAdapter.ViewType.FLOATING_VIEW.ordinal
        requireBinding().commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findLastVisibleItemPosition() >= bottomTarget) {
                    requireBinding().floatingLayout.visibility = View.GONE
                    requireBinding().divider.visibility = View.VISIBLE
                } else {
                    requireBinding().floatingLayout.visibility = View.VISIBLE
                    // INVISIBLE, not GONE, so the divider keeps its space and the list does not
                    // shift when it reappears.
                    requireBinding().divider.visibility = View.INVISIBLE
                }
            }
        })

        // One-element arrays let the touch lambda keep changing state across events, which
        // captured local values could not do.
        val dragFlag = booleanArrayOf(false)
        val firstDragFlag = booleanArrayOf(true)
        val startYPosition = floatArrayOf(0f)
        val endYPosition = floatArrayOf(0f)
        val activity = this
        requireBinding().commentList.setOnTouchListener { view, event ->
            onTouchDragEvent(dragFlag, firstDragFlag, startYPosition, endYPosition, activity, view, event)
        }
    }

    /**
     * Example: a first move at y=300 and a release at y=450 means the finger went down, so the
     * keyboard is hidden. A move from 450 to 300 differs by 150, which is over 10, so it counts as
     * scrolling down and nothing happens. Returning false leaves the RecyclerView's own scrolling
     * untouched.
     */
    private fun onTouchDragEvent(
        dragFlag: BooleanArray,
        firstDragFlag: BooleanArray,
        startYPosition: FloatArray,
        endYPosition: FloatArray,
        activity: NewsDetailActivity,
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                dragFlag[0] = true
                if (firstDragFlag[0]) {
                    startYPosition[0] = event.y
                    firstDragFlag[0] = false
                }
            }
            MotionEvent.ACTION_UP -> {
                endYPosition[0] = event.y
                firstDragFlag[0] = true
                if (dragFlag[0]) {
                    val start = startYPosition[0]
                    val end = endYPosition[0]
                    var scrolledDown = false
                    if (start > end && start - end > 10.0f) {
                        scrolledDown = true
                    }
                    if (!scrolledDown && start < end) {
                        activity.runOnUiThread { hideCommentKeyboard(activity) }
                    }
                }
                startYPosition[0] = 0f
                endYPosition[0] = 0f
            }
        }
        return false
    }

    private fun hideCommentKeyboard(activity: NewsDetailActivity) {
        Utils.hideKeyboard(activity, activity.commentEditText)
    }

    /**
     * Called when the adapter's "more" row is tapped. The page number comes straight from the
     * adapter.
     */
    private fun requestCommentPage(page: Int) {
        presenter.loadCommentPage(this, newsId, page)
    }

    /**
     * The picker opens only when all three permissions are already granted. Otherwise a request is
     * made with request code 100 and the picker opens from onRequestPermissionsResult once they
     * are granted; the callback still fires with true either way. From Android 11 write access is
     * never granted and is not waited for; from Android 13 photos are read with READ_MEDIA_IMAGES.
     */
    private fun requestStoragePermissions(callback: ResultCallback<Boolean>) {
        // From Android 13 photos are read with READ_MEDIA_IMAGES; on earlier versions
        // READ_EXTERNAL_STORAGE is used.
        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE"
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(this, read) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
            && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
        ) {
            openImagePicker()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    read,
                    "android.permission.ACCESS_MEDIA_LOCATION",
                    "android.permission.CAMERA"
                ), 100
            )
        } else {
            requestPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                ), 100
            )
        }
        callback.onResult(true)
    }

    /**
     * A composer with an image allows 2 lines and a plain one allows 5, so the image preview keeps
     * its room.
     */
    fun updateCommentMaxLines() {
        commentEditText.maxLines = if (composerImageReady) 2 else 5
    }

    /**
     * The presenter reports the processed image through this call, which posts the image-comment
     * submit to the UI thread.
     */
    override fun onFilterChanged(imageFile: ImageFile) {
        val activity = this
        runOnUiThread { submitImageComment(activity, imageFile) }
    }

    /**
     * JavaScript is turned on so the page can call the bridge registered under "ssoldotScript".
     * Image taps and link taps from the page come back through its two callbacks.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        val settings = webView.getSettings()
        settings.setDefaultTextEncodingName("utf-8")
        settings.setJavaScriptEnabled(true)
        settings.setBuiltInZoomControls(true)
        settings.setAppCacheEnabled(false)

        val activity = this
        webView.addJavascriptInterface(
            JsBridge.create()
                .setImageCallback { carousel -> onWebImagesTapped(activity, carousel) }
                .setLinkCallback { url -> onWebLinkClicked(activity, url!!) },
            "ssoldotScript"
        )

        webView.setOnLongClickListener { view -> consumeWebLongClick(view) } // consume long click
        webView.setLongClickable(false)
    }

    /**
     * Returning true consumes every long press on the WebView.
     */
    private fun consumeWebLongClick(v: View): Boolean = true

    /**
     * Flattens the tapped web images into a URL list for the slider. If carousel or its image list is
     * null, the !! on count throws before anything opens.
     */
    private fun onWebImagesTapped(activity: NewsDetailActivity, carousel: Carousel?) {
        val imageList: ArrayList<String> = ArrayList<String>()
        // Example: three items make the loop add indices 0, 1 and 2, and it stops when i+1 reaches
        // 3. A count of 0 skips the loop and passes an empty list.
        val count: Int = carousel?.items?.size!!
        if (count > 0) {
            var i: Int = -1
            do {
                i += 1
                imageList.add(carousel!!.items!![i].value)
            } while (!(i + 1 >= count))
        }
        if (SystemClock.elapsedRealtime() - activity.lastPreviewTime > 1000) {
            LinkRouter.getInstance().openImageSlider(activity, carousel!!.index, imageList)
        }
        // The time is updated even when the slider was skipped. Taps 0.6 s apart therefore keep
        // the slider closed until a full second passes without a tap.
        activity.lastPreviewTime = SystemClock.elapsedRealtime()
    }

    /**
     * An empty URL from the page is ignored. Anything else is handed to LinkRouter.
     */
    private fun onWebLinkClicked(activity: NewsDetailActivity, url: String) {
        if (url.length > 0) {
            LinkRouter.getInstance().openLink(activity, url)
        }
    }

    private fun requireBinding(): ActivityNewsDetailBinding = binding!!

    fun isWebReady(): Boolean = webReady

    fun setWebReady(webReady: Boolean) {
        this.webReady = webReady
    }

    /**
     * Runs in onCreate and again 200 ms after loadInitialData, so the icons match whether a user
     * is signed in at that time. Guests get a throttled handler that opens sign-in.
     */
    private fun setupBookmarkButton() {
        if (UserSession.getInstance().currentUser != null) {
            requireBinding().likeIcon.visibility = View.VISIBLE
            requireBinding().guestLikeIcon.visibility = View.GONE
            val activity = this
            requireBinding().likeIcon.setOnClickListener { view -> onBookmarkClick(activity, view) }
        } else {
            requireBinding().likeIcon.visibility = View.GONE
            requireBinding().guestLikeIcon.visibility = View.VISIBLE
            requireBinding().guestLikeIcon.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_NEWS_DETAIL_BOOKMARK,
                        newsId.toString()
                    )
                    LinkRouter.getInstance().startActivityOf(this@NewsDetailActivity, UINewSignInPopup())
                }
            })
        }
    }

    /**
     * Logs the click, then chooses the action from likeIcon's current selection: a selected icon
     * removes the bookmark and an unselected one adds it.
     */
    private fun onBookmarkClick(activity: NewsDetailActivity, view: View) {
        FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_NEWS_DETAIL_BOOKMARK,
            activity.newsId.toString()
        )
        val selected: Boolean = activity.requireBinding().likeIcon.isSelected
        if (selected) {
            activity.presenter.removeBookmark(activity, activity.newsId)
        } else {
            activity.presenter.addBookmark(activity, activity.newsId)
        }
    }

    /**
     * The adapter's brand listener can call this. The dialog is shown from the UI thread either
     * way.
     */
    private fun showBrandListDialog(data: NewsDetailData) {
        val activity = this
        runOnUiThread { showBrandListDialogNow(data, activity) }
    }

    private fun showBrandListDialogNow(content: NewsDetailData, activity: NewsDetailActivity) {
        // Copies the collaborating brands into a new list before passing it to the fragment, so
        // the fragment does not share data's list.
        val brandList: List<Brand> = ArrayList<Brand>(content.collabo)
        val dialogFragment: DialogFragment = BrandListFragment().newInstance(ArrayList(brandList))
        activity.brandListDialogFragment = dialogFragment
        (activity.brandListDialogFragment as BrandListFragment).show(activity.supportFragmentManager, "brandListDialog")
    }

    /**
     * Reads "isLimitedMain" from the shop screen's result. When it is true, this screen closes at
     * once and finish reports isLimitedMove = true.
     */
    private fun onLimitedMoveResult(intent: Intent, activity: NewsDetailActivity) {
        activity.limitedMove =
            intent.getBooleanExtra("isLimitedMain", false)
        if (activity.limitedMove) {
            activity.finish()
        }
    }

    private fun updateBrandFavorite(activity: NewsDetailActivity, brandFavoriteStatus: String) {
        activity.newsDetailAdapter.updateFavoriteStatus(brandFavoriteStatus)
    }

    /**
     * Runs once on the first signed-in onResume. It loads the detail again and resets the list to
     * the top, then sets up the bookmark buttons again after 200 ms.
     */
    private fun loadInitialData(activity: NewsDetailActivity) {
        activity.presenter.loadNewsDetail(activity, activity.newsId)
        activity.requireBinding().commentList.scrollToPosition(0)
        Handler().postDelayed({ delayedBookmarkSetup(activity) }, 200L)
    }

    override fun onNewsSelected(data: NewsDetailData) {
        val activity = this
        runOnUiThread { applyNewsData(activity, data) }
    }

    private fun applyNewsData(activity: NewsDetailActivity, data: NewsDetailData) {
        activity.applyNewsData(data)
    }

    fun openImagePicker() {
        startActivityForResult(
            Intent(this, UINewSelectImages::class.java),
            REQUEST_CODE_IMAGE_PICKER
        )
    }

    /**
     * 100 is the permission request code used by requestStoragePermissions. The picker opens only
     * when Utils.photoPermissionsGranted accepts the results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100 && Utils.photoPermissionsGranted(permissions, grantResults)) {
            openImagePicker()
        }
    }

    /**
     * Each callback below posts to the UI thread and then hands off to a private helper.
     */
    override fun onRefresh() {
        val activity = this
        runOnUiThread { clearBookmarkSelection(activity) }
    }

    override fun onFollowStateChanged(brandFavoriteStatus: String) {
        val activity = this
        runOnUiThread { updateBrandFavorite(activity, brandFavoriteStatus) }
    }

    override fun setNewsState(isAlarmed: Boolean, data: NewsDetailData) {
        val activity = this
        runOnUiThread { onAlarmStatusChanged(activity, data, isAlarmed) }
    }

    override fun onScrollEnd() {
        val activity = this
        runOnUiThread { showErrorRetryDialog(activity) }
    }

    override fun onRetry() {
        val activity = this
        runOnUiThread { activity.setBookmarkSelection() }
    }

    override fun onPreferenceChanged(setting: SharedPreferences, key: String) {
        val activity = this
        runOnUiThread { showBookmarkHintIfNeeded(setting, key, activity) }
    }

    /**
     * Stores the data on the calling thread before posting the comment-count update to the UI
     * thread.
     */
    override fun onNewsShared(data: NewsDetailData) {
        this.newsDetailData = data
        val activity = this
        runOnUiThread { activity.updateNewsCommentCount(data) }
    }

    /**
     * Marks the data as loaded and pushes the new state into connectionMonitor, which may trigger
     * the scroll check. It then rebinds the alarm views, and shows the comment bar if the last
     * visible row has reached NEWS_CONTENT_VIEW.
     */
    override fun onNewsClicked(data: NewsDetailData) {
        newsDetailData = data
        dataLoaded = true
        connectionMonitor?.updateState(true, visible)
        commentCount = data.commentCount
        alarmCount = data.alarmCount
        isMyAlarm = data.isMyAlarm
        bindNewsDetail(data)
        if ((requireBinding().commentList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= NewsDetailAdapter.ViewType.NEWS_CONTENT_VIEW.ordinal) {
            updateBottomBar(true)
        } else {
            updateBottomBar(false)
        }
    }

    /**
     * Guests are sent to sign-in. Otherwise the menu is chosen as follows: your own comment gets
     * the edit menu; a reply or parent comment by a step or editor grade gets the reply menu;
     * anyone else gets the report menu.
     */
    fun showCommentMenu(selectedItem: Comment) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            startActivity(Intent(this, UINewSignInPopup::class.java))
            return
        }
        val position = selectedItem.commentType
        val memberId = selectedItem.user.grade
        // For replies, the parent's id is used, so the detail screen opens the whole thread and
        // not the single reply.
        val commentId = if (position == "parent") selectedItem.id else selectedItem.parentId
        if (selectedItem.isMyComment) {
            val activity = this
            val id = commentId
            commentDialog = AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu)) { selectedIndex -> onCommentMenuSelected(activity, id, selectedItem, selectedIndex) }
        } else if (position != "parent") {
            if (memberId == "step" || memberId == "editor") {
                val activity = this
                val id = commentId
                commentDialog = AppDialogBuilder.createDialog(this)
                    .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_reply)) { selectedIndex -> onReplyMenuRetry(activity, id, selectedItem, selectedIndex) }
            } else {
                val activity = this
                val id = commentId
                commentDialog = AppDialogBuilder.createDialog(this)
                    .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_report)) { selectedIndex -> onBlockMenuSelected(activity, id, selectedItem, selectedIndex) }
            }
        } else if (memberId == "step" || memberId == "editor") {
            val activity = this
            val id = commentId
            commentDialog = AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_reply)) { selectedIndex -> onReplyMenuSelected(activity, id, selectedItem, selectedIndex) }
        } else {
            val activity = this
            val id = commentId
            commentDialog = AppDialogBuilder.createDialog(this)
                .addItemChoices(Utils.getStringArray(this, R.array.comment_edit_menu_report)) { selectedIndex -> onReportMenuSelected(activity, id, selectedItem, selectedIndex) }
        }
        commentDialog.showDialog()
    }

    /**
     * Sends RESULT_OK with the current counts and flags. It removes this activity from
     * SearchHistory only when it is the last entry there, and plays stay_anim for both the
     * entering and exiting screen.
     */
    override fun finish() {
        Utils.hideActivityKeyboard(this)
        val intent = Intent()
        intent.putExtra("id", newsId)
        intent.putExtra("newsPosition", newsPosition)
        intent.putExtra("commentCount", commentCount)
        intent.putExtra("alarmCount", alarmCount)
        intent.putExtra("isMyAlarm", isMyAlarm)
        intent.putExtra("isLimitedMove", limitedMove)
        setResult(RESULT_OK, intent)
        super.finish()
        val history = SearchHistory.getActivities()
        if (!history.isNullOrEmpty() && history[
                history.size - 1
            ] == this
        ) {
            history.removeAt(history.size - 1)
        }
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim)
    }

    /**
     * Stores the loading state and forwards it to connectionMonitor together with dataLoaded.
     */
    override fun setLoading(visible: Boolean) {
        this.visible = visible
        if (connectionMonitor != null) {
            connectionMonitor!!.updateState(dataLoaded, visible)
        }
    }

    /**
     * Results other than RESULT_OK are ignored for every request code. REQUEST_CODE_USER_PROFILE
     * has no branch, so its result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_IMAGE_PICKER -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                if (data != null) {
                    val images =
                        data.getSerializableExtra("imageList") as ArrayList<*>?
                    if (!images.isNullOrEmpty()) {
                        // Only the first selected image is used. The field then takes focus so the
                        // composer shows its buttons.
                        setSelectedImage(images[0] as ImageFile)
                        commentEditText.requestFocus()
                    }
                }
            }
            REQUEST_CODE_COMMENT_DETAIL -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                presenter.loadComments(this, newsId, -1)
            }
            REQUEST_CODE_SHOP_DETAIL -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                if (data != null) {
                    val activity = this
                    runOnUiThread { onLimitedMoveResult(data, activity) }
                }
            }
        }
    }

    /**
     * The binding must be inflated before setContentView and before any requireBinding call. The
     * adapter must exist before setupRecyclerView and the presenter, and initCommentViews runs
     * before the first loads so their callbacks find the composer views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                blockUserReceiver,
                IntentFilter(ItemAction.BLOCK_USER_ADD.name)
            )
        SearchHistory.addActivity(this)
        LinkRouter.getInstance().removeFromStack(this)
        alertDialog = ConfirmDialog(this)
        newsId = intent.getIntExtra("id", 0)
        commentId = intent.getIntExtra("commentId", 0)
        // Falls back to NodeType.event's string when no "type" extra is given.
        newsType = intent.getStringExtra("type") ?: NodeType.event.toString()
        myNotification = intent.getSerializableExtra("myNotification") as MyNotification?
        isMoveComment = intent.getBooleanExtra("isMoveComment", false)
        newsPosition = intent.getIntExtra("newsPosition", 0)
        connectionMonitor = BoolNotifier()
        newsDetailAdapter = NewsDetailAdapter()
        setupRecyclerView()

        // A WeakReference lets the adapter reach this activity without holding it in memory.
        newsDetailAdapter.newsDetailActivity = WeakReference(this)
        presenter = NewsDetailPresenter(this, newsDetailAdapter, newsDetailAdapter)
        // Opening a specific comment starts the comment detail screen straight away. The detail
        // and comments still load underneath it.
        if (commentId > 0) {
            val userId = intent.getIntExtra("userId", -1)
            val detailIntent = Intent(this, UIItemCommentDetail::class.java)
            CommentViewBinder.setCommentDetailExtras(
                detailIntent,
                "news",
                newsId,
                commentId,
                userId,
                "",
                false
            )
            startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
        }
        initCommentViews()
        presenter.loadNewsDetail(this, newsId)
        presenter.loadComments(this, newsId, -1)
        setupListeners()
        setupBookmarkButton()
        setupKeyboardListener()
        setupTouchListeners()
        // Each change the monitor reports stores layoutReady and then asks whether the list can
        // scroll to the comments.
        connectionMonitor?.setListener(object : BoolNotifier.Listener {
            override fun onChanged(state: Boolean) {
                layoutReady = state
                checkScrollToComments()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(blockUserReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops onKeyboardLayoutChanged from reacting until onResume clears the flag.
        SearchHistory.INSTANCE.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_NEWS_DETAIL)
        SearchHistory.INSTANCE.setPaused(false)
        loginUser = UserSession.getInstance().currentUser

        if (loginUser != null) {
            memberId = loginUser!!.id
        }
        // A user who is signed in on the first resume triggers loadInitialData, which requests the
        // detail a second time after onCreate's request.
        if (!initialized && loginUser != null) {
            val activity = this
            runOnUiThread { loadInitialData(activity) }
            initialized = true
        }
    }

    private fun setupListeners() {
        requireBinding().backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
        requireBinding().shareButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // An id of -1 marks a detail that cannot be shared, so tapping share does nothing.
                if (newsDetailData.id != -1) {
                    Utils.shareText(this@NewsDetailActivity, newsDetailData.shareUrl, "share_event")
                    FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_NEWS_DETAIL_SHARE,
                        ""
                    )
                }
            }
        })
        newsDetailAdapter.setImageClickListener(object : NewsDetailAdapter.OnImageClickListener {
            override fun onImageClick(position: Int, urls: ArrayList<String>?) {
                LinkRouter.getInstance().openImageSlider(this@NewsDetailActivity, position, urls)
            }
        })
        newsDetailAdapter.setShopClickListener(object : NewsDetailAdapter.OnShopClickListener {
            // Opens UIShop with the news id. visited only chooses which analytics event is logged.
            override fun onShopClick(visited: Boolean) {
                val shopIntent = Intent(this@NewsDetailActivity, UIShop::class.java)
                shopIntent.putExtra("id", newsId)
                startActivityForResult(shopIntent, REQUEST_CODE_SHOP_DETAIL)
                if (visited) {
                    FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_NEWS_DETAIL_APPLYINGANDPURCHASING,
                        ""
                    )
                } else {
                    FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_NEWS_DETAIL_LOCATION,
                        ""
                    )
                }
            }
        })
        newsDetailAdapter.setBrandClickListener(object : NewsDetailAdapter.OnBrandClickListener {
            // Without a related category, the brand list dialog opens. Otherwise the first
            // collaborating brand's page opens, with id -1 passed when there are no collaborators.
            override fun onBrandClick(data: NewsDetailData, hasRelatedCategory: Boolean) {
                if (!hasRelatedCategory) {
                    showBrandListDialog(data)
                } else {
                    var entityId = -1
                    if (!data.collabo.isNullOrEmpty()) {
                        entityId = data.collabo!![0].id
                    }
                    LinkRouter.getInstance().startActivityWithId(
                        this@NewsDetailActivity,
                        BrandDetailActivity(),
                        entityId
                    )
                }
            }
        })
        newsDetailAdapter.setBrandFavoriteClickListener(object : NewsDetailAdapter.OnBrandFavoriteClickListener {
            // A follow uses the first collaborator, or a default Brand when the list is empty or
            // null. The event is logged with the id only when it is above -1, so a default Brand
            // logs an empty string.
            override fun onBrandFavoriteClick(data: NewsDetailData, isFavorite: Boolean) {
                if (isFavorite) {
                    val firstCollabo: Brand = if (!data.collabo.isNullOrEmpty()) {
                        data.collabo!![0]
                    } else {
                        Brand()
                    }
                    if (UserSession.getInstance().currentUser != null) {
                        presenter.followBrand(this@NewsDetailActivity, data, firstCollabo)
                    } else {
                        LinkRouter.getInstance().startActivityOf(this@NewsDetailActivity, UINewSignInPopup())
                    }
                    if (firstCollabo.id > -1) {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW,
                            firstCollabo.id.toString()
                        )
                    } else {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW,
                            ""
                        )
                    }
                } else {
                    showBrandListDialog(data)
                }
            }
        })
        // Guests are sent to sign-in; signed-in users have the like change sent to the presenter.
        newsDetailAdapter.setCommentLikeCheckListener(object : NewsDetailAdapter.OnCommentLikeCheckListener {
            override fun onCommentLikeCheck(comment: Comment, liked: Boolean) {
                if (UserSession.getInstance().hasCurrentUser()) {
                    presenter.likeComment(
                        this@NewsDetailActivity,
                        newsId,
                        comment,
                        liked
                    )
                } else {
                    val signInIntent = Intent(
                        this@NewsDetailActivity,
                        UINewSignInPopup::class.java
                    )
                    startActivity(signInIntent)
                }
            }
        })
        newsDetailAdapter.setCommentDetailMoveListener(object : NewsDetailAdapter.OnCommentDetailMoveListener {
            override fun onCommentDetailMove(comment: Comment) {
                // Replies open the thread by their parentId, just as showCommentMenu does.
                val commentId = if (comment.commentType == "parent") {
                    comment.id
                } else {
                    comment.parentId
                }
                val detailIntent = Intent(
                    this@NewsDetailActivity,
                    UIItemCommentDetail::class.java
                )
                CommentViewBinder.setCommentDetailExtras(
                    detailIntent, "news", newsId,
                    commentId, comment.user.id, "", false
                )
                startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
            }
        })
        newsDetailAdapter.setCommentImageClickListener(object : NewsDetailAdapter.OnCommentImageClickListener {
            override fun onCommentImageClick(comment: Comment) {
                // Opens the slider with only this comment's image, starting at index 0.
                LinkRouter.getInstance().openImageSlider(
                    this@NewsDetailActivity, 0,
                    arrayListOf(comment.imageUrl)
                )
            }
        })
        newsDetailAdapter.setCommentMoreClickListener(object : NewsDetailAdapter.OnCommentMoreClickListener {
            override fun onCommentMoreClick(page: Int, isRefresh: Boolean) {
                requestCommentPage(page)
            }
        })
        newsDetailAdapter.setMoreButtonClickListener(object : NewsDetailAdapter.OnMoreButtonClickListener {
            override fun onMoreButtonClick(comment: Comment, isMine: Boolean) {
                showCommentMenu(comment)
            }
        })
        newsDetailAdapter.setReplyClickListener(object : NewsDetailAdapter.OnReplyClickListener {
            override fun onReplyClick(comment: Comment) {
                val commentId = if ((comment.commentType == "parent")) {
                    comment.id
                } else {
                    comment.parentId
                }
                val detailIntent = Intent(
                    this@NewsDetailActivity,
                    UIItemCommentDetail::class.java
                )
                CommentViewBinder.setCommentDetailExtras(
                    detailIntent, "news", newsId, commentId,
                    comment.user.id, comment.user.name, true
                )
                startActivityForResult(detailIntent, REQUEST_CODE_COMMENT_DETAIL)
            }
        })
        newsDetailAdapter.setUserProfileClickListener(object : NewsDetailAdapter.OnUserProfileClickListener {
            override fun onUserProfileClick(userId: Int) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_NEWS_DETAIL_USERPROFILE,
                    userId.toString()
                )
                val profileIntent = Intent(
                    this@NewsDetailActivity,
                    UIOtherUserProfile::class.java
                )
                profileIntent.putExtra("userId", userId)
                startActivityForResult(profileIntent, REQUEST_CODE_USER_PROFILE)
            }
        })
        newsDetailAdapter.setReleasedLinkClickListener(object : NewsDetailAdapter.OnReleasedLinkClickListener {
            override fun onReleasedLinkClick(url: String) {
                if (url.length > 0) {
                    LinkRouter.getInstance().openLink(this@NewsDetailActivity, url)
                }
            }
        })
    }

    private fun clearBookmarkSelection(activity: NewsDetailActivity) {
        activity.clearBookmarkSelection()
    }

    /**
     * REQUEST_CODE_IMAGE_PICKER has the same value, 100, as the literal permission request code.
     * The two travel through separate callbacks, so they do not clash.
     */
    companion object {
        private const val REQUEST_CODE_IMAGE_PICKER = 100
        private const val REQUEST_CODE_SHOP_DETAIL = 101
        private const val REQUEST_CODE_COMMENT_DETAIL = 102
        private const val REQUEST_CODE_USER_PROFILE = 103
    }
}
