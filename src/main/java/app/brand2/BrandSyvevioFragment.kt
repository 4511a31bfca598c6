/*
 * Shows one brand's content feed in a RecyclerView and keeps it in step with sign-in state,
 * detail-screen results and brand data that arrive by local broadcast. onViewCreated reads brandId
 * from the arguments, registers the detail-result launcher and the broadcast receiver, builds the
 * adapter, wires its listeners, and then creates the presenter and asks it for the first page at
 * offset 0. The presenter reports pages back through showList. Sign-in and sign-out broadcasts
 * only set flags, and onResume turns them into one reload. Rows opened in the detail screen get
 * their like, view and comment counts patched from the returned result at the returned position.
 */
package app.brand2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.FirebaseTracker
import app.brand.level.SyvevioFeedAdapter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ScreenType
import app.constants.ItemAction
import app.core.UserSession
import app.databinding.FragmentBrandDetailSyvevioBinding
import app.model2.Brand
import app.model2.Content
import app.presenter.SyvevioPresenter
import app.presenter.SyvevioPresenterImpl
import app.presenter.SyvevioView
import com.fw.ssoldot.R
import com.fw.ssoldot.activity.MainActivity
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.detail.UINewSyvevioDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import java.lang.ref.WeakReference
import ui.binding.BindingFragment

class BrandSyvevioFragment : BindingFragment<FragmentBrandDetailSyvevioBinding>(), SyvevioView {

    /**
     * Holds -1 when the fragment was created without a "brandId" argument.
     */
    private var brandId = -1
    /**
     * Starts as an empty Brand and is replaced each time a BRAND_DATA broadcast carries a Brand.
     */
    private var brandData = Brand()

    /**
     * The receiver sets these two flags, and onResume or refreshList clears them, so each sign-in
     * or sign-out causes a single reload on the next resume.
     */
    private var signedIn = false
    private var signedOut = false
    /**
     * onResume reads this flag and refreshList clears it.
     */
    private var needsReload = false

    /**
     * These three are assigned in onViewCreated, and the adapter is assigned before anything uses
     * it, so calling into them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SyvevioPresenter
    private lateinit var syvevioRvAdapter: SyvevioFeedAdapter
    private lateinit var detailResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Every page passed to showList is appended here, and the BRAND_DATA handler uses it only to
     * check whether any content has arrived yet.
     */
    private val items: MutableList<Content> = mutableListOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrandDetailSyvevioBinding =
        FragmentBrandDetailSyvevioBinding.inflate(inflater, container, false)

    /**
     * One receiver serves all four actions, and each action is registered under its own
     * IntentFilter in registerBrandReceivers.
     */
    private val brandReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // No reload happens here: the flag waits until onResume, so a fragment in the
                // background does not refresh until it is shown again.
                ItemAction.SIGN_IN.name -> {
                    signedIn = true
                }

                ItemAction.SIGN_OUT.name -> {
                    signedOut = true
                }

                ItemAction.BRAND_SYVEVIO_TAB_RESELECTED.name -> {
                    // The broadcast can arrive after the fragment has been detached, and touching
                    // binding then would fail, so the scroll to the top runs only while the
                    // fragment is attached.
                    if (activity != null && isAdded) {
                        activity?.runOnUiThread {
                            binding.let { b -> b.recyclerView.scrollToPosition(0) }
                        }
                    }
                }

