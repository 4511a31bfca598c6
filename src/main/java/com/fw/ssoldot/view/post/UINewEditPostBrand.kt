/*
 * Lets the user pick up to three brands for a post and returns the choice to the caller. The
 * caller's "brands" list seeds selectedBrands, and after onCreate only toggleBrand changes it.
 * Each change redraws the avatar row, and confirming sends the list back as "selectBrands". The
 * search text feeds two paged lists: the follow list loads first, and only once it is marked
 * complete does the unfollow list start again from offset zero. Scrolling to the bottom asks for
 * the next page of whichever list is still open, and network callbacks hand their rows to the
 * views through runOnUiThread.
 */
package com.fw.ssoldot.view.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import app.analytics.FirebaseTracker
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.common.StateNotifier
import app.common.ThrottledClickListener
import app.data.InputAction
import app.data.InputEvent
import app.data.ListAction
import app.data.ListEvent
import app.databinding.NewEditPostBrandBinding
import app.databinding.RoundedAvatarBinding
import app.model.SpinnerConfig
import app.model2.Brand
import com.fw.ssoldot.comp.controller.ItemList
import dialogs.BrandRequestDialog
import com.fw.ssoldot.network.ResponseModel
import ui.base.BaseKeyboardActivity
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fasterxml.jackson.core.type.TypeReference
import java.io.IOException
import java.util.UUID

/**
 * Also serves as the scroll listener for its own scroll view and as the listener that
 * BrandRequestDialog reports its result to.
 */
