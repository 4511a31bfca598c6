/*
 * Shows the signed-in user's items in a three-column grid, with a type switch for normal, sale and
 * auction items. onViewCreated builds the adapter, wires its callbacks, then creates the presenter
 * with the adapter in two roles and loads the first page of the chosen type. The adapter asks for
 * more pages through refreshItems, and onItemsLoaded stops the refresh spinner. Item counts arrive
 * by local broadcast while the view exists: the receiver is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package app.myitem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.ItemWriteSelectActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.bookmark.MyItemAdapter;
import app.common.ConfirmDialog;
import app.common.GlobalState;
import app.common.LinkRouter;
import app.constants.ItemAction;
import app.core.UserSession;
import app.databinding.ApplicationListBinding;
import app.model2.ContentItem;
import app.model2.ItemCount;
import app.myshop.MyItemContract;
import app.myshop.MyItemListView;
import app.myshop.MyItemPresenter;

/**
 * My page tab with the signed-in user's items: normal items as an image grid (or a list), items
 * for sale and auctions, each paged from USER_ITEM_LIST.
 */
public final class MyItemFragment extends Fragment implements MyItemListView {
    /**
     * Gives Java callers the newInstance factory, building the fragment with an empty arguments
     * Bundle.
     */
    public static final Companion Companion = new Companion();

    /**
     * Null until onCreateView runs.
     */
    private ApplicationListBinding binding;
    private MyItemAdapter adapter;
    private MyItemContract presenter;
    /**
     * One of NORMAL, SELL or AUCTION; every load, pull-to-refresh included, sends this value, so a
     * refresh reloads the current type.
     */
    private String selectItemType = "NORMAL";
    /**
     * Starts false and flips on each talk-exist tap before being handed to the adapter.
     */
    private boolean isTalkExist;

    public static final class Companion {
        private Companion() {
        }

        public MyItemFragment newInstance() {
            MyItemFragment fragment = new MyItemFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The item list uses the same refreshable list layout as the applications tab.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_application, container, false);
        return binding.getRoot();
    }

    /** My page sends the item counts by type (MY_DATA) for the tab row's labels. */
    private final BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or differently typed extra fails instanceof, so nothing is updated; the
            // adapter check covers a broadcast before onViewCreated assigns it.
            if (adapter != null && intent.getSerializableExtra("itemCount") instanceof ItemCount) {
                adapter.updateItemCount((ItemCount) intent.getSerializableExtra("itemCount"));
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so counts are delivered only while
        // the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(countReceiver, new IntentFilter(ItemAction.MY_DATA.name()));
        adapter = new MyItemAdapter();
        // Held weakly, so the adapter does not keep the fragment reachable after it is gone.
        adapter.setUiMyItem(new WeakReference<>(this));
        // Must follow the adapter's creation, since the span lookup and setAdapter use it.
        setupRecyclerView();
        setupListeners();
        // Created after the listeners so the first load's results reach a fully wired adapter.
        presenter = new MyItemPresenter(this, adapter, adapter);
        presenter.loadItems(requireActivity(), null, selectItemType);
        binding.refresh.setOnRefreshListener(() -> {
            presenter.loadItems(requireActivity(), null, selectItemType);
            // The spinner is stopped at once here; onItemsLoaded stops it again when the page
            // arrives.
            binding.refresh.setRefreshing(false);
        });
    }

    private void setupRecyclerView() {
        // Three columns: image cells take one, every other row takes the whole width.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: image cells take 1 of 3 spans, so three share a row; any other view
                // type takes all 3 spans.
                return adapter.getItemViewType(position) == MyItemAdapter.ViewType.ITEM_IMAGE_VIEW.ordinal() ? 1 : 3;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        adapter.setItemClickListener((item, id, position) -> openItem(item, id));
        adapter.setCommentListener(item -> {
            // A comment tap opens the same detail, using the item's own id.
            if (item != null) openItem(item, item.getId());
        });
        adapter.setLikeCheckListener((item, position, isChecked) -> {
            // A signed-out user is sent to sign in, and the like is not sent.
            if (!UserSession.getInstance().hasCurrentUser()) {
                startActivity(new Intent(requireContext(), UINewSignInPopup.class));
                return;
            }
            if (item != null) presenter.toggleLike(requireActivity(), item.getId(), isChecked, item);
        });
        adapter.setTabListener(selectType -> {
            // Example: 1 gives SELL, 2 gives AUCTION, and 0 or any other value gives NORMAL; the
            // list reloads from the first page.
            selectItemType = selectType == 1 ? "SELL" : selectType == 2 ? "AUCTION" : "NORMAL";
            presenter.loadItems(requireActivity(), null, selectItemType);
        });
        // Only redraws the rows; isChecked is not passed on here.
        adapter.setListBtnListener(isChecked -> adapter.refresh());
        adapter.setTalkExistListener(() -> {
            // The flag is flipped, handed to the adapter, and the rows redrawn.
            isTalkExist = !isTalkExist;
            adapter.setFlag(isTalkExist);
            adapter.refresh();
        });
        // The property button shows the collection's change in value.
        adapter.setPropertyPopupListener((view, percent) -> new ConfirmDialog(requireContext()).showMessage(
                Utils.getStringById(requireContext(), R.string.user_collection_property), percent + "%", true));
        // Every sale type leads to the same write check.
        adapter.setItemCreateListener(itemSaleType -> openItemWrite());
    }

    /**
     * Sale and auction items open their own detail screens; any other item opens the item detail
     * with the collection's total price.
     */
    private void openItem(ContentItem item, int id) {
        Intent intent;
        // equals on the literal handles a null type, which falls through to the item detail.
        if ("SELL".equals(item.getType())) {
            intent = new Intent(requireContext(), ItemSaleDetailActivity.class);
        } else if ("AUCTION".equals(item.getType())) {
            intent = new Intent(requireContext(), ItemAuctionDetailActivity.class);
        } else {
            intent = new Intent(requireContext(), UIItemDetail.class);
            // Only the item detail gets totalPrice, read from GlobalState at tap time.
            intent.putExtra("totalPrice", GlobalState.INSTANCE.getTotalPrice());
        }
        // The id comes from the caller: the click listener's id, or the item's own id for a
        // comment tap.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Writing an item needs a certified phone; without one the certification prompt opens.
     */
    private void openItemWrite() {
        // Signed in with a non-empty phone opens the write screen; a signed-out user or a missing
        // or empty phone gets the certification prompt instead.
        if (UserSession.getInstance().hasCurrentUser() && UserSession.getInstance().getCurrentUser().getPhone() != null
                && !UserSession.getInstance().getCurrentUser().getPhone().isEmpty()) {
            startActivity(new Intent(requireContext(), ItemWriteSelectActivity.class));
            return;
        }
        LinkRouter.getInstance().startActivityOf(requireContext(), new UIPhoneAuthenticationPopup());
    }

    /**
     * Called by the adapter when the rows near the end are bound.
     */
    public final void refreshItems() {
        // Requires onViewCreated to have run, since presenter is assigned there.
        presenter.loadMore();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so requireContext is still available.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(countReceiver);
        super.onDestroyView();
    }

    @Override
    public void onItemsLoaded(ArrayList<ContentItem> items) {
        FragmentActivity activity = getActivity();
        // The result can arrive after the fragment is detached or the view is gone; then nothing
        // is done.
        if (activity == null || binding == null) return;
        // Posted to the UI thread because the callback may run on another thread.
        activity.runOnUiThread(() -> binding.refresh.setRefreshing(false));
    }
}