                ItemAction.BRAND_DATA.name -> {
                    // The safe cast turns a missing extra or one of the wrong type into null, and
                    // that broadcast is then ignored.
                    val brand = intent.getSerializableExtra("brandData") as? Brand
                    if (brand != null && activity != null && isAdded) {
                        requireActivity().runOnUiThread {
                            brandData = brand
                            // The empty-state text changes only while no content has loaded. A
                            // brand with a URL gets the error style, and tapping the layout opens
                            // that URL with ACTION_VIEW. A brand without a URL gets the plain
                            // empty message.
                            if (items.isEmpty()) {
                                val url = brand.url
                                if (!url.isNullOrEmpty()) {
                                    binding.let { b ->
                                        b.setError(true)
                                        b.setTitle(
                                            Utils.getStringById(requireContext(), R.string.brand_detail_empty_move)
                                        )
                                        b.relativeLayout.setOnClickListener(
                                            object : ThrottledClickListener() {
                                                override fun onThrottledClick(v: View) {
                                                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(brand.url))
                                                    startActivity(viewIntent)
                                                }
                                            }
                                        )
                                    }
                                } else {
                                    binding.let { b ->
                                        b.setError(false)
                                        b.setTitle(
                                            Utils.getStringById(requireContext(), R.string.brand_detail_empty)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The same receiver is registered four times, and the single unregisterReceiver call in
     * onDestroyView removes all four registrations.
     */
    private fun registerBrandReceivers() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(brandReceiver, IntentFilter(ItemAction.SIGN_IN.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(brandReceiver, IntentFilter(ItemAction.SIGN_OUT.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(brandReceiver, IntentFilter(ItemAction.BRAND_SYVEVIO_TAB_RESELECTED.name))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(brandReceiver, IntentFilter(ItemAction.BRAND_DATA.name))
    }

    override fun onDestroyView() {
        // The receiver is unregistered before super.onDestroyView, while requireContext is still
        // valid. This matches the registration in onViewCreated, so the receiver lives exactly as
        // long as the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(brandReceiver)
        super.onDestroyView()
    }

    private fun setupListeners() {
        binding.let { b ->
            b.swipeRefreshLayout.setOnRefreshListener {
                refreshList()
                // The refresh spinner is turned off right away and does not wait for the
                // presenter's load to finish.
                b.swipeRefreshLayout.isRefreshing = false
            }
        }

        // 목록 아이템 클릭
        syvevioRvAdapter.setOnItemClickListener(object : SyvevioFeedAdapter.OnItemClickListener {
            // Logs the item-click event and then the generic content-click event, both keyed by
            // the content id.
            override fun onItemClick(item: Content, position: Int) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_BRAND_DETAIL_SSOLTICLELIST_ITEM,
                    item.id.toString()
                )

                val intent = Intent(requireContext(), UINewSyvevioDetail::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("type", item.type)
                // The detail screen returns this position in its result, and the launcher callback
                // uses it to patch the same row.
                intent.putExtra("position", position)
                detailResultLauncher.launch(intent)

                FirebaseTracker.getInstance()
                    .logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, item.id.toString())
            }
        })

        // 좋아요
        syvevioRvAdapter.setOnLikeCheckListener(object : SyvevioFeedAdapter.OnLikeCheckListener {
            override fun onLikeCheck(item: Content, position: Int, checked: Boolean) {
                // Signed-in users have the like toggled through the presenter. Anyone else is sent
                // to the sign-in popup instead.
                if (UserSession.getInstance().hasCurrentUser()) {
                    presenter.toggleLike(requireActivity(), checked, item, position)
                } else {
                    val intent = Intent(context, UINewSignInPopup::class.java)
                    startActivity(intent)
                }
            }
        })

        syvevioRvAdapter.setOnCommentClickListener(object : SyvevioFeedAdapter.OnCommentClickListener {
            override fun onCommentClick(item: Content, position: Int) {
                val intent = Intent(requireContext(), UINewSyvevioDetail::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("type", item.type)
                intent.putExtra("position", position)
                // Opens the same detail screen as an item click, with the extra isComment flag set
                // to true.
                intent.putExtra("isComment", true)
                detailResultLauncher.launch(intent)

                FirebaseTracker.getInstance()
                    .logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, item.id.toString())
            }
        })
    }

    private fun setupRecyclerView() {
        binding.let { b ->
            val v = b.recyclerView
            syvevioRvAdapter = SyvevioFeedAdapter()
            v.layoutManager = LinearLayoutManager(v.context)
            v.adapter = syvevioRvAdapter
            Utils.setItemAnimatorEnabled(v, false)
        }
    }

    companion object {
        /**
         * brandId is stored in the arguments Bundle so it can be read back in onViewCreated.
         */
        fun newInstance(brandId: Int): BrandSyvevioFragment {
            val f = BrandSyvevioFragment()
            val args = Bundle()
            args.putInt("brandId", brandId)
            f.arguments = args
            return f
        }
    }

    override fun updateItem(item: Content, position: Int) {
    }

    /**
     * Appends the page, then sets the layout flags. A non-empty page or a non-zero offset gives
     * setEmpty(true) and setLoading(false). An empty page at offset 0 gives setEmpty(false) and
     * setLoading(true). For example, an empty list at offset 20 takes the first branch.
     */
    override fun showList(list: List<Content>, offset: Int) {
        items.addAll(list)

        if (activity != null && isAdded) {
            val layout = binding
            if (list.isNotEmpty() || offset != 0) {
                layout.setEmpty(true)
                layout.setLoading(false)
            } else {
                layout.setEmpty(false)
                layout.setLoading(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        FirebaseTracker.getInstance()
            .logScreenView(
                requireActivity(),
                FirebaseTracker.Screen.SC_BRAND_DETAIL_SSOLTICLELIST
            )

        // For example, returning after a sign-in broadcast: signedIn is true, so it is cleared and
        // the list reloads. With neither flag set and needsReload false, the method returns
        // without reloading.
        if (signedIn) {
            signedIn = false
        } else if (signedOut) {
            signedOut = false
        } else if (!needsReload) {
            // 조건 맞지 않음
            return
        }

        refreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives -1, and a present one is cast to Int.
        brandId = if (arguments?.get("brandId") != null) arguments?.get("brandId") as Int else -1

        // 상세 화면 결과로 목록 상태 갱신
        detailResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Any missing extra falls back to false or 0, so a result without
                        // "position" patches row 0.
                        val isLike = data.getBooleanExtra("isLike", false)
                        val likeCount = data.getIntExtra("likeCount", 0)
                        val viewCount = data.getIntExtra("viewCount", 0)
                        val commentCount = data.getIntExtra("commentCount", 0)
                        val position = data.getIntExtra("position", 0)

                        val isLimitedMove = data.getBooleanExtra("isLimitedMove", false)
                        // A limited move sets the search-history dirty flag and switches
                        // MainActivity to the MYPAGE tab, and the row counts below are still
                        // updated afterwards.
                        if (isLimitedMove) {
                            SearchHistory.setDirtyFlag(true)
                            (activity as MainActivity).showTab(ScreenType.MYPAGE)
                        }

                        syvevioRvAdapter.updateLikeState(isLike, likeCount, position)
                        syvevioRvAdapter.updateReadCount(viewCount, position)
                        syvevioRvAdapter.updateCommentCount(commentCount, position)
                    }
                }
            }

        // The order matters: setupRecyclerView creates the adapter, and setSyvevioFragment,
        // setupListeners and the presenter all need that adapter.
        registerBrandReceivers()
        setupRecyclerView()
        syvevioRvAdapter.setSyvevioFragment(WeakReference(this))
        setupListeners()
        // The same adapter instance is passed for both of the presenter's collaborator parameters.
        presenter = SyvevioPresenterImpl(
            this,
            syvevioRvAdapter,
            syvevioRvAdapter
        )

        // 목록 초기화
        presenter.loadList(requireActivity(), brandId, 0)
    }

    /**
     * Safe to call from any thread because the call is posted to the UI thread. It does nothing
     * when the fragment has no activity.
     */
    fun loadNextPage() {
        activity?.runOnUiThread {
            presenter.loadMore()
        }
    }

    /**
     * Clears both sign flags and needsReload so the next onResume does not reload again, then
     * reloads from offset 0.
     */
    private fun refreshList() {
        if (signedIn) {
            signedIn = false
        }
        if (signedOut) {
            signedOut = false
        }
        needsReload = false
        presenter.loadList(requireActivity(), brandId, 0)
    }
}
