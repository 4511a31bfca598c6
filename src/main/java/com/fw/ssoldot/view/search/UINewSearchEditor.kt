/*
 * Runs a two-stage search screen: typed text fetches a paged list of brands, and tapping a brand
 * swaps the view to a paged list of that brand's syvevio items, with likes, detail opening and a
 * refresh after a detail screen reports a change. Input, brand-list and result-list events arrive
 * through binding callbacks and are routed to static handlers in the companion object, which
 * receive the activity explicitly. Network replies come back through ApiCallback listeners, and
 * parsed rows are applied to the views on the UI thread. The two lists keep separate paging state:
 * brands page by the count already shown plus a hasMore flag, and syvevio items by a
 * server-supplied offset plus a loading flag that blocks overlapping requests. Starting the screen
 * shows the brand list, and resuming it reloads brands from the first page.
 */
package com.fw.ssoldot.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.detail.UINewSyvevioDetail
import com.fw.ssoldot.view.sign.UINewSignInPopup
import app.analytics.FirebaseTracker
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.core.UserSession
import app.data.InputAction
import app.data.InputEvent
import app.data.ListAction
import app.data.ListEvent
import app.databinding.UiSearchEditorBinding
import app.model2.Brand
import app.model2.Content
import ui.base.BaseKeyboardActivity
import com.fasterxml.jackson.core.type.TypeReference
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

class UINewSearchEditor : BaseKeyboardActivity() {

    /**
     * Set in onCreate; every other member dereferences it with !!, so all of them assume onCreate
     * has already run.
     */
    private var binding: UiSearchEditorBinding? = null

    /**
     * True while a syvevio page request is pending; set in loadSsolticles and cleared by its
     * success and error handlers. Brand loading does not use it.
     */
    private var loading = false
    /**
     * Whether the last brand page came back full, so another page may exist. loadMoreBrands clears
     * it before requesting, so repeated scroll events while that page is pending enqueue nothing
     * more.
     */
    private var hasMore = false

    /**
     * Handles of the latest brand and syvevio requests, kept so that a reset can cancel the
     * pending one.
     */
    private var brandCall: UUID? = null
    private var syvevioCall: UUID? = null
    /**
     * brandOffset is the number of brands already shown when the page was requested; syvevioOffset
     * is the server's "after" value from the last syvevio reply.
     */
    private var brandOffset = 0
    private var syvevioOffset = 0

    /**
     * Brand whose syvevio items are listed; it is set back to 0 whenever the brand list is shown.
     */
    private var brandId = 0
    /**
     * elapsedRealtime of the last result-list click, used to ignore repeated taps.
     */
    private var lastClickTime: Long = 0

    /**
     * Rows requested per page. For brands, a full page of 31 shows only 30, and the last row only
     * signals that more may follow (see applyBrands).
     */
    private val pageSize = 31

    private var searchText = ""

