/*
 * Shows the signed-in user's profile, follow counters and four count-titled tabs. It also sends
 * pending push notifications and taps to other screens. A UserDataLoader presenter loads data and
 * calls back into showProfile and showHistoryCount, which update the binding on the UI thread.
 * bindContent must run first: it stores the binding, handles any pending push notification held by
 * UserSession, builds the pager, registers the broadcast receiver and creates the presenter.
 * Broadcasts mostly set boolean flags, which onResumeContent reads and clears before updateView
 * refreshes visibility. Screens started for a result come back through onActivityResult under
 * request codes 100 to 103.
 */
package com.fw.ssoldot.view

import app.bookmark.MyPageTabAdapter
import app.analytics.FirebaseTracker
import app.analytics.FirebaseTracker.Event
import app.analytics.FirebaseTracker.Screen
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import com.fw.fw_module.FwViewModel
import com.fw.ssoldot.R
import com.fw.ssoldot.activity.MainActivity
import com.fw.ssoldot.model.NotificationModel
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view._parent.UIController
import com.fw.ssoldot.view.common.UIWebView
import com.fw.ssoldot.view.item.ItemWriteSelectActivity
import com.fw.ssoldot.view.limited.LimitedStoreActivity
import com.fw.ssoldot.view.myNotification.UIMyNotification
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.sign.UINewSignIn
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.fw.ssoldot.view.userFollow.UIUserFollowList
import com.google.android.material.tabs.TabLayout
import app.common.AppDialogBuilder
import app.common.ConfirmDialog
import app.common.GlobalState
import app.common.LinkRouter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.NotificationType
import app.constants.ScreenType
import app.constants.ItemAction as TrackingEvent
import app.core.UserSession
import app.databinding.TabbedPageBinding
import app.model2.HistoryCount
import app.model2.MyNotification
import app.model2.UserProfile
import app.navigation.MainNavigator
import presenters.UserDataLoader
import presenters.UserDataView
import presenters.UserPresenter
import java.io.Serializable

/**
 * Implements UserDataView so that the UserPresenter created in bindContent can hand loaded profile
 * and count data back to this controller.
 */
class UIRenewalMypage : UIController<TabbedPageBinding>(), UserDataView {
    /**
     * Holds the most recent consent dialog; each call to createAgreedDialog replaces it.
     */
    private var agreedDialog: AlertDialog? = null
    /**
     * Set by the SIGN_IN broadcast and read only in onResumeContent, which reloads data and then
     * clears it, so a sign-in takes effect on the next resume.
     */
    private var signedInPending = false
    /**
     * Set by the SIGN_OUT broadcast and handled on the next resume, but only when signedInPending
     * is not also set.
     */
    private var signedOutPending = false
    /**
     * Recomputed from UserSession on every resume before updateView reads it.
     */
    private var loggedIn = false
    /**
     * Becomes true at the end of a non-null showProfile; setupPager passes it to the adapter, and
     * on the first bind it is still false because the presenter has not been created yet.
     */
    private var profileLoaded = false
    /**
     * Set by either notification broadcast; onResumeContent clears it and reloads the profile.
     */
    private var hasNewNotification = false
    private var countLoaded = false
    /**
     * Set when the main screen reports this tab selected; onResumeContent clears it and reloads
     * the history counts, and a reselect clears it without a reload.
     */
    private var myTabSelected = false
    /**
     * Cached current user, taken from UserSession in updateView rather than from showProfile;
     * bindProfile dereferences it with !!, so it must be set before that call.
     */
    private var profile: UserProfile? = null
    /**
     * Assigned at the start of bindContent; every method that touches the views depends on that
     * assignment having happened.
     */
    private lateinit var binding: TabbedPageBinding
    /**
     * Created in bindContent after the receiver is registered; onResumeContent and the
     * PROFILE_MODIFY branch of the receiver call through it.
     */
    private lateinit var presenter: UserDataLoader
    /**
     * Built in setupPager; refreshed after item posts, display-mode changes, sign-in and a
     * successful write result (103).
     */
    private lateinit var pagerAdapter: MyPageTabAdapter
    /**
     * Reused to show the restriction message when a restricted user taps the share button.
     */
    private lateinit var dialog: ConfirmDialog
    /**
     * Index of the selected tab, kept by the tab listener; only index 0 shows shareImage for a
     * signed-in user.
     */
    private var currentTab = 0
    /**
     * Opens the notification screen for the pending push. A signed-in user goes straight to
     * UIMyNotification. Otherwise the sign-in screen starts under request 101 with the same id and
     * flags, so onActivityResult can open the notification after sign-in. When isSocietyPush is
     * false no push flags are added. Example: SO_NOTICE calls this with (true, true), which writes
     * isSocietyPush=true and isNoticePush=false.
     */
    private fun openNotificationDetail(isSocietyPush: Boolean, isNoticePush: Boolean) {
        val notification = UserSession.getInstance().getNotificationModel()
        val id = notification.getId()
        // An id of 0 means there is no target: nothing is opened, but the pending model is still
        // cleared below.
        if (id != 0) {
            if (UserSession.getInstance().hasCurrentUser()) {
                val intent = Intent(context, UIMyNotification::class.java)
                // With CLEAR_TOP and SINGLE_TOP together, an existing UIMyNotification in the task
                // is brought forward and receives the new intent instead of a second copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("id", id)
                if (isSocietyPush) {
                    putPushExtras(intent, isNoticePush)
                }
                // The notification type is passed as its string form so the target screen can tell
                // which push opened it.
                intent.putExtra(
                    "PUSH_TYPE",
                    UserSession.getInstance().getNotificationInfo().toString()
                )
                startActivity(intent)
            } else {
                val intent = Intent(context, UINewSignIn::class.java)
                intent.putExtra("isMyNotifyPush", true)
                intent.putExtra("id", id)
                if (isSocietyPush) {
                    putPushExtras(intent, isNoticePush)
                }
                startActivityForResult(intent, 101)
            }
        }

        // Runs outside the id check, so a pending push is used once and does not open again on the
        // next bind.
        UserSession.getInstance().setNotificationModel(null)
    }

