/*
 * Lets the user choose between writing an item (normal or for sale) and writing a community post.
 * onCreate reads viewType, brand and brandTalkMenuId from the intent. setupViewType then picks
 * which sections are visible, and only after that does setClickListeners wire the buttons. The
 * item buttons go through startItemWrite, which checks sign-in, block status and a registered
 * phone before opening UIItemWrite. The community button opens CommunityWriteActivity or the
 * sign-in popup. Launching a write screen or the sign-in popup also finishes this activity; the
 * blocked-user and phone-check paths leave it open.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.analytics.FirebaseTracker
import app.common.ConfirmDialog
import app.common.GlobalState
import app.common.LinkRouter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.core.UserSession
import app.databinding.ActivityItemWriteSelectBinding
import com.fw.ssoldot.R
import app.model2.Brand
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.community.CommunityWriteActivity
import com.fw.ssoldot.view.report.UIReportDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup
import ui.base.BaseViewBindingActivity

class ItemWriteSelectActivity : BaseViewBindingActivity<ActivityItemWriteSelectBinding>(
    ActivityItemWriteSelectBinding::inflate
) {

    companion object {

    }

    /**
     * Stays empty when the extra is absent or empty; setupViewType treats that as showing both
     * sections.
     */
    private var viewType: String = ""
    private var brand: Brand? = null
    private var brandTalkMenuId: Int = 0
    /**
     * Created in onCreate before any listener is attached, so the click handlers always see it
     * initialized.
     */
    private lateinit var dialog: ConfirmDialog

    override fun finish() {
        super.finish()
        // Applies stay_anim as both the enter and the exit transition, so every close that goes
        // through finish() uses it, including the ones in startItemWrite and startCommunityWrite.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 스테이터스 바 투명, 레이아웃 전체 화면 및 텍스트 색 검정
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(binding.root)
        dialog = ConfirmDialog(this)

        SearchHistory.addActivity(this)
        LinkRouter.getInstance().removeFromStack(this)

        // Intent 값 수신
        viewType = if (!intent.getStringExtra("viewType").isNullOrEmpty()) {
            intent.getStringExtra("viewType")!!
        } else {
            ""
        }

        brand = if (intent.getSerializableExtra("brand") != null) {
            intent.getSerializableExtra("brand") as Brand?
        } else {
            null
        }

        brandTalkMenuId = intent.getIntExtra("brandTalkMenuId", 0)

        setupViewType()
    }

    private fun setupViewType() {
        // Any value other than "collectible" or "community", including the empty default, shows
        // both the item and community sections.
        when (viewType) {
            "collectible" -> {
                binding.setItemVisible(true)
                binding.setCommunityVisible(false)
            }

            "community" -> {
                binding.setItemVisible(false)
                binding.setCommunityVisible(true)
            }

            else -> {
                binding.setItemVisible(true)
                binding.setCommunityVisible(true)
            }
        }

        setClickListeners()
    }

    /**
     * Listeners are attached to every button regardless of what setupViewType hid. The two item
     * buttons differ only in the logged event and in the itemType they pass, "NORMAL" or "SELL".
     */
    private fun setClickListeners() = with(binding) {
        normalButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                FirebaseTracker.getInstance()
                    .logContentEvent(FirebaseTracker.Event.CLK_NEWS_ITEM_UPLOAD_MYITEM, "")
                startItemWrite("NORMAL")
            }
        })

        sellButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                FirebaseTracker.getInstance()
                    .logContentEvent(FirebaseTracker.Event.CLK_NEWS_ITEM_UPLOAD_SELLITEM, "")
                startItemWrite("SELL")
            }
        })

        communityButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                startCommunityWrite()
            }
        })

        closeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
    }

    /**
     * 아이템 작성 화면으로 이동 (판매/일반)
     */
    private fun startItemWrite(itemType: String) {
        val user = UserSession.getInstance().currentUser
        if (user != null) {
            // Only statusId 3 is handled as blocked; any other status goes on to the phone check.
            when (user.statusId) {
                3 -> { // BLOCKED
                    val isBlocked: Boolean
                    val localDateTime = user.blockDate

                    // Treats blockDate as a "date T time" string. Splitting at "T" keeps the date,
                    // and splitting that at "-" keeps the year, so YYYY-MM-DDThh:mm yields
                    // YYYY-MM-DD and then YYYY.
                    val localDateArr = Regex("T").split(localDateTime, 0).toTypedArray()
                    val localDate = localDateArr[0]
                    val localYearArr = Regex("-").split(localDate, 0).toTypedArray()
                    val localYear = localYearArr[0]

                    // A year of exactly "9999" selects the permanent-restriction message; any
                    // other year shows the dated message.
                    isBlocked = localYear == "9999"

                    if (isBlocked) {
                        val restrictPermanent: String = Utils.getStringById(
                            this@ItemWriteSelectActivity,
                            R.string.blocked_user_restrict_permanent
                        )
                        dialog.showWithReadMore("", restrictPermanent, false)
                    } else {
                        // The dated message puts the date in with dots instead of dashes, so
                        // YYYY-MM-DD becomes YYYY.MM.DD, formatted into blocked_user_restrict.
                        val localDateData: String = localDate.replace("-", ".")
                        var restrictCaution: String = Utils.getStringById(
                            this@ItemWriteSelectActivity,
                            R.string.blocked_user_restrict
                        )
                        restrictCaution = String.format(restrictCaution, localDateData)
                        dialog.showWithReadMore("", restrictCaution, false)
                    }
                    // Set after the dialog is shown. It opens UIReportDetail with type NO_RST_USER
                    // and the current user's id, or 0 if the session has no user when the click
                    // happens.
                    dialog.setOnReadMoreClickListener(object :
                        ConfirmDialog.ReadMoreClickListener {
                        override fun onClick() {
                            val id: Int = UserSession.getInstance().currentUser?.id ?: 0
                            val intent =
                                Intent(this@ItemWriteSelectActivity, UIReportDetail::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("type", "NO_RST_USER")
                            startActivity(intent)
                        }
                    })
                }

                else -> {
                    // A null or empty phone opens the phone authentication popup and leaves this
                    // screen open.
                    if (user.phone == null || user.phone.isEmpty()) {
                        LinkRouter.getInstance()
                            .startActivityOf(this, UIPhoneAuthenticationPopup())
                    } else {
                        val intent = Intent(this, UIItemWrite::class.java)
                        intent.putExtra("writeType", "create") // 등록
                        intent.putExtra("itemType", itemType) // 일반, 판매
                        // itemChangeType gets the same value as itemType, and the write screen
                        // starts in create mode with the current GlobalState totalPrice.
                        intent.putExtra("itemChangeType", itemType)
                        intent.putExtra("totalPrice", GlobalState.INSTANCE.totalPrice)

                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            // A signed-out user is sent to the sign-in popup and this screen closes, unlike on the
            // phone-check path.
            LinkRouter.getInstance().startActivityOf(this@ItemWriteSelectActivity, UINewSignInPopup())
            finish()
        }
    }

    /**
     * 커뮤니티 글 작성 화면으로 이동 (비로그인 시 로그인 팝업)
     */
    private fun startCommunityWrite() {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_MYITEMLIST_UPLOADCOMMUNITYWRITING, "")

        // Only a signed-in user reaches CommunityWriteActivity in create mode; otherwise the
        // sign-in popup opens. Both cases close this screen afterwards.
        val intent = if (UserSession.getInstance().currentUser != null) {
            Intent(this, CommunityWriteActivity::class.java).apply {
                putExtra("type", "create")
            }
        } else {
            Intent(this, UINewSignInPopup::class.java)
        }

        startActivity(intent)
        finish()
    }
}
