/*
 * Runs the search start screen, with a horizontal row of saved search words and a vertical list of
 * recommended brands, each shown through an adapter created before anything fills it. Submitting
 * the field with the keyboard's search action records the word through SearchHistory, refreshes
 * the row and opens SearchDetailActivity with the word in the "searchWord" extra. Tapping a saved
 * word opens the same screen with that word. A local broadcast of a new search word marks the
 * history stale so the next resume reloads it. The receiver is registered in onCreate and
 * unregistered in onDestroy, and the binding must be inflated before any listener or adapter reads
 * it.
 */
package com.fw.ssoldot.view.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseTracker
import app.common.LinkRouter
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemAction
import app.databinding.ActivitySearchBinding
import app.model2.Brand
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.brand.BrandDetailActivity
import com.fw.ssoldot.view.brand.BrandListActivity
import com.fw.ssoldot.view.common.BackPressEditText
import presenter.SearchBrandPresenter
import presenter.SearchPresenter
import presenter.SearchView
import search.ArticleAdapter
import search.KeywordAdapter
import ui.base.BaseKeyboardActivity

/**
 * Acts as the SearchView given to SearchBrandPresenter, so the presenter created in onCreate can
 * call back into this screen.
 */
class SearchActivity : BaseKeyboardActivity(), SearchView {

    private var _binding: ActivitySearchBinding? = null
    /**
     * Throws if read before onCreate inflates the layout, because _binding starts null; nothing in
     * this class sets it back to null.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: SearchPresenter
    private lateinit var searchWordAdapter: KeywordAdapter
    private lateinit var recommendBrandAdapter: ArticleAdapter
    // Set when a new search word is broadcast; the history is reloaded on resume.
    private var needsRefresh: Boolean = false
    /**
     * Holds the last word received by broadcast, or an empty string when the extra is missing or
     * empty; the receiver is the only writer.
     */
    private var searchWord: String = ""

