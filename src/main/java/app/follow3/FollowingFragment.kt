/*
 * Lists the users that one user follows, in a refreshable vertical RecyclerView. In onViewCreated
 * the fragment reads its user id, attaches a FollowAdapter, and passes itself and the adapter into
 * a FollowingPresenter. It then starts a load with 0. Refresh reloads from 0 and loadData pages
 * onward through the presenter. Row taps open the other user's profile for a result, and follow
 * taps reach the presenter only when a session user is present.
 */
package app.follow3

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.R
import com.fw.ssoldot.view.sign.UINewSignInPopup
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile
import app.databinding.FragmentUserFollowingBinding
import app.follow.FollowAdapter
import app.follow2.FollowingContract
import app.follow2.FollowingPresenter
import app.follow2.FollowingListView
import app.model2.UserFollow
import app.common.SearchHistory
import app.core.UserSession
import java.lang.ref.WeakReference

class FollowingFragment  : Fragment(), FollowingListView {
    private lateinit var binding: FragmentUserFollowingBinding
    private lateinit var adapter: FollowAdapter
    /**
     * Value -1 means no "userId" argument was provided; external code can read but not assign it.
     */
    var userId: Int = -1
        private set

    private lateinit var presenter: FollowingContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_following, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored value is cast to Int; for newInstance(15) this gives 15, and with no
        // arguments bundle it falls back to -1.
        userId = if (arguments?.get("userId") != null) arguments?.get("userId") as Int else -1

        adapter = FollowAdapter()

        setupRecyclerView()

        // The fragment is handed over weakly, so the adapter's reference does not keep it alive
        // after it is destroyed.
        adapter.setUiFollowing(WeakReference(this))
        // The same adapter instance is given for both adapter parameters; the presenter must be
        // built before listeners and refresh use it.
        presenter = FollowingPresenter(this, adapter, adapter)
        presenter.load(requireActivity(), userId, 0)

        setupAdapterListeners()

        binding.refreshLayout.setOnRefreshListener {
            reloadOnRefresh()
        }
    }

    private fun reloadOnRefresh() {
        presenter.load(requireActivity(), userId, 0)
        // The spinner is hidden immediately after the reload call, whether or not new data has
        // arrived.
        binding.refreshLayout.isRefreshing = false
    }

    private fun setupAdapterListeners() {
        adapter.setOnItemClickListener(object : FollowAdapter.OnItemClickListener {
            override fun onItemClick(item: UserFollow) {
                val intent = Intent(requireContext(), UIOtherUserProfile::class.java)
                intent.putExtra("userId", item.user.id)
                // Code 100 is the only request code onActivityResult acts on.
                startActivityForResult(intent, 100)
            }
        })

        adapter.setOnFollowClickListener(object : FollowAdapter.OnFollowClickListener {
            override fun onFollowClick(item: UserFollow, follow: Boolean) {
                // Set before checking the session, so signed-out taps also raise both flags.
                SearchHistory.INSTANCE.setWaiting(true)
                SearchHistory.INSTANCE.setPending(true)
                // The follow request is sent only for a signed-in user; otherwise the logged-out
                // flag is set and the sign-in popup opens with viewType "followList".
                if(UserSession.getInstance().currentUser != null)
                    presenter.follow(requireActivity(), item, follow)
                else{
                    SearchHistory.INSTANCE.setLoggedOut(true)
                    val signInIntent = Intent(requireContext(), UINewSignInPopup::class.java)
                    signInIntent.putExtra("viewType", "followList")
                    startActivity(signInIntent)

                }
            }

        })
    }

    /**
     * Acts only on request 100 returning RESULT_OK with a non-null intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            100 -> {
                if(resultCode == RESULT_OK){
                    data?.let {
                        // A missing "isReload" extra reads as false.
                        val isReload = it.getBooleanExtra("isReload", false)
                    }

                }
            }

        }
    }
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@FollowingFragment.adapter
        }
    }

    /**
     * Relies on onViewCreated having initialized the presenter; an earlier call throws.
     */
    fun loadData(){
        presenter.loadMore()
    }

    companion object Factory {
        /**
         * Packs the id under "userId", the key read back in onViewCreated.
         */
        fun newInstance(userId: Int): FollowingFragment {
            FollowingFragment()
            val fragment = FollowingFragment()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
