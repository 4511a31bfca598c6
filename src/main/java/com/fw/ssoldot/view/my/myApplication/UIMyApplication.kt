/*
 * Shows a list of applications in a RecyclerView and sends each row action either to another
 * screen or to a presenter. onCreate inflates the binding and creates the adapter. It attaches the
 * adapter to the list and builds the presenter from this activity and the adapter. It then starts
 * the first load and registers the listeners. The adapter is the source of every row click, and
 * the presenter takes the load, post and delete requests. A row tap opens a web page, opens the
 * shop screen for a result, or closes this screen and hands an event id back to the caller.
 */
package com.fw.ssoldot.view.my.myApplication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseTracker
import app.common.LinkRouter
import app.core.UserSession
import app.databinding.UiMyApplicationBinding
import app.model2.Gps
import app.model2.ZenmeLix
import app.model2.Shop
import app.myapps.list.MyApplicationAdapter
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UIWebView
import com.fw.ssoldot.view.common.shop.UIZenmeLix
import com.fw.ssoldot.view.sign.UINewSignInPopup
import java.lang.ref.WeakReference
import app.myshop.MyApplicationContract
import app.myshop.MyApplicationPresenter
import app.myshop.MyApplicationView
import ui.base.BaseKeyboardActivity

class UIMyApplication : BaseKeyboardActivity(), MyApplicationView {
    private var binding: UiMyApplicationBinding? = null
    /**
     * Non-null view of binding, which onCreate assigns. Reading it before that throws a
     * NullPointerException, and nothing in this class sets binding back to null.
     */
    private val getBinding get() = binding!!

    /**
     * Assigned in onCreate before setupRecyclerView and setupListeners run. Both of those read
     * this field, so calling either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var myApplicationAdapter: MyApplicationAdapter

    /**
     * Assigned in onCreate after the adapter exists. Every listener callback reads this field at
     * click time.
     */
    private lateinit var presenter: MyApplicationContract

    // RecyclerView 초기화
    private fun setupRecyclerView() {
        val rv = getBinding.applicationList
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = myApplicationAdapter
    }