    /**
     * The IntentFilter already limits delivery to NEW_SEARCH_WORD, and onReceive checks the action
     * again before changing any state.
     */
    private val searchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ItemAction.NEW_SEARCH_WORD.name) {
                // Writes the fields on the UI thread, the same thread on which onResume reads
                // needsRefresh.
                runOnUiThread {
                    // An extra of "shoes" stores "shoes", while a null or "" extra stores "", so
                    // searchWord is never null.
                    searchWord = if (intent.getStringExtra("searchWord")?.isNotEmpty() == true)
                        intent.getStringExtra("searchWord")!! else ""
                    needsRefresh = true
                }
            }
        }
    }

    /**
     * A back press inside the custom edit text only drops focus from the field; it does not close
     * the screen.
     */
    private val backPressListener = object : BackPressEditText.OnBackPressListener {
        override fun onBackPressed() {
            binding.backPressInput.inputText.clearFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SearchHistory.addActivity(this)
        LinkRouter.getInstance().removeFromStack(this)

        registerSearchReceiver()
        // Must run before the keyword load and the presenter below, because it sets the two
        // lateinit adapters they use.
        setupRecyclerViews()

        searchWordAdapter.setKeywords(SearchHistory.getSearchWords(this))

        // The same ArticleAdapter is passed as both the second and the third argument.
        presenter = SearchBrandPresenter(this, recommendBrandAdapter, recommendBrandAdapter)
        presenter.load(this)

        // Runs after load is called, so it counts whatever brands the adapter holds at that
        // moment.
        updateRecommendVisibility()
        setupListeners()
    }

    private fun updateRecommendVisibility() {
        // Either list being non-empty shows both views. With 0 saved words and 3 brands both
        // become VISIBLE, and with 0 and 0 both become GONE.
        val visibility = if (SearchHistory.getSearchWords(this).size > 0 || recommendBrandAdapter.itemCount > 0)
            View.VISIBLE
        else
            View.GONE

        binding.historyLayout.visibility = visibility
        binding.historyList.visibility = visibility
    }

    private fun setupListeners() {
        binding.closeImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                finish()
            }
        })

        binding.clearText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_START_CANCLE, "")
                finish()
            }
        })

        binding.emptyText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_START_ALL_BRAND_TAB, "")
                LinkRouter.getInstance().startActivityOf(this@SearchActivity, BrandListActivity())
            }
        })

        binding.titleText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_START_SEARCH_KEY_ALL_DELETE, "")
                // The row is hidden and emptied only when the clear reports true; on false the
                // adapter and visibility stay as they were.
                SearchHistory.clearSearchWords(this@SearchActivity) { result ->
                    if (result) {
                        searchWordAdapter.clearKeywords()
                        binding.historyLayout.visibility = View.GONE
                        binding.historyList.visibility = View.GONE
                    }
                }
            }
        })

        binding.backPressInput.inputText.setOnBackPressListener(backPressListener)
        binding.backPressInput.inputText.setHint(Utils.getStringById(this, R.string.search_hint_text))
        // Sets the clear control's state for the text present at start, and the watcher below
        // keeps it in step as the text changes.
        binding.backPressInput.setBackPressEnabled(!binding.backPressInput.inputText.text.isNullOrEmpty())

        binding.backPressInput.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.backPressInput.setBackPressEnabled(!s.isNullOrEmpty())
            }
            override fun afterTextChanged(s: Editable) {
                // Repeats the check after the edit completes; here s is non-null, so isNotEmpty is
                // used directly.
                binding.backPressInput.setBackPressEnabled(s.isNotEmpty())
            }
        })

        binding.backPressInput.inputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed. Other actions return false and are left to
                // the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm = binding.backPressInput.inputText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    binding.backPressInput.inputText.clearFocus()

                    // The detail screen is started below whatever the callback reports, using the
                    // field's text at submit time, so a failed save still leads to a search.
                    SearchHistory.toggleSearchWord(this@SearchActivity, binding.backPressInput.inputText.text.toString()) { result ->
                        if (result) {
                            searchWordAdapter.setKeywords(SearchHistory.getSearchWords(this@SearchActivity))
                            // Visibility is based only on the reloaded saved words. If the reload
                            // leaves 0 items, both views become GONE, even when recommended brands
                            // exist.
                            if (searchWordAdapter.itemCount > 0) {
                                binding.historyLayout.visibility = View.VISIBLE
                                binding.historyList.visibility = View.VISIBLE
                            } else {
                                binding.historyLayout.visibility = View.GONE
                                binding.historyList.visibility = View.GONE
                            }
                        }
                    }

                    val intent = Intent(this@SearchActivity, SearchDetailActivity::class.java)
                    intent.putExtra("searchWord", binding.backPressInput.inputText.text.toString())
                    startActivity(intent)
                    return true
                }
                return false
            }
        })

        binding.backPressInput.inputText.setOnKeyListener { v, keyCode, event ->
            isNotDeleteKey(v, keyCode, event)
        }

        binding.backPressInput.clearView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Clearing the text fires the watcher, which disables the clear control because
                // the field is now empty.
                binding.backPressInput.inputText.text?.clear()
                searchWordAdapter.notifyDataSetChanged()
            }
        })

        searchWordAdapter.setOnKeywordClickListener(object : KeywordAdapter.OnKeywordClickListener {
            override fun onKeywordClick(text: String) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_START_RECENT_WORD, "")
                // The detail screen opens only when removeSearchWord reports true, with the tapped
                // word as the extra.
                SearchHistory.removeSearchWord(this@SearchActivity, text) { result ->
                    if (result) {
                        searchWordAdapter.setKeywords(SearchHistory.getSearchWords(this@SearchActivity))
                        val intent = Intent(this@SearchActivity, SearchDetailActivity::class.java)
                        intent.putExtra("searchWord", text)
                        startActivity(intent)
                    }
                }
            }
        })

        searchWordAdapter.setOnKeywordDeleteListener(object : KeywordAdapter.OnKeywordDeleteListener {
            override fun onKeywordDelete(text: String, position: Int) {
                // Only the tapped row is removed, rather than reloading the whole list from
                // SearchHistory.
                SearchHistory.deleteSearchWord(this@SearchActivity, text) { result ->
                    if (result) {
                        // Removes by the row's position at tap time.
                        searchWordAdapter.removeKeywordAt(position)
                    }
                }
            }
        })

        recommendBrandAdapter.setOnItemClickListener(object : ArticleAdapter.OnItemClickListener {
            override fun onItemClick(item: Brand) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_START_RECOMMENDED_BRAND, "")
                // Opens the brand detail through LinkRouter with the tapped brand's id.
                LinkRouter.getInstance().startActivityWithId(this@SearchActivity, BrandDetailActivity(), item.id)
            }
        })

    }

    // Leaves every key event to the field's default handling.
    private fun isNotDeleteKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    private fun setupRecyclerViews() {
        searchWordAdapter = KeywordAdapter()
        with(binding.historyList) {
            // Lays saved words out side by side, while the brand list below uses the default
            // vertical orientation.
            layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.HORIZONTAL, false)
            adapter = searchWordAdapter
        }

        recommendBrandAdapter = ArticleAdapter()
        with(binding.recentList) {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = recommendBrandAdapter
        }
    }

    private fun registerSearchReceiver() {
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach the
        // receiver.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(searchReceiver, IntentFilter(ItemAction.NEW_SEARCH_WORD.name))
    }

    override fun onResume() {
        super.onResume()
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_SEARCH_START)

        // needsRefresh is not reset after the reload, so after one broadcast every later resume
        // reloads the history.
        if (needsRefresh) {
            searchWordAdapter.setKeywords(SearchHistory.getSearchWords(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so broadcasts stop reaching this instance once
        // it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver)
    }

    override fun onBackPressed() {
        binding.backPressInput.inputText.clearFocus()
        finish()
        super.onBackPressed()
    }

    companion object
}
