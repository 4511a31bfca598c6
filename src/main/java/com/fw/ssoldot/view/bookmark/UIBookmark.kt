/*
 * Shows the user's bookmarks as a paged list in a two-column grid, with tabs that filter by
 * content type. onCreate builds the binding, dialog and adapter, then attaches the grid and
 * listeners, then requests the first page of tab 0. loadBookmarks sends the tab and a cursor id to
 * the bookmark-list endpoint and parses the JSON data into Bookmark objects. On the UI thread it
 * drops replies for an inactive tab, trims the page and hands it to the adapter. Scrolling to the
 * end requests the next page from lastItemId, while a tab click or a result from the detail screen
 * restarts at page one.
 */
package com.fw.ssoldot.view.bookmark

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseTracker
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.bookmark.ui.BookmarkAdapter
import app.common.ConfirmDialog
import app.common.ThrottledClickListener
import app.databinding.UiBookmarkBinding
import app.model2.Bookmark
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.detail.UINewSyvevioDetail
import com.fasterxml.jackson.core.type.TypeReference
import java.lang.ref.WeakReference
import ui.base.BaseKeyboardActivity

class UIBookmark : BaseKeyboardActivity() {

    // State
    var tabType: Int = 0
    /**
     * Id of the last item kept from the latest full page, sent as listId to request the page after
     * it.
     */
    private var lastItemId: Int = 0
    /**
     * Set true only when a page came back with at least pageLimit items; the scroll listener
     * clears it before requesting so one scroll cannot fire several loads.
     */
    private var hasMore: Boolean = false
    private val pageLimit = 31
    /**
     * Cleared at the start of every load, so it holds only the newest page and that page alone
     * goes to the adapter.
     */
    private val displayItems = ArrayList<Bookmark>()

    /**
     * Accumulates every page of the current tab until a first-page load clears it; the span lookup
     * reads it to decide whether grid cells are half width.
     */
    private val loadedItems = ArrayList<Bookmark>()

    // Views
    private lateinit var binding: UiBookmarkBinding

    // Adapters
    private lateinit var bookmarkRvAdapter: BookmarkAdapter

    // Dialogs
    private lateinit var dialog: ConfirmDialog

    // Like Toggle
    private fun toggleSyvevioLike(syvevioId: Int, checked: Boolean, item: Bookmark) {
        // checked selects like and unchecked selects unlike; the error listener only logs the
        // status code and server message.
        val endpoint = if (checked) ApiEndpoint.SYVEVIO_LIKE else ApiEndpoint.SYVEVIO_UNLIKE
        NetworkManager.getInstance().enqueueFull(
            this,
            endpoint,
            Utils.mapOfStrings("id", syvevioId),
            null,
            ApiCallback()
                .setResponseListener { model ->
                    if (!model.isError) {
                        // The adapter is refreshed by the item's id with the same Bookmark object
                        // it already had, since this method never changes the item.
                        runOnUiThread { bookmarkRvAdapter.updateItemById(item.id.toLong(), item) }
                    }
                }
                .setResultListener { result ->
                    Log.e("ERROR", "[${javaClass.name}] syvevioLike : ${result.statusCode}, message: ${result.responseModel?.message ?: "null"}")
                }
        )
    }