    /**
     * Called last in onResumeContent. Signed out, it shows the placeholder avatar and hides
     * shareImage. Signed in, it syncs shareImage with the current tab, refreshes the pager if a
     * GlobalState flag asks for it, then rebinds the profile from UserSession.
     */
    private fun updateView() {
        binding.setVisible(loggedIn)
        binding.executePendingBindings()
        if (!loggedIn) {
            binding.logoImage.setImageResource(R.drawable.img_propile_noimage_80)
            binding.shareImage.visibility = View.GONE
        } else {
            if (currentTab == 0) {
                binding.shareImage.visibility = View.VISIBLE
            } else {
                binding.shareImage.visibility = View.GONE
            }
            val modeState = GlobalState.INSTANCE
            // The primary and comments flags clear together; price-open is checked only in the
            // else branch. Example: if isPrimaryEnabled and isPriceOpenChanged are both true, this
            // resume refreshes once and clears the first, and the next updateView refreshes again
            // for the price flag.
            if (modeState.isPrimaryEnabled || modeState.isCommentsChanged) {
                pagerAdapter.notifyDataSetChanged()
                modeState.isPrimaryEnabled = false
                modeState.isCommentsChanged = false
            } else if (modeState.isPriceOpenChanged) {
                pagerAdapter.notifyDataSetChanged()
                modeState.isPriceOpenChanged = false
            }
            // Reads the user again from the session, so edits saved elsewhere show up on the next
            // resume without waiting for the presenter.
            profile = UserSession.getInstance().getCurrentUser()
            bindProfile()
            // Clears the MYPAGE notice flag now that the page has been shown while signed in.
            if (UserSession.getInstance().isNoticeFlag(ScreenType.MYPAGE)) {
                UserSession.getInstance().setNoticeFlag(ScreenType.MYPAGE, false)
            }
        }
    }

