/*
 * Shows the followed brands for one user in a vertical pull-to-refresh list. onViewCreated reads
 * the user id from the arguments and builds the adapter and the RecyclerView. It then creates the
 * presenter around this fragment and the adapter and asks it for the first load. Pull-to-refresh
 * repeats that first load, and loadData asks the presenter for more rows. Adapter clicks either
 * open a brand detail screen or go through the presenter to follow or unfollow a brand.
 */
package app.follow3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.R
import com.fw.ssoldot.view.brand.BrandDetailActivity
import app.databinding.RecyclerRefreshListBinding
import app.follow.FollowBrandAdapter
import app.follow2.BrandFollowContract
import app.follow2.BrandFollowPresenter
import app.follow2.FollowBrandListView
import app.model2.BrandFollow
import app.common.LinkRouter
import app.common.SearchHistory
import java.lang.ref.WeakReference

class FollowBrandFragment : Fragment(), FollowBrandListView {
    private lateinit var binding: RecyclerRefreshListBinding
    private lateinit var adapter: FollowBrandAdapter
    /**
     * Stays -1 when no "userId" argument was supplied; only this fragment can change it.
     */
    var userId: Int = -1
        private set

    private lateinit var presenter: BrandFollowContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_follow_brand, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get returns Any?, so the value is cast to Int; newInstance(42) gives 42, and a missing
        // key gives -1.
        userId = if (arguments?.get("userId") != null) arguments?.get("userId") as Int else -1

        adapter = FollowBrandAdapter()

        setupRecyclerView()

        // The adapter holds the fragment only through a WeakReference, so the adapter alone does
        // not keep a destroyed fragment reachable.
        adapter.setUiFollowBrand(WeakReference(this))
        // The same adapter fills both adapter parameters of the presenter; the presenter must
        // exist before the listeners below can call it.
        presenter = BrandFollowPresenter(this, adapter, adapter)
        presenter.load(requireActivity(), userId, 0)

        setupAdapterListeners()

        binding.refresh.setOnRefreshListener {
            reloadOnRefresh()
        }
    }

    private fun reloadOnRefresh() {
        presenter.load(requireActivity(), userId, 0)
        // The spinner is cleared right after load returns, not in any completion callback.
        binding.refresh.isRefreshing = false
    }

    private fun setupAdapterListeners() {
        adapter.setOnItemClickListener(object : FollowBrandAdapter.OnItemClickListener {
            override fun onItemClick(item: BrandFollow) {
                LinkRouter.getInstance().startActivityWithId(requireContext(), BrandDetailActivity(),item.brand.id)
            }
        })

        adapter.setOnFollowClickListener(object : FollowBrandAdapter.OnFollowClickListener {
            override fun onFollowClick(item: BrandFollow, follow: Boolean) {
                // Both shared flags are raised before the follow request goes out.
                SearchHistory.INSTANCE.setWaiting(true)
                SearchHistory.INSTANCE.setPending(true)
                presenter.follow(requireActivity(), item, follow)
            }

        })
    }
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@FollowBrandFragment.adapter
        }
    }
    /**
     * Needs onViewCreated to have run first, because reading the lateinit presenter before then
     * throws UninitializedPropertyAccessException.
     */
    fun loadData(){
        presenter.loadMore()
    }

    companion object Factory {
        /**
         * The id is stored under "userId", the key that onViewCreated reads back.
         */
        fun newInstance(userId: Int): FollowBrandFragment {
            FollowBrandFragment()
            val fragment = FollowBrandFragment()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
