/*
 * Shows news search results in a pull-to-refresh RecyclerView, loading them through a presenter
 * for the current search word with the sort order "modified". onViewCreated reads the initial
 * word, builds the adapter, registers a result launcher for the detail screen, creates the
 * presenter and loads from offset 0, then wires the listeners, which need both adapter and
 * launcher. One receiver handles sign-in, sign-out and new search words: the first two only set
 * flags, and a new word reloads at once for the news tab or is deferred. onResume turns any
 * pending flag into a single reload, and results from the detail screen patch counts for one item
 * in place.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import app.common.ConfirmDialog;
import app.core.UserSession;
import app.databinding.SearchNewsBinding;
import app.model2.News;
import news.NewsAdapter;
import app.presenter2.NewsListView;
import app.presenter2.NewsPresenter;
import app.presenter2.NewsPresenterImpl;
import ui.binding.BindingFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NewsListFragment extends BindingFragment<SearchNewsBinding> implements NewsListView {
   public static final NewsListFragment.Factory Companion = new NewsListFragment.Factory();
   /**
    * Pending flags set by broadcasts; onResume consumes them, and loadNews clears all three before
    * fetching.
    */
   private boolean signInPending;
   private boolean signOutPending;
   private boolean reloadPending;
   private ConfirmDialog loadingDialog;
   /**
    * Recomputed on every global layout pass by checkKeyboardShown.
    */
   private boolean keyboardShown;
   private NewsPresenter presenter;
   private NewsAdapter newsAdapter;
   /**
    * Created in onViewCreated; item and comment taps launch the detail screen through it, so its
    * result reaches onDetailResult.
    */
   private ActivityResultLauncher<Intent> detailLauncher;
   /**
    * Set to "modified" by the constructor and passed to every load; nothing in this class changes
    * it.
    */
   private String sortOrder;
   private String searchWord;
   /**
    * Sign-in and sign-out only record a flag here; the reload they cause happens in onResume.
    */
   private final BroadcastReceiver authReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         if (ItemAction.SIGN_IN.name().equals(action)) {
            NewsListFragment.this.signInPending = true;
         } else if (ItemAction.SIGN_OUT.name().equals(action)) {
            NewsListFragment.this.signOutPending = true;
         } else if (ItemAction.NEW_SEARCH_WORD.name().equals(action)) {
            Activity activity = NewsListFragment.this.getActivity();
            if (activity != null) {
               // Skipped if the fragment has no activity; otherwise the handler runs on the UI
               // thread, where the presenter and views are touched.
               activity.runOnUiThread(() -> handleNewsSearchWord(intent));
            }
         }

      }

      private void handleNewsSearchWord(Intent intent) {
         NewsListFragment fragment = NewsListFragment.this;
         String searchWordExtra = intent.getStringExtra("searchWord");
         // A missing or empty extra yields "", clearing the query rather than keeping the previous
         // one.
         fragment.searchWord = searchWordExtra != null && searchWordExtra.length() != 0 ? intent.getStringExtra("searchWord") : "";
         String tabType = "";
         String tabTypeExtra = intent.getStringExtra("tabType");
         if (tabTypeExtra != null && tabTypeExtra.length() != 0) {
            tabType = intent.getStringExtra("tabType");
         }

         // Reload at once only for the news tab; otherwise on the next resume
         if (tabType.equals("news")) {
            fragment.presenter.loadNews(fragment.requireActivity(), fragment.sortOrder, fragment.searchWord, 0);
         } else {
            fragment.reloadPending = true;
         }

      }
   };

   public NewsListFragment() {
      this.sortOrder = "modified";
      this.searchWord = "";
   }

   /**
    * Applied only for an OK result that carries data. Missing extras default to 0 and false, so a
    * result carrying only id 42 passes alarm count 0, isMyAlarm false and comment count 0 to the
    * adapter for id 42.
    */
   private void onDetailResult(ActivityResult result) {
      if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
         Intent data = result.getData();
         int id = data.getIntExtra("id", 0);
         data = result.getData();
         int commentCount = data.getIntExtra("commentCount", 0);
         data = result.getData();
         int alarmCount = data.getIntExtra("alarmCount", 0);
         data = result.getData();
         boolean isMyAlarm = data.getBooleanExtra("isMyAlarm", false);
         NewsAdapter adapter = this.newsAdapter;
         // The int id is widened to long for the adapter's update methods.
         adapter.updateLikeStateAt((long)id, alarmCount, isMyAlarm);
         adapter.updateCommentCount((long)id, commentCount);
      }

   }

   /**
    * Clears every pending flag before fetching from offset 0, so a resume that finds several flags
    * set still triggers one load.
    */
   private final void loadNews() {
      if (this.signInPending) {
         this.signInPending = false;
      }

      if (this.signOutPending) {
         this.signOutPending = false;
      }

      this.reloadPending = false;
      this.presenter.loadNews(this.requireActivity(), this.sortOrder, this.searchWord, 0);
   }

   private final void setupRecyclerView() {
      this.newsAdapter = new NewsAdapter();
      RecyclerView recyclerView = this.getBinding().resultList;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      recyclerView.setAdapter(this.newsAdapter);
   }

   private final void registerReceivers() {
      // One receiver under three filters; the single unregisterReceiver in onDestroy removes all
      // of them.
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.authReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.authReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.authReceiver, new IntentFilter(ItemAction.NEW_SEARCH_WORD.name()));
   }

   private final void setupListeners() {
      SearchNewsBinding binding = this.getBinding();
      binding.refreshLayout.setOnRefreshListener(() -> this.onRefresh(binding));
      binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> this.checkKeyboardShown(binding));
      NewsAdapter adapter = this.newsAdapter;
      adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(News item) {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_NEWS, String.valueOf(item.getId()));
            Intent intent = new Intent(NewsListFragment.this.requireContext(), NewsDetailActivity.class);
            intent.putExtra("id", item.getId());
            NewsListFragment.this.detailLauncher.launch(intent);
         }
      });
      adapter.setOnCommentClickListener(new NewsAdapter.OnCommentClickListener() {
         @Override
         public void onCommentClick(News item) {
            // Opens the same detail screen as an item tap, adding isMoveComment; the result
            // returns through onDetailResult either way.
            Intent intent = new Intent(NewsListFragment.this.requireContext(), NewsDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("isMoveComment", true);
            NewsListFragment.this.detailLauncher.launch(intent);
         }
      });
      adapter.setOnAlarmClickListener(new NewsAdapter.OnAlarmClickListener() {
         @Override
         public void onAlarmClick(News item) {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_NEWS_ALARM, String.valueOf(item.getId()));
            // Signed-in users toggle the alarm through the presenter; others are sent to the
            // sign-in popup, which is started without the result launcher.
            if (UserSession.getInstance().hasCurrentUser()) {
               NewsListFragment.this.presenter.toggleAlarm(item);
            } else {
               Intent intent = new Intent(NewsListFragment.this.getContext(), UINewSignInPopup.class);
               NewsListFragment.this.startActivity(intent);
            }

         }
      });
      adapter.setOnLoadListener(new NewsAdapter.OnLoadListener() {
      });
   }

   /**
    * Reloads from offset 0 and stops the pull-to-refresh spinner right away rather than waiting
    * for hideLoading.
    */
   private void onRefresh(SearchNewsBinding binding) {
      this.presenter.loadNews(this.requireActivity(), this.sortOrder, this.searchWord, 0);
      binding.refreshLayout.setRefreshing(false);
   }

   private void checkKeyboardShown(SearchNewsBinding binding) {
      // The keyboard counts as shown when the root view is more than 200dp taller than the layout
      int heightDiff = binding.rootLayout.getRootView().getHeight() - binding.rootLayout.getHeight();
      this.keyboardShown = heightDiff > Utils.dpToPx(this.requireContext(), 200);
   }

   @Override
   public SearchNewsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      return SearchNewsBinding.inflate(inflater, container, false);
   }

   @Override
   public void showNews(List<News> list) {
      // Returns early when the fragment is detached, before getBinding is reached; updateItem and
      // hideLoading use the same check.
      if (this.getActivity() == null || !this.isAdded()) {
         return;
      }

      SearchNewsBinding binding = this.getBinding();
      // The two binding flags always move as a pair: a non-empty list sets refreshing true and
      // loading false, an empty list the reverse.
      if (!list.isEmpty()) {
         binding.setRefreshing(true);
         binding.setLoading(false);
      } else {
         binding.setRefreshing(false);
         binding.setLoading(true);
      }

   }

   @Override
   public void updateItem(int position, News item) {
      if (this.getActivity() != null && this.isAdded()) {
         this.newsAdapter.refreshItem(position, item);
      }

   }

   @Override
   public void hideLoading() {
      if (this.getActivity() != null && this.isAdded()) {
         this.getBinding().refreshLayout.setRefreshing(false);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Removes the receiver under all three filters registered in onViewCreated.
      LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.authReceiver);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Each branch that finds a pending flag falls through to loadNews, and the method returns
      // without loading only when no flag is set. Example: signOutPending and reloadPending both
      // true lead to one loadNews call, which clears both.
      if (this.signInPending) {
         this.signInPending = false;
      } else if (this.signOutPending) {
         this.signOutPending = false;
      } else if (!this.reloadPending) {
         return;
      }

      this.loadNews();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      this.loadingDialog = new ConfirmDialog(context);
      this.registerReceivers();
      String word = "";
      if (this.getArguments() != null) {
         String argument = this.requireArguments().getString("searchWord");
         if (argument != null && argument.length() != 0) {
            word = this.requireArguments().getString("searchWord");
         }
      }

      this.searchWord = word;
      this.setupRecyclerView();
      // The adapter holds the fragment only through a weak reference, so it does not keep a
      // destroyed fragment reachable.
      this.newsAdapter.setSearchNewsFrag(new WeakReference<>(this));
      // Registered before the fragment is started, so later click handlers can launch through it.
      this.detailLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDetailResult);
      // The presenter takes the adapter, so setupRecyclerView must come first; setupListeners runs
      // after this because its alarm handler uses the presenter.
      this.presenter = new NewsPresenterImpl(this, this.newsAdapter, this.newsAdapter);
      this.presenter.loadNews(this.requireActivity(), this.sortOrder, this.searchWord, 0);
      this.setupListeners();
   }

   /**
    * Asks the presenter for the next page on the UI thread; does nothing once the fragment has no
    * activity.
    */
   public final void loadNextPage() {
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(() -> this.presenter.loadMore());
      }

   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * The word goes into the arguments bundle, which onViewCreated reads back; a null or empty
       * word ends up as "".
       */
      public final NewsListFragment newInstance(String searchWord) {
         new NewsListFragment();
         NewsListFragment fragment = new NewsListFragment();
         Bundle arguments = new Bundle();
         arguments.putString("searchWord", searchWord);
         fragment.setArguments(arguments);
         return fragment;
      }

   }
}
