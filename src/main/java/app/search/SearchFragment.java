/*
 * Shows search results for a search word in a list and keeps that list in step with sign-in,
 * sign-out and new-search broadcasts. The word comes from the fragment arguments and later from
 * broadcast extras, and each load asks the presenter for page 0 of that word. Broadcasts only set
 * flags or reload at once, and onResume turns any set flag into one reload. The adapter, presenter
 * and click listeners are wired in onViewCreated, after the recycler view has its adapter.
 */
package app.search;

import app.constants.ItemAction;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.FirebaseTracker;
import app.core.UserSession;
import app.databinding.SearchFragmentBinding;
import app.model2.Content;
import app.presenter2.ArticleListView;
import app.presenter2.ArticlePresenter;
import app.presenter2.SearchPresenterImpl;
import app.syvevio.ui.SyvevioAdapter;

import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import ui.binding.BindingFragment;

public final class SearchFragment extends BindingFragment<SearchFragmentBinding> implements ArticleListView {
    /**
     * Shared factory instance; its private constructor leaves this as the only Factory in the code
     * shown.
     */
    public static final Factory Companion = new Factory();
    private ArticlePresenter presenter;

    private SyvevioAdapter adapter;
    /**
     * Never null: both the argument and the broadcast extra turn a null or empty value into "".
     */
    private String searchWord = "";