    // RefreshLayout, 리스트 스크롤 listener 설정
    private fun setupListeners() {
        // refreshLayout listener 등록
        getBinding.refreshLayout.setOnRefreshListener { onRefresh() }

        getBinding.applicationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast relies on the LinearLayoutManager set in setupRecyclerView. The title
                // label appears only when row 0 has scrolled fully out of view, so the first
                // visible position is 1 or more. It hides again when row 0 returns, or when the
                // list is empty and the position is -1.
                val layoutManager = binding!!.applicationList.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    getBinding.actionbar.label.visibility = View.VISIBLE
                    getBinding.actionbar.label.text = Utils.getStringById(
                        this@UIMyApplication,
                        R.string.mypage_my_application
                    )
                } else {
                    getBinding.actionbar.label.visibility = View.GONE
                }
            }
        })

        // Logs the row id, then opens UIWebView with the url passed by the adapter. That url is
        // nullable and is forwarded unchecked.
        myApplicationAdapter.setLinkClickListener(object : MyApplicationAdapter.OnLinkClickListener {
            override fun onLinkClick(url: String?, myApplication: Shop) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLYSITE,
                    myApplication.id.toString()
                )

                val intent = Intent(this@UIMyApplication, UIWebView::class.java)
                intent.putExtra("addressWebUrl", url)
                intent.putExtra("isDefaultWeb", true)
                startActivity(intent)
            }
        })

        myApplicationAdapter.setZenmeLixClickListener(object : MyApplicationAdapter.OnZenmeLixClickListener {
            override fun onZenmeLixClick(app: Shop) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLYSITE,
                    app.id.toString()
                )

                // Builds the shop screen's model from the shop-prefixed fields of the clicked row,
                // not from the row's own id or title.
                val shop = ZenmeLix()
                shop.id = app.shopId
                shop.name = app.shopTitle
                shop.imageUrl = app.shopImageUrl
                shop.isApply = app.isApply

                // linkType is copied only when it is non-null, so ZenmeLix keeps its own
                // default otherwise.
                app.shopLinkType?.let { shop.linkTypeString = it }
                // shopLocation may be null. In that case the offline shop gets an empty Gps and an
                // empty address, so UIZenmeLix never receives null location fields.
                shop.gps = if (app.shopLocation != null) app.shopLocation!!.gps else Gps()
                shop.address = if (app.shopLocation != null) app.shopLocation!!.address else ""

                val intent = Intent(this@UIMyApplication, UIZenmeLix::class.java)
                intent.putExtra("zenmeLix", shop)
                intent.putExtra("eventId", app.eventId)

                // The request code 100 is the one onActivityResult checks to decide whether to
                // reload the list.
                this@UIMyApplication.startActivityForResult(intent, 100)
            }
        })

        myApplicationAdapter.setApplicationClickListener(object: MyApplicationAdapter.OnApplicationClickListener {
            override fun onApplicationClick(app: Shop) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_NEWSDETAIL,
                    app.id.toString()
                )

                // Hands the row's eventId back to whichever activity started this one. finish then
                // closes this screen, so no further list work happens here.
                val intent = Intent()
                intent.putExtra("eventId", app.eventId)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        // 신청 - 취소 clickListener
        myApplicationAdapter.setApplyCheckListener(object : MyApplicationAdapter.OnApplyCheckListener {
            override fun apply(app: Shop) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLY,
                    app.id.toString()
                )

                // When no user is signed in, no presenter call is made and the sign-in popup opens
                // instead. When a user is signed in, isApply picks the direction of the toggle:
                // true cancels through deleteApplication, false applies through postApplication.
                if (UserSession.getInstance().currentUser != null) {
                    if (app.isApply) { // 신청 상태인 경우, 취소 시도
                        presenter.deleteApplication(
                            this@UIMyApplication,
                            app,
                            false,
                            null,
                        )
                    } else { // 신청 안된 상태인 경우, 신청 시도
                        presenter.postApplication(this@UIMyApplication, app)
                    }
                } else {
                    LinkRouter.getInstance().startActivityOf(this@UIMyApplication, UINewSignInPopup())
                }
            }
        })

        // 완전 삭제
        myApplicationAdapter.setDeleteClickListener(object : MyApplicationAdapter.OnDeleteClickListener {
            override fun onDeleteClick(app: Shop, position: Int) {
                // Uses the same presenter method as the cancel path, but passes true and the row's
                // position where cancel passes false and null.
                presenter.deleteApplication(this@UIMyApplication, app, true, position)
            }
        })
    }

    // RefreshLayout 새로고침 작업을 수행하는 method
    private fun onRefresh() {
        // The spinner is cleared as soon as this call returns, not from a presenter callback.
        presenter.loadApplications(this, null)
        binding!!.refreshLayout.isRefreshing = false
    }

    fun loadData() {
        // Forwards paging to the presenter and adds no state of its own.
        presenter.loadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 is the one passed when opening UIZenmeLix. Only a RESULT_OK return
        // from that screen reloads the list, so a back press that leaves the result cancelled
        // keeps the current data.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadApplications(this@UIMyApplication, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // screenView 파라미터 전송
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_MYAPPLICATION)

        binding = UiMyApplicationBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        // tool bar 설정
        getBinding.actionbar.backButton.setOnClickListener { view: View ->
            finish()
        }

        // 내 신청내역 리스트 어댑터 객체 생성
        myApplicationAdapter = MyApplicationAdapter()
        // Must come after the adapter is created, because it attaches myApplicationAdapter to the
        // list.
        setupRecyclerView()

        // 어댑터에 현재 화면의 weakReference 를 전달한다.
        myApplicationAdapter.setUiMyApplication(WeakReference(this))

        // Gives the presenter this activity as its view, with the same adapter object in both of
        // the remaining parameter slots.
        presenter = MyApplicationPresenter(this, myApplicationAdapter, myApplicationAdapter)
        presenter.loadApplications(this, null)


        // Runs after the first load request. Clicks only start being handled once this
        // registration completes.
        setupListeners()
    }

    companion object

}
