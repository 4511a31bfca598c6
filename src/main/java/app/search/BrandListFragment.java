/*
 * Shows brand search results in a RecyclerView and reloads them when a new search word is
 * broadcast. onViewCreated reads the initial word from the arguments, builds the adapter, passes
 * it to the presenter as both of its two collaborator arguments, and loads from offset 0. One
 * local broadcast receiver lives for the view's lifetime: the brand-specific action always reloads
 * at once, while the general action reloads only when its tab extra is "brand" and otherwise sets
 * a flag that onResume acts on. Item taps log an analytics event and open the brand detail screen.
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
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import app.brand.BrandListAdapter;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import app.common.LinkRouter;
import app.databinding.SearchBrandFragmentBinding;
import app.model2.Brand;
import app.presenter2.BrandListPresenter;
import app.presenter2.BrandListPresenterImpl;
import app.presenter2.BrandListView;
import ui.binding.BindingFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class BrandListFragment extends BindingFragment<SearchBrandFragmentBinding> implements BrandListView {
   /**
    * Shared factory instance; callers create fragments through Companion.newInstance so that the
    * search word arrives in the arguments bundle.
    */
   public static final BrandListFragment.Factory Companion = new BrandListFragment.Factory();
   private BrandListPresenter presenter;
   private BrandListAdapter brandListAdapter;
   /**
    * Set when a search word arrives for another tab; onResume checks it, and loadBrands clears it
    * before reloading.
    */
   private boolean needsReload;
   /**
    * Current query; never null, because the constructor, the arguments path and both broadcast
    * handlers fall back to the empty string.
    */
   private String searchWord;
   /**
    * Both actions first need a live activity and return with no effect when the fragment is
    * detached; the handler is then posted to the UI thread, where the presenter and views are
    * touched.
    */
   private final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         Activity activity;
         Runnable runnable;
         if (ItemAction.NEW_SEARCH_WORD.name().equals(action)) {
            activity = BrandListFragment.this.getActivity();
            if (activity == null) {
               return;
            }

            runnable = () -> handleNewSearchWord(intent);
         } else {
            if (!ItemAction.BRAND_SEARCH_WORD.name().equals(action)) {
               return;
            }

            activity = BrandListFragment.this.getActivity();
            if (activity == null) {
               return;
            }

            runnable = () -> handleBrandSearchWord(intent);
         }

         activity.runOnUiThread(runnable);
      }

      private void handleNewSearchWord(Intent intent) {
         BrandListFragment fragment = BrandListFragment.this;
         String searchWordExtra = intent.getStringExtra("searchWord");
         // A missing or empty extra yields "", so an intent without a searchWord extra clears the
         // query rather than keeping the previous one.
         fragment.searchWord = searchWordExtra != null && searchWordExtra.length() != 0 ? intent.getStringExtra("searchWord") : "";
         String tabType = "";
         String tabTypeExtra = intent.getStringExtra("tabType");
         if (tabTypeExtra != null && tabTypeExtra.length() != 0) {
            tabType = intent.getStringExtra("tabType");
         }

         // Reload at once only for the brand tab; otherwise on the next resume
         if (tabType.equals("brand")) {
            fragment.presenter.loadBrands(fragment.requireActivity(), fragment.searchWord, 0);
         } else {
            fragment.needsReload = true;
         }

      }

      // Unlike the general action, this one reloads from offset 0 whatever tab extra the intent
      // carries.
      private void handleBrandSearchWord(Intent intent) {
         BrandListFragment fragment = BrandListFragment.this;
         String searchWordExtra = intent.getStringExtra("searchWord");
         fragment.searchWord = searchWordExtra != null && searchWordExtra.length() != 0 ? intent.getStringExtra("searchWord") : "";
         fragment.presenter.loadBrands(fragment.requireActivity(), fragment.searchWord, 0);
      }
   };

   public BrandListFragment() {
      this.searchWord = "";
   }

   /**
    * Reads brandListAdapter, so it must run after setupRecyclerView.
    */
   private final void bindItemClick() {
      this.brandListAdapter.setOnItemClickListener(new BrandListAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(Brand item) {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SEARCH_DETAIL_BRAND, String.valueOf(item.getId()));
            Context context = BrandListFragment.this.requireContext();
            LinkRouter.Companion.getInstance().startActivityWithId(context, new BrandDetailActivity(), item.getId());
         }
      });
   }

   /**
    * Clears the pending flag before asking for the first page, so one resume triggers at most one
    * deferred reload.
    */
   private final void loadBrands() {
      this.needsReload = false;
      this.presenter.loadBrands(this.requireActivity(), this.searchWord, 0);
   }

   private final void setupRecyclerView() {
      this.brandListAdapter = new BrandListAdapter();
      RecyclerView recyclerView = this.getBinding().recyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      recyclerView.setAdapter(this.brandListAdapter);
   }

   /**
    * One receiver under two filters; the single unregisterReceiver in onDestroyView removes both
    * registrations.
    */
   private final void registerReceivers() {
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.searchReceiver, new IntentFilter(ItemAction.NEW_SEARCH_WORD.name()));
      LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.searchReceiver, new IntentFilter(ItemAction.BRAND_SEARCH_WORD.name()));
   }

   @Override
   public void showBrands(List<Brand> list) {
      SearchBrandFragmentBinding binding = this.getBinding();
      // The two binding flags always move as a pair: a non-empty list sets isLoading true and
      // isEmpty false, an empty list does the reverse.
      if (!list.isEmpty()) {
         binding.setIsLoading(true);
         binding.setIsEmpty(false);
      } else {
         binding.setIsLoading(false);
         binding.setIsEmpty(true);
      }

   }

   /**
    * Asks the presenter for the next page on the UI thread; does nothing once the fragment has no
    * activity.
    */
   public final void reloadBrands() {
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(() -> this.presenter.loadMore());
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.needsReload) {
         this.loadBrands();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Registered here and removed in onDestroyView, so the receiver exists only while the
      // fragment has a view.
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
      this.brandListAdapter.setSearchBrandFragment(new WeakReference<>(this));
      // The presenter takes the adapter, so setupRecyclerView must come first.
      this.presenter = new BrandListPresenterImpl(this, this.brandListAdapter, this.brandListAdapter);
      this.presenter.loadBrands(this.requireActivity(), this.searchWord, 0);
      this.bindItemClick();
   }

   @Override
   public void onDestroyView() {
      LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.searchReceiver);
      super.onDestroyView();
   }

   @Override
   public SearchBrandFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      return SearchBrandFragmentBinding.inflate(inflater, container, false);
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * The word goes into the arguments bundle, which onViewCreated reads back; a null or empty
       * word ends up as "".
       */
      public final BrandListFragment newInstance(String searchWord) {
         new BrandListFragment();
         BrandListFragment fragment = new BrandListFragment();
         Bundle arguments = new Bundle();
         arguments.putString("searchWord", searchWord);
         fragment.setArguments(arguments);
         return fragment;
      }

   }
}