    /**
     * Puts the name into both title and subtitle. The refreshing state is true when the name is
     * null or empty, so a name of "" gives setRefreshing(true). The listener, avatar and pending
     * bindings are applied inside a UI-thread block.
     */
    private fun bindProfile() {
        binding.setSubtitle(profile!!.getName())
        binding.setTitle(profile!!.getName())
        val refreshing = profile!!.getName()
        binding.setRefreshing(refreshing == null || refreshing == "")
        runOnUiThread {
            binding.statusText.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    FirebaseTracker.getInstance().logContentEvent(Event.CLK_MYPAGE_EDITPROFILE, "")
                    MainNavigator.getInstance().openProfile(currentViewModel, null)
                }
            })
            // The safe-call chain sends both a null and an empty image URL to the placeholder
            // branch.
            if (profile?.getImg()?.isNotEmpty() == true) {
                FwGlide.loadImage(
                    requireContext(),
                    profile!!.getImg(),
                    binding.logoImage,
                    FwGlide.ImageType.profileImage
                )
            } else {
                binding.logoImage.setImageResource(R.drawable.img_propile_noimage_80)
            }

            // Applies the binding setters above immediately instead of on the next frame, so they
            // appear together with the avatar.
            binding.executePendingBindings()
        }
    }

    /**
     * Sends isAgreed=true to the profile endpoint. The local session is marked agreed only when
     * the response is not an error. On an error nothing changes locally, and the consent dialog
     * appears again on the next profile load. The result listener is empty.
     */
    private fun requestUpdateAgreed() {
        NetworkManager.getInstance()
            .enqueueWithParams(
                requireContext(), ApiEndpoint.UPDATE_PROFILE,
                Utils.mapOfValues("isAgreed", true),
                ApiCallback()
                    .setResponseListener { r: ResponseModel ->
                        if (!r.isError()) {
                            UserSession.getInstance().setAgreed(true)
                        }
                    }
                    .setResultListener {
                    }
            )
    }

    /**
     * Builds the consent dialog: a vertical layout with two underlined links, plus a custom
     * message. The positive button, labelled sign out, signs the user out and switches
     * MainActivity to the home tab. The cancel slot, labelled agreed, calls requestUpdateAgreed.
     * The dialog is stored in agreedDialog and returned.
     */
    private fun createAgreedDialog(): AlertDialog {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.VERTICAL

        val agreeText = TextView(requireContext())
        // setPadding takes raw pixels, so these insets do not scale with screen density.
        agreeText.setPadding(63, 20, 63, 0)
        agreeText.setTextColor(Utils.getColorResId(requireContext(), "neon_red"))
        agreeText.text =
            Utils.underlineText(
                Utils.getStringById(
                    requireContext(),
                    R.string.agreed_confirm_term_link
                )
            )
        // Both links open UIWebView in document mode; only the documentType extra ("terms" or
        // "privacy") tells them apart.
        agreeText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val intent = Intent(requireContext(), UIWebView::class.java)
                intent.putExtra("isDocument", true)
                intent.putExtra("documentType", "terms")
                startActivity(intent)
            }
        })

        val privacyText = TextView(requireContext())
        privacyText.setPadding(63, 20, 63, 0)
        privacyText.setTextColor(Utils.getColorResId(requireContext(), "neon_red"))
        privacyText.text =
            Utils.underlineText(
                Utils.getStringById(
                    requireContext(),
                    R.string.agreed_confirm_privacy_link
                )
            )
        privacyText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val intent = Intent(requireContext(), UIWebView::class.java)
                intent.putExtra("isDocument", true)
                intent.putExtra("documentType", "privacy")
                startActivity(intent)
            }
        })

        linearLayout.addView(agreeText)
        linearLayout.addView(privacyText)

        agreedDialog = AppDialogBuilder.createDialogWithMessage(
            requireContext(),
            Utils.getStringById(requireContext(), R.string.agreed_confirm_title),
            Utils.getStringById(requireContext(), R.string.agreed_confirm_text)
        ).setCustomView(linearLayout).addPositive(
            Utils.getStringById(requireContext(), R.string.sign_out)
        ) { _: Boolean? ->
            UserSession.getInstance().signOut(requireContext()) {
                // Runs after sign-out completes; the tab switch happens only when the host is
                // MainActivity.
                withActivity { activity: FragmentActivity? ->
                    if (activity is MainActivity) activity.showTab(
                        ScreenType.HOME
                    )
                }
            }
        }.addCancelWithListener(Utils.getStringById(requireContext(), R.string.agreed)
        ) { _: Boolean? ->
            requestUpdateAgreed()
        }.create()
        // The !! holds because agreedDialog was assigned from create() just above.
        return agreedDialog!!
    }

    /**
     * One receiver handles all eight registered actions on the UI thread. Sign-in, sign-out,
     * notification and tab-selected events only set flags for onResumeContent. Profile edits, item
     * posts and tab reselection act at once.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                val action = intent.action
                if (action == TrackingEvent.SIGN_IN.name) {
                    signedInPending = true
                } else if (action == TrackingEvent.SIGN_OUT.name) {
                    signedOutPending = true
                } else if (action == TrackingEvent.NEW_NOTIFICATION_PUSH.name || action == TrackingEvent.NEW_NOTIFICATION_PUSH_READ.name) {
                    hasNewNotification = true
                } else if (action == TrackingEvent.PROFILE_MODIFY.name) {
                    // Checks that the fragment is attached, because requireActivity throws once it
                    // has been detached.
                    if (activity != null && isAdded) {
                        presenter.loadProfile(requireActivity())
                    }
                } else if (action == TrackingEvent.ITEM_POST.name) {
                    // A posted item refreshes the pager pages immediately rather than waiting for
                    // a resume.
                    pagerAdapter.notifyDataSetChanged()
                } else if (action == TrackingEvent.MAIN_MY_TAB_SELECTED.name) {
                    myTabSelected = true
                } else if (action == TrackingEvent.MAIN_MY_TAB_RESELECTED.name) {
                    // A reselect cancels any pending count reload and scrolls the header back into
                    // view by expanding the app bar.
                    myTabSelected = false
                    if (activity != null && isAdded) {
                        activity?.runOnUiThread { binding.appBar.setExpanded(true) }
                    }
                }
            }
        }
    }

    /**
     * Registers the same receiver once per action, each with its own filter. The single
     * unregisterReceiver call in onViewDestroyed removes all eight registrations at once.
     */
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.SIGN_IN.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.SIGN_OUT.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.ITEM_POST.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.MAIN_MY_TAB_SELECTED.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.MAIN_MY_TAB_RESELECTED.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.NEW_NOTIFICATION_PUSH.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.NEW_NOTIFICATION_PUSH_READ.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(TrackingEvent.PROFILE_MODIFY.name))
    }

    /**
     * Opens the limited-store screen for the pending push, with no sign-in check. Both flags are
     * written as explicit true or false values. Example: LI_ITEM calls this with (false, true), so
     * isBrandPush=false and isDetailPush=true. As with the notification path, an id of 0 opens
     * nothing, and the pending model is cleared either way.
     */
    private fun openLimitedStoreFromPush(isBrandPush: Boolean, isDetailPush: Boolean) {
        val notification = UserSession.getInstance().getNotificationModel()
        val id = notification.getId()
        if (id != 0) {
            val intent = Intent(requireContext(), LimitedStoreActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("id", id)
            if (isBrandPush) {
                intent.putExtra("isBrandPush", true)
            } else {
                intent.putExtra("isBrandPush", false)
            }
            if (isDetailPush) {
                intent.putExtra("isDetailPush", true)
            } else {
                intent.putExtra("isDetailPush", false)
            }

            startActivity(intent)
        }

        UserSession.getInstance().setNotificationModel(null)
    }

    /**
     * Passes all three follow counts together with the type ("follower", "following" or "brand"),
     * so the list screen gets the totals from this profile's counters.
     */
    private fun openFollowList(profile: UserProfile, type: String) {
        val intent = Intent(requireContext(), UIUserFollowList::class.java)
        intent.putExtra("userId", profile.getId())
        intent.putExtra("userName", profile.getName())
        intent.putExtra("type", type)
        intent.putExtra("followerCount", profile.getUserFollowCount())
        intent.putExtra("followingCount", profile.getUserFollowingCount())
        intent.putExtra("brandCount", profile.getBrandFollowCount())
        startActivity(intent)
    }

    /**
     * Splits the title by position: the text before the last `length` characters gets bold at
     * 15dp, and the tail gets 14dp. Example: "ABC(5)" with length 3 makes "ABC" bold at 15dp and
     * "(5)" 14dp. length must not exceed title.length, or the span bounds become negative and
     * setSpan throws.
     */
    private fun makeTabTitle(title: String, length: Int): CharSequence {
        val builder = SpannableString(title)

        // 마지막 length 글자를 제외한 앞부분에 bold 적용
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            title.length - length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(Utils.dpToPx(requireContext(), 15)),
            0,
            title.length - length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(Utils.dpToPx(requireContext(), 14)),
            title.length - length,
            title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    /**
     * Formats four count strings and places them on tabs 0 to 3. Tab 3 keeps a 4-character tail
     * while the others keep 3. getTabAt returns null for a missing tab, and that tab is skipped.
     */
    private fun setTabCounts(count: HistoryCount) {
        val itemCount = String.format(
            Utils.getStringById(requireContext(), R.string.mypage_tab_item_count), count.getTotalCount()
        )
        val writeCount = String.format(
            Utils.getStringById(requireContext(), R.string.mypage_tab_wrote_count),
            count.getContentsCount()
        )
        val bookmarkCount = String.format(
            Utils.getStringById(requireContext(), R.string.mypage_tab_bookmark_count),
            count.getBookmarkCount()
        )
        val applicationCount = String.format(
            Utils.getStringById(requireContext(), R.string.mypage_tab_application_count),
            count.getApplyCount()
        )
        binding.tabs.getTabAt(0)?.setText(makeTabTitle(itemCount, 3))
        binding.tabs.getTabAt(1)?.setText(makeTabTitle(writeCount, 3))
        binding.tabs.getTabAt(2)?.setText(makeTabTitle(bookmarkCount, 3))
        binding.tabs.getTabAt(3)?.setText(makeTabTitle(applicationCount, 4))
    }

    /**
     * Shows compact-formatted follower, following and brand-follow counts. Each counter gets a
     * click that logs an event with the user id and opens the follow list. The listeners capture
     * this profile object, so they use its counts until the next showProfile binds new ones.
     */
    private fun bindCounters(profile: UserProfile) {
        binding.countText.text = Utils.formatCompactNumber(profile.getUserFollowCount().toString())
        binding.dateText.text = Utils.formatCompactNumber(profile.getUserFollowingCount().toString())
        binding.subtitleText.text = Utils.formatCompactNumber(profile.getBrandFollowCount().toString())

        binding.footerLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                FirebaseTracker.getInstance().logContentEvent(
                    Event.CLK_MYPAGE_FOLLOWER,
                    "${profile.getId()}"
                )
                openFollowList(profile, "follower")
            }
        })
        binding.optionLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                FirebaseTracker.getInstance().logContentEvent(
                    Event.CLK_MYPAGE_FOLLOWING,
                    "${profile.getId()}"
                )
                openFollowList(profile, "following")
            }
        })
        binding.statsLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                FirebaseTracker.getInstance().logContentEvent(
                    Event.CLK_MYPAGE_BRANDFOLLOWING,
                    "${profile.getId()}"
                )
                openFollowList(profile, "brand")
            }
        })
    }

    /**
     * Builds the adapter on childFragmentManager and links the tabs to the pager. With autoRefresh
     * true, TabLayout rebuilds its tabs from the adapter's page titles whenever the adapter
     * reports a change. setTabCounts therefore has to run after such a change for the count titles
     * to show.
     */
    private fun setupPager() {
        pagerAdapter = MyPageTabAdapter(childFragmentManager, requireContext(), profileLoaded)
        binding.pager.adapter = pagerAdapter
        // A limit of 3 keeps up to three pages alive on each side; with four tabs, every page
        // stays alive whichever one is selected.
        binding.pager.offscreenPageLimit = 3
        binding.tabs.setupWithViewPager(binding.pager, true)
        val user = UserSession.getInstance().getCurrentUser()
        val visible = if ((user != null) && (currentTab == 0)) View.VISIBLE else View.GONE
        binding.shareImage.visibility = visible
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as position 0.
                currentTab = tab?.getPosition() ?: 0
                // Any position other than 0 to 2 is logged as the application tab.
                val event = when (tab?.getPosition()) {
                    0 -> Event.CLK_MYPAGE_NAVIGATIONBAR_MYITEM
                    1 -> Event.CLK_MYPAGE_NAVIGATIONBAR_MYWRITING
                    2 -> Event.CLK_MYPAGE_NAVIGATIONBAR_BOOKMARK
                    else -> Event.CLK_MYPAGE_NAVIGATIONBAR_MYAPPLICATION
                }
                FirebaseTracker.getInstance().logContentEvent(event, "")
                val user = UserSession.getInstance().getCurrentUser()
                if ((user != null) && (tab?.getPosition() == 0)) {
                    binding.shareImage.visibility = View.VISIBLE
                } else {
                    binding.shareImage.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 푸시 여부 Bundle 에 저장.
     */
    private fun putPushExtras(intent: Intent, isNoticePush: Boolean) {
        // Exactly one of the two extras ends up true, and it is the opposite of the name of the
        // argument: isNoticePush=true writes isSocietyPush=true and isNoticePush=false.
        if (isNoticePush) {
            intent.putExtra("isSocietyPush", true)
            intent.putExtra("isNoticePush", false)
        } else {
            intent.putExtra("isSocietyPush", false)
            intent.putExtra("isNoticePush", true)
        }
    }

    /**
     * Presenter callback for the per-tab totals. The broadcast and the tab titles are posted to
     * the UI thread. countLoaded is set on the calling thread, so it can become true before the
     * posted block runs.
     */
    override fun showHistoryCount(count: HistoryCount) {
        requireActivity().runOnUiThread {
            // This shares the item counts by type (normal, sell, auction) with the my-items tab
            // through a local broadcast under the MY_DATA action.
            val intent = Intent(TrackingEvent.MY_DATA.name)
            intent.putExtra("itemCount", count.getItem())
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            setTabCounts(count)
        }
        countLoaded = true
    }

    /**
     * Presenter callback for the profile. For a non-null profile it shows the consent dialog if
     * needed, toggles the limited section and the title or divider, sets the grade label, sizes
     * the price text, binds the counters and marks profileLoaded. A null profile changes nothing.
     */
    override fun showProfile(profile: UserProfile?) {
        requireActivity().runOnUiThread {
            if (profile != null) {
                if (!profile.isAgreed()) {
                    // The consent dialog is shown on every profile load while isAgreed is false.
                    // Agreeing sets agreed only after a non-error response.
                    UserSession.getInstance().showDialog(activity, createAgreedDialog())
                }
                // The limited flag alone decides whether contentLayout is shown.
                if (profile.isLimited()) {
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }
            }

            if (profile != null) {
                // A non-empty name shows titleText; a null or empty name shows the divider in its
                // place.
                if (profile.getName()?.isNotEmpty() == true) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.GONE
                    binding.divider.visibility = View.VISIBLE
                }
            }

            // profile is non-null from here on. A null profile returns at this point, after the
            // null-checked blocks above have been skipped.
            if (profile == null) return@runOnUiThread
            // Three named grades show a label and set loading to true. "normal" and every other
            // value, including null, hide the label and set it false. Unlisted grades still take
            // the non-normal width branch below.
            when (profile.getGrade()) {
                "society" -> {
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionText.text =
                        Utils.getStringById(requireActivity(), R.string.grade_society)
                    binding.setLoading(true)
                }

                "editor" -> {
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionText.text =
                        Utils.getStringById(requireActivity(), R.string.grade_editor)
                    binding.setLoading(true)
                }

                "step" -> {
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionText.text =
                        Utils.getStringById(requireActivity(), R.string.grade_step)
                    binding.setLoading(true)
                }

                "normal" -> {
                    binding.descriptionText.visibility = View.GONE
                    binding.setLoading(false)
                }

                else -> {
                    binding.descriptionText.visibility = View.GONE
                    binding.setLoading(false)
                }
            }

            if (profile.getGrade() != "normal") {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // New layout params with a 4dp end margin replace the existing ones before
                // measuring, so the width set below starts from WRAP_CONTENT.
                layoutParams.setMargins(
                    0,
                    0,
                    Utils.dpToPx(requireActivity(), 4),
                    0
                )
                binding.priceText.layoutParams = layoutParams

                // measure(0, 0) is an UNSPECIFIED spec, so measuredWidth is each view's natural,
                // unconstrained width.
                binding.priceText.measure(0, 0)
                binding.descriptionText.measure(0, 0)

                val priceTextWidth = binding.priceText.measuredWidth
                val descriptionTextWidth = binding.descriptionText.measuredWidth

                // Example: screen width 1080, with dpToPx giving 420 for 140 and 30 for 10, makes
                // the limit 660. Widths of 500 and 200 add up to 700, which is at least 660, so
                // priceText becomes 660 - 200 - 30 = 430 wide and the label is centred. A total
                // under 660 leaves the WRAP_CONTENT width unchanged.
                val minWidthCondition = Utils.getScreenWidth() - Utils.dpToPx(requireActivity(), 140)

                if ((priceTextWidth + descriptionTextWidth) >= minWidthCondition) {
                    val width = minWidthCondition - descriptionTextWidth - Utils.dpToPx(requireActivity(), 10)
                    binding.priceText.layoutParams.width = width
                    binding.descriptionText.gravity = Gravity.CENTER
                }
            } else {
                // Normal grades get a fixed width of screen width minus 136dp, with no measuring.
                val width = Utils.getScreenWidth() - Utils.dpToPx(requireActivity(), 136)
                binding.priceText.layoutParams.width = width
                binding.descriptionText.gravity = Gravity.CENTER
            }

            // Counters are bound and profileLoaded is set only after all the views above are
            // updated.
            bindCounters(profile)
            profileLoaded = true
        }
    }

    /**
     * The order matters. First any pending push is routed. Then the pager is built, because the
     * receiver and the presenter callbacks use it. Then the receiver is registered and the
     * presenter created, and loading starts only for a signed-in user. Click listeners come next,
     * and the view model is bound last.
     */
    override fun bindContent(viewModel: FwViewModel?, binding: TabbedPageBinding) {
        this.binding = binding
        dialog = ConfirmDialog(requireContext())
        val hasPushData = UserSession.getInstance().hasNotificationModel()

        if (hasPushData) {
            // NO_DIRECT writes isSocietyPush=false and isNoticePush=true. SO_NOTICE writes the
            // reverse. BO_NOTICE passes false for isSocietyPush, so no push flags are added at
            // all.
            when (UserSession.getInstance().getNotificationInfo()) {
                NotificationType.NO_DIRECT -> openNotificationDetail(true, false)
                NotificationType.SO_NOTICE -> openNotificationDetail(true, true)
                NotificationType.BO_NOTICE -> openNotificationDetail(false, false)
                // Unlike the other push branches, this one does not check for a non-zero id.
                NotificationType.NO_RST_USER -> {
                    val notification: NotificationModel =
                        UserSession.getInstance().getNotificationModel()
                    val intent = Intent(context, UIReportDetail::class.java)
                    intent.putExtra("type", notification.getType())
                    intent.putExtra("id", notification.getId())
                    startActivity(intent)
                    UserSession.getInstance().setNotificationModel(null)
                }

                // 마이페이지 푸시
                NotificationType.ITEM_PUBLISH, NotificationType.ITEM_CREPLY, NotificationType.ITEM_SELL, NotificationType.ITEM_AUCTION, NotificationType.ITEM_TALK -> {
                    val notification = UserSession.getInstance().getNotificationModel()
                    val id = notification.getId()
                    if (id != 0) {
                        if (UserSession.getInstance().hasCurrentUser()) {
                            val commentId =
                                (if (notification.getCommentId() > 0) notification.getCommentId() else -1)
                            val intent = Intent(context, UIMyNotification::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.putExtra("id", id)
                            intent.putExtra("itemCommentId", commentId)
                            intent.putExtra(
                                "PUSH_TYPE",
                                UserSession.getInstance().getNotificationInfo().toString()
                            )
                            intent.putExtra("isSocietyPush", false)
                            intent.putExtra("isNoticePush", false)
                            startActivity(intent)
                        } else {
                            val intent = Intent(context, UINewSignIn::class.java)
                            intent.putExtra("isMyNotifyPush", true)
                            intent.putExtra("id", id)
                            intent.putExtra("isSocietyPush", false)
                            intent.putExtra("isNoticePush", false)
                            startActivityForResult(intent, 101)
                        }
                    }
                    UserSession.getInstance().setNotificationModel(null)
                }

                // 한정판매 푸시
                NotificationType.LI_ITEM -> openLimitedStoreFromPush(false, true)
                // Both brand-level types open the store with isBrandPush=true and
                // isDetailPush=false.
                NotificationType.LI_BRAND, NotificationType.LIMITED -> openLimitedStoreFromPush(
                    true,
                    false
                )

                else -> {}
            }
        }

        // setupPager must come before registerReceivers, because the ITEM_POST branch calls
        // pagerAdapter.notifyDataSetChanged.
        setupPager()
        registerReceivers()

        presenter = UserPresenter(this)
        // A signed-out user gets no load here; after signing in, the SIGN_IN broadcast and the
        // next resume start both loads.
        if (UserSession.getInstance().hasCurrentUser()) {
            presenter.loadProfile(requireActivity())
            presenter.loadHistoryCount(requireActivity())
        }
        this.binding.coverImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                requireActivity().runOnUiThread {
                    LinkRouter.getInstance()
                        .startActivityOf(requireContext(), LimitedStoreActivity())
                }
            }
        })
        // A plain listener with no throttle. Signed-in users open the notification list (102).
        // Others sign in first (100), and the result for 100 then opens the list under 102.
        this.binding.backImage.setOnClickListener { v: View? ->
            val requestCode: Int
            var intent: Intent
            if (UserSession.getInstance().hasCurrentUser()) {
                intent =
                    Intent(context, UIMyNotification::class.java)
                requestCode = 102
            } else {
                intent =
                    Intent(context, UINewSignIn::class.java)
                intent.putExtra("isMyNotification", true)
                requestCode = 100
            }
            startActivityForResult(intent, requestCode)
        }
        this.binding.avatarImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // viewModel!! throws if bindContent was called with a null view model. The setting
                // screen gets the current price-open state from GlobalState.
                MainNavigator.getInstance().openSetting(
                    viewModel!!,
                    Utils.mapOfValues("isMyPriceOpen", GlobalState.INSTANCE.isPriceOpen)
                )
            }
        })

        this.binding.nameText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                LinkRouter.getInstance().startActivityOf(requireContext(), UINewSignInPopup())
            }
        })

        // A status of 3 shows the restriction dialog. Any other status opens the write selector
        // (103) only when the user's phone is non-null and non-empty; otherwise the
        // phone-authentication popup opens.
        this.binding.shareImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val blockType =
                    UserSession.getInstance().getCurrentUser().getStatusId()
                // 제한된 회원의 경우
                if (blockType == 3) {      //  제한된 회원 - blockType: 3
                    val date =
                        UserSession.getInstance().getCurrentUser().getBlockDate()
                    // Only the date part before "T" is used. Its first dash-separated field equal
                    // to "9999" means permanent. Otherwise dashes become dots, so "YYYY-MM-DD" is
                    // shown as "YYYY.MM.DD".
                    val dateStr = date.split("T")[0]
                    val parse = dateStr.split("-".toRegex()).toTypedArray()
                    // 영구제한의 경우
                    if (parse[0] == "9999") {
                        val restrictText = Utils.getStringById(
                            requireContext(),
                            R.string.blocked_user_restrict_permanent
                        )
                        dialog.showWithReadMore("", restrictText, false)
                    } else {
                        val newDate = dateStr.replace("-", ".")
                        val restrictText = String.format(
                            Utils.getStringById(
                                requireContext(),
                                R.string.blocked_user_restrict
                            ), newDate
                        )
                        dialog.showWithReadMore("", restrictText, false)
                    }
                    // The read-more action opens the report detail as type NO_RST_USER, for the
                    // current user's id or "" when there is no user.
                    dialog.setOnReadMoreClickListener(object : ConfirmDialog.ReadMoreClickListener {
                        override fun onClick() {
                            // 접속유저의 id 있는 경우
                            val userId: Serializable =
                                if (UserSession.getInstance().getCurrentUser() != null) UserSession.getInstance()
                                    .getCurrentUser().getId() else ""
                            val intent =
                                Intent(requireContext(), UIReportDetail::class.java)
                            intent.putExtra("id", userId)
                            intent.putExtra("type", "NO_RST_USER")
                            startActivity(intent)
                        }
                    })
                } else {
                    if (UserSession.getInstance().getCurrentUser() == null || UserSession.getInstance().getCurrentUser().getPhone() != null) {
                        if (UserSession.getInstance().getCurrentUser().getPhone().isNotEmpty()) {
                            val intent =
                                Intent(requireContext(), ItemWriteSelectActivity::class.java)
                            startActivityForResult(intent, 103)
                            return
                        }
                    }
                    LinkRouter.getInstance()
                        .startActivityOf(requireContext(), UIPhoneAuthenticationPopup())
                }
            }
        })

        // Binds the view model last, after all listeners are set, and flushes it immediately.
        this.binding.setViewModel(viewModel)
        this.binding.executePendingBindings()
    }

    override fun initContent(viewModel: FwViewModel?) {
    }

    override fun onActivityCreatedContent(viewModel: FwViewModel?, binding: TabbedPageBinding) {
    }

    override fun onViewDestroyed(viewModel: FwViewModel?, binding: TabbedPageBinding) {
        // Removes every action registered in registerReceivers.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onPauseContent(viewModel: FwViewModel?, binding: TabbedPageBinding) {
    }

    /**
     * The order matters. First the screen is logged, then the notification and tab flags are used
     * and cleared, the search-history redirect and the badge are handled, and loggedIn is
     * recomputed before the sign-in and sign-out handling. updateView runs last so it sees the
     * final state.
     */
    override fun onResumeContent(viewModel: FwViewModel?, binding: TabbedPageBinding) {
        FirebaseTracker.getInstance().logScreenView(requireActivity(), Screen.SC_MY)
        if (hasNewNotification) {
            hasNewNotification = false
            presenter.loadProfile(requireActivity())
        }
        if (myTabSelected) {
            myTabSelected = false
            presenter.loadHistoryCount(requireActivity())
        }
        val searchHistory = SearchHistory.INSTANCE
        // A dirty search history opens the limited store once; the flag is cleared so the next
        // resume does not open it again.
        if (searchHistory.isDirty) {
            requireActivity().runOnUiThread {
                LinkRouter.getInstance().startActivityOf(requireContext(), LimitedStoreActivity())
            }
            searchHistory.isDirty = false
        }
        val activity = activity as MainActivity?
        if (activity != null) {
            // The MYPAGE badge stays while either an event update or a notice update is pending.
            if (UserSession.getInstance().versionRegistry.hasEventUpdate() || UserSession.getInstance().versionRegistry.hasNoticeUpdate()) {
                activity.addBadge(ScreenType.MYPAGE)
            } else {
                activity.removeBadge(ScreenType.MYPAGE)
            }
        }
        loggedIn = UserSession.getInstance().hasCurrentUser()
        binding.setVisible(loggedIn)
        // Sign-in wins when both flags are pending. Example: sign-out then sign-in before one
        // resume runs only this branch, and signedOutPending stays true until the next resume.
        if (signedInPending) {
            signedInPending = false
            presenter.loadProfile(requireActivity())
            presenter.loadHistoryCount(requireActivity())
            pagerAdapter.notifyDataSetChanged()
            runOnUiThread {
                // Replaces the button's sign-in action with a listener that does nothing.
                binding.buttonLayout.setOnClickListener(object : ThrottledClickListener() {
                    // 로그인 상태에서는 클릭 동작 없음
                    override fun onThrottledClick(v: View) {
                    }
                })
            }

        } else if (signedOutPending) {
            signedOutPending = false
            // Clears the limited section and grade label, and makes the button open the sign-in
            // popup again.
            runOnUiThread {
                binding.contentLayout.visibility = View.GONE
                binding.descriptionText.visibility = View.GONE
                binding.buttonLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                            LinkRouter.getInstance().startActivityOf(context!!, UINewSignInPopup())
                    }
                })
            }
        }
        updateView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes: 100 is sign-in from the bell, 101 is sign-in from a push, 102 is the
        // notification list and 103 is the write selector. Each handler ignores results that are
        // not RESULT_OK.
        when (requestCode) {
            100 -> {
                if (resultCode != Activity.RESULT_OK) return
                if (data != null) {
                    // The notification list opens only when sign-in reports success through
                    // isSignIn.
                    if (data.getBooleanExtra("isSignIn", false)) {
                        startActivityForResult(
                            Intent(context, UIMyNotification::class.java),
                            102
                        )
                    }
                }
            }
            101 -> {
                if (resultCode != Activity.RESULT_OK) return
                if (data != null) {
                    // The id and push flags are read back from the result, so the sign-in screen
                    // must return the values it was given for the notification to open correctly.
                    val isSignIn = data.getBooleanExtra("isSignIn", false)
                    val id = data.getIntExtra("id", 0)
                    val isSocietyPush = data.getBooleanExtra("isSocietyPush", false)
                    val isNoticePush = data.getBooleanExtra("isNoticePush", false)
                    if (isSignIn) {
                        val intent = Intent(context, UIMyNotification::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("isSocietyPush", isSocietyPush)
                        intent.putExtra("isNoticePush", isNoticePush)
                        startActivity(intent)
                    }
                }
            }
            102 -> {
                if (resultCode != Activity.RESULT_OK) return
                if (data != null) {
                    // The result must carry a MyNotification under notificationItem; a missing
                    // value fails the cast.
                    val notificationItem = data
                        .getSerializableExtra("notificationItem") as MyNotification
                    val tab = notificationItem.getAlarmGroup()
                    val type = notificationItem.getAlarmCategory()
                    var target: ScreenType? = null
                    // The group picks the main tab to show. NOTICE and BOARD map the category,
                    // SYVEVIO and NEWS are fixed, and any other group stops here. A return inside
                    // let exits onActivityResult entirely. Example: NOTICE with
                    // NO_RST_NEWS_COMMENT shows the NEW tab.
                    when (tab) {
                        "NOTICE" -> {
                            if (activity !is MainActivity) return

                            type?.let {
                                target = when (type) {
                                    "NO_RST_BOARD_COMMENT" -> ScreenType.BOARD
                                    "NO_RST_BOARD" -> ScreenType.BOARD
                                    "NO_RST_NEWS_COMMENT" -> ScreenType.NEW
                                    "NO_RST_SYVEVIO_COMMENT" -> ScreenType.SYVEVIO
                                    else -> return
                                }
                            } ?: return
                        }

                        "SYVEVIO" -> {
                            if (activity !is MainActivity) return

                            target = ScreenType.SYVEVIO
                        }

                        "NEWS" -> {
                            if (activity !is MainActivity) return

                            target = ScreenType.NEW
                        }

                        "BOARD" -> {
                            // BOARD switches to the board tab first and then to the tab mapped
                            // from the category, so NO_RST_NEWS_COMMENT ends on NEW.
                            if (activity is MainActivity) {
                                (activity as MainActivity).showTab(ScreenType.BOARD)
                            }

                            if (activity is MainActivity) {
                                type?.let {
                                    target = when (it) {
                                        "NO_RST_BOARD_COMMENT" -> ScreenType.BOARD
                                        "NO_RST_BOARD" -> ScreenType.BOARD
                                        "NO_RST_NEWS_COMMENT" -> ScreenType.NEW
                                        "NO_RST_SYVEVIO_COMMENT" -> ScreenType.SYVEVIO
                                        else -> return
                                    }
                                } ?: return
                            } else {
                                return
                            }
                        }

                        else -> return
                    }

                    // target is non-null here, because every path that leaves it null has already
                    // returned.
                    val mainActivity = activity as MainActivity
                    mainActivity.showTab(target!!)
                }
            }

            103 -> {
                if (resultCode != Activity.RESULT_OK) return
                // A finished write refreshes the pager. A community write also switches
                // MainActivity to the board tab.
                pagerAdapter.notifyDataSetChanged()

                data?.run {
                    if (getStringExtra("writeType") == "community") {
                        (activity as MainActivity).showTab(ScreenType.BOARD)
                    }
                }
            }
        }
    }

    override fun getLayoutId(viewModel: FwViewModel?): Int {
        // Layout inflated by UIController for this page.
        return R.layout.ui_renewal_mypage
    }

    companion object
}