class UINewEditPostBrand : BaseKeyboardActivity(), NestedScrollView.OnScrollChangeListener,
    BrandRequestDialog.BrandRequestListener {

    /**
     * Backing field for binding; it stays null until onCreate inflates the layout.
     */
    private var _binding: NewEditPostBrandBinding? = null

    private var stateListener: StateNotifier? = null
    /**
     * Emptiness flags of the latest pages; both are passed together to the state notifier whenever
     * either list is applied.
     */
    private var isBrandListEmpty = false
    private var isUnfollowListEmpty = false

    /**
     * Current selection, held to at most three by toggleBrand; onCreate replaces it with the
     * caller's list and onConfirm returns it.
     */
    private var selectedBrands = ArrayList<Brand>()
    /**
     * Id of the brand that can never be removed; it is -1 when the intent omits it.
     */
    private var defaultBrandId = 0

    /**
     * Rows of the latest follow-list page, written by the response callback and read by
     * applyFollowList on the UI thread.
     */
    private var brands = listOf<Brand>()

    /**
     * Handles of the requests in flight, kept so that a reset can cancel them.
     */
    private var followListRequest: UUID? = null
    private var unfollowListRequest: UUID? = null

    /**
     * One more row than is shown is requested. A full page of 31 shows 30 and moves the offset by
     * 30, so the next request starts at 30.
     */
    private val pageSize = 31
    /**
     * Next offset to request, or -1 once that list is fully loaded; onScrollChange stops paging a
     * list at -1.
     */
    private var followListOffset = 0
    private var unfollowListOffset = 0
    /**
     * Current search term, sent with both list requests and given to both list views as their
     * query.
     */
    private var searchText = ""

    private var dialogFragment: DialogFragment? = null

    /**
     * Throws if used before onCreate has set the backing field.
     */
    private val binding: NewEditPostBrandBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = NewEditPostBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val screen = FirebaseTracker.Screen.EditPostBrand
        stateListener = StateNotifier()
        // The launching intent must carry "brands" as a serializable ArrayList of Brand, or this
        // cast fails.
        selectedBrands = intent.getSerializableExtra("brands") as ArrayList<Brand>
        // The ids of the selected brands go to the binding as an int array;
        // renderSelectedBrandViews sends the same array after each change.
        binding.setColors(selectedBrands.stream().mapToInt { obj: Brand -> obj.id }.toArray())
        defaultBrandId = intent.getIntExtra("defaultBrandId", -1)
        // Title bar: the first icon cancels and the second confirms, and each receives the string
        // argument that the item list passes.
        binding.setViewModel(
            SpinnerConfig.createWithTitle(
                Utils.getStringById(this, R.string.editPostBrand),
                ItemList.Item.ofIcon(
                    Utils.getDrawableById(
                        this,
                        R.drawable.ic_pop_x
                    ),
                    ::onCancel
                ),
                ItemList.Item.ofIcon(
                    Utils.getDrawableById(
                        this,
                        R.drawable.ic_pop_o
                    ),
                    ::onConfirm
                )
            )
        )
        binding.setFollowingItems(::onSearchAction)
        binding.setItems(::onBrandSelectedAction)
        binding.setTags(::onUnfollowBrandAction)
        // Switches between the loading view and the content; runOnUiThread applies the visibility
        // changes on the UI thread, whatever thread reports the state.
        stateListener?.setCombinedListener(object : StateNotifier.CombinedListener {
            private fun toggleViews(isLoaded: Boolean) {
                if (isLoaded) {
                    binding.loadingView.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                }
            }

            override fun onStateChanged(isLoaded: Boolean) {
                runOnUiThread { toggleViews(isLoaded) }
            }
        })
        // Opens the brand request dialog prefilled with the current search text; focus is cleared
        // from the search input first.
        binding.addButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                FirebaseTracker.getInstance().logContentEvent(
                    FirebaseTracker.Event.CLK_MYITEM_WRITING_POST_BRAND_BRANDADD, ""
                )
                binding.searchInput.clearFocus()
                dialogFragment = BrandRequestDialog.newInstance(binding.searchInput.text.toString())
                dialogFragment?.show(supportFragmentManager, "dialog")
            }
        })
        binding.scrollView.setOnScrollChangeListener(this)
        binding.executePendingBindings()
    }

    /**
     * Each resume restarts the lists from offset zero with the current search and redraws the
     * selection.
     */
    override fun onResume() {
        super.onResume()
        loadFollowList(true)
        renderSelectedBrands()
    }

    /**
     * Requests one page of followed brands. A reset starts over from offset zero and empties the
     * unfollow list view before this request is sent.
     */
    private fun loadFollowList(reset: Boolean) {
        if (reset) {
            followListOffset = 0
            if (followListRequest != null) {
                NetworkManager.getInstance().cancelRequest(followListRequest)
            }
            // The unfollow list restarts only once the follow list is complete, which may take
            // more pages; until then it must not keep the previous search's rows.
            if (unfollowListRequest != null) {
                NetworkManager.getInstance().cancelRequest(unfollowListRequest)
            }
            binding.unfollowListView.addBrands(ArrayList(), true)
        }
        binding.followingList.setQuery(searchText)
        followListRequest = NetworkManager.getInstance().enqueueFull(
            this, ApiEndpoint.FOLLOW_LIST, null, Utils.mapOfValues(
                "search", searchText, "offset", followListOffset, "limit", pageSize
            ), ApiCallback()
                .setResponseListener { res: ResponseModel ->
                    if (!res.isError()) {
                        val data: JsonNode = res.getData()
                        if (data.has("rows")) {
                            val jsonMapper = ObjectMapper()
                            try {
                                brands = jsonMapper.readValue(
                                    data.get("rows").toString(),
                                    object : TypeReference<List<Brand>>() {})
                                // Drop the last row of a full page and advance the offset; a
                                // shorter page is the last, and -1 marks the list as fully loaded
                                if (brands.size >= pageSize) {
                                    brands = brands.dropLast(1)
                                    followListOffset += brands.size
                                } else {
                                    followListOffset = -1
                                }
                                // Every row from this endpoint is marked as followed before it
                                // reaches the view.
                                for (brand in brands) {
                                    brand.setFollowed(true)
                                }
                                isBrandListEmpty = brands.isEmpty()
                                // With reset true the view's rows are replaced; with false this
                                // page is appended.
                                runOnUiThread { applyFollowList(reset) }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The unfollow list is only restarted after a load that actually marked
                    // the follow list complete. Failed responses never trigger
                    // it.
                    if (followListOffset == -1) {
                        loadUnfollowList(true)
                    }
                })
    }

    private fun applyFollowList(reset: Boolean) {
        stateListener?.setVisibleAndSelected(isBrandListEmpty, isUnfollowListEmpty)
        binding.followingList.addBrands(brands, reset)
    }

    /**
     * Requests one page of brands that are not followed. The follow callback calls it with reset
     * true once that list is complete, and scrolling calls it with false.
     */
    private fun loadUnfollowList(reset: Boolean) {
        if (reset) {
            unfollowListOffset = 0
            if (unfollowListRequest != null) {
                NetworkManager.getInstance().cancelRequest(unfollowListRequest)
            }
        }
        binding.unfollowListView.setQuery(searchText)
        unfollowListRequest = NetworkManager.getInstance().enqueueFull(
            this,
            ApiEndpoint.UNFOLLOW_LIST,
            null,
            Utils.mapOfValues(
                "search",
                searchText,
                "offset",
                unfollowListOffset,
                "limit",
                pageSize
            ),
            ApiCallback()
                .setResponseListener { res: ResponseModel ->
                    if (!res.isError()) {
                        val data = res.getData()
                        if (data.has("rows")) {
                            val jsonMapper = ObjectMapper()
                            try {
                                val brands = jsonMapper.readValue(
                                    data.get("rows").toString(),
                                    object : TypeReference<ArrayList<Brand>>() {})
                                // Emptiness is taken before the extra row is dropped, so a full
                                // page never counts as empty.
                                isUnfollowListEmpty = brands.isEmpty()
                                // Drop the last row of a full page and advance the offset; a
                                // shorter page is the last, and -1 marks the list as fully loaded
                                if (brands.size >= pageSize) {
                                    brands.removeAt(brands.size - 1)
                                    unfollowListOffset += brands.size
                                } else {
                                    unfollowListOffset = -1
                                }
                                runOnUiThread { applyUnfollowList(brands, reset) }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
    }

    private fun applyUnfollowList(brands: List<Brand>, reset: Boolean) {
        stateListener?.setVisibleAndSelected(isBrandListEmpty, isUnfollowListEmpty)
        binding.unfollowListView.addBrands(brands, reset)
    }

    /**
     * Finishes without setting a result, so the caller gets the default cancelled result and no
     * brand list.
     */
    private fun onCancel(s: String?) {
        finish()
    }

    /**
     * Returns the selection under "selectBrands" with RESULT_OK.
     */
    private fun onConfirm(s: String?) {
        val intent = Intent()
        intent.putExtra("selectBrands", selectedBrands)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Both actions restart the follow list for the new text, and RETURN also scrolls to the top
     * and hides the keyboard. A missing or null text is ignored.
     */
    private fun onSearchAction(e: InputEvent) {
        val extras = e.extras
        when (e.payload) {
            InputAction.CHANGE -> {
                if (!extras.containsKey("text") || extras["text"] == null) {
                    return
                }
                searchText = extras["text"] as String
                loadFollowList(true)
            }

            InputAction.RETURN -> {
                if (!extras.containsKey("text") || extras["text"] == null) {
                    return
                }
                searchText = extras["text"] as String
                binding.scrollView.scrollTo(0, 0)
                loadFollowList(true)
                Utils.hideActivityKeyboard(this)
            }

            else -> {}
        }
    }

    /**
     * The event's "selected" is the row's state before the tap, so the handler asks toggleBrand
     * for the opposite; for example, selected=false asks to add the brand.
     */
    private fun onBrandSelectedAction(e: ListEvent) {
        val extras = e.extras
        when (e.payload) {
            ListAction.CLICK, ListAction.SELECT -> if (extras.containsKey("brand") && extras.containsKey(
                    "selected"
                )
            ) {
                val brand = extras["brand"] as Brand
                val isSelected = extras["selected"] as Boolean
                runOnUiThread { applyBrandSelection(brand, isSelected) }
            }

            else -> {}
        }
    }

    private fun applyBrandSelection(brand: Brand, isSelected: Boolean) {
        // The row's check mark changes only when toggleBrand accepts, so a refused change (a
        // fourth brand, or removing the default brand) leaves the row as it was.
        if (toggleBrand(brand, !isSelected)) {
            binding.followingList.setSelected(brand.id, !isSelected)
        }
    }

    private fun onUnfollowBrandAction(e: ListEvent) {
        val extras = e.extras
        when (e.payload) {
            ListAction.CLICK, ListAction.SELECT -> if (extras.containsKey("brand") && extras.containsKey(
                    "selected"
                )
            ) {
                val brand = extras["brand"] as Brand
                val isSelected = extras["selected"] as Boolean
                runOnUiThread { applyUnfollowBrandSelection(brand, isSelected) }
            }

            else -> {}
        }
    }

    /**
     * Same as applyBrandSelection, but it updates the unfollow list view.
     */
    private fun applyUnfollowBrandSelection(brand: Brand, isSelected: Boolean) {
        if (toggleBrand(brand, !isSelected)) {
            binding.unfollowListView.setSelected(brand.id, !isSelected)
        }
    }

    /**
     * Receives the dialog's success flag; on success the search input is cleared, and on failure
     * nothing changes.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.searchInput.clear()
        }
    }

    private fun renderSelectedBrands() {
        runOnUiThread { renderSelectedBrandViews() }
    }

    /**
     * Rebuilds the whole avatar row from selectedBrands on each call.
     */
    private fun renderSelectedBrandViews() {
        binding.selectedContainer.removeAllViews()
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (brand in selectedBrands) {
            val includeBind: RoundedAvatarBinding = DataBindingUtil.inflate(
                inflater, R.layout.include_brand, binding.selectedContainer, false
            )
            val avatar = includeBind.logoImage
            val name = includeBind.nameText
            FwGlide.loadImage(this, brand.logoUrl, avatar, FwGlide.ImageType.brandLogo)
            name.setText(brand.name)
            name.setTextColor(Utils.getColorResId(this, "dark"))
            includeBind.root.setOnClickListener { v: View ->
                onSelectedBrandClicked(brand, v)
            }
            binding.selectedContainer.addView(includeBind.root)
        }
        // With fewer than three brands, an empty avatar is appended as a free slot; with three,
        // none is added.
        if (selectedBrands.size < 3) {
            val includeBind: RoundedAvatarBinding = DataBindingUtil.inflate(
                inflater, R.layout.include_brand, binding.selectedContainer, false
            )
            binding.selectedContainer.addView(includeBind.root)
        }
        binding.setColors(selectedBrands.stream().mapToInt { brand: Brand -> brand.id }
            .toArray())
        // Flags the action-bar entry at position 1 as selected only while at least one brand is
        // chosen.
        binding.actionbarView.applyMapUpdate(
            Utils.mapOfValues(
                "position", 1,
                "selected", selectedBrands.size > 0
            )
        )
        binding.executePendingBindings()
    }

    private fun onSelectedBrandClicked(brand: Brand, view: View) {
        // A brand may be shown in either list, so both lists are unchecked once the selection is
        // removed; a refused removal (the default brand) leaves them checked.
        if (toggleBrand(brand, false)) {
            binding.followingList.setSelected(brand.id, false)
            binding.unfollowListView.setSelected(brand.id, false)
        }
    }

    /**
     * Applies one change to the selection and returns whether it was accepted; callers update list
     * rows only on true.
     */
    private fun toggleBrand(brand: Brand, isSelect: Boolean): Boolean {
        // Adding is refused with a toast once three brands are selected: a size of 3 fails the
        // check, while a size of 2 passes and grows to 3.
        if (isSelect && selectedBrands.size > 2) {
            Toast.makeText(
                this,
                Utils.getStringById(this, R.string.editPostBrand_select_error),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // The default brand can never be removed; the call returns false and leaves the selection
        // unchanged.
        if (!isSelect && brand.id == defaultBrandId) {
            return false
        }
        if (isSelect) {
            selectedBrands.add(brand)
        } else {
            // Removal matches by id, so every entry with that id is removed, even if it is a
            // different object.
            selectedBrands.removeIf { b: Brand -> this.isSameBrand(brand, b) }
        }
        renderSelectedBrands()
        return true
    }

    private fun isSameBrand(brand: Brand, b: Brand): Boolean {
        return b.id == brand.id
    }

    /**
     * Pages the follow list until it is complete, then the unfollow list; nothing loads once both
     * offsets are -1.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // scrollY is compared against the child height minus the viewport
        // height, so this fires only when the view is scrolled exactly to the bottom.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            if (followListOffset != -1) {
                loadFollowList(false)
            } else if (unfollowListOffset != -1) {
                loadUnfollowList(false)
            }
        }
    }

    /**
     * BrandRequestDialog's callback; the UI change runs on the UI thread.
     */
    override fun onRequestResult(isSuccess: Boolean) {
        runOnUiThread { setLoading(isSuccess) }
    }
}
