/*
 * Shows a brand's detail screen: a header with logo, description and follower count, and a
 * four-tab pager whose first selected tab comes from the launching intent's tabType extra.
 * onCreate asks BrandFollowPresenter for the brand, and the presenter answers through
 * showBrandDetail and onFollowChanged, which move to the UI thread before touching bindings; the
 * first answer also builds the pager and broadcasts the brand. Local broadcasts drive the rest of
 * the shared state. Sign-in and sign-out set pending flags that onResume turns into a reload, and
 * a talk-menu broadcast updates the user level and selected menu that the write button checks. The
 * tabType field follows tab selection and decides which write screen the write button opens.
 */
package com.fw.ssoldot.view.brand

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.brand.NewsPagerAdapter
import app.analytics.FirebaseTracker
import ui.base.BaseViewBindingActivity
import app.common.ConfirmDialog
import app.common.LinkRouter
import app.common.ThrottledClickListener
import app.common.SearchHistory
import app.constants.ItemAction
import app.core.UserSession
import app.databinding.ActivityBrandDetailBinding
import app.model2.Brand
import app.model2.Item
import app.brand3.BrandDetailView
import app.brand3.BrandFollowAction
import app.brand3.BrandFollowPresenter

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.community.CommunityWriteActivity
import com.fw.ssoldot.view.item.ItemWriteSelectActivity
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import com.google.android.material.tabs.TabLayout

import java.io.Serializable

/**
 * Implements BrandDetailView so the presenter can push loaded brand data and follow results back
 * into this screen; the binding comes from the inflate lambda given to the base class.
 */