    /**
     * Requests one syvevio page for brandId starting at syvevioOffset. A reset starts again from
     * offset 0 and passes reset on to the list's addItems.
     */
    private fun loadSsolticles(reset: Boolean) {

        // Syvevio pages do not overlap; a page asked for while one is pending is dropped, not
        // queued. A reset (a brand click or reload) replaces the pending call instead, so a slow
        // reply for the previous brand cannot overwrite the list.
        if (loading && !reset) {
            return
        }
        if (reset && syvevioCall != null) {
            NetworkManager.getInstance().cancelRequest(syvevioCall!!)
        }

        loading = true
        binding!!.setLoading(true)

        if (reset) {
            syvevioOffset = 0
        }

        val params = Utils.mapOfValues(
            "brandId", brandId,
            "offset", syvevioOffset,
            "limit", pageSize
        )

        syvevioCall = NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.SYVEVIO_LIST, params,
            ApiCallback().setResponseListener { model -> onSyvevioLoaded(this, reset, model) }
                .setResultListener { result -> onSyvevioError(this, result) }
        )
    }

    /**
     * Requests a page of brands matching searchText. A reset cancels any pending brand call and
     * starts at 0. Otherwise the offset is the number of items already in the list, e.g. 30 after
     * a first full page, so the row dropped from that page is fetched again as the first row of
     * the next.
     */
    private fun loadBrands(reset: Boolean) {

        brandOffset = if (reset) 0 else binding!!.brandList.itemSize

        if (reset) {
            if (brandCall != null) {
                NetworkManager.getInstance().cancelRequest(brandCall!!)
            }
        }

        binding!!.setLoading(true)
        binding!!.brandList.setKeyword(searchText)

        val params = Utils.mapOfValues(
            "search", searchText,
            "type", 1,
            "offset", brandOffset,
            "limit", pageSize
        )

        brandCall = NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.BRAND_LIST, null, params,
            ApiCallback().setResponseListener { model -> onBrandsLoaded(this, reset, model) }
                .setResultListener { result -> onBrandError(this, result) }
        )
    }

    /**
     * like is the item's current like state, so true calls the unlike endpoint and false calls the
     * like endpoint. On success only that item is refreshed.
     */
    private fun requestLike(id: Int, like: Boolean) {

        val params = Utils.mapOfStrings(
            "id", id
        )

        NetworkManager.getInstance().enqueueFull(this,
            if (like) ApiEndpoint.SYVEVIO_UNLIKE else ApiEndpoint.SYVEVIO_LIKE,
            params, null,
            ApiCallback().setResponseListener { model -> onLikeResponse(this, id, model) }
        )
    }

    /**
     * Shows either the brand list or the syvevio list, never both; showing brands also clears
     * brandId.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            brandId = 0
        }
        binding!!.brandList.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.syvevioList.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun loadMoreBrands() {
        if (hasMore) {
            hasMore = false
            loadBrands(false)
        }
    }

    /**
     * Opens the detail screen in comment mode for item id and logs the content click.
     */
    fun openComments(id: Int) {

        val intent = Intent(this, UINewSyvevioDetail::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", "ssolticles")
        intent.putExtra("isComment", true)
        startActivity(intent)

        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, id.toString())
    }

    /**
     * Only request code 1 with RESULT_OK is handled. When the returned args carry id and a change
     * value of true, that item is refreshed in the syvevio list. Other codes, or change false, do
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val map: Map<String, Any>? = Utils.getArgsMap(data)

        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                1 -> if (map != null && map.containsKey("id") && map.containsKey("change")) {

                    // change must be a Boolean; any other type throws a cast exception here.
                    val change = map["change"] as Boolean
                    if (change) {
                        runOnUiThread { onDetailChanged(this, map) }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Wires the three binding callbacks: search-input events go to onSearchEvent, the
     * setSsolticles list goes to onBrandEvent, and search results go to onListEvent. The brand
     * list holds this activity only through a weak reference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UiSearchEditorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val screen = FirebaseTracker.Screen.SearchEditor

        binding!!.backButton.setOnClickListener { view -> onBackClicked(this, view) }

        binding!!.brandList.searchEditor = WeakReference(this)
        binding!!.setKeyword(searchText)

        binding!!.setSearchItems { event -> onSearchEvent(this, event) }
        binding!!.setSsolticles { event -> onBrandEvent(this, event) }
        binding!!.setSearchResults { event -> onListEvent(this, event) }
    }

    /**
     * Runs after onStart has shown the brand list. Each resume reloads brands from offset 0 for
     * the current searchText and cancels any pending brand call.
     */
    override fun onResume() {
        super.onResume()
        loadBrands(true)
    }

    override fun onStart() {
        super.onStart()
        // Each start resets to the brand list with the empty state, hiding any syvevio results
        // from before.
        binding!!.setEmpty(true)
        setListVisible(true)
    }

    companion object {
        /**
         * Handles a reply to loadSsolticles. It needs both "after" and "rows"; rows are parsed
         * into Content and applied on the UI thread, and a parse failure is only printed. loading
         * is cleared in every case, error replies included, so the next scroll can ask again.
         */
        private fun onSyvevioLoaded(
                editor: UINewSearchEditor, reset: Boolean, resultModel: ResponseModel) {

            if (!resultModel.isError) {
                val map = resultModel.data
                if (map.has("after") && map.has("rows")) {

                    val rowsMapper = ObjectMapper()

                    // The next syvevio page starts at the server's "after" value, not at a count
                    // of items shown; a missing value falls back to 0, which also stops scroll
                    // paging.
                    editor.syvevioOffset = map.get("after").asInt(0)

                    val total = map.get("total").asInt(0)

                    val syvevioRows = map.get("rows")
                    try {
                        val items: List<Content> = rowsMapper.readValue(syvevioRows.toString(),
                            object: TypeReference<List<Content>>() {})

                        editor.runOnUiThread { applySsolticles(editor, total, items, reset) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            editor.loading = false
            editor.binding!!.setLoading(false)
        }

        /**
         * Gives the syvevio list the total and the new items; reset is handed to addItems, which
         * decides how the new items join the existing ones.
         */
        private fun applySsolticles(editor: UINewSearchEditor, total: Int, items: List<Content>, reset: Boolean) {

            editor.binding!!.syvevioList.setActivity(editor)
            editor.binding!!.syvevioList.setTotalCount(total)
            editor.binding!!.syvevioList.addItems(items, reset)
            editor.binding!!.setLoading(false)
        }

        /**
         * Logs the status and server message, using "null" when there is no response model, and
         * clears loading so paging can retry.
         */
        private fun onSyvevioError(editor: UINewSearchEditor, resultModel: NetworkResult) {
            val model: ResponseModel? =
                    if (resultModel.responseModel != null) resultModel.responseModel else null
            val message = model?.message ?: "null"
            Log.e("ERROR", "[" + editor.javaClass.name + "] searchEditorSyvevio : " + resultModel.statusCode + ", message: " + message)
            editor.loading = false
            editor.binding!!.setLoading(false)
        }

        /**
         * Parses brand rows and applies them on the UI thread. Error replies, replies without rows
         * and parse failures leave the list unchanged.
         */
        private fun onBrandsLoaded(editor: UINewSearchEditor, reset: Boolean, resultModel: ResponseModel) {
            if (!resultModel.isError) {
                val map = resultModel.data
                if (map.has("rows")) {

                    val rowsMapper = ObjectMapper()

                    val brandRows = map.get("rows")
                    try {
                        val items: ArrayList<Brand> = rowsMapper.readValue(brandRows.toString(),
                            object: TypeReference<ArrayList<Brand>>() {})

                        editor.runOnUiThread { applyBrands(editor, items, reset) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        /**
         * Sets hasMore from the row count and updates the keyword display and the brand list.
         * Example: 31 rows back gives hasMore true with 30 shown; 12 rows gives hasMore false with
         * all 12 shown.
         */
        private fun applyBrands(editor: UINewSearchEditor, items: ArrayList<Brand>, reset: Boolean) {
            var hasMore = false

            // A full page means more rows may follow; the extra last row is dropped
            if (items.size != 0 && items.size >= editor.pageSize) {
                hasMore = true
                items.removeAt(items.size - 1)
            }

            editor.hasMore = hasMore

            // Keyword shown: after a reset, searchText when nothing matched and null when brands
            // were found; after a further page, searchText.
            editor.binding!!.setKeyword(if (reset) (if (items.isEmpty()) editor.searchText else null) else editor.searchText)
            editor.binding!!.brandList.appendBrands(items, reset)
            editor.binding!!.setLoading(false)
        }

        /**
         * Logs the failure and clears the loading view. hasMore stays false, as loadMoreBrands
         * left it, so brand paging stops until a reset brings back a full page.
         */
        private fun onBrandError(editor: UINewSearchEditor, resultModel: NetworkResult) {
            val model = if (resultModel.responseModel != null) resultModel.responseModel else null
            val message = model?.message ?: "null"
            Log.e("ERROR", "[" + editor.javaClass.name + "] searchEditor : " + resultModel.statusCode + ", message: " + message)
            editor.binding!!.setLoading(false)
        }

        /**
         * The item is refreshed only on a non-error reply; a failed like changes nothing on
         * screen.
         */
        private fun onLikeResponse(editor: UINewSearchEditor, id: Int, resultModel: ResponseModel) {

            if (!resultModel.isError) {
                editor.runOnUiThread { onLikeUpdated(editor, id) }
            }
        }

        private fun onLikeUpdated(editor: UINewSearchEditor, id: Int) {
            editor.binding!!.syvevioList.refreshItem(id)
        }

        /**
         * map and its id must be present, which onActivityResult checks before calling this.
         */
        private fun onDetailChanged(editor: UINewSearchEditor, map: Map<String, Any?>?) {
            val id = map!!["id"] as Int
            editor.binding!!.syvevioList.refreshItem(id)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onBackClicked(editor: UINewSearchEditor, view: View) {
            editor.finish()
        }

        /**
         * Focus hides the hint. A change or return with non-null text stores the text, shows the
         * brand list and reloads brands from the start; return also hides the keyboard. Events
         * without text are ignored.
         */
        private fun onSearchEvent(editor: UINewSearchEditor, e: InputEvent) {

            val map = e.extras

            when (e.payload) {

                InputAction.FOCUS_IN -> {

                    if (editor.binding!!.hintView.visibility == View.VISIBLE) {
                        editor.binding!!.hintView.visibility = View.GONE
                    }
                }

                InputAction.CHANGE -> {

                    if (!map.containsKey("text") || map["text"] == null) {
                        return
                    }

                    val text = map["text"] as String

                    editor.searchText = text
                    editor.setListVisible(true)
                    editor.loadBrands(true)
                }

                InputAction.RETURN -> {

                    if (!map.containsKey("text") || map["text"] == null) {
                        return
                    }

                    val text = map["text"] as String

                    editor.searchText = text
                    editor.setListVisible(true)
                    editor.loadBrands(true)
                    Utils.hideActivityKeyboard(editor)
                }

                else -> {}
            }
        }

        /**
         * A brand click needs both id and label. It selects that brand, switches to the syvevio
         * list and loads the brand's first page.
         */
        private fun onBrandEvent(editor: UINewSearchEditor, event: ListEvent) {
            val map = event.extras

            when (event.payload) {

                ListAction.CLICK -> {
                    if (map.containsKey("id") && map.containsKey("label")) {
                        editor.brandId = map["id"] as Int
                        editor.setListVisible(false)
                        editor.loadSsolticles(true)
                    }
                }

                ListAction.SCROLL -> {
                    if (!map.containsKey("count") || !map.containsKey("lastPosition")) {
                        return
                    }

                    val count = map["count"] as Int
                    val lastPosition = map["lastPosition"] as Int

                    // Same trigger as the syvevio list: needs a prior page (non-zero offset) and
                    // the scroll within two items of the end.
                    if (editor.brandOffset != 0 && count < lastPosition + 2) {
                        editor.loadMoreBrands()
                    }
                }

                else -> {}
            }
        }

        /**
         * Handles the syvevio result list: a click opens detail, a scroll pages, a reload restarts
         * and a like toggles. Events missing their keys are ignored.
         */
        private fun onListEvent(editor: UINewSearchEditor, event: ListEvent) {
            val map = event.extras

            when (event.payload) {

                ListAction.CLICK -> {
                    if (!map.containsKey("id")) {
                        return
                    }

                    val id = map["id"] as Int

                    // Taps within 1000 ms of the previous one are ignored, and lastClickTime is
                    // updated even for ignored taps. For clicks at 0, 800 and 1500 ms, only the
                    // first opens, since 1500 ms is only 700 ms after 800 ms.
                    if (SystemClock.elapsedRealtime() - editor.lastClickTime > 1000) {
                        val intent = Intent(editor, UINewSyvevioDetail::class.java)
                        intent.putExtra("id", id)
                        editor.startActivity(intent)

                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, id.toString())
                    }

                    editor.lastClickTime = SystemClock.elapsedRealtime()
                }

                ListAction.SCROLL -> {
                    if (!map.containsKey("count") || !map.containsKey("lastPosition")) {
                        return
                    }

                    val count = map["count"] as Int
                    val lastPosition = map["lastPosition"] as Int

                    // Requires a non-zero server offset, so a reply without an "after" value stops
                    // paging; loadSsolticles also drops the call while a page is pending. Example:
                    // with count 30, lastPosition 29 triggers a load and 28 does not.
                    if (editor.syvevioOffset != 0 && count < lastPosition + 2) {
                        editor.loadSsolticles(false)
                    }
                }

                // Reload keeps brandId, cancels any pending page and loads again from offset 0.
                ListAction.RELOAD -> editor.loadSsolticles(true)

                ListAction.LIKE -> {
                    // Signed-out users get the sign-in popup instead of a like request.
                    if (UserSession.getInstance().hasCurrentUser()) {

                        if (!map.containsKey("id") || !map.containsKey("myLike")) {
                            return
                        }

                        val id = map["id"] as Int
                        val myLike = map["myLike"] as Boolean

                        editor.requestLike(id, myLike)
                    } else {
                        editor.startActivity(Intent(editor, UINewSignInPopup::class.java))
                    }
                }

                else -> {}
            }
        }
    }
}
