/*
 * Shows one brand's news as a vertical list that a presenter loads page by page. onViewCreated
 * reads the brand id, wires the adapter's item, comment and alarm taps, builds the presenter
 * around the adapter, and starts the first load at offset 0. Pull-to-refresh repeats that same
 * load. The presenter reports back through showNews, which only resets the binding's loading,
 * refreshing and empty flags and passes no rows to the adapter itself.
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

import app.brand.level.NewsListAdapter;
import app.databinding.NewsListBinding;
import app.model2.News;
import app.presenter.NewsPresenter;
import app.presenter.NewsPresenterImpl;
import app.presenter.NewsView;
import app.core.UserSession;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import ui.binding.BindingFragment;

/**
 * Brand detail tab: the brand's news (release and raffle posts), paged, with the alarm toggle.
 */
public final class BrandNewsFragment extends BindingFragment<NewsListBinding> implements NewsView {
    public static final Companion Companion = new Companion();

    private int brandId = -1;
    private NewsPresenter presenter;
    private NewsListAdapter newsAdapter;

    public static final class Companion {
        /**
         * Stores the id under the key "id", the same key onViewCreated reads back with -1 as its
         * fallback.
         */
        public final BrandNewsFragment newInstance(int brandId) {
            BrandNewsFragment fragment = new BrandNewsFragment();
            Bundle args = new Bundle();
            args.putInt("id", brandId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public NewsListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NewsListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no bundle was set at all, and a bundle without "id" yields
        // -1.
        brandId = requireArguments().getInt("id", -1);

        newsAdapter = new NewsListAdapter();
        // Held weakly, so the adapter's link back does not keep this fragment from being
        // collected.
        newsAdapter.setBrandNewsTabFragment(new WeakReference<>(this));
        newsAdapter.setOnItemClickListener((id, position) -> openNews(id, false));
        newsAdapter.setOnCommentClickListener((id, position) -> openNews(id, true));
        // A signed-out user gets the sign-in popup instead of a toggle, and the item and position
        // are not kept for after sign-in.
        newsAdapter.setOnAlarmClickListener((isAlarm, item, position) -> {
            if (UserSession.getInstance().hasCurrentUser()) presenter.toggleAlarm(isAlarm, item, position);
            else startActivity(new Intent(requireContext(), UINewSignInPopup.class));
        });
        // The adapter fills both collaborator slots of the presenter. The listeners above read
        // presenter only when tapped, so this later assignment is in place before any tap can use
        // it.
        presenter = new NewsPresenterImpl(this, newsAdapter, newsAdapter);

        NewsListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(newsAdapter);
        // A refresh always restarts at offset 0, the same call as the first load.
        binding.refreshLayout.setOnRefreshListener(() -> presenter.loadNews(requireActivity(), brandId, 0));
        // Set before the first load; showNews clears it together with the refresh spinner.
        binding.setLoading(true);
        presenter.loadNews(requireActivity(), brandId, 0);
    }

    private void openNews(int id, boolean moveComment) {
        Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
        intent.putExtra("id", id);
        if (moveComment) {
            // Added only when true, so for a plain item tap the detail screen finds the key
            // absent.
            intent.putExtra("isMoveComment", true);
        }
        startActivity(intent);
    }

    /**
     * Called by the adapter when the list nears its end: loads the next page.
     */
    public final void loadMore() {
        presenter.loadMore();
    }

    @Override
    public void showNews(List<News> list, int offset) {
        NewsListBinding binding = getBinding();
        binding.refreshLayout.setRefreshing(false);
        binding.setLoading(false);
        binding.setEmpty(!list.isEmpty()); // as BrandSyvevioFragment: this binding's setEmpty(true) shows the list
        binding.executePendingBindings();
    }
}
