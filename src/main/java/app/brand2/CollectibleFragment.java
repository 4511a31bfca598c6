/*
 * Shows a brand's collectible items in a paged list with three filter tabs, and opens each item's
 * detail screen. onViewCreated reads the brand id from the arguments, connects the adapter's
 * click, like and exclusion callbacks to the presenter, and asks for the first page of the "ALL"
 * tab. The presenter holds the adapter and this fragment as its view, and it reports back through
 * showList after a load and updateItem after a like. A tab change, a pull to refresh and an
 * exclusion toggle all reload from offset 0, while the adapter calls refreshOnUiThread to load
 * further pages.
 */
package app.brand2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

import app.brand.level.CollectibleAdapter;
import app.databinding.FragmentBrandDetailCollectibleBinding;
import app.model2.CollectibleItem;
import app.presenter.ItemListPresenter;
import app.presenter.TalkView;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import ui.binding.BindingFragment;

/**
 * Brand detail tab: the users' items of the brand (all, normal, or for sale and auction), paged,
 * with like.
 */
public final class CollectibleFragment extends BindingFragment<FragmentBrandDetailCollectibleBinding> implements TalkView {
    /**
     * Static holder, so callers build the fragment through Companion.newInstance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Stays -1 until onViewCreated reads the "id" argument, and stays -1 if the fragment was built
     * without one, because -1 is the default of that read.
     */
    private int brandId = -1;
    /**
     * The filter sent with every load: "ALL" at first, then whatever selectTab last set ("NORMAL"
     * or "SELL").
     */
    private String tabType = "ALL";
    /**
     * Created in onViewCreated after the adapter callbacks are set; those callbacks read this
     * field only when they fire, so it exists by then.
     */
    private ItemListPresenter presenter;
    private CollectibleAdapter collectibleAdapter;

    public static final class Companion {
        /**
         * Stores the brand id under "id", the key that onViewCreated reads back.
         */
        public final CollectibleFragment newInstance(int brandId) {
            CollectibleFragment fragment = new CollectibleFragment();
            Bundle args = new Bundle();
            args.putInt("id", brandId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public FragmentBrandDetailCollectibleBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBrandDetailCollectibleBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        brandId = requireArguments().getInt("id", -1);

        collectibleAdapter = new CollectibleAdapter();
        // The adapter gets only a weak reference, so holding it does not keep the fragment alive
        // after the fragment is destroyed.
        collectibleAdapter.setCollectibleFrag(new WeakReference<>(this));
        collectibleAdapter.setOnItemClickListener(this::openItem);
        // A comment tap opens the same detail screen as a row tap.
        collectibleAdapter.setOnCommentClickListener(this::openItem);
        collectibleAdapter.setOnLikeClickListener(item -> presenter.toggleLike(item));
        // The exclusion toggle's boolean becomes the fourth load argument, which the other loads
        // pass as false; the list restarts at offset 0 on the current tab.
        collectibleAdapter.setOnExclusionClickListener(selected -> presenter.loadItems(requireActivity(), 0, tabType, selected, brandId));
        // The adapter fills both of the presenter's adapter roles.
        presenter = new ItemListPresenter(this, collectibleAdapter, collectibleAdapter);

        FragmentBrandDetailCollectibleBinding binding = getBinding();
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(collectibleAdapter);
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadItems(requireActivity(), 0, tabType, false, brandId));
        binding.threeItem.incTabButton1.getRoot().setOnClickListener(v -> selectTab("ALL"));
        binding.threeItem.incTabButton2.getRoot().setOnClickListener(v -> selectTab("NORMAL"));
        binding.threeItem.incTabButton3.getRoot().setOnClickListener(v -> selectTab("SELL"));
        binding.threeItem.incTabButton1.tvButton.setText(R.string.all);
        binding.threeItem.incTabButton2.tvButton.setText(R.string.item_tab_normal);
        binding.threeItem.incTabButton3.tvButton.setText(R.string.item_sell_sale);
        // The loading state stays on until showList clears it after the first reply.
        binding.setLoading(true);
        presenter.loadItems(requireActivity(), 0, tabType, false, brandId);
    }

    /**
     * The tab is recorded before the load so that a later pull to refresh stays on it; the adapter
     * is given the type as well.
     */
    private void selectTab(String type) {
        tabType = type;
        collectibleAdapter.setSelectedTabType(type);
        presenter.loadItems(requireActivity(), 0, tabType, false, brandId);
    }

    /**
     * Chooses the detail screen from the item's type. "SELL" opens the sale detail and "AUCTION"
     * the auction detail. Any other type, null included, opens the general item detail, because
     * "SELL".equals(null) is false. Each screen gets the item id under "id".
     */
    private void openItem(CollectibleItem item) {
        Class<?> target;
        if ("SELL".equals(item.getType())) {
            target = ItemSaleDetailActivity.class;
        } else if ("AUCTION".equals(item.getType())) {
            target = ItemAuctionDetailActivity.class;
        } else {
            target = UIItemDetail.class;
        }
        Intent intent = new Intent(requireContext(), target);
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }

    /**
     * Called by the adapter when the list nears its end: loads the next page on the UI thread.
     */
    public final void refreshOnUiThread() {
        // runOnUiThread runs the load at once when already on the main thread, and otherwise posts
        // it there.
        requireActivity().runOnUiThread(() -> presenter.loadMore());
    }

    /**
     * items and offset are not read here; the presenter already holds the adapter, so this only
     * ends the refresh and loading states and redraws the whole list.
     */
    @Override
    public void showList(List<CollectibleItem> items, int offset) {
        FragmentBrandDetailCollectibleBinding binding = getBinding();
        binding.swipeRefresh.setRefreshing(false);
        binding.setLoading(false);
        binding.setRefreshing(true); // this binding's setRefreshing shows swipe_refresh, the list
        collectibleAdapter.notifyDataSetChanged();
        // Applies the binding changes now instead of on the next frame, so the list appears in the
        // same pass as the redraw.
        binding.executePendingBindings();
    }

    /**
     * Redraws only the one changed item, such as after a like toggle, without reloading the list.
     */
    @Override
    public void updateItem(CollectibleItem item) {
        collectibleAdapter.refreshItem(item);
    }
}