    /**
     * The three flags are set by the receiver and read in onResume, where any one of them being
     * true leads to a single reload.
     */
    private boolean signedIn;
    private boolean signedOut;
    private boolean needsReload;
    // Sign-in/out events mark the list for a reload on resume; a new search word reloads or marks it.
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Action names are compared as enum names, so senders must broadcast
            // ItemAction.X.name() exactly.
            if (ItemAction.SIGN_IN.name().equals(action)) {
                signedIn = true;
            } else if (ItemAction.SIGN_OUT.name().equals(action)) {
                signedOut = true;
            } else if (ItemAction.NEW_SEARCH_WORD.name().equals(action)) {
                Activity activity = getActivity();
                if (activity != null)
                    activity.runOnUiThread(() -> handleNewSearchWord(SearchFragment.this, intent));
            }
        }

        private static final void handleNewSearchWord(SearchFragment fragment, Intent intent) {
            // Example: extras searchWord "cat" and tabType "syvevio" load page 0 for "cat" at
            // once, while a missing tabType stores "cat" and leaves the load to onResume.
            fragment.searchWord = intent.getStringExtra("searchWord") == null || intent.getStringExtra("searchWord").isEmpty() ? "" : intent.getStringExtra("searchWord");
            String tabType = intent.getStringExtra("tabType") == null || intent.getStringExtra("tabType").isEmpty() ? "" : intent.getStringExtra("tabType");
            // Only the "syvevio" tab reloads immediately; any other tab defers the reload to the
            // next onResume.
            if ("syvevio".equals(tabType)) {
                fragment.presenter.loadArticlesPage(fragment.requireActivity(), fragment.searchWord, 0);
            } else {
                fragment.needsReload = true;
            }
        }
    };

    @Override
    public SearchFragmentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return SearchFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the word under the "searchWord" argument key, which onViewCreated reads back when
         * the view is built.
         */
        public final SearchFragment newInstance(String searchWord) {
            SearchFragment searchFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("searchWord", searchWord);
            searchFragment.setArguments(bundle);
            return searchFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: if signedIn and signedOut are both true, the first branch clears signedIn and
        // reloadAndReset clears the rest, so only one reload runs; with no flag set it returns
        // without loading.
        if (this.signedIn) {
            this.signedIn = false;
        } else if (this.signedOut) {
            this.signedOut = false;
        } else if (!this.needsReload) {
            return;
        }
        reloadAndReset();
    }

    @Override
    public void onDestroyView() {
        // Drops the receiver before the view goes, so a broadcast cannot touch the binding after
        // this point.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Receivers are registered on every view creation and unregistered in onDestroyView.
        registerReceivers();

        if (getArguments() != null) {
            this.searchWord = requireArguments().getString("searchWord") == null || requireArguments().getString("searchWord").isEmpty() ? "" : requireArguments().getString("searchWord");
        }

        // The adapter must exist before setupRecyclerView attaches it and before the presenter,
        // which gets the adapter in two roles, is built.
        this.adapter = new SyvevioAdapter();

        setupRecyclerView();

        this.adapter.setSearchSyvevioFragment(new WeakReference<>(this));
        this.adapter.setType("search");
        this.presenter = new SearchPresenterImpl(this, this.adapter, this.adapter);
        // First load for the argument word, page 0.
        this.presenter.loadArticlesPage(requireActivity(), this.searchWord, 0);

        // Pull-to-refresh reloads page 0 and hides the spinner right after the request is made.
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> loadSearchResults(this));


        this.adapter.setItemClickListener(new SyvevioAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Content item, int position) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_SYVEVIO
                        , String.valueOf(item.getId()));

                Intent intent = new Intent(requireContext(), UINewSyvevioDetail.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getType());
                intent.putExtra("position", position);
                // Request code 101 is also used by the comment click, so both open the detail
                // screen the same way.
                startActivityForResult(intent, 101);

                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, String.valueOf(item.getId()));
            }
        });

        this.adapter.setLikeCheckListener(new SyvevioAdapter.LikeCheckListener() {
            @Override
            public void onLikeChecked(Content item, int position, boolean checked) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_SYVEVIO_LIKE
                        , String.valueOf(item.getId()));

                // Only a signed-in user sends the like toggle to the presenter; otherwise the
                // sign-in popup opens and nothing is sent.
                if (UserSession.getInstance().hasCurrentUser()) {
                    presenter.toggleLike(requireActivity(), item.getId(), checked, item);
                    return;
                }
                Intent intent = new Intent(getContext(), UINewSignInPopup.class);
                startActivity(intent);
            }

        });

        this.adapter.setCommentClickListener(new SyvevioAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(Content item, int position) {
                Intent intent = new Intent(requireContext(), UINewSyvevioDetail.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getType());
                intent.putExtra("position", position);
                // Same launch as an item click, plus the isComment flag.
                intent.putExtra("isComment", true);
                startActivityForResult(intent, 101);
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, String.valueOf(item.getId()));
            }
        });
    }

    private void setupRecyclerView() {
        SearchFragmentBinding binding = getBinding();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private final void reloadAndReset() {
        if (this.signedIn) {
            this.signedIn = false;
        }
        if (this.signedOut) {
            this.signedOut = false;
        }
        // All three flags end false whichever one caused the reload, so onResume will not reload
        // again until a new broadcast arrives.
        this.needsReload = false;
        this.presenter.loadArticlesPage(requireActivity(), this.searchWord, 0);
    }

    public final void loadNextPage() {
        Activity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment has no activity; otherwise the presenter's next-page load
            // runs on the UI thread.
            activity.runOnUiThread(() -> loadMore(SearchFragment.this));
        }
    }

    private static final void loadMore(SearchFragment searchFragment) {
        searchFragment.presenter.loadMore();
    }

    private static final void loadSearchResults(SearchFragment searchFragment) {
        searchFragment.presenter.loadArticlesPage(searchFragment.requireActivity(), searchFragment.searchWord, 0);
        // The spinner is cleared right after the request is made and does not wait for the result.
        searchFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void showArticles(List<Content> list) {
        SearchFragmentBinding binding = getBinding();
        if (!list.isEmpty()) {
            binding.setLoading(true);
            binding.setRefreshing(false);
            return;
        }
        binding.setLoading(false);
        binding.setRefreshing(true);
    }

    /**
     * One filter per action name, all feeding the same receiver.
     */
    private void registerReceivers() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        broadcastManager.registerReceiver(syncReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
        broadcastManager.registerReceiver(syncReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
        broadcastManager.registerReceiver(syncReceiver, new IntentFilter(ItemAction.NEW_SEARCH_WORD.name()));
    }
}