class BrandDetailActivity : BaseViewBindingActivity<ActivityBrandDetailBinding>(
    { ActivityBrandDetailBinding.inflate(it) }
), BrandDetailView {

    // Declared as the BrandFollowAction interface but built in onCreate as a BrandFollowPresenter
    // that holds this activity as its view.
    private lateinit var presenter: BrandFollowAction
    private lateinit var pagerAdapter: NewsPagerAdapter
    // Assigned only in applyBrandDetail, so the follow and write click handlers that read it
    // depend on at least one brand load having completed.
    private lateinit var brand: Brand

    // These flags are set by the receiver when a broadcast arrives, and onResume and reloadBrand
    // clear them, so the reload waits until the screen is visible again.
    private var signInPending = false
    private var signOutPending = false
    private var refreshPending = false
    private lateinit var dialog: ConfirmDialog
    // Computed in onCreate from tabType but applied only at the end of setupViewPager, after the
    // first brand has loaded.
    private var selectedTabIndex = 0
    // Stays -1 when the intent has no "id" extra, and is passed to the presenter, adapter and
    // analytics unchanged.
    private var brandId = -1
    // Set to false after the first applyBrandDetail, so later reloads refresh only the header and
    // do not rebuild the pager.
    private var firstLoad = true
    // Starts from the intent extra, and the tab listener then keeps it set to one of "news",
    // "ssolticles", "collectible" or "talk".
    private var tabType = "news"
    // Stays -1 until a BRAND_TALK_SELECTED_MENU_INFO broadcast supplies a level, and the talk
    // write permission check compares against it.
    private var userLevel = -1
    // Starts as an empty Item rather than null and is replaced whenever a talk menu broadcast
    // arrives.
    private var selectedTalkMenu: Item? = Item()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.BLACK
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        setContentView(binding.root)

        SearchHistory.addActivity(this)
        LinkRouter.getInstance().removeFromStack(this)

        registerReceivers()
        dialog = ConfirmDialog(this)
        brandId = intent.getIntExtra("id", -1)
        val type = intent.getStringExtra("tabType")
        tabType = if (type != null && type != "") type else "news"
        presenter = BrandFollowPresenter(this)
        // The show-banner flag is set before every load and cleared in applyBrandDetail once a
        // brand arrives.
        binding.setShowBanner(true)
        presenter.loadBrandDetail(this@BrandDetailActivity, brandId)

        setupTabTitles()
        bindClickListeners()

        // Maps the tab type to a pager position: for example "collectible" gives 2, and any other
        // value, including the default "news", gives 0.
        selectedTabIndex = when (tabType) {
            "ssolticles" -> 1
            "collectible" -> 2
            "talk" -> 3
            else -> 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A single unregister call removes the receiver from all three filters that
        // registerReceivers added.
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_BRAND_DETAIL)
        // Only the first true flag is handled. If both sign flags are set, this branch clears
        // signInPending and reloadBrand then clears signOutPending, so one load covers both.
        // refreshPending is left for reloadBrand to clear.
        when {
            signInPending -> {
                signInPending = false
                reload()
            }

            signOutPending -> {
                signOutPending = false
                reload()
            }

            refreshPending -> {
                reload()
            }
        }
    }

    override fun finish() {
        super.finish()

        val activityList = SearchHistory.activities
        // Removes this activity from SearchHistory's list only when it is the last entry, which
        // undoes the addActivity call in onCreate.
        if (!activityList.isNullOrEmpty() && activityList[activityList.size - 1] == this) {
            activityList.removeAt(activityList.size - 1)
        }
    }


    // ---------------------------------------------------------
    // PRIVATE
    // ---------------------------------------------------------

    private fun reload() {
        // Posts the reload to the UI thread because reloadBrand touches binding fields.
        runOnUiThread { reloadBrand() }
    }

    private fun reloadBrand() {
        // Clears the first flag that is still set, which covers a flag that onResume did not clear
        // itself, and then always starts a fresh brand load.
        when {
            signInPending -> {
                signInPending = false
            }

            signOutPending -> {
                signOutPending = false
            }

            refreshPending -> {
                refreshPending = false
                // Nothing else to handle, just reload
            }
        }

        binding.setShowBanner(true)
        presenter.loadBrandDetail(this@BrandDetailActivity, brandId)
    }

    // A single receiver handles all three actions: the sign actions only mark a reload as pending,
    // while the talk-menu action updates state right away.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when {
                action == ItemAction.SIGN_IN.name -> {
                    signInPending = true
                }

                action == ItemAction.SIGN_OUT.name -> {
                    signOutPending = true
                }

                action == ItemAction.BRAND_TALK_SELECTED_MENU_INFO.name -> {
                    // A missing extra gives -1, which fails the non-negative part of the write
                    // permission check.
                    userLevel = intent.getIntExtra("userLevel", -1)
                    // The cast throws if the extra is missing or has another type; the sender must
                    // always include a Item.
                    selectedTalkMenu = intent.getSerializableExtra("selectedTalkMenu") as Item
                    // The binding is only changed on the UI thread.
                    runOnUiThread {
                        refreshTalkState()
                    }
                }
            }
        }

        private fun refreshTalkState() {
            // A null menu counts as not a notice, so the following flag is turned on.
            val isNotice = selectedTalkMenu?.isNotice ?: false
            binding.setFollowing(!isNotice)
        }
    }

    // Each action gets its own IntentFilter, and all of them share the same receiver instance.
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter(ItemAction.SIGN_IN.name)
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter(ItemAction.SIGN_OUT.name)
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter(ItemAction.BRAND_TALK_SELECTED_MENU_INFO.name)
        )
    }

    private fun sendTabType(tabType: String) {
        // Announces the newly selected tab type to any local receivers listening for
        // BRAND_DETAIL_SCREEN_TAB_TYPE.
        val intent = Intent(ItemAction.BRAND_DETAIL_SCREEN_TAB_TYPE.name)
        intent.putExtra("tabType", tabType)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun bindClickListeners() {

        // ThrottledClickListener wraps every handler here, and this one simply closes the screen.
        binding.image1.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })

        // The text and image follow controls behave the same: a signed-in user toggles follow with
        // the brand's current state, and anyone else gets the sign-in popup.
        binding.textView1.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (UserSession.getInstance().currentUser != null) {
                    presenter.toggleFollow(
                        this@BrandDetailActivity, brand, brand.isFollowing
                    )
                } else {
                    LinkRouter.getInstance().startActivityOf(
                        this@BrandDetailActivity, UINewSignInPopup()
                    )
                }
            }
        })

        binding.image4.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (UserSession.getInstance().currentUser != null) {
                    presenter.toggleFollow(
                        this@BrandDetailActivity,
                        brand,
                        brand.isFollowing
                    )
                } else {
                    LinkRouter.getInstance().startActivityOf(
                        this@BrandDetailActivity,
                        UINewSignInPopup()
                    )
                }
            }
        })

        // Write button flow: no user opens sign-in, a user with statusId 3 gets a restriction
        // dialog, a user without a phone number opens phone authentication, and otherwise the
        // current tab decides the screen.
        binding.image5.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val user = UserSession.getInstance().currentUser
                if (user == null) {
                    LinkRouter.getInstance().startActivityOf(
                        this@BrandDetailActivity,
                        UINewSignInPopup()
                    )
                } else {
                    if (user.statusId == 3) {
                        // Takes the part before "T" in blockDate and then the segment before the
                        // first dash; a date written as YYYY-MM-DD is shown as YYYY.MM.DD in the
                        // message.
                        val strDate = user.blockDate.split("T")[0]
                        val blockYear = strDate.split("-".toRegex()).toTypedArray()[0]
                        // A year of exactly "9999" picks the permanent restriction text, and any
                        // other year picks the dated text.
                        if (blockYear == "9999") {
                            dialog.showWithReadMore(
                                "", Utils.getStringById(
                                    this@BrandDetailActivity,
                                    R.string.blocked_user_restrict_permanent
                                ), false
                            )
                        } else {
                            val date = strDate.replace("-", ".")
                            dialog.showWithReadMore(
                                "", String.format(
                                    Utils.getStringById(
                                        this@BrandDetailActivity,
                                        R.string.blocked_user_restrict
                                    ), date
                                ), false
                            )
                        }
                        // Read more opens the report detail screen with the current user's id, or
                        // an empty string when there is no user.
                        dialog.setOnReadMoreClickListener(object :
                            ConfirmDialog.ReadMoreClickListener {
                            override fun onClick() {
                                val id: Serializable = if (UserSession.getInstance().currentUser != null)
                                    UserSession.getInstance().currentUser.id else ""
                                val intent = Intent(
                                    this@BrandDetailActivity,
                                    UIReportDetail::class.java
                                )
                                intent.putExtra("id", id)
                                intent.putExtra("type", "NO_RST_USER")
                                startActivity(intent)
                            }
                        })
                    } else {
                        if (!user.phone.isNullOrEmpty()) {
                            if (tabType == "talk") {
                                // 게시글 작성시 저장할 메뉴 정보
                                val brandTalkMenuLevel = selectedTalkMenu?.level ?: 0
                                // When selectedTalkMenu is null, both the level and the id default
                                // to 0.
                                val brandTalkMenuId = selectedTalkMenu?.id ?: 0

                                // True only when the menu has a non-null id other than 0.
                                val isBrandPrivate = if (selectedTalkMenu?.id == null || brandTalkMenuId == 0)
                                    false else true

                                // The write screen opens when the levels are equal, or when both
                                // are non-negative and the user's level is at least the menu's.
                                // For example, user 2 and menu 1 passes, user 1 and menu 2 fails,
                                // and user -1 and menu 0 fails.
                                if (userLevel == brandTalkMenuLevel || (userLevel >= 0 && brandTalkMenuLevel >= 0 && userLevel >= brandTalkMenuLevel)) {
                                    val intent =
                                        Intent(
                                            this@BrandDetailActivity,
                                            CommunityWriteActivity::class.java
                                        )
                                    intent.putExtra("type", "create")
                                    intent.putExtra("isBrandPrivate", isBrandPrivate)
                                    intent.putExtra("brandTalkMenuId", brandTalkMenuId)
                                    intent.putExtra("brand", brand)
                                    startActivity(intent)
                                }

                                // The event is logged whether or not the permission check opened
                                // the write screen, and its kind depends on isBrandPrivate.
                                FirebaseTracker.getInstance().logContentEvent(
                                    if (isBrandPrivate) FirebaseTracker.Event.CLK_BRAND_DETAIL_TALKLIST_SUBMENU else FirebaseTracker.Event.CLK_BRAND_DETAIL_TALKLIST_WRITE,
                                    brandTalkMenuId.toString()
                                )

                            } else if (tabType == "collectible") {
                                // On the collectible tab the item write selector opens with the
                                // tab type and the brand.
                                val intent =
                                    Intent(
                                        this@BrandDetailActivity,
                                        ItemWriteSelectActivity::class.java
                                    )
                                intent.putExtra("viewType", tabType)
                                intent.putExtra("brand", brand)
                                startActivity(intent)
                            } else {
                                // The news and ssolticles tabs have no write screen, so only a
                                // debug log is written.
                                Log.d("[" + javaClass.name + "]", "can not move")
                            }
                        } else {
                            LinkRouter.getInstance().startActivityOf(
                                this@BrandDetailActivity,
                                UIPhoneAuthenticationPopup()
                            )
                        }
                    }
                }
            }
        })

    }

    // ---------------------------------------------------------
    // BrandDetailView
    // ---------------------------------------------------------
    private fun applyBrandDetail(brand: Brand) {
        binding.setShowBanner(false)
        // This assignment is the only place the brand field is set.
        this@BrandDetailActivity.brand = brand

        // On the first load the pager is built and the brand is broadcast under BRAND_DATA for
        // local receivers.
        if (firstLoad) {
            setupViewPager()
            val intent = Intent(ItemAction.BRAND_DATA.name)
            intent.putExtra("brandData", this@BrandDetailActivity.brand)
            LocalBroadcastManager.getInstance(this@BrandDetailActivity).sendBroadcast(intent)
            firstLoad = false
        }

        // The presenter callback can arrive after the activity has been destroyed, so the logo
        // load is skipped in that case.
        if (!this@BrandDetailActivity.isDestroyed) {
            FwGlide.loadImage(
                this@BrandDetailActivity, brand.logoUrl, binding.image3,
                FwGlide.ImageType.imageItemCenterCrop
            )
        }

        binding.setBrandLogo(brand.name)

        // Spaces become non-breaking spaces, so the text does not wrap at them.
        var description = brand.description
        if (!description.isNullOrEmpty()) {
            description = description.replace(" ", "\u00A0")
        }
        binding.setBrandName(description)

        binding.setBrandInfo(brand.followCountText)

        // Favorites
        val isFollowed = brand.isFollowing
        // Both follow controls show the same selected state.
        binding.textView1.isSelected = isFollowed
        binding.image4.isSelected = isFollowed
    }

    override fun showBrandDetail(brand: Brand) {
        // Presenter callbacks may come from any thread, so the work is moved to the UI thread.
        runOnUiThread { applyBrandDetail(brand) }
    }

    private fun applyFollowChanged(brand: Brand) {
        val isFollowing = brand.isFollowing

        binding.image4.isSelected = isFollowing
        binding.textView1.isSelected = isFollowing

        val count = brand.followCount
        // After a toggle, the follow count is written into textView1 in short count format.
        binding.textView1.text = Utils.formatCountShort(count.toLong())

        // The toast text depends on the new follow state, not the old one.
        val msg = if (brand.isFollowing) Utils.getStringById(
            this, R.string.brand_favorite
        ) else { Utils.getStringById(this, R.string.brand_favorite_cancel) }
        Toast.makeText(this@BrandDetailActivity, msg, Toast.LENGTH_SHORT).show()

        // Binding changes are applied right away.
        binding.executePendingBindings()
    }

    override fun onFollowChanged(brand: Brand) {
        runOnUiThread {
            applyFollowChanged(brand)
        }
    }

    private fun buildTabTitle(text: String): CharSequence {
        val s: Spannable = SpannableString(text)
        // The whole title is made bold and given an absolute size of dpToPx(this, 15) pixels.
        s.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            AbsoluteSizeSpan(Utils.dpToPx(this, 15)),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }

    private fun setupTabTitles() {
        val strNews = Utils.getStringById(this, R.string.news)
        val strSyvevio = Utils.getStringById(this, R.string.syvevio)
        val strCollectible = Utils.getStringById(this, R.string.collectible)
        val strTalk = Utils.getStringById(this, R.string.talk)

        // The safe calls skip any tab index the layout lacks.
        binding.tabs.getTabAt(0)?.text = buildTabTitle(strNews)
        binding.tabs.getTabAt(1)?.text = buildTabTitle(strSyvevio)
        binding.tabs.getTabAt(2)?.text = buildTabTitle(strCollectible)
        binding.tabs.getTabAt(3)?.text = buildTabTitle(strTalk)
    }

    private fun setupViewPager() {

        // Banner
        if (brand.imageUrl.isNullOrEmpty()) {
            // A brand with no image URL falls back to a bundled drawable.
            binding.image6.setImageResource(R.drawable.bg_limited_top)
        } else {
            FwGlide.loadImage(
                this@BrandDetailActivity,
                brand.imageUrl,
                binding.image6,
                FwGlide.ImageType.imageItemCenterCrop
            )
        }

        // Move Tabs
        var h = Utils.getScreenWidth() / 375f
        // The margin scales with screen width: at 750 px width h is 2.0, so marginTop is 334 minus
        // dpToPx(26).
        var marginTop = (h * 167).toInt()
        marginTop -= Utils.dpToPx(this, 26)
        var params =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.topMargin = marginTop
        // Replacing the layout params pins linearLayout7 to the parent top with the computed
        // margin.
        binding.linearLayout7.layoutParams = params

        // Notice brand
        val isEnableNotice = brand.enableNotice()

        // ViewPager
        val fragmentManager = supportFragmentManager
        // The adapter receives the initial tabType and whether the brand enables notices.
        pagerAdapter = NewsPagerAdapter(fragmentManager, this, brandId, tabType, isEnableNotice)
        binding.pager.adapter = pagerAdapter
        // Pages up to four positions away from the current one are kept, so switching tabs does
        // not recreate them.
        binding.pager.offscreenPageLimit = 4

        // Tabs
        binding.tabs.apply {
            // Links the tabs to the pager, attaches the listener, and finally selects
            // selectedTabIndex; a null tab at that index skips the selection.
            this.setupWithViewPager(binding.pager, true)
            this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each position sets tabType and the following flag (off for 0 and 1, on for 2
                    // and 3) and chooses the analytics event; any position other than 0 to 2 is
                    // treated as talk.
                    val event = when (tab?.position) {
                        0 -> {
                            tabType = "news"
                            binding.setFollowing(false)
                            FirebaseTracker.Event.CLK_BRAND_DETAIL_TAB_NEWSLIST
                        }
                        1 -> {
                            tabType = "ssolticles"
                            binding.setFollowing(false)
                            FirebaseTracker.Event.CLK_BRAND_DETAIL_TAB_SSOLTICLELIST
                        }
                        2 -> {
                            tabType = "collectible"
                            binding.setFollowing(true)
                            FirebaseTracker.Event.CLK_BRAND_DETAIL_TAB_ITEMLIST
                        }
                        else -> {
                            tabType = "talk"
                            binding.setFollowing(true)
                            FirebaseTracker.Event.CLK_BRAND_DETAIL_TAB_TALKLIST
                        }
                    }
                    FirebaseTracker.getInstance().logContentEvent(event, brandId.toString())
                    // Broadcasts the new tab type after the tracking event has been logged.
                    sendTabType(tabType)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Reselecting a tab broadcasts that tab's reselected action; any position
                    // other than 0 to 2 maps to the talk action.
                    val action = when (tab?.position) {
                        0 -> ItemAction.BRAND_NEWS_TAB_RESELECTED
                        1 -> ItemAction.BRAND_SYVEVIO_TAB_RESELECTED
                        2 -> ItemAction.BRAND_COLLECTIBLE_TAB_RESELECTED
                        else -> ItemAction.BRAND_TALK_TAB_RESELECTED
                    }
                    Utils.sendBroadcastAction(this@BrandDetailActivity, action.name)
                }
            })

            // Select tab
            binding.tabs.getTabAt(selectedTabIndex)?.select()
        }
    }

    companion object
}
