/*
 * Runs the search screen: a toolbar text field above a tab strip and a view pager of result pages,
 * started with an optional initial word from the intent. onCreate inflates the binding, registers
 * the activity with SearchHistory and LinkRouter, and reads the word. It then calls setupViews
 * before setupListeners; both read the views through getBinding, so they must run after inflation.
 * The current word lives in searchWord, which SearchResultCallback writes and reads through the
 * static accessors after a keyboard search. Text, tab and clear-button events go to
 * SearchTextWatcher, TabChangeListener and ClearTextListener, which all share the same binding.
 */
package com.fw.ssoldot.view.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.analytics.FirebaseTracker;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.common.ThrottledClickListener;
import app.databinding.ActivitySearchDetailBinding;
import app.databinding.BackPressInputBinding;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.BackPressEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import search.SearchPagerAdapter;

import ui.base.BaseKeyboardActivity;

/**
 * 검색
 */
public final class SearchDetailActivity extends BaseKeyboardActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreate inflates it; getBinding fails through Intrinsics.checkNotNull if it is
     * read earlier.
     */
    private ActivitySearchDetailBinding binding;
    private SearchPagerAdapter pagerAdapter;
    /**
     * Starts empty and stays non-null, because onCreate stores an empty string when the extra is
     * missing or blank.
     */
    private String searchWord = "";
    /**
     * The BackPressEditText calls this when back is pressed in the field. Dropping focus fires the
     * focus listener, which then turns back-press handling off.
     */
    private final BackPressEditText.OnBackPressListener backPressListener = new BackPressEditText.OnBackPressListener() {
        @Override
        public void onBackPressed() {
            getBinding().toolbar.inputText.clearFocus();
        }
    };

    /**
     * Returning true tells Android the key event was consumed, so this listener consumes every key
     * except delete, and delete alone goes on to the field's own handling.
     */
    private static final boolean isNotDeleteKey(View view, int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_DEL;
    }

    private final ActivitySearchDetailBinding getBinding() {
        ActivitySearchDetailBinding activitySearchDetailBinding = binding;
        Intrinsics.checkNotNull(activitySearchDetailBinding);
        return activitySearchDetailBinding;
    }

    private final void setupViews() {
        ActivitySearchDetailBinding viewBinding = getBinding();
        EditText editText = viewBinding.toolbar.inputText;
        // Putting the cursor after the last character and then moving focus to the root shows the
        // prefilled word without leaving the field focused.
        editText.setText(searchWord);
        editText.setSelection(editText.length());
        editText.clearFocus();
        viewBinding.rootLayout.requestFocus();
        // Attached after the initial clearFocus, so that call does not run the handler.
        viewBinding.toolbar.inputText.setOnFocusChangeListener((view, hasFocus) -> {
            onSearchFocusChanged(viewBinding, view, hasFocus);
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter gets the word read in onCreate; later words are sent by local broadcast from
        // SearchResultCallback and SearchTextWatcher.
        pagerAdapter = new SearchPagerAdapter(supportFragmentManager, this, searchWord);
        viewBinding.pager.setAdapter(pagerAdapter);
        // A limit of 3 keeps the three tabs (news, brand, syvevio) alive while switching, so
        // none reloads when revisited.
        viewBinding.pager.setOffscreenPageLimit(3);
        // The true argument makes the tab strip refresh when the adapter changes.
        // TabChangeListener, added next, also moves the pager when a tab is picked.
        viewBinding.tabs.setupWithViewPager(viewBinding.pager, true);
        viewBinding.tabs.addOnTabSelectedListener(new TabChangeListener(viewBinding));
    }

    /**
     * Back-press handling is on only while the field has focus and holds text. Focused with "abc"
     * gives true, focused and empty gives false, and losing focus gives false.
     */
    private static final void onSearchFocusChanged(ActivitySearchDetailBinding viewBinding, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(viewBinding, "$this_apply");
        BackPressInputBinding backPressInputBinding = viewBinding.toolbar;
        boolean z = false;
        if (hasFocus) {
            CharSequence text = backPressInputBinding.inputText.getText();
            if (text == null || text.length() == 0) {
                z = true;
            }
            z = !z;
        }
        backPressInputBinding.setBackPressEnabled(z);
    }

    public static final ActivitySearchDetailBinding getBindingFor(SearchDetailActivity searchDetailActivity) {
        return searchDetailActivity.getBinding();
    }

    public static final String getSearchWord(SearchDetailActivity searchDetailActivity) {
        return searchDetailActivity.searchWord;
    }

    /**
     * SearchResultCallback uses this to store the field's text after a successful keyboard search.
     */
    public static final void setSearchWord(SearchDetailActivity searchDetailActivity, String word) {
        searchDetailActivity.searchWord = word;
    }

    private final void setupListeners() {
        ActivitySearchDetailBinding viewBinding = getBinding();
        SearchDetailActivity activity = this;
        // A global layout listener fires on every layout pass, so the click handler is set again
        // each time the keyboard test passes, and nothing in this class removes it.
        viewBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            onContainerLayout(viewBinding, activity);
        });
        viewBinding.image.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                finish();
            }
        });
        viewBinding.title.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // A title tap logs the cancel event before closing; an image tap closes without
                // logging.
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_CANCLE, "");
                finish();
            }
        });
        viewBinding.toolbar.inputText.setOnBackPressListener(backPressListener);
        BackPressInputBinding backPressInputBinding = viewBinding.toolbar;
        CharSequence text = backPressInputBinding.inputText.getText();
        // Seeds the back-press state from the current text, because the watcher added next reacts
        // only to later edits.
        backPressInputBinding.setBackPressEnabled(!(text == null || text.length() == 0));
        viewBinding.toolbar.inputText.addTextChangedListener(new SearchTextWatcher(viewBinding, this));
        viewBinding.toolbar.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard's search action is consumed. The field's text and a
                    // SearchResultCallback go to SearchHistory.toggleSearchWord, and the callback
                    // updates searchWord and broadcasts only when it is called with true.
                    SearchHistory.INSTANCE.toggleSearchWord(SearchDetailActivity.this, String.valueOf(viewBinding.toolbar.inputText.getText()), new SearchResultCallback(SearchDetailActivity.this, viewBinding, textView));
                    return true;
                }
                return false;
            }
        });
        viewBinding.toolbar.inputText.setOnKeyListener((view, keyCode, keyEvent) -> {
            return isNotDeleteKey(view, keyCode, keyEvent);
        });
        viewBinding.toolbar.clearView.setOnClickListener(new ClearTextListener(viewBinding));
    }

    // When the root is much taller than the container (keyboard shown), tapping the container hides the keyboard
    private static final void onContainerLayout(ActivitySearchDetailBinding viewBinding, SearchDetailActivity activity) {
        Intrinsics.checkNotNullParameter(viewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Example: a 2000 px root view around a 1300 px layout leaves a 700 px gap; if
        // Utils.dpToPx turns 200 dp into, say, 600 px, the tap-to-hide handler is installed, while
        // a 300 px gap would not install it.
        if (viewBinding.rootLayout.getRootView().getHeight() - viewBinding.rootLayout.getHeight() > Utils.dpToPx(activity, 200)) {
            viewBinding.rootLayout.setOnClickListener(view -> {
                onContainerClick(viewBinding, activity, view);
            });
        }
    }

    private static final void onContainerClick(ActivitySearchDetailBinding viewBinding, SearchDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(viewBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Hiding the cursor as well as the keyboard makes the field look inactive after the tap.
        viewBinding.toolbar.inputText.setCursorVisible(false);
        Utils.hideActivityKeyboard(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchDetailBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        SearchHistory.INSTANCE.addActivity(this);
        LinkRouter.getInstance().removeFromStack(this);
        // The extra is read twice: once to test for null or empty, then again for the value that
        // is stored, which checkNotNull guards.
        CharSequence stringExtra = getIntent().getStringExtra("searchWord");
        boolean noWord = true;
        if (stringExtra != null && stringExtra.length() != 0) {
            noWord = false;
        }
        if (noWord) {
            searchWord = "";
        } else {
            String word = getIntent().getStringExtra("searchWord");
            Intrinsics.checkNotNull(word);
            searchWord = word;
        }
        setupViews();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only on creation.
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_SEARCH_DETAIL);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