    // Load Bookmarks
    private fun loadBookmarks(filterType: Int, scrollPosition: Int) {
        if (displayItems.isNotEmpty()) {
            displayItems.clear()
        }

        // scrollPosition is really the cursor item id, so zero means the first page and a fresh
        // start for that tab.
        if (scrollPosition == 0) {
            hasMore = false
            if (loadedItems.isNotEmpty()) {
                loadedItems.clear()
            }
        }

        // Tab 1 sends type "0", any other positive tab sends type "1", and tab 0 sends no type;
        // for example, tab 2 after lastItemId 57 sends type "1", listId 57, limit 31.
        val params = if (filterType > 0) {
            if (scrollPosition > 0) {
                if (filterType == 1) {
                    Utils.mapOfValues("type", "0", "listId", scrollPosition, "limit", pageLimit)
                } else {
                    Utils.mapOfValues("type", "1", "listId", scrollPosition, "limit", pageLimit)
                }
            } else {
                Utils.mapOfValues("type", if (filterType == 1) "0" else "1", "limit", pageLimit)
            }
        } else {
            if (scrollPosition > 0) {
                Utils.mapOfValues("listId", scrollPosition, "limit", pageLimit)
            } else {
                Utils.mapOfValues("limit", pageLimit)
            }
        }

        NetworkManager.getInstance().enqueueWithParams(
            this,
            ApiEndpoint.BOOKMARK_LIST,
            params,
            ApiCallback()
                .setResponseListener { responseModel ->
                    if (!responseModel.isError) {
                        val data = responseModel.data
                        if (data != null) {
                            // Jackson re-parses the string form of data into Bookmark objects; a
                            // parse failure throws inside this listener and is not caught here.
                            val bookmarkList = ObjectMapper()
                                .readValue(
                                    data.toString(),
                                    object : TypeReference<ArrayList<Bookmark>>() {}
                                ) as ArrayList<Bookmark>

                            runOnUiThread {
                                // A response for a tab that is no longer selected is ignored.
                                if (filterType != tabType) return@runOnUiThread

                                // The server returns one extra item when more pages follow; it is dropped here
                                if (bookmarkList.isEmpty() || bookmarkList.size < pageLimit) {
                                    // Example with pageLimit 31: a reply of 20 items keeps all 20
                                    // and stops paging.
                                    hasMore = false
                                } else {
                                    // A reply of 31 items keeps 30, and lastItemId becomes the id
                                    // of the 30th, which is the cursor for the next request.
                                    bookmarkList.removeAt(bookmarkList.size - 1)
                                    lastItemId = bookmarkList[bookmarkList.size - 1].id
                                    hasMore = true
                                }

                                displayItems.addAll(bookmarkList)
                                loadedItems.addAll(bookmarkList)

                                // The scrollPosition == 0 flag, the tab and a Glide request
                                // manager go to the adapter along with the new page.
                                bookmarkRvAdapter.updateItems(
                                    displayItems,
                                    scrollPosition == 0,
                                    filterType,
                                    Glide.with(this)
                                )
                            }
                        } else {
                            Log.i("loadBookmark : ", "response_data_null")
                        }
                    } else {
                        // A server-side error shows the retry message through the shared dialog,
                        // posted to the UI thread.
                        runOnUiThread {
                            dialog.showMessage(
                                getResources().getString(R.string.error_retry_title),
                                getResources().getString(R.string.error_retry_message),
                                false
                            )
                        }
                        Log.e("ERROR", "[${UIBookmark::class.java.name}] loadBookmark : responseModel error")
                    }
                }
                .setResultListener { result ->
                    runOnUiThread {
                        dialog.showMessage(
                            getResources().getString(R.string.error_retry_title),
                            getResources().getString(R.string.error_retry_message),
                            false
                        )
                    }
                    // The result listener shows the same retry message and logs the HTTP status
                    // with the server message if any.
                    Log.e("ERROR", "[${UIBookmark::class.java.name}] loadBookmark : ${result.statusCode}, message: ${result.responseModel?.message ?: "null"}")
                }
        )
    }

