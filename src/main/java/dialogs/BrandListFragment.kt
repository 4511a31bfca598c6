/*
 * A dialog that shows a list of brands passed in its arguments and lets the user follow or
 * unfollow each brand or open its detail screen. The hosting activity must implement
 * OnBrandFollowClickListener, because onAttach casts the context to it. A follow tap from a
 * signed-in user sends a follow or unfollow request, chosen by the brand's current flag. On a
 * response without error, the UI thread flips the flag, works out a follow state across the whole
 * list, reports it to the host, refreshes the adapter row and shows a toast. A tap from a
 * signed-out user closes the dialog and opens the sign-in popup.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseTracker
import app.analytics.ResultCallback
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.common.LinkRouter
import app.core.UserSession
import app.databinding.ListContainerBinding
import app.model2.Brand
import app.model2.UserProfile
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.brand.BrandDetailActivity
import com.fw.ssoldot.view.sign.UINewSignInPopup
import app.ui.adapters.BrandListAdapter

class BrandListFragment : DialogFragment() {
    private lateinit var binding: ListContainerBinding
    private lateinit var adapter: BrandListAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * The host gets this callback after each successful follow change, with "empty", "all" or
     * "exist".
     */
    fun interface OnBrandFollowClickListener {
        fun onFollowStateChanged(state: String)
    }
    lateinit var onBrandFollowClickListener: OnBrandFollowClickListener
    /**
     * Becomes true on the first resume that finds a signed-in user and is never reset.
     */
    private var sessionChecked = false
    /**
     * Holds the list read from the arguments, which is also handed to the adapter, so
     * updateFollowUi can count follow flags across it after a change.
     */
    private var brandList: ArrayList<Brand> = ArrayList()
    /**
     * Puts the list in the arguments under the "brandList" key, which onActivityCreated reads back
     * with the same key.
     */
    fun newInstance(brandList: ArrayList<Brand>): BrandListFragment {
        val fragment = BrandListFragment()
        val args = Bundle()
        args.putSerializable("brandList", brandList)
        fragment.arguments = args
        return fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener interface; if it doesn't, this cast throws and
        // attaching fails.
        onBrandFollowClickListener = context as OnBrandFollowClickListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is created here, after onCreateView has assigned recyclerView, so
        // setupRecyclerView can bind it.
        adapter = BrandListAdapter()
        setupRecyclerView()
        // The cast expects the arguments to have been built by newInstance; a missing key would
        // make this cast fail.
        brandList = arguments?.get("brandList") as ArrayList<Brand>
        adapter.addBrands(brandList)
        adapter.setFavoriteCheckListener(object : BrandListAdapter.FavoriteCheckListener {
            override fun onFavoriteChecked(item: Brand) {
                // Only a signed-in user can follow; anyone else is sent to sign-in once the dialog
                // is closed.
                if(UserSession.getInstance().currentUser != null) {
                    handleFollowClick(this@BrandListFragment, item)
                } else {
                    dismiss()
                    LinkRouter.getInstance().startActivityOf(requireContext(), UINewSignInPopup())
                }
            }
        })
        adapter.setBrandClickListener(object : BrandListAdapter.BrandClickListener {
            override fun onBrandClick(item: Brand) {
                LinkRouter.getInstance()
                    .startActivityWithId(requireContext(), BrandDetailActivity(), item.id)
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Binding and recyclerView are assigned here, before onActivityCreated uses them.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_brand_list, container, false)
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val user: UserProfile? = UserSession.getInstance().currentUser
        if (!sessionChecked) {
            if (user != null) {
                sessionChecked = true
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
    }

    @SuppressLint("ShowToast")
    private fun toggleFollow(brand: Brand) {
        // The endpoint comes from the flag before any change, so a followed brand gets an unfollow
        // request. The flag itself only flips later, in updateFollowUi, after a successful
        // response.
        NetworkManager.getInstance().enqueueWithParams(
            context,
            if (brand.isFollowed) ApiEndpoint.BRAND_UNFOLLOW else ApiEndpoint.BRAND_FOLLOW,
            Utils.mapOfValues("id", brand.id),
            ApiCallback()
                .setResponseListener(object : ResultCallback<ResponseModel> {
                    override fun onResult(responseModel: ResponseModel) {
                        onFollowResponse(
                            this@BrandListFragment,
                            brand,
                            responseModel
                        )
                    }
                })
        )
        // The analytics event is logged right after enqueueing, whatever the request's outcome; an
        // id of 0 is logged as an empty string.
        if(brand.id !=0) FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, brand.id.toString())
        else FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, "")
    }
    companion object {
        private fun onFollowResponse(
            fragment: BrandListFragment,
            brand: Brand,
            responseModel: ResponseModel
        ) {
            // An error response leaves the flag, the list state and the adapter unchanged.
            if (!responseModel.isError) {
                val activity = fragment.activity
                // If the fragment is no longer attached, activity is null and the update is
                // skipped.
                activity?.runOnUiThread { updateFollowUi(brand, fragment) }
            }
        }

        private fun updateFollowUi(
            brand: Brand,
            fragment: BrandListFragment
        ) {
            // The flag flips first, so the count, the adapter refresh and the toast all reflect
            // the new state.
            brand.toggleFollowed()
            var followed = true
            val followList = ArrayList<Boolean>()
            followList.clear()
            fragment.brandList.forEach { item ->
                if (followed) {
                    followed = item.isFollowed
                }
                followList.add(item.isFollowed)
            }

            // Example: with 3 brands and 2 followed, count is 2, which is less than the size of 3,
            // so the state is "exist". With all 3 followed it is "all", and an empty list gives
            // "empty".
            val count = followList.count { item -> if(item) true else false }

            // "empty": no brand followed, "all": every brand followed, "exist": some followed
            val state = if (fragment.brandList.size <= 0 || count == 0) "empty"
            else if (count > 0 && fragment.brandList.size <= count) "all"
            else "exist"
            fragment.onBrandFollowClickListener.onFollowStateChanged(state)

            // Passes the id widened to Long along with the new flag, so the adapter can refresh
            // that brand's row.
            fragment.adapter.updateFavorite(brand.id.toLong(), brand, brand.isFollowed)

            // The toast confirms a follow or a cancellation, depending on the flag after the
            // toggle.
            if(brand.isFollowed) Toast.makeText(fragment.context, Utils.getStringById(fragment.requireContext(), R.string.brand_favorite), Toast.LENGTH_SHORT)
                .show()
            else Toast.makeText(
                fragment.context,
                Utils.getStringById(
                    fragment.requireContext(),
                    R.string.brand_favorite_cancel
                ), Toast.LENGTH_SHORT
            )
                .show()
        }
        /**
         * Called from the adapter's favorite callback; it reaches the private toggleFollow through
         * the companion's access to the enclosing class.
         */
        fun handleFollowClick(fragment: BrandListFragment, brand: Brand) {
            fragment.toggleFollow(brand)
        }

    }
}