    // Receive From Detail
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used when opening the detail screen; the current tab
        // reloads from page one only on RESULT_OK with non-null data.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) return
            if (data != null) {
                loadBookmarks(tabType, 0)
            }
        }
    }

    // Layout
    private fun setupGrid() {
        val layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 and 1 always span both columns, and tab 2 spans both everywhere.
                // Later cells in tabs 0 and 1 take one column once items are loaded, so position 3
                // on tab 1 with items sits two per row.
                return if (position > 1 && loadedItems.size > 0 && (tabType == 0 || tabType == 1)) 1 else 2
            }
        })
        binding.bookmarkList.layoutManager = layoutManager
        binding.bookmarkList.adapter = bookmarkRvAdapter
    }

    private fun setupListeners() {
        // Scroll Listener
        binding.bookmarkList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                val layoutManager = binding.bookmarkList.layoutManager as LinearLayoutManager
                binding.emptyText.visibility = if (layoutManager.findFirstVisibleItemPosition() > 0) View.VISIBLE else View.GONE
                // Paging fires when the last visible position reaches the final adapter position;
                // hasMore is cleared first and is set again only by a full page.
                if (hasMore && layoutManager.findLastVisibleItemPosition() >= bookmarkRvAdapter.itemCount - 1) {
                    hasMore = false
                    loadBookmarks(tabType, lastItemId)
                }
            }
        })

        // Tab Click
        bookmarkRvAdapter.setOnTabClickListener(object : BookmarkAdapter.TabClickListener {
            override fun onTabClick(tabType: Int) {
                when (tabType) {
                    0 -> FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_ALL, "")
                    1 -> FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_NEWS, "")
                    2 -> FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_SYVEVIO, "")
                }
                // The parameter shadows the field, hence the qualified name; setting the field
                // before loading lets the stale-tab check in loadBookmarks accept this reply.
                this@UIBookmark.tabType = tabType
                loadBookmarks(tabType, 0)
            }
        })

        // Content Click
        bookmarkRvAdapter.setOnContentClickListener(object : BookmarkAdapter.ContentClickListener {
            // Content clicks are received but do nothing.
            override fun onContentClick(item: Bookmark) {}
        })

        // Syvevio Comment Click
        bookmarkRvAdapter.setOnSyvevioCommentClickListener(object : BookmarkAdapter.SyvevioCommentClickListener {
            override fun onSyvevioCommentClick(item: Bookmark) {
                val intent = Intent(this@UIBookmark, UINewSyvevioDetail::class.java)
                // contentsId, not the bookmark's own id, identifies the content; the detail screen
                // opens on its comments and reports back under request code 100.
                intent.putExtra("id", item.contentsId)
                intent.putExtra("type", "ssolticles")
                intent.putExtra("isComment", true)
                intent.putExtra("isBookmarkMove", true)
                startActivityForResult(intent, 100)
            }
        })

        // Syvevio Like Check
        bookmarkRvAdapter.setOnSyvevioLikeCheckListener(object : BookmarkAdapter.SyvevioLikeCheckListener {
            override fun onSyvevioLikeCheck(item: Bookmark, checked: Boolean) {
                // The like is sent for the bookmarked content's id, while the adapter refresh
                // later uses the bookmark's id.
                toggleSyvevioLike(item.contentsId, checked, item)
            }
        })

        // Popular Click
        bookmarkRvAdapter.setOnPopularClickListener(object : BookmarkAdapter.PopularClickListener {
            override fun onPopularClick(item: Bookmark, viewType: Int) {
                val resultIntent = Intent()
                resultIntent.putExtra("isPopular", true)
                // viewType 2 returns type "ssolticles" and every other view type returns "news",
                // each with its own analytics event.
                val eventType = if (viewType == 2) {
                    resultIntent.putExtra("type", "ssolticles")
                    FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_SYVEVIO_MOVECONTENTS
                } else {
                    resultIntent.putExtra("type", "news")
                    FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_NEWS_MOVECONTENTS
                }
                FirebaseTracker.getInstance().logContentEvent(eventType, "")
                // The caller receives isPopular and the type, and this screen closes at once.
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })
    }

    // OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_BOOKMARK)
        binding = UiBookmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back Button
        binding.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })

        // Dialogs
        dialog = ConfirmDialog(this)

        // Adapter
        bookmarkRvAdapter = BookmarkAdapter()
        // The adapter holds this activity only through a WeakReference.
        bookmarkRvAdapter.bookmarkRef = WeakReference(this)

        setupGrid()
        setupListeners()
        // The first load comes last because the adapter must already be attached and its tab
        // listener set before items arrive.
        loadBookmarks(0, 0)
    }

    companion object
}
